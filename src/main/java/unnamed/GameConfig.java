/*
 * Holds mutable static ad settings that are shared across the whole process, so a change lasts
 * until something sets the field back.
 */
package unnamed;

/** The game's settings. */
public final class GameConfig {
    public static boolean adsEnabled = true;
    public static String bannerAdUnitId = "banner-ad-unit";
    public static String interstitialAdUnitId = "interstitial-ad-unit";
}
