/*
 * Handles the login screen's clicks in a single onClick. Close, register and forgot-password
 * always act. Every other click is first checked against the agreement checkbox, and only after
 * that against the login button, the one-key button and the WeChat link. Phone and password logins
 * are checked for empty fields before they are handed to the view model.
 */
package com.zaltabex.module_user.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityLoginBinding;
import com.zaltabex.module_user.model.UserViewModel;

/**
 * 登录页面: phone and password, one-key or WeChat login, each only with the privacy tick on; links
 * to registering and to the forgotten password. A login stores the user and closes the page.
 */
@Route(path = "/usermodule/route/USER_LOGIN")
public class LoginActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    ActivityLoginBinding binding;
    /**
     * The view model is created when the activity object is constructed, so it already exists when
     * the base class calls setBaseViewModel from within super.onCreate.
     */
    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class registers its observers here, before the layout is inflated.
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyStatusBarUtils.setStatusBar(this, "#ffffff");
        binding.ivClose.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.btnOneKeyLogin.setOnClickListener(this);
        binding.tvWxLogin.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The three checks before the checkbox test let the user close the screen or move to
        // another screen without ticking the agreement.
        if (v.getId() == R.id.ivClose) {
            finish();
        } else if (v.getId() == R.id.tvRegister) {
            ARouter.getInstance().build("/usermodule/route/USER_REGISTER").navigation();
        } else if (v.getId() == R.id.tvForgetPassword) {
            ARouter.getInstance().build("/usermodule/route/USER_FORGET_PASSWORD").navigation();
        } else if (!((CompoundButton) binding.checkView).isChecked()) {
            showToast("请先阅读并同意《用户协议》和《隐私政策》");
        } else if (v.getId() == R.id.btnLogin) {
            // Surrounding spaces are trimmed, so input made only of spaces counts as empty.
            String phone = binding.etInputPhone.getText().toString().trim();
            String password = binding.etInputPassword.getText().toString().trim();
            // The phone is checked first; when both fields are empty, only the phone message is
            // shown.
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
            } else if (TextUtils.isEmpty(password)) {
                showToast("请输入密码");
            } else {
                // The current activity is passed to the view model, which uses it for the login it
                // starts.
                userViewModel.login(this, phone, password);
            }
        } else if (v.getId() == R.id.btnOneKeyLogin) {
            userViewModel.oneKeyLogin(this);
        } else if (v.getId() == R.id.tvWxLogin) {
            userViewModel.wxLogin(this);
        }
    }
}
