package com.zaltabex.module_user.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.lib_provider.IUserModuleProvider;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.HttpUtils;

import org.json.JSONObject;

/**
 * The user module's provider, found by ProviderManager through ARouter.
 */
@Route(path = "/usermodule/provider/USER_MODULE_PROVIDER")
public class UserModuleProvider implements IUserModuleProvider {
    @Override
    public void init(Context context) {
    }

    /**
     * With a stored login, fetches the user info for its token from the account service and
     * stores it. Without an answer the stored login stays; a login changed meanwhile is kept.
     */
    @Override
    public void updateUserInfoByToken() {
        UserInfoEntity stored = UserInfoUtils.getInstance().getUserInfoEntity();
        if (stored == null || TextUtils.isEmpty(stored.getToken())) {
            return;
        }
        String token = stored.getToken();
        HttpUtils.get("/user/info", HttpUtils.params("token", token), new BaseCallBackListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                UserInfoEntity now = UserInfoUtils.getInstance().getUserInfoEntity();
                if (now != null && token.equals(now.getToken())) {
                    UserInfoUtils.getInstance().saveLoginInfo(data.toString());
                }
            }

            @Override
            public void onFailed(String errorMessage) {
            }

            @Override
            public void onHandlerStart() {
            }
        });
    }
}
