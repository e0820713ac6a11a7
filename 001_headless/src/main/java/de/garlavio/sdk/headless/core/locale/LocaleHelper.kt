/*
 * Keeps one process-wide locale and applies it to a Context's resources. onAttach reuses the
 * stored locale or falls back to the system default. setLocale records the locale, then picks the
 * path for the API level, and callers must use the Context it returns.
 */
package de.garlavio.sdk.headless.core.locale

import android.annotation.TargetApi
import android.content.Context
import android.os.Build

import java.util.Locale

object LocaleHelper {

    private var locale : Locale? = null

    /**
     * After the first call with nothing stored, the default is saved, so later changes to the
     * system default are not picked up.
     */
    fun onAttach(context: Context): Context = locale?.let { setLocale(context, it) } ?: setLocale(context,Locale.getDefault())

    fun setLocale(context: Context, locale: Locale): Context {
        this.locale = locale

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) updateResources(context, locale) else updateResourcesLegacy(context, locale)
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)

        val configuration = context.resources.configuration.also {
            it.setLocale(locale)
            it.setLayoutDirection(locale)
        }

        // On N and above the locale applies only through this new context, whereas the legacy path
        // updates the resources in place and returns the same context.
        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun updateResourcesLegacy(context: Context, locale: Locale): Context {
        val resources = context.resources

        val configuration = resources.configuration.also {
            it.locale = locale
            it.setLayoutDirection(locale)
        }
        resources.updateConfiguration(configuration, resources.displayMetrics)

        return context
    }
}
