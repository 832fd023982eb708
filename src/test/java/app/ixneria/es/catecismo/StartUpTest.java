/*
 * Checks how the application's start-up turns remote config into the banner_admob flag saved in
 * the Preferences file. The values come from a test RemoteConfigServer whose publish pushes a
 * value as a realtime change. The server is reset after each test so no published value leaks into
 * the next one.
 */
package app.ixneria.es.catecismo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.RemoteConfigServer;
import com.google.firebase.remoteconfig.internal.b_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private static final String K = "cosmemob_es_catecismo";
    private final AnalyticsApplication app = (AnalyticsApplication) RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        RemoteConfigServer.reset();
    }

    private Object flag() {
        // getAll is used rather than getBoolean so a missing entry shows up as null instead of a
        // default.
        return app.getSharedPreferences("Preferences", 0).getAll().get("banner_admob");
    }

    /** Whether the "no Boolean" warning was logged since the last call. */
    private boolean warned() {
        boolean w = ShadowLog.getLogsForTag("FirebaseRemoteConfig").stream()
                .anyMatch(l -> l.type == Log.WARN && l.msg.startsWith("No value of type 'Boolean'"));
        ShadowLog.clear();
        return w;
    }

    private void defaults(String value) throws Exception {
        b_2.a_2 b = b_2.c();
        b.a.put(K, value);
        app.remoteConfig.f.d(b.a());
    }

    @Test
    public void startSetsVerseOfTheDayAndBannerFromDefaults() {
        // The expected verse uses today's date with Spanish month names, so it matches whatever
        // day the test runs.
        String day = new SimpleDateFormat("d 'de' MMMM", new Locale("es")).format(new Date());
        assertEquals("Versiculo del " + day + ".", AnalyticsApplication.verseText);
        // With no fetched value the defaults give false, and no type warning appears.
        assertEquals(false, flag());
        assertFalse(warned());
    }

    @Test
    public void nextStartFetchesAndActivatesServerValue() {
        // The running app's realtime connection ends (as with its process), then the app starts
        // again: the last start's fetch is cached, so only the interval 0 lets this start fetch.
        RemoteConfigServer.reset();
        RemoteConfigServer.publish(K, "true");
        app.onCreate();
        assertEquals(true, flag());
    }

    @Test
    public void realtimeChangeSavesFlagOnlyForBannerKey() {
        RemoteConfigServer.publish(K, "true");
        assertEquals(true, flag());
        app.getSharedPreferences("Preferences", 0).edit().remove("banner_admob").commit();
        // A change to another key leaves the removed flag absent, so only the banner key is
        // written.
        RemoteConfigServer.publish("other_key", "x");
        assertNull(flag());
    }

    @Test
    public void nonBooleanValuesFallBackToDefaultsThenToFalseWithWarning() throws Exception {
        // Fallback order: with a default of true, the unparsable server value maybe falls back to
        // the default, so the flag is true with no warning. When the default is also not a
        // Boolean, the flag becomes false and a warning is logged.
        defaults("true");
        RemoteConfigServer.publish(K, "maybe");
        assertEquals(true, flag());
        assertFalse(warned());

        defaults("maybe");
        RemoteConfigServer.publish(K, "perhaps");
        assertEquals(false, flag());
        assertTrue(warned());

        // A value such as on counts as true; a null publish falls back again to false with a
        // warning.
        RemoteConfigServer.publish(K, "on");
        assertEquals(true, flag());
        RemoteConfigServer.publish(K, null);
        assertEquals(false, flag());
        assertTrue(warned());
    }
}
