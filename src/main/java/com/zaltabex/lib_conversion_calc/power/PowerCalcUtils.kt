/*
 * Converts a power value between the units in PowerEnum by passing through watts: the input is
 * multiplied by its unit's watts-per-unit factor, then divided by the target unit's factor. The
 * two private lookups hold the same factor table and must stay in step, or converting a unit to
 * itself would no longer give back its input.
 */
package com.zaltabex.lib_conversion_calc.power

object PowerCalcUtils {
    fun calcPowerConvert(
        inputValue: Double,
        inputValuePower: PowerEnum,
        ouputValuePower: PowerEnum
    ): Double {
        // Example: 2 kW becomes 2 * 1e3 = 2000 W, then 2000 / 745.699872 ≈ 2.682 hp.
        val inputValueW = pasePowerVauleToW(inputValue, inputValuePower)
        return paseWToPowerVaule(inputValueW, ouputValuePower)
    }

    private fun paseWToPowerVaule(inputValueW: Double, ouputValuePower: PowerEnum): Double {
        var s = 1.0
        when (ouputValuePower) {
            PowerEnum.POWER_W -> s = 1.0
            PowerEnum.POWER_KW -> s = 1e3
            PowerEnum.POWER_HP -> s = 745.699872
            PowerEnum.POWER_PS -> s = 735.49875
            PowerEnum.POWER_KG_M_S -> s = 9.80665
            PowerEnum.POWER_KCAL_S -> s = 4184.1004
            PowerEnum.POWER_BUT_S -> s = 1055.05585
            PowerEnum.POWER_FT_LB_S -> s = 1.3558179
            PowerEnum.POWER_J_S -> s = 1.0
            PowerEnum.POWER_N_M_S -> s = 1.0
        }
        // Every factor is positive, so this never divides by zero, and a zero input gives zero.
        return inputValueW / s
    }

    private fun pasePowerVauleToW(inputValue: Double, inputValuePower: PowerEnum): Double {
        var s = 1.0
        when (inputValuePower) {
            PowerEnum.POWER_W -> s = 1.0
            PowerEnum.POWER_KW -> s = 1e3
            PowerEnum.POWER_HP -> s = 745.699872
            PowerEnum.POWER_PS -> s = 735.49875
            PowerEnum.POWER_KG_M_S -> s = 9.80665
            PowerEnum.POWER_KCAL_S -> s = 4184.1004
            PowerEnum.POWER_BUT_S -> s = 1055.05585
            PowerEnum.POWER_FT_LB_S -> s = 1.3558179
            PowerEnum.POWER_J_S -> s = 1.0
            PowerEnum.POWER_N_M_S -> s = 1.0
        }
        return inputValue * s
    }
}
