/*
 * Handles the register screen's two clicks: close, and register. The form is checked in a fixed
 * order and stops at the first failed check: phone present, phone equal to its confirmation,
 * password present, and password equal to its confirmation. Only input that passes all four checks
 * reaches the view model.
 */
package com.zaltabex.module_user.activity.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityRegisterBinding;
import com.zaltabex.module_user.model.UserViewModel;

/**
 * 注册页面: phone and password, each typed twice; the account is made only when both pairs
 * match. A made account closes the page, back to the login.
 */
@Route(path = "/usermodule/route/USER_REGISTER")
public class RegisterActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    ActivityRegisterBinding binding;
    /**
     * The view model exists from construction, before super.onCreate calls setBaseViewModel.
     */
    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyStatusBarUtils.setStatusBar(this, "#ffffff");
        binding.ivCloseRegister.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivCloseRegister) {
            finish();
        } else if (v.getId() == R.id.btnRegister) {
            // The entered values and their confirmations are all trimmed, so a trailing space in
            // one field does not cause a mismatch.
            String phone = binding.etInputPhone.getText().toString().trim();
            String password = binding.etInputPassword.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
            } else if (!phone.equals(binding.etConfirmInputPhone.getText().toString().trim())) {
                showToast("两次输入的手机号不一致");
            } else if (TextUtils.isEmpty(password)) {
                showToast("请输入密码");
            } else if (!password.equals(binding.etConfirmInputPassword.getText().toString().trim())) {
                showToast("两次输入的密码不一致");
            } else {
                // Only reached when both pairs match and neither value is empty.
                userViewModel.register(this, phone, password);
            }
        }
    }
}
