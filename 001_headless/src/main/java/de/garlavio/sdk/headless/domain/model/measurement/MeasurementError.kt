/*
 * Integer codes carried in RealtimeData.error, with zero meaning no error; the annotation is kept
 * only in source.
 */
package de.garlavio.sdk.headless.domain.model.measurement

@Retention(AnnotationRetention.SOURCE)
annotation class MeasurementError {
    companion object {
        const val NO_ERROR                  = 0
        const val TIMEOUT                   = 1
    }
}
