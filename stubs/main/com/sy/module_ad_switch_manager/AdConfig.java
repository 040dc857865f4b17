package com.sy.module_ad_switch_manager;

/**
 * Stand-in for the ad SDK's configuration (com.sy.module_ad_switch_manager, an SDK on no public
 * registry): the ad ids of each slot, as LauncherActivity builds them from the switch keys.
 */
public class AdConfig {
    public final String adAppId, splashId, interactionExpressId, bannerId, fullScreenVideoId,
            rewardVideoId, informationFlowId, drawFlowId;

    private AdConfig(Builder b) {
        adAppId = b.adAppId;
        splashId = b.splashId;
        interactionExpressId = b.interactionExpressId;
        bannerId = b.bannerId;
        fullScreenVideoId = b.fullScreenVideoId;
        rewardVideoId = b.rewardVideoId;
        informationFlowId = b.informationFlowId;
        drawFlowId = b.drawFlowId;
    }

    public static class Builder {
        private String adAppId, splashId, interactionExpressId, bannerId, fullScreenVideoId,
                rewardVideoId, informationFlowId, drawFlowId;

        public Builder setAdAppId(String id) {
            adAppId = id;
            return this;
        }

        public Builder setSplashId(String id) {
            splashId = id;
            return this;
        }

        public Builder setInteractionExpressId(String id) {
            interactionExpressId = id;
            return this;
        }

        public Builder setBannerId(String id) {
            bannerId = id;
            return this;
        }

        public Builder setFullScreenVideoId(String id) {
            fullScreenVideoId = id;
            return this;
        }

        public Builder setRewardVideoId(String id) {
            rewardVideoId = id;
            return this;
        }

        public Builder setInformationFlowId(String id) {
            informationFlowId = id;
            return this;
        }

        public Builder setDrawFlowId(String id) {
            drawFlowId = id;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
