// Stand-in for the ad service's listener of an interstitial's events.
package unnamed;

public interface AdEventListener {
    void onAdOpened();

    void onAdClosed();
}
