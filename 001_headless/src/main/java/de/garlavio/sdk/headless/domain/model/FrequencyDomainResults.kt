/*
 * Holds lf, hf and a Spectrum, which compares by reference.
 */
package de.garlavio.sdk.headless.domain.model

data class FrequencyDomainResults(
    val lf: Double,
    val hf: Double,
    val spectrum: Spectrum
) {
    class Spectrum(
        val yw: List<Double>,
        val dw: Double,
    )
}
