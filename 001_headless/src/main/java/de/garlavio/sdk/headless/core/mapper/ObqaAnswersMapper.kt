/*
 * Converts onboarding questionnaire answers between three forms: the generated
 * OnboardingQuestionnaireAnswers object, OnboardingQuestionnaireAnswersModel, and a list of
 * UIAnswer keyed by question id. The model stores sex as the private integer codes 10, 20 and 30,
 * so every path converts through those codes. UI answers turn into the model through List.map, and
 * the mapToUiAnswers function turns them back again.
 */
package de.garlavio.sdk.headless.core.mapper

import de.garlavio.sdk.headless.core.service.anamnesis.ChoiceId
import de.garlavio.sdk.headless.domain.model.anamnesis.UIAnswer
import de.garlavio.sdk.headless.domain.model.anamnesis.obqa.OnboardingQuestionnaireAnswersModel
import de.garlavio.sdk.headless.kcl.generated.OnboardingQuestionnaireAnswers

fun OnboardingQuestionnaireAnswers.map(): OnboardingQuestionnaireAnswersModel {
    return OnboardingQuestionnaireAnswersModel(
        birthYear = birth_year,
        sex = sex.map(),
        heightCm = height_cm,
        weightKg = weight_kg,
        timestamp = timestamp.toLong(),
    )
}

fun OnboardingQuestionnaireAnswersModel.map(): OnboardingQuestionnaireAnswers {
    return OnboardingQuestionnaireAnswers().apply {
        timestamp = this@map.timestamp.toBigInteger()
        birth_year = this@map.birthYear
        weight_kg = this@map.weightKg
        sex = this@map.sex.map()
        height_cm = this@map.heightCm
    }
}

/**
 * Sex codes held in the model; they must match the generated enum in both Sex mapping functions.
 */
private const val SEX_MALE = 10

private const val SEX_FEMALE = 20

private const val SEX_OTHER = 30

/**
 * Question ids shared by the list mapping and mapToUiAnswers, so the two directions stay inverse.
 */
private const val ID_BIRTH_YEAR = 0

private const val ID_WEIGHT = 4

private const val ID_HEIGHT = 3

private const val ID_SEX = 1

/**
 * Questions that are not answered keep their defaults (0, 0.0 and SEX_OTHER), and question ids
 * outside the four known ones are ignored.
 */
fun List<UIAnswer>.map(timestamp: Long): OnboardingQuestionnaireAnswersModel {
    var birthYear = 0
    var weightKg = 0.0
    var heightCm = 0.0
    var sex = SEX_OTHER

    forEach {
        when (it.questionId) {
            // toInt truncates, so 1990.7 becomes 1990.
            ID_BIRTH_YEAR -> birthYear = it.numberValue?.toInt() ?: 0
            ID_WEIGHT -> weightKg = it.numberValue ?: 0.0
            ID_HEIGHT -> heightCm = it.numberValue ?: 0.0
            // Only the first choice is read; an empty choiceIds list throws
            // IndexOutOfBoundsException, and an unknown choice keeps the previous value.
            ID_SEX -> sex = when (it.choiceIds[0]) {
                ChoiceId.FEMALE -> SEX_FEMALE
                ChoiceId.MALE -> SEX_MALE
                ChoiceId.DIVERSE -> SEX_OTHER
                else -> sex
            }
        }
    }

    // If a question id appears more than once, the last answer for it wins.
    return OnboardingQuestionnaireAnswersModel(birthYear, sex, heightCm, weightKg, timestamp)
}

/**
 * Any enum value outside male, female and other throws IllegalArgumentException and reports its
 * underlying swig value.
 */
private fun OnboardingQuestionnaireAnswers.Sex.map(): Int {
    return when (this) {
        OnboardingQuestionnaireAnswers.Sex.male -> SEX_MALE
        OnboardingQuestionnaireAnswers.Sex.female -> SEX_FEMALE
        OnboardingQuestionnaireAnswers.Sex.other -> SEX_OTHER
        else -> throw IllegalArgumentException("Unexpected sex: ${swigValue()}")
    }
}

/**
 * Codes other than 10, 20 and 30 throw, so an unchecked model value fails here rather than on the
 * native side.
 */
private fun Int.map(): OnboardingQuestionnaireAnswers.Sex {
    return when (this) {
        SEX_MALE -> OnboardingQuestionnaireAnswers.Sex.male
        SEX_FEMALE -> OnboardingQuestionnaireAnswers.Sex.female
        SEX_OTHER -> OnboardingQuestionnaireAnswers.Sex.other
        else -> throw IllegalArgumentException("Unexpected sex: $this")
    }
}

/**
 * A JvmName is needed because the other nullable-free map() overloads would otherwise clash; a
 * null model yields no answers, and a present one always yields four in fixed order.
 */
@JvmName("mapToUiAnswers")
fun OnboardingQuestionnaireAnswersModel?.map(): List<UIAnswer> {
    return when (this) {
        null -> emptyList()
        else -> buildList {
            add(UIAnswer(ID_BIRTH_YEAR, birthYear.toDouble()))
            add(UIAnswer(ID_WEIGHT, weightKg))
            add(UIAnswer(ID_HEIGHT, heightCm))
            add(UIAnswer(ID_SEX, choiceId = sex.toChoiceId()))
        }
    }
}

/**
 * Inverse of the choice ids read in the list mapping. Any code other than male or female becomes
 * DIVERSE.
 */
private fun Int.toChoiceId(): Int {
    return when (this) {
        SEX_MALE -> ChoiceId.MALE
        SEX_FEMALE -> ChoiceId.FEMALE
        else -> ChoiceId.DIVERSE
    }
}
