/*
 * Checks each unit converter end to end. It opens LightConversionActivity for a FuncType, checks
 * the title and fragment, picks the input unit from a sheet, types on the in-app keypad and reads
 * the converted value in one result row. check runs that whole path for one case.
 * keypadEditsAndPicksRecompute covers keypad edits and a later unit change. The 4000dp screen
 * height lets the result list attach every row, since rows reads only the RecyclerView's attached
 * children.
 */
package com.zaltabex.module_light_conversion_calc

import com.zaltabex.find
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.widget.MyActionBar
import com.zaltabex.module_light_conversion_calc.enum_.FuncType
import com.zaltabex.module_light_conversion_calc.view.CustomizeKeyboardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class, qualifiers = "w400dp-h4000dp")
class ConverterTest {

    @After
    fun tearDown() {
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /**
     * Takes the intent that LightConversionActivity.start issued from the application's
     * started-activity queue and builds the activity from it. Draining the looper afterwards lets
     * pending work finish.
     */
    private fun open(type: FuncType): LightConversionActivity {
        LightConversionActivity.start(type)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(LightConversionActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Presses, in turn, the keypad key labelled with each character, such as "⌫" or "C", then
     * drains the looper.
     */
    private fun LightConversionActivity.type(keys: String) {
        val keyboard = findViewById<CustomizeKeyboardView>(R.id.keybaordView)
        keys.forEach { keyboard.find(it.toString())!!.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Each row of the list as "label=value". */
    private fun LightConversionActivity.rows(): Map<String, String> {
        val list = findViewById<RecyclerView>(R.id.rclUniCalc)
        // A later row with the same unit label would overwrite an earlier one in the map.
        return (0 until list.childCount).associate {
            val row = list.getChildAt(it)
            row.findViewById<TextView>(R.id.tvUnit).text.toString() to row.findViewById<TextView>(R.id.tvOutputUnitNum).text.toString()
        }
    }

    /**
     * Opens the unit sheet from the input-unit picker and clicks the row that holds the given
     * label.
     */
    private fun LightConversionActivity.pick(label: String) {
        findViewById<TextView>(R.id.tvInputUnitPick).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.window!!.decorView.find(label)!!.let { (it.parent as View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A null from keeps the default input unit. keys must echo unchanged in the input field, and
     * value is the text expected in the row labelled row. The last check fails if that row's label
     * or number is laid out 0 px wide.
     */
    private fun check(type: FuncType, title: String, fragment: String, from: String?, keys: String, row: String, value: String) {
        val activity = open(type)
        assertEquals(title, activity.findViewById<MyActionBar>(R.id.myActionBar).title.toString())
        assertEquals(fragment, activity.supportFragmentManager.findFragmentById(R.id.flContainer)!!.javaClass.simpleName)
        if (from != null) activity.pick(from)
        activity.type(keys)
        assertEquals(keys, activity.findViewById<TextView>(R.id.tvInputUnitNum).text.toString())
        val rows = activity.rows()
        assertEquals(rows.toString(), value, rows[row])
        val list = activity.findViewById<RecyclerView>(R.id.rclUniCalc)
        val shown = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvUnit).text == row }
        assertTrue("row $row is drawn 0 px wide", shown.findViewById<TextView>(R.id.tvUnit).width > 0 && shown.findViewById<TextView>(R.id.tvOutputUnitNum).width > 0)
    }

    @Test
    fun length() = check(FuncType.FUNCTYPE_UNIT_OF_LENGTH, "长度单位换算", "UnitOfLengthFragment", "英里 mi", "1", "千米(km)", "1.609344")

    @Test
    fun area() = check(FuncType.FUNCTYPE_AREA, "面积单位换算", "AreaFragment", "公顷 ha", "1", "平方米(㎡)", "10000")

    @Test
    fun volume() = check(FuncType.FUNCTYPE_VOLUME, "体积单位换算", "VolumeFragment", "升 l", "1000", "立方米(m³)", "1")

    @Test
    fun mass() = check(FuncType.FUNCTYPE_QUALITY, "质量单位换算", "QualityFragment", "千克 kg", "1", "磅(lb)", "2.20462262")

    /**
     * 100 °C gives 100 × 9/5 + 32 = 212 °F.
     */
    @Test
    fun temperature() = check(FuncType.FUNCTYPE_TEMPERATURE, "温度单位换算", "TemperatureFragment", "摄氏度 °C", "100", "华氏度(°F)", "212")

    @Test
    fun pressure() = check(FuncType.FUNCTYPE_PRESSURE, "压力单位换算", "PressureFragment", "标准大气压 atm", "1", "千帕(kPa)", "101.325")

    @Test
    fun power() = check(FuncType.FUNCTYPE_POWER, "功率单位换算", "PowerFragment", "千瓦 KW", "1", "瓦(W)", "1000")

    @Test
    fun workEnergyHeat() = check(FuncType.FUNCTYPE_ABILITY_HEAT, "功/能/热单位换算", "AbilityHeatFragment", "千瓦·时 kW·h", "1", "千焦(kJ)", "3600")

    @Test
    fun density() = check(FuncType.FUNCTYPE_DENSITY, "密度单位换算", "DenistyFragment", "克/立方厘米 g/cm³", "1", "千克/立方米(kg/m³)", "1000")

    @Test
    fun force() = check(FuncType.FUNCTYPE_FORCE, "力单位换算", "ForceFragment", "千克力 kgf", "1", "牛(N)", "9.80665")

    @Test
    fun time() = check(FuncType.FUNCTYPE_TIME, "时间单位换算", "TimeFragment", "小时 h", "2", "分(min)", "120")

    @Test
    fun speed() = check(FuncType.FUNCTYPE_SPEED, "速度单位换算", "SpeedFragment", "米/秒 m/s", "1000", "千米/秒(km/s)", "1")

    /**
     * Here 1 mb converts to 1024 kb, a binary step.
     */
    @Test
    fun dataStorage() = check(FuncType.FUNCTYPE_DATA_STORAGE, "数据存储单位换算", "DataStorageFragment", "兆字节 mb", "1", "千字节(kb)", "1024")

    @Test
    fun angle() = check(FuncType.FUNCTYPE_ANGLE, "角度单位换算", "AngleFragment", "直角 Rt∠", "1", "度(°)", "90")

    @Test
    fun resistance() = check(FuncType.FUNCTYPE_RESISTANCE, "电阻单位换算", "ResistanceFragment", "兆欧姆 MΩ", "1", "千欧姆(kΩ)", "1000")

    @Test
    fun keypadEditsAndPicksRecompute() {
        val activity = open(FuncType.FUNCTYPE_TIME)
        // A leading "." is shown as "0." and converts as 0.
        activity.type(".")
        assertEquals("0.", activity.findViewById<TextView>(R.id.tvInputUnitNum).text.toString())
        assertEquals("0", activity.rows()["分(min)"])
        // Starting from "0.", the first "." is ignored because a point already exists, "5" gives
        // "0.5", and the last "." is ignored too; 0.5 h is 30 min.
        activity.type(".5.")
        assertEquals("0.5", activity.findViewById<TextView>(R.id.tvInputUnitNum).text.toString())
        assertEquals("30", activity.rows()["分(min)"])
        // Three deletes remove "5", then ".", and the last one leaves "0" rather than an empty
        // field.
        activity.type("⌫⌫⌫")
        assertEquals("0", activity.findViewById<TextView>(R.id.tvInputUnitNum).text.toString())
        // C clears the typed 1 back to "0".
        activity.type("1C")
        assertEquals("0", activity.findViewById<TextView>(R.id.tvInputUnitNum).text.toString())
        activity.type("1")
        activity.pick("秒 s")
        // With 1 s as input, 10^12 ps shows in E notation, and 1/60 min is cut to ten decimal
        // places.
        assertEquals("1.0E+12", activity.rows()["皮秒(ps)"])
        assertEquals("0.0166666667", activity.rows()["分(min)"])
    }
}
