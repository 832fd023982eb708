// Stand-in for Firebase Remote Config's realtime error (minified name S3.h_2), with its code.
package S3;

public final class h_2 extends Exception {
    private static final long serialVersionUID = 1L;

    /** The changed template could not be fetched. */
    public static final int CONFIG_UPDATE_NOT_FETCHED = 1;

    public final int a;

    public h_2(String message, Throwable cause, int code) {
        super(message, cause);
        this.a = code;
    }
}
