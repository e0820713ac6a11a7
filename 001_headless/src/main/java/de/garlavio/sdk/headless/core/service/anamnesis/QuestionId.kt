/*
 * Source-only annotation of integer question ids: 0, 1, 3 and 4, with no constant for 2.
 */
package de.garlavio.sdk.headless.core.service.anamnesis

@Retention(AnnotationRetention.SOURCE)
public annotation class QuestionId {

	public companion object {

		public const val YOUR_BIRTH_YEAR: Int = 0
		public const val SELECT_YOUR_GENDER: Int = 1
		public const val WHAT_IS_YOUR_HEIGHT: Int = 3
		public const val WHAT_IS_YOUR_WEIGHT: Int = 4

	}

}
