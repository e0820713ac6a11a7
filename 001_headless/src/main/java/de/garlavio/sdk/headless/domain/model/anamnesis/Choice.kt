/*
 * Pairs a numeric choice id with an Android string resource for its label.
 */
package de.garlavio.sdk.headless.domain.model.anamnesis

import androidx.annotation.StringRes

data class Choice(
    val id: Int,
    @StringRes val localizationId: Int
)
