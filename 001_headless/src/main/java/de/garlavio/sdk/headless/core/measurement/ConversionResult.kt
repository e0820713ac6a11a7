/*
 * A result is either Success carrying three doubles or the single Failed object.
 */
package de.garlavio.sdk.headless.core.measurement

sealed class ConversionResult {
    class Success(val rgb: Triple<Double, Double, Double>) : ConversionResult()
    object Failed : ConversionResult()
}
