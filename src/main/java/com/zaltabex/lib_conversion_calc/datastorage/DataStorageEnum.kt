/*
 * Lists the storage units the converter accepts, each with a Chinese display name and a lowercase
 * abbreviation; their byte factors are kept in DataStorageCalcUtils.
 */
package com.zaltabex.lib_conversion_calc.datastorage

/**
 * 标准单位 字节
 * 数据存储换算单位
 * 第一项为中文的的单位名称 第二个string为单位名称缩写
 *
 */
enum class DataStorageEnum (val strUnit: String, val letterUnit: String) {
    DATASTORAGE_BIT("比特", "bit"),
    DATASTORAGE_B("字节", "b"),
    DATASTORAGE_KB("千字节", "kb"),
    DATASTORAGE_MB("兆字节", "mb"),
    DATASTORAGE_GB("千兆字节","gb"),
    DATASTORAGE_TB("太字节", "tb"),
    DATASTORAGE_PB("拍字节", "pb"),
    DATASTORAGE_EB("艾字节", "eb"),
}
