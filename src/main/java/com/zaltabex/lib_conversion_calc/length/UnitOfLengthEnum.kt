package com.zaltabex.lib_conversion_calc.length

/**
 * 数值大小单位枚举类（长度、宽度、高度、直径、半径等）
 * 注意：以下单位只是公因数，需要使用者区别错误，
 */
enum class UnitOfLengthEnum(val strUnit: String?, val letterUnit: String?) {

    //米，也称之为公制单位
    UNIT_KM("千米", "km"), //1千米 = 1*10^3米
    /**
     * Every constant needs a factor in both UnitCalcUtils tables.
     */
    UNIT_M("米", "m"), //1米 = 1000毫米


    //长度
    UNIT_DM("分米", "dm"), //1分米 = 0.1 米
    UNIT_CM("厘米", "cm"), //1厘米 = 0.01 米
    UNIT_MM("毫米", "mm"), //1毫米 = 0.001米
    UNIT_WM("微米", "μm"), //1微米 = 1*10^-6米
    UNIT_NM("纳米", "nm"), //1纳米 = 1*10^-9米
    UNIT_PM("皮米", "pm"), //1皮米 = 1*10^-12米
    UNIT_NMI("海里", "nmi"), //1海里 = 1852米
    UNIT_MI("英里", "mi"), //1英里 = 1609.344 米
    UNIT_FUR("弗隆", "fur"), //1弗隆 = 201.168 米
    UNIT_FTM("英寻", "ftm"), //1英寻 = 1.8288 米
    UNIT_YD("码", "yd"), //1码 = 0.9144 米
    UNIT_IN("英寸", "in"), //1英寸 = 0.0254米
    UNIT_FT("英尺", "ft"), //1 英尺= 0.3048米

    /**
     * gongli converts with the same 10^6 mm factor that UNIT_KM ends up with, so the two give
     * equal results.
     */
    UNIT_GONGLI("公里", "gongli"), //1公里 = 1000米
    UNIT_LI("里", "li"), //1里 = 0.5 千米
    UNIT_ZHANG("丈", "zhang"), //1丈 = 10/3 米
    UNIT_CHI("尺", "chi"), //1尺 = 1/3 米
    UNIT_CUN("寸", "cun"), //1寸 = 1/30米
    UNIT_FEN("分", "fen"), //1分 = 1/300米
    UNIT_LII("厘", "lii"), //1厘= 1/3000米
    UNIT_HAO("毫", "hao"), //1毫 = 1/30000米

    /**
     * These comments give kilometres, while the converter stores these four factors in millimetres
     * (km * 10^6).
     */
    UNIT_PC("秒差距", "pc"), //1秒差距 = 3.086 *10^13千米
    UNIT_LD("月球距离", "ld"), //1月球距离 = 384401   千米
    UNIT_TIANWEN("天文单位", "⊙"), // 1天文单位 = 149597871   千米
    UNIT_LY("光年", "ly"); //1光年 = 9.46073 ×10^15米

}
