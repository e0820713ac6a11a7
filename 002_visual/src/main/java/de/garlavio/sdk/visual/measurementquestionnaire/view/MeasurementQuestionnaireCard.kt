/*
 * Card view that inflates an icon and a label and fills them from the image and android:text XML
 * attributes when it is constructed.
 */
package de.garlavio.sdk.visual.measurementquestionnaire.view

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.QuestionnaireCardBinding

internal class MeasurementQuestionnaireCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding by viewBinding<QuestionnaireCardBinding>(CreateMethod.INFLATE)

    init {
        // defStyleAttr is the default style attribute, and no default style resource is given. A
        // missing attribute yields a null drawable or text.
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.QuestionnaireCard,
            defStyleAttr,
            0
        );
        binding.icon.setImageDrawable(
            styledAttributes.getDrawable(R.styleable.QuestionnaireCard_image)
        )
        binding.label.setText(
            styledAttributes.getString(R.styleable.QuestionnaireCard_android_text)
        )
        // Releases the typed array once both values are read, so it must not be read after this.
        styledAttributes.recycle()
    }
}
