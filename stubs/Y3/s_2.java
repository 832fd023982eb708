// Stand-in for the minified Gson JsonSyntaxException.
package Y3;

/** The JSON read is malformed or does not fit the type asked for. */
public class s_2 extends RuntimeException {

    public s_2(String message) {
        super(message);
    }

    public s_2(Throwable cause) {
        super(cause);
    }
}
