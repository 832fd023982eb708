// Stand-in for the Mobile Ads SDK's interstitial ad: loads a blank ad at once; showing it reports
// shown, then dismissed.
package interstitial;

import android.app.Activity;
import android.content.Context;

import adcore.AdRequestConfig;
import adcore.FullScreenCallback;

public class Interstitial {
    public final String adUnitId;
    public FullScreenCallback callback;

    public Interstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequestConfig request,
                            InterstitialLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new Interstitial(adUnitId));
    }

    public void setFullScreenContentCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
