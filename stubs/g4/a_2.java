// Stand-in for the minified Gson JsonReader; it is a com.google.gson.stream.JsonReader.
package g4;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;

/** A JSON reader whose strictness is the field b, applied before each peek or read. */
public class a_2 extends JsonReader {

    /** The strictness; set by assignment. */
    public Y3.u_2 b = Y3.u_2.LEGACY_STRICT;

    public a_2(Reader in) {
        super(in);
    }

    /** Hands the strictness in b to the reader. */
    public void applyStrictness() {
        setStrictness(b.toGson());
    }

    /** The next token without consuming it; malformed JSON throws d_2. */
    public b_2 Y() throws IOException {
        applyStrictness();
        try {
            return b_2.valueOf(peek().name());
        } catch (MalformedJsonException e) {
            throw new d_2(e);
        }
    }
}
