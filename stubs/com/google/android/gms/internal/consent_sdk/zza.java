// Stand-in for the consent SDK's consent information (minified zza): consent is obtained at once
// and privacy options are required; the privacy options form is a plain dialog.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import consent.ConsentDialog;

public final class zza {
    private static zza instance;
    private final Context context;
    private boolean obtained;

    private zza(Context context) {
        this.context = context;
    }

    /** The app's consent state. */
    public static synchronized zza zza(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new zza(app);
        }
        return instance;
    }

    public zza zzc() {
        return this;
    }

    /** Updates the consent state and, as no form is needed, ends without error. */
    public void requestConsent(Activity activity, ConsentDialog.DismissListener listener) {
        obtained = true;
        listener.onDismissed(null);
    }

    public boolean canRequestAds() {
        return obtained;
    }

    public boolean isPrivacyOptionsRequired() {
        return obtained;
    }

    /** Shows the privacy options form; closing it reports no error. */
    public void zze(Activity activity, ConsentDialog.DismissListener listener) {
        AlertDialog form = new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setMessage("Ads consent")
                .setPositiveButton("Close", null)
                .create();
        form.setOnDismissListener(dialog -> listener.onDismissed(null));
        form.show();
    }
}
