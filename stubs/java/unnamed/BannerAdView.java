// Stand-in for the ad service's banner view. No network: it logs each call and shows no ad.
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class BannerAdView extends View {

    private static final String TAG = "BannerAdView";
    private BannerSize adSize;
    private String adUnitId;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequestSpec request) {
        Log.d(TAG, "loaded " + adSize + " " + adUnitId);
    }

    public void pause() {
        Log.d(TAG, "paused");
    }

    public void resume() {
        Log.d(TAG, "resumed");
    }

    public void destroy() {
        Log.d(TAG, "destroyed");
    }
}
