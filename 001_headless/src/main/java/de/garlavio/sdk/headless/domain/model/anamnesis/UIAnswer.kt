/*
 * Holds one question's answer: an optional number plus the chosen choice ids.
 */
package de.garlavio.sdk.headless.domain.model.anamnesis

data class UIAnswer(
    val questionId: Int,
    val numberValue: Double?,
    val choiceIds: List<Int>
) {
    /**
     * A null choiceId gives an empty list.
     */
    constructor(questionId: Int, numberValue: Double? = null, choiceId: Int? = null) :
            this(questionId, numberValue, choiceId?.let{ listOf(it) } ?: listOf())
}
