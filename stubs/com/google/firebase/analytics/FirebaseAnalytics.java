// Stand-in for Firebase Analytics: logged events are kept in memory and written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final Context context;
    public final Logger a = new Logger();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Unlike the library, which keeps one instance for the whole process, this stub makes a
        // new instance whenever the application context changes.
        if (instance == null || instance.context != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    /** The event logger. */
    public static final class Logger {
        public final List<String> events = new ArrayList<>();
        public final List<Bundle> params = new ArrayList<>();

        public void zza(String event, Bundle parameters) {
            Log.i("FirebaseAnalytics", event + " " + parameters);
            events.add(event);
            params.add(parameters);
        }
    }

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
    }

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
    }
}
