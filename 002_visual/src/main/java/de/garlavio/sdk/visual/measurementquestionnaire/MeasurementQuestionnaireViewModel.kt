/*
 * Holds the questionnaire state and the saved measurement as LiveData for the fragment. Views send
 * intents to onIntent, which turns each one into a copied QuestionnaireState. Answers are saved
 * through the headless SDK on a background coroutine, and the returned measurement is published to
 * measurementData.
 */
package de.garlavio.sdk.visual.measurementquestionnaire

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.garlavio.sdk.headless.GarlavioSDKHeadless
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.measurement.PostMeasurementQuestionnaireAnswers
import de.garlavio.sdk.visual.measurementquestionnaire.MeasurementQuestionnaireFragment.Intent
import de.garlavio.sdk.visual.measurementquestionnaire.models.QuestionnaireState
import de.garlavio.sdk.visual.measurementquestionnaire.models.QuestionnaireState.Screen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MeasurementQuestionnaireViewModel : ViewModel() {
    private val _measurementData: MutableLiveData<Measurement> = MutableLiveData()
    val measurementData: LiveData<Measurement> = _measurementData

    /**
     * Starts with a default state, so state.value is non-null and the !! in onIntent holds.
     */
    private val _state = MutableLiveData(QuestionnaireState())
    val state: LiveData<QuestionnaireState> = _state

    fun savePostMeasurementQuestionnaireAnswers(
        measurement: Measurement,
        answers: PostMeasurementQuestionnaireAnswers
    ) {
        // Runs on the IO dispatcher and is cancelled with viewModelScope when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val updatedMeasurement =
                GarlavioSDKHeadless.savePostMeasurementQuestionnaireAnswers(measurement, answers)

            // Uses postValue rather than setValue because this runs off the main thread.
            _measurementData.postValue(updatedMeasurement)
        }
    }

    /**
     * Physical and stimulant intents change only their own field and keep the current screen.
     */
    fun onIntent(intent: Intent) {
        // Intents come from the views on the main thread, so the state is set at once and the next
        // intent builds on it.
        _state.setValue(
            when (intent) {
                // Advances one screen and clamps at the last entry. From the last screen, ordinal
                // + 1 exceeds lastIndex, so the screen stays where it is. UpdateActivity and
                // UpdateMood advance the same way.
                Intent.NextPage -> state.value!!.copy(
                    currentScreen = Screen.entries[(state.value!!.currentScreen.ordinal + 1)
                        .coerceAtMost(Screen.entries.lastIndex)]
                )

                is Intent.ChangePage -> state.value!!.copy(currentScreen = screen(intent.position))

                is Intent.UpdateActivity -> state.value!!.copy(
                    currentScreen = Screen.entries[(state.value!!.currentScreen.ordinal + 1)
                        .coerceAtMost(Screen.entries.lastIndex)],
                    activity = intent.activity
                )

                is Intent.UpdateMood -> state.value!!.copy(
                    currentScreen = Screen.entries[(state.value!!.currentScreen.ordinal + 1)
                        .coerceAtMost(Screen.entries.lastIndex)],
                    mood = intent.mood
                )

                is Intent.Physical.UpdatePhysical -> state.value!!.copy(physicalFeeling = intent.feeling)
                is Intent.Physical.UpdateNote -> state.value!!.copy(physicalNote = intent.note)
                is Intent.UpdateStimulant.UpdateCaffeine -> state.value!!.copy(caffeine = intent.caffeine)
                is Intent.UpdateStimulant.UpdateNicotine -> state.value!!.copy(nicotine = intent.nicotine)
            }

        )
    }

    private fun screen(position: Int): Screen {
        val screens = Screen.entries
        // Clamps out-of-range positions: -1 gives the first screen, and any position past
        // lastIndex gives the last one.
        return screens[position.coerceIn(screens.indices)]
    }
}
