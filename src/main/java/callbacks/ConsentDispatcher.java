/*
 * Acts as the daily verse screen's consent listener. Any gathering error is logged. The listener
 * then asks the screen's own ConsentManager whether ads may be requested, and calls loadAd only if
 * so. An error alone does not stop that check.
 */
package callbacks;

import android.util.Log;

import ads.ConsentManager;

import app.ixneria.es.catecismo.vision.view.PaoDiarioVision;

import consent.DialogError;

/**
 * Loads the daily verse's banner once consent gathering ends and allows ads.
 */
public final class ConsentDispatcher implements ConsentManager.OnConsentGatheringCompleteListener {

    public final PaoDiarioVision activity;
    public final int mode;

    public ConsentDispatcher(PaoDiarioVision activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void consentGatheringComplete(DialogError error) {
        if (error != null) {
            Log.e("ConsentDispatcher", error.message);
        }
        if (activity.consentManager.consentInformation.canRequestAds()) {
            activity.loadAd();
        }
    }
}
