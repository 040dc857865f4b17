package com.zaltabex.module_user.constants;

/**
 * Kinds the user module passes between its screens.
 */
public class TypeConstant {
    /** What a verification code is asked for. */
    public enum VerCodeType {
        /** resetting a forgotten password */
        FORGIVE
    }
}
