/*
 * Checks three rules in the base UI library. Refusing the consent dialog leaves the stored flag
 * false and starts nothing. A failed switch-key fetch replaces earlier ad and pay states with ads
 * off and pay on. checkCanUsed(false) refuses without a toast or a new screen. setUp starts a
 * fresh AppService for each test, and tearDown closes it together with the ARouter instance.
 */
package com.zaltabex.libbasecoreui

import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.find
import com.zaltabex.idle
import com.zaltabex.idleUntil
import com.zaltabex.launch
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.constants.ConfigConstants
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.nextStarted
import com.zaltabex.startService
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rules behind the jobs: the consent flag, a failed switch-key fetch, checkCanUsed. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private var service: AppService? = null

    @Before
    fun setUp() {
        ARouter.openDebug()
        service = startService()
    }

    @After
    fun tearDown() {
        service?.close()
        ARouter.getInstance().destroy()
    }

    /**
     * Calls getSwitchKey with the current time and the given nonce, then idles the main looper
     * until a callback has set result. It returns "ok" on success or the failure message
     * otherwise. The default nonce is 32 characters, the length LaunchAndMainTest expects the app
     * to send.
     */
    private fun fetchKeys(nonce: String = "n".repeat(32)): String? {
        var result: String? = null
        SwitchKeyUtils.getSwitchKey(System.currentTimeMillis(), nonce, AppConfigInfo.APPLICATION_ID, AppConfigInfo.CHANNEL,
            object : BaseCallBackListener<String> {
                override fun onSuccess(`object`: String) { result = "ok" }
                override fun onFailed(errorMessage: String) { result = errorMessage }
                override fun onHandlerStart() {}
            })
        idleUntil { result != null }
        return result
    }

    @Test
    fun consentFlag() {
        val flag = ConfigConstants.MMKVKEY.privacyDialogIsShow.name
        val refused = launch()
        ShadowDialog.getLatestDialog().window!!.decorView.find("拒绝并退出")!!.performClick()
        assertTrue(refused.isFinishing)
        assertFalse(MmkvUtils.get(flag, false))
        assertNull(nextStarted())
    }

    @Test
    fun switchKeyFailure() {
        service!!.close()
        // Replaces the setUp service with one that serves ads on and pay off, so the later
        // fallback values can be told apart from these.
        service = startService("ad_status=1", "pay_status=0")
        assertEquals("ok", fetchKeys())
        assertTrue(SwitchKeyUtils.getAdStatus() && !SwitchKeyUtils.getPayStatus())
        // the service refuses a request without a nonce; the keys fall back to ads off, pay on
        fetchKeys(nonce = "")
        // The failed fetch overrides the values stored by the successful one instead of keeping
        // them.
        assertFalse(SwitchKeyUtils.getAdStatus())
        assertTrue(SwitchKeyUtils.getPayStatus())
    }

    /** Without showTip a refused user is sent nowhere (the other branches: HomeGridTest, VipCenterTest). */
    @Test
    fun checkCanUsed() {
        // Keys are fetched from the default service first, so checkCanUsed decides on served
        // values.
        fetchKeys()
        assertFalse(PublicFunction.checkCanUsed(false))
        idle()
        // The elvis chain yields null only when there is no latest toast and no started activity.
        assertNull(ShadowToast.getTextOfLatestToast() ?: nextStarted())
    }
}
