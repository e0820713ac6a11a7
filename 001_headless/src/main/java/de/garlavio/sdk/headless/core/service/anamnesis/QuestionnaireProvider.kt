/*
 * Assembles questionnaires by id. The only one defined, body spec, is built afresh on every call
 * from four QuestionConst questions, and all four are marked required.
 */
package de.garlavio.sdk.headless.core.service.anamnesis

import de.garlavio.sdk.headless.domain.model.anamnesis.Questionnaire

public class QuestionnaireProvider {

	public companion object {

		/**
		 * Any id other than QUESTIONNAIRE_BODY_SPEC throws IllegalArgumentException instead of
		 * returning an empty questionnaire.
		 */
		public fun getQuestionnaire(@QuestionnaireId questionnaireId: Int): Questionnaire {
			return when (questionnaireId) {
				QuestionnaireId.QUESTIONNAIRE_BODY_SPEC -> createBodySpecQuestionnaire()
				else -> throw IllegalArgumentException("No Questionnaires found for id $questionnaireId")
			}
		}

		private fun createBodySpecQuestionnaire(): Questionnaire {
			// One list feeds both questions and requiredQuestionIds, so both follow the same order.
			val questionIds = listOf(
				QuestionId.YOUR_BIRTH_YEAR,
				QuestionId.SELECT_YOUR_GENDER,
				QuestionId.WHAT_IS_YOUR_HEIGHT,
				QuestionId.WHAT_IS_YOUR_WEIGHT
			)

			return Questionnaire(
				id = QuestionnaireId.QUESTIONNAIRE_BODY_SPEC,
				questions = questionIds.map { QuestionConst.getQuestion(it) },
				requiredQuestionIds = questionIds
			)
		}

	}

}
