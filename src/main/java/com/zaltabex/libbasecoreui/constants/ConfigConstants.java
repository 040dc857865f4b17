package com.zaltabex.libbasecoreui.constants;

/**
 * Keys of the values the app stores through MmkvUtils (used by name).
 */
public class ConfigConstants {
    public enum MMKVKEY {
        /** true once the user has agreed to the consent dialog */
        privacyDialogIsShow,
        /** the stored login: the account service's user info as JSON */
        userInfo,
        /** when the app last asked for a runtime permission (milliseconds) */
        permissionApplyTime
    }
}
