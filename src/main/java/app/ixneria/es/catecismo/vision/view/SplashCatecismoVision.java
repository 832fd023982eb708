/*
 * Splash screen that shows activity_splash_catechism and starts a 3000 ms SplashTimer, first
 * cancelling any timer this instance already holds.
 */
package app.ixneria.es.catecismo.vision.view;

import listeners.SplashTimer;

import android.os.Bundle;

import app.ixneria.es.catecismo.R;

import compat.CompatActivity;

public class SplashCatecismoVision extends CompatActivity {

    public SplashTimer splashTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash_catechism);

        if (splashTimer != null) {
            splashTimer.cancel();
        }

        splashTimer = new SplashTimer(this, 3000L);
        splashTimer.start();
    }
}
