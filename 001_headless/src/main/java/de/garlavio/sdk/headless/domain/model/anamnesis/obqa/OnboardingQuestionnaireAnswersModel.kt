/*
 * Parcelable onboarding answers: height and weight in metric units, sex annotated with Sex, plus a
 * timestamp.
 */
package de.garlavio.sdk.headless.domain.model.anamnesis.obqa

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingQuestionnaireAnswersModel(
    val birthYear: Int,
    @Sex
    val sex: Int,
    val heightCm: Double,
    val weightKg: Double,
    val timestamp: Long
): Parcelable
