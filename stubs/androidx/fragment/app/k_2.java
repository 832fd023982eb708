// Stand-in for AndroidX's Fragment under its minified name k_2.
package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public class k_2 {
    /** Has an options menu. */
    public boolean L;
    public FragmentHostCallback<?> C;
    /** Arguments. */
    public Bundle f;
    boolean added;
    boolean hidden;

    public final FragmentActivity l() {
        return C == null ? null : (FragmentActivity) C.c;
    }

    public final boolean v() {
        return added;
    }

    public final boolean w() {
        return hidden;
    }

    public final void S(Bundle arguments) {
        f = arguments;
    }

    /**
     * When not attached, l() gives null and this throws NullPointerException, unlike AndroidX,
     * which throws IllegalStateException.
     */
    public final Resources getResources() {
        return l().getResources();
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }
}
