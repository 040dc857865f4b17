/*
 * Lets a logged-in user submit a phone number and SMS code, plus a password on one path, to
 * UserViewModel, either to activate a phone or to bind one. The actionType extra, checked in
 * onCreate, sets the title, whether the password field shows, and which view-model call the
 * complete button makes. The send-code button asks the view model for a code, and the view model's
 * verificationCodeTime LiveData then drives that button's label and enabled state. Text watchers
 * keep one non-empty flag per field and call changeButtonStatus after each edit.
 */
package com.zaltabex.module_user.activity.bindphone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityBindPhoneBinding;
import com.zaltabex.module_user.model.UserViewModel;

/**
 * 绑定新手机号页面
 */
@Route(path = "/usermodule/route/USER_BIND_PHONE")
public class BindPhoneActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    ActivityBindPhoneBinding binding;
    private boolean phoneIsInputComplete = false;
    //验证码 密码是否输入完成
    private boolean codeIsInputComplete = false;
    private boolean passwordIsInputComplete = false;
    /**
     * Built with the activity and handed to the base class through setBaseViewModel, so the base
     * activity, the countdown observer and every click handler use this one instance.
     */
    private final UserViewModel userViewModel = new UserViewModel();

    //激活手机号
    public static final int TYPE_PHONE = 0;
    //第三方登陆方式
    public static final int TYPE_THIRD = 1;
    /**
     * The route's actionType extra, injected by ARouter in BaseActivity.onCreate.
     * Must be TYPE_PHONE or TYPE_THIRD before onCreate runs. The default -1 closes the page with
     * an error. Any other value passes the check but sets neither the title nor the password
     * visibility.
     */
    @Autowired
    public int actionType = -1;

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Returning straight after finish skips wiring listeners and observers on a page that is
        // already closing.
        if(actionType==-1){
            ToastUtils.showShort("参数错误！");
            finish();
            return;
        }
        // Both submit paths read the token from the stored user info entity, so a logged-out user
        // is sent away before any button can be used.
        if (!UserInfoUtils.getInstance().isLogin()) {
            ToastUtils.showShort("当前状态未登录");
            finish();
            return;
        }
        setTextChangeListener();
        binding.btnComplete.setOnClickListener(this);
        binding.btnSendCode.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        // Each emitted value becomes the label and keeps the button disabled, and only 0 restores
        // it. For example, 3, 2 and 1 show "3s", "2s" and "1s" with the button disabled, and 0
        // shows the fetch-code text again with the button enabled.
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
        // The phone is prefilled only when isPhoneNum reports true and the stored number is
        // non-empty. The watcher is already attached, so the setText call below also runs it.
        if (actionType == TYPE_PHONE) {
            binding.tvTipsTitle.setText("激活手机号");
            binding.etInputPassword.setVisibility(View.GONE);
            if (UserInfoUtils.getInstance().isPhoneNum()) {
                String phoneNumber = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getPhone();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    binding.etInputPhone.setText(phoneNumber);
                    phoneIsInputComplete = true;
                }
            }
        } else if (actionType == TYPE_THIRD) {
            binding.tvTipsTitle.setText("绑定手机号");
            binding.etInputPassword.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each watcher recomputes its flag from the trimmed text after every edit, so whitespace-only
     * input counts as empty: "  " gives false and " 1" gives true.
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
        binding.etInputPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    passwordIsInputComplete = false;
                } else {
                    passwordIsInputComplete = true;
                }
                changeButtonStatus();
            }
        });
    }

    private void changeButtonStatus() {
    }

    @Override
    public void onClick(View v) {
        // Field values are read and trimmed at click time, and the token is read from user info.
        // TYPE_PHONE calls activePhone without a password, TYPE_THIRD calls bindPhone with one,
        // and any other actionType makes the click do nothing.
        if (v.getId() == R.id.btnComplete) {
            if (userViewModel != null) {
                if (actionType == TYPE_PHONE) {
                    userViewModel.activePhone(this,
                            UserInfoUtils.getInstance().getUserInfoEntity().getToken(),
                            binding.etInputPhone.getText().toString().trim(),
                            binding.etInputCode.getText().toString().trim());
                } else if (actionType == TYPE_THIRD) {
                    userViewModel.bindPhone(this,
                            UserInfoUtils.getInstance().getUserInfoEntity().getToken(),
                            binding.etInputPhone.getText().toString().trim(),
                            binding.etInputCode.getText().toString().trim(),
                            binding.etInputPassword.getText().toString().trim()
                    );
                }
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
