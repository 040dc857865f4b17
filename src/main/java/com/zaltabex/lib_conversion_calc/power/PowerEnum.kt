/*
 * Lists the power units PowerCalcUtils converts, each pairing a full name in strUnit with a short
 * symbol in letterUnit; the factors live in PowerCalcUtils.
 */
package com.zaltabex.lib_conversion_calc.power

enum class PowerEnum(val strUnit: String, val letterUnit: String) {
    POWER_W("瓦", "W"),
    POWER_KW("千瓦", "KW"),
    POWER_HP("英制马力", "hp"),
    POWER_PS("米制马力", "ps"),
    POWER_KG_M_S("公斤·米/秒", "kg·m/s"),
    POWER_KCAL_S("千卡/秒", "kcal/s"),
    POWER_BUT_S("英热单位/秒", "Btu/s"),
    POWER_FT_LB_S("英尺·磅/秒", "ft·lb/s"),
    POWER_J_S("焦耳/秒", "J/s"),
    POWER_N_M_S("牛顿·米/秒", "N·m/s"),
}
