// Stand-in for the DCloud uni-MP SDK (not served): the SDK's start options.
package io.dcloud.feature.sdk;

public class DCSDKInitConfig {
    boolean enableBackground;
    String customOAID;

    public static class Builder {
        private final DCSDKInitConfig config = new DCSDKInitConfig();

        public Builder setEnableBackground(boolean enable) {
            config.enableBackground = enable;
            return this;
        }

        public Builder setCustomOAID(String oaid) {
            config.customOAID = oaid;
            return this;
        }

        public DCSDKInitConfig build() {
            return config;
        }
    }
}
