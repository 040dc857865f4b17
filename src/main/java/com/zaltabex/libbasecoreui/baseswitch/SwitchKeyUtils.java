package com.zaltabex.libbasecoreui.baseswitch;

import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;


/**
 * The remote switch keys: whether ads run and which ad ids they use, whether paid features need
 * VIP, which feedback form the app shows. getSwitchKey fetches them from the switch-key service
 * and keeps the answer for the getters. Until an answer arrives, or after a failed fetch, ads are
 * off and pay is on.
 */
public class SwitchKeyUtils {
    private static JSONObject keys;

    public static void getSwitchKey(long timestamp, String nonce, String appId, String channel,
                                    BaseCallBackListener<String> listener) {
        HttpUtils.get("/switch/keys", HttpUtils.params("timestamp", String.valueOf(timestamp), "nonce", nonce,
                "appid", appId, "channel", channel), new BaseCallBackListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                keys = data;
                listener.onSuccess(data.toString());
            }

            @Override
            public void onFailed(String errorMessage) {
                keys = null;
                listener.onFailed(errorMessage);
            }

            @Override
            public void onHandlerStart() {
                listener.onHandlerStart();
            }
        });
    }

    public static boolean getAdStatus() {
        return keys != null && keys.optInt("ad_status", 0) == 1;
    }

    public static boolean getPayStatus() {
        return keys == null || keys.optInt("pay_status", 1) == 1;
    }

    /** 1 or 2: which of the two feedback forms the app shows. */
    public static int getFeedbackType() {
        return keys == null ? 1 : keys.optInt("feedback_type", 1);
    }

    public static int getAdType() {
        return keys == null ? 0 : keys.optInt("ad_type", 0);
    }

    public static String getAdAppId() {
        return keys == null ? "" : keys.optString("ad_app_id", "");
    }

    public static String getSplashId() {
        return keys == null ? "" : keys.optString("splash_id", "");
    }

    public static String getInteractionId(int index) {
        return id("interaction_ids", index);
    }

    public static String getBannerId(int index) {
        return id("banner_ids", index);
    }

    public static String getFullScreenVideoId(int index) {
        return id("full_screen_video_ids", index);
    }

    public static String getRewardVideoId(int index) {
        return id("reward_video_ids", index);
    }

    public static String getFlowId(int index) {
        return id("flow_ids", index);
    }

    public static String getDrawId(int index) {
        return id("draw_ids", index);
    }

    private static String id(String slot, int index) {
        JSONArray ids = keys == null ? null : keys.optJSONArray(slot);
        return ids == null ? "" : ids.optString(index, "");
    }
}
