/*
 * Drives the launch flow under Robolectric. Each test builds activities directly, moves the main
 * looper's clock forward with idle, and reads the next started activity from the application
 * shadow to see where the app went. getNextStartedActivity removes what it returns, so each
 * assertOpened uses up one intent, and a later null check sees only newer starts.
 */
package app.ixneria.es.catecismo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ixneria.es.catecismo.vision.view.MyActivity;
import app.ixneria.es.catecismo.vision.view.PresentationCatecismoVision;
import app.ixneria.es.catecismo.vision.view.SplashCatecismoVision;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2-5: launch, privacy, start screen and splash. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Fails if no activity was started or if the started one targets another class.
     */
    private void assertOpened(Class<? extends Activity> type) {
        Intent intent = next();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private boolean privacy() {
        // False is the default, so a fresh install with no saved answer reads as not accepted.
        return app.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getBoolean("privacy", false);
    }

    @Test
    public void firstStartFromLauncherReachesPrivacyScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashBeginVision.class.getName(), launch.getComponent().getClassName());
        // With no privacy answer saved, the splash must send the user to PrivacyVision at once,
        // with no wait.
        Robolectric.buildActivity(SplashBeginVision.class, launch).setup();
        Intent intent = next();
        assertEquals(PrivacyVision.class.getName(), intent.getComponent().getClassName());

        PrivacyVision privacy = Robolectric.buildActivity(PrivacyVision.class, intent).setup().get();
        CharSequence text = ((TextView) privacy.findViewById(R.id.advice_text_privacy)).getText();
        assertTrue(text.toString().contains("privacidad"));
    }

    @Test
    public void acceptedPrivacyOpensStartScreenAfterThreeSeconds() {
        // commit rather than apply, so the value is written before the splash reads it.
        app.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().putBoolean("privacy", true).commit();
        Activity splash = Robolectric.buildActivity(SplashBeginVision.class).setup().get();
        // 2900 ms then 200 ms brackets the three-second delay: nothing has opened at 2.9 s, and
        // the start screen has opened by 3.1 s.
        idle(2900);
        assertNull(next());
        idle(200);
        assertOpened(MyActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyAnswers() {
        PrivacyVision privacy = Robolectric.buildActivity(PrivacyVision.class).setup().get();
        // Accepting stores true and, with no inicio extra, goes to the main menu.
        privacy.findViewById(R.id.buttonAE2050).performClick();
        assertTrue(privacy());
        assertOpened(PresentationCatecismoVision.class);
        assertTrue(privacy.isFinishing());

        // With inicio set, the same accept button leads to SplashCatecismoVision instead.
        Intent inicio = new Intent(app, PrivacyVision.class).putExtra("inicio", true);
        Robolectric.buildActivity(PrivacyVision.class, inicio).setup().get()
                .findViewById(R.id.buttonAE2050).performClick();
        assertOpened(SplashCatecismoVision.class);

        privacy = Robolectric.buildActivity(PrivacyVision.class).setup().get();
        // Declining saves false and opens a confirm dialog; its first button closes only the
        // dialog and leaves the privacy screen open.
        privacy.findViewById(R.id.buttonCP2060).performClick();
        assertFalse(privacy());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.buttonDAlendaAbout5010).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(privacy.isFinishing());
        privacy.findViewById(R.id.buttonCP2060).performClick();
        // Back also closes the dialog, and the next decline shows a new Dialog object rather than
        // the old one again.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        privacy.findViewById(R.id.buttonCP2060).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, second);
        assertTrue(second.isShowing());
        second.findViewById(R.id.buttonDAlendaAbout5010).performClick();
        assertFalse(second.isShowing());
        privacy.findViewById(R.id.buttonCP2060).performClick();
        second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.buttonDPlendaAbout5070).performClick();
        assertTrue(privacy.isFinishing());

        privacy = Robolectric.buildActivity(PrivacyVision.class).setup().get();
        // This third button hides the privacy text and shows the logo layout.
        privacy.findViewById(R.id.buttonCPlendaAbout2080).performClick();
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.layout_splash_logo).getVisibility());
        assertEquals(View.GONE, privacy.findViewById(R.id.scrollViewPrivacy).getVisibility());
    }

    private static String seconds(MyActivity activity) {
        return ((TextView) activity.findViewById(R.id.seconds_remaining)).getText().toString();
    }

    @Test
    public void startScreenCountsDownThenShowsAdAndSplash() {
        MyActivity start = Robolectric.buildActivity(MyActivity.class).setup().get();
        // After 100 ms the label still shows 5 and after another 2000 ms it shows 3; skip stays
        // invisible until the end.
        idle(100);
        assertEquals("Remaining seconds: 5", seconds(start));
        assertEquals(View.INVISIBLE, start.skipButton.getVisibility());
        idle(2000);
        assertEquals("Remaining seconds: 3", seconds(start));
        idle(3000);
        // At the end the label reads Start!, skip becomes visible, SplashCatecismoVision opens and
        // the start screen finishes with no interstitial left.
        assertEquals("Start!", seconds(start));
        assertEquals(View.VISIBLE, start.skipButton.getVisibility());
        assertOpened(SplashCatecismoVision.class);
        assertNull(start.interstitialAd);
        assertTrue(start.isFinishing());
    }

    @Test
    public void startScreenSkipWithoutAdAndPauseResume() {
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
        MyActivity start = controller.get();
        // Pausing after 1.5 s freezes remainingMillis: five more seconds of clock change neither
        // it nor the started activities.
        idle(1500);
        controller.pause();
        long left = start.remainingMillis;
        idle(5000);
        assertNull(next());
        assertEquals(left, start.remainingMillis);
        controller.resume();
        // After resume the countdown needs only what was left. Nothing has opened at left minus
        // 200 ms, and the splash has opened by left plus 200 ms; with left near 3500 that is about
        // 3.3 s and 3.7 s.
        idle(left - 200);
        assertNull(next());
        idle(400);
        assertOpened(SplashCatecismoVision.class);

        start = Robolectric.buildActivity(MyActivity.class).setup().get();
        // With no ad loaded, skip goes straight on to the splash, and afterwards interstitialAd is
        // no longer null.
        start.interstitialAd = null;
        start.skipButton.performClick();
        assertOpened(SplashCatecismoVision.class);
        assertNotNull(start.interstitialAd);
    }

    @Test
    public void privacyItemPausesCountdownUntilFormCloses() {
        MyActivity start = Robolectric.buildActivity(MyActivity.class).setup().get();
        idle(1000);
        View item = start.findViewById(R.id.privacy_settings);
        assertNotNull(item);
        assertTrue(item.performClick());
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // Choosing the privacy item from the popup sets paused, and six seconds later nothing has
        // opened, so the countdown waits on the form.
        popup.getMenu().performIdentifierAction(R.id.privacy_settings, 0);
        assertTrue(start.paused);
        idle(6000);
        assertNull(next());
        // Dismissing the dialog clears paused within a 10 ms step, and the remaining countdown
        // then opens the splash within five seconds.
        ShadowDialog.getLatestDialog().dismiss();
        idle(10);
        assertFalse(start.paused);
        idle(5000);
        assertOpened(SplashCatecismoVision.class);

        // A form error reaches the user as a toast carrying the error's message.
        new listeners.AdLoadListener(start).onDismissed(new consent.DialogError("form failed"));
        assertEquals("form failed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashOpensMainMenuAfterThreeSeconds() {
        // The same 2.9 s and 3.1 s bracket as the launch splash, here ending at the main menu.
        Robolectric.buildActivity(SplashCatecismoVision.class).setup();
        idle(2900);
        assertNull(next());
        idle(200);
        assertOpened(PresentationCatecismoVision.class);
    }
}
