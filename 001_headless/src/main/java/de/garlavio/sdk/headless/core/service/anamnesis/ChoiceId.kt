/*
 * Source-only annotation holding integer ids for the gender choices, numbered from zero.
 */
package de.garlavio.sdk.headless.core.service.anamnesis

@Retention(AnnotationRetention.SOURCE)
public annotation class ChoiceId {

	public companion object {

		public const val FEMALE: Int = 0
		public const val MALE: Int = 1
		public const val DIVERSE: Int = 2

	}

}
