/*
 * Waits out the launch splash, then opens MyActivity.
 */
package callbacks;

import android.content.Intent;
import android.os.CountDownTimer;

import app.ixneria.es.catecismo.SplashBeginVision;
import app.ixneria.es.catecismo.vision.view.MyActivity;

public final class SplashCountdownTimer extends CountDownTimer {

    public final SplashBeginVision splashActivity;

    public SplashCountdownTimer(SplashBeginVision splashActivity, long milliseconds) {
        // Ticks every 50 ms, but onTick does nothing, so only the total length matters: 3000 ms,
        // for example, gives one onFinish after three seconds.
        super(milliseconds, 50);
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // Opens the start screen and takes the launch splash off the back stack.
        splashActivity.startActivity(new Intent(splashActivity, MyActivity.class));
        splashActivity.finish();
    }
}
