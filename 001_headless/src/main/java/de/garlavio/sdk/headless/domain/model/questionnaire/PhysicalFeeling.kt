/*
 * Int physical feeling codes that are not contiguous, since GREAT is 50, so compare against
 * constants.
 */
package de.garlavio.sdk.headless.domain.model.questionnaire

@Retention(AnnotationRetention.SOURCE)
annotation class PhysicalFeeling {
    companion object {
        const val UNKNOWN = 0
        const val SICK = 1
        const val TENSE = 2
        const val TIRED = 3
        const val GREAT = 50
    }
}
