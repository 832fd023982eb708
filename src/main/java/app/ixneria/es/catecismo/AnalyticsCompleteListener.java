/*
 * Completion callback that reloads the banner flag for its application whenever a config task
 * finishes, whatever the result or outcome.
 */
package app.ixneria.es.catecismo;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AnalyticsCompleteListener implements OnCompleteListener<Boolean> {
    public final AnalyticsApplication owner;

    public AnalyticsCompleteListener(AnalyticsApplication analyticsApplication) {
        this.owner = analyticsApplication;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        AnalyticsApplication.loadBannerFlag(owner);
    }
}
