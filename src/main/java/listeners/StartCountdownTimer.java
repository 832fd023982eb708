/*
 * Drives MyActivity's visible countdown: each tick stores the remaining time and shows whole
 * seconds left, and the finish marks the timer done, reveals the skip button and either shows a
 * loaded interstitial or goes to the splash and loads an ad when consent allows.
 */
package listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.ixneria.es.catecismo.vision.view.MyActivity;

public final class StartCountdownTimer extends CountDownTimer {

    public final MyActivity activity;
    public final TextView timerText;

    public StartCountdownTimer(MyActivity activity, long milliseconds, TextView timerText) {
        super(milliseconds, 50);
        this.activity = activity;
        this.timerText = timerText;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // AdLoadListener restarts the timer from this value after a pause.
        activity.remainingMillis = millisUntilFinished;
        // Integer division plus one: 2500 ms shows 3, 999 ms shows 1, and exactly 2000 ms also
        // shows 3.
        timerText.setText("Remaining seconds: " + (millisUntilFinished / 1000 + 1));
    }

    @Override
    public final void onFinish() {
        activity.timerFinished = true;
        timerText.setText("Start!");
        // Show the 'Skip' button
        activity.skipButton.setVisibility(View.VISIBLE);
        if (activity.interstitialAd != null) {
            // Show the loaded ad
            activity.interstitialAd.show(activity);
        }
        else {
            activity.goToSplash();
            if (activity.consentManager.consentInformation.canRequestAds()) {
                // Load the ad
                activity.loadAd();
            }
        }
    }
}
