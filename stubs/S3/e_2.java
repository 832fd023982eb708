// Stand-in for Firebase Remote Config's settings writer (minified name S3.e_2): stores the settings'
// minimum fetch interval in the fetch metadata.
package S3;

import java.util.concurrent.Callable;

public final class e_2 implements Callable<Void> {
    private final f_2 config;
    private final k_2 settings;

    public e_2(f_2 config, k_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.g.a.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
        return null;
    }
}
