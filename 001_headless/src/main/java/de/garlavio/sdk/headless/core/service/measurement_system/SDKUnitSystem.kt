package de.garlavio.sdk.headless.core.service.measurement_system

/**
 * Represents the unit system to be used in the SDK.
 * It can be either [METRIC] or [IMPERIAl].
 */
@Retention(AnnotationRetention.SOURCE)
public annotation class SDKUnitSystem {
	public companion object {
		/**
		 * Values start at 1. A non-null stored value is passed through unchecked.
		 */
		public const val METRIC: Int = 1
		public const val IMPERIAl: Int = 2
	}
}
