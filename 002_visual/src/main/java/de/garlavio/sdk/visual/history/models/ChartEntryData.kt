/*
 * Immutable value type wrapping a list of UUIDs, compared by content.
 */
package de.garlavio.sdk.visual.history.models

import java.util.UUID

data class ChartEntryData(
    val ids: List<UUID>
)
