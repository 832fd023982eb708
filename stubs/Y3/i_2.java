// Stand-in for the minified Gson class; hands on to com.google.gson.Gson.
package Y3;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.io.IOException;

/** A Gson with default settings. */
public final class i_2 {

    private final Gson gson = new Gson();

    /** The adapter that reads values of the token's type. */
    public <T> Adapter<T> a(f4.a_2<T> typeToken) {
        return new Adapter<>(gson.getAdapter(typeToken.a));
    }

    /** Reads values of one type. */
    public static final class Adapter<T> {

        private final TypeAdapter<T> adapter;

        Adapter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        /**
         * Reads one value with the reader's strictness. Gson's syntax and I/O errors surface as
         * s_2 and n_2.
         */
        public T a(g4.a_2 reader) throws IOException {
            reader.applyStrictness();
            try {
                return adapter.read(reader);
            } catch (JsonSyntaxException e) {
                throw new s_2(e);
            } catch (JsonIOException e) {
                throw new n_2(e);
            }
        }
    }
}
