/*
 * Reader screen that shows one text file from the raw resources, chosen by the "frame" and
 * "number" intent extras, under a title from the "oracao" extra. onButton lets the user grow or
 * shrink the text and switch between a light and a dark palette, tracked by nightMode. When the
 * "banner_admob" preference is true, onCreate gathers consent through ConsentManager and calls
 * loadAd if ads may already be requested. loadAd then places a banner in adContainer.
 */
package app.ixneria.es.catecismo.vision.view;

import handlers.ConsentHandler;

import ads.BannerLoader;
import ads.ConsentManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ixneria.es.catecismo.R;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import compat.CompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicBoolean;

import listeners.IgnoredAction;

import startup.InitListener;

public class LetterCatechismVision extends CompatActivity {

    /**
     * 0 means the light palette and 1 the dark one; onButton flips the value on each theme tap.
     */
    public int nightMode;
    public static final int DEFAULT_STATE = 0;
    /**
     * Checked once in loadAd. When it is already true, the banner is loaded right away as well as
     * from the init listener.
     */
    public final AtomicBoolean shouldShowAd = new AtomicBoolean(false);
    /**
     * Set by the first loadAd call, so later calls return at once and at most one loadAd run
     * requests the banner.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);
    public FrameLayout adContainer;
    public ConsentManager consentManager;

    public LetterCatechismVision() {
        nightMode = DEFAULT_STATE;
    }

    /**
     * Click handler shared by three buttons, told apart by view id; any other id does nothing.
     * Sizes are in pixels, which is the unit getTextSize returns.
     */
    public void onButton(View v) {
        int i = v.getId();
        float size;

        if (i != R.id.btnAumentarFonte) { // botao aumenta fonte
            if (i != R.id.btnDiminuirFonte) { // botão diminui fonte
                if (i == R.id.btnMudarTema) { // botão muda tema
                    // Both branches set the background, the icon and the text color together, so
                    // all three views match nightMode.
                    if (nightMode == 1) { // Tema Escuro
                        findViewById(R.id.cnTelaPrincipal).setBackgroundColor(this.getResources()
                                .getColor(R.color.reader_day_background));
                        ((ImageButton) findViewById(R.id.btnMudarTema)).setImageDrawable
                                (this.getResources().getDrawable(R.drawable.icon_moon));
                        ((TextView) this.findViewById(R.id.tvOracao)).setTextColor(this
                                .getResources().getColor(R.color.reader_day_text));
                        nightMode = 0;
                    } else { // Tema claro
                        this.findViewById(R.id.cnTelaPrincipal).setBackgroundColor(this
                                .getResources().getColor(R.color.reader_night_background));
                        ((ImageButton) this.findViewById(R.id.btnMudarTema)).setImageDrawable
                                (this.getResources().getDrawable(R.drawable.icon_sun));
                        ((TextView) this.findViewById(R.id.tvOracao)).setTextColor(this
                                .getResources().getColor(R.color.reader_night_text));
                        nightMode = 1;
                    }
                }
            } else { // botão diminui fonte
                // Shrinks by 5%, e.g. 40 px becomes 38 px. The size is set in pixels, matching what
                // getTextSize returns.
                size = ((TextView) this.findViewById(R.id.tvOracao))
                                .getTextSize() * 0.95f;
                // Only a result of 10 px or less is skipped, so shrinking stops before the text
                // reaches 10 px. For example, 10.4 px gives 9.88 px and the size is left
                // unchanged.
                if (size < 80F && size > 10F) {
                    ((TextView) this.findViewById(R.id.tvOracao)).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                } else if (size >= 80f) {
                    ((TextView) this.findViewById(R.id.tvOracao)).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }
        } else { // botao aumenta fonte
            // Grows by 10%, e.g. 40 px becomes 44 px.
            size = ((TextView) this.findViewById(R.id.tvOracao)).getTextSize() * 1.1f;

            // Only a result of 80 px or more is skipped. For example, 76 px would become 83.6 px,
            // so the size stays at 76 px.
            if (size < 80F && size > 10f) {

                ((TextView) this.findViewById(R.id.tvOracao)).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

            } else if (size <= 10F) {

                ((TextView) this.findViewById(R.id.tvOracao)).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }

    @Override
    @SuppressLint({ "LongLogTag" })
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_reader);
        FirebaseAnalytics.getInstance(this);
        ((TextView) findViewById(R.id.tvTituloOracao)).setText(this.getIntent()
                .getStringExtra("oracao"));
        TextView textView = this.findViewById(R.id.tvOracao);
        // frame picks the file family. A value below 3 names "ind" plus frame, values 3 to 6 name
        // a prefix plus the "number" extra, and anything else leaves id 0. getIdentifier also
        // returns 0 when no resource has the built name. For example, frame 4 with number "12"
        // looks up raw/vep12.
        int rawId = this.getIntent().getIntExtra("frame", 0);

        if (rawId < 3) {
            rawId = this.getResources().getIdentifier("ind" + this.getIntent().getIntExtra("frame", 0),
                    "raw", this
                    .getPackageName());
        } else if (rawId == 3) {
            rawId = this.getResources().getIdentifier("cap" + this.getIntent().getStringExtra("number"), "raw",
                    this.getPackageName());
        } else if (rawId == 4) {
            rawId = this.getResources().getIdentifier("vep" + this.getIntent().getStringExtra("number"), "raw",
                    this.getPackageName());
        } else if (rawId == 5) {
            rawId = this.getResources().getIdentifier("life" + this.getIntent().getStringExtra("number"), "raw", this
                    .getPackageName());
        } else if (rawId == 6) {
            rawId = this.getResources().getIdentifier("prayer" + this.getIntent().getStringExtra("number"), "raw", this
                    .getPackageName());
        } else {
            rawId = 0;
        }

        Log.e("prayer", "prayer" + this.getIntent().getStringExtra("number"));

        // Built by string concatenation, one line plus a newline at a time. When no resource can
        // be read it stays empty, and the view is cleared.
        String text = "";

        // Any read failure, including id 0, is logged. The view then shows whatever lines were
        // read before it.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(this.getResources()
                    .openRawResource(rawId)))) {

            String line;
            int lineCount = 0;

            while (true) {
                line = reader.readLine();
                if (line == null) {
                    break;
                }
                text += (line + "\n");
                lineCount += 1;
                // Show the first lines early while the rest is still being read
                if (lineCount == 10) {
                    textView.setText(text);
                }
            }
        } catch (Exception e) {
            Log.e("prayer", "text not read", e);
        }

        // This final set is needed for files shorter than ten lines and for every line after the
        // tenth.
        textView.setText(text);

        adContainer = findViewById(R.id.ad_container);
        SharedPreferences adsPreferences = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Ads stay off unless "banner_admob" was stored as true; a missing key reads as false.
        boolean adsEnabled = adsPreferences.getBoolean("banner_admob", false);

        if (adsEnabled) {

            Log.e("TAG", "Google Mobile Ads SDK Version: " + MobileAds.a());
            MobileAds.b(this, new IgnoredAction());

            consentManager = ConsentManager.getInstance(this.getApplicationContext());
            consentManager.gatherConsent(this, new ConsentHandler(this, 2));
            // When canRequestAds is false at this point, onCreate does not call loadAd.
            if (consentManager.consentInformation.canRequestAds()) {
                loadAd();
            }
        }
    }

    public final void loadAd() {

        // getAndSet checks and marks the flag in one step, so two calls can never both pass.
        if (adRequested.getAndSet(true)) {
            return;
        }

        // The listener loads the banner into adContainer when onInitialized is called. adContainer
        // is set in onCreate, so onCreate must run before this listener fires.
        MobileAds.b(this, new InitListener() {
            @Override
            public final void onInitialized() {
                BannerLoader.load
                        (LetterCatechismVision.this, LetterCatechismVision.this.getString(R.string.banner_ad_unit_id),
                                adContainer);
            }
        });

        if (shouldShowAd.get()) {
            BannerLoader.load
                    (LetterCatechismVision.this, LetterCatechismVision.this.getString(R.string.banner_ad_unit_id),
                            adContainer);
        }
    }

}
