/*
 * Shows five fixed onboarding pages in a ViewPager, each built from a title string and an image
 * paired in one list. The pager reads the page count, then calls instantiateItem to inflate and
 * attach a page for a position. The returned root view is the page's key, and destroyItem detaches
 * it again.
 */
package de.garlavio.sdk.visual.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.ItemMeasurementOnboardingPageBinding

class MeasurementOnboardingAdapter : PagerAdapter() {
    /**
     * List order is page order, and the fragment treats the last entry as the page that shows the
     * start button.
     */
    private val items = listOf(
        R.string.measurement_onboarding_sitting to R.drawable.instruction_sitting,
        R.string.measurement_onboarding_finger_camera to R.drawable.measurement_finger_placement_camera,
        R.string.measurement_onboarding_pressure to R.drawable.instruction_pressure_camera ,
        R.string.measurement_onboarding_wave to R.drawable.instruction_wave,
        R.string.measurement_onboarding_questions to R.drawable.instruction_questions
    )

    override fun getCount() = items.size

    /**
     * instantiateItem returns the root view itself as the key, so a match needs only an identity
     * check.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = (view === `object`)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        // attachToRoot is false because the next lines add the view themselves; attaching it here
        // as well would give it a parent twice.
        val binding = ItemMeasurementOnboardingPageBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.title.setText(item.first)
        binding.image.setImageResource(item.second)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }
}
