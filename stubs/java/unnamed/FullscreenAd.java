// Stand-in for the ad service's interstitial. No network: a load marks it ready, and show() of a
// ready ad opens and then closes it through its listener.
package unnamed;

import android.content.Context;
import android.util.Log;

public class FullscreenAd {

    private static final String TAG = "FullscreenAd";
    private String adUnitId;
    private AdEventListener listener;
    private boolean ready;

    public FullscreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestSpec request) {
        Log.d(TAG, "loaded " + adUnitId);
        ready = true;
    }

    public void show() {
        if (!ready) {
            Log.d(TAG, "not ready");
            return;
        }
        ready = false;
        Log.d(TAG, "shown " + adUnitId);
        listener.onAdOpened();
        Log.d(TAG, "closed " + adUnitId);
        listener.onAdClosed();
    }
}
