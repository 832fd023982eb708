// Stand-in for Firebase Remote Config's cache client: holds one container (activated, fetched or
// defaults) in memory for the app's lifetime.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    private Task<b_2> stored = Tasks.forResult(null);

    /** The stored container (null result when nothing is stored). */
    public synchronized Task<b_2> b() {
        return stored;
    }

    /** The stored container now, or null. */
    public synchronized b_2 c() {
        return stored.isSuccessful() ? stored.getResult() : null;
    }

    /** Stores the container; the task gives it back. */
    public synchronized Task<b_2> d(b_2 container) {
        stored = Tasks.forResult(container);
        return stored;
    }
}
