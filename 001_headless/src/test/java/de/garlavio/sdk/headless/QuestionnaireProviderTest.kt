/*
 * Checks the body-spec questionnaire that QuestionnaireProvider builds: four required questions in
 * a fixed order, with their types, units and validation bounds. It also checks that every string
 * resource they name resolves to non-blank text in the test application. The second test converts
 * the height bounds to the imperial system and expects an unknown questionnaire id to throw
 * IllegalArgumentException. The birth-year bounds are computed from the current calendar year, so
 * the expected values move with the clock.
 */
package de.garlavio.sdk.headless

import de.garlavio.sdk.headless.core.service.anamnesis.QuestionId
import de.garlavio.sdk.headless.core.service.anamnesis.QuestionnaireId
import de.garlavio.sdk.headless.core.service.anamnesis.QuestionnaireProvider
import de.garlavio.sdk.headless.core.service.measurement_system.SDKUnitSystem
import de.garlavio.sdk.headless.domain.model.anamnesis.QuestionType
import de.garlavio.sdk.headless.domain.model.anamnesis.Unit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The body-spec questionnaire with its validations and texts. */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireProviderTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun bodySpecQuestionnaireHasFourQuestionsWithValidationsAndTexts() {
        val questionnaire = QuestionnaireProvider.getQuestionnaire(QuestionnaireId.QUESTIONNAIRE_BODY_SPEC)
        val ids = listOf(
            QuestionId.YOUR_BIRTH_YEAR, QuestionId.SELECT_YOUR_GENDER,
            QuestionId.WHAT_IS_YOUR_HEIGHT, QuestionId.WHAT_IS_YOUR_WEIGHT,
        )
        // Comparing lists also checks the order, which the destructuring below relies on.
        assertEquals(ids, questionnaire.questions.map { it.id })
        assertTrue(ids.all { questionnaire.isRequired(it) })

        val (birth, gender, height, weight) = questionnaire.questions
        // For a current year Y the birth year must lie between Y - 125 and Y - 18, so ages from 18
        // to 125 pass.
        val year = Calendar.getInstance().get(Calendar.YEAR).toDouble()
        assertEquals(year - 125, birth.validation!!.minValue, 0.0)
        assertEquals(year - 18, birth.validation!!.maxValue, 0.0)
        assertEquals(QuestionType.SINGLE_CHOICE, gender.type)
        assertEquals(3, gender.choices.size)
        assertEquals(Unit.CENTIMETER, height.unit)
        // Pairs check both bounds in one exact comparison.
        assertEquals(120.0 to 240.0, height.validation!!.minValue to height.validation!!.maxValue)
        assertEquals(Unit.KILOGRAM, weight.unit)
        assertEquals(30.0 to 250.0, weight.validation!!.minValue to weight.validation!!.maxValue)

        // Every text the questionnaire names resolves; the range error takes the two bounds.
        questionnaire.questions.forEach { question ->
            assertFalse(context.getString(question.titleLocalizationId).isBlank())
            // Only questions that have a hint are checked for it.
            question.hintLocalizationId?.let { assertFalse(context.getString(it).isBlank()) }
            question.choices.forEach { assertFalse(context.getString(it.localizationId).isBlank()) }
        }
        // Both format arguments are strings, so the bounds arrive already formatted, the unit
        // included in the second.
        val error = context.getString(height.validation!!.errorText, "120", "240 cm")
        assertTrue(error, error.contains("120") && error.contains("240 cm"))
        assertFalse(context.getString(gender.validation!!.errorText).isBlank())
    }

    @Test
    fun imperialValidationIsConvertedAndUnknownQuestionnaireThrows() {
        val height = QuestionnaireProvider.getQuestionnaire(QuestionnaireId.QUESTIONNAIRE_BODY_SPEC)
            .questions.first { it.id == QuestionId.WHAT_IS_YOUR_HEIGHT }
        // Worked: 120 cm divided by 30.48 cm per foot gives about 3.94 ft, matched within 0.01.
        val feet = height.unitValidation(Unit.CENTIMETER, SDKUnitSystem.IMPERIAl)!!
        assertEquals(120.0 / 30.48, feet.minValue, 0.01)
        assertEquals(height.validation, height.unitValidation(Unit.CENTIMETER, SDKUnitSystem.METRIC))

        // runCatching turns the throw into a value; if nothing throws, exceptionOrNull is null and
        // the is-check fails.
        val thrown = runCatching { QuestionnaireProvider.getQuestionnaire(-1) }.exceptionOrNull()
        assertTrue(thrown is IllegalArgumentException)
    }
}
