// Stand-in for Firebase Remote Config's realtime handler (minified name T3.g): once started, a
// template change on the server stand-in is fetched and its changed keys told to the listeners.
package T3;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCache;
import com.google.firebase.remoteconfig.internal.RemoteConfigServer;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import S3.a_2;
import S3.h_2;

public final class g {
    public final LinkedHashSet<S3.c_2> a = new LinkedHashSet<>();
    public final Context application;
    private final com.google.firebase.remoteconfig.internal.c_2 fetchHandler;
    private final ConfigCache activated;

    public g(Context application, com.google.firebase.remoteconfig.internal.c_2 fetchHandler, ConfigCache activated) {
        this.application = application;
        this.fetchHandler = fetchHandler;
        this.activated = activated;
    }

    /** Starts listening to the server. */
    public synchronized void a() {
        RemoteConfigServer.listen(this);
    }

    /** The server's template changed: fetch it, then tell the listeners which keys differ from the activated ones. */
    public void templateChanged() {
        b_2 before = activated.c();
        Task<b_2> fetched = fetchHandler.fetch();
        fetched.addOnCompleteListener(done -> {
            List<S3.c_2> listeners;
            synchronized (this) {
                listeners = new ArrayList<>(a);
            }
            if (!done.isSuccessful()) {
                h_2 error = new h_2("Unable to fetch the latest version of the template.", done.getException(),
                        h_2.CONFIG_UPDATE_NOT_FETCHED);
                for (S3.c_2 listener : listeners) {
                    listener.b(error);
                }
                return;
            }
            Set<String> changed = changedKeys(before, done.getResult());
            if (changed.isEmpty()) {
                return;
            }
            for (S3.c_2 listener : listeners) {
                listener.a(new a_2(changed));
            }
        });
    }

    private static Set<String> changedKeys(b_2 before, b_2 after) {
        Set<String> keys = new LinkedHashSet<>();
        if (before != null) {
            for (Iterator<String> it = before.b.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        for (Iterator<String> it = after.b.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Set<String> changed = new LinkedHashSet<>();
        for (String key : keys) {
            String old = before == null ? null : before.b.optString(key, null);
            // Only the string values are compared here, whereas Firebase Remote Config's own
            // comparison also counts a key as changed when its personalization or rollout metadata
            // differs.
            if (!Objects.equals(old, after.b.optString(key, null))) {
                changed.add(key);
            }
        }
        return changed;
    }
}
