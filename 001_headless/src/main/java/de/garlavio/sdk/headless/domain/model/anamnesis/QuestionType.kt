/*
 * Source-retained annotation, left out of compiled classes, whose constants are the permitted
 * integer Question types.
 */
package de.garlavio.sdk.headless.domain.model.anamnesis

@Retention(AnnotationRetention.SOURCE)
annotation class QuestionType {
    companion object {
        const val NUMBER = 0
        const val SINGLE_CHOICE = 1
    }
}
