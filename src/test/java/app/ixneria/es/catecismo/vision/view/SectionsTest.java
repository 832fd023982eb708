/*
 * Robolectric tests that open the app's screens with an Intent whose int extra "frame" picks the
 * section shown, then check visible text, clicks, started intents, menus and analytics. open
 * builds each activity through setup(), so its views are inflated and laid out before any lookup.
 * text reads one TextView by id, and shown reads every row of content_list in order. Shared
 * preferences are committed before the screen that reads them is opened, so in those tests the
 * order of writing and then opening matters.
 */
package app.ixneria.es.catecismo.vision.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;

import app.ixneria.es.catecismo.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.time.LocalDate;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
    /**
     * Robolectric's application for this run; it is the context for every intent and preference,
     * and its shadow holds the queue of activities started by clicks.
     */
    final Application app = RuntimeEnvironment.getApplication();

    <T extends Activity> T open(Class<T> c, int frame) {
        // setup() drives the activity through create, start and resume, so the caller can look up
        // views at once.
        return Robolectric.buildActivity(c, new Intent(app, c).putExtra("frame", frame)).setup().get();
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is absent from the current layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String[] shown(Activity a) {
        ViewGroup list = a.findViewById(R.id.content_list);
        String[] s = new String[list.getChildCount()];
        // Every child of content_list must be a TextView; rows come back in child order, and an
        // empty list gives an empty array.
        for (int i = 0; i < s.length; i++) s[i] = ((TextView) list.getChildAt(i)).getText().toString();
        return s;
    }

    @Test
    public void readerFontAndTheme() {
        LetterCatechismVision r = open(LetterCatechismVision.class, 2);
        assertEquals("Prologo del Catecismo de la Iglesia Catolica.\n", text(r, R.id.tvOracao));
        TextView t = r.findViewById(R.id.tvOracao);
        float start = t.getTextSize();
        r.findViewById(R.id.btnAumentarFonte).performClick();
        // One click multiplies the size by 1.1, within 0.01.
        assertEquals(start * 1.1f, t.getTextSize(), 0.01);
        for (int i = 0; i < 40; i++) r.findViewById(R.id.btnAumentarFonte).performClick();
        // Forty more steps would far overshoot, so the size must stop at the last 1.1 step below
        // 80, where one more step would reach 80 or more.
        assertTrue(t.getTextSize() < 80 && t.getTextSize() * 1.1f >= 80);
        for (int i = 0; i < 80; i++) r.findViewById(R.id.btnDiminuirFonte).performClick();
        // Shrinking works the same way, by 0.95 per click, and stops at the last size above 10.
        assertTrue(t.getTextSize() > 10 && t.getTextSize() * 0.95f <= 10);
        ImageButton b = r.findViewById(R.id.btnMudarTema);
        // Rows follow click order: starting from day, the first click gives night colours and the
        // sun icon, and the second restores day colours and the moon icon.
        int[][] themes = {{R.color.reader_night_background, R.color.reader_night_text, R.drawable.icon_sun},
                {R.color.reader_day_background, R.color.reader_day_text, R.drawable.icon_moon}};
        for (int[] th : themes) {
            b.performClick();
            // The root background must be a plain ColorDrawable for this cast to work.
            assertEquals(r.getColor(th[0]), ((ColorDrawable) r.findViewById(R.id.cnTelaPrincipal).getBackground()).getColor());
            assertEquals(r.getColor(th[1]), t.getCurrentTextColor());
            assertEquals(th[2], shadowOf(b.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void listsShowTheirArrayAndOpenItemTextWithSearchInActionBar() {
        // The three arrays are parallel. Frame k lists arrays[k], and tapping its second row opens
        // a reader whose body starts with raw[k] and then "2: ". Frames 3 and 8 share the chapter
        // list and its prefix.
        int[] frames = {3, 4, 5, 6, 8};
        int[] arrays = {R.array.chapter_topics, R.array.sacrament_topics, R.array.life_topics, R.array.prayer_topics, R.array.chapter_topics};
        String[] raw = {"cap", "vep", "life", "prayer", "cap"};
        for (int k = 0; k < frames.length; k++) {
            MenuHymnalView h = open(MenuHymnalView.class, frames[k]);
            String[] items = app.getResources().getStringArray(arrays[k]);
            assertArrayEquals(items, shown(h));
            ((ViewGroup) h.findViewById(R.id.content_list)).getChildAt(1).performClick();
            // Pops the intent queued by the row click, so each loop pass sees only its own.
            Intent i = shadowOf(app).getNextStartedActivity();
            LetterCatechismVision r = Robolectric.buildActivity(LetterCatechismVision.class, i).setup().get();
            assertEquals(items[1], text(r, R.id.tvTituloOracao));
            // Row index 1 yields the "2: " entry, so the body numbers positions from 1.
            assertTrue(text(r, R.id.tvOracao).startsWith(raw[k] + "2: "));
            SearchView s = (SearchView) shadowOf(h).getOptionsMenu().findItem(R.id.action_search).getActionView();
            assertEquals(app.getString(R.string.search_hint), s.getQueryHint().toString());
            // Being inside an ActionMenuView means the search item sits in the action bar rather
            // than in the overflow menu.
            assertTrue(s.getParent() instanceof android.widget.ActionMenuView);
        }
    }

    void saveVideos(String json) {
        // commit() writes synchronously, so a screen opened right after reads the new list.
        app.getSharedPreferences("VIDEOS_APP", 0).edit().putString("listmsg", json).commit();
    }

    @Test
    public void savedVideosShowSavedListOrOneItem() {
        // With nothing saved, frame 16 shows a single row "0".
        assertArrayEquals(new String[]{"0"}, shown(open(MenuHymnalView.class, 16)));
        saveVideos("[{\"number\":5},{\"number\":7}]");
        // Each saved object's number becomes one row, in array order.
        assertArrayEquals(new String[]{"5", "7"}, shown(open(MenuHymnalView.class, 16)));
    }

    @Test
    public void savedVideosMalformedOrTrailingJsonIsAnError() {
        // An unclosed array, and a complete array followed by extra data, must both be rejected.
        for (String json : new String[]{"[{\"number\":5}", "[{\"number\":5}] []"}) {
            saveVideos(json);
            // The failure may arrive wrapped, so the loop walks getCause until it reaches a
            // JsonSyntaxException. If the chain ends first, null reaches the next getCause call
            // and throws NullPointerException, which fails the test.
            RuntimeException e = assertThrows(RuntimeException.class, () -> open(MenuHymnalView.class, 16));
            while (!(e instanceof com.google.gson.JsonSyntaxException)) e = (RuntimeException) e.getCause();
        }
    }

    @Test
    public void contactChecksFieldsThenSendsMail() {
        // The token saved here must come back in the mail body after "Certificado : ".
        app.getSharedPreferences("Preferences", 0).edit().putString("token", "T1").commit();
        MenuHymnalView h = open(MenuHymnalView.class, 17);
        EditText name = h.findViewById(R.id.contact_name), msg = h.findViewById(R.id.contact_text);
        // Focus starts in the message field, so the test can see the check move focus to the name
        // field.
        msg.requestFocus();
        h.findViewById(R.id.contact_send).performClick();
        // With both fields empty, only the name error shows, so the name is checked first.
        assertEquals("Campo SEU NOME está vázio", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isFocused());
        name.setText("Ana");
        h.findViewById(R.id.contact_send).performClick();
        assertEquals("Campo TEXTO está vázio", ShadowToast.getTextOfLatestToast());
        assertTrue(msg.isFocused());
        // No intent may start while a field is empty.
        assertNull(shadowOf(app).getNextStartedActivity());
        msg.setText("Hola");
        h.findViewById(R.id.contact_send).performClick();
        Intent i = shadowOf(app).getNextStartedActivity();
        String subject = "Contacto Catecismo\t\tSugerencia";
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals(subject, i.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"contact@mail.example"}, i.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The body holds, in order, the name line, a greeting with the name, the message, the
        // token and the subject.
        assertEquals("Nombre: Ana\n\nHola, soy Ana.\n\nHola\n\nCertificado : T1\n\nAsunto: " + subject, i.getStringExtra(Intent.EXTRA_TEXT));
        // Only the last logged event is checked: it must be SELECT_CONTENT with ITEM_ID "Contacto
        // Catecismo".
        FirebaseAnalytics.Logger log = FirebaseAnalytics.getInstance(app).a;
        int last = log.events.size() - 1;
        assertEquals(FirebaseAnalytics.Event.SELECT_CONTENT, log.events.get(last));
        assertEquals("Contacto Catecismo", log.params.get(last).getString(FirebaseAnalytics.Param.ITEM_ID));
    }

    @Test
    public void dailyVerseAndDateLine() {
        PaoDiarioVision p = open(PaoDiarioVision.class, 0);
        // The expected strings use today's date, so a run that crosses midnight may compare
        // against a different day.
        LocalDate d = LocalDate.now();
        String month = app.getResources().getStringArray(R.array.months)[d.getMonthValue() - 1];
        // getValue() runs from Monday 1 to Sunday 7, and % 7 maps Sunday to 0, so the weekdays
        // array is read as starting on Sunday. Months shift from 1-based to 0-based.
        String day = app.getResources().getStringArray(R.array.weekdays)[d.getDayOfWeek().getValue() % 7];
        assertEquals("Versiculo del " + d.getDayOfMonth() + " de " + month + ".", text(p, R.id.tvVerse));
        assertEquals(day + ", " + d.getDayOfMonth() + " de " + month + " de " + d.getYear(), text(p, R.id.tvDaily));
    }

    @Test
    public void bannerShowsOnlyWhenAdsAreOn() {
        for (boolean ads : new boolean[]{false, true}) {
            // Each pass saves the flag before opening the three screens, which read it while
            // starting.
            app.getSharedPreferences("Preferences", 0).edit().putBoolean("banner_admob", ads).commit();
            for (Activity a : Arrays.asList(open(LetterCatechismVision.class, 0), open(MenuHymnalView.class, 3), open(PaoDiarioVision.class, 0))) {
                ViewGroup c = a.findViewById(R.id.ad_container);
                // With ads off, ad_container has no children; with ads on, it has exactly one, a
                // TextView reading "ad".
                assertEquals(ads ? 1 : 0, c.getChildCount());
                if (ads) assertEquals("ad", ((TextView) c.getChildAt(0)).getText().toString());
            }
        }
    }
}
