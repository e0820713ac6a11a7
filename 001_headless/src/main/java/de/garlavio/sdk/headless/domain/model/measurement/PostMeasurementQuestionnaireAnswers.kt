/*
 * Parcelable answers to the post-measurement questionnaire, optionally held in Measurement.pmqa
 * and passable between Android components via Parcel.
 */
package de.garlavio.sdk.headless.domain.model.measurement

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostMeasurementQuestionnaireAnswers(
    val timestamp: Long,
    val mood: Int,
    val physicalFeeling: Int,
    val physicalNote: String,
    val caffeineIntake: Int,
    val nicotineIntake: Int
) : Parcelable
