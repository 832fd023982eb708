// Stand-in for the Mobile Ads SDK's banner view: a plain "ad" placeholder, no network.
package adcore;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class BannerView extends TextView {
    public String adUnitId;
    public boolean loaded;

    public BannerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequestConfig request) {
        loaded = true;
        setText("ad");
    }
}
