/*
 * Account-deletion page: it prefills the logged-in user's phone, lets them request a code, and
 * calls deleteAccount with the token, user id, phone and code. The activity passes itself to the
 * view model, and it also implements BaseCallBackListener<String>. onHandlerStart shows a loading
 * dialog. onSuccess clears the login, broadcasts DELETE_USER over EventBus and closes the page.
 * onFailed shows the message and leaves the page open. The code-button countdown works as in the
 * other user pages.
 */
package com.zaltabex.module_user.activity.delete;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityDeleteAccountBinding;
import com.zaltabex.module_user.model.UserViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 注销账号页面
 */
@Route(path = "/usermodule/route/USER_DELETE_ACCOUNT")
public class DeleteAccountActivity extends UserViewModelBaseActivity implements BaseCallBackListener<String>,
        View.OnClickListener {
    ActivityDeleteAccountBinding binding;
    private boolean phoneIsInputComplete = false;
    //验证码是否输入完成
    private boolean codeIsInputComplete = false;
    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Unlike the bind page, a logged-out user is not sent away here. The phone is prefilled
        // only when logged in and when the stored number is non-empty.
        if (UserInfoUtils.getInstance().isLogin()) {
            String phoneNumber = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getPhone();
            if (!TextUtils.isEmpty(phoneNumber)) {
                binding.etInputPhone.setText(phoneNumber);
                phoneIsInputComplete = true;
            }
        }
        setTextChangeListener();
        binding.btnComplete.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.btnSendCode.setOnClickListener(this);
        // Any non-zero value shows "Ns" with the button disabled, and 0 re-enables it and restores
        // the fetch-code text.
        userViewModel.verificationCodeTime.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                binding.btnSendCode.setText(integer + "s");
                binding.btnSendCode.setEnabled(false);

                if (integer == 0) {
                    binding.btnSendCode.setEnabled(true);
                    binding.btnSendCode.setText("获取验证码");
                }
            }
        });
    }

    /**
     * Each flag is true only when the trimmed field text is non-empty, and it is recomputed after
     * every edit.
     */
    private void setTextChangeListener() {
        binding.etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    phoneIsInputComplete = false;
                } else {
                    phoneIsInputComplete = true;
                }
                changeButtonStatus();
            }
        });

        binding.etInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    codeIsInputComplete = false;
                } else {
                    codeIsInputComplete = true;
                }
                changeButtonStatus();
            }
        });
    }

    private void changeButtonStatus() {
    }

    /**
     * Login info is cleared before the DELETE_USER event is posted, so any subscriber that reads
     * UserInfoUtils on that event already finds the user logged out. The dialog is hidden before
     * finish closes the page.
     */
    @Override
    public void onSuccess(String s) {
        ToastUtils.showShort("账户注销成功！");
        UserInfoUtils.getInstance().clearLoginInfo();
        EventBus.getDefault().post(new EventEntity(EventBusConstants.DELETE_USER, null));
        hideLoadingDialog();
        finish();
    }

    /**
     * The page stays open with its fields intact, so the user can fix the code and submit again.
     */
    @Override
    public void onFailed(String s) {
        ToastUtils.showShort(s);
        hideLoadingDialog();
    }

    /**
     * Shows the loading dialog that both onSuccess and onFailed later hide.
     */
    @Override
    public void onHandlerStart() {
        showLoadingDialog("账户注销中...");
    }

    @Override
    public void onClick(View v) {
        // The token and user id come from the stored user entity, and the phone and code are
        // trimmed field text read at click time.
        if (v.getId() == R.id.btnComplete) {
            if (userViewModel != null) {
                userViewModel.deleteAccount(this,
                        UserInfoUtils.getInstance().getUserInfoEntity().getToken(),
                        UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_id(),
                        binding.etInputPhone.getText().toString().trim(),
                        binding.etInputCode.getText().toString().trim());
            }
        } else if(v.getId() == R.id.ivClose){
            finish();
        } else if (v.getId() == R.id.btnSendCode) {
            if (userViewModel != null) {
                userViewModel.getVerificationCode(this, binding.etInputPhone.getText().toString().trim());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
