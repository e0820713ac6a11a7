/*
 * Immutable value type pairing a UUID with a Long date and a Float index.
 */
package de.garlavio.sdk.visual.history.models

import java.util.UUID

data class MeasurementEntryMapData(
    val date: Long,
    val id: UUID,
    val index: Float
)
