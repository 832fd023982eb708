/*
 * Runs the main menu's ad start-up when consent gathering finishes. Errors are logged, and the
 * only other effect is a single call to MobileAds.b with an ActivityAction of code 1.
 */
package handlers;

import android.util.Log;

import ads.ConsentManager;

import app.ixneria.es.catecismo.vision.view.PresentationCatecismoVision;

import com.google.android.gms.ads.MobileAds;

import consent.DialogError;

import listeners.ActivityAction;

/**
 * Starts the main menu's ads once consent gathering ends and allows them, at most once.
 */
public final class FetchSuccessHandler implements ConsentManager.OnConsentGatheringCompleteListener {

    public final PresentationCatecismoVision activity;
    public final int mode;

    public FetchSuccessHandler(PresentationCatecismoVision activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void consentGatheringComplete(DialogError error) {
        if (error != null) {
            Log.e("FetchSuccessHandler", error.message);
        }
        // The order of the checks matters: adRequested is set only when ads are allowed, so a
        // refusal leaves the flag free for a later completion that does allow them.
        if (activity.consentManager.consentInformation.canRequestAds()
                && !activity.adRequested.getAndSet(true)) {
            MobileAds.b(activity, new ActivityAction(activity, 1));
        }
    }
}
