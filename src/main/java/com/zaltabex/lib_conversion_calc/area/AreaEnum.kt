/*
 * Lists the area units the converter accepts, each carrying a Chinese display name in strUnit and
 * a short symbol in letterUnit.
 */
package com.zaltabex.lib_conversion_calc.area

/**
 * 标准单位 平方毫米
 * 面积换算单位
 * 第一项为中文的的单位名称 第二个string为单位名称缩写
 *
 */

enum class AreaEnum (val strUnit: String, val letterUnit:String) {
    AREA_KM2("平方千米", "km²"),
    AREA_HA("公顷", "ha"),
    AREA_A("公亩", "a"),
    AREA_M2("平方米", "㎡"),
    AREA_DM2("平方分米", "dm²"),
    AREA_CM2("平方厘米", "cm²"),
    AREA_MM2("平方毫米", "mm²"),
    AREA_WM("平方微米", "μm²"),
    AREA_AC("英亩", "ac"),
    AREA_MILE2("平方英里", "mile²"),
    AREA_YD2("平方码", "yd²"),
    AREA_FT2("平方英尺", "ft²"),
    AREA_IN2("平方英寸", "in²"),
    AREA_RD2("平方竿", "rd²"),
    AREA_QING("顷", "qing"),
    AREA_MU("亩", "mu"),
    AREA_CHI2("平方尺", "chi²"),
    AREA_CUN2("平方寸", "cun²"),
    /**
     * Uses the same 1e12 mm² factor as AREA_KM2 in AreaCalcUtils, so the two differ only in their
     * labels.
     */
    AREA_GONGLI2("平方公里", "gongli²"),
}
