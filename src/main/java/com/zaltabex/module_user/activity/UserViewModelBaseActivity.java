package com.zaltabex.module_user.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Base of the user module's screens: it shows its view model's loading state as a loading dialog
 * and its messages as toasts.
 */
public abstract class UserViewModelBaseActivity extends BaseActivity {
    private PromptDialog loadingDialog;

    /** The screen's view model, whose loading state and messages this screen shows. */
    public abstract BaseViewModel setBaseViewModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new PromptDialog(this);
        BaseViewModel model = setBaseViewModel();
        model.loadingText.observe(this, text -> {
            if (text == null) {
                hideLoadingDialog();
            } else {
                showLoadingDialog(text);
            }
        });
        model.message.observe(this, this::showToast);
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String text) {
        loadingDialog.showLoading(text);
    }

    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    public void showToast(String text) {
        ToastUtils.showShort(text);
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }
}
