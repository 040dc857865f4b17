package com.zaltabex.lib_data.entity;

/**
 * A third-party login (e.g. WeChat) bound to the account, an entry of the user info's login_list.
 * The app only counts them.
 */
public class ThirdLoginInfoEntity {
}
