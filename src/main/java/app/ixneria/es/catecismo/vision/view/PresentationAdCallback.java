/*
 * Reports how the main menu's full-screen ad ended, on behalf of the owning
 * PresentationCatecismoVision. Each outcome is logged under the tag TAG. Only dismissal and
 * failure touch the owner, by clearing its interstitialAd field.
 */
package app.ixneria.es.catecismo.vision.view;

import android.util.Log;

import adcore.FullScreenCallback;

/**
 * Clears the main menu's interstitial after dismissal or failure. Dismissal opens the selected
 * section.
 */
public final class PresentationAdCallback extends FullScreenCallback {
    public final PresentationCatecismoVision owner;

    public PresentationAdCallback(final PresentationCatecismoVision owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
        owner.openSelectedSection();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        // A failed show opens no section, so the user stays on the menu.
        owner.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
