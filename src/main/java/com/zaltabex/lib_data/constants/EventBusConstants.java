package com.zaltabex.lib_data.constants;

/**
 * Codes of the EventEntity events the screens post on EventBus.
 */
public class EventBusConstants {
    /** the user logged out (the stored login is already cleared) */
    public static final int LOGIN_OUT = 1;
    /** the account was deleted (the stored login is already cleared) */
    public static final int DELETE_USER = 2;
    /** the stored user info changed */
    public static final int UPDATE_USER_INFO = 3;
}
