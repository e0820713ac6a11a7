/*
 * Runs the questionnaire flow in a single fragment container. The flow is launched through
 * createIntent, which stores the questionnaire id as an extra. A fresh start shows the onboarding
 * fragment. That fragment later calls showQuestionnaire, which reads the id back and passes a
 * QuestionnaireFragment to openFragment.
 */
package de.garlavio.sdk.visual.questionnaire

import android.content.Context
import android.content.Intent
import android.os.Bundle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.AnamnesisActivityBinding
import de.garlavio.sdk.visual.questionnaire.onboarding.QuestionnaireOnboardingFragment
import de.garlavio.sdk.visual.questionnaire.questionnaire.QuestionnaireFragment
import de.garlavio.sdk.visual.utils.BaseActivity

class QuestionnaireActivity : BaseActivity(R.layout.anamnesis_activity) {
    private val binding: AnamnesisActivityBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // A recreated activity keeps the fragment that its state restored.
        if (savedInstanceState == null) openFragment(R.id.fragment_container, QuestionnaireOnboardingFragment())
    }

    fun showQuestionnaire() {
        // The default of -1 marks a missing extra. An intent not built by createIntent, or built
        // with id -1, makes require throw IllegalArgumentException here.
        val id = intent.getIntExtra(QUESTIONNAIRE_ID, -1)
        require(id != -1) { "QUESTIONNAIRE_ID id required" }
        openFragment(R.id.fragment_container, QuestionnaireFragment.create(id))
    }

    companion object {
        const val QUESTIONNAIRE_ID = "questionnaire_id"
        /**
         * Callers should start the activity with this intent so that showQuestionnaire finds the
         * id it requires.
         */
        fun createIntent(context: Context, id: Int): Intent {
            val intent = Intent(context, QuestionnaireActivity::class.java)
            intent.putExtra(QUESTIONNAIRE_ID, id)
            return intent
        }
    }
}
