/*
 * Main menu: a grid of cards whose clicks lead, through selectedIndex and openSelectedSection, to
 * the reader, list or daily verse screens, plus a privacy link. The back key never leaves the
 * screen directly; it shows an exit dialog built from dialog_exit. When the "banner_admob"
 * preference is true, onCreate gathers consent and, if ads may be requested, passes ActivityAction
 * to MobileAds.b once. loadAd fetches an interstitial into interstitialAd and attaches
 * PresentationAdCallback to it.
 */
package app.ixneria.es.catecismo.vision.view;

import handlers.FetchSuccessHandler;

import ads.ConsentManager;

import imaging.BitmapLoader;

import interstitial.Interstitial;
import interstitial.InterstitialLoadCallback;

import listeners.ActivityAction;
import listeners.CatechismClickListener;
import listeners.NullAction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.ixneria.es.catecismo.PrivacyVision;
import app.ixneria.es.catecismo.R;

import com.google.android.gms.ads.MobileAds;

import compat.CompatActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import adcore.AdLoadError;
import adcore.AdRequestConfig;

public class PresentationCatecismoVision extends CompatActivity  {

    public ConsentManager consentManager;
    public Interstitial interstitialAd;
    public androidx.appcompat.app.b_2.a_2 dialogBuilder;
    public androidx.appcompat.app.b_2 dialog;
    public final AtomicBoolean adRequested = new AtomicBoolean(false);
    public final AtomicBoolean adShown = new AtomicBoolean(false);
    public FrameLayout adContainer;
    /**
     * Static, so the value outlives any single instance; openSelectedSection reads it to pick the
     * next screen.
     */
    public static int selectedIndex;
    /**
     * Read once in onCreate from the "banner_admob" preference; it is false when the key is
     * absent.
     */
    public boolean adsEnabled = false;

    /**
     * Builds dialogBuilder around a freshly inflated view; onBackPressed runs it before each dialog.
     */
    public final void showExitDialog() {

        final LayoutInflater li = (LayoutInflater) this
                .getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View promptsView = li.inflate(R.layout.dialog_exit,
                null, false);
        dialogBuilder = new androidx.appcompat.app.b_2.a_2(
                PresentationCatecismoVision.this);

        // dismiss acts on the dialog field, which onBackPressed assigns before showing this view,
        // so cancel closes the dialog currently on screen.
        promptsView.findViewById(R.id.cancel_dialog).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public final void onClick(final View view) {

                        dialog.dismiss();
                    }
                });

        // Ends the menu screen from inside the dialog.
        promptsView.findViewById(R.id.exit_app).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public final void onClick(final View v) {

                        finish();
                        PresentationCatecismoVision.this.finish();
                    }
                });

        dialogBuilder.a.i = promptsView;
    }

    /**
     * Maps selectedIndex to a screen. 7 opens the daily verse, any other value above 2 opens
     * MenuHymnalView with the index as "frame", and 0 to 2 open the reader with a fixed title. A
     * negative index falls into the last branch and fails on the three-entry array. For example,
     * index 1 passes frame 1, so the reader loads raw "ind1".
     */
    public final void openSelectedSection() {

        Intent intent;

        if(selectedIndex == 7) {

            intent = new Intent(PresentationCatecismoVision.this, PaoDiarioVision.class);

        } else if(selectedIndex > 2) {

            intent = new Intent(PresentationCatecismoVision.this, MenuHymnalView.class);
            intent.putExtra("frame", selectedIndex);

        } else {

            Log.e("Number", String.valueOf(selectedIndex));

            String[] oracao = {"Promulação", "Publicação", "Prologo"};
            intent = new Intent(PresentationCatecismoVision.this, LetterCatechismVision.class);
            intent.putExtra("frame", selectedIndex);
            intent.putExtra("oracao", oracao[selectedIndex]);
        }

        PresentationCatecismoVision.this.startActivity(intent);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {

        // A new dialog is built from a freshly inflated view on every back press. super is not
        // called, so back never closes the screen directly.
        showExitDialog();
        dialog = dialogBuilder.a();
        dialog.show();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_menu);
        ImageView arquiv1View = this.findViewById(R.id.arquiv1);
        ImageView arquiv2View = this.findViewById(R.id.arquiv2);
        ImageView arquiv3View = this.findViewById(R.id.arquiv3);
        ImageView arquiv4View = this.findViewById(R.id.arquiv4);
        ImageView lifeView = this.findViewById(R.id.life1);
        ImageView sacramentsView = this.findViewById(R.id.sacramentos1);
        ImageView vdView = this.findViewById(R.id.vd1);
        Resources resources = this.getResources();
        arquiv1View.setImageBitmap(BitmapLoader.decode(resources, R.drawable.menu_promulgation));
        arquiv2View.setImageBitmap(BitmapLoader.decode(resources, R.drawable.menu_publication));
        arquiv3View.setImageBitmap(BitmapLoader.decode(resources, R.drawable.menu_prologue));
        arquiv4View.setImageBitmap(BitmapLoader.decode(resources, R.drawable.menu_creed));
        lifeView.setImageBitmap(BitmapLoader.decode(resources, R.drawable.menu_life));
        sacramentsView.setImageBitmap(BitmapLoader.decode(resources, R.drawable.menu_sacraments));
        vdView.setImageBitmap(BitmapLoader.decode(resources, R.drawable.menu_prayer));

        GridLayout gridLayout = this.findViewById(R.id.main_grid);

        // Every child of main_grid must be a CardView, or the cast throws. Each card's listener
        // gets the card's position i in the grid.
        for (int i = 0; i < gridLayout.getChildCount(); ++i) {
            CardView cardView = (CardView) gridLayout.getChildAt(i);

            cardView.setOnClickListener(new CatechismClickListener(this, i));
        }

        // The menu finishes after starting PrivacyVision, so going back from the privacy screen
        // does not return here.
        this.findViewById(R.id.tvPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {

                Intent privacyIntent = new Intent(PresentationCatecismoVision.this, PrivacyVision.class);
                PresentationCatecismoVision.this.startActivity(privacyIntent);

                PresentationCatecismoVision.this.finish();
            }
        });

        adContainer = findViewById(R.id.ad_container);

        SharedPreferences adsPreferences = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        adsEnabled = adsPreferences.getBoolean("banner_admob", false);

        // Run here as well, so dialogBuilder is set from the start; onBackPressed builds it again
        // before each dialog.
        showExitDialog();

        if(adsEnabled) {

            Log.e("PresentationCatecismoVision TAG", "Google Mobile Ads SDK Version: " + MobileAds.a());
            MobileAds.b(this, new NullAction());
            consentManager = ConsentManager.getInstance(this.getApplicationContext());

            consentManager.gatherConsent(this, new FetchSuccessHandler(this, 4));

            // getAndSet is reached only when ads may be requested, so adRequested stays false
            // until consent allows it and then blocks any repeat.
            if (consentManager.consentInformation.canRequestAds() && !adRequested.getAndSet(true)) {

                MobileAds.b(this, new ActivityAction(this,1));

                adShown.get();
            }

        }

    }

    /**
     * There is no in-flight guard, so each call starts a new request. After a failure,
     * interstitialAd is cleared and another request starts straight away.
     */
    public final void loadAd() {

        AdRequestConfig.Builder adManagerBuilder = new AdRequestConfig.Builder();

        AdRequestConfig adRequest = new AdRequestConfig(adManagerBuilder);

        Interstitial.load(
                this,
                this.getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(AdLoadError loadAdError) {

                        Log.i("PresentationCatecismoVision TAG", loadAdError.message);
                        interstitialAd = null;
                        PresentationCatecismoVision.this.loadAd();
                    }

                    @Override
                    public final void onAdLoaded(Interstitial ad) {

                        // The loaded ad replaces any earlier one held in interstitialAd.
                        interstitialAd = ad;
                        Log.e("PresentationCatecismoVision TAG", "onAdLoaded");
                        ad.setFullScreenContentCallback(new PresentationAdCallback(PresentationCatecismoVision.this));
                    }
                });
    }


}
