@file:JvmName("ValidationKt")

package de.garlavio.sdk.headless.domain.model.anamnesis

/**
 * A null Validation accepts any value; both bounds are inclusive.
 */
fun Validation?.inRange(value: Double): Boolean {
    return if(this != null) {
        value in minValue..maxValue
    } else {
        true
    }
}

internal fun Double.toFeet(): Double = this / 30.48
internal fun Double.toLbs(): Double = this * 2.205
