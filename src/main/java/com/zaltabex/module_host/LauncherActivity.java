/*
 * Runs the app's startup screen. On the first run, when the stored privacy flag is still false, it
 * shows a privacy agreement dialog that cannot be dismissed. Otherwise it goes straight to
 * fetching the remote switch settings. Accepting the dialog first initializes the third-party SDKs
 * and then does the same fetch, while declining finishes the activity. A successful fetch
 * configures the ad SDK from the fetched IDs and then either shows a splash ad or routes straight
 * to the main screen. A failed fetch routes straight there, and every successful path ends in
 * goMain, which navigates and finishes this activity.
 */
package com.zaltabex.module_host;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.baseswitch.GeneratorUtil;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogBuilder;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig;
import com.zaltabex.libbasecoreui.widget.PrivacyAgreementDialog;
import com.zaltabex.module_host.databinding.ActivityLauncherBinding;
import com.sy.module_ad_switch_manager.AdConfig;
import com.sy.module_ad_switch_manager.AdSwitchManger;

public class LauncherActivity extends AppCompatActivity {


    private ActivityLauncherBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When another activity already sits beneath this one in its task, the launcher closes at
        // once, and the return skips the layout and the whole startup flow.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        binding = ActivityLauncherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The alpha of 00 makes the status bar fully transparent, so the launcher layout shows
        // through it.
        MyStatusBarUtils.setStatusBar(this, "#00FFFFFF");
        showDialog();

    }

    private void showDialog() {
        // The flag defaults to false, so the dialog appears whenever no value has been saved under
        // this key.
        if (MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), false) == false) {
            final PrivacyAgreementDialog mPrivacyDialog = PrivacyDialogBuilder.create(this)
                    .setCancelName("拒绝并退出")
                    .setConfirmName("阅读并同意")
                    .setDialogTitle("用户隐私协议")
                    .setReplayCompanyName(AppConfigInfo.APP_COMPANY)
                    .setReplayAppName(AppConfigInfo.APP_NAME)
                    .setCustomJump(false)
                    .setPrivacyDialogListener(new PrivacyDialogConfig.PrivacyDialogListener() {
                        @Override
                        public void cancel() {
                            finish();
                        }

                        @Override
                        public void confirm() {
                            // Third-party SDKs start only after the user agrees, and before the
                            // switch fetch begins.
                            BaseApplication.getApplication().initThirdSdk();
                            getSwitchKey();
                        }

                        @Override
                        public void clickPrivacyText() {

                        }

                        @Override
                        public void clickAgreementText() {

                        }
                    }).build();
            // The dialog is not cancelable, so only its two buttons close it; this pairs with the
            // empty onBackPressed to keep the user inside the startup flow.
            mPrivacyDialog.setCancelable(false);
            mPrivacyDialog.show();
        } else {
            getSwitchKey();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void goMain() {
        // The path must match the @Route on MainActivity; finish then removes the launcher from
        // the back stack.
        ARouter.getInstance().build("/route/common/MainActivity").navigation();
        finish();
    }

    private void initAdSdk() {
        // Every getter reads values stored by the switch fetch, so this method is only called from
        // getSwitchKey's onSuccess.
        AdConfig adConfig = new AdConfig.Builder()
                .setAdAppId(SwitchKeyUtils.getAdAppId())
                .setSplashId(SwitchKeyUtils.getSplashId())
                .setInteractionExpressId(SwitchKeyUtils.getInteractionId(0))
                .setBannerId(SwitchKeyUtils.getBannerId(0))
                .setFullScreenVideoId(SwitchKeyUtils.getFullScreenVideoId(0))
                .setRewardVideoId(SwitchKeyUtils.getRewardVideoId(0))
                .setInformationFlowId(SwitchKeyUtils.getFlowId(0))
                .setDrawFlowId(SwitchKeyUtils.getDrawId(0))
                .build();
        AdSwitchManger.initAdSdk(getApplication(), false, SwitchKeyUtils.getAdType(), adConfig);
    }

    @Override
    public void onBackPressed() {

    }

    private void getSwitchKey() {
        // Each request carries the current time in milliseconds and a fresh random 32-length
        // nonce, together with the app ID and channel.
        long timestamp = System.currentTimeMillis();
        String nonce = GeneratorUtil.randomSequence(32);
        String appid = AppConfigInfo.APPLICATION_ID;
        String channel = AppConfigInfo.CHANNEL;

        System.out.println("appid========" + appid + "  nonce===========" + nonce + "  channel========" + channel);
        SwitchKeyUtils.getSwitchKey(timestamp, nonce, appid, channel, new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String object) {
                System.out.println("get-------------1" + SwitchKeyUtils.getAdStatus());
                // The ad SDK is initialized after any successful fetch, even when ads are off;
                // getAdStatus then chooses between the splash ad and going straight to the main
                // screen.
                initAdSdk();
                if (SwitchKeyUtils.getAdStatus()) {
                    loadAd();
                } else {
                    goMain();
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                // A failed fetch shows no ad, and the app still continues to the main screen.
                System.out.println("get-------------2" + errorMessage);
                goMain();
            }

            @Override
            public void onHandlerStart() {

            }
        });
    }


    private void loadAd() {
        // The splash ad is placed in the layout's splashAdContainer, and the callback ends startup
        // through goMain.
        AdSwitchManger.loadSplashAd(this, binding.splashAdContainer, () -> {
            LauncherActivity.this.goMain();
        });

    }
}
