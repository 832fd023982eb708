/*
 * Counts down the splash screen's delay and then replaces the splash activity with
 * PresentationCatecismoVision.
 */
package listeners;

import android.content.Intent;
import android.os.CountDownTimer;

import app.ixneria.es.catecismo.vision.view.PresentationCatecismoVision;
import app.ixneria.es.catecismo.vision.view.SplashCatecismoVision;

public final class SplashTimer extends CountDownTimer {

    public final SplashCatecismoVision splashActivity;

    public SplashTimer(SplashCatecismoVision splashActivity, long milliseconds) {
        // Ticks are requested every 50 ms, but onTick does nothing, so only the total duration
        // matters.
        super(milliseconds, 50);
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Nothing to do on each tick
    }

    @Override
    public final void onFinish() {
        // Start the next activity (PresentationCatecismoVision) when the timer finishes
        Intent intent = new Intent(splashActivity, PresentationCatecismoVision.class);
        splashActivity.startActivity(intent);
        // finish removes the splash from the back stack, so Back does not return to it.
        splashActivity.finish();
    }
}
