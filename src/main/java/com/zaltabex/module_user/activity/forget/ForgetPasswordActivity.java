/*
 * First step of a password reset: the user types a phone number, and Next asks the view model
 * whether it is registered. The answer arrives through the phoneIsRegister LiveData. A false value
 * routes to the code-entry page with the phone and the FORGIVE type as string extras. A true value
 * shows a toast saying the number is not registered. A watcher keeps a non-empty flag for the
 * phone field.
 */
package com.zaltabex.module_user.activity.forget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.constants.TypeConstant;
import com.zaltabex.module_user.databinding.ActivityForgetPasswordBinding;
import com.zaltabex.module_user.model.UserViewModel;

@Route(path = "/usermodule/route/USER_FORGET_PASSWORD")
public class ForgetPasswordActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    ActivityForgetPasswordBinding binding;
    private boolean phoneIsInputComplete = false;
    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The flag turns false for empty or whitespace-only text and true otherwise, and it is
        // recomputed after each edit.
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
        binding.btnGoNext.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        // The phone passed on is read from the field when the answer arrives, not when Next was
        // tapped. If the text was edited while the check ran, the edited number is what the next
        // page receives.
        userViewModel.phoneIsRegister.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!aBoolean) {
                    ARouter.getInstance()
                            .build("/usermodule/route/USER_SEND_CODE_ACTIVITY")
                            .withString("phone", binding.etInputPhone.getText().toString().trim())
                            .withString("type", TypeConstant.VerCodeType.FORGIVE.name())
                            .navigation();
                } else {
                    ToastUtils.showShort("该手机号未注册！");
                }
            }
        });
    }

    private void changeButtonStatus() {
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ivClose){
            finish();
        } else if (v.getId() == R.id.btnGoNext) {
            // The trimmed phone is sent, so leading or trailing spaces never reach the
            // registration check.
            checkPhone(binding.etInputPhone.getText().toString().trim());
        }
    }

    private void checkPhone(String phone) {
        if (userViewModel != null) {
            userViewModel.checkPhoneIsRegister(this, phone);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
