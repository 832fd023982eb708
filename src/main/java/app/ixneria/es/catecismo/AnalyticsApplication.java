/*
 * Sets up the application at start-up. It loads the day's verse from a raw resource for the
 * current month into a static field. It configures Firebase Remote Config, loads its defaults from
 * an XML resource, fetches the remote values and listens for real-time updates. The initial fetch
 * chain and any update that touches the key "cosmemob_es_catecismo" both finish in
 * AnalyticsCompleteListener, which calls loadBannerFlag. loadBannerFlag turns that key into a
 * boolean and stores it in the static bannerEnabled field and in the "banner_admob" preference.
 */
package app.ixneria.es.catecismo;

import P3.p_2;
import P3.q_2;

import S3.d_2;
import S3.e_2;
import S3.f_2;
import S3.h_2;
import S3.k_2;
import S3.n_2;

import T3.g;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.c_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnalyticsApplication extends Application {
    /**
     * Holds the text of today's entry after onCreate, or stays empty if the resource or the line
     * could not be found.
     */
    public static String verseText = "";
    /**
     * Holds the last value loadBannerFlag read, and is false until the first config task
     * completes.
     */
    public static boolean bannerEnabled = false;
    public f_2 remoteConfig;


    /**
     * Reassigned with a fresh editor on each loadBannerFlag call.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Carga el flag de banner desde Firebase Remote Config.
     *
     * <p>Lee la clave de la configuración activa y, si no tiene un valor booleano, de los valores
     * por defecto; si tampoco allí hay un valor booleano, los anuncios quedan desactivados.</p>
     */
    public static void loadBannerFlag(AnalyticsApplication analyticsApplication) {
        /////////Condigo de aceite remoto///////////

        T3.f_2 configParameterHandler = analyticsApplication.remoteConfig.h;
        // The active (fetched and activated) config is read first, and it is null until one
        // exists.
        com.google.firebase.remoteconfig.internal.b_2 currentConfig = configParameterHandler.c.c();
        boolean isCodigoAceiteEnabled;
        String defaultValue = null;
        String activeValue = null;
        if (currentConfig != null) {
            try {
                activeValue = currentConfig.b.getString("cosmemob_es_catecismo");
            } catch (JSONException e) {
                // Missing key: treated as no value
                activeValue = null;
            }
        }
        if (activeValue != null) {
            // The shared pattern e counts a value as true and pattern f counts it as false; any
            // other string falls through to the defaults.
            if (T3.f_2.e.matcher(activeValue).matches()) {
                // The active config is passed to the handler only when its value parsed as a
                // boolean; values taken from the defaults skip this call.
                configParameterHandler.a(configParameterHandler.c.c());
                isCodigoAceiteEnabled = true;
            } else if (T3.f_2.f.matcher(activeValue).matches()) {
                configParameterHandler.a(configParameterHandler.c.c());
                isCodigoAceiteEnabled = false;
            } else {
                // The active value exists but is not boolean, so the defaults config is tried
                // instead.
                com.google.firebase.remoteconfig.internal.b_2 defaultsConfig = configParameterHandler.d.c();
                if (defaultsConfig != null) {
                    try {
                        defaultValue = defaultsConfig.b.getString("cosmemob_es_catecismo");
                    } catch (JSONException e) {
                        // Missing key: treated as no value
                    }
                }
                if (defaultValue != null) {
                    if (T3.f_2.e.matcher(defaultValue).matches()) {
                        isCodigoAceiteEnabled = true;
                    } else {
                        if (!T3.f_2.f.matcher(defaultValue).matches()) {
                            Log.w("FirebaseRemoteConfig", "No value of type 'Boolean' exists for parameter key 'cosmemob_es_catecismo'.");
                        }
                        isCodigoAceiteEnabled = false;
                    }
                } else {
                    Log.w("FirebaseRemoteConfig", "No value of type 'Boolean' exists for parameter key 'cosmemob_es_catecismo'.");
                    isCodigoAceiteEnabled = false;
                }
            }
        } else {
            // Same defaults fallback as above, used when the active config lacks the key or is
            // absent.
            com.google.firebase.remoteconfig.internal.b_2 defaultsConfig = configParameterHandler.d.c();
            if (defaultsConfig != null) {
                try {
                    defaultValue = defaultsConfig.b.getString("cosmemob_es_catecismo");
                } catch (JSONException e) {
                    // Missing key: treated as no value
                }
            }
            if (defaultValue != null) {
                if (T3.f_2.e.matcher(defaultValue).matches()) {
                    isCodigoAceiteEnabled = true;
                } else {
                    if (!T3.f_2.f.matcher(defaultValue).matches()) {
                        Log.w("FirebaseRemoteConfig", "No value of type 'Boolean' exists for parameter key 'cosmemob_es_catecismo'.");
                    }
                    isCodigoAceiteEnabled = false;
                }
            } else {
                Log.w("FirebaseRemoteConfig", "No value of type 'Boolean' exists for parameter key 'cosmemob_es_catecismo'.");
                isCodigoAceiteEnabled = false;
            }
        }

        Log.e("MainApplication TAG", "Condigo de aceite: " + isCodigoAceiteEnabled);
        SharedPreferences sharedPreferences = analyticsApplication.getSharedPreferences("Preferences", MODE_PRIVATE);

        // The static field and the stored preference are both updated, so readers of either see
        // the same value.
        bannerEnabled = isCodigoAceiteEnabled;
        analyticsApplication.prefsEditor = sharedPreferences.edit();
        analyticsApplication.prefsEditor.putBoolean("banner_admob", bannerEnabled).apply();
        analyticsApplication.prefsEditor.commit();
    }

    @Override
    public final void onCreate() {


        super.onCreate();


        // Calendar.MONTH counts from zero, so the +1 below makes March (2) read the resource
        // "mensege3".
        int mes = Calendar.getInstance().get(Calendar.MONTH);
        int dia = Calendar.getInstance().get(Calendar.DATE);
        Context context = getApplicationContext();
        String messtr = "mensege" + String.valueOf(mes + 1);
        // getIdentifier returns 0 when no such resource exists, and openRawResource then throws;
        // the catch below leaves verseText empty.
        int resIdMes = context.getResources().getIdentifier(messtr, "raw", context.getPackageName());
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(resIdMes)))) {
            String linea;

            do {
                linea = reader.readLine();
                if (linea == null) {
                    break;
                }
                // Only the part before the first '=' is compared against the day's variable name.
                String text = linea.split("=")[0];

                // The day is padded to two digits, e.g. day 7 gives "07", so the line searched for
                // starts with "var G07".
                String d = (dia > 9) ? String.valueOf(dia) : "0" + String.valueOf(dia);

                if (text.equals("var G" + d)) {

                    // Strips the prefix and every double quote, e.g. var G07="Texto" becomes
                    // Texto. Reading stops at the first match.
                    verseText = linea.replace("var G" + d + "=\"", "");
                    verseText = verseText.replace("\"", "");
                    break;
                }
            } while (true);
        } catch (Exception e) {
            Log.e("Janedoe ", e.getMessage());
        }


        // Gets the Remote Config instance from the Firebase component container.
        remoteConfig = l3.f_2.d().b(n_2.class).c();

        k_2.a_2 settingsBuilder = new k_2.a_2();
        settingsBuilder.a = 0L;
        k_2 settings = new k_2(settingsBuilder);

        // The settings are applied asynchronously on the config's executor, so later steps do not
        // wait for them.
        Tasks.call(remoteConfig.c, new e_2(remoteConfig, settings));

//////////Preparando Remote Config///////////////////
        Context context1 = remoteConfig.a;
        ///////Default values////////////////////
        Map<String, String> hashMapString = new HashMap<>();
        try {
            Resources resources = context1.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // An entry is stored only if it had both a key and a value. A repeated key keeps the
                // later value.
                XmlPullParser openXmlResourceParser = resources.getXml(R.xml.remote_config_defaults);
                // text holds the name of the innermost open tag; key and entry collect the values
                // of the current entry element.
                String text = null;
                String key = null;
                String entry = null;
                for (int eventType = openXmlResourceParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = openXmlResourceParser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        text = openXmlResourceParser.getName();
                    } else {
                        if (eventType == XmlPullParser.END_TAG) {
                            if (openXmlResourceParser.getName().equals("entry")) {
                                if (key != null && entry != null) {
                                    hashMapString.put(key, entry);
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                entry = null;
                            }
                            // Clearing the tag name on every end tag means that whitespace between
                            // elements is not taken as a key or a value.
                            text = null;
                        } else if (eventType == XmlPullParser.TEXT && text != null) {
                            if ("key".equals(text)) {
                                key = openXmlResourceParser.getText();
                            } else if ("value".equals(text)) {
                                entry = openXmlResourceParser.getText();
                            } else {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            com.google.firebase.remoteconfig.internal.b_2.a_2 defaultsBuilder = com.google.firebase.remoteconfig.internal.b_2.c();
            // The parsed pairs become the JSON body of a defaults config, and all values are kept
            // as strings.
            defaultsBuilder.a = new JSONObject(hashMapString);
            com.google.firebase.remoteconfig.internal.b_2 defaultsConfig = defaultsBuilder.a();
            // The defaults are stored through remoteConfig.f, which loadBannerFlag later reads as
            // its fallback source.
            remoteConfig.f.d(defaultsConfig).onSuccessTask(x3.k_2.INSTANCE, new d_2());

        } catch (JSONException e2) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
            Tasks.forResult(null);
        }
        Log.e("MainApplication TAG", "Updated keys: 2");
        // Real-time update listener; any other changed keys are only logged.
        S3.c_2 configUpdateListener = new S3.c_2() {
            @Override
            public void a(S3.a_2 configUpdate) {
                Set<String> updatedKeys = configUpdate.a;
                Log.e("MainApplication TAG", "Updated keys:" + updatedKeys);


                if (updatedKeys.contains("cosmemob_es_catecismo")) {

                    Task activatedTask = remoteConfig.d.b();
                    Task fetchedTask = remoteConfig.e.b();
                    // whenAllComplete finishes even if either task fails, so the continuation q_2
                    // always gets both tasks.
                    Task allTasks = Tasks.whenAllComplete(activatedTask, fetchedTask);

                    q_2 continuation = new q_2(remoteConfig, activatedTask, fetchedTask);
                    allTasks.continueWithTask(remoteConfig.c, continuation)
                            .addOnCompleteListener(new AnalyticsCompleteListener(AnalyticsApplication.this));
                }
            }

            @Override
            public void b(h_2 error) {
                Log.e("MainApplication TAG", "Config update error with code: " + error.a, error);
            }
        };
        g listenerRegistry = remoteConfig.k;
        // The listener list is changed while holding the registry's lock, and registry.a() is then
        // called under the same lock.
        synchronized (listenerRegistry) {
            listenerRegistry.a.add(configUpdateListener);
            listenerRegistry.a();
        }


        c_2 fetchHandler = remoteConfig.g;
        // The minimum fetch interval comes from stored settings, with c_2.i as the default when
        // none is saved.
        long minimumFetchIntervalInSeconds = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", c_2.i);
        // The handler's header map is copied, so the extra fetch-type header is added only to this
        // request.
        HashMap hashMap = new HashMap(fetchHandler.h);
        hashMap.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // The fetch runs after task e of the handler completes, on executor c, with T3.c_2 given
        // the interval and the headers.
        Task continueWithTask = fetchHandler.e.b().continueWithTask(fetchHandler.c, new T3.c_2(fetchHandler, minimumFetchIntervalInSeconds, hashMap));
        Task onSuccess = continueWithTask.onSuccessTask(x3.k_2.INSTANCE, new A0.n_2(2));
        // Handler p_2 with argument 1 runs only if the fetch succeeded.
        p_2 fetchSuccessHandler = new p_2(remoteConfig, 1);
        // addOnCompleteListener fires on failure as well as success, so the banner flag callback always
        // runs once the chain ends.
        onSuccess.onSuccessTask(remoteConfig.c, fetchSuccessHandler)
                .addOnCompleteListener(new AnalyticsCompleteListener(this));

    }

}
