/*
 * Maps each QuestionId to a fully built Question for the personal-data questionnaire. getQuestion
 * dispatches on the id to private getters, and every getter constructs a new Question on each
 * access. Range limits come from ValidationConst, and the gender options come from ChoiceConst.
 * Because the getters run afresh on each call, the birth year limits follow the current year at
 * the time of the call.
 */
package de.garlavio.sdk.headless.core.service.anamnesis

import de.garlavio.sdk.headless.R
import de.garlavio.sdk.headless.domain.model.anamnesis.Question
import de.garlavio.sdk.headless.domain.model.anamnesis.QuestionType
import de.garlavio.sdk.headless.domain.model.anamnesis.Unit
import de.garlavio.sdk.headless.domain.model.anamnesis.Validation

internal object QuestionConst {

	/**
	 * Any id outside the four handled constants throws IllegalArgumentException. For example, 2
	 * has no QuestionId constant and fails here.
	 */
	fun getQuestion(@QuestionId questionId: Int): Question =
		when (questionId) {
			QuestionId.YOUR_BIRTH_YEAR -> questionnaireBirthYear
			QuestionId.SELECT_YOUR_GENDER -> questionSelectYourGender
			QuestionId.WHAT_IS_YOUR_HEIGHT -> whatIsYourHeight
			QuestionId.WHAT_IS_YOUR_WEIGHT -> whatIsYourWeight
			else -> throw IllegalArgumentException("No question found for id $questionId")
		}

	private val questionnaireBirthYear: Question
		get() = Question(
			id = QuestionId.YOUR_BIRTH_YEAR,
			type = QuestionType.NUMBER,
			titleLocalizationId = R.string.personaldata_age,
			hintLocalizationId = R.string.personaldata_age1,
			validation = ValidationConst.birth
		)

	private val questionSelectYourGender: Question
		get() = Question(
			id = QuestionId.SELECT_YOUR_GENDER,
			type = QuestionType.SINGLE_CHOICE,
			titleLocalizationId = R.string.personaldata_gender,
			validation = ValidationConst.dropdown,
			choices = listOf(
				ChoiceConst.female,
				ChoiceConst.male,
				ChoiceConst.diverse
			)
		)

	/**
	 * Height and weight also carry a unit, while birth year and gender carry none.
	 */
	private val whatIsYourHeight: Question
		get() = Question(
			id = QuestionId.WHAT_IS_YOUR_HEIGHT,
			type = QuestionType.NUMBER,
			titleLocalizationId = R.string.personaldata_height,
			hintLocalizationId = R.string.personaldata_height1,
			unit = Unit.CENTIMETER,
			validation = ValidationConst.height
		)

	private val whatIsYourWeight: Question
		get() = Question(
			id = QuestionId.WHAT_IS_YOUR_WEIGHT,
			type = QuestionType.NUMBER,
			titleLocalizationId = R.string.personaldata_weight,
			hintLocalizationId = R.string.personaldata_weight1,
			unit = Unit.KILOGRAM,
			validation = ValidationConst.weight
		)

}
