package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import adcore.AdRequestConfig;
import adcore.BannerView;

/**
 * Puts a banner for the given ad unit into the container and loads it.
 */
public final class BannerLoader {

    public static void load(Activity activity, String adUnitId, FrameLayout container) {
        BannerView banner = new BannerView(activity);
        banner.setAdUnitId(adUnitId);
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd(new AdRequestConfig(new AdRequestConfig.Builder()));
    }
}
