/*
 * Host screen for either a list or a contact page, chosen by the "frame" extra, with an optional
 * banner ad beneath. onCreate places ContactFragment (frame 17) or ContentListFragment into
 * rt_container, and the list gets the "letter" extra and frame in its arguments. When the
 * "banner_admob" preference is true, onCreate gathers consent and calls loadAd if ads may be
 * requested.
 */
package app.ixneria.es.catecismo.vision.view;

import handlers.HymnalConsentHandler;

import ads.BannerLoader;
import ads.ConsentManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.F_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.k_2;

import app.ixneria.es.catecismo.R;

import app.ui.ContactFragment;
import app.ui.ContentListFragment;

import com.google.android.gms.ads.MobileAds;

import compat.CompatActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import listeners.MenuHymnalAction;
import listeners.SilentAction;

public class MenuHymnalView extends CompatActivity {

    public final AtomicBoolean shouldShowAd = new AtomicBoolean(false);
    public final AtomicBoolean adRequested = new AtomicBoolean(false);
    public static final int DEFAULT_STATE = 0;
    public FrameLayout adContainer;
    public int frame;
    public ConsentManager consentManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_list_host);
        // A missing extra gives 0, which leads to the list branch.
        this.frame = this.getIntent().getIntExtra("frame", 0);
        final String letter = this.getIntent().getStringExtra("letter");
        F_2 fragmentManager = this.getSupportFragments();
        final a_2 fragmentTransaction = new a_2(fragmentManager);

        if (this.frame == 17) {

            k_2 contactFragment = new ContactFragment();
            fragmentTransaction.e(R.id.rt_container, contactFragment, null, 2);

        } else {

            ContentListFragment contentListFragment = new ContentListFragment();
            Bundle bundle = new Bundle();
            // letter is null when the extra is absent and is passed on unchanged.
            bundle.putString("SCAN_LETTER", letter);
            bundle.putInt("SCAN_CONTENT", this.frame);
            contentListFragment.S(bundle);
            fragmentTransaction.e(R.id.rt_container, contentListFragment, null, 2);
        }

        fragmentTransaction.d(false);

        adContainer = findViewById(R.id.ad_container);
        SharedPreferences adsPreferences = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        boolean adsEnabled = adsPreferences.getBoolean("banner_admob", false);

        if (adsEnabled) {
            Log.e("TAG", "Google Mobile Ads SDK Version: " + MobileAds.a());
            MobileAds.b(this, new SilentAction());
            consentManager = ConsentManager.getInstance(this.getApplicationContext());

            consentManager.gatherConsent(this, new HymnalConsentHandler(this));

            if (consentManager.consentInformation.canRequestAds()) {
                loadAd();
            }
        }
    }

    public final void loadAd() {
        // Every call after the first returns at once, so MenuHymnalAction is passed to MobileAds.b
        // only once per screen.
        if (adRequested.getAndSet(true)) {
            return;
        }

        MobileAds.b
                (this, new MenuHymnalAction(this));

        // The banner loads here only when shouldShowAd is already true at the moment of the call.
        if (shouldShowAd.get()) {
            BannerLoader.load(this, getString(R.string.banner_ad_unit_id), adContainer);
        }
    }

}
