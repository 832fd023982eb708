package listeners;

import android.widget.Toast;

import app.ixneria.es.catecismo.R;
import app.ixneria.es.catecismo.vision.view.MyActivity;

import consent.ConsentDialog;
import consent.DialogError;

/**
 * Listener that resumes the timer after the consent form is closed if the timer has not finished.
 */
public final class AdLoadListener implements ConsentDialog.DismissListener {

    public final MyActivity activity;

    public AdLoadListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissed(DialogError formError) {
        // A form error is shown as a short toast but does not stop the timer from resuming.
        if (formError != null) {
            Toast.makeText(activity, formError.message, Toast.LENGTH_SHORT).show();
        }
        // Resume the timer if it has not finished
        if (!activity.timerFinished && activity.paused) {
            activity.paused = false;
            initializeTimer(activity.remainingMillis);
        }
    }

    /**
     * Replaces activity.countDownTimer with a fresh countdown of the given length.
     */
    private void initializeTimer(long millis) {
        // Cancel any existing timer before starting a new one
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        StartCountdownTimer startCountdownTimer = new StartCountdownTimer(activity,
                millis,
                activity.findViewById(R.id.seconds_remaining)
        );
        activity.countDownTimer = startCountdownTimer;

        startCountdownTimer.start();
    }

}
