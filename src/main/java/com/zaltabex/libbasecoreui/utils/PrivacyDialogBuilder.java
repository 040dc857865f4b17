/*
 * Collects the consent dialog's texts, link behaviour and listener through chained setters, then
 * builds the dialog from them. It is obtained only through create, since the constructor is
 * private. Each setter overwrites one field of the config and returns the same builder. Fields
 * left unset keep PrivacyDialogConfig's defaults.
 */
package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;

import com.zaltabex.libbasecoreui.widget.PrivacyAgreementDialog;

/**
 * Builds the privacy consent dialog.
 */
public class PrivacyDialogBuilder {
    private final Activity activity;
    /**
     * build hands over this same object, not a copy. A listener or customJump set after build
     * still reaches that dialog, because its tap handlers read those two fields only when tapped.
     */
    private final PrivacyDialogConfig config = new PrivacyDialogConfig();

    private PrivacyDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static PrivacyDialogBuilder create(Activity activity) {
        return new PrivacyDialogBuilder(activity);
    }

    public PrivacyDialogBuilder setCancelName(String cancelName) {
        config.cancelName = cancelName;
        return this;
    }

    public PrivacyDialogBuilder setConfirmName(String confirmName) {
        config.confirmName = confirmName;
        return this;
    }

    public PrivacyDialogBuilder setDialogTitle(String dialogTitle) {
        config.dialogTitle = dialogTitle;
        return this;
    }

    /** The company named in the dialog's text. */
    public PrivacyDialogBuilder setReplayCompanyName(String companyName) {
        config.companyName = companyName;
        return this;
    }

    /** The app named in the dialog's text. */
    public PrivacyDialogBuilder setReplayAppName(String appName) {
        config.appName = appName;
        return this;
    }

    public PrivacyDialogBuilder setCustomJump(boolean customJump) {
        config.customJump = customJump;
        return this;
    }

    public PrivacyDialogBuilder setPrivacyDialogListener(PrivacyDialogConfig.PrivacyDialogListener listener) {
        config.listener = listener;
        return this;
    }

    /**
     * Each call makes a new dialog, but every dialog shares this builder's single config.
     */
    public PrivacyAgreementDialog build() {
        return new PrivacyAgreementDialog(activity, config);
    }
}
