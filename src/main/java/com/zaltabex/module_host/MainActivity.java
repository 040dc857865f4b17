/*
 * Hosts two main pages, each a fragment fetched from ARouter by path, inside a ViewPager that is
 * linked to a JPTabBar. The tab titles and icons come from the annotated static arrays. Changing
 * the page also changes the header text. On creation it refreshes the user info through the
 * user-module provider when one exists, and it calls checkAppUpdate. On every resume it asks the
 * ad manager for an interstitial. The phone-state permission helper limits how often it asks by
 * using PermissionTimeUtil, and it keeps its subscription so onDestroy can dispose it.
 */
package com.zaltabex.module_host;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.lib_provider.ProviderManager;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.module_host.databinding.ActivityMainBinding;
import com.zaltabex.module_host.utils.PermissionTimeUtil;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.sy.module_ad_switch_manager.AdSwitchManger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/route/common/MainActivity")
public class MainActivity extends BaseActivity {


    /**
     * Index i of the titles, the selected icons and the normal icons describes the tab for page i.
     * All three arrays and fragmentList must therefore keep the same length and order: unit
     * conversion first, mortgage second.
     */
    @Titles
    private static final String[] mTitles = {
            "单位换算", "房贷计算"
    };


    @SeleIcons
    private static final int[] mSeleIcons = {
            R.drawable.ic_ic_bar_danwei_sel, R.drawable.ic_ic_bar_fangdai_sel
    };

    @NorIcons
    private static final int[] mNormalIcons = {
            R.drawable.ic_ic_bar_danwei_nor, R.drawable.ic_ic_bar_fangdai_nor
    };


    ActivityMainBinding binding;

    private List<Fragment> fragmentList;
    private Fragment unitFragment;
    private Fragment mortgageFragment;
    private Disposable dispose;
    /**
     * This tag goes with every interstitial load request made in onResume.
     */
    private final String NewInteractionAdTag = "NewInteractionAdTag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyStatusBarUtils.setStatusBar(this, "#ffffff");
        AdSwitchManger.showSplashEye(this);
        // navigation() returns the object registered for the path, and the cast assumes both paths
        // are registered to Fragment classes.
        unitFragment = (Fragment) ARouter.getInstance().build("/home/route/UNIT_CONVERSION_PAGE").navigation();
        mortgageFragment = (Fragment) ARouter.getInstance().build("/home/route/MORTGAGE_CONVERSION_PAGE").navigation();
        fragmentList = new ArrayList<>();
        fragmentList.add(unitFragment);
        fragmentList.add(mortgageFragment);
        initAdapter();
        // The user-module provider may not be present, so the refresh only runs when
        // getUserModuleProvider returns non-null.
        if (ProviderManager.getInstance().getUserModuleProvider() != null) {
            ProviderManager.getInstance().getUserModuleProvider().updateUserInfoByToken();
        }
        binding.ivSetting.setOnClickListener(v -> {
            ARouter.getInstance().build("/home/route/MY_PAGE").navigation();
        });
        //检查更新
        checkAppUpdate();
    }

    private void initAdapter() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any index other than 0 shows the second title; with two pages, that means page
                // 1.
                if (i == 0) {
                    binding.textView.setText("单位换算");
                } else {
                    binding.textView.setText("房贷计算器");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.tabbar.setContainer(binding.viewPager);
        // The adapter takes fragmentList, so the page order follows the list built in onCreate.
        binding.viewPager.setAdapter(new ViewpagerAdapter(getSupportFragmentManager(), fragmentList));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the return from the settings page. The ad status
        // and VIP flag are read fresh each time and passed along for the ad manager to decide.
        AdSwitchManger.loadInteractionAd(true, SwitchKeyUtils.getAdStatus(), UserInfoUtils.getInstance().isVip(), this, NewInteractionAdTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose is only assigned when a permission request was actually made, so it may still be
        // null here.
        if (dispose != null) {
            dispose.dispose();
        }

    }

    private void applyPhoneStatePermission() {
        // Runtime permission requests apply only from Android 6.0 (API 23) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermission = new RxPermissions(this);
            boolean hasReadPhoneStatePermission = rxPermission.isGranted(Manifest.permission.READ_PHONE_STATE);
            if (!hasReadPhoneStatePermission) {
                // Request only when the saved request time allows it, then record this request's time
                if (PermissionTimeUtil.checkIsShowApplyPermission()) {
                    // The result is ignored, and the request time is saved right after
                    // subscribing, without waiting for the user's answer.
                    dispose = rxPermission.request(Manifest.permission.READ_PHONE_STATE).subscribe(aBoolean -> {

                    });
                    PermissionTimeUtil.savePermissionApplyTime();
                }
            }
        }
    }
}
