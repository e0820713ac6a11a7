/*
 * Models the outcomes the mapper below can return once a launched screen finishes. Each subclass
 * carries either a viewed flag taken from the result code or a parcelled payload read from the
 * result Intent. Failed covers unknown request codes and missing or unreadable payloads.
 */
package de.garlavio.sdk.visual.activityresults

import de.garlavio.sdk.headless.domain.model.anamnesis.obqa.OnboardingQuestionnaireAnswersModel

sealed class GarlavioActivityResult {

    class Instructions(val isFullyViewed: Boolean) : GarlavioActivityResult()

    class Measurement(val measurement: de.garlavio.sdk.headless.domain.model.measurement.Measurement) : GarlavioActivityResult()

    class Results(val measurement: de.garlavio.sdk.headless.domain.model.measurement.Measurement) : GarlavioActivityResult()

    class OnboardingQuestionnaireAnswers(val answers: OnboardingQuestionnaireAnswersModel) : GarlavioActivityResult()

    class PostMeasurementQuestionnaire(val measurement: de.garlavio.sdk.headless.domain.model.measurement.Measurement) : GarlavioActivityResult()

    class BiofeedbackIntroduction(val isFullyViewed: Boolean): GarlavioActivityResult()

    /**
     * The baseline is null when the screen returned RESULT_OK without a baseline extra. A present
     * extra holding null yields Failed instead.
     */
    class BiofeedbackBaseline(val baseline: de.garlavio.sdk.headless.domain.model.measurement.Measurement?): GarlavioActivityResult()
    class BiofeedbackExercise(val measurement: de.garlavio.sdk.headless.domain.model.measurement.Measurement?): GarlavioActivityResult()

    object Failed : GarlavioActivityResult()
}
