// Stand-in for the minified Gson MalformedJsonException.
package g4;

import java.io.IOException;

/** The JSON text is malformed. */
public class d_2 extends IOException {

    public d_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
