/*
 * Shows when a measurement result was taken, as one formatted line in a card. The card inflates
 * its own layout, and callers pass a timestamp in epoch milliseconds to display, which turns it
 * into local date-time text.
 */
package de.garlavio.sdk.visual.result.card

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.visual.databinding.ResultCardHeaderBinding
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class HeaderCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding inflates the header layout into this view itself, so the card needs no layout of
     * its own passed in.
     */
    private val binding by viewBinding<ResultCardHeaderBinding>(createMethod = CreateMethod.INFLATE)

    /**
     * The pattern gives a short weekday, the day without padding, an abbreviated month, a
     * four-digit year, then a 0–23 hour without padding and two-digit minutes. Names follow the
     * default locale.
     */
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE, d MMM yyyy / H:mm")

    init {
        // This fills the date only in the layout editor preview, where nothing else calls display.
        if (isInEditMode) {
            display(Instant.now().toEpochMilli())
        }
    }

    fun display(instant: Long) {
        // The time is shifted into the device's current zone, so the same timestamp can show a
        // different day on devices set to different zones.
        val date = LocalDateTime.ofInstant(Instant.ofEpochMilli(instant), ZoneId.systemDefault())
        binding.resultsDate.text = formatter.format(date)
    }
}
