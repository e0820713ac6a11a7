/*
 * Bundles an HRV result with a Double quality value.
 */
package de.garlavio.sdk.headless.domain.model

data class CoreMeasurementResults(
    val hrv: HRV,
    val quality: Double,
){
    companion object {
        fun map() {}
    }
}
