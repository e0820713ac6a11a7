@file:JvmName("QuestionnaireStateKt")

package de.garlavio.sdk.visual.measurementquestionnaire.models

import de.garlavio.sdk.headless.domain.model.measurement.PostMeasurementQuestionnaireAnswers

import java.time.Instant

/**
 * This throws NullPointerException if mood, physicalFeeling, caffeine or nicotine is still null,
 * so call it only after every screen passed isValid. timestamp is taken at call time.
 */
fun QuestionnaireState.fromState(): PostMeasurementQuestionnaireAnswers =
    PostMeasurementQuestionnaireAnswers(
        timestamp = Instant.now().toEpochMilli(),
        mood = this.mood!!,
        physicalFeeling = this.physicalFeeling!!,
        physicalNote = this.physicalNote,
        caffeineIntake = this.caffeine!!,
        nicotineIntake = this.nicotine!!
    )
