package app.ixneria.es.catecismo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstStartFromLauncherReachesPrivacyScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashBeginVision.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(SplashBeginVision.class, launch).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyVision.class.getName(), next.getComponent().getClassName());

        PrivacyVision privacy = Robolectric.buildActivity(PrivacyVision.class, next).setup().get();
        CharSequence text = ((TextView) privacy.findViewById(R.id.advice_text_privacy)).getText();
        assertTrue(text.toString().contains("privacidad"));
    }
}
