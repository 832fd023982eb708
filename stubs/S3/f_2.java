// Stand-in for Firebase Remote Config's main object (minified name S3.f_2): the caches, handlers and
// executor of one app, and activation of the fetched config.
package S3;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCache;
import com.google.firebase.remoteconfig.internal.FetchMetadata;
import com.google.firebase.remoteconfig.internal.b_2;
import com.google.firebase.remoteconfig.internal.c_2;

import java.util.concurrent.Executor;

import P3.q_2;

public final class f_2 {
    public final Context a;
    public final Executor c;
    /** Activated, fetched and defaults containers. */
    public final ConfigCache d;
    public final ConfigCache e;
    public final ConfigCache f;
    public final c_2 g;
    public final T3.f_2 h;
    public final T3.g k;

    public f_2(Context context) {
        this.a = context;
        this.c = x3.k_2.INSTANCE;
        this.d = new ConfigCache();
        this.e = new ConfigCache();
        this.f = new ConfigCache();
        this.g = new c_2(c, e, new FetchMetadata(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)));
        this.h = new T3.f_2(d, f);
        this.k = new T3.g(context, g, d);
    }

    /** Makes the fetched config the activated one when it is newer; true when it did. */
    public Task<Boolean> activate() {
        Task<b_2> activated = d.b();
        Task<b_2> fetched = e.b();
        return Tasks.whenAllComplete(activated, fetched).continueWithTask(c, new q_2(this, activated, fetched));
    }
}
