/*
 * Turns the request code, result code and Intent passed to onActivityResult into a
 * GarlavioActivityResult. The request code selects a handler, and each handler checks that its key
 * is present, reads the Parcelable stored under it and wraps it, falling back to Failed. Screens
 * must be launched with the matching REQUEST_CODE constants, since any other code maps to Failed.
 * Only the instructions, biofeedback introduction, baseline and exercise paths look at resultCode.
 */
package de.garlavio.sdk.visual.activityresults

import android.app.Activity
import android.content.Intent

import de.garlavio.sdk.headless.domain.model.anamnesis.obqa.OnboardingQuestionnaireAnswersModel
import de.garlavio.sdk.headless.domain.model.measurement.Measurement

open class GarlavioResultsMapper {

    companion object {

        /**
         * These are the request codes to pass when starting each screen. onActivityResult
         * dispatches on them, so each value has to differ from the others and from any request
         * code the host app uses for its own screens.
         */
        const val INSTRUCTIONS_REQUEST_CODE = 17091996
        const val MEASUREMENT_REQUEST_CODE = 11121995
        const val MEASUREMENT_RESULTS_PRESENTATION_REQUEST_CODE = 22041972
        const val ON_BOARDING_QUESTIONNAIRE_REQUEST_CODE = 7082011
        const val POST_MEASUREMENT_QUESTIONNAIRE_REQUEST_CODE = 13092002
        const val BIOFEEDBACK_INTRODUCTION_REQUEST_CODE = 16122021
        const val BIOFEEDBACK_BASELINE_REQUEST_CODE = 9122021
        const val BIOFEEDBACK_EXERCISE_REQUEST_CODE = 11112001

        /**
         * These are the Intent extra keys under which the launched screens return their payloads.
         * Each handler reads exactly one of them.
         */
        const val KEY_MEASUREMENT_RESULTS = "measurement_results"
        const val KEY_POST_MEASUREMENT_QUESTIONNAIRE_RESULT = "post_measurement_questionnaire_results"
        const val KEY_MEASUREMENT_RESULTS_PRESENTATION = "measurement_results_presentation"
        const val KEY_OBQA_ANSWERS = "on_boarding_questionnaire_answers"
        const val KEY_BASELINE_RESULTS = "baseline_results"
        const val KEY_BIOFEEDBACK_EXERCISE_RESULTS = "exercise_results"

        /**
         * A null Intent, an absent extra or an unknown request code each yield Failed. For
         * example, INSTRUCTIONS_REQUEST_CODE with RESULT_CANCELED gives Instructions(false). The
         * same result code with MEASUREMENT_REQUEST_CODE and a valid extra still gives
         * Measurement, because that path does not read resultCode.
         */
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): GarlavioActivityResult {
            return when (requestCode) {
                MEASUREMENT_REQUEST_CODE -> handleMeasurementResult(data)
                POST_MEASUREMENT_QUESTIONNAIRE_REQUEST_CODE -> handlePostMeasurementQuestionnaireResult(data)
                MEASUREMENT_RESULTS_PRESENTATION_REQUEST_CODE -> handleMeasurementPresentation(data)
                ON_BOARDING_QUESTIONNAIRE_REQUEST_CODE -> handleOnBoardingQuestionnaireResult(data)
                BIOFEEDBACK_INTRODUCTION_REQUEST_CODE -> GarlavioActivityResult.BiofeedbackIntroduction(resultCode == Activity.RESULT_OK)
                BIOFEEDBACK_BASELINE_REQUEST_CODE -> handleBiofeedbackBaselineResult(resultCode, data)
                BIOFEEDBACK_EXERCISE_REQUEST_CODE -> handleBiofeedbackExerciseResult(resultCode, data)
                INSTRUCTIONS_REQUEST_CODE -> GarlavioActivityResult.Instructions(resultCode == Activity.RESULT_OK)
                else -> GarlavioActivityResult.Failed
            }
        }


        private fun handleMeasurementResult(data: Intent?): GarlavioActivityResult {
            // The safe call makes a null Intent fail the hasExtra check. The elvis below also maps
            // a key stored with a null value to Failed.
            return if (data?.hasExtra(KEY_MEASUREMENT_RESULTS) == true) {
                data.getParcelableExtra<Measurement>(KEY_MEASUREMENT_RESULTS)?.let { results ->
                    GarlavioActivityResult.Measurement(measurement = results)
                } ?: GarlavioActivityResult.Failed
            } else {
                GarlavioActivityResult.Failed
            }
        }

        /**
         * This has the same shape as handleMeasurementResult, but reads the post-questionnaire key
         * and wraps the value as PostMeasurementQuestionnaire.
         */
        private fun handlePostMeasurementQuestionnaireResult(data: Intent?): GarlavioActivityResult {
            return if (data?.hasExtra(KEY_POST_MEASUREMENT_QUESTIONNAIRE_RESULT) == true) {
                data.getParcelableExtra<Measurement>(KEY_POST_MEASUREMENT_QUESTIONNAIRE_RESULT)?.let { results ->
                    GarlavioActivityResult.PostMeasurementQuestionnaire(measurement = results)
                } ?: GarlavioActivityResult.Failed
            } else {
                GarlavioActivityResult.Failed
            }
        }

        private fun handleMeasurementPresentation(data: Intent?): GarlavioActivityResult {
            return if (data?.hasExtra(KEY_MEASUREMENT_RESULTS_PRESENTATION) == true) {
                data.getParcelableExtra<Measurement>(KEY_MEASUREMENT_RESULTS_PRESENTATION)?.let { results ->
                    GarlavioActivityResult.Results(measurement = results)
                } ?: GarlavioActivityResult.Failed
            } else {
                GarlavioActivityResult.Failed
            }
        }

        /**
         * This reads an OnboardingQuestionnaireAnswersModel rather than a Measurement. An absent
         * key or a null value gives Failed.
         */
        private fun handleOnBoardingQuestionnaireResult(data: Intent?): GarlavioActivityResult {
            return if (data?.hasExtra(KEY_OBQA_ANSWERS) == true) {
                data.getParcelableExtra<OnboardingQuestionnaireAnswersModel>(KEY_OBQA_ANSWERS)?.let { answers ->
                    GarlavioActivityResult.OnboardingQuestionnaireAnswers(answers = answers)
                } ?: GarlavioActivityResult.Failed
            } else {
                GarlavioActivityResult.Failed
            }
        }

        private fun handleBiofeedbackBaselineResult(resultCode: Int, data: Intent?): GarlavioActivityResult {
            // The result code is checked first, so a cancelled run is Failed even if an extra was
            // attached.
            return if (resultCode != Activity.RESULT_OK) {
                GarlavioActivityResult.Failed
            } else if (data?.hasExtra(KEY_BASELINE_RESULTS) == true) {
                data.getParcelableExtra<Measurement?>(KEY_BASELINE_RESULTS)?.let {
                    GarlavioActivityResult.BiofeedbackBaseline(it)
                } ?: GarlavioActivityResult.Failed
            } else {
                // RESULT_OK with no baseline extra, or with no Intent at all, counts as success
                // with a null baseline. The measurement handlers return Failed in this case.
                GarlavioActivityResult.BiofeedbackBaseline(null)
            }
        }

        /**
         * This mirrors the baseline handler under KEY_BIOFEEDBACK_EXERCISE_RESULTS and wraps the
         * value into BiofeedbackExercise, including the null case.
         */
        private fun handleBiofeedbackExerciseResult(resultCode: Int, data: Intent?): GarlavioActivityResult {
            return if (resultCode != Activity.RESULT_OK) {
                GarlavioActivityResult.Failed
            } else if (data?.hasExtra(KEY_BIOFEEDBACK_EXERCISE_RESULTS) == true) {
                data.getParcelableExtra<Measurement?>(KEY_BIOFEEDBACK_EXERCISE_RESULTS)?.let {
                    GarlavioActivityResult.BiofeedbackExercise(it)
                } ?: GarlavioActivityResult.Failed
            } else {
                GarlavioActivityResult.BiofeedbackExercise(null)
            }
        }
    }
}
