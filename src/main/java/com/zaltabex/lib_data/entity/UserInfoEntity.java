package com.zaltabex.lib_data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The account service's user info with the login's token, as the app stores it at login.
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
        private long user_id;
        private String user_name;
        /** the account's phone number; empty for an account made by a third-party login */
        private String phone;
        /** the code the user shares to invite others */
        private String share_id;
        private VipInfoBean vip_info;
        /** the third-party logins bound to the account */
        private List<ThirdLoginInfoEntity> login_list;

        public long getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getShare_id() {
            return share_id;
        }

        public List<ThirdLoginInfoEntity> getLogin_list() {
            return login_list;
        }

        public VipInfoBean getVip_info() {
            return vip_info;
        }
    }

    public static class VipInfoBean {
        /** 0: no VIP; any other value names the VIP kind bought */
        private int vip_type;
        /** When the VIP ends, in ms since 1970; not read for a VIP for ever */
        private long vip_expire;

        public int getVip_type() {
            return vip_type;
        }

        public long getVip_expire() {
            return vip_expire;
        }
    }
}
