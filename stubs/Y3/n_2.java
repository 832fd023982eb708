// Stand-in for the minified Gson JsonIOException.
package Y3;

/** Reading or writing JSON failed for an I/O reason. */
public class n_2 extends RuntimeException {

    public n_2(Throwable cause) {
        super(cause);
    }
}
