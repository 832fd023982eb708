/*
 * Launch gate that checks the stored "privacy" flag. If privacy was accepted, it starts a 3-second
 * SplashCountdownTimer that is given this activity. Otherwise it opens PrivacyVision and finishes,
 * so pressing back from the privacy screen does not come back here.
 */
package app.ixneria.es.catecismo;

import callbacks.SplashCountdownTimer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import compat.CompatActivity;

@SuppressLint("SetTextI18n")
public class SplashBeginVision extends CompatActivity {
    public SplashCountdownTimer splashTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        SharedPreferences preferencias = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Defaults to false, so on a first launch, before any choice is stored, the privacy screen
        // is shown.
        boolean privacyAccepted = preferencias.getBoolean("privacy", false);
        if (privacyAccepted) {

            // Cancel the timer if it exists.
            if (splashTimer != null) {
                splashTimer.cancel();
            }

            // Start the timer for 3 seconds.
            splashTimer = new SplashCountdownTimer(SplashBeginVision.this, 3000L);
            splashTimer.start();


        } else {
            Intent intent = new Intent(SplashBeginVision.this, PrivacyVision.class);
            startActivity(intent);
            finish();
        }
    }

}
