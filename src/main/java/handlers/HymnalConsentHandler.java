/*
 * Takes the consent result for the list host. An error is logged but does not stop the check, and
 * loadAd runs only when the activity's ConsentManager says ads may be requested.
 */
package handlers;

import android.util.Log;

import ads.ConsentManager;

import app.ixneria.es.catecismo.vision.view.MenuHymnalView;

import consent.DialogError;

/**
 * Loads the list host's banner once consent gathering ends and allows ads.
 */
public final class HymnalConsentHandler implements ConsentManager.OnConsentGatheringCompleteListener {

    public final MenuHymnalView activity;

    public HymnalConsentHandler(MenuHymnalView activity) {
        this.activity = activity;
    }

    @Override
    public final void consentGatheringComplete(DialogError error) {
        if (error != null) {
            Log.e("HymnalConsentHandler", error.message);
        }
        if (activity.consentManager.consentInformation.canRequestAds()) {
            activity.loadAd();
        }
    }
}
