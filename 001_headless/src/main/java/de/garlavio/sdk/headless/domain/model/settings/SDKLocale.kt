package de.garlavio.sdk.headless.domain.model.settings

import java.util.Locale
import java.util.Objects

enum class SDKLocale(val locale: Locale)
{
    /**
     * requireNonNull makes a missing platform constant fail at enum initialisation instead of
     * storing null.
     */
    English(Objects.requireNonNull(Locale.ENGLISH, "ENGLISH must not be null")),
    German(Objects.requireNonNull(Locale.GERMAN, "GERMAN must not be null")),
    French(Objects.requireNonNull(Locale.FRENCH, "FRENCH must not be null")),
    Italian(Objects.requireNonNull(Locale.ITALIAN, "ITALIAN must not be null")),
    /**
     * Locale has no Spanish constant, so this one is built from its language code.
     */
    Spanish(Locale("es")),
    ChineseSimplified(Objects.requireNonNull(Locale.SIMPLIFIED_CHINESE, "SIMPLIFIED_CHINESE must not be null")),
    ChineseTraditional(Objects.requireNonNull(Locale.TRADITIONAL_CHINESE, "TRADITIONAL_CHINESE must not be null")),
}
