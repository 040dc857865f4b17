/*
 * Lists the time units with a Chinese name and a symbol; each needs a factor in both TimeCalcUtils
 * tables.
 */
package com.zaltabex.lib_conversion_calc.time

/**
 * 时间枚举类
 * */
enum class TimeEnum(val strUnit: String, val letterUnit: String) {
    TIME_Y("年","y"),
    TIME_WK("周","wk"),
    TIME_D("天","d"),
    TIME_H("小时","h"),
    TIME_MIN("分","min"),
    TIME_S("秒","s"),
    TIME_MS("毫秒","ms"),
    TIME_WS("微秒","μs"),
    TIME_PS("皮秒","ps")
}
