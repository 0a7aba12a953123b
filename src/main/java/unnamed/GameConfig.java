package unnamed;

/** The game's settings. */
public final class GameConfig {
    public static boolean adsEnabled = true;
    public static String bannerAdUnitId = "hillracing-banner";
    public static String interstitialAdUnitId = "hillracing-interstitial";
}
