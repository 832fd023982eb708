// Stand-in for Firebase Remote Config's activate-after-fetch step (minified name P3.p_2; kind 1).
package P3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import S3.f_2;

public final class p_2 implements SuccessContinuation<Object, Boolean> {
    private final f_2 config;

    public p_2(f_2 config, int kind) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Object fetchResult) {
        return config.activate();
    }
}
