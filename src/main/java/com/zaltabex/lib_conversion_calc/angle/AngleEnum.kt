/*
 * Angle units offered to the converter, each with a Chinese display name and a short symbol.
 */
package com.zaltabex.lib_conversion_calc.angle

enum class AngleEnum(val strUnit:String,val letterUnit: String) {
    ANGLE_C("圆周","圆"),
    ANGLE_D("度","°"),
    ANGLE_S("秒", "\""),
    ANGLE_RAD("弧度","rad"),
    ANGLE_Z("直角","Rt∠"),
    ANGLE_M("分","′"),
    ANGLE_MRAD("毫弧度","mrad"),
    ANGLE_GON("百分度","gon")

}
