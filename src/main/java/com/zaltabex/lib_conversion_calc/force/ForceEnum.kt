/*
 * Lists the eight force units the converter supports, each with a Chinese name and a display
 * symbol.
 */
package com.zaltabex.lib_conversion_calc.force

/**
 * 力的单位枚举
 */
enum class ForceEnum(val strUnit: String?, val letterUnit: String?) {
    FORCE_N("牛", "N"),
    FORCE_KN("千牛", "kN"),
    FORCE_KGF("千克力", "kgf"),
    FORCE_GF("克力", "gf"),
    FORCE_TF("公吨力", "tf"),
    FORCE_LBF("磅力", "lbf"),
    FORCE_KIP("千磅力", "kip"),
    FORCE_DYN("达因", "dyn");
}
