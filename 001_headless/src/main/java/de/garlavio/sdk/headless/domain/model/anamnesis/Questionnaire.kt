/*
 * Groups questions under an id and lists which question ids must be answered.
 */
package de.garlavio.sdk.headless.domain.model.anamnesis

data class Questionnaire(
    val id: Int,
    val questions: List<Question>,
    val requiredQuestionIds: List<Int>
) {
    /**
     * Linear list scan; an id that is not in the list counts as not required.
     */
    fun isRequired(questionId: Int): Boolean = requiredQuestionIds.contains(questionId)
}
