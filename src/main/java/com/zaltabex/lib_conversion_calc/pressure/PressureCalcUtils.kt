/*
 * Converts a pressure value between the units in PressureEnum in two steps through pascals:
 * multiply by the source unit's pascals-per-unit factor, then divide by the target unit's factor.
 * Both private lookups carry identical tables, so a new PressureEnum constant needs the same
 * factor added to each.
 */
package com.zaltabex.lib_conversion_calc.pressure

object PressureCalcUtils {
    fun calcPressureConvert(
        inputValue: Double,
        inputValuePressure: PressureEnum,
        ouputValuePressure: PressureEnum
    ): Double {
        // Example: 30 psi gives 30 * 6894.757 ≈ 206842.71 Pa, and 206842.71 / 100000 ≈ 2.068 bar.
        val inputValuePa = pasePressureVauleToPa(inputValue, inputValuePressure)
        return pasePaToPressureVaule(inputValuePa, ouputValuePressure)
    }

    private fun pasePaToPressureVaule(inputValuePa: Double, ouputValuePressure: PressureEnum): Double {
        var s = 1.0
        when (ouputValuePressure) {
            PressureEnum.PRESSURE_PA -> s = 1.0
            PressureEnum.PRESSURE_MPA -> s = 1e+6
            PressureEnum.PRESSURE_KPA -> s = 1e+3
            PressureEnum.PRESSURE_HPA -> s = 100.0
            // hPa and mbar share the factor 100, so the two convert one-to-one.
            PressureEnum.PRESSURE_MBAR -> s = 100.0
            PressureEnum.PRESSURE_ATM -> s = 101325.0
            PressureEnum.PRESSURE_MMHG -> s = 133.3223684
            PressureEnum.PRESSURE_INHG -> s = 3386.3881579
            PressureEnum.PRESSURE_BAR -> s = 100000.0
            PressureEnum.PRESSURE_PSF -> s = 47.8802569
            PressureEnum.PRESSURE_PSI -> s = 6894.757
            PressureEnum.PRESSURE_MMH2O -> s = 9.8066136
            PressureEnum.PRESSURE_KGF_CM2 -> s = 98066.5
            PressureEnum.PRESSURE_KGF_M2 -> s = 9.80665
        }
        // No factor is zero, so this never divides by zero; a NaN input stays NaN, and an infinite
        // input stays infinite.
        return inputValuePa / s
    }

    private fun pasePressureVauleToPa(inputValue: Double, inputValuePressure: PressureEnum): Double {
        var s = 1.0
        when (inputValuePressure) {
            PressureEnum.PRESSURE_PA -> s = 1.0
            PressureEnum.PRESSURE_MPA -> s = 1e+6
            PressureEnum.PRESSURE_KPA -> s = 1e+3
            PressureEnum.PRESSURE_HPA -> s = 100.0
            PressureEnum.PRESSURE_MBAR -> s = 100.0
            PressureEnum.PRESSURE_ATM -> s = 101325.0
            PressureEnum.PRESSURE_MMHG -> s = 133.3223684
            PressureEnum.PRESSURE_INHG -> s = 3386.3881579
            PressureEnum.PRESSURE_BAR -> s = 100000.0
            PressureEnum.PRESSURE_PSF -> s = 47.8802569
            PressureEnum.PRESSURE_PSI -> s = 6894.757
            PressureEnum.PRESSURE_MMH2O -> s = 9.8066136
            PressureEnum.PRESSURE_KGF_CM2 -> s = 98066.5
            PressureEnum.PRESSURE_KGF_M2 -> s = 9.80665
        }
        return inputValue * s
    }
}
