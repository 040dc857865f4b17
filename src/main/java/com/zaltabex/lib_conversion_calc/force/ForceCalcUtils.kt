/*
 * Converts a force between two units by passing it through newtons. The input unit's factor
 * multiplies the value into newtons, and the output unit's factor divides it back out. Gram-force
 * takes two steps through kilogram-force in both directions. Any unit added here therefore needs
 * matching branches in both helpers.
 */
package com.zaltabex.lib_conversion_calc.force

/**
 * 力换算工具类
 */
object ForceCalcUtils {
    /**
     * 两种力单位换算
     *
     * @param inputValue       输入值
     * @param inputValueForce  输入力单位
     * @param ouputValueForce  输出力单位
     * @return
     */
    fun calcForceConvert(
        inputValue: Double,
        inputValueForce: ForceEnum,
        ouputValueForce: ForceEnum
    ): Double {
        //1、去单位
        val inputF =  inputValue
        //2、输入的数值转成牛(N)
        val valueN = paseForceVauleToN(inputF, inputValueForce)
        //3、牛转输出的数值
        val valueOutput = paseNToForceVaule(valueN, ouputValueForce)
        // For example, 2 kN becomes 2000 N, then 2000 / 4.448222 ≈ 449.6 lbf.
        return valueOutput
    }

    /**
     * 牛 转换为输出的数值
     *
     * @param inputValueN      牛
     * @param ouputValueForce 输出单位
     * @return
     */
    private fun paseNToForceVaule(
        inputValueN: Double,
        ouputValueForce: ForceEnum
    ): Double {
        var outputValue: Double
        var valueN = inputValueN
        // Each listed unit overwrites this default before the division.
        var cardinalNumberValue = 9.80665
        when (ouputValueForce) {
            ForceEnum.FORCE_N -> cardinalNumberValue = 1.0
            ForceEnum.FORCE_KN -> cardinalNumberValue = 1000.0
            ForceEnum.FORCE_KGF -> cardinalNumberValue = 9.80665
            // Newtons divided by 9.80665 give kilogram-force, then dividing by 0.001 multiplies by
            // 1000, so 9.80665 N gives 1 kgf and then 1000 gf.
            ForceEnum.FORCE_GF -> {
                valueN /= 9.80665 //牛顿转千克力
                cardinalNumberValue = 0.001 //千克力转克力
            }
            ForceEnum.FORCE_TF -> cardinalNumberValue = 9806.65
            ForceEnum.FORCE_LBF -> cardinalNumberValue = 4.448222
            ForceEnum.FORCE_KIP -> cardinalNumberValue = 4448.221615
            // One dyne is 0.00001 N, so the division multiplies newtons by 100000.
            ForceEnum.FORCE_DYN -> cardinalNumberValue = 0.00001
        }
        outputValue = valueN / cardinalNumberValue
        return outputValue
    }

    /**
     * 输入值转牛
     *
     * @param inputValue      输入值
     * @param inputValueForce 输入单位
     *
     * @return
     */
    private fun paseForceVauleToN(
        inputValue: Double,
        inputValueForce: ForceEnum
    ): Double {
        var valueN: Double
        var value = inputValue
        var cardinalNumberValue = 9.80665
        when (inputValueForce) {
            ForceEnum.FORCE_N -> cardinalNumberValue = 1.0
            ForceEnum.FORCE_KN -> cardinalNumberValue = 1000.0
            ForceEnum.FORCE_KGF -> cardinalNumberValue = 9.80665
            // This undoes the output branch, so 500 gf becomes 500 × 9.80665 × 0.001 ≈ 4.903 N.
            ForceEnum.FORCE_GF -> {
                value *= 9.80665 // 克力*(1/1000)千克力 *牛顿转千克力
                cardinalNumberValue = 0.001 //克力转千克力
            }
            ForceEnum.FORCE_TF -> cardinalNumberValue = 9806.65
            ForceEnum.FORCE_LBF -> cardinalNumberValue = 4.448222
            ForceEnum.FORCE_KIP -> cardinalNumberValue = 4448.221615
            ForceEnum.FORCE_DYN -> cardinalNumberValue = 0.00001
        }
        valueN = value * cardinalNumberValue
        return valueN
    }
}
