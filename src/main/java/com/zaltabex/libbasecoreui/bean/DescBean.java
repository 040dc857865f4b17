package com.zaltabex.libbasecoreui.bean;

/**
 * One line of a description list: an icon and its text.
 */
public class DescBean {
    private final int resId;
    private final String name;

    public DescBean(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }
}
