// Stand-in for Firebase Remote Config's step after the defaults are stored (minified name S3.d_2).
package S3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

public final class d_2 implements SuccessContinuation<b_2, Void> {
    @Override
    public Task<Void> then(b_2 stored) {
        return Tasks.forResult(null);
    }
}
