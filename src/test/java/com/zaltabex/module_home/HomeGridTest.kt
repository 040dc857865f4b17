/*
 * Drives the main screen's two function grids, checking tile count, labels, icons and where each
 * tap leads. A tile is clicked through the LinearLayout that holds its label. The FuncType extra
 * of the next started activity shows which calculator opened. Each test first uses the default
 * service, under which a gated tile does not open its calculator. It then restarts the service
 * with pay_status=0 and relaunches the main screen, so the same tiles open directly.
 */
package com.zaltabex.module_home

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.awaitStarted
import com.zaltabex.build
import com.zaltabex.find
import com.zaltabex.idle
import com.zaltabex.launchToMain
import com.zaltabex.module_host.MainActivity
import com.zaltabex.module_light_conversion_calc.LightConversionActivity
import com.zaltabex.module_user.activity.login.LoginActivity
import com.zaltabex.module_light_conversion_calc.enum_.FuncType
import com.zaltabex.module_light_conversion_calc.fragment.length.UnitOfLengthFragment
import com.zaltabex.nextStarted
import com.zaltabex.startService
import com.zaltabex.texts
import host.AppService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HomeGridTest {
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

    /**
     * Finds the first attached fragment of type F and returns its function list; requireView
     * throws if that fragment has no view yet.
     */
    private inline fun <reified F : Fragment> MainActivity.grid(): RecyclerView =
        supportFragmentManager.fragments.first { it is F }.requireView().findViewById(R.id.rclFunclist)

    /**
     * Clicks the tile holding the label and idles the looper. Returns the FuncType extra of the
     * next started activity, or null when nothing started or the started intent carries no such
     * extra.
     */
    private fun RecyclerView.tap(label: String): String? {
        find(label)!!.let { it.parent as LinearLayout }.performClick()
        idle()
        return nextStarted()?.getStringExtra(LightConversionActivity.FUNC_TYPE)
    }

    /** 15 tiles; 长度 and 面积 open at once; 体积 needs checkCanUsed (pay on, logged out: login). */
    @Test
    fun unitGrid() {
        var grid = launchToMain(startService().also { service = it }).grid<UnitConversionFragment>()
        assertEquals(15, grid.childCount)
        assertEquals(listOf("长度", "面积", "体积"), grid.texts().take(3))
        assertEquals("电阻", grid.texts().last())
        // Every one of the 15 tiles must have an ImageView as its first child, with a drawable
        // set.
        assertTrue((0 until 15).all { (grid.getChildAt(it) as LinearLayout).getChildAt(0).let { v -> (v as ImageView).drawable != null } })

        grid.find("长度")!!.let { it.parent as LinearLayout }.performClick()
        val converter = build<LightConversionActivity>(awaitStarted())
        assertTrue(converter.supportFragmentManager.fragments.single() is UnitOfLengthFragment)
        assertEquals(FuncType.FUNCTYPE_AREA.name, grid.tap("面积"))
        grid.find("体积")!!.let { it.parent as LinearLayout }.performClick()
        // Under the default service, 体积 leads to the login screen, recognised by one of its texts.
        assertTrue("手机号密码登录" in build<LoginActivity>(awaitStarted()).window.decorView.texts())

        // The first service is closed before one with pay off is started; the grid is then read
        // from a freshly launched main screen.
        service!!.close()
        grid = launchToMain(startService("pay_status=0").also { service = it }).grid<UnitConversionFragment>()
        assertEquals(FuncType.FUNCTYPE_VOLUME.name, grid.tap("体积"))
    }

    /** The 3 loan tiles open their calculators once checkCanUsed lets the user by (pay off). */
    @Test
    fun mortgageGrid() {
        var grid = launchToMain(startService().also { service = it }).grid<MortgageConversionFragment>()
        assertEquals(listOf("商业贷", "公积金贷", "组合贷款"), grid.texts())
        // Under the default service, the loan tile starts no activity carrying a FuncType.
        assertNull(grid.tap("商业贷"))

        service!!.close()
        grid = launchToMain(startService("pay_status=0").also { service = it }).grid<MortgageConversionFragment>()
        assertEquals(
            listOf(FuncType.FUNCTYPE_BUSINESS_LOAN, FuncType.FUNCTYPE_PROVIDENT_FUND_LOAN, FuncType.FUNCTYPE_PORTFOLIO_LOAN).map { it.name },
            listOf("商业贷", "公积金贷", "组合贷款").map { grid.tap(it) })
    }
}
