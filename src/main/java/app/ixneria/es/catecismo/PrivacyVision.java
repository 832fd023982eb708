/*
 * Privacy notice screen. onCreate reads the raw "privacy" resource, shows it as HTML and prepares
 * a decline dialog. The buttons store acceptance in the "privacy" preference, which
 * SplashBeginVision checks at launch. Accepting moves on to another screen. Declining shows the
 * dialog, whose buttons either dismiss it or close this activity. A third button hides the text
 * and shows the logo layout.
 */
package app.ixneria.es.catecismo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ixneria.es.catecismo.vision.view.PresentationCatecismoVision;
import app.ixneria.es.catecismo.vision.view.SplashCatecismoVision;

import compat.CompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PrivacyVision extends CompatActivity {
    public static final int DEFAULT_FRAME = 0;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Replaced by buildDialog on each call, and each time it gets a newly inflated content view.
     */
    public androidx.appcompat.app.b_2.a_2 dialogBuilder;
    /**
     * Assigned only when the decline button is pressed; the dialog's dismiss button reads it at
     * click time.
     */
    public androidx.appcompat.app.b_2 dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy);

        TextView textViewAdvice = findViewById(R.id.advice_text_privacy);

        String cadena = "";

        int rawId = getResources().getIdentifier("privacy", "raw", getPackageName());
        // Any read error is swallowed, so cadena keeps the lines read so far, or stays empty.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(getResources().openRawResource(rawId)))) {
            String linea;
            int i = 0;
            while ((linea = br.readLine()) != null) {
                cadena = cadena + linea + "\n";
                ++i;
                // The HTML text set at the end replaces this partial plain text.
                if (i == 10) {
                    textViewAdvice.setText(cadena);
                }
            }
        } catch (Exception e) {
        }

        // Rendering as HTML collapses the added newlines, so line breaks come from the markup in
        // the resource.
        textViewAdvice.setText(Html.fromHtml(cadena));


        buildDialog();

    }

    /**
     * Accepting goes to the splash screen only if "inicio" is true, otherwise to the presentation
     * screen. finish() keeps this screen off the back stack. Declining shows a dialog built from a
     * freshly inflated view.
     */
    public void onckPrivacy(View v) {
        SharedPreferences preferencias = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Accept button. It stores true, and the decline button below stores false under the same
        // key.
        if (v.getId() == R.id.buttonAE2050) {

            preferencesEditor = preferencias.edit();
            preferencesEditor.putBoolean("privacy", true).apply();
            preferencesEditor.commit();
            Intent intent;
            // SplashBeginVision starts this screen without the "inicio" extra, so in that flow
            // accepting leads to the presentation screen.
            boolean splash = getIntent().getBooleanExtra("inicio", false);
            if (splash) {
                intent = new Intent(PrivacyVision.this, SplashCatecismoVision.class);
            } else {
                intent = new Intent(PrivacyVision.this, PresentationCatecismoVision.class);
            }
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.buttonCP2060) {
            preferencesEditor = preferencias.edit();
            preferencesEditor.putBoolean("privacy", false).apply();
            preferencesEditor.commit();

            buildDialog();
            // The dialog is built from the view set by the buildDialog call just above, and the
            // field is set before show so the dismiss handler can reach it.
            dialog = dialogBuilder.a();
            dialog.show();
        } else if (v.getId() == R.id.buttonCPlendaAbout2080) {
            // Hides the notice text and info block and shows the logo layout instead.
            findViewById(R.id.scrollViewPrivacy).setVisibility(View.GONE);
            findViewById(R.id.infoLayout).setVisibility(View.GONE);
            findViewById(R.id.layout_splash_logo).setVisibility(View.VISIBLE);

        }
    }


    public final void buildDialog() {


        // Inflated with no parent, because the view is handed to the dialog builder rather than
        // added to this layout.
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog, null, false);
        dialogBuilder = new androidx.appcompat.app.b_2.a_2(this);


        (v.findViewById(R.id.buttonDAlendaAbout5010)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        (v.findViewById(R.id.buttonDPlendaAbout5070)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();


                PrivacyVision.this.finish();
            }
        });


        // Sets the builder's internal view field to v, so dialogs built from it show this view.
        dialogBuilder.a.i = v;
    }


}
