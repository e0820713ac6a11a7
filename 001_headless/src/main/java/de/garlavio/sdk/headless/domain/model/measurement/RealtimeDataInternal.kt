/*
 * Immutable snapshot of one realtime measurement update, usable only within the library group
 * through RestrictTo.
 */
package de.garlavio.sdk.headless.domain.model.measurement

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class RealtimeDataInternal(
    val drawPeaks: List<Int>,
    val snrDb: Double,
    val fps: Double,
    val debugOutput: String,
    val cameraLock: Boolean
)
