/*
 * Converts a temperature between two TemperatureEnum scales by passing through Celsius: the input
 * is turned into Celsius, then Celsius into the target scale. Scales have offsets as well as
 * factors, so each direction has its own formula rather than one shared factor.
 */
package com.zaltabex.lib_conversion_calc.temperature

object TemperatureCalcUtils {
    fun calcTempConvert(inputValue: Double, inputValueTemp: TemperatureEnum, ouputValueTemp: TemperatureEnum): Double {
        return paseCToTempVaule(paseTempVauleToC(inputValue, inputValueTemp), ouputValueTemp)
    }

    /**
     * 摄氏度转输出单位
     * */
    private fun paseCToTempVaule(inputValueC: Double, ouputValueTemp: TemperatureEnum): Double {
        return when (ouputValueTemp) {
            TemperatureEnum.TEMPERATURE_C -> inputValueC / 1
            TemperatureEnum.TEMPERATURE_F -> inputValueC * 1.8 + 32
            TemperatureEnum.TEMPERATURE_K -> inputValueC + 273.15
            // Rankine is Fahrenheit plus 459.67; e.g. 0 °C gives 32 + 459.67 = 491.67 °R.
            TemperatureEnum.TEMPERATURE_R -> inputValueC * 1.8 + 32 + 459.67
            TemperatureEnum.TEMPERATURE_RE -> inputValueC * 0.8
        }
    }

    /**
     * 输入单位转摄氏度
     * */
    private fun paseTempVauleToC(inputValue: Double, inputValueTemp: TemperatureEnum): Double {
        return when (inputValueTemp) {
            TemperatureEnum.TEMPERATURE_C -> inputValue * 1
            TemperatureEnum.TEMPERATURE_F -> (inputValue - 32) / 1.8
            TemperatureEnum.TEMPERATURE_K -> inputValue - 273.15
            // Reverses the Rankine formula; e.g. 491.67 °R minus 32 and 459.67 is 0, divided by
            // 1.8 gives 0 °C.
            TemperatureEnum.TEMPERATURE_R -> (((inputValue - 32) - 459.67) / 1.8)
            TemperatureEnum.TEMPERATURE_RE -> inputValue * 1.25
        }

    }
}
