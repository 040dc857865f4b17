/*
 * Lists the speed units, each with a Chinese name and a short symbol. Every constant needs a
 * branch in both SpeedCalcUtils tables.
 */
package com.zaltabex.lib_conversion_calc.speed

/**
 * 速度枚举类
 * */
enum class SpeedEnum(val strUnit: String, val letterUnit: String) {
    SPEED_C("光速","c"),
    SPEED_MA("马赫","Ma"),
    SPEED_M_S("米/秒","m/s"),
    SPEED_KM_H("千米/小时","km/h"),
    SPEED_KM_S("千米/秒","km/s"),
    SPEED_KN("海里/小时","kn"),
    SPEED_MPH("英里/小时","mph"),
    SPEED_IPS("英寸/秒","ips"),
    SPEED_FPS("英尺/秒","fps")
}
