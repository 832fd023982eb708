// Stand-in for a Firebase step (minified name A0.n_2; kind 2) that turns a fetch result into a
// finished Task with no result.
package A0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class n_2 implements SuccessContinuation<Object, Void> {
    public n_2(int kind) {
    }

    @Override
    public Task<Void> then(Object fetchResult) {
        return Tasks.forResult(null);
    }
}
