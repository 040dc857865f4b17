package com.zaltabex.lib_provider;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Finds the providers the modules register with ARouter.
 */
public class ProviderManager {
    private static final ProviderManager INSTANCE = new ProviderManager();

    public static ProviderManager getInstance() {
        return INSTANCE;
    }

    /** The user module's provider, or null when no user module is registered. */
    public IUserModuleProvider getUserModuleProvider() {
        return ARouter.getInstance().navigation(IUserModuleProvider.class);
    }
}
