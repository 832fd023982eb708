// Stand-in for AndroidX's FragmentManager (minified F_2): the fragments added to one activity.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class F_2 {
    public final FragmentActivity activity;
    public final FragmentHostCallback<FragmentActivity> host;
    public final List<k_2> added = new ArrayList<>();

    public F_2(FragmentActivity activity) {
        this.activity = activity;
        this.host = new FragmentHostCallback<>(activity);
    }
}
