// Stand-in for the ad service's ad request. No network: a request carries nothing.
package unnamed;

public final class AdRequestSpec {

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequestSpec build() {
            return new AdRequestSpec();
        }
    }
}
