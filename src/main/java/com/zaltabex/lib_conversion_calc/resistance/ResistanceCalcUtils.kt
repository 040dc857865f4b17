/*
 * Converts a resistance value between ResistanceEnum units through ohms: the input is multiplied
 * by its unit's ohms-per-unit factor, and the result is divided by the target unit's factor. Both
 * private tables must hold the same factors. RESISTANCE_VAO and RESISTANCE_O share 1.0, and
 * RESISTANCE_ABO and RESISTANCE_NO share 0.000000001, so converting within either pair returns the
 * input up to rounding.
 */
package com.zaltabex.lib_conversion_calc.resistance

object ResistanceCalcUtils {

    /**
     * Example: 3.0 RESISTANCE_KO to RESISTANCE_WO gives 3.0 × 1000.0 = 3000.0 ohms, then 3000.0 /
     * 0.000001 ≈ 3.0E9.
     */
    fun calcResistanceConvert(inputValue:Double,inputValueResistance:ResistanceEnum,ouputValueResistance:ResistanceEnum):Double{
        return paseOToResistanceVaule(paseResistanceVauleToO(inputValue,inputValueResistance),ouputValueResistance)
    }

    private fun paseOToResistanceVaule(inputValueO:Double,ouputValueResistance:ResistanceEnum):Double{
        return inputValueO / when(ouputValueResistance){
            ResistanceEnum.RESISTANCE_VAO -> 1.0
            ResistanceEnum.RESISTANCE_O -> 1.0
            ResistanceEnum.RESISTANCE_ABO -> 0.000000001
            ResistanceEnum.RESISTANCE_NO -> 0.000000001
            ResistanceEnum.RESISTANCE_GO -> 9.999999999999999E8
            ResistanceEnum.RESISTANCE_ZO -> 1000000.0
            ResistanceEnum.RESISTANCE_KO -> 1000.0
            ResistanceEnum.RESISTANCE_MO -> 0.001
            ResistanceEnum.RESISTANCE_WO -> 0.000001
        }
    }


    private fun paseResistanceVauleToO(inputValue:Double,inputValueResistance:ResistanceEnum):Double{
        return inputValue * when(inputValueResistance){
            ResistanceEnum.RESISTANCE_VAO -> 1.0
            ResistanceEnum.RESISTANCE_O -> 1.0
            ResistanceEnum.RESISTANCE_ABO -> 0.000000001
            ResistanceEnum.RESISTANCE_NO -> 0.000000001
            ResistanceEnum.RESISTANCE_GO -> 9.999999999999999E8
            ResistanceEnum.RESISTANCE_ZO -> 1000000.0
            ResistanceEnum.RESISTANCE_KO -> 1000.0
            ResistanceEnum.RESISTANCE_MO -> 0.001
            ResistanceEnum.RESISTANCE_WO -> 0.000001
        }
    }
}
