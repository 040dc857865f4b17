/*
 * Shows the signed-in user's profile and handles its actions: opening VIP purchase, logging out,
 * deleting the account, renaming locally and exporting a text copy. The profile holds nickname, ID
 * and share ID, plus VIP level and days left when the pay switch is on. onCreate leaves the screen
 * if no one is logged in, and otherwise refreshes from the server when a token exists. Both the
 * view model's userInfoGetSuccess and the EventBus UPDATE_USER_INFO event feed setUserInfo, which
 * redraws the views, while LOGIN_OUT and DELETE_USER events close the screen. Export runs through
 * downloadUserinfo and mHandler messages 1 and 2, which onDestroy clears along with the EventBus
 * registration.
 */
package com.zaltabex.module_user.activity.userinfo;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.ThirdLoginInfoEntity;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.dialog.CommonInputDialog;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityUserInfoBinding;
import com.zaltabex.module_user.dialog.DeleteUserDialog;
import com.zaltabex.module_user.model.UserViewModel;
import com.zaltabex.module_user.utils.FileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/usermodule/route/USER_INFO_ACTIVITY")
public class UserInfoActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    ActivityUserInfoBinding binding;
    private final UserViewModel userViewModel = new UserViewModel();
    private RxPermissions rxPermissions;
    private Disposable dispose;
    private DeleteUserDialog deleteUserDialog;
    private PromptDialog promptDialog;
    /**
     * MMKV key for the nickname edited on this screen. setUserInfo prefers the stored value over
     * the server's user_name.
     */
    public static final String USER_NICK_NAME="USER_NICK_NAME";
    /**
     * Text toasted by handler message 2. downloadUserinfo overwrites it to match where the file
     * was written.
     */
    private String downloadTip="您的个人信息已经保存在手机存储里。";
    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyStatusBarUtils.setStatusBar(this, "#ffffff");
        // Registered here and unregistered in onDestroy. Events arrive on the main thread, so the
        // subscriber touches views directly.
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(this);
        promptDialog = new PromptDialog(this);
        // initUserInfo may call finish, but onCreate still goes on to wire clicks and the
        // observer. The finish takes effect only after onCreate returns.
        initUserInfo();
        setOnClick();
        //获取用户信息的回调
        userViewModel.userInfoGetSuccess.observe(this, new Observer<UserInfoEntity>() {
            @Override
            public void onChanged(UserInfoEntity userInfoEntity) {
                setUserInfo();
            }
        });
    }

    //根据支付开关显示或隐藏会员信息
    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the VIP rows follow the pay switch even if it changed while
        // another screen was in front. setUserInfo applies the same rule when data arrives.
        if (!SwitchKeyUtils.getPayStatus()) {
            binding.vipLevelContainer.setVisibility(View.GONE);
            binding.vipDayContainer.setVisibility(View.GONE);
            binding.rlVipContainer.setVisibility(View.GONE);
        } else {
            binding.vipLevelContainer.setVisibility(View.VISIBLE);
            binding.vipDayContainer.setVisibility(View.VISIBLE);
            binding.rlVipContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initUserInfo() {
        if (UserInfoUtils.getInstance().isLogin()) {
            binding.btnLoginOut.setVisibility(View.VISIBLE);
            binding.btnDeleteUser.setVisibility(View.VISIBLE);
            // With a token, the server copy is fetched and the observer draws it. Without one, the
            // cached entity is drawn at once.
            if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserInfoEntity().getToken())) {
                userViewModel.getUserInfo(this, UserInfoUtils.getInstance().getUserInfoEntity().getToken());
            } else {
                setUserInfo();
            }
        } else {
            binding.btnLoginOut.setVisibility(View.GONE);
            binding.btnDeleteUser.setVisibility(View.GONE);
            // A logged-out user has nothing to show here, so the screen closes.
            finish();
        }
    }

    private void setOnClick() {
        binding.tvOpenVip.setOnClickListener(this);
        binding.btnDeleteUser.setOnClickListener(this);
        binding.btnLoginOut.setOnClickListener(this);
        binding.tvInfoDownload.setOnClickListener(this);
        binding.rlUserNickName.setOnClickListener(this);
    }

    public void showVipLevel(int vipType) {
        binding.tvVipLevel.setText(UserInfoUtils.getInstance().getVipNameByType());
        binding.tvVipDay.setText(UserInfoUtils.getInstance().getShowVipDaysByType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        // LOGIN_OUT and DELETE_USER both close the screen. This includes the LOGIN_OUT this
        // activity posts itself after logging out.
        if (eventEntity.getCode() == EventBusConstants.LOGIN_OUT) {
            finish();
        }
        if (eventEntity.getCode() == EventBusConstants.DELETE_USER) {
            finish();
        }
        if (eventEntity.getCode() == EventBusConstants.UPDATE_USER_INFO) {
            //刷新用户信息
            setUserInfo();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvOpenVip) {
            //支付界面
            ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
        } else if (view.getId() == R.id.btnDeleteUser) {
            // Ignored when no one is logged in, so the deletion dialogs never open without an
            // account.
            if (!UserInfoUtils.getInstance().isLogin()) {
                return;
            }
            showDeleteUserTipsDialog();
        } else if (view.getId() == R.id.btnLoginOut) {
            showLoadingDialog("正在退出登录...");
            // After a 1000 ms pause with the loading dialog up, login data is cleared before
            // LOGIN_OUT is posted. Subscribers reacting to the event therefore already see the
            // logged-out state.
            binding.btnLoginOut.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UserInfoUtils.getInstance().clearLoginInfo();
                    hideLoadingDialog();
                    EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT, null));
                    finish();
                }
            }, 1000);
        } else if (view.getId() == R.id.rlUserNickName) {
            CommonInputDialog dialog = new CommonInputDialog(this, binding.tvUserName.getText().toString());
            dialog.setConfirmListener(new OnBaseClick<String>() {
                @Override
                public void onClick(String nickName) {
                    // An empty name is rejected with a toast and nothing is stored. Otherwise the
                    // label updates at once and the name is saved under USER_NICK_NAME. For
                    // example, entering "Ann" keeps "Ann" shown after later refreshes even if the
                    // server name differs.
                    if (TextUtils.isEmpty(nickName)) {
                        ToastUtils.showShort("输入不能为空！");
                    } else {
                        binding.tvUserName.setText(nickName);
                        MmkvUtils.save(USER_NICK_NAME,nickName);
                    }
                }
            });
            dialog.show();
        } else if (view.getId() == R.id.tvInfoDownload) {
            // Below Android 6.0, storage permission is granted at install, so the export runs at
            // once. From 6.0 it runs if permission is already granted or after the user grants it;
            // a denial does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //判断是否已经赋予权限
                if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    downloadUserinfo();
                } else {
                    dispose = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                        if (aBoolean) {
                            downloadUserinfo();
                        }
                    });
                }
            } else {
                downloadUserinfo();
            }

        }
    }

    public void downloadUserinfo() {
        // Message 1 is queued before the file is written. Message 2 follows 1000 ms later to
        // dismiss the spinner and toast downloadTip.
        mHandler.sendEmptyMessage(1);
        String name=UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_name();
        String id=UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_id()+"";
        String vipname=UserInfoUtils.getInstance().getVipNameByType();
        String days=UserInfoUtils.getInstance().getShowVipDaysByType();
        String infoText="";
        // With the pay switch on, the copy has four lines: nickname, ID, VIP level and days left.
        // With it off, only nickname and ID are written.
        if (SwitchKeyUtils.getPayStatus()){
             infoText="昵称："+name+"\n"+
                     "用户ID："+id+"\n"+
                     "vip等级："+vipname+"\n"+
                     "vip剩余天数："+days+"\n";

        }else{
             infoText="昵称："+name+"\n"+
                     "用户ID："+id+"\n";
        }
        // Above API 29 the text goes to the public Download folder. At 29 and below it is written
        // to FileUtils.getFilepath(). downloadTip is set to match before message 2 reads it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            downloadTip="您的个人信息已经保存在手机存储里的Download文件夹。";
            FileUtils.saveTxt2Public(this, "个人信息副本.txt", infoText, "Download");
        } else {
            downloadTip="您的个人信息已经保存在手机存储里。";
            FileUtils.writeTxtToFile(infoText, FileUtils.getFilepath());
        }
        mHandler.sendEmptyMessageDelayed(2, 1000);

    }

    /**
     * Message 1 shows the saving spinner. Message 2 closes it and toasts downloadTip, which
     * downloadUserinfo sets before posting 2. The field is built during construction on the main
     * thread, so this handler uses the main looper.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    promptDialog.showLoading("保存中...");
                    break;
                case 2:
                    promptDialog.dismiss();
                    ToastUtils.showLong(downloadTip);
                    break;
            }
        }
    };

    //确认注销用户弹窗
    private void showDeleteUserTipsDialog() {
        deleteUserDialog = new DeleteUserDialog(UserInfoActivity.this);
        deleteUserDialog.setOnButtonClickListener(new DeleteUserDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                // Phone-number accounts go to the local deletion screen. Other accounts need a
                // non-empty third-party login list to start WeChat verification; otherwise the
                // user is told to contact support.
                if (UserInfoUtils.getInstance().isPhoneNum()) {
                    //跳转本地手机号注销界面
                    ARouter.getInstance().build("/usermodule/route/USER_DELETE_ACCOUNT").navigation();
                } else {
                    //去注销微信账号
                    List<ThirdLoginInfoEntity> loginList = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getLogin_list();
                    if (loginList != null && loginList.size() > 0) {
                        showWxLogOutDialog();
                    } else {
                        showToast("账号异常，请联系客服进行注销！");
                    }
                }
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        deleteUserDialog.show();
    }

    private void showWxLogOutDialog() {
        // Reassigning the field drops the reference to the first dialog. This second dialog offers
        // cancel on the left and WeChat verification on the right.
        deleteUserDialog = new DeleteUserDialog(this, "",
                "因您正在注销微信登录账号信息，需要再次验证您的微信身份信息，验证成功后将清除微信登录账号数据"
                , "取消", "微信验证");
        deleteUserDialog.setOnButtonClickListener(new DeleteUserDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {

            }

            @Override
            public void onRightButtonClick() {
                // Only the right button acts, handing this activity to the view model to verify
                // the WeChat identity before deletion.
                userViewModel.verificationWxToLogOut(UserInfoActivity.this);
            }
        });
        deleteUserDialog.show();
    }

    private void setUserInfo() {
        // Runs on every refresh, so a logout seen here closes the screen even if no event arrived.
        if (!UserInfoUtils.getInstance().isLogin()) {
            finish();
            return;
        }
        // A missing entity leaves the views as they are rather than clearing them.
        if (UserInfoUtils.getInstance().getUserInfoEntity() == null) {
            return;
        }
        UserInfoEntity.UserInfoBean userInfo = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo();
        // The MMKV value wins when present and the server name is the fallback, so a local rename
        // survives refreshes.
        binding.tvUserName.setText( MmkvUtils.get(USER_NICK_NAME,userInfo.getUser_name()));
        binding.tvUserId.setText(userInfo.getUser_id() + "");
        showVipLevel(userInfo.getVip_info().getVip_type());
        if (SwitchKeyUtils.getPayStatus()) {
            // A permanent VIP has nothing to buy, so the open-VIP button is hidden only in that
            // case and only while paying is enabled.
            if (UserInfoUtils.getInstance().isForeverVip()) {
                binding.tvOpenVip.setVisibility(View.GONE);
            } else {
                binding.tvOpenVip.setVisibility(View.VISIBLE);
            }
            binding.vipDayContainer.setVisibility(View.VISIBLE);
            binding.vipLevelContainer.setVisibility(View.VISIBLE);
            binding.rlVipContainer.setVisibility(View.VISIBLE);
        } else {
            binding.vipDayContainer.setVisibility(View.GONE);
            binding.vipLevelContainer.setVisibility(View.GONE);
            binding.rlVipContainer.setVisibility(View.GONE);
        }
        binding.tvShardId.setText(userInfo.getShare_id());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the Umeng share SDK so that third-party authorizations launched
        // from this screen, such as the WeChat check, can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Dropping pending messages stops a delayed message 2 from touching the dialog or
            // toasting after the screen is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
