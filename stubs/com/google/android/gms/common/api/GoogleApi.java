// Stand-in for Play services' GoogleApi (base of the API clients).
package com.google.android.gms.common.api;

import android.content.Context;

/** A client of a Play services API; keeps the application context. */
public class GoogleApi<O> {

    /** Client settings; the stand-in has none. */
    public static class Settings {
    }

    private final Context applicationContext;

    public GoogleApi(Context context, Api api, Api.ApiOptions options, Settings settings) {
        Context app = context.getApplicationContext();
        this.applicationContext = app != null ? app : context;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
