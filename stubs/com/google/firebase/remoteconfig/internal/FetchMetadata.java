// Stand-in for Firebase Remote Config's metadata client: the settings kept in the app's preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class FetchMetadata {
    public final SharedPreferences a;

    public FetchMetadata(SharedPreferences preferences) {
        this.a = preferences;
    }
}
