/*
 * Lists the weight units the converter accepts, each with a Chinese name in strUnit and a short
 * symbol in letterUnit. Symbols are not unique: QUALITY_CWT_EN and QUALITY_CWT_US both use "cwt",
 * so only the constant itself identifies a unit.
 */
package com.zaltabex.lib_conversion_calc.quality

enum class QualityEnum(val strUnit:String,val letterUnit:String) {
    QUALITY_T("吨","t"),
    QUALITY_KG("千克","kg"),
    QUALITY_G("克","g"),
    QUALITY_MG("毫克","mg"),
    QUALITY_WG("微克","μg"),
    QUALITY_Q("公担","q"),
    QUALITY_LB("磅","lb"),
    QUALITY_OZ("盎司","oz"),
    QUALITY_CT("克拉","ct"),
    QUALITY_GR("格令","gr"),
    QUALITY_LT("长吨","l.t"),
    QUALITY_SHT("短吨","sh.t"),
    QUALITY_CWT_EN("英担","cwt"),
    QUALITY_CWT_US("美担","cwt"),
    QUALITY_ST("美石","st"),
    QUALITY_DR("打兰","dr"),
    QUALITY_DAN("担","dan"),
    QUALITY_JIN("斤","jin"),
    QUALITY_QIAN("钱","qian"),
    QUALITY_LIANG("两","liang"),
    QUALITY_JIN_TW("斤(台湾)","jin(tw)")
}
