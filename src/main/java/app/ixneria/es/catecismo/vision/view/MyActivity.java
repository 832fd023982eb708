/*
 * Start screen that shows an interstitial ad before moving on to SplashCatecismoVision. onCreate
 * sets up consent and wires a skip button. The button shows a loaded ad, or goes straight to the
 * splash screen when none is loaded; FullScreenAdCallback handles the ad's dismissal. loadAd keeps
 * one interstitial request at a time and stores the result in interstitialAd. The options menu
 * opens a privacy popup, and onPause and onResume stop the countdown and rebuild it from
 * remainingMillis.
 */
package app.ixneria.es.catecismo.vision.view;

import handlers.ConsentHandler;

import ads.ConsentManager;

import interstitial.Interstitial;
import interstitial.InterstitialLoadCallback;

import listeners.ActivityAction;
import listeners.PopupMenuItemListener;
import listeners.StartCountdownTimer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.ixneria.es.catecismo.R;

import com.google.android.gms.ads.MobileAds;

import compat.CompatActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import adcore.AdLoadError;
import adcore.AdRequestConfig;

@SuppressLint("SetTextI18n")
public class MyActivity extends CompatActivity {

    /**
     * Non-null only from a successful load until the ad is dismissed or fails to show, when
     * FullScreenAdCallback clears it.
     */
    public Interstitial interstitialAd;
    public ConsentManager consentManager;
    public final AtomicBoolean adRequested = new AtomicBoolean(false);
    public static final int DEFAULT_STATE = 0;
    /**
     * True while a request is in flight; both load callbacks reset it.
     */
    public boolean adLoading;
    public StartCountdownTimer countDownTimer;
    /**
     * Once true, onPause and onResume leave the countdown alone.
     */
    public boolean timerFinished;
    /**
     * Set when onPause cancels the countdown. onResume rebuilds the timer only while this is true.
     */
    public boolean paused;
    /**
     * Starting duration for the timer that onResume builds, so a resumed countdown continues from
     * this value rather than from the beginning.
     */
    public long remainingMillis;
    public ImageButton skipButton;


    /**
     * finish removes this screen, so going back from the splash does not return here.
     */
    public final void goToSplash() {
        Intent i = new Intent(this, SplashCatecismoVision.class);
        this.startActivity(i);
        this.finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.a());
        MobileAds.b(this, new EmptyAdCallback());
        consentManager = ConsentManager.getInstance(this.getApplicationContext());

        consentManager.gatherConsent(this, new ConsentHandler(this, 3));

        // && evaluates getAndSet only when ads may be requested, so a first pass without consent
        // leaves adRequested false. Once it is set, this branch cannot run again for this
        // instance.
        if (consentManager.consentInformation.canRequestAds() && !adRequested.getAndSet(true)) {

           MobileAds.b(this,  new ActivityAction(this, 0));

        }

        skipButton = findViewById(R.id.btnSkip);
        // The button starts invisible, and an invisible view takes no clicks, so the listener
        // below runs only after the button is made visible.
        skipButton.setVisibility(View.INVISIBLE);
        skipButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // A loaded ad is shown, and the move to the splash screen waits for its
                        // dismissal. Without an ad the user goes on at once and a new load starts.
                        if (interstitialAd != null) {

                            interstitialAd.show(MyActivity.this);

                        } else {

                            goToSplash();

                            if (consentManager.consentInformation.canRequestAds()) {
                                loadAd();
                            }
                        }
                    }
                });
    }

    public final void loadAd() {
        // Returns when a request is pending or an ad is already held, so at most one interstitial
        // is loading or waiting.
        if (adLoading || interstitialAd != null) {
            return;
        }

        adLoading = true;

        AdRequestConfig.Builder adManagerBuilder = new AdRequestConfig.Builder();

        AdRequestConfig adRequest = new AdRequestConfig(adManagerBuilder);

        Interstitial.load(
                this,
                this.getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(AdLoadError loadAdError) {

                        Log.i("MyActivity", loadAdError.message);
                        interstitialAd = null;
                        adLoading = false;
                    }

                    @Override
                    public final void onAdLoaded(Interstitial ad) {

                        interstitialAd = ad;
                        adLoading = false;
                        Log.i("MyActivity", "onAdLoaded");
                        // FullScreenAdCallback clears interstitialAd once the ad closes or fails
                        // to show, which lets the guard in loadAd pass again.
                        ad.setFullScreenContentCallback(new FullScreenAdCallback(MyActivity.this));
                    }
                });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_start, menu);
        MenuItem privacyItem = menu.findItem(R.id.privacy_settings);
        // consentManager is assigned in onCreate, which runs before the menu is built. The privacy
        // item is shown only when the consent manager reports that privacy options are required.
        privacyItem.setVisible(consentManager.isPrivacyOptionsRequired());

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Every menu item opens the same privacy popup, anchored to the view whose id matches the
        // item's id.
        View anchor = this.findViewById(item.getItemId());
        PopupMenu popup = new PopupMenu(this, anchor);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_privacy_popup, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenuItemListener(this));

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // There is nothing to stop once the countdown has finished or is already paused.
        if (timerFinished || paused) {
            return;
        }

        countDownTimer.cancel();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (timerFinished || !paused) {
            return;
        }

        paused = false;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        TextView secondsView = findViewById(R.id.seconds_remaining);
        // A fresh timer replaces the cancelled one and counts down from remainingMillis.
        countDownTimer = new StartCountdownTimer(this, remainingMillis, secondsView);
        countDownTimer.start();
    }
}
