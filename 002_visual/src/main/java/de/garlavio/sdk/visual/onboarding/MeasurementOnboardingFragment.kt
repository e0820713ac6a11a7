/*
 * Hosts the onboarding pager and its page indicator, with a start button that shows only on the
 * last page. Tapping that button marks the hosting activity's result as OK and finishes the
 * activity. The adapter is created in onViewCreated before initUI, because initUI and its
 * listeners read its count.
 */
package de.garlavio.sdk.visual.onboarding

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.OnboardingFragmentBinding

class MeasurementOnboardingFragment : Fragment(R.layout.onboarding_fragment) {
    private val binding: OnboardingFragmentBinding by viewBinding()
    /**
     * Accessing this before onViewCreated throws, because lateinit has no value until then.
     */
    lateinit var adapter: MeasurementOnboardingAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = MeasurementOnboardingAdapter()
        initUI()
    }

    private fun initUI() {
        binding.indicator.setupWithViewPager(binding.onboardingPager)
        binding.onboardingPager.adapter = adapter
        binding.onboardingPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                // With five pages, positions 0 to 3 hide the button and position 4 shows it;
                // isInvisible keeps its layout space.
                binding.buttonStart.isInvisible = position < adapter.count - 1
            }
        })
        binding.buttonStart.setOnClickListener {
            // Finishing happens only when the pager really is on the last page, whatever the
            // button's visibility.
            if (binding.onboardingPager.currentItem == adapter.count - 1) {
                onTutorialFinish()
            }
        }
    }

    private fun onTutorialFinish() {
        // The result is set before finish so the caller receives RESULT_OK.
        activity?.setResult(Activity.RESULT_OK)
        this.requireActivity().finish()
    }
}
