/*
 * Lists the temperature scales, each with a Chinese name and a symbol. Each needs a branch in both
 * TemperatureCalcUtils conversions.
 */
package com.zaltabex.lib_conversion_calc.temperature

/**
 * 温度枚举类
 * */
enum class TemperatureEnum(val strUnit: String, val letterUnit: String) {
    TEMPERATURE_C("摄氏度", "°C"),
    TEMPERATURE_F("华氏度", "°F"),
    TEMPERATURE_K("开尔文", "K"),
    TEMPERATURE_R("兰氏度", "°R"),
    TEMPERATURE_RE("列氏度", "°Re")
}
