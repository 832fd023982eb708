// Stand-in for the Mobile Ads SDK's load error.
package adcore;

public class AdLoadError {
    public final String message;
    public final String domain;
    public final int code;

    public AdLoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
