/*
 * Second step of a password reset, opened on the USER_SEND_CODE_ACTIVITY route with a "phone"
 * extra that prefills the phone field. The send-code button requests a code, and
 * verificationCodeTime drives that button's countdown. The modify button calls editPassWord with
 * the phone, the single password field and the code. Every click first passes a fast-click guard,
 * and text watchers keep one non-empty flag per field.
 */
package com.zaltabex.module_user.activity.forget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityForgetPassword2Binding;
import com.zaltabex.module_user.model.UserViewModel;

@Route(path = "/usermodule/route/USER_SEND_CODE_ACTIVITY")
public class ForgetPasswordActivity2 extends UserViewModelBaseActivity implements View.OnClickListener {
    ActivityForgetPassword2Binding binding;
    //手机号 验证码 密码是否输入完成
    private boolean phoneIsInputComplete = false;
    private boolean codeIsInputComplete = false;
    private boolean pswIsInputComplete = false;
    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPassword2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Watchers are attached before the phone is prefilled, so setText runs the phone watcher
        // too. A missing extra gives null, which the field shows as empty text.
        addTextChanged();
        binding.etInputPhone.setText(getIntent().getStringExtra("phone"));
        binding.btnModify.setOnClickListener(this);
        binding.btnSendCode.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        observe();
    }

    /**
     * Any non-zero value shows "Ns" with the button disabled, and 0 turns it back into the enabled
     * fetch-code button.
     */
    private void observe() {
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
     * Each flag is set to whether the trimmed text is non-empty, so a field holding only spaces
     * counts as incomplete.
     */
    private void addTextChanged() {
        binding.etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneIsInputComplete = !TextUtils.isEmpty(s.toString().trim());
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
                codeIsInputComplete = !TextUtils.isEmpty(s.toString().trim());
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
                pswIsInputComplete = !TextUtils.isEmpty(s.toString().trim());
                changeButtonStatus();
            }
        });
    }

    private void changeButtonStatus() {
    }

    @Override
    public void onClick(View v) {
        // A click that QuickClickUtils counts as too fast is dropped for all three buttons, the
        // close button included.
        if (QuickClickUtils.isFastClick()) return;
        if(v.getId() == R.id.ivClose){
            finish();
        } else if (v.getId() == R.id.btnModify) {
            changePwd();
        } else if (v.getId() == R.id.btnSendCode) {
            String phone = binding.etInputPhone.getText().toString().trim();
            sendCode(phone);
        }
    }

    /**
     * 修改密码
     */
    private void changePwd() {
        // The one trimmed password is passed in both the second and third argument positions,
        // since the page has a single password field.
        if (userViewModel != null) {
            String psw = binding.etInputPassword.getText().toString().trim();
            String phone = binding.etInputPhone.getText().toString().trim();
            String code = binding.etInputCode.getText().toString().trim();
            userViewModel.editPassWord(this, phone, psw, psw, code);
        }
    }


    /**
     * Passes the phone through as given; onClick trims it first.
     */
    private void sendCode(String phone) {
        if (userViewModel != null) {
            userViewModel.getVerificationCode(this, phone);
        }
    }

    /**
     * 检查手机号是否注册
     */
    private void checkPhone(String phone) {
        // Goes through this page's view model, but this page registers no observer on
        // phoneIsRegister.
        if (userViewModel != null) {
            userViewModel.checkPhoneIsRegister(this, phone);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
