/*
 * Converts post-measurement questionnaire answers in both directions between the Kotlin domain
 * model and the generated KCL native class. mapFromCpp reads each native field and turns its enum
 * values into the domain's Int constants. mapToCpp builds a new native object and turns those
 * constants back into native enum values. There is one private converter per enum and direction,
 * and each throws IllegalArgumentException for a value outside its known set, so an unmapped value
 * fails the whole conversion instead of falling back to a default.
 */
package de.garlavio.sdk.headless.core.mapper

import de.garlavio.sdk.headless.domain.model.measurement.PostMeasurementQuestionnaireAnswers
import de.garlavio.sdk.headless.domain.model.questionnaire.Intake
import de.garlavio.sdk.headless.domain.model.questionnaire.Mood
import de.garlavio.sdk.headless.domain.model.questionnaire.PhysicalFeeling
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
 * Inside apply the bare names resolve to the new native object, so this@mapToCpp is needed
 * wherever a domain property shares its name with a native one, as timestamp and mood do.
 */
fun PostMeasurementQuestionnaireAnswers.mapToCpp() = PostMeasurementQuestionnaireAnswersKCL().apply {
    // BigInteger.valueOf keeps the Long's sign, so a negative timestamp reaches the native side as
    // a negative BigInteger.
    timestamp = BigInteger.valueOf(this@mapToCpp.timestamp)
    caffeine = caffeineIntake.mapIntake()
    nicotine = nicotineIntake.mapIntake()
    comment = physicalNote
    mood = this@mapToCpp.mood.mapMood()
    physical = physicalFeeling.mapPhysicalFeeling()
}

/**
 * Maps each native intake value to the matching domain Int constant. Any other native value
 * throws, and the message reports its swigValue number.
 */
private fun PostMeasurementQuestionnaireAnswersKCL.Intake.map() = when(this) {
    PostMeasurementQuestionnaireAnswersKCL.Intake.unknown -> Intake.UNKNOWN
    PostMeasurementQuestionnaireAnswersKCL.Intake.never -> Intake.NEVER
    PostMeasurementQuestionnaireAnswersKCL.Intake.no -> Intake.NO
    PostMeasurementQuestionnaireAnswersKCL.Intake.yes -> Intake.YES
    else -> throw IllegalArgumentException("Unexpected intake type: ${this.swigValue()}")
}

/**
 * Reverses the map above, taking the plain Int stored in the domain model. A number that matches
 * none of the four Intake constants throws, and the message includes that number.
 */
private fun Int.mapIntake() = when(this) {
    Intake.UNKNOWN -> PostMeasurementQuestionnaireAnswersKCL.Intake.unknown
    Intake.NEVER -> PostMeasurementQuestionnaireAnswersKCL.Intake.never
    Intake.NO -> PostMeasurementQuestionnaireAnswersKCL.Intake.no
    Intake.YES -> PostMeasurementQuestionnaireAnswersKCL.Intake.yes
    else -> throw IllegalArgumentException("Unexpected intake type: $this")
}

/**
 * Native mood to domain constant. The else branch reports an unlisted value by its swigValue.
 */
private fun PostMeasurementQuestionnaireAnswersKCL.Mood.map() = when(this) {
    PostMeasurementQuestionnaireAnswersKCL.Mood.unknown -> Mood.UNKNOWN
    PostMeasurementQuestionnaireAnswersKCL.Mood.bad -> Mood.BAD
    PostMeasurementQuestionnaireAnswersKCL.Mood.okay -> Mood.OKAY
    PostMeasurementQuestionnaireAnswersKCL.Mood.good -> Mood.GOOD
    PostMeasurementQuestionnaireAnswersKCL.Mood.happy -> Mood.HAPPY
    else -> throw IllegalArgumentException("Unexpected mood type: ${this.swigValue()}")
}

/**
 * Domain mood Int to native enum. Any Int outside the five Mood constants throws.
 */
private fun Int.mapMood() = when(this) {
    Mood.UNKNOWN -> PostMeasurementQuestionnaireAnswersKCL.Mood.unknown
    Mood.BAD -> PostMeasurementQuestionnaireAnswersKCL.Mood.bad
    Mood.OKAY -> PostMeasurementQuestionnaireAnswersKCL.Mood.okay
    Mood.GOOD -> PostMeasurementQuestionnaireAnswersKCL.Mood.good
    Mood.HAPPY -> PostMeasurementQuestionnaireAnswersKCL.Mood.happy
    else -> throw IllegalArgumentException("Unexpected mood type: $this")
}

/**
 * Native physical value to the PhysicalFeeling constant. An unlisted value throws with its
 * swigValue.
 */
private fun PostMeasurementQuestionnaireAnswersKCL.Physical.map() = when(this) {
    PostMeasurementQuestionnaireAnswersKCL.Physical.unknown -> PhysicalFeeling.UNKNOWN
    PostMeasurementQuestionnaireAnswersKCL.Physical.sick -> PhysicalFeeling.SICK
    PostMeasurementQuestionnaireAnswersKCL.Physical.tense -> PhysicalFeeling.TENSE
    PostMeasurementQuestionnaireAnswersKCL.Physical.tired -> PhysicalFeeling.TIRED
    PostMeasurementQuestionnaireAnswersKCL.Physical.great -> PhysicalFeeling.GREAT
    else -> throw IllegalArgumentException("Unexpected mood type: ${this.swigValue()}")
}

/**
 * A PhysicalFeeling Int to the native Physical enum. Any Int outside the five listed constants
 * throws.
 */
private fun Int.mapPhysicalFeeling() = when(this) {
    PhysicalFeeling.UNKNOWN -> PostMeasurementQuestionnaireAnswersKCL.Physical.unknown
    PhysicalFeeling.SICK -> PostMeasurementQuestionnaireAnswersKCL.Physical.sick
    PhysicalFeeling.TENSE -> PostMeasurementQuestionnaireAnswersKCL.Physical.tense
    PhysicalFeeling.TIRED -> PostMeasurementQuestionnaireAnswersKCL.Physical.tired
    PhysicalFeeling.GREAT -> PostMeasurementQuestionnaireAnswersKCL.Physical.great
    else -> throw IllegalArgumentException("Unexpected mood type: $this")
}
