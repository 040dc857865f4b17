package com.umeng.socialize.bean;

/**
 * Stand-in (see com.umeng.socialize.UMShareAPI): the third-party platforms the app signs in with.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信");

    public final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }
}
