package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;

import consent.DialogError;

/**
 * Gathers the user's ads consent once per app and tells whether the privacy options entry point
 * is needed.
 */
public final class ConsentManager {

    public static ConsentManager instance;
    public final zza consentInformation;

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(DialogError error);
    }

    private ConsentManager(Context context) {
        consentInformation = zza.zza(context);
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null || instance.consentInformation != zza.zza(context)) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    /** Asks for the consent state; the listener is called once when gathering ends. */
    public final void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        consentInformation.requestConsent(activity, listener::consentGatheringComplete);
    }

    public final boolean isPrivacyOptionsRequired() {
        return consentInformation.isPrivacyOptionsRequired();
    }
}
