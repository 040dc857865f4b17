/*
 * Converts an angle between units through degrees, with every unit given as how many of it make
 * one full circle. The input is divided by its unit's count and scaled by 360 to reach degrees.
 * The output step divides by 360 and scales by the target count. The two tables must hold the same
 * numbers.
 */
package com.zaltabex.lib_conversion_calc.angle

object AngleCalcUtils {
    /**
     * Example: 1 right angle (4.0 per circle) is 1 / 4.0 × 360.0 = 90 degrees, then 90 / 360.0 ×
     * 21600.0 = 5400 minutes.
     */
    fun calcAngleConvert(inputValue:Double,inputValueAngle:AngleEnum,ouputValueAngle:AngleEnum):Double{
        //第一步将输入的值转化为度数值
        val inputValueD = paseAngleVauleToD(inputValue,inputValueAngle)
        //第二步把度数值转化为输出单位的值
        return  paseDToAngleVaule(inputValueD, ouputValueAngle)
    }

    private fun paseDToAngleVaule(inputValueD:Double, ouputValueAngle: AngleEnum):Double{
         //一个圆周所含的单位数
         val bs =when(ouputValueAngle){
              AngleEnum.ANGLE_C -> 1.0
              AngleEnum.ANGLE_D -> 360.0
              AngleEnum.ANGLE_S -> 1296000.0
              AngleEnum.ANGLE_RAD -> 6.2831855
              //直角，
              AngleEnum.ANGLE_Z -> 4.0
              AngleEnum.ANGLE_M -> 21600.0
              AngleEnum.ANGLE_MRAD -> 6283.18548
              AngleEnum.ANGLE_GON -> 399.99996
          }
          return inputValueD / 360.0 * bs
    }

  private fun paseAngleVauleToD(inputValue:Double,inputValueAngle: AngleEnum):Double{
        //一个圆周所含的单位数
        val bs = when(inputValueAngle){
            AngleEnum.ANGLE_C -> 1.0
            AngleEnum.ANGLE_D -> 360.0
            AngleEnum.ANGLE_S -> 1296000.0
            AngleEnum.ANGLE_RAD -> 6.2831855
                //直角，
            AngleEnum.ANGLE_Z -> 4.0
            AngleEnum.ANGLE_M -> 21600.0
            AngleEnum.ANGLE_MRAD -> 6283.18548
            AngleEnum.ANGLE_GON -> 399.99996
        }
        return inputValue / bs * 360.0

    }

}
