// Stand-in for Firebase Remote Config's settings (minified name S3.k_2) and their builder.
package S3;

public final class k_2 {
    public final long minimumFetchIntervalInSeconds;

    public k_2(a_2 builder) {
        this.minimumFetchIntervalInSeconds = builder.a;
    }

    /** Settings builder. */
    public static final class a_2 {
        /** Minimum time between fetches, in seconds. */
        public long a = com.google.firebase.remoteconfig.internal.c_2.i;
    }
}
