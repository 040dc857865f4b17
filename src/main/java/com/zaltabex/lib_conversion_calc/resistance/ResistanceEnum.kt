/*
 * Lists the resistance units that ResistanceCalcUtils converts, each with a Chinese name in
 * strUnit and a symbol in letterUnit.
 */
package com.zaltabex.lib_conversion_calc.resistance

enum class ResistanceEnum(val strUnit:String,val letterUnit:String) {
    RESISTANCE_VAO("伏每安欧姆","V/A"),
    RESISTANCE_ABO("绝对欧姆","abΩ"),
    RESISTANCE_GO("吉欧姆","GΩ"),
    RESISTANCE_ZO("兆欧姆","MΩ"),
    RESISTANCE_KO("千欧姆","kΩ"),
    RESISTANCE_O("欧姆","Ω"),
    RESISTANCE_MO("毫欧姆","mΩ"),
    RESISTANCE_WO("微欧姆","μΩ"),
    RESISTANCE_NO("纳欧姆","nΩ"),
}
