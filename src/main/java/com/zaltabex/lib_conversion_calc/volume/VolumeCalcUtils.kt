/*
 * Converts a volume from one unit to another in two steps. The input is first multiplied by its
 * unit's factor to give cubic millimetres, and that result is then divided by the target unit's
 * factor. The two private helpers each hold their own copy of the same factor table, so a factor
 * changed in only one table would stop a same-unit conversion from returning its input.
 */
package com.zaltabex.lib_conversion_calc.volume

/**
 * 体积计算
 */
object VolumeCalcUtils {

    /**
     * 体积计算
     *
     * @param inputValue 输入值
     * @param inputValueVolume 输入值的体积类型
     * @param ouputValueVolume 输出值的体积类型
     */
    fun calcVolumeConvert(
        inputValue: Double,
        inputValueVolume: VolumeEnum,
        ouputValueVolume: VolumeEnum
    ): Double {
        // Example: 2 L to ml gives 2 × 1,000,000 = 2,000,000 mm³, and then 2,000,000 / 1,000 =
        // 2000 ml.
        return paseMM3ToVolumeVaule(
            paseVolumeVauleToMM3(inputValue, inputValueVolume), ouputValueVolume
        )
    }

    /**
     * 将立方毫米值转换为目标体积类型的值
     *
     * @param inputValueMM3 输入值（立方毫米）
     * @param ouputValueVolume 输出值的体积类型
     */
    private fun paseMM3ToVolumeVaule(inputValueMM3: Double, ouputValueVolume: VolumeEnum): Double {
        // Each factor is the number of mm³ in one target unit. The when has no else branch, so a
        // new VolumeEnum constant fails to compile until this table and the one below both get a
        // branch.
        val ratio = when (ouputValueVolume) {
            VolumeEnum.VOLUME_M3 -> 1_000_000_000.0
            VolumeEnum.VOLUME_DM3 -> 1_000_000.0
            VolumeEnum.VOLUME_CM3 -> 1_000.0
            VolumeEnum.VOLUME_MM3 -> 1.0
            VolumeEnum.VOLUME_HL -> 100_000_000.0
            VolumeEnum.VOLUME_L -> 1_000_000.0
            VolumeEnum.VOLUME_DL -> 100_000.0
            VolumeEnum.VOLUME_CL -> 10_000.0
            VolumeEnum.VOLUME_ML -> 1_000.0
            VolumeEnum.VOLUME_FT3 -> 28_316_846.6
            VolumeEnum.VOLUME_IN3 -> 16_387.064
            VolumeEnum.VOLUME_YD3 -> 764_554_858.0
            VolumeEnum.VOLUME_AF3 -> 1_234_000_000_000.0
        }
        // No factor is zero, so the division is always defined. An input of 0 gives 0, and the
        // sign of a negative value is kept.
        return inputValueMM3 / ratio
    }

    /**
     * 将体积值转换为立方毫米
     *
     * @param inputValue 输入值
     * @param inputValueVolume 输入值对应的体积类型
     */
    private fun paseVolumeVauleToMM3(inputValue: Double, inputValueVolume: VolumeEnum): Double {
        val ratio = when (inputValueVolume) {
            VolumeEnum.VOLUME_M3 -> 1_000_000_000.0
            VolumeEnum.VOLUME_DM3 -> 1_000_000.0
            VolumeEnum.VOLUME_CM3 -> 1_000.0
            VolumeEnum.VOLUME_MM3 -> 1.0
            VolumeEnum.VOLUME_HL -> 100_000_000.0
            VolumeEnum.VOLUME_L -> 1_000_000.0
            VolumeEnum.VOLUME_DL -> 100_000.0
            VolumeEnum.VOLUME_CL -> 10_000.0
            VolumeEnum.VOLUME_ML -> 1_000.0
            VolumeEnum.VOLUME_FT3 -> 28_316_846.6
            VolumeEnum.VOLUME_IN3 -> 16_387.064
            VolumeEnum.VOLUME_YD3 -> 764_554_858.0
            VolumeEnum.VOLUME_AF3 -> 1_234_000_000_000.0
        }
        // Example: 1 ft³ gives 1 × 28,316,846.6 = 28,316,846.6 mm³.
        return inputValue * ratio
    }
}
