/*
 * Checks each edit by building the text it would produce and matching that against a pattern built
 * from the two digit limits.
 */
package de.garlavio.sdk.visual.questionnaire.questionnaire.views

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only while the whole text stays a number with at most digitsBeforeDecimal
 * digits before the point and digitsAfterDecimal after it, an optional leading minus included.
 */
class DecimalDigitsInputFilter(digitsBeforeDecimal: Int, digitsAfterDecimal: Int) : InputFilter {

    /**
     * Worked: with 3 and 1 the pattern accepts "-12.5", "-", "." and the empty text, and rejects
     * "1234" and "1.25".
     */
    private val pattern = Regex("-?\\d{0,$digitsBeforeDecimal}(\\.\\d{0,$digitsAfterDecimal})?")

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end))
        // Null keeps the edit as typed, an empty string drops it.
        return if (pattern.matches(result)) null else ""
    }
}
