/*
 * Immutable progress snapshot: increase returns an updated copy of both fields.
 */
package de.garlavio.sdk.visual.utils

data class MeasurementProgress(val progress: Double = 0.0, val updateDuration: Long = 0) {

    fun increase(updateDuration: Long, progress: Double): MeasurementProgress {
        return this.copy(
            progress = progress,
            updateDuration = updateDuration,
        )
    }

    /**
     * This is an exact comparison, so 0.999 still counts as unfinished.
     */
    fun isFinished(): Boolean = progress == 1.0
}
