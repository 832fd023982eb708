// Stand-in for Firebase's app object (minified name l3.f_2): one per running Android application,
// found from the process's application, holding the Remote Config component.
package l3;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import S3.n_2;

public final class f_2 {
    private static f_2 current;

    public final Context context;
    private n_2 remoteConfig;

    private f_2(Context context) {
        this.context = context;
    }

    /** The instance of the running application (a new one when the application changed). */
    public static synchronized f_2 d() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("No application is running in this process");
        }
        if (current == null || current.context != application) {
            current = new f_2(application);
        }
        return current;
    }

    /** The component of that type: the Remote Config component. */
    public synchronized <T> T b(Class<T> type) {
        if (remoteConfig == null) {
            remoteConfig = new n_2(this);
        }
        return type.cast(remoteConfig);
    }
}
