/*
 * When performed, loads a banner ad into the MenuHymnalView's adContainer, using the banner ad
 * unit id from that view's string resources.
 */
package listeners;

import actions.Action;
import ads.BannerLoader;

import app.ixneria.es.catecismo.R;
import app.ixneria.es.catecismo.vision.view.MenuHymnalView;

public final class MenuHymnalAction implements Action {

    public final MenuHymnalView menuHymnalView;

    public MenuHymnalAction(MenuHymnalView menuHymnalView) {
        this.menuHymnalView = menuHymnalView;
    }

    @Override
    public final void perform() {
        BannerLoader.load(menuHymnalView, menuHymnalView.getString(R.string.banner_ad_unit_id), menuHymnalView.adContainer);
    }

}
