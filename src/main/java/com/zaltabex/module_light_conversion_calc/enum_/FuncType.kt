/*
 * Enum constants name the calculator's function kinds: fifteen measurement categories, then four
 * loan calculations.
 */
package com.zaltabex.module_light_conversion_calc.enum_

/**
 * Reordering the constants changes each one's ordinal and the order returned by values().
 */
enum class FuncType {
    FUNCTYPE_UNIT_OF_LENGTH,
    FUNCTYPE_AREA,
    FUNCTYPE_VOLUME,
    FUNCTYPE_QUALITY,
    FUNCTYPE_TEMPERATURE,
    FUNCTYPE_PRESSURE,
    FUNCTYPE_POWER,
    FUNCTYPE_ABILITY_HEAT,
    FUNCTYPE_DENSITY,
    FUNCTYPE_FORCE,
    FUNCTYPE_TIME,
    FUNCTYPE_SPEED,
    FUNCTYPE_DATA_STORAGE,
    FUNCTYPE_ANGLE,
    FUNCTYPE_RESISTANCE,
    FUNCTYPE_BUSINESS_LOAN,//商业贷款
    FUNCTYPE_PROVIDENT_FUND_LOAN,//公积金贷款
    FUNCTYPE_PORTFOLIO_LOAN,//组合貸款
    FUNCTYPE_REPAY_THE_LOAN_EARLY//提前还款
}
