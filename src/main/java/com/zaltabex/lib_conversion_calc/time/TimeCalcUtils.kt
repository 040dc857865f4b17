package com.zaltabex.lib_conversion_calc.time

object TimeCalcUtils {
    /**
     * Converts through seconds. Example: 2 h × 3600 = 7200 s, ÷ 60 = 120 min.
     */
    fun calcTimeConvert(inputValue: Double, inputValueTime: TimeEnum, ouputValueTime: TimeEnum): Double {
        return paseSToTimeVaule(paseTimeVauleToS(inputValue, inputValueTime), ouputValueTime)
    }

    /**
     * 输出单位转 “秒” 常量
     * */
    private fun paseSToTimeVaule(inputValueS: Double, ouputValueTime: TimeEnum): Double {
        return inputValueS / when (ouputValueTime) {
            // The year is fixed at 31,536,000 s, with no leap days.
            TimeEnum.TIME_Y -> 60 * 60 * 24 * 365.0 // 1 年 = 365 天
            TimeEnum.TIME_WK -> 60 * 60 * 24 * 7.0 // 1 周 = 7天
            TimeEnum.TIME_D -> 60 * 60 * 24.0 // 1 天 = 24 小时
            TimeEnum.TIME_H -> 60 * 60.0 // 1 小时 = 60 分钟
            TimeEnum.TIME_MIN -> 60.0 // 1 分钟 = 60 秒
            TimeEnum.TIME_S -> 1.0 // 基准单位
            // Sub-second factors are fractions, so dividing multiplies: 1 s ÷ (1/1000) = 1000 ms.
            TimeEnum.TIME_MS -> 1/1000.0
            TimeEnum.TIME_WS -> 1/1000000.0
            TimeEnum.TIME_PS -> 1/1000000000000.0 // 最小单位
        }
    }

    /**
     * 输入单位转 “秒” 常量
     * */
    private fun paseTimeVauleToS(inputValue: Double, inputValueTime: TimeEnum): Double {
        return inputValue * when (inputValueTime) {
            TimeEnum.TIME_Y -> 60 * 60 * 24 * 365.0 // 1 年 = 365 天
            TimeEnum.TIME_WK -> 60 * 60 * 24 * 7.0 // 1 周 = 7天
            TimeEnum.TIME_D -> 60 * 60 * 24.0 // 1 天 = 24 小时
            TimeEnum.TIME_H -> 60 * 60.0 // 1 小时 = 60 分钟
            TimeEnum.TIME_MIN -> 60.0 // 1 分钟 = 60 秒
            TimeEnum.TIME_S -> 1.0 // 基准单位
            TimeEnum.TIME_MS -> 1 / 1000.0
            TimeEnum.TIME_WS -> 1 / 1000000.0
            TimeEnum.TIME_PS -> 1 / 1000000000000.0 // 最小单位
        }
    }
}
