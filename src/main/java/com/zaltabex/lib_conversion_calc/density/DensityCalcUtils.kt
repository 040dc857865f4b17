/*
 * Converts a density value between two units by passing it through kilograms per cubic metre. The
 * input is multiplied by its unit's factor, then divided by the output unit's factor. Both private
 * helpers repeat the same factor table, so a factor changed in one must be changed in the other,
 * or converting a unit to itself stops returning the input.
 */
package com.zaltabex.lib_conversion_calc.density

/**
 * 密度换算工具类
 */
object DensityCalcUtils {
    /**
     * 两种密度单位换算
     *
     * @param inputValue       输入值
     * @param inputValueDensity  输入密度单位
     * @param ouputValueDensity 输出密度单位
     * @return
     */
    fun calcDensityConvert(
        inputValue: Double,
        inputValueDensity: DensityEnum,
        ouputValueDensity: DensityEnum
    ): Double {
        //密度单位值转成千克/立方米
        return paseKGM3ToDensityVaule(
            paseDensityVauleToKGM3(
                inputValue,
                inputValueDensity
            ), ouputValueDensity
        )
    }

    /**
     * 千克/立方米 转成输出密度单位
     *
     * @param inputValueKGM3     千克/立方米
     * @param ouputValueDensity 输出密度单位
     * @return
     */
    private fun paseKGM3ToDensityVaule(
        inputValueKGM3: Double,
        ouputValueDensity: DensityEnum
    ): Double {
        val outputValue: Double
        // The starting 1000.0 only survives for a unit that has no branch below; each listed unit
        // replaces it.
        var cardinalNumberValue = 1000.0
        when (ouputValueDensity) {
            DensityEnum.DENSITY_KG_M3 -> cardinalNumberValue = 1.0
            DensityEnum.DENSITY_KG_DM -> cardinalNumberValue = 1000.0
            DensityEnum.DENSITY_KG_CM3 -> cardinalNumberValue = 1000000.0
            // One g/m³ is a thousandth of a kg/m³, so this factor is below one and the division
            // scales the value up.
            DensityEnum.DENSITY_G_M3 -> cardinalNumberValue = 0.001
            DensityEnum.DENSITY_G_DM3 -> cardinalNumberValue = 1.0
            DensityEnum.DENSITY_G_CM3 -> cardinalNumberValue = 1000.0
        }
        // Dividing by the factor gives the output unit, for example 2500 kg/m³ as g/cm³ is 2500 /
        // 1000 = 2.5.
        outputValue = inputValueKGM3 / cardinalNumberValue
        return outputValue
    }

    /**
     * 输入密度单位值转成千克/立方米
     *
     * @param inputValue     输入值
     * @param inputValueDensity 输入密度单位
     * @return
     */
    private fun paseDensityVauleToKGM3(
        inputValue: Double,
        inputValueDensity: DensityEnum
    ): Double {
        val valueKGM3: Double
        var cardinalNumberValue = 1000.0
        when (inputValueDensity) {
            DensityEnum.DENSITY_KG_M3 -> cardinalNumberValue = 1.0
            DensityEnum.DENSITY_KG_DM -> cardinalNumberValue = 1000.0
            DensityEnum.DENSITY_KG_CM3 -> cardinalNumberValue = 1000000.0
            DensityEnum.DENSITY_G_M3 -> cardinalNumberValue = 0.001
            DensityEnum.DENSITY_G_DM3 -> cardinalNumberValue = 1.0
            DensityEnum.DENSITY_G_CM3 -> cardinalNumberValue = 1000.0
        }
        // Multiplying gives kg/m³, for example 3 g/dm³ × 1.0 = 3 kg/m³, while 3 g/m³ × 0.001 =
        // 0.003 kg/m³.
        valueKGM3 = inputValue * cardinalNumberValue
        return valueKGM3
    }
}
