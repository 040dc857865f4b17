package com.zaltabex.module_user.model;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.HttpUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.Map;

/**
 * The user screens' account calls, each a request to the account service (HttpUtils). While one
 * runs, loadingText holds its text; its outcome or the service's refusal goes out as a message. An
 * answer that is the user (token and user info) is stored as the login. The activity a call is
 * given is the one it closes when done.
 */
public class UserViewModel extends BaseViewModel {
    private static final int CODE_WAIT_SECONDS = 60;

    /** Seconds before another code may be asked for: 60 once a code is sent, then down to 0. */
    public final MutableLiveData<Integer> verificationCodeTime = new MutableLiveData<>();
    /**
     * checkPhoneIsRegister's answer as the forgotten-password page reads it: false when the phone
     * has an account (the page goes on), true when it has none.
     */
    public final MutableLiveData<Boolean> phoneIsRegister = new MutableLiveData<>();
    /** The user info getUserInfo fetched, once stored. */
    public final MutableLiveData<UserInfoEntity> userInfoGetSuccess = new MutableLiveData<>();

    private final Handler main = new Handler(Looper.getMainLooper());

    private interface Answer {
        void on(JSONObject data);
    }

    public void register(Activity activity, String phone, String password) {
        call("/user/register", "注册中...", data -> done(activity, "注册成功，请登录"), "phone", phone, "password", password);
    }

    public void login(Activity activity, String phone, String password) {
        call("/user/login", "登录中...", loggedIn(activity), "phone", phone, "password", password);
    }

    /** One-key login with the carrier's word for the SIM's number: the service checks it. */
    public void oneKeyLogin(Activity activity) {
        call("/user/third_login", "登录中...", loggedIn(activity), "type", "one_key");
    }

    public void wxLogin(Activity activity) {
        weixin(activity, uid -> call("/user/third_login", "登录中...", loggedIn(activity), "type", "wx", "uid", uid));
    }

    /** Deletes a WeChat account once WeChat has verified the user again. */
    public void verificationWxToLogOut(Activity activity) {
        UserInfoEntity user = UserInfoUtils.getInstance().getUserInfoEntity();
        weixin(activity, uid -> call("/user/delete", "账户注销中...", data -> {
            UserInfoUtils.getInstance().clearLoginInfo();
            message.setValue("账户注销成功！");
            EventBus.getDefault().post(new EventEntity(EventBusConstants.DELETE_USER, null));
        }, "token", user.getToken(), "user_id", String.valueOf(user.getUserInfo().getUser_id()), "uid", uid));
    }

    public void getUserInfo(Activity activity, String token) {
        call("/user/info", "加载中...",
                data -> userInfoGetSuccess.setValue(UserInfoUtils.getInstance().saveLoginInfo(data.toString())), "token", token);
    }

    /** Has the service send a code to the phone, then counts verificationCodeTime down. */
    public void getVerificationCode(Activity activity, String phone) {
        call("/user/send_code", "发送中...", data -> {
            message.setValue("验证码已发送");
            countDown(activity, CODE_WAIT_SECONDS);
        }, "phone", phone);
    }

    public void checkPhoneIsRegister(Activity activity, String phone) {
        call("/user/check_phone", "查询中...", data -> phoneIsRegister.setValue(!data.optBoolean("is_register")), "phone", phone);
    }

    public void editPassWord(Activity activity, String phone, String password, String passwordConfirm, String code) {
        if (!password.equals(passwordConfirm)) {
            message.setValue("两次输入的密码不一致");
            return;
        }
        call("/user/edit_password", "提交中...", data -> done(activity, "密码修改成功，请重新登录"),
                "phone", phone, "password", password, "code", code);
    }

    public void activePhone(Activity activity, String token, String phone, String code) {
        call("/user/active_phone", "提交中...", userSaved(activity, "手机号激活成功"), "token", token, "phone", phone, "code", code);
    }

    public void bindPhone(Activity activity, String token, String phone, String code, String password) {
        call("/user/bind_phone", "提交中...", userSaved(activity, "手机号绑定成功"),
                "token", token, "phone", phone, "code", code, "password", password);
    }

    /** Deletes the account; the listener hears the start, then success or the refusal. */
    public void deleteAccount(BaseCallBackListener<String> listener, String token, long userId, String phone, String code) {
        HttpUtils.get("/user/delete", HttpUtils.params("token", token, "user_id", String.valueOf(userId), "phone", phone, "code", code),
                new BaseCallBackListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        listener.onSuccess(data.toString());
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        listener.onFailed(errorMessage);
                    }

                    @Override
                    public void onHandlerStart() {
                        listener.onHandlerStart();
                    }
                });
    }

    private Answer loggedIn(Activity activity) {
        return userSaved(activity, "登录成功");
    }

    private Answer userSaved(Activity activity, String text) {
        return data -> {
            UserInfoUtils.getInstance().saveLoginInfo(data.toString());
            done(activity, text);
        };
    }

    private void done(Activity activity, String text) {
        message.setValue(text);
        activity.finish();
    }

    /** Asks WeChat (through the Umeng SDK) to verify the user; hands on their WeChat uid. */
    private void weixin(Activity activity, OnBaseClick<String> verified) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {
                verified.onClick(data.get("uid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable error) {
                message.setValue(error.getMessage());
            }
        });
    }

    private void countDown(Activity activity, int seconds) {
        verificationCodeTime.setValue(seconds);
        if (seconds > 0 && !activity.isFinishing()) {
            main.postDelayed(() -> countDown(activity, seconds - 1), 1000);
        }
    }

    private void call(String path, String loading, Answer answer, String... params) {
        HttpUtils.get(path, HttpUtils.params(params), new BaseCallBackListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                loadingText.setValue(null);
                answer.on(data);
            }

            @Override
            public void onFailed(String errorMessage) {
                loadingText.setValue(null);
                message.setValue(errorMessage);
            }

            @Override
            public void onHandlerStart() {
                loadingText.setValue(loading);
            }
        });
    }
}
