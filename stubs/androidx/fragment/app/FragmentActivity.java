// Stand-in for AndroidX's FragmentActivity: hosts one fragment manager and adds the menu items of
// its fragments to the options menu.
package androidx.fragment.app;

import android.view.Menu;

import ui.BaseActivity;

public class FragmentActivity extends BaseActivity {
    private F_2 fragments;

    public final F_2 getSupportFragments() {
        if (fragments == null) {
            fragments = new F_2(this);
        }
        return fragments;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (fragments != null) {
            for (k_2 fragment : fragments.added) {
                if (fragment.L && !fragment.w()) {
                    fragment.onCreateOptionsMenu(menu, getMenuInflater());
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }
}
