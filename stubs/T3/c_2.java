// Stand-in for Firebase Remote Config's fetch step (minified name T3.c_2): given the fetched cache's
// container, keeps it while younger than the minimum interval, else fetches from the server.
package T3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.HashMap;

public final class c_2 implements Continuation<b_2, Task<b_2>> {
    private final com.google.firebase.remoteconfig.internal.c_2 handler;
    private final long minimumFetchIntervalInSeconds;
    /** Headers of this fetch; the stand-in server reads none. */
    public final HashMap<String, String> headers;

    public c_2(com.google.firebase.remoteconfig.internal.c_2 handler, long minimumFetchIntervalInSeconds,
            HashMap<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task<b_2> then(Task<b_2> cached) {
        b_2 last = cached.isSuccessful() ? cached.getResult() : null;
        if (last != null
                && System.currentTimeMillis() - last.fetchTime < minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(last);
        }
        return handler.fetch();
    }
}
