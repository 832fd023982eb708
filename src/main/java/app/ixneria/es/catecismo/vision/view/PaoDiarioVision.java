/*
 * Daily verse screen that shows AnalyticsApplication.verseText and today's date, built from
 * localized weekday and month names, with an optional banner ad. When the "banner_admob"
 * preference is true, onCreate gathers consent and calls loadAd if ads may be requested.
 */
package app.ixneria.es.catecismo.vision.view;

import callbacks.ConsentDispatcher;

import ads.BannerLoader;
import ads.ConsentManager;

import listeners.PaoDiarioAction;
import listeners.QuietAction;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ixneria.es.catecismo.AnalyticsApplication;
import app.ixneria.es.catecismo.R;

import com.google.android.gms.ads.MobileAds;

import compat.CompatActivity;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

public class PaoDiarioVision extends CompatActivity {

    public ConsentManager consentManager;
    public static final int DEFAULT_STATE = 0;
    public final AtomicBoolean adRequested = new AtomicBoolean(false);
    public FrameLayout adContainer;
    public final AtomicBoolean adLoading = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_daily_verse);
        ((TextView) this.findViewById(R.id.tvVerse)).setText(AnalyticsApplication.verseText);
        TextView dateLine = this.findViewById(R.id.tvDaily);
        String[] datesW = this.getResources().getStringArray(R.array.weekdays);
        String[] datesM = this.getResources().getStringArray(R.array.months);
        // The Calendar fields index straight into the string arrays. MONTH runs from 0 to 11, and
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the minus one. On a Wednesday in March,
        // datesW[3] and datesM[2] are used, so weekdays needs seven entries and months needs
        // twelve.
        int datem = Calendar.getInstance().get(Calendar.MONTH);
        int dated = Calendar.getInstance().get(Calendar.DATE);
        int datew = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int datey = Calendar.getInstance().get(Calendar.YEAR);

        String formatData = this.getResources().getString(R.string.daily_date_format);

        Log.e("Dates", datesW[datew - 1] + dated + datesM[datem] + datey);
        // The format string receives weekday, day, month and year in that order, all as strings.
        dateLine.setText(String.format(formatData,  datesW[datew - 1], String.valueOf(dated),
                datesM[datem], String.valueOf(datey)));

        adContainer = findViewById(R.id.ad_container);
        SharedPreferences adsPreferences = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        boolean adsEnabled = adsPreferences.getBoolean("banner_admob", false);

        if(adsEnabled) {
            Log.e("TAG", "Google Mobile Ads SDK Version: " + MobileAds.a());
            MobileAds.b(this, new QuietAction());

            consentManager = ConsentManager.getInstance(this.getApplicationContext());

            consentManager.gatherConsent(this, new ConsentDispatcher(this, 4));

            if (consentManager.consentInformation.canRequestAds()) {
                loadAd();
            }
        }
    }

    /**
     * adLoading guards the whole call, so only the first call passes PaoDiarioAction to
     * MobileAds.b and later calls return at once.
     */
    public final void loadAd() {

        if (adLoading.getAndSet(true)) {
            return;
        }

        MobileAds.b
                (this,  new PaoDiarioAction(this));

        // The banner loads here only when adRequested is already true at the moment of the call.
        if (adRequested.get()) {

            BannerLoader.load(this,
                            this.getString(R.string.banner_ad_unit_id), adContainer);
        }
    }
}
