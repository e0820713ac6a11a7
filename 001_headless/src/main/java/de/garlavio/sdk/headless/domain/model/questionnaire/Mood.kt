/*
 * Int mood codes spaced by ten from BAD to HAPPY, with UNKNOWN as 0.
 */
package de.garlavio.sdk.headless.domain.model.questionnaire

@Retention(AnnotationRetention.SOURCE)
annotation class Mood {
    companion object {
        const val UNKNOWN = 0
        const val BAD = 10
        const val OKAY = 20
        const val GOOD = 30
        const val HAPPY = 40
    }
}
