/*
 * Checks the main menu grid with the banner flag stored before each activity is built, so
 * menu(false) runs without ads and menu(true) with them. click presses a card by its index in
 * main_grid and returns the activity it started. assertOpens holds the grid layout: cards 0 to 2
 * open the reader, card 7 the daily verse and all others the hymnal list. Every card but 7 passes
 * its own index as frame.
 */
package app.ixneria.es.catecismo.vision.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ixneria.es.catecismo.PrivacyVision;
import app.ixneria.es.catecismo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    final Application app = RuntimeEnvironment.getApplication();

    PresentationCatecismoVision menu(boolean ads) {
        // Saved with commit so the value is written before the activity reads it during setup.
        app.getSharedPreferences("Preferences", 0).edit().putBoolean("banner_admob", ads).commit();
        return Robolectric.buildActivity(PresentationCatecismoVision.class).setup().get();
    }

    Intent click(PresentationCatecismoVision m, int card) {
        ((ViewGroup) m.findViewById(R.id.main_grid)).getChildAt(card).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    static void assertOpens(Intent i, int card) {
        // For example, card 1 must open LetterCatechismVision with frame 1, and card 12 must open
        // MenuHymnalView with frame 12.
        Class<?> c = card < 3 ? LetterCatechismVision.class : card == 7 ? PaoDiarioVision.class : MenuHymnalView.class;
        assertEquals(c.getName(), i.getComponent().getClassName());
        if (card != 7) assertEquals(card, i.getIntExtra("frame", -1));
    }

    @Test
    public void cardOpensReaderWithItsText() {
        PresentationCatecismoVision m = menu(false);
        for (int id : new int[]{R.id.arquiv1, R.id.arquiv2, R.id.arquiv3, R.id.arquiv4, R.id.life1, R.id.sacramentos1, R.id.vd1})
            assertNotNull(((BitmapDrawable) ((ImageView) m.findViewById(id)).getDrawable()).getBitmap());
        Intent i = click(m, 1);
        LetterCatechismVision r = Robolectric.buildActivity(LetterCatechismVision.class, i).setup().get();
        assertEquals("Publicação", ((TextView) r.findViewById(R.id.tvTituloOracao)).getText().toString());
        assertEquals("Publicacion del Catecismo de la Iglesia Catolica.\n", ((TextView) r.findViewById(R.id.tvOracao)).getText().toString());
        // Without ads the ad container stays empty.
        assertEquals(0, ((ViewGroup) m.findViewById(R.id.ad_container)).getChildCount());
    }

    @Test
    public void everyCardOpensItsSectionByPosition() {
        PresentationCatecismoVision m = menu(false);
        String[] titles = {"Promulação", "Publicação", "Prologo"};
        assertEquals(18, ((ViewGroup) m.findViewById(R.id.main_grid)).getChildCount());
        for (int card = 0; card < 18; card++) {
            Intent i = click(m, card);
            assertOpens(i, card);
            // The first three cards also pass their title as oracao, in grid order.
            if (card < 3) assertEquals(titles[card], i.getStringExtra("oracao"));
        }
    }

    @Test
    public void privacyOpensPrivacyScreen() {
        PresentationCatecismoVision m = menu(false);
        m.findViewById(R.id.tvPrivacy).performClick();
        assertEquals(PrivacyVision.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(m.isFinishing());
    }

    @Test
    public void backShowsExitDialogWhoseButtonsDoWhatTheySay() {
        PresentationCatecismoVision m = menu(false);
        for (int round = 0; round < 2; round++) {
            // Two rounds show that Stay closes the dialog each time and that it can be shown
            // again; back on the dialog also only closes it.
            m.onBackPressed();
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertEquals("Stay", ((TextView) d.findViewById(R.id.cancel_dialog)).getText().toString());
            d.findViewById(R.id.cancel_dialog).performClick();
            assertFalse(d.isShowing());
            assertFalse(m.isFinishing());
        }
        m.onBackPressed();
        ShadowDialog.getLatestDialog().onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(m.isFinishing());
        m.onBackPressed();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Exit", ((TextView) d.findViewById(R.id.exit_app)).getText().toString());
        // Only Exit finishes the menu.
        d.findViewById(R.id.exit_app).performClick();
        assertTrue(m.isFinishing());
    }

    @Test
    public void withAdsBannerShowsAndInterstitialDismissalOpensSection() {
        for (int card : new int[]{0, 1, 2, 7}) {
            PresentationCatecismoVision m = menu(true);
            ViewGroup ad = m.findViewById(R.id.ad_container);
            // With ads on, a text view reading ad fills the container and an interstitial is
            // already loaded after setup.
            assertEquals("ad", ((TextView) ad.getChildAt(0)).getText().toString());
            assertNotNull(m.interstitialAd);
            // For cards 0, 1, 2 and 7 the first click goes through the interstitial, whose
            // dismissal clears interstitialAd and opens the section. Later clicks on the same
            // card, and on card 4, open without one.
            assertOpens(click(m, card), card);
            assertNull(m.interstitialAd);
            assertOpens(click(m, card), card);
            assertOpens(click(m, 4), 4);
        }
    }
}
