/*
 * Source-only annotation defining the one questionnaire id, body spec, as zero.
 */
package de.garlavio.sdk.headless.core.service.anamnesis

@Retention(AnnotationRetention.SOURCE)
public annotation class QuestionnaireId {

	public companion object {
		public const val QUESTIONNAIRE_BODY_SPEC: Int = 0
	}

}
