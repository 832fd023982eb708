// Stand-in for AndroidX's FragmentTransaction (minified a_2): add or replace, then commit at once.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private final F_2 manager;
    private final List<Op> ops = new ArrayList<>();

    private record Op(int containerId, k_2 fragment, int op) {
    }

    public a_2(F_2 manager) {
        this.manager = manager;
    }

    /** Op 2 replaces what the container shows; any other op adds. */
    public final a_2 e(int containerId, k_2 fragment, String tag, int op) {
        // The tag is dropped here, unlike AndroidX, where it is stored for later lookup by tag.
        ops.add(new Op(containerId, fragment, op));
        return this;
    }

    /**
     * Unlike AndroidX, this runs every op at once and calls only onCreate and onCreateView,
     * ignoring allowStateLoss.
     */
    public final void d(boolean allowStateLoss) {
        for (Op op : ops) {
            k_2 fragment = op.fragment();
            ViewGroup container = manager.activity.findViewById(op.containerId());
            fragment.C = manager.host;
            fragment.added = true;
            manager.added.add(fragment);
            fragment.onCreate(null);
            View view = fragment.onCreateView(manager.activity.getLayoutInflater(), container, null);
            if (op.op() == 2) {
                container.removeAllViews();
            }
            if (view != null) {
                container.addView(view);
            }
        }
        ops.clear();
    }
}
