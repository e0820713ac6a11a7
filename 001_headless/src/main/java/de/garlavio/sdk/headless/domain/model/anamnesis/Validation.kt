/*
 * Describes the allowed range and error text for a numeric answer. convert rescales metric bounds
 * when the unit system is not metric, and inRange checks a value against them. A null Validation
 * accepts any value.
 */
package de.garlavio.sdk.headless.domain.model.anamnesis

import androidx.annotation.StringRes
import de.garlavio.sdk.headless.core.service.measurement_system.SDKUnitSystem
import de.garlavio.sdk.headless.core.service.measurement_system.UnitSystemProvider

data class Validation(
    @StringRes val errorText: Int,
    val minValue: Double = 0.0,
    val maxValue: Double = 0.0,
)
{
    fun convert(unit: Unit, unitSystem: Int?): Validation {
        val realSystem = UnitSystemProvider.convertUnitSystem(unitSystem)

        // metric needs no conversion
        if (
            unit == Unit.DIMENSIONLESS ||
            realSystem == SDKUnitSystem.METRIC
        ) {
            return this
        }

        // For a non-metric system, centimeter bounds become feet and kilogram bounds become
        // pounds, so 0..250 cm becomes about 0..8.2 ft.
        return when (unit) {
            Unit.CENTIMETER -> Validation(
                errorText = this.errorText,
                minValue = this.minValue.toFeet(),
                maxValue = this.maxValue.toFeet(),
            )
            Unit.KILOGRAM -> Validation(
                errorText = this.errorText,
                minValue = this.minValue.toLbs(),
                maxValue = this.maxValue.toLbs(),
            )
            else -> this
        }
    }
}

fun Validation?.inRange(value: Double): Boolean {
    return if(this != null) {
        // Both ends are inclusive, so with the default bounds of 0.0..0.0 only zero passes.
        value in minValue..maxValue
    } else {
        true
    }
}

internal fun Double.toFeet(): Double = this / 30.48
internal fun Double.toLbs(): Double = this * 2.205
