package com.zaltabex.libbasecoreui.utils;

/**
 * What the consent dialog shows and whom it tells, filled by PrivacyDialogBuilder.
 */
public class PrivacyDialogConfig {
    public String cancelName = "拒绝";
    public String confirmName = "同意";
    public String dialogTitle = "用户隐私协议";
    public String companyName = "";
    public String appName = "";
    /** true: a tap on a link goes to the listener; false: the dialog opens the document itself */
    public boolean customJump;
    public PrivacyDialogListener listener;

    public interface PrivacyDialogListener {
        void cancel();

        void confirm();

        void clickPrivacyText();

        void clickAgreementText();
    }
}
