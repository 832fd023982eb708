// Stand-in for the minified Gson Strictness; hands on to com.google.gson.Strictness.
package Y3;

import com.google.gson.Strictness;

/** How strictly JSON is read. */
public enum u_2 {
    LEGACY_STRICT,
    LENIENT,
    STRICT;

    /** The served Gson's strictness of the same name. */
    public Strictness toGson() {
        return Strictness.valueOf(name());
    }
}
