/*
 * Contract for question views: bind a question, required flag and prior answer; then validate;
 * then read the answer.
 */
package de.garlavio.sdk.visual.questionnaire.questionnaire.views

import de.garlavio.sdk.headless.domain.model.anamnesis.Question
import de.garlavio.sdk.headless.domain.model.anamnesis.UIAnswer

interface IQuestionView {
    fun bindQuestion(question: Question, isRequired: Boolean, answer: UIAnswer?)
    fun validate(): Boolean
    fun getAnswer(): UIAnswer
}
