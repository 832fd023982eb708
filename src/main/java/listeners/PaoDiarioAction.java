/*
 * When performed, loads a banner into the PaoDiarioVision's adContainer, using the banner ad unit
 * id from its string resources.
 */
package listeners;

import actions.Action;
import ads.BannerLoader;

import app.ixneria.es.catecismo.R;
import app.ixneria.es.catecismo.vision.view.PaoDiarioVision;

public final class PaoDiarioAction implements Action {

    public final PaoDiarioVision activity;

    public PaoDiarioAction(PaoDiarioVision activity) {
        this.activity = activity;
    }

    @Override
    public final void perform() {
        BannerLoader.load(activity, activity.getString(R.string.banner_ad_unit_id), activity.adContainer);
    }

}
