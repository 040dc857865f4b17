/*
 * Shows a personal-page screen with a back button, a RecyclerView menu of label/icon rows, and a
 * banner ad slot that is reloaded on every resume. The menu list is built once in onCreate, and
 * two extra rows are prepended when SwitchKeyUtils.getPayStatus() is true. Click handling maps the
 * tapped position onto a fixed 0..6 index so each case always opens the same destination. The pay
 * switch is read both when the list is built and on each click, so both reads must agree or clicks
 * open the wrong row's target. Messages posted to the model's textLiveData appear in a prompt
 * dialog and are then cleared.
 */
package com.zaltabex.module_home

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.feedback.OneFeedbackActivity
import com.zaltabex.libbasecoreui.feedback.TwoFeedbackActivity
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.recycler.setOnFastClickListener
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_home.databinding.FragmentMyBinding
import com.zaltabex.module_home.databinding.ItemRclMineBinding
import com.zaltabex.module_home.model.HomePageModel
import com.sy.module_ad_switch_manager.AdSwitchManger
import me.leefeng.promptlibrary.PromptDialog

@Route(path = "/home/route/MY_PAGE")
class MyPageActivity:BaseActivity() {

    private lateinit var binding: FragmentMyBinding
    /**
     * Lazy, so the dialog is only constructed when the first message arrives, after the activity
     * exists.
     */
    private val prompDialog: PromptDialog by lazy { PromptDialog(this) }


    private val model: HomePageModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentMyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#ffffff")

        binding.ivBack.setOnFastClickListener {
            finish()
        }

        // LiveData redelivers its latest value when the observer becomes active again, so the
        // value is reset to null after showing it; that reset calls onChanged again with null,
        // which the null check ignores.
        model.textLiveData.observe(this, object : Observer<String> {
            override fun onChanged(s: String?) {
                if (s != null) {
                    prompDialog.showInfo(s)
                    model.textLiveData.value = null
                }
            }
        })

        // The five base rows are the fixed tail of the menu, matching indices 2 to 6 in the click
        // handler.
        binding.rclMine.bindAdapter {
            this.setDataList(
                arrayListOf(
                    "隐私设置" to R.drawable.ic_ic_yinsi,
                    "意见反馈" to R.drawable.ic_ic_fankui,
                    "清理缓存" to R.drawable.ic_ic_huanucn,
                    "关于我们" to R.drawable.ic_guanyu,
                    "联系客服" to R.drawable.ic_ic_ziliao
                )
            )
            // If getDataList() returns null the safe calls skip both inserts without error.
            if (SwitchKeyUtils.getPayStatus()){
                // The inserts must run in this order: the row added at 0 stays first and the row
                // added at 1 lands second, ahead of the five base rows.
                this.getDataList()?.add(0,"个人资料" to R.drawable.ic_ic_ziliao)
                this.getDataList()?.add(1,"会员中心" to R.drawable.ic_ic_huiyuan)
            }
            this.createViewHolder { parent, _ ->
                ItemRclMineBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            }
            this.onConvert { holder, item, position ->
                val itemBinding = holder.bindView as ItemRclMineBinding
                itemBinding.tvName.text = item.first
                itemBinding.ivIcon.setImageResource(item.second)
            }
            // Example: without pay, tapping row 0 (the first base row) gives index 2, the same
            // index that row has at position 2 when the pay rows are present.
            this.onItemClick { view, item, i ->
                // Without pay the profile and VIP entries are missing, so positions shift by two
                var index = if (!SwitchKeyUtils.getPayStatus()) i + 2 else i
                when (index) {
                    0 -> {
                        // Cases 0 and 1 both fall back to the login route when the user is not
                        // logged in.
                        if (UserInfoUtils.getInstance().isLogin()) {
                            ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY")
                                .navigation()
                        } else {
                            ARouter.getInstance().build("/usermodule/route/USER_LOGIN")
                                .navigation()
                        }
                    }

                    1 -> {
                        if (UserInfoUtils.getInstance().isLogin()) {
                            ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY")
                                .navigation()
                        } else {
                            ARouter.getInstance().build("/usermodule/route/USER_LOGIN")
                                .navigation()
                        }
                    }
                    2->{
                        ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation()
                    }
                    3->{
                        // Any feedback type other than 1 or 2 leaves the tap with no effect.
                        if (SwitchKeyUtils.getFeedbackType() == 1){
                            JumpActivityUtils.goNormalActivity(this@MyPageActivity,OneFeedbackActivity::class.java)
                        }else if (SwitchKeyUtils.getFeedbackType() == 2){
                            JumpActivityUtils.goNormalActivity(this@MyPageActivity,TwoFeedbackActivity::class.java)
                        }
                    }
                    4->{
                        model.clearCache(this@MyPageActivity)
                    }
                    5->{
                        JumpActivityUtils.goAboutUsActivity(this@MyPageActivity)
                    }
                    6->{
                        CustomerServiceActivity.start(this@MyPageActivity)
                    }
                }
            }
        }

    }

    /**
     * Runs on every return to the screen, so the current ad switch and VIP state are passed each
     * time rather than cached from onCreate.
     */
    override fun onResume() {
        super.onResume()
        AdSwitchManger.loadBannerAd(
            true,
            SwitchKeyUtils.getAdStatus(),
            UserInfoUtils.getInstance().isVip,
            this,
            TAG,
            binding.flAdContainer
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    companion object{
        /**
         * Passed to the banner loader as its tag.
         */
        private const val TAG="MyPageActivity"
    }
}
