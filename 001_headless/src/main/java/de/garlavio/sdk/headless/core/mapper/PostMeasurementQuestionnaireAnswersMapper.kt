package de.garlavio.sdk.headless.core.mapper

import de.garlavio.sdk.headless.domain.model.measurement.PostMeasurementQuestionnaireAnswers
import de.garlavio.sdk.headless.kcl.generated.PostMeasurementQuestionnaireAnswersKCL
import java.math.BigInteger

/**
 * Extension function to map a C++ PostMeasurementQuestionnaireAnswersKCL object to a Kotlin PostMeasurementQuestionnaireAnswers object.
 *
 * @receiver PostMeasurementQuestionnaireAnswersKCL The C++ object to be mapped.
 * @return PostMeasurementQuestionnaireAnswers The mapped Kotlin object.
 */
fun PostMeasurementQuestionnaireAnswersKCL.mapFromCpp() = PostMeasurementQuestionnaireAnswers(
    timestamp = timestamp.toLong(),
    caffeineIntake = caffeine.map(),
    nicotineIntake = nicotine.map(),
    physicalNote = comment,
    mood = mood.map(),
    physicalFeeling = physical.map()
)

/**
 * Inverse of mapFromCpp. Throws IllegalArgumentException if any intake, mood or feeling code is
 * outside its table.
 */
fun PostMeasurementQuestionnaireAnswers.mapToCpp() = PostMeasurementQuestionnaireAnswersKCL().apply {
    // Inside apply, bare timestamp and mood resolve to the KCL object's fields, so the domain
    // values need the qualified receiver. mapFromCpp's BigInteger.toLong keeps only the low 64
    // bits.
    timestamp = BigInteger.valueOf(this@mapToCpp.timestamp)
    caffeine = caffeineIntake.mapIntake()
    nicotine = nicotineIntake.mapIntake()
    comment = physicalNote
    mood = this@mapToCpp.mood.mapMood()
    physical = physicalFeeling.mapPhysicalFeeling()
}

private fun PostMeasurementQuestionnaireAnswersKCL.Intake.map() = when(this) {
    PostMeasurementQuestionnaireAnswersKCL.Intake.unknown -> 0
    PostMeasurementQuestionnaireAnswersKCL.Intake.never -> 1
    PostMeasurementQuestionnaireAnswersKCL.Intake.no -> 2
    PostMeasurementQuestionnaireAnswersKCL.Intake.yes -> 3
    else -> throw IllegalArgumentException("Unexpected intake type: ${this.swigValue()}")
}

/**
 * Intake codes 0 to 3 must mirror Intake.map; any other value throws IllegalArgumentException.
 */
private fun Int.mapIntake() = when(this) {
    0 -> PostMeasurementQuestionnaireAnswersKCL.Intake.unknown
    1 -> PostMeasurementQuestionnaireAnswersKCL.Intake.never
    2 -> PostMeasurementQuestionnaireAnswersKCL.Intake.no
    3 -> PostMeasurementQuestionnaireAnswersKCL.Intake.yes
    else -> throw IllegalArgumentException("Unexpected intake type: $this")
}

private fun PostMeasurementQuestionnaireAnswersKCL.Mood.map() = when(this) {
    PostMeasurementQuestionnaireAnswersKCL.Mood.unknown -> 0
    PostMeasurementQuestionnaireAnswersKCL.Mood.bad -> 10
    PostMeasurementQuestionnaireAnswersKCL.Mood.okay -> 20
    PostMeasurementQuestionnaireAnswersKCL.Mood.good -> 30
    PostMeasurementQuestionnaireAnswersKCL.Mood.happy -> 40
    else -> throw IllegalArgumentException("Unexpected mood type: ${this.swigValue()}")
}

/**
 * Mood codes step by ten (0, 10, 20, 30, 40) and must mirror Mood.map, so good goes to 30 and back
 * to good. Any other value throws.
 */
private fun Int.mapMood() = when(this) {
    0 -> PostMeasurementQuestionnaireAnswersKCL.Mood.unknown
    10 -> PostMeasurementQuestionnaireAnswersKCL.Mood.bad
    20 -> PostMeasurementQuestionnaireAnswersKCL.Mood.okay
    30 -> PostMeasurementQuestionnaireAnswersKCL.Mood.good
    40 -> PostMeasurementQuestionnaireAnswersKCL.Mood.happy
    else -> throw IllegalArgumentException("Unexpected mood type: $this")
}

private fun PostMeasurementQuestionnaireAnswersKCL.Physical.map() = when(this) {
    PostMeasurementQuestionnaireAnswersKCL.Physical.unknown -> 0
    PostMeasurementQuestionnaireAnswersKCL.Physical.sick -> 1
    PostMeasurementQuestionnaireAnswersKCL.Physical.tense -> 2
    PostMeasurementQuestionnaireAnswersKCL.Physical.tired -> 3
    PostMeasurementQuestionnaireAnswersKCL.Physical.great -> 50
    else -> throw IllegalArgumentException("Unexpected mood type: ${this.swigValue()}")
}

/**
 * Physical codes are not contiguous: 0 to 3, then 50 for great. Keep this table and Physical.map
 * in step.
 */
private fun Int.mapPhysicalFeeling() = when(this) {
    0 -> PostMeasurementQuestionnaireAnswersKCL.Physical.unknown
    1 -> PostMeasurementQuestionnaireAnswersKCL.Physical.sick
    2 -> PostMeasurementQuestionnaireAnswersKCL.Physical.tense
    3 -> PostMeasurementQuestionnaireAnswersKCL.Physical.tired
    50 -> PostMeasurementQuestionnaireAnswersKCL.Physical.great
    else -> throw IllegalArgumentException("Unexpected mood type: $this")
}
