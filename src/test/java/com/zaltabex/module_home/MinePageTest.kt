/*
 * Walks the mine page reached from the main screen's settings icon. It checks which rows show
 * under each pay setting and where rows lead. It also covers cache clearing, the feedback form,
 * and the about, customer-service and privacy pages. openMine starts an AppService with the given
 * config strings, keeps it in service for tearDown to close, and builds the activity the click
 * started. Row taps click the label's parent view and then drain the main looper, so the started
 * intent or dialog is ready for the next check.
 */
package com.zaltabex.module_home

import com.zaltabex.toast
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.awaitStarted
import com.zaltabex.build
import com.zaltabex.find
import com.zaltabex.idleUntil
import com.zaltabex.launchToMain
import com.zaltabex.libbasecoreui.feedback.TwoFeedbackActivity
import com.zaltabex.libbasecoreui.ui.AboutUsActivity
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.ui.PolicyActivity
import com.zaltabex.libbasecoreui.ui.PrivacySettingActivity
import com.zaltabex.module_host.R as HostR
import com.zaltabex.module_user.activity.login.LoginActivity
import com.zaltabex.startService
import com.zaltabex.texts
import host.AppService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MinePageTest {
    private var service: AppService? = null

    @After
    fun tearDown() {
        service?.close()
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /** From the main screen's settings icon to the mine page. */
    private fun openMine(vararg config: String): MyPageActivity {
        val main = launchToMain(startService(*config).also { service = it })
        main.findViewById<View>(HostR.id.ivSetting).performClick()
        return build(awaitStarted())
    }

    /**
     * Drops the ">" arrow labels, leaving only row titles in display order.
     */
    private fun MyPageActivity.rows(): List<String> = findViewById<RecyclerView>(R.id.rclMine).texts().filter { it != ">" }

    private fun MyPageActivity.tap(row: String) {
        // The click goes to the label's parent, the row view itself.
        findViewById<RecyclerView>(R.id.rclMine).find(row)!!.let { it.parent as View }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }


    @Test
    fun rowsFollowThePaySwitchAndBackCloses() {
        val mine = openMine()
        // Under the default service, 个人资料 and 会员中心 show and both lead to login. With pay_status=0
        // these two rows are gone.
        assertEquals(listOf("个人资料", "会员中心", "隐私设置", "意见反馈", "清理缓存", "关于我们", "联系客服"), mine.rows())
        for (row in listOf("个人资料", "会员中心")) {
            mine.tap(row)
            assertEquals(LoginActivity::class.java.name, awaitStarted().component!!.className)
        }
        mine.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(mine.isFinishing)
        service!!.close()
        assertEquals(listOf("隐私设置", "意见反馈", "清理缓存", "关于我们", "联系客服"), openMine("pay_status=0").rows())
    }

    @Test
    fun clearCacheDeletesOlderFiles() {
        val mine = openMine()
        // The file sits in a subfolder of cacheDir with a modified time 60 000 ms in the past, and
        // clearing must delete it.
        val old = File(mine.cacheDir, "old/page.tmp").apply { parentFile!!.mkdirs(); writeText("x"); setLastModified(System.currentTimeMillis() - 60_000) }
        mine.tap("清理缓存")
        // idleUntil returns whether its condition came true, so each wait is asserted.
        assertTrue(idleUntil { !old.exists() })
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.texts()?.contains("清理完成") == true })
    }

    /** The form the switch keys name (2 here; 1 opens from UserAccountsTest's settings); empty refused, filled sent. */
    @Test
    fun feedback() {
        // feedback_type=2 makes the 意见反馈 row open TwoFeedbackActivity.
        val mine = openMine("feedback_type=2")
        mine.tap("意见反馈")
        val page = build<TwoFeedbackActivity>(awaitStarted())
        val submit = page.findViewById<View>(com.zaltabex.libbasecoreui.R.id.btnSubmit)
        submit.performClick()
        // An empty form shows this toast and keeps the page open.
        assertEquals("请输入反馈内容", toast())
        assertFalse(page.isFinishing)
        page.findViewById<EditText>(com.zaltabex.libbasecoreui.R.id.etContent).setText("希望增加汇率")
        page.findViewById<EditText>(com.zaltabex.libbasecoreui.R.id.etContact).setText("13800000000")
        submit.performClick()
        assertTrue(idleUntil { page.isFinishing })
        // The service must have received exactly one feedback, whose content and contact fields
        // match the typed texts.
        assertEquals(listOf("希望增加汇率", "13800000000"), service!!.feedbacks.single().let { listOf(it["content"], it["contact"]) })
        assertEquals("提交成功，感谢您的反馈！", toast())
    }

    @Test
    fun aboutUsCustomerServiceAndPrivacySettings() {
        val mine = openMine()
        mine.tap("关于我们")
        val about = build<AboutUsActivity>(awaitStarted()).window.decorView.texts()
        assertTrue(about.toString(), about.containsAll(listOf("单位换算房贷计算器", "版本号：1.0.0")))
        // Lets 600 ms of main-looper time pass before the next row tap, as LoanCalculatorsTest
        // does for its fast-click interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        mine.tap("联系客服")
        assertTrue(build<CustomerServiceActivity>(awaitStarted()).window.decorView.texts().any { it.contains("意见反馈") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        mine.tap("隐私设置")
        val privacy = build<PrivacySettingActivity>(awaitStarted())
        // The privacy settings page reaches the policy page through the text "隐私政策 >". The policy
        // page must show its title and the app name.
        privacy.window.decorView.find("隐私政策 >")!!.performClick()
        val policy = build<PolicyActivity>(awaitStarted()).window.decorView.texts()
        assertTrue(policy.toString(), policy.contains("隐私政策") && policy.any { it.contains("单位换算房贷计算器") })
    }
}
