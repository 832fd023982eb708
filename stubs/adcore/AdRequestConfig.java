// Stand-in for the Mobile Ads SDK's ad request and its builder.
package adcore;

public class AdRequestConfig {
    public AdRequestConfig(Builder builder) {
    }

    public static class Builder {
    }
}
