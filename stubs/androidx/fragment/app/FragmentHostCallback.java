// Stand-in for AndroidX's FragmentHostCallback: the activity that hosts a fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

public class FragmentHostCallback<E> {
    public final Context c;

    public FragmentHostCallback(Activity activity) {
        this.c = activity;
    }

    /** Invalidates the host's options menu. */
    public final void v() {
        ((Activity) c).invalidateOptionsMenu();
    }
}
