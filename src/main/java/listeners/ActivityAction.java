/*
 * Runs a host-specific ad step: mode 0 treats the host as a MyActivity and calls loadAd, while any
 * other mode treats it as a PresentationCatecismoVision, calls loadAd and then loads a banner into
 * its adContainer.
 */
package listeners;

import actions.Action;
import ads.BannerLoader;

import app.ixneria.es.catecismo.R;
import app.ixneria.es.catecismo.vision.view.MyActivity;
import app.ixneria.es.catecismo.vision.view.PresentationCatecismoVision;

import ui.BaseActivity;

public final class ActivityAction implements Action {

    public final BaseActivity host;

    public final int mode;

    public ActivityAction(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void perform() {
        // mode must match the host's class, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                ((MyActivity) this.host).loadAd();
                break;
            default:
                    PresentationCatecismoVision loadActivity = (PresentationCatecismoVision) this.host;
                    loadActivity.loadAd();
                    BannerLoader.load(loadActivity, loadActivity.getString(R.string.banner_ad_unit_id), loadActivity.adContainer);
        }
    }

}
