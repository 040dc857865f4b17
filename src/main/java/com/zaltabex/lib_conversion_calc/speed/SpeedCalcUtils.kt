/*
 * Converts a speed between two SpeedEnum units by first scaling the input into metres per second,
 * then dividing by the target unit's factor. Each unit therefore needs only one factor, not one
 * per pair of units. Both private helpers hold the same factor table, so a change to one must be
 * copied to the other.
 */
package com.zaltabex.lib_conversion_calc.speed

object SpeedCalcUtils {
    fun calcSpeedConvert(inputValue: Double, inputValueSpeed: SpeedEnum, ouputValueSpeed: SpeedEnum): Double {
        return paseMSToSpeedVaule(paseSpeedVauleToMS(inputValue, inputValueSpeed), ouputValueSpeed)
    }

    /**
     * 输出单位转 “m/s” 常量
     * */
    private fun paseMSToSpeedVaule(inputValueMS: Double, ouputValueSpeed: SpeedEnum): Double {
        // Dividing by the target factor undoes the input scaling; e.g. 10 m/s to km/h is 10 /
        // 0.277777778 ≈ 36.0.
        return inputValueMS / when (ouputValueSpeed) {
            SpeedEnum.SPEED_C -> 299792458.0 // 光速300000 km/s
            SpeedEnum.SPEED_MA -> 340.3 // 马赫数 340.3 m/s
            SpeedEnum.SPEED_M_S -> 1.0
            SpeedEnum.SPEED_KM_H -> 0.277777778
            SpeedEnum.SPEED_KM_S -> 1000.0
            SpeedEnum.SPEED_KN -> 0.514444444
            SpeedEnum.SPEED_MPH -> 0.44704
            SpeedEnum.SPEED_IPS -> 0.0254
            SpeedEnum.SPEED_FPS -> 0.3048
        }
    }

    /**
     * 输入单位转 “m/s” 常量
     * */
    private fun paseSpeedVauleToMS(inputValue: Double, inputValueSpeed: SpeedEnum): Double {
        // Multiplying by the unit's factor gives metres per second; e.g. 2 Ma is 2 × 340.3 = 680.6
        // m/s.
        return inputValue * when (inputValueSpeed) {
            SpeedEnum.SPEED_C -> 299792458.0 // 光速300000 km/s
            SpeedEnum.SPEED_MA -> 340.3 // 马赫数 340.3 m/s
            SpeedEnum.SPEED_M_S -> 1.0
            SpeedEnum.SPEED_KM_H -> 0.277777778
            SpeedEnum.SPEED_KM_S -> 1000.0
            SpeedEnum.SPEED_KN -> 0.514444444
            SpeedEnum.SPEED_MPH -> 0.44704
            SpeedEnum.SPEED_IPS -> 0.0254
            SpeedEnum.SPEED_FPS -> 0.3048
        }

    }
}
