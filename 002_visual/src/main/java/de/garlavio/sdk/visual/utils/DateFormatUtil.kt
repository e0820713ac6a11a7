/*
 * Extension formatters turning epoch milliseconds into a day, full month name and year, or a
 * 24-hour time.
 */
package de.garlavio.sdk.visual.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Receiver is epoch milliseconds, formatted in the default locale and time zone.
 */
fun Long.ddMMMMyyyy(): String =
    SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Date(this))

/**
 * Same receiver rules; the clock is 24-hour, e.g. 14:08.
 */
fun Long.HHmm(): String =
    SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(this))
