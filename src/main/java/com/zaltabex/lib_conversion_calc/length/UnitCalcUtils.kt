package com.zaltabex.lib_conversion_calc.length

/**
 * 长度计算工具类
 */
object UnitCalcUtils {
    /**
     * 两种长度单位换算
     *
     * @param inputValue       输入值
     * @param inputValueUnit    输入单位
     * @param ouputValueUnit    输出单位
     * @return
     */
    fun calcUnitConvert(
        inputValue: Double,
        inputValueUnit: UnitOfLengthEnum,
        ouputValueUnit: UnitOfLengthEnum
    ): Double {
        //1、去单位
        val inputMM: Double = inputValue
        //2、输入的单位值转成毫米(mm) 化成 mm
        val valueMM= paseUnitVauleToMM(inputMM, inputValueUnit)
        //3、毫米转输出的值
        return paseMMToUnitVaule(valueMM, ouputValueUnit)
    }

    /**
     * 毫米 转换为输出长度单位的值
     *
     * @param inputValueMM      毫米
     * @param ouputValueUnit 输出长度单位
     * @return
     */
    private fun paseMMToUnitVaule(inputValueMM: Double, ouputValueUnit: UnitOfLengthEnum): Double {
        // Factors are millimetres per unit. This table must mirror paseUnitVauleToMM so that
        // converting a unit to itself returns the input.
        var outputValue: Double
        var valueMM = inputValueMM
        var cardinalNumberValue = 1000.0
        when (ouputValueUnit) {
            UnitOfLengthEnum.UNIT_KM -> {
                cardinalNumberValue =
                    1000.0 //1千米 = 1*10^3米
                // Kilometres are divided by 1000 here and again at the end, giving mm / 1000000.
                // For example, 2500000 mm becomes 2.5 km.
                valueMM = inputValueMM / cardinalNumberValue

            }
            UnitOfLengthEnum.UNIT_M -> cardinalNumberValue = 1000.0 //1米 = 1000毫米
            UnitOfLengthEnum.UNIT_DM -> cardinalNumberValue = 100.0 //1分米 = 100 毫米
            UnitOfLengthEnum.UNIT_CM -> cardinalNumberValue = 10.0 //1厘米 = 10 毫米
            UnitOfLengthEnum.UNIT_MM -> cardinalNumberValue = 1.0 //1毫米 = 1 毫米
            UnitOfLengthEnum.UNIT_WM -> cardinalNumberValue = 0.001 //1微米=0.001毫米
            UnitOfLengthEnum.UNIT_NM -> cardinalNumberValue = 0.000001 //1纳米 = 1 纳米   1纳米=10^-6毫米
            // Factors range from 10^-9 up to about 3*10^19, which stays well inside Double range.
            // Parsec to picometre gives about 3*10^28 and does not overflow.
            UnitOfLengthEnum.UNIT_PM -> cardinalNumberValue = 0.000000001 //1皮米 = 1 皮米   1皮米=10^-9毫米
            UnitOfLengthEnum.UNIT_NMI -> cardinalNumberValue =
                1852 * 1000.0 //1海里 = 1852米 * 1000
            UnitOfLengthEnum.UNIT_MI -> cardinalNumberValue =
                1609344.0 //1英里 = 1609.344 米 * 1000
            UnitOfLengthEnum.UNIT_FUR -> cardinalNumberValue =
                201168.0 //1弗隆 = 201.168 米 * 1000
            UnitOfLengthEnum.UNIT_FTM -> cardinalNumberValue = 1828.8 //1英寻 = 1.8288 米 * 1000
            UnitOfLengthEnum.UNIT_YD -> cardinalNumberValue = 914.4 //1码 = 0.9144 米 * 1000
            UnitOfLengthEnum.UNIT_IN -> cardinalNumberValue =
                25.4 //1英寸 = 0.0254米   * 1000
            UnitOfLengthEnum.UNIT_FT -> cardinalNumberValue =
                304.8 //1 英尺= 0.3048米                   * 1000
            UnitOfLengthEnum.UNIT_GONGLI -> cardinalNumberValue =
                1000 * 1000.0 //1公里 = 1000米 * 1000
            UnitOfLengthEnum.UNIT_LI -> cardinalNumberValue =
                0.5 * 1000 * 1000.0 //1里 = 0.5 千米     毫米 * 1000
            // The units built on thirds use rounded decimals, so their results are approximate: 3
            // chi gives 999.999999 mm rather than 1000.
            UnitOfLengthEnum.UNIT_ZHANG -> cardinalNumberValue =
                3333.33333 //1丈 = 10/3 米 * 1000
            UnitOfLengthEnum.UNIT_CHI -> cardinalNumberValue =
                333.333333 //1尺 = 1/3 米 * 1000
            UnitOfLengthEnum.UNIT_CUN -> cardinalNumberValue =
                33.3333333 //1寸 = 1/30米 * 1000
            UnitOfLengthEnum.UNIT_FEN -> cardinalNumberValue =
                3.33333333 //1分 = 1/300米 * 1000
            UnitOfLengthEnum.UNIT_LII -> cardinalNumberValue =
                0.333333333 //1厘= 1/3000米 * 1000
            UnitOfLengthEnum.UNIT_HAO -> cardinalNumberValue =
                0.033333333 //1毫 = 1/30000米 * 1000
            // The astronomical factors are kilometre figures times 10^6, e.g. 384401 km * 10^6 =
            // 3.84401E11 mm.
            UnitOfLengthEnum.UNIT_PC -> cardinalNumberValue =
                3.08567758E19 //1秒差距 = 3.086 *10^13千米     毫米
            UnitOfLengthEnum.UNIT_LD -> cardinalNumberValue =
                3.84401E11 //1月球距离 = 384401   千米    毫米
            UnitOfLengthEnum.UNIT_TIANWEN -> cardinalNumberValue =
                1.49597871E14 // 1天文单位 = 149597871   千米     毫米
            UnitOfLengthEnum.UNIT_LY -> cardinalNumberValue =
                9.46073047E18 //1光年 = 9.46073 × 10^15 米  毫米 * 1000
        }
        // Example: 25.4 mm to inches is 25.4 / 25.4 = 1.0.
        outputValue = valueMM / cardinalNumberValue
        return outputValue
    }

    /**
     * 输入的单位值转成毫米(mm)
     *
     * @param inputValue     输入值
     * @param inputValueUnit 输入单位
     * @return
     */
    private fun paseUnitVauleToMM(inputValue: Double, inputValueUnit: UnitOfLengthEnum): Double {
        // Factors are millimetres per one input unit, e.g. 1 nmi = 1852 * 1000 mm and 1 ft = 304.8
        // mm.
        var valueMM: Double
        var value = inputValue
        var cardinalNumberValue = 1000.0
        when (inputValueUnit) {
            UnitOfLengthEnum.UNIT_KM -> {
                cardinalNumberValue =
                    1000.0 //1千米 = 1*10^3米
                // Kilometres are scaled by 1000 here and again below, so 2.5 km becomes 2.5 * 1000
                // * 1000 = 2500000 mm.
                value = inputValue * cardinalNumberValue

            }
            UnitOfLengthEnum.UNIT_M -> cardinalNumberValue = 1000.0 //1米 = 1000毫米
            UnitOfLengthEnum.UNIT_DM -> cardinalNumberValue = 100.0 //1分米 = 100 毫米
            UnitOfLengthEnum.UNIT_CM -> cardinalNumberValue = 10.0 //1厘米 = 10 毫米
            UnitOfLengthEnum.UNIT_MM -> cardinalNumberValue = 1.0 //1毫米 = 1 毫米
            UnitOfLengthEnum.UNIT_WM -> cardinalNumberValue = 0.001 //1微米=0.001毫米
            UnitOfLengthEnum.UNIT_NM -> cardinalNumberValue = 0.000001 //1纳米 = 1 纳米   1纳米=10^-6毫米
            UnitOfLengthEnum.UNIT_PM -> cardinalNumberValue = 0.000000001 //1皮米 = 1 皮米   1皮米=10^-9毫米
            UnitOfLengthEnum.UNIT_NMI -> cardinalNumberValue =
                1852 * 1000.0 //1海里 = 1852米 * 1000
            UnitOfLengthEnum.UNIT_MI -> cardinalNumberValue =
                1609344.0 //1英里 = 1609.344 米 * 1000
            UnitOfLengthEnum.UNIT_FUR -> cardinalNumberValue =
                201168.0 //1弗隆 = 201.168 米 * 1000
            UnitOfLengthEnum.UNIT_FTM -> cardinalNumberValue = 1828.8 //1英寻 = 1.8288 米 * 1000
            UnitOfLengthEnum.UNIT_YD -> cardinalNumberValue = 914.4 //1码 = 0.9144 米 * 1000
            UnitOfLengthEnum.UNIT_IN -> cardinalNumberValue =
                25.4 //1英寸 = 0.0254米   * 1000
            UnitOfLengthEnum.UNIT_FT -> cardinalNumberValue =
                304.8 //1 英尺= 0.3048米                   * 1000
            UnitOfLengthEnum.UNIT_GONGLI -> cardinalNumberValue =
                1000 * 1000.0 //1公里 = 1000米 * 1000
            UnitOfLengthEnum.UNIT_LI -> cardinalNumberValue =
                0.5 * 1000 * 1000.0 //1里 = 0.5 千米     毫米 * 1000
            UnitOfLengthEnum.UNIT_ZHANG -> cardinalNumberValue =
                3333.33333 //1丈 = 10/3 米 * 1000
            UnitOfLengthEnum.UNIT_CHI -> cardinalNumberValue =
                333.333333 //1尺 = 1/3 米 * 1000
            UnitOfLengthEnum.UNIT_CUN -> cardinalNumberValue =
                33.3333333 //1寸 = 1/30米 * 1000
            UnitOfLengthEnum.UNIT_FEN -> cardinalNumberValue =
                3.33333333 //1分 = 1/300米 * 1000
            UnitOfLengthEnum.UNIT_LII -> cardinalNumberValue =
                0.333333333 //1厘= 1/3000米 * 1000
            UnitOfLengthEnum.UNIT_HAO -> cardinalNumberValue =
                0.033333333 //1毫 = 1/30000米 * 1000
            UnitOfLengthEnum.UNIT_PC -> cardinalNumberValue =
                3.08567758E19 //1秒差距 = 3.086 *10^13千米     毫米
            UnitOfLengthEnum.UNIT_LD -> cardinalNumberValue =
                3.84401E11 //1月球距离 = 384401   千米    毫米
            UnitOfLengthEnum.UNIT_TIANWEN -> cardinalNumberValue =
                1.49597871E14 // 1天文单位 = 149597871   千米     毫米
            UnitOfLengthEnum.UNIT_LY -> cardinalNumberValue =
                9.46073047E18 //1光年 = 9.46073 × 10^15 米  毫米 * 1000
        }
        // Every conversion goes through millimetres, so A to B is value * factor(A) / factor(B).
        // Example: 1 mi to km is 1609344 / 1000000 = 1.609344.
        valueMM = value * cardinalNumberValue
        return valueMM
    }
}
