/*
 * Maps each supported SDK language to a java.util.Locale, with Spanish built from its "es"
 * language code alone.
 */
package de.garlavio.sdk.headless.domain.model.settings

import java.util.Locale

enum class SDKLocale(val locale: Locale)
{
    English(Locale.ENGLISH),
    German(Locale.GERMAN),
    French(Locale.FRENCH),
    Italian(Locale.ITALIAN),
    Spanish(Locale("es")),
    ChineseSimplified(Locale.SIMPLIFIED_CHINESE),
    ChineseTraditional(Locale.TRADITIONAL_CHINESE),
}
