/*
 * Lists the six density units the converter accepts, each with a Chinese name and a display
 * symbol.
 */
package com.zaltabex.lib_conversion_calc.density

/**
 * 密度枚举值
 */
enum class DensityEnum(val strUnit: String?, val letterUnit: String?) {
    DENSITY_KG_M3("千克/立方米", "kg/m³"),
    DENSITY_KG_DM("千克/立方分米", "kg/dm³"),
    DENSITY_KG_CM3("千克/立方厘米", "kg/cm³"),
    DENSITY_G_M3("克/立方米", "g/m³"),
    DENSITY_G_DM3("克/立方分米", "g/dm³"),
    DENSITY_G_CM3("克/立方厘米", "g/cm³");
}
