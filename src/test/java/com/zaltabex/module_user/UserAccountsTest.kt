/*
 * Robolectric tests that drive the user module's pages through ARouter routes against a local
 * AppService, which keeps accounts, tokens and pending verification codes in memory. setUp starts
 * a fresh service and registers an EventBus collector, and tearDown undoes both, so no account or
 * code carries over between tests. The helpers all act on the paused main looper: type and tap
 * simulate input, tap and advance move the clock, and tapForToast waits for the toast a tap
 * produces. A test must register before logging in, tick the privacy box before a login reaches
 * the service, and read codes from service.codes after a send-code tap.
 */
package com.zaltabex.module_user

import com.zaltabex.toast
import com.zaltabex.libbasecoreui.ui.AboutUsActivity
import com.zaltabex.libbasecoreui.feedback.OneFeedbackActivity
import com.zaltabex.module_user.activity.setting.UserSettingActivity
import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.awaitStarted
import com.zaltabex.build
import com.zaltabex.find
import com.zaltabex.idleUntil
import com.zaltabex.launchToMain
import com.zaltabex.lib_data.constants.EventBusConstants
import com.zaltabex.lib_data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.constants.ConfigConstants
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_user.activity.bindphone.BindPhoneActivity
import com.zaltabex.module_user.activity.delete.DeleteAccountActivity
import com.zaltabex.module_user.activity.forget.ForgetPasswordActivity
import com.zaltabex.module_user.activity.forget.ForgetPasswordActivity2
import com.zaltabex.module_user.activity.login.LoginActivity
import com.zaltabex.module_user.activity.register.RegisterActivity
import com.zaltabex.module_user.activity.userinfo.UserInfoActivity
import com.zaltabex.startService
import com.zaltabex.texts
import host.AppService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class UserAccountsTest {
    private lateinit var service: AppService
    /**
     * Only codes posted while this collector is registered (between setUp and tearDown) are
     * recorded; tests check membership or the last code.
     */
    private val events = Events()

    class Events {
        val codes = mutableListOf<Int>()

        @Subscribe
        fun on(event: EventEntity) {
            codes += event.code
        }
    }

    @Before
    fun setUp() {
        ARouter.openDebug()
        service = startService()
        EventBus.getDefault().register(events)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(events)
        service.close()
        ARouter.getInstance().destroy()
    }

    /**
     * Read anew on every access, so it reflects later logins, logouts and deletions; it is null
     * while nobody is logged in.
     */
    private val user get() = UserInfoUtils.getInstance().userInfoEntity

    /**
     * Navigates to "/usermodule/route/<path>" with any Postcard extras, such as
     * withInt("actionType", ...), then builds the activity from the next started intent. The type
     * parameter is reified so the is-check and build<A> can use it.
     */
    private inline fun <reified A : Activity> route(path: String, extras: Postcard.() -> Unit = {}): A {
        ARouter.getInstance().build("/usermodule/route/$path").apply(extras).navigation()
        return build<A>(awaitStarted()).also { assertTrue(it is A) }
    }


    /**
     * The text is nullable because callers pass service.codes[...], a map lookup that is null when
     * no code is pending for that phone.
     */
    private fun Activity.type(id: Int, text: String?) = findViewById<EditText>(id).setText(text)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Moves the paused main looper's clock forward and runs whatever was posted for that span,
     * such as delayed toasts and countdown ticks.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        // Each tap costs 600 ms of clock time, which counts toward any timer already running.
        advance(600)
    }

    /** Taps, then waits for the toast that answers the tap. */
    private fun Activity.tapForToast(id: Int): String {
        // Clearing first means a toast left over from an earlier step can't satisfy the wait.
        ShadowToast.reset()
        tap(id)
        assertTrue(idleUntil { ShadowToast.getLatestToast() != null })
        return toast()
    }

    /**
     * Only a toast shown within the given span counts, because of the reset before advancing.
     */
    private fun toastAfter(ms: Long): String {
        ShadowToast.reset()
        advance(ms)
        return toast()
    }

    /**
     * Finds the view by its visible text in the most recent dialog; it throws if no dialog is
     * showing or no view has that text.
     */
    private fun tapInDialog(text: String) = ShadowDialog.getLatestDialog().window!!.decorView.find(text)!!.performClick()

    /**
     * Fills both phone fields and both password fields with matching values, then expects the page
     * to finish and return to the login page. The service refuses a second registration of the
     * same phone, so each test registers a phone at most once.
     */
    private fun register(login: LoginActivity, phone: String = PHONE) {
        login.tap(R.id.tvRegister)
        val register = build<RegisterActivity>(awaitStarted())
        listOf(R.id.etInputPhone, R.id.etConfirmInputPhone).forEach { register.type(it, phone) }
        listOf(R.id.etInputPassword, R.id.etConfirmInputPassword).forEach { register.type(it, "pass123") }
        assertEquals("注册成功，请登录", register.tapForToast(R.id.btnRegister))
        assertTrue(register.isFinishing)
    }

    /**
     * Both fields are overwritten on every call, so one login page can be retried with different
     * passwords.
     */
    private fun logIn(login: LoginActivity, password: String = "pass123"): String {
        login.type(R.id.etInputPhone, PHONE)
        login.type(R.id.etInputPassword, password)
        return login.tapForToast(R.id.btnLogin)
    }

    /** A registered, logged-in phone account, made through the login and register pages. */
    private fun signUp() {
        val login = route<LoginActivity>("USER_LOGIN")
        register(login)
        // Without this tick the login is refused in the app and no /user/login request is sent, as
        // registerAndLogIn checks.
        login.findViewById<CheckBox>(R.id.checkView).isChecked = true
        assertEquals("登录成功", logIn(login))
    }

    /**
     * Waits until a /user/info request has been seen and the share id is filled in. Requests
     * accumulate, so on a second profile() call an earlier /user/info request already meets the
     * first half of the condition.
     */
    private fun profile() = route<UserInfoActivity>("USER_INFO_ACTIVITY").also { info ->
        assertTrue(idleUntil { service.requests.any { it.path == "/user/info" } && info.text(R.id.tvShardId).isNotEmpty() })
    }

    /** Register, the privacy tick, a wrong password, the two refused sign-ins, login, 个人资料. */
    @Test
    fun registerAndLogIn() {
        val login = route<LoginActivity>("USER_LOGIN")
        register(login)
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", logIn(login))
        // This refusal happened before any request reached the service.
        assertTrue(service.requests.none { it.path == "/user/login" })
        login.findViewById<CheckBox>(R.id.checkView).isChecked = true
        assertEquals("手机号或密码错误", logIn(login, "pass124"))
        assertEquals("微信登录不可用", login.tapForToast(R.id.tvWxLogin))
        assertEquals("第三方登录不可用，请使用手机号密码登录", login.tapForToast(R.id.btnOneKeyLogin))
        assertNull(user)

        assertEquals("登录成功", logIn(login))
        assertTrue(login.isFinishing)
        assertTrue(EventBusConstants.UPDATE_USER_INFO in events.codes)
        val info = profile()
        assertTrue("个人资料" in info.window.decorView.texts())
        // The service names a user by the phone's last four digits: "13800000001".substring(7) is
        // "0001". The first id it issues is 10001.
        assertEquals("用户0001", info.text(R.id.tvUserName))
        assertEquals("10001", info.text(R.id.tvUserId))
        // share_id is random for each registration, so the test compares it with the stored login
        // instead of a literal.
        assertEquals(user!!.userInfo.share_id, info.text(R.id.tvShardId))
    }

    /** Unregistered phone, code page, countdown, wrong code, new password, login with it. */
    @Test
    fun forgottenPassword() {
        val login = route<LoginActivity>("USER_LOGIN")
        register(login)
        login.tap(R.id.tvForgetPassword)
        val forget = build<ForgetPasswordActivity>(awaitStarted())
        // This number was never registered, so /user/check_phone answers false.
        forget.type(R.id.etInputPhone, "13800000009")
        assertEquals("该手机号未注册！", forget.tapForToast(R.id.btnGoNext))
        forget.type(R.id.etInputPhone, PHONE)
        forget.tap(R.id.btnGoNext)
        val reset = build<ForgetPasswordActivity2>(awaitStarted())
        // The phone is carried over from the previous page.
        assertEquals(PHONE, reset.text(R.id.etInputPhone))

        assertEquals("验证码已发送", reset.tapForToast(R.id.btnSendCode))
        assertEquals("60s", reset.text(R.id.btnSendCode))
        assertFalse(reset.findViewById<View>(R.id.btnSendCode).isEnabled)
        // 61 s is enough to finish the 60 s countdown, so the button label returns.
        advance(61_000)
        assertEquals("获取验证码", reset.text(R.id.btnSendCode))
        reset.type(R.id.etInputPassword, "newpass1")
        // Service codes are six digits ("%06d"), so this five-digit code never matches.
        reset.type(R.id.etInputCode, "12345")
        assertEquals("验证码错误", reset.tapForToast(R.id.btnModify))
        // A correct code is removed from codes once it is used, so it works only once.
        reset.type(R.id.etInputCode, service.codes[PHONE])
        assertEquals("密码修改成功，请重新登录", reset.tapForToast(R.id.btnModify))
        assertTrue(reset.isFinishing)

        login.findViewById<CheckBox>(R.id.checkView).isChecked = true
        // The old password is now refused.
        assertEquals("手机号或密码错误", logIn(login))
        assertEquals("登录成功", logIn(login, "newpass1"))
    }

    /** Nickname edit (empty refused, kept on reopening), info download, log out. */
    @Test
    fun profileEditDownloadLogOut() {
        signUp()
        var info = profile()
        info.tap(R.id.rlUserNickName)
        (ShadowDialog.getLatestDialog().window!!.decorView.find("用户0001") as EditText).setText("")
        tapInDialog("确定")
        assertEquals("输入不能为空！", toast())
        info.tap(R.id.rlUserNickName)
        (ShadowDialog.getLatestDialog().window!!.decorView.find("用户0001") as EditText).setText("小明")
        tapInDialog("确定")
        assertEquals("小明", info.text(R.id.tvUserName))
        info = profile()
        // Reopening the page still shows the edited name, so the edit outlives the page.
        assertEquals("小明", info.text(R.id.tvUserName))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        info.tap(R.id.tvInfoDownload)
        val file = File(Environment.getExternalStoragePublicDirectory("Download"), "个人信息副本.txt")
        // The downloaded copy still carries the service's name, not the local edit.
        assertTrue(file.readText().startsWith("昵称：用户0001\n用户ID：10001\n"))
        advance(500)
        assertEquals("您的个人信息已经保存在手机存储里的Download文件夹。", toast())

        info.tap(R.id.btnLoginOut)
        assertTrue("正在退出登录..." in ShadowDialog.getLatestDialog().window!!.decorView.texts())
        advance(500)
        assertFalse(UserInfoUtils.getInstance().isLogin)
        // Logging out also empties the stored USER_NICK_NAME.
        assertEquals("", MmkvUtils.get(UserInfoActivity.USER_NICK_NAME, ""))
        assertEquals(EventBusConstants.LOGIN_OUT, events.codes.last())
        assertTrue(info.isFinishing)
    }

    /** Delete a phone account by code; a non-phone account without third-party login can't. */
    @Test
    fun deleteAccount() {
        signUp()
        val info = profile()
        info.tap(R.id.btnDeleteUser)
        tapInDialog("确定注销")
        val delete = build<DeleteAccountActivity>(awaitStarted())
        assertEquals(PHONE, delete.text(R.id.etInputPhone))
        assertEquals("验证码已发送", delete.tapForToast(R.id.btnSendCode))
        delete.type(R.id.etInputCode, "12345")
        assertEquals("验证码错误", delete.tapForToast(R.id.btnComplete))
        delete.type(R.id.etInputCode, service.codes[PHONE])
        assertEquals("账户注销成功！", delete.tapForToast(R.id.btnComplete))
        assertTrue(delete.isFinishing && info.isFinishing)
        assertNull(user)
        assertEquals(EventBusConstants.DELETE_USER, events.codes.last())

        // This login uses token t9, which the service never issued, so /user/info is refused as an
        // expired login. The account has an empty phone and an empty login_list.
        MmkvUtils.save(ConfigConstants.MMKVKEY.userInfo.name,
            """{"token":"t9","user_info":{"user_id":7,"phone":"","vip_info":{"vip_type":0},"login_list":[]}}""")
        ShadowToast.reset()
        val other = route<UserInfoActivity>("USER_INFO_ACTIVITY")
        assertTrue(idleUntil { ShadowToast.getLatestToast() != null })
        assertEquals("登录已失效，请重新登录", toast())
        other.tap(R.id.btnDeleteUser)
        tapInDialog("确定注销")
        // This refusal is shown with no /user/delete handler involved, since no delete request
        // text from the service matches it.
        assertEquals("账号异常，请联系客服进行注销！", toast())
    }

    /** Activate the account's phone, bind a new one, and no actionType. */
    @Test
    fun bindPhone() {
        signUp()
        // Without an actionType extra the page reports a parameter error and finishes at once.
        val none = route<BindPhoneActivity>("USER_BIND_PHONE")
        assertEquals("参数错误！", toast())
        assertTrue(none.isFinishing)

        // TYPE_PHONE confirms the account's own phone. The service allows this because the phone's
        // owner is the same user.
        val active = route<BindPhoneActivity>("USER_BIND_PHONE") { withInt("actionType", BindPhoneActivity.TYPE_PHONE) }
        assertEquals("激活手机号", active.text(R.id.tvTipsTitle))
        assertEquals("验证码已发送", active.tapForToast(R.id.btnSendCode))
        active.type(R.id.etInputCode, service.codes[PHONE])
        assertEquals("手机号激活成功", active.tapForToast(R.id.btnComplete))
        assertTrue(active.isFinishing)

        // TYPE_THIRD binds a new phone and sets a password; the service replaces both, and the
        // stored user follows.
        val bind = route<BindPhoneActivity>("USER_BIND_PHONE") { withInt("actionType", BindPhoneActivity.TYPE_THIRD) }
        assertEquals("绑定手机号", bind.text(R.id.tvTipsTitle))
        bind.type(R.id.etInputPhone, "13800000002")
        assertEquals("验证码已发送", bind.tapForToast(R.id.btnSendCode))
        bind.type(R.id.etInputCode, service.codes["13800000002"])
        bind.type(R.id.etInputPassword, "pass456")
        assertEquals("手机号绑定成功", bind.tapForToast(R.id.btnComplete))
        assertEquals("13800000002", user!!.userInfo.phone)
    }

    /** MainActivity has the user-module provider refresh a stored login from the service. */
    @Test
    fun tokenRefreshAtStart() {
        signUp()
        // Keeps the valid token but stores a stale name and no phone; starting MainActivity must
        // restore both from /user/info.
        MmkvUtils.save(ConfigConstants.MMKVKEY.userInfo.name, """{"token":"${user!!.token}","user_info":{"user_name":"旧名"}}""")
        launchToMain(service)
        assertTrue(idleUntil { user!!.userInfo.user_name == "用户0001" })
        assertEquals(PHONE, user!!.userInfo.phone)
    }

    /** 去好评 opens the store link; feedback, the clear-cache dialog, about us. */
    @Test
    fun userSettings() {
        // No sign-up is needed; the settings page opens while logged out.
        val settings = route<UserSettingActivity>("USER_SETTING_ACTIVITY")
        settings.tap(R.id.stVipContainer)
        assertEquals("market://details?id=com.zaltabex.module_host", awaitStarted().data.toString())
        settings.tap(R.id.stUserFeedBack)
        assertEquals(OneFeedbackActivity::class.java.name, awaitStarted().component!!.className)
        settings.tap(R.id.stAboutUs)
        assertEquals(AboutUsActivity::class.java.name, awaitStarted().component!!.className)
        settings.tap(R.id.stClearCache)
        tapInDialog("确定")
        // After confirming, a second dialog stays open until the success toast 1.5 s later closes
        // it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("清理成功", toastAfter(1500))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    private companion object {
        /**
         * PHONE matches the service's phone rule, "1" followed by ten digits, and its last four
         * digits give the expected user name.
         */
        const val PHONE = "13800000001"
    }
}
