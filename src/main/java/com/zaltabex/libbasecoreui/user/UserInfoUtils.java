package com.zaltabex.libbasecoreui.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's state, kept as the login stored through MmkvUtils: the account service's user info
 * with its token, as JSON (UserInfoEntity's field names).
 */
public class UserInfoUtils {
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();
    /** The nickname the profile page keeps on this device (UserInfoActivity.USER_NICK_NAME). */
    private static final String NICK_NAME_KEY = "USER_NICK_NAME";
    /** VIP kinds by vip_type: 0 none, 1 month, 2 quarter, 3 year, 4 for ever. */
    private static final String[] VIP_NAMES = {"普通用户", "月度会员", "季度会员", "年度会员", "永久会员"};
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;
    private static final int FOREVER_VIP = 4;

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    /** The stored login, or null when nobody is logged in. */
    public UserInfoEntity getUserInfoEntity() {
        String json = MmkvUtils.get(ConfigConstants.MMKVKEY.userInfo.name(), "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UserInfoEntity.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Stores the account service's answer (user info with token, JSON) as the login and tells the
     * screens with UPDATE_USER_INFO. Returns what it stored.
     */
    public UserInfoEntity saveLoginInfo(String json) {
        UserInfoEntity entity = new Gson().fromJson(json, UserInfoEntity.class);
        MmkvUtils.save(ConfigConstants.MMKVKEY.userInfo.name(), new Gson().toJson(entity));
        EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_USER_INFO, entity));
        return entity;
    }

    /** Forgets the login and the nickname kept for it (null removes a stored value). */
    public void clearLoginInfo() {
        MmkvUtils.save(ConfigConstants.MMKVKEY.userInfo.name(), (String) null);
        MmkvUtils.save(NICK_NAME_KEY, (String) null);
    }

    public boolean isLogin() {
        UserInfoEntity entity = getUserInfoEntity();
        return entity != null && !TextUtils.isEmpty(entity.getToken());
    }

    /** Whether the logged-in account is a phone-number account (else one of a third-party login). */
    public boolean isPhoneNum() {
        UserInfoEntity entity = getUserInfoEntity();
        return isLogin() && entity.getUserInfo() != null && !TextUtils.isEmpty(entity.getUserInfo().getPhone());
    }

    /** A VIP for ever, or one whose term has not ended. */
    public boolean isVip() {
        return isForeverVip() || (isLogin() && vipType() > 0 && vipExpire() > System.currentTimeMillis());
    }

    public boolean isForeverVip() {
        return isLogin() && vipType() == FOREVER_VIP;
    }

    /** The name of the user's VIP kind; 普通用户 when not (or no longer) VIP. */
    public String getVipNameByType() {
        return VIP_NAMES[isVip() ? vipType() : 0];
    }

    /** The VIP days left as the profile shows them, a part day counting as a day. */
    public String getShowVipDaysByType() {
        if (isForeverVip()) {
            return "永久";
        }
        long left = isVip() ? vipExpire() - System.currentTimeMillis() : 0;
        return (left + DAY_MS - 1) / DAY_MS + "天";
    }

    private long vipExpire() {
        UserInfoEntity.VipInfoBean vip = getUserInfoEntity().getUserInfo().getVip_info();
        return vip == null ? 0 : vip.getVip_expire();
    }

    /** The stored vip_type, 0 for none or a kind this app doesn't know. */
    private int vipType() {
        UserInfoEntity entity = getUserInfoEntity();
        int type = entity == null || entity.getUserInfo() == null || entity.getUserInfo().getVip_info() == null
                ? 0 : entity.getUserInfo().getVip_info().getVip_type();
        return type >= 0 && type < VIP_NAMES.length ? type : 0;
    }
}
