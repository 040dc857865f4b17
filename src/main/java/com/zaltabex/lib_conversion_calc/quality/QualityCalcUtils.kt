/*
 * Converts a weight value between the units in QualityEnum by passing it through milligrams as a
 * common base. calcQualityConvert first multiplies the input by the milligrams-per-unit factor of
 * its source unit, then divides that milligram amount by the factor of the target unit. The two
 * private helpers hold identical factor tables, so a change to one must be copied to the other or
 * the two directions will disagree. The object holds no state, so calls need no particular order.
 */
package com.zaltabex.lib_conversion_calc.quality

object QualityCalcUtils {

    /**
     * Example: 2.0 QUALITY_KG to QUALITY_G gives 2.0 × 1000000.0 = 2000000.0 mg, then 2000000.0 /
     * 1000.0 = 2000.0. Converting a unit to itself returns the input, up to floating-point
     * rounding.
     */
    fun calcQualityConvert(inputValue:Double,inputValueQuality:QualityEnum,ouputValueQuality:QualityEnum):Double{
        return paseMGToQualityVaule(paseQualityVauleToMG(inputValue,inputValueQuality),ouputValueQuality)
    }



    /**
     * Each factor is the number of milligrams in one unit. Every branch is a nonzero constant, so
     * a finite input never divides into infinity here.
     */
    private fun paseMGToQualityVaule(inputValueMG:Double,ouputValueQuality:QualityEnum):Double{
        return inputValueMG/when(ouputValueQuality){
            QualityEnum.QUALITY_T -> 1000000000.0
            QualityEnum.QUALITY_KG -> 1000000.0
            QualityEnum.QUALITY_G -> 1000.0
            QualityEnum.QUALITY_MG -> 1.0
            QualityEnum.QUALITY_WG -> 0.001
            QualityEnum.QUALITY_Q -> 100000000.0
            QualityEnum.QUALITY_LB -> 453592.37
            QualityEnum.QUALITY_OZ -> 28349.5231
            QualityEnum.QUALITY_CT -> 200.0
            QualityEnum.QUALITY_GR -> 64.79891
            QualityEnum.QUALITY_LT -> 1016046910.0
            QualityEnum.QUALITY_SHT -> 907184740.0
            QualityEnum.QUALITY_CWT_EN -> 50802345.4
            QualityEnum.QUALITY_CWT_US -> 45359237.0
            QualityEnum.QUALITY_ST -> 6350293.18
            QualityEnum.QUALITY_DR -> 1771.8452
            QualityEnum.QUALITY_DAN -> 50000000.0
            QualityEnum.QUALITY_JIN -> 500000.0
            QualityEnum.QUALITY_QIAN -> 5000.0
            QualityEnum.QUALITY_LIANG -> 50000.0
            QualityEnum.QUALITY_JIN_TW -> 600000.0
        }
    }

    /**
     * The when covers every constant without an else, so adding a unit to QualityEnum stops
     * compilation until both tables get a factor for it.
     */
    private fun paseQualityVauleToMG(inputValue:Double,inputValueQuality:QualityEnum):Double{
        return inputValue*when(inputValueQuality){
            QualityEnum.QUALITY_T -> 1000000000.0
            QualityEnum.QUALITY_KG -> 1000000.0
            QualityEnum.QUALITY_G -> 1000.0
            QualityEnum.QUALITY_MG -> 1.0
            QualityEnum.QUALITY_WG -> 0.001
            QualityEnum.QUALITY_Q -> 100000000.0
            QualityEnum.QUALITY_LB -> 453592.37
            QualityEnum.QUALITY_OZ -> 28349.5231
            QualityEnum.QUALITY_CT -> 200.0
            QualityEnum.QUALITY_GR -> 64.79891
            QualityEnum.QUALITY_LT -> 1016046910.0
            QualityEnum.QUALITY_SHT -> 907184740.0
            QualityEnum.QUALITY_CWT_EN -> 50802345.4
            QualityEnum.QUALITY_CWT_US -> 45359237.0
            QualityEnum.QUALITY_ST -> 6350293.18
            QualityEnum.QUALITY_DR -> 1771.8452
            QualityEnum.QUALITY_DAN -> 50000000.0
            QualityEnum.QUALITY_JIN -> 500000.0
            QualityEnum.QUALITY_QIAN -> 5000.0
            QualityEnum.QUALITY_LIANG -> 50000.0
            QualityEnum.QUALITY_JIN_TW -> 600000.0
        }
    }
}
