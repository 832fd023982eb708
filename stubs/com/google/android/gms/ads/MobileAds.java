// Stand-in for the Mobile Ads SDK's entry point: no network; start-up completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import startup.InitListener;

public final class MobileAds {
    /** The SDK version. */
    public static String a() {
        return "stand-in-1.0";
    }

    /** Starts the SDK and calls the listener back. */
    public static void b(Context context, InitListener listener) {
        listener.onInitialized();
    }
}
