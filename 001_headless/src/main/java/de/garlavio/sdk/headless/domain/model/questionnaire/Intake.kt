/*
 * Groups the Int intake codes in a source-retained annotation, which leaves no runtime trace.
 */
package de.garlavio.sdk.headless.domain.model.questionnaire

@Retention(AnnotationRetention.SOURCE)
annotation class Intake {
    companion object {
        const val UNKNOWN = 0
        const val NEVER = 1
        const val NO = 2
        const val YES = 3
    }
}
