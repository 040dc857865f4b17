package com.zaltabex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.constants.ConfigConstants
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.LauncherActivity
import com.zaltabex.module_host.MainActivity
import host.AppService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Helpers the app's tests share: the service stand-in, waiting, following started screens. */

fun startService(vararg config: String): AppService =
    AppService.start(0, *config).also { AppConfigInfo.SERVICE_URL = it.url() }

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until done() holds (the app's network answers arrive from other threads). */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(20)
    }
}

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

fun awaitStarted(): Intent {
    var intent: Intent? = null
    assertTrue("no screen started", idleUntil { nextStarted()?.also { intent = it } != null })
    return intent!!
}

@Suppress("UNCHECKED_CAST")
fun <T : Activity> build(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

fun launch(): LauncherActivity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

/** Launches the app the user already agreed to and follows it to the main screen. */
fun launchToMain(service: AppService): MainActivity {
    MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, true)
    launch()
    val intent = awaitStarted()
    assertEquals(MainActivity::class.java.name, intent.component!!.className)
    val main = build<MainActivity>(intent)
    // the update check's answer lands before the test goes on
    idleUntil { service.requests.any { it.path == "/app/version" } }
    idleUntil(200) { false }
    return main
}

fun View.texts(): List<String> = when {
    this is TextView && text.isNotEmpty() -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

fun View.find(text: String): View? {
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
    return null
}

/** The latest toast's text: ToastUtils shows it in a view of its own. */
fun toast(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()
