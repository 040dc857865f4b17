package com.zaltabex.lib_conversion_calc.volume

/**
 * 体积类型
 *
 */
enum class VolumeEnum(val strUnit: String, val letterUnit: String) {
    /**立方米*/
    VOLUME_M3("立方米", "m³"),
    /**立方分米*/
    VOLUME_DM3("立方分米", "dm³"),
    /**立方厘米*/
    VOLUME_CM3("立方厘米", "cm³"),
    /**立方毫米*/
    VOLUME_MM3("立方毫米", "mm³"),
    /**公石*/
    VOLUME_HL("公石", "hl"),
    /**升*/
    VOLUME_L("升", "l"),
    /**分升*/
    VOLUME_DL("分升", "dl"),
    /**厘升*/
    VOLUME_CL("厘升", "cl"),
    /**毫升*/
    VOLUME_ML("毫升", "ml"),
    /**立方英尺*/
    VOLUME_FT3("立方英尺", "ft³"),
    /**立方英寸*/
    VOLUME_IN3("立方英寸", "in³"),
    /**立方码*/
    VOLUME_YD3("立方码", "yd³"),
    /**亩英尺*/
    VOLUME_AF3("亩英尺", "af³")
}
