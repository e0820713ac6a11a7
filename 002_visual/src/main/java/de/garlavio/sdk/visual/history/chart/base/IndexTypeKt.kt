@file:JvmName("IndexTypeKt")

package de.garlavio.sdk.visual.history.chart.base

import android.content.Context
import de.garlavio.sdk.visual.R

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
