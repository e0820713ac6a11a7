/*
 * One question with its type, string resources, optional choices and validation, and a unit that
 * defaults to DIMENSIONLESS.
 */
package de.garlavio.sdk.headless.domain.model.anamnesis

import androidx.annotation.StringRes

data class Question(
    val id: Int,
    @QuestionType val type: Int,
    @StringRes val titleLocalizationId: Int,
    @StringRes val hintLocalizationId: Int? = null,
    val choices: List<Choice> = emptyList(),
    val validation: Validation? = null,
    val unit: Unit = Unit.DIMENSIONLESS
) {
    /**
     * Returns null when validation is null; otherwise returns the result of Validation.convert.
     */
    fun unitValidation(unit: Unit, unitSystem: Int?): Validation? {
        return validation?.convert(unit, unitSystem)
    }
}
