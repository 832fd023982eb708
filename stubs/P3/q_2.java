// Stand-in for Firebase Remote Config's activation (minified name P3.q_2): a fetched container newer
// than the activated one becomes the activated one (true); otherwise nothing changes (false).
package P3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.List;

import S3.f_2;

public final class q_2 implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final f_2 config;
    private final Task<b_2> activated;
    private final Task<b_2> fetched;

    public q_2(f_2 config, Task<b_2> activated, Task<b_2> fetched) {
        this.config = config;
        this.activated = activated;
        this.fetched = fetched;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> bothComplete) {
        b_2 fetchedConfig = fetched.isSuccessful() ? fetched.getResult() : null;
        if (fetchedConfig == null) {
            return Tasks.forResult(false);
        }
        b_2 activatedConfig = activated.isSuccessful() ? activated.getResult() : null;
        // Firebase refuses only an equal fetch time; this stub refuses the same container or an
        // older fetch time, and accepts equal times.
        if (activatedConfig != null
                && (activatedConfig == fetchedConfig || fetchedConfig.fetchTime < activatedConfig.fetchTime)) {
            return Tasks.forResult(false);
        }
        return config.d.d(fetchedConfig).onSuccessTask(config.c, stored -> Tasks.forResult(true));
    }
}
