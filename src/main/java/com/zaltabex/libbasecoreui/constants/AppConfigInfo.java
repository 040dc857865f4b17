package com.zaltabex.libbasecoreui.constants;

/**
 * The app's identity as the consent dialog, the policy pages and the maker's services see it.
 */
public class AppConfigInfo {
    public static final String APP_NAME = "单位换算房贷计算器";
    public static final String APP_COMPANY = "泽尔塔贝克斯软件有限公司";
    public static final String APPLICATION_ID = "com.zaltabex.module_host";
    public static final String CHANNEL = "official";

    /**
     * Address of the maker's services (switch keys, update check). It points at this machine; a
     * run or a test sets it to the port its service stand-in listens on.
     */
    public static String SERVICE_URL = "http://127.0.0.1:8080";
}
