// Stand-in for Firebase Remote Config's fetch handler (minified name c_2): fetches the template from
// the config server stand-in into the fetched cache.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class c_2 {
    /** Default minimum time between two fetches, in seconds (12 hours). */
    public static final long i = 12 * 60 * 60;

    public final Executor c;
    public final ConfigCache e;
    public final FetchMetadata g;
    /** Headers sent with every fetch. */
    public final Map<String, String> h = new HashMap<>();

    public c_2(Executor executor, ConfigCache fetched, FetchMetadata metadata) {
        this.c = executor;
        this.e = fetched;
        this.g = metadata;
    }

    /** Fetches the server's template now and stores it as the fetched container. */
    public Task<b_2> fetch() {
        return Tasks.call(c, () -> {
            b_2.a_2 builder = b_2.c();
            builder.a = new JSONObject(RemoteConfigServer.fetch());
            builder.fetchTime = System.currentTimeMillis();
            return builder.a();
        }).onSuccessTask(c, e::d);
    }
}
