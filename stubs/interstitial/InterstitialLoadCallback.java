// Stand-in for the Mobile Ads SDK's interstitial load callback.
package interstitial;

import adcore.AdLoadError;

public abstract class InterstitialLoadCallback {
    public void onAdFailedToLoad(AdLoadError loadAdError) {
    }

    public void onAdLoaded(Interstitial ad) {
    }
}
