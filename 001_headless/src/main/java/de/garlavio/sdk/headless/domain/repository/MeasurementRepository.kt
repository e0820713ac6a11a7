/*
 * Declares suspend persistence calls for measurements: attaching post-measurement questionnaire
 * answers to a measurement and getting a Measurement back, reading the history list, storing a
 * full native-layer measurement, and a boolean check against a time value.
 */
package de.garlavio.sdk.headless.domain.repository

import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.measurement.PostMeasurementQuestionnaireAnswers
import de.garlavio.sdk.headless.kcl.generated.FullMeasurementKCL

interface MeasurementRepository {
    suspend fun savePostMeasurementQuestionnaireAnswers(
        measurement: Measurement,
        pmqa: PostMeasurementQuestionnaireAnswers
    ): Measurement

    suspend fun getHistory(): List<Measurement>

    suspend fun saveFullMeasurement(measurement: FullMeasurementKCL)

    suspend fun lastMeasurementLongerAgoSeconds(time: Int): Boolean
}
