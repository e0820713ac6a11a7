/*
 * Picks a unit system: a stored value is returned unchanged, otherwise the system locale decides.
 */
package de.garlavio.sdk.headless.core.service.measurement_system

import android.content.res.Resources
import android.os.Build
import java.util.Locale

class UnitSystemProvider {
	companion object {
		fun convertUnitSystem(@SDKUnitSystem stored: Int?): Int {
			if (stored == null) {
				// From Android N, the first listed locale is used.
				val systemLocale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					Resources.getSystem().configuration.locales[0]
				} else {
					@Suppress("DEPRECATION") Resources.getSystem().configuration.locale
				}
				return localeUnitSystem(systemLocale)
			}
			return stored
		}

		private fun localeUnitSystem(locale: Locale): Int {
			// Only the US, LR and MM country codes map to imperial, and all others map to metric.
			return when (locale.country) {
				"US", "LR", "MM" -> SDKUnitSystem.IMPERIAl
				else -> SDKUnitSystem.METRIC
			}
		}
	}
}
