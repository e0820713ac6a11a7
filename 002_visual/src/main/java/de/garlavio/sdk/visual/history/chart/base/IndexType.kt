/*
 * Lists the three indices a history chart can show and maps each to its localized title through a
 * string resource.
 */
package de.garlavio.sdk.visual.history.chart.base

import android.content.Context
import de.garlavio.sdk.visual.R

/**
 * The index the history shows: stress index, recovery ability or pulse.
 */
enum class IndexType {
    /**
     * Declaration order sets each entry's ordinal and its place in values().
     */
    TensionIndex, Recovery, Pulse
}

/**
 * Localized chart title for each type. The when has no else branch, so a new type must be added
 * here.
 */
internal fun IndexType.getString(context: Context): String {
    return when (this) {
        IndexType.TensionIndex -> {
            context.getString(R.string.title_stress_index)
        }

        IndexType.Recovery -> {
            context.getString(R.string.title_recovery_ability)
        }

        IndexType.Pulse -> {
            context.getString(R.string.title_pulse)
        }
    }
}
