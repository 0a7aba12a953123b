// Stand-in for the ad service's banner sizes.
package unnamed;

public enum BannerSize {
    STANDARD
}
