/*
 * Converts an energy value from one unit to another by passing through joules. The public method
 * first multiplies the input by the source unit's joules-per-unit factor. It then divides that
 * joule amount by the target unit's factor. Both private helpers hold their own copy of the same
 * factor table, so a changed or added factor must be made in both. Nothing is stored between
 * calls.
 */
package com.zaltabex.lib_conversion_calc.abilityheat

object AbilityHeatCalcUtils {

    /**
     * Example: 2 kcal to kJ gives 2 × 4185.8518208 = 8371.7036416 J, then ÷ 1000.0 = 8.3717036416
     * kJ.
     */
    fun calcAbilityHeatConvert(inputValue:Double,inputValueAbilityHeat:AbilityHeatEnum,ouputValueAbilityHeat:AbilityHeatEnum):Double{
        //第一步将输入的值转化为焦耳
        val inputValueJ = paseAbilityHeatVauleToJ(inputValue,inputValueAbilityHeat)
        //第二步把焦耳值转化为输出单位的值
        return  paseJToAbilityHeatVaule(inputValueJ,ouputValueAbilityHeat)
    }

    private fun paseJToAbilityHeatVaule(inputValueJ:Double,ouputValueAbilityHeat:AbilityHeatEnum):Double{
        //每个单位对应的焦耳数
        val bs = when(ouputValueAbilityHeat){
            // The when has no else branch, so a new enum constant will not compile until it gets a
            // factor here.
            AbilityHeatEnum.ABILITY_HEAT_J ->1.0
            AbilityHeatEnum.ABILITY_HEAT_KG_M -> 9.8039216
            AbilityHeatEnum.ABILITY_HEAT_PS_H -> 2647795.5
            AbilityHeatEnum.ABILITY_HEAT_HP_H -> 2684519.5392
          //度就是千瓦时
            AbilityHeatEnum.ABILITY_HEAT_KW_H,AbilityHeatEnum.ABILITY_HEAT_DU_H-> 3600000.0
            AbilityHeatEnum.ABILITY_HEAT_CAL -> 4.1858518
            AbilityHeatEnum.ABILITY_HEAT_KCAL -> 4185.8518208
            AbilityHeatEnum.ABILITY_HEAT_BTU -> 1055.0558526
            AbilityHeatEnum.ABILITY_HEAT_FT_LB -> 1.3557484
            AbilityHeatEnum.ABILITY_HEAT_KJ -> 1000.0

        }
        return inputValueJ / bs
    }
    private fun paseAbilityHeatVauleToJ(inputValue:Double,inputValueAbilityHeat:AbilityHeatEnum):Double{
         //每个单位对应的焦耳数
         val bs = when(inputValueAbilityHeat){
             AbilityHeatEnum.ABILITY_HEAT_J ->1.0
             AbilityHeatEnum.ABILITY_HEAT_KG_M -> 9.8039216
             AbilityHeatEnum.ABILITY_HEAT_PS_H -> 2647795.5
             AbilityHeatEnum.ABILITY_HEAT_HP_H -> 2684519.5392
             //度就是千瓦时
             AbilityHeatEnum.ABILITY_HEAT_KW_H,AbilityHeatEnum.ABILITY_HEAT_DU_H-> 3600000.0
             AbilityHeatEnum.ABILITY_HEAT_CAL -> 4.1858518
             AbilityHeatEnum.ABILITY_HEAT_KCAL -> 4185.8518208
             AbilityHeatEnum.ABILITY_HEAT_BTU -> 1055.0558526
             AbilityHeatEnum.ABILITY_HEAT_FT_LB -> 1.3557484
             AbilityHeatEnum.ABILITY_HEAT_KJ -> 1000.0

        }
        return inputValue * bs

    }

}
