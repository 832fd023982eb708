/*
 * Provides a GoogleApi client for sign-in options plus a cached availability check.
 * getAvailability computes a state once and stores it in the static availabilityState, so later
 * calls on any instance return the stored value without checking again.
 */
package app.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.dynamite.DynamiteModule;

public final class GoogleSignInClient extends GoogleApi<GoogleSignInOptions> {

    // 1 until first checked; afterwards the cached result 2, 3 or 4
    public static int availabilityState = 1;

    public final synchronized int getAvailability() {
        if (availabilityState != 1) {
            return availabilityState;
        }
        Context context = getApplicationContext();
        a2.f_2 apiAvailability = a2.e_2.d;
        // A result of 0 maps to state 4, and any other result leads to a choice between 2 and 3
        // below.
        int playServicesAvailabilityCode = apiAvailability.d(context, 12451000);
        if (playServicesAvailabilityCode == 0) {
            availabilityState = 4;
            return availabilityState;
        }
        // State 2 is set when b returns non-null or when DynamiteModule.a for the fallback module
        // name returns 0, and 3 otherwise; because of the ||, a non-null b result skips the
        // DynamiteModule lookup.
        if (apiAvailability.b(context, null, playServicesAvailabilityCode) != null
                || DynamiteModule.a(context, "com.google.android.gms.auth.api.fallback") == 0) {
            availabilityState = 2;
        } else {
            availabilityState = 3;
        }
        return availabilityState;
    }

    public GoogleSignInClient(Context context, Api api,
                       Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
