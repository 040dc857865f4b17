/*
 * Converts a data-storage value between any two DataStorageEnum units by going through bytes.
 * calcDataStorageConvert multiplies the input by its unit's bytes-per-unit factor, then divides by
 * the output unit's factor. The two private helpers repeat one table and keep no state, and each
 * step from KB up to TB is a factor of 1024.
 */
package com.zaltabex.lib_conversion_calc.datastorage

/**
 *数据存储单位换算 统一单位 字节为换算单位
 */
object DataStorageCalcUtils {
    /**
     * Example: 1 MB to KB gives 1 × 1,048,576 bytes, then 1,048,576 / 1024 = 1024 KB. Likewise, 16
     * bits become 16 × 0.125 = 2 bytes.
     */
    fun calcDataStorageConvert(
        inputValue: Double,
        inputValueDataStorage: DataStorageEnum,
        ouputValueDataStorage: DataStorageEnum,
    ): Double {
        return paseBToDataStorageVaule(
            paseDataStorageVauleToB(inputValue, inputValueDataStorage),
            ouputValueDataStorage
        )
    }

    private fun paseBToDataStorageVaule(
        inputValueB: Double,
        ouputValueDataStorage: DataStorageEnum,
    ): Double {
        var result = inputValueB
        // The when is exhaustive, so any new DataStorageEnum constant needs a factor here and the
        // same factor in paseDataStorageVauleToB.
        result /= when (ouputValueDataStorage) {
            DataStorageEnum.DATASTORAGE_BIT -> 0.125
            DataStorageEnum.DATASTORAGE_B -> 1.0
            DataStorageEnum.DATASTORAGE_KB -> 1024.0
            DataStorageEnum.DATASTORAGE_MB -> 1048576.0
            DataStorageEnum.DATASTORAGE_GB -> 1073741824.0
            DataStorageEnum.DATASTORAGE_TB -> 1099511627776.0
            DataStorageEnum.DATASTORAGE_PB -> 1.1259e15
            DataStorageEnum.DATASTORAGE_EB -> 1.1529e18
        }
        return result
    }

    private fun paseDataStorageVauleToB(
        inputValue: Double,
        inputValueDataStorage: DataStorageEnum,
    ): Double {
        var result = inputValue
        result *= when (inputValueDataStorage) {
            DataStorageEnum.DATASTORAGE_BIT -> 0.125
            DataStorageEnum.DATASTORAGE_B -> 1.0
            DataStorageEnum.DATASTORAGE_KB -> 1024.0
            DataStorageEnum.DATASTORAGE_MB -> 1048576.0
            DataStorageEnum.DATASTORAGE_GB -> 1073741824.0
            DataStorageEnum.DATASTORAGE_TB -> 1099511627776.0
            DataStorageEnum.DATASTORAGE_PB -> 1.1259e15
            DataStorageEnum.DATASTORAGE_EB -> 1.1529e18
        }
        return result
    }
}
