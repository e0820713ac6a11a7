/*
 * Full-screen host that puts either a MeasurementFragment or a MeasurementQuestionnaireFragment
 * for a given Measurement into R.id.fragment_container. onCreate hides the action bar and toolbar,
 * makes the close button finish the activity, then picks the screen by whether the intent carries
 * the "measurement" extra. The companion's two factory methods build the matching intents, so the
 * extra key must stay identical in postMeasurementQuestionnaireIntent, onCreate and
 * showPostMeasurementQuestionnaire.
 */
package de.garlavio.sdk.visual.measurement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.MeasurementActivityBinding
import de.garlavio.sdk.visual.measurementquestionnaire.MeasurementQuestionnaireFragment
import de.garlavio.sdk.visual.utils.BaseActivity

class MeasurementActivity : BaseActivity(R.layout.measurement_activity) {

    private val binding: MeasurementActivityBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        binding.toolbar.isVisible = false
        binding.buttonClose.setOnClickListener {
            finish()
        }

        if (intent.hasExtra("measurement")) {
            showPostMeasurementQuestionnaire()
        } else {
            showMeasurement()
        }
    }

    fun showMeasurement() {
        openFragment(R.id.fragment_container, MeasurementFragment())
    }

    private fun showPostMeasurementQuestionnaire() {
        // If the extra exists but does not read back as a Measurement, let is skipped and no
        // fragment is opened at all.
        intent.getParcelableExtra<Measurement>("measurement")?.let { measurement ->
            openFragment(R.id.fragment_container, MeasurementQuestionnaireFragment.newInstance(measurement))
        }
    }

    companion object {
        fun measurementIntent(context: Context) = Intent(context, MeasurementActivity::class.java)

        fun postMeasurementQuestionnaireIntent(context: Context, measurement: Measurement) = Intent(context, MeasurementActivity::class.java).apply {
            putExtra("measurement", measurement)
        }
    }
}
