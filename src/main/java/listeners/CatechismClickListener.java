/*
 * Handles a click on one menu frame of PresentationCatecismoVision by first storing the frame in
 * the static selectedIndex. With ads enabled, frame 7 and frames up to 2 show the interstitial if
 * one is loaded and otherwise open the section directly, while other frames start MenuHymnalView
 * with the frame as an extra. With ads disabled every frame opens the section.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import app.ixneria.es.catecismo.vision.view.MenuHymnalView;
import app.ixneria.es.catecismo.vision.view.PresentationCatecismoVision;

public final class CatechismClickListener implements View.OnClickListener {

    public final PresentationCatecismoVision activity;
    public final int frame;

    public CatechismClickListener(PresentationCatecismoVision activity, int frame) {
        this.activity = activity;
        this.frame = frame;
    }

    @Override
    public final void onClick(View view) {
        PresentationCatecismoVision.selectedIndex = frame; // Update selectedIndex first
        if (activity.adsEnabled) {
            if(frame==7) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                else {
                    activity.openSelectedSection();
                    activity.consentManager.consentInformation.canRequestAds();
                }
            }
            else if (frame>2) {
                Intent intent = new Intent( activity, MenuHymnalView.class);
                intent.putExtra("frame", frame);
                activity.startActivity(intent);
            }
            else {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.openSelectedSection();
                    activity.consentManager.consentInformation.canRequestAds();
                }
            }
        }
        else {
            activity.openSelectedSection();
        }
    }

}
