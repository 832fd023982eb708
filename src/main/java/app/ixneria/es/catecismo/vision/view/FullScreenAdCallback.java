/*
 * Reacts to an interstitial's full-screen events on behalf of MyActivity. Dismissal and failure
 * both clear owner.interstitialAd, so a spent ad is not shown again. Only dismissal moves on to
 * the splash screen; a failure leaves the user on MyActivity.
 */
package app.ixneria.es.catecismo.vision.view;

import android.util.Log;

import adcore.FullScreenCallback;

public final class FullScreenAdCallback extends FullScreenCallback {
    public final MyActivity owner;

    public FullScreenAdCallback(final MyActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
        owner.goToSplash();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        owner.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
