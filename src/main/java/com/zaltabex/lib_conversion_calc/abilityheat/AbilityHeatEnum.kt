/*
 * Energy units offered to the converter, each with a Chinese display name in strUnit and a short
 * symbol in letterUnit.
 */
package com.zaltabex.lib_conversion_calc.abilityheat

enum class AbilityHeatEnum(val strUnit:String,val letterUnit: String) {
    ABILITY_HEAT_J("焦耳","J"),
    ABILITY_HEAT_KG_M("公斤·米","kg·m"),
    ABILITY_HEAT_PS_H("米制马力·时","ps·h"),
    ABILITY_HEAT_HP_H("英制马力·时","hp·h"),
    ABILITY_HEAT_KW_H("千瓦·时", "kW·h"),
    /**
     * Same symbol and same factor as ABILITY_HEAT_KW_H, so letterUnit alone cannot tell the two
     * apart.
     */
    ABILITY_HEAT_DU_H("度","kW·h"),
    ABILITY_HEAT_CAL("卡","cal"),
    ABILITY_HEAT_KCAL("千卡","kcal"),
    ABILITY_HEAT_BTU("英热单位","btu"),
    ABILITY_HEAT_FT_LB("英尺·磅","ft·lb"),
    ABILITY_HEAT_KJ("千焦","kJ")

}
