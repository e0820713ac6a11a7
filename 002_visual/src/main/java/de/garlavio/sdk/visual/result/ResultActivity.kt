/*
 * Hosts the result screen: it hides the action bar and puts a ResultFragment into the fragment
 * container.
 */
package de.garlavio.sdk.visual.result

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.ResultActivityBinding
import de.garlavio.sdk.visual.utils.BaseActivity

class ResultActivity :
    BaseActivity(R.layout.result_activity) {

    private val binding by viewBinding<ResultActivityBinding>(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        showResult()
    }

    private fun showResult() {
        val fragment = ResultFragment()
        // The fragment reads the measurement from these extras; without them it displays nothing
        // and sets no result.
        fragment.arguments = intent.extras
        openFragment(R.id.fragment_container, fragment)
    }
}
