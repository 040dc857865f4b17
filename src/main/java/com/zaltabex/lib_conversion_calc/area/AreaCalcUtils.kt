/*
 * Converts an area value between any two AreaEnum units by going through square millimetres.
 * calcAreaConvert first multiplies the input by its unit's mm² factor, then divides that result by
 * the output unit's factor. Each of the two private helpers holds its own copy of the factor
 * table, where each entry is how many mm² make one unit. Nothing is stored between calls, so calls
 * can be made in any order.
 */
package com.zaltabex.lib_conversion_calc.area

/**
 * 面积计算工具 统一单位 平方毫米为换算单位
 */
object AreaCalcUtils {

    /**
     * Example: 2 m² to cm² gives 2 × 1,000,000 = 2,000,000 mm², then 2,000,000 / 100 = 20,000 cm².
     * A same-unit conversion multiplies and divides by one factor, so it returns the input up to
     * Double rounding.
     */
    fun calcAreaConvert(inputValue: Double, inputValueArea: AreaEnum, ouputValueArea: AreaEnum): Double {
        return paseMM2ToAreaVaule(
            paseAreaVauleToMM2(inputValue, inputValueArea),
            ouputValueArea
        )
    }

    private fun paseMM2ToAreaVaule(inputValueMM2: Double, ouputValueArea: AreaEnum): Double {
        var result = inputValueMM2
        // The when is exhaustive over AreaEnum, so a new constant won't compile until it gets a
        // factor here. Keep each factor equal to the one in paseAreaVauleToMM2, or converting
        // there and back stops returning the start value.
        result /= when (ouputValueArea) {
            AreaEnum.AREA_KM2 -> 1e12
            AreaEnum.AREA_HA -> 1e10
            AreaEnum.AREA_A -> 100000000.0
            AreaEnum.AREA_M2 -> 1000000.0
            AreaEnum.AREA_DM2 -> 10000.0
            AreaEnum.AREA_CM2 -> 100.0
            AreaEnum.AREA_MM2 -> 1.0
            AreaEnum.AREA_WM -> 0.000001
            AreaEnum.AREA_AC -> 4046856000.0
            AreaEnum.AREA_MILE2 -> 2589988110000.0
            AreaEnum.AREA_YD2 -> 836127.36
            AreaEnum.AREA_FT2 -> 92903.04
            AreaEnum.AREA_IN2 -> 645.16
            AreaEnum.AREA_RD2 -> 25292852.6
            AreaEnum.AREA_QING -> 66666666700.0
            AreaEnum.AREA_MU -> 666666667.0
            AreaEnum.AREA_CHI2 -> 111111.111
            AreaEnum.AREA_CUN2 -> 1111.11111
            AreaEnum.AREA_GONGLI2 -> 1e12
        }
        return result
    }

    private fun paseAreaVauleToMM2(inputValue: Double, inputValueArea: AreaEnum): Double {
        var result = inputValue
        // Multiplies by the mm² in one unit. AREA_KM2 and AREA_GONGLI2 share 1e12, so they convert
        // 1:1.
        result *= when (inputValueArea) {
            AreaEnum.AREA_KM2 -> 1e12
            AreaEnum.AREA_HA -> 1e10
            AreaEnum.AREA_A -> 100000000.0
            AreaEnum.AREA_M2 -> 1000000.0
            AreaEnum.AREA_DM2 -> 10000.0
            AreaEnum.AREA_CM2 -> 100.0
            AreaEnum.AREA_MM2 -> 1.0
            AreaEnum.AREA_WM -> 0.000001
            AreaEnum.AREA_AC -> 4046856000.0
            AreaEnum.AREA_MILE2 -> 2589988110000.0
            AreaEnum.AREA_YD2 -> 836127.36
            AreaEnum.AREA_FT2 -> 92903.04
            AreaEnum.AREA_IN2 -> 645.16
            AreaEnum.AREA_RD2 -> 25292852.6
            AreaEnum.AREA_QING -> 66666666700.0
            AreaEnum.AREA_MU -> 666666667.0
            AreaEnum.AREA_CHI2 -> 111111.111
            AreaEnum.AREA_CUN2 -> 1111.11111
            AreaEnum.AREA_GONGLI2 -> 1e12
        }
        return result
    }
}
