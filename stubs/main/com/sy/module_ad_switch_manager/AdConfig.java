package com.sy.module_ad_switch_manager;

/**
 * Stand-in for the ad SDK's configuration (com.sy.module_ad_switch_manager, an SDK on no public
 * registry): LauncherActivity builds it from the switch keys' ad ids; the stand-in shows no ad, so
 * it keeps none of them.
 */
public class AdConfig {

    public static class Builder {
        public Builder setAdAppId(String id) {
            return this;
        }

        public Builder setSplashId(String id) {
            return this;
        }

        public Builder setInteractionExpressId(String id) {
            return this;
        }

        public Builder setBannerId(String id) {
            return this;
        }

        public Builder setFullScreenVideoId(String id) {
            return this;
        }

        public Builder setRewardVideoId(String id) {
            return this;
        }

        public Builder setInformationFlowId(String id) {
            return this;
        }

        public Builder setDrawFlowId(String id) {
            return this;
        }

        public AdConfig build() {
            return new AdConfig();
        }
    }
}
