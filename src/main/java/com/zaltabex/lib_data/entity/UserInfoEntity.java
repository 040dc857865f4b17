package com.zaltabex.lib_data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The account service's user info, as the app stores it at login (read side).
 */
public class UserInfoEntity {
    private String token;
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        private VipInfoBean vip_info;

        public VipInfoBean getVip_info() {
            return vip_info;
        }
    }

    public static class VipInfoBean {
        /** 0: no VIP; any other value names the VIP kind bought */
        private int vip_type;

        public int getVip_type() {
            return vip_type;
        }
    }
}
