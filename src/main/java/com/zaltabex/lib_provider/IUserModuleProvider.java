package com.zaltabex.lib_provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * What the user module offers the other modules, registered with ARouter by the user module.
 */
public interface IUserModuleProvider extends IProvider {
    /** Refreshes the stored user info with the stored login's token. */
    void updateUserInfoByToken();
}
