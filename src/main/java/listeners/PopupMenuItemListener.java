package listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.ixneria.es.catecismo.R;
import app.ixneria.es.catecismo.vision.view.MyActivity;

import com.google.android.gms.internal.consent_sdk.zza;

/**
 * Responds to privacy settings item clicks by pausing the timer and showing the consent form.
 */
public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final MyActivity activity;

    public PopupMenuItemListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Only the privacy settings item is handled; returning false leaves other items to other
        // handlers.
        if (item.getItemId() == R.id.privacy_settings) {
            // Only a running, unpaused timer is cancelled, so paused stays true exactly when this
            // flow stopped it; AdLoadListener resumes it on dismissal.
            if (!activity.timerFinished && !activity.paused) {
                // Pause the timer if it is running
                activity.countDownTimer.cancel();
                activity.paused = true;
            }
            // Show the form to update the user's consent status
            zza.zza(activity).zzc().zze(
                    activity,
                    new AdLoadListener(activity));
            return true;
        }
        return false;
    }

}
