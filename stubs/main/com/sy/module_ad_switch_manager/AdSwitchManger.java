package com.sy.module_ad_switch_manager;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's entry point (com.sy.module_ad_switch_manager, an SDK on no public
 * registry). It shows no ad: a splash request goes on to its callback at once, and the other calls
 * do nothing.
 */
public class AdSwitchManger {
    /** Told when the splash ad is over and the app may go on. */
    public interface SplashAdListener {
        void onSplashAdFinished();
    }

    public static void initAdSdk(Application application, boolean debug, int adType, AdConfig adConfig) {
    }

    public static void loadSplashAd(Activity activity, ViewGroup container, SplashAdListener listener) {
        listener.onSplashAdFinished();
    }

    /** After a splash ad the SDK may show its small "eye" window on the next screen: no ad, none. */
    public static void showSplashEye(Activity activity) {
    }

    public static void loadInteractionAd(boolean show, boolean adStatus, boolean isVip, Activity activity, String tag) {
    }

    public static void loadBannerAd(boolean show, boolean adStatus, boolean isVip, Activity activity, String tag, ViewGroup container) {
    }
}
