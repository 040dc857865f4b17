/*
 * Covers the launcher and the main screen. It tests the consent dialog on first run, the
 * switch-key request and its outcome, and the main screen's tabs, header, settings icon and update
 * dialog. The stored privacyDialogIsShow flag decides whether the launcher shows the dialog. Once
 * the flag is true, launch goes straight to the key fetch and then to MainActivity. Each test
 * starts its own AppService and keeps it in service for tearDown to close.
 */
package com.zaltabex.module_host

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.awaitStarted
import com.zaltabex.build
import com.zaltabex.find
import com.zaltabex.idle
import com.zaltabex.idleUntil
import com.zaltabex.nextStarted
import com.zaltabex.launch
import com.zaltabex.launchToMain
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.constants.ConfigConstants
import com.zaltabex.libbasecoreui.ui.PolicyActivity
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.startService
import com.zaltabex.texts
import host.AppService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class LaunchAndMainTest {
    private var service: AppService? = null

    @Before
    fun setUp() {
        ARouter.openDebug()
    }

    @After
    fun tearDown() {
        service?.close()
        ARouter.getInstance().destroy()
    }

    /** The consent dialog, its links and pages; agreeing stores the flag and goes on. */
    @Test
    fun consentDialogOnFirstLaunch() {
        service = startService()
        val launcher = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val view = dialog.window!!.decorView
        val texts = view.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("用户隐私协议", "拒绝并退出", "阅读并同意")))
        // The consent message is the TextView whose text holds the app name, and it must also name
        // the company.
        val message = view.find(texts.first { AppConfigInfo.APP_NAME in it }) as TextView
        assertTrue(message.text.contains(AppConfigInfo.APP_COMPANY))
        val text = message.text as Spanned
        // Collects every ClickableSpan over the whole message; the expected list fixes both their
        // number and their order.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        for ((link, title) in links.zip(listOf("用户协议", "隐私政策"))) {
            // Clicking a span opens PolicyActivity. Its page must show the title and a line that
            // starts with the app name plus that title and names the company.
            link.onClick(message)
            val page = build<PolicyActivity>(awaitStarted()).window.decorView.texts()
            assertTrue(page.toString(), title in page)
            assertTrue(page.any { it.startsWith(AppConfigInfo.APP_NAME + title) && AppConfigInfo.APP_COMPANY in it })
        }

        view.find("阅读并同意")!!.performClick()
        assertFalse(dialog.isShowing)
        // Agreeing stores the flag as true, which lets later launches skip the dialog.
        assertTrue(MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, false))
        assertEquals(MainActivity::class.java.name, awaitStarted().component!!.className)
        assertTrue(launcher.isFinishing)
    }

    /** Once agreed, no dialog; the keys come from the service; ad on goes through the splash stand-in; service down still opens the main screen. */
    @Test
    fun switchKeysLeadToMain() {
        val service = startService("ad_status=1").also { service = it }
        // Presetting the flag makes launch skip the dialog, as the null latest dialog below
        // confirms.
        MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, true)
        val before = System.currentTimeMillis()
        launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, awaitStarted().component!!.className)
        assertTrue(SwitchKeyUtils.getAdStatus())
        // The service must have received exactly one request. Its nonce is 32 characters, and its
        // timestamp falls between the moment before launch and now.
        val sent = service.requests.single().params
        assertEquals(32, sent["nonce"]!!.length)
        assertEquals(AppConfigInfo.APPLICATION_ID, sent["appid"])
        assertEquals(AppConfigInfo.CHANNEL, sent["channel"])
        assertTrue(sent["timestamp"]!!.toLong() in before..System.currentTimeMillis())

        // With the service closed the fetch fails, yet MainActivity still starts and ad status
        // falls back to off.
        service.close()
        launch()
        assertEquals(MainActivity::class.java.name, awaitStarted().component!!.className)
        assertFalse(SwitchKeyUtils.getAdStatus())
    }

    /** Tabs from the annotated arrays, tab tap and swipe turn page and header, settings, update dialog. */
    @Test
    fun mainScreen() {
        val main = launchToMain(startService("latest_version=1.2.0").also { service = it })
        // latest_version=1.2.0 makes an AlertDialog appear naming that version; it is dismissed
        // before the tab checks.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is AlertDialog })
        val update = ShadowDialog.getLatestDialog()
        assertTrue(update.isShowing)
        assertTrue(update.window!!.decorView.texts().any { "1.2.0" in it })
        update.dismiss()

        val tabbar = main.findViewById<LinearLayout>(R.id.tabbar)
        val header = main.findViewById<TextView>(R.id.textView)
        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // Each tab is a LinearLayout with its icon at child 0 and its label at child 1.
        val tabs = (0 until tabbar.childCount).map { tabbar.getChildAt(it) as LinearLayout }
        assertEquals(listOf("单位换算", "房贷计算"), tabs.map { (it.getChildAt(1) as TextView).text.toString() })
        // Reads the drawable resource each tab icon was created from, which tells selected icons
        // from normal ones.
        fun icons() = tabs.map { shadowOf((it.getChildAt(0) as ImageView).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.ic_ic_bar_danwei_sel, R.drawable.ic_ic_bar_fangdai_nor), icons())
        assertEquals("单位换算", header.text)

        tabs[1].performClick()
        idle()
        assertEquals(1, pager.currentItem)
        assertEquals("房贷计算器", header.text)
        assertEquals(listOf(R.drawable.ic_ic_bar_danwei_nor, R.drawable.ic_ic_bar_fangdai_sel), icons())

        // Changing the page through the pager instead of a tab must also update the header and
        // icons.
        pager.currentItem = 0
        idle()
        assertEquals("单位换算", header.text)
        assertEquals(listOf(R.drawable.ic_ic_bar_danwei_sel, R.drawable.ic_ic_bar_fangdai_nor), icons())

        main.findViewById<ImageView>(R.id.ivSetting).performClick()
        idle()
        // The settings icon must start MyPageActivity, compared by its class name.
        assertEquals("com.zaltabex.module_home.MyPageActivity", nextStarted()?.component?.className)
    }
}
