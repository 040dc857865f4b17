/*
 * Lists the pressure units PressureCalcUtils can convert, each with a full unit name in strUnit
 * and a short symbol in letterUnit; the conversion factors are kept in PressureCalcUtils, not
 * here.
 */
package com.zaltabex.lib_conversion_calc.pressure

enum class PressureEnum(val strUnit: String, val letterUnit: String) {
    PRESSURE_PA("帕斯卡", "Pa"),
    PRESSURE_MPA("兆帕", "MPa"),
    PRESSURE_KPA("千帕", "kPa"),
    PRESSURE_HPA("百帕", "hPa"),
    PRESSURE_ATM("标准大气压", "atm"),
    PRESSURE_MMHG("毫米汞柱", "mmHg"),
    PRESSURE_INHG("英寸汞柱", "in Hg"),
    PRESSURE_BAR("巴", "bar"),
    PRESSURE_MBAR("毫巴", "mbar"),
    PRESSURE_PSF("磅力/平方英尺", "psf"),
    PRESSURE_PSI("磅力/平方英寸", "psi"),
    PRESSURE_MMH2O("毫米水柱", "mmH2O"),
    PRESSURE_KGF_CM2("公斤力/平方厘米", "kgf/cm²"),
    PRESSURE_KGF_M2("公斤力/平方米", "kgf/m²");

}
