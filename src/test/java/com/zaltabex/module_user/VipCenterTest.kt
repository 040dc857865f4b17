/*
 * Robolectric tests for the VIP center: the goods list and selection, paying through /vip/pay, the
 * VIP rules in UserInfoUtils, and whether the volume tile opens its converter or the VIP center.
 * setUp registers and logs in one account directly over HTTP and saves that login, so each test
 * starts logged in and not a VIP. A test that wants a paid order calls service.answerPaid(true)
 * before paying. The VIP center is always reached through MainActivity's settings icon, then the
 * mine page.
 */
package com.zaltabex.module_user

import com.zaltabex.toast
import android.graphics.Color
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.awaitStarted
import com.zaltabex.build
import com.zaltabex.find
import com.zaltabex.idle
import com.zaltabex.idleUntil
import com.zaltabex.launchToMain
import com.zaltabex.libbasecoreui.constants.ConfigConstants
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_home.UnitConversionFragment
import com.zaltabex.module_host.MainActivity
import com.zaltabex.module_light_conversion_calc.LightConversionActivity
import com.zaltabex.module_light_conversion_calc.enum_.FuncType
import com.zaltabex.module_user.activity.userinfo.UserInfoActivity
import com.zaltabex.module_user.activity.vip.OpenVipActivity
import com.zaltabex.nextStarted
import com.zaltabex.startService
import com.zaltabex.texts
import host.AppService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class VipCenterTest {
    private lateinit var service: AppService

    @Before
    fun setUp() {
        ARouter.openDebug()
        service = startService()
        // the test's own account: registered and logged in at the account stand-in
        URL("${service.url()}/user/register?phone=13800000002&password=pass123").readText()
        val login = JSONObject(URL("${service.url()}/user/login?phone=13800000002&password=pass123").readText())
        // The "data" object holds the token and user_info that the service built, which is the
        // shape saveLoginInfo is given here.
        UserInfoUtils.getInstance().saveLoginInfo(login.getJSONObject("data").toString())
    }

    @After
    fun tearDown() {
        service.close()
        ARouter.getInstance().destroy()
    }


    /** The VIP center, opened from the mine page's 会员中心 row. */
    private fun openVip(main: MainActivity): OpenVipActivity {
        main.findViewById<View>(com.zaltabex.module_host.R.id.ivSetting).performClick()
        val mine = build<com.zaltabex.module_home.MyPageActivity>(awaitStarted())
        // The click goes to the parent of the view that shows the row's text.
        mine.findViewById<RecyclerView>(com.zaltabex.module_home.R.id.rclMine).find("会员中心")!!.let { it.parent as View }.performClick()
        val vip = build<OpenVipActivity>(awaitStarted())
        // Four is the service's number of packages. childCount counts only the rows RecyclerView
        // has laid out, so this check relies on all four fitting on the configured screen.
        assertTrue(idleUntil { vip.findViewById<RecyclerView>(R.id.rclGoods).childCount == 4 })
        return vip
    }

    private fun OpenVipActivity.goods(i: Int) = findViewById<RecyclerView>(R.id.rclGoods).getChildAt(i)

    /**
     * Returns the FUNC_TYPE extra when the next started intent carries one (the converter was
     * opened); otherwise it returns that intent's class name. It returns null when nothing was
     * started.
     */
    private fun MainActivity.tapVolumeTile(): String? {
        supportFragmentManager.fragments.first { it is UnitConversionFragment }.requireView()
            .findViewById<RecyclerView>(com.zaltabex.module_home.R.id.rclFunclist).find("体积")!!.let { it.parent as View }.performClick()
        idle()
        return nextStarted()?.let { it.getStringExtra(LightConversionActivity.FUNC_TYPE) ?: it.component!!.className }
    }

    /**
     * Selects the package row at the given index, picks the first pay option, and waits for the
     * toast that answers the pay tap. Index 1 is goods_id 2, as the request check below shows.
     */
    private fun OpenVipActivity.payFor(index: Int) {
        goods(index).performClick()
        idle()
        findViewById<View>(R.id.cbWechatPay).performClick()
        ShadowToast.reset()
        findViewById<View>(R.id.btnPay).performClick()
        assertTrue(idleUntil { ShadowToast.getLatestToast() != null })
    }

    @Test
    fun vipCenterListsGoodsAndPayingStaysUnpaid() {
        val main = launchToMain(service)
        val vip = openVip(main)
        assertEquals(listOf("月度会员", "￥18.00", "原价：30.00"), vip.goods(0).texts())
        assertEquals(Color.WHITE, vip.goods(0).findViewById<TextView>(R.id.tvVipName).currentTextColor)
        val origin = vip.goods(0).findViewById<TextView>(R.id.tvOriginPrice).text as Spanned
        // The original price carries exactly one strikethrough span.
        assertEquals(1, origin.getSpans(0, origin.length, StrikethroughSpan::class.java).size)
        assertEquals("合计：￥18.00", vip.findViewById<TextView>(R.id.tvPayMoney).text)
        assertEquals(listOf("解锁全部单位换算", "解锁全部房贷计算", "免除广告"), vip.findViewById<RecyclerView>(R.id.rclContentTip).texts())

        vip.payFor(1)
        assertEquals(Color.WHITE, vip.goods(1).findViewById<TextView>(R.id.tvVipName).currentTextColor)
        assertEquals(Color.parseColor("#959595"), vip.goods(0).findViewById<TextView>(R.id.tvVipName).currentTextColor)
        // The total follows the selection: row 1 is the 45.00 package.
        assertEquals("合计：￥45.00", vip.findViewById<TextView>(R.id.tvPayMoney).text)
        assertTrue(vip.findViewById<CheckedTextView>(R.id.cbWechatPay).isChecked && !vip.findViewById<CheckedTextView>(R.id.cbAliPay).isChecked)
        assertEquals("支付未完成，会员未开通", toast())
        // The token is left out because it is a random value issued at each login.
        assertEquals(mapOf("goods_id" to "2", "pay_way" to "wechat"), service.requests.last { it.path == "/vip/pay" }.params.filterKeys { it != "token" })
        assertFalse(UserInfoUtils.getInstance().isVip)
        // An unpaid order leaves the user without VIP, so the tile opens the VIP center instead of
        // the converter.
        assertEquals(OpenVipActivity::class.java.name, main.tapVolumeTile())
    }

    @Test
    fun paidOrderMakesTheUserVip() {
        service.answerPaid(true)
        val main = launchToMain(service)
        openVip(main).payFor(1)
        assertEquals("支付成功", toast())
        // isVip turns true only after the app has taken up the paid answer, hence the wait.
        assertTrue(idleUntil { UserInfoUtils.getInstance().isVip })
        ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation()
        val profile = build<UserInfoActivity>(awaitStarted())
        assertTrue(idleUntil { profile.findViewById<TextView>(R.id.tvVipLevel).text == "季度会员" })
        // Package 2 gives 90 days: its expiry is now + 90 × 86,400,000 ms.
        assertEquals("90天", profile.findViewById<TextView>(R.id.tvVipDay).text)
        assertEquals(FuncType.FUNCTYPE_VOLUME.name, main.tapVolumeTile())
    }

    /**
     * Overwrites the stored login directly with the given VIP kind and expiry time in
     * milliseconds.
     */
    private fun storeVip(type: Int, expire: Long) = MmkvUtils.save(ConfigConstants.MMKVKEY.userInfo.name,
        """{"token":"t1","user_info":{"phone":"13800000002","vip_info":{"vip_type":$type,"vip_expire":$expire}}}""")

    /** The VIP rules: a for-ever VIP (paid for as the app does), then an expired VIP. */
    @Test
    fun vipRules() {
        service.answerPaid(true)
        // Index 3 is package 4, which has 0 days, so its expiry is max(now, 0) + 0, that is, the
        // current time. The for-ever status therefore rests on the VIP kind, not on the expiry.
        openVip(launchToMain(service)).payFor(3)
        val vip = UserInfoUtils.getInstance()
        assertTrue(idleUntil { vip.isForeverVip })
        assertTrue(vip.isVip)
        assertEquals(listOf("永久会员", "永久"), listOf(vip.vipNameByType, vip.showVipDaysByType))
        storeVip(3, System.currentTimeMillis() - 60_000)
        // Kind 3 with an expiry a minute in the past no longer counts as VIP, and the same
        // UserInfoUtils instance reflects the newly stored login.
        assertFalse(vip.isVip)
        assertEquals(listOf("普通用户", "0天"), listOf(vip.vipNameByType, vip.showVipDaysByType))
    }
}
