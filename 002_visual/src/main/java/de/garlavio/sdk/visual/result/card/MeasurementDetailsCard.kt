/*
 * Shows a measurement's questionnaire answers as a row of chips: physical feeling, nicotine,
 * caffeine and a free-text note. display reads one answers object and sets each chip's visibility,
 * text and icon, using the lookup functions to turn the Int codes into string and drawable
 * resources. The lookup functions throw IllegalArgumentException on any code they don't list. The
 * chips are updated in order, so chips set before a bad value keep their new state.
 */
package de.garlavio.sdk.visual.result.card

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import de.garlavio.sdk.headless.R
import de.garlavio.sdk.headless.domain.model.measurement.PostMeasurementQuestionnaireAnswers
import de.garlavio.sdk.headless.domain.model.questionnaire.Intake
import de.garlavio.sdk.headless.domain.model.questionnaire.PhysicalFeeling
import de.garlavio.sdk.visual.databinding.ResultCardDetailsBinding
import de.garlavio.sdk.visual.extensions.setVisible

class MeasurementDetailsCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding<ResultCardDetailsBinding>(createMethod = CreateMethod.INFLATE)

    /**
     * Returns the note chip to the caller after all four chips are filled.
     */
    fun display(details: PostMeasurementQuestionnaireAnswers): Chip {
        binding.apply {
            chipPhysical.apply {
                // The physical chip is made visible before its title is looked up, so an unknown
                // feeling code leaves it shown with its old text.
                setVisible(true)
                setup(
                    this,
                    physicalFeelingTitle(details.physicalFeeling),
                    physicalFeelingIcon(details.physicalFeeling)
                )
            }
            chipNicotine.apply {
                // NEVER hides the chip, but its icon is still looked up on the next line, so an
                // unknown code throws even though the chip would stay hidden.
                setVisible(details.nicotineIntake != Intake.NEVER)
                setChipIconResource(nicotineIcon(details.nicotineIntake))
            }
            chipCaffeine.apply {
                setVisible(details.caffeineIntake != Intake.NEVER)
                setChipIconResource(caffeineIcon(details.caffeineIntake))
            }
            chipNote.apply {
                // A note of only whitespace counts as blank, so that chip stays hidden, though its
                // text is still set.
                setVisible(details.physicalNote.isNotBlank())
                text = details.physicalNote
            }
        }
        return binding.chipNote
    }

    /**
     * A zero resource ID is skipped, so the chip keeps whatever title or icon it had.
     */
    private fun setup(chip: Chip, @StringRes title: Int, @DrawableRes icon: Int) {
        if (title != 0) chip.setText(title)
        if (icon != 0) chip.setChipIconResource(icon)
    }

    @DrawableRes
    fun caffeineIcon(caffeine: Int): Int {
        return when (caffeine) {
            Intake.NEVER -> R.drawable.questionnaire_stimulants_caffeine_never
            Intake.NO -> R.drawable.questionnaire_stimulants_no
            Intake.YES -> R.drawable.questionnaire_stimulants_yes
            else -> throw IllegalArgumentException("Wrong caffeine type: $caffeine")
        }
    }

    @DrawableRes
    fun nicotineIcon(nicotine: Int): Int {
        return when (nicotine) {
            Intake.NEVER -> R.drawable.questionnaire_stimulants_nicotine_never
            Intake.NO -> R.drawable.questionnaire_stimulants_no
            Intake.YES -> R.drawable.questionnaire_stimulants_yes
            else -> throw IllegalArgumentException("Wrong nicotine type: $nicotine")
        }
    }

    @StringRes
    fun physicalFeelingTitle(physicalFeeling: Int): Int {
        return when (physicalFeeling) {
            PhysicalFeeling.SICK -> R.string.physically_sick
            PhysicalFeeling.TENSE -> R.string.physically_pain
            PhysicalFeeling.TIRED -> R.string.physically_tired
            // GREAT is the only value above TIRED. physicalFeelingIcon must accept the same set of
            // keys, or display throws.
            PhysicalFeeling.GREAT -> R.string.physically_great
            else -> throw IllegalArgumentException("Wrong physical feeling type: $physicalFeeling")
        }
    }

    @DrawableRes
    fun physicalFeelingIcon(physicalFeeling: Int): Int {
        return when (physicalFeeling) {
            PhysicalFeeling.SICK -> R.drawable.questionnaire_physically_sick
            PhysicalFeeling.TENSE -> R.drawable.questionnaire_physically_pain
            PhysicalFeeling.TIRED -> R.drawable.questionnaire_physically_tired
            PhysicalFeeling.GREAT -> R.drawable.questionnaire_physically_great
            else -> throw IllegalArgumentException("Wrong physical feeling type: $physicalFeeling")
        }
    }
}
