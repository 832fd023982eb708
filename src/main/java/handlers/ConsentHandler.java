/*
 * Finishes consent gathering for two hosts, chosen by mode, and treats any mode other than 3 as
 * the reader. In mode 3 it starts the start screen's five-second countdown on its
 * seconds_remaining view. If ads may be requested, it calls MobileAds.b once per activity, guarded
 * by the activity's adRequested flag, and then refreshes the options menu. For the reader it loads
 * the banner when ads are allowed. Errors are only logged.
 */
package handlers;

import android.util.Log;
import android.widget.TextView;

import ads.ConsentManager;

import app.ixneria.es.catecismo.R;
import app.ixneria.es.catecismo.vision.view.LetterCatechismVision;
import app.ixneria.es.catecismo.vision.view.MyActivity;

import com.google.android.gms.ads.MobileAds;

import consent.DialogError;

import listeners.ActivityAction;
import listeners.StartCountdownTimer;

import ui.BaseActivity;

/**
 * Runs when consent gathering ends. Mode 2 expects a LetterCatechismVision and mode 3 a
 * MyActivity, whose countdown starts here.
 */
public final class ConsentHandler implements ConsentManager.OnConsentGatheringCompleteListener {

    public static final long COUNTDOWN_MILLIS = 5000L;
    public final BaseActivity host;
    public final int mode;

    public ConsentHandler(BaseActivity host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void consentGatheringComplete(DialogError error) {
        if (error != null) {
            Log.e("ConsentHandler", error.message);
        }
        if (mode == 3) {
            MyActivity activity = (MyActivity) host;
            // The countdown starts even when gathering failed or ads are not allowed.
            activity.countDownTimer = new StartCountdownTimer(activity, COUNTDOWN_MILLIS,
                    (TextView) activity.findViewById(R.id.seconds_remaining));
            activity.countDownTimer.start();
            // getAndSet(true) sets the flag in the same step as the check, so a second completion
            // cannot repeat the call.
            if (activity.consentManager.consentInformation.canRequestAds()
                    && !activity.adRequested.getAndSet(true)) {
                MobileAds.b(activity, new ActivityAction(activity, 0));
            }
            activity.invalidateOptionsMenu();
        } else {
            LetterCatechismVision activity = (LetterCatechismVision) host;
            if (activity.consentManager.consentInformation.canRequestAds()) {
                activity.loadAd();
            }
        }
    }
}
