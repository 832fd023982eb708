// Stand-in for Firebase Remote Config's component (minified name S3.n_2): gives the app's default
// Remote Config instance.
package S3;

public final class n_2 {
    private final l3.f_2 app;
    private f_2 defaultConfig;

    public n_2(l3.f_2 app) {
        this.app = app;
    }

    public synchronized f_2 c() {
        if (defaultConfig == null) {
            defaultConfig = new f_2(app.context);
        }
        return defaultConfig;
    }
}
