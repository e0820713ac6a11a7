/*
 * Hides the action bar, puts the measurement onboarding fragment into the container, and offers a
 * close button. Closing finishes without setting a result, so the caller gets the default
 * RESULT_CANCELED. Only completing the tutorial in the fragment reports RESULT_OK.
 */
package de.garlavio.sdk.visual.onboarding

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.OnboardingActivityBinding
import de.garlavio.sdk.visual.utils.BaseActivity

class OnboardingActivity : BaseActivity(R.layout.onboarding_activity) {
    private val binding: OnboardingActivityBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        showMeasurementOnboarding()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.buttonClose.setOnClickListener {
            finish()
        }
    }

    private fun showMeasurementOnboarding() {
        openFragment(R.id.fragment_container, MeasurementOnboardingFragment())
    }
}
