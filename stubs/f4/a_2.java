// Stand-in for the minified Gson TypeToken; hands on to com.google.gson.reflect.TypeToken.
package f4;

import com.google.gson.reflect.TypeToken;

/** The type of a value to read. */
public final class a_2<T> {

    /** The served Gson's token of the same type. */
    public final TypeToken<T> a;

    public a_2(Class<T> type) {
        this.a = TypeToken.get(type);
    }
}
