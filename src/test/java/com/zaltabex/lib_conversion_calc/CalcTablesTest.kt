/*
 * Checks every unit-conversion table in two ways. Each pair of units must convert a value there
 * and back without drift, and selected conversions must match known constants. roundTrips is
 * generic over the unit enum and takes the table's static convert method as a (value, from, to)
 * function, so both tests call the same entry points. Nothing is shared between the tests.
 */
package com.zaltabex.lib_conversion_calc

import com.zaltabex.lib_conversion_calc.abilityheat.AbilityHeatCalcUtils
import com.zaltabex.lib_conversion_calc.abilityheat.AbilityHeatEnum
import com.zaltabex.lib_conversion_calc.angle.AngleCalcUtils
import com.zaltabex.lib_conversion_calc.angle.AngleEnum
import com.zaltabex.lib_conversion_calc.area.AreaCalcUtils
import com.zaltabex.lib_conversion_calc.area.AreaEnum
import com.zaltabex.lib_conversion_calc.datastorage.DataStorageCalcUtils
import com.zaltabex.lib_conversion_calc.datastorage.DataStorageEnum
import com.zaltabex.lib_conversion_calc.density.DensityCalcUtils
import com.zaltabex.lib_conversion_calc.density.DensityEnum
import com.zaltabex.lib_conversion_calc.force.ForceCalcUtils
import com.zaltabex.lib_conversion_calc.force.ForceEnum
import com.zaltabex.lib_conversion_calc.length.UnitCalcUtils
import com.zaltabex.lib_conversion_calc.length.UnitOfLengthEnum
import com.zaltabex.lib_conversion_calc.power.PowerCalcUtils
import com.zaltabex.lib_conversion_calc.power.PowerEnum
import com.zaltabex.lib_conversion_calc.pressure.PressureCalcUtils
import com.zaltabex.lib_conversion_calc.pressure.PressureEnum
import com.zaltabex.lib_conversion_calc.quality.QualityCalcUtils
import com.zaltabex.lib_conversion_calc.quality.QualityEnum
import com.zaltabex.lib_conversion_calc.resistance.ResistanceCalcUtils
import com.zaltabex.lib_conversion_calc.resistance.ResistanceEnum
import com.zaltabex.lib_conversion_calc.speed.SpeedCalcUtils
import com.zaltabex.lib_conversion_calc.speed.SpeedEnum
import com.zaltabex.lib_conversion_calc.temperature.TemperatureCalcUtils
import com.zaltabex.lib_conversion_calc.temperature.TemperatureEnum
import com.zaltabex.lib_conversion_calc.time.TimeCalcUtils
import com.zaltabex.lib_conversion_calc.time.TimeEnum
import com.zaltabex.lib_conversion_calc.volume.VolumeCalcUtils
import com.zaltabex.lib_conversion_calc.volume.VolumeEnum
import org.junit.Assert.assertEquals
import org.junit.Test

class CalcTablesTest {
    /**
     * Tries every ordered pair, including a unit with itself, so an enum of n units gives n²
     * checks; e.g. 5 units give 25.
     */
    private fun <E> roundTrips(units: Array<E>, convert: (Double, E, E) -> Double) {
        for (a in units) for (b in units) {
            // Converting 7.5 from a to b and back must return 7.5 within an absolute 1e-9, and the
            // message names the failing pair as a→b→a. A table whose from and to steps are not
            // inverses fails here even if each factor looks right.
            assertEquals("$a→$b→$a", 7.5, convert(convert(7.5, a, b), b, a), 1e-9)
        }
    }

    @Test
    fun everyTableConvertsThereAndBack() {
        // Fifteen tables, each passed with all of its enum values, so a unit added to an enum is
        // covered without changing this test.
        roundTrips(UnitOfLengthEnum.values(), UnitCalcUtils::calcUnitConvert)
        roundTrips(AreaEnum.values(), AreaCalcUtils::calcAreaConvert)
        roundTrips(VolumeEnum.values(), VolumeCalcUtils::calcVolumeConvert)
        roundTrips(QualityEnum.values(), QualityCalcUtils::calcQualityConvert)
        roundTrips(TemperatureEnum.values(), TemperatureCalcUtils::calcTempConvert)
        roundTrips(PressureEnum.values(), PressureCalcUtils::calcPressureConvert)
        roundTrips(PowerEnum.values(), PowerCalcUtils::calcPowerConvert)
        roundTrips(AbilityHeatEnum.values(), AbilityHeatCalcUtils::calcAbilityHeatConvert)
        roundTrips(DensityEnum.values(), DensityCalcUtils::calcDensityConvert)
        roundTrips(ForceEnum.values(), ForceCalcUtils::calcForceConvert)
        roundTrips(TimeEnum.values(), TimeCalcUtils::calcTimeConvert)
        roundTrips(SpeedEnum.values(), SpeedCalcUtils::calcSpeedConvert)
        roundTrips(DataStorageEnum.values(), DataStorageCalcUtils::calcDataStorageConvert)
        roundTrips(AngleEnum.values(), AngleCalcUtils::calcAngleConvert)
        roundTrips(ResistanceEnum.values(), ResistanceCalcUtils::calcResistanceConvert)
    }

    @Test
    fun tablesGiveTheTextbookFactors() {
        assertEquals(1e6, TimeCalcUtils.calcTimeConvert(1.0, TimeEnum.TIME_WS, TimeEnum.TIME_PS), 1e-6)
        // Tolerance 0.0 demands an exact result: 604800 is 7 × 24 × 3600.
        assertEquals(604800.0, TimeCalcUtils.calcTimeConvert(1.0, TimeEnum.TIME_WK, TimeEnum.TIME_S), 0.0)
        // A zero input mapping to 273.15 shows the temperature table applies an offset, not just a
        // factor.
        assertEquals(273.15, TemperatureCalcUtils.calcTempConvert(0.0, TemperatureEnum.TEMPERATURE_C, TemperatureEnum.TEMPERATURE_K), 1e-9)
        assertEquals(80.0, TemperatureCalcUtils.calcTempConvert(100.0, TemperatureEnum.TEMPERATURE_C, TemperatureEnum.TEMPERATURE_RE), 1e-9)
        assertEquals(0.3048, UnitCalcUtils.calcUnitConvert(1.0, UnitOfLengthEnum.UNIT_FT, UnitOfLengthEnum.UNIT_M), 1e-12)
        assertEquals(1852.0, UnitCalcUtils.calcUnitConvert(1.0, UnitOfLengthEnum.UNIT_NMI, UnitOfLengthEnum.UNIT_M), 1e-9)
        assertEquals(0.45359237, QualityCalcUtils.calcQualityConvert(1.0, QualityEnum.QUALITY_LB, QualityEnum.QUALITY_KG), 1e-12)
        assertEquals(500.0, QualityCalcUtils.calcQualityConvert(1.0, QualityEnum.QUALITY_JIN, QualityEnum.QUALITY_G), 1e-9)
        // The expected value is 2000/3 rounded, hence the loose 1e-3 tolerance.
        assertEquals(666.6666667, AreaCalcUtils.calcAreaConvert(1.0, AreaEnum.AREA_MU, AreaEnum.AREA_M2), 1e-3)
        // Exact match required: 1 DATASTORAGE_B to DATASTORAGE_BIT must give 8.0 with no rounding.
        assertEquals(8.0, DataStorageCalcUtils.calcDataStorageConvert(1.0, DataStorageEnum.DATASTORAGE_B, DataStorageEnum.DATASTORAGE_BIT), 0.0)
        assertEquals(Math.PI, AngleCalcUtils.calcAngleConvert(180.0, AngleEnum.ANGLE_D, AngleEnum.ANGLE_RAD), 1e-6)
        // 231 × 0.016387064 = 3.785411784 exactly, so with a 1e-9 tolerance the VOLUME_IN3 factor
        // must be right to roughly 4e-12 per unit.
        assertEquals(3.785411784, VolumeCalcUtils.calcVolumeConvert(231.0, VolumeEnum.VOLUME_IN3, VolumeEnum.VOLUME_L), 1e-9)
        // The 0.1 tolerance accepts any result from 745.6 to 745.8.
        assertEquals(745.7, PowerCalcUtils.calcPowerConvert(1.0, PowerEnum.POWER_HP, PowerEnum.POWER_W), 0.1)
        assertEquals(4.4482216, ForceCalcUtils.calcForceConvert(1.0, ForceEnum.FORCE_LBF, ForceEnum.FORCE_N), 1e-6)
        assertEquals(1e5, PressureCalcUtils.calcPressureConvert(1.0, PressureEnum.PRESSURE_BAR, PressureEnum.PRESSURE_PA), 1e-6)
        // With tolerance 1e-3 the result must lie between 4.1858 and 4.1878.
        assertEquals(4.1868, AbilityHeatCalcUtils.calcAbilityHeatConvert(1.0, AbilityHeatEnum.ABILITY_HEAT_CAL, AbilityHeatEnum.ABILITY_HEAT_J), 1e-3)
        assertEquals(1e-3, DensityCalcUtils.calcDensityConvert(1.0, DensityEnum.DENSITY_KG_M3, DensityEnum.DENSITY_G_CM3), 1e-12)
        // The 1e-3 tolerance is absolute, so on 1e9 it allows only about one part in 1e12.
        assertEquals(1e9, ResistanceCalcUtils.calcResistanceConvert(1.0, ResistanceEnum.RESISTANCE_GO, ResistanceEnum.RESISTANCE_O), 1e-3)
        // 0.514444 is within 1e-6 of 1852/3600 = 0.51444…, the value a factor built from the 1852
        // checked above gives.
        assertEquals(0.514444, SpeedCalcUtils.calcSpeedConvert(1.0, SpeedEnum.SPEED_KN, SpeedEnum.SPEED_M_S), 1e-6)
    }
}
