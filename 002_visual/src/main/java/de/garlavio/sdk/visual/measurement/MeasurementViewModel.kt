/*
 * Connects a running measurement of the headless SDK to UI observers through LiveData. The SDK's
 * realtime callbacks feed PPG points, signal quality and progress into the observable state, and
 * camera-lock values reach cameraLockedLiveData through distinct. Each beat advances the
 * MeasurementProgress held in measurementStateLiveData. Once that progress reports finished, the
 * measurement is stopped, its RR intervals are written to a file and the result is posted. A
 * timeout error stops the measurement without posting a result and posts the error code instead.
 */
package de.garlavio.sdk.visual.measurement

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.garlavio.sdk.headless.GarlavioSDKHeadless
import de.garlavio.sdk.headless.core.GarlavioHeadlessCore
import de.garlavio.sdk.headless.core.extensions.updateValue
import de.garlavio.sdk.headless.core.rrwriter.RRWriterManager
import de.garlavio.sdk.headless.core.utils.DistinctUntilChanged
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.measurement.MeasurementError
import de.garlavio.sdk.headless.domain.model.measurement.RealtimeData
import de.garlavio.sdk.headless.domain.model.measurement.RealtimeDataInternal
import de.garlavio.sdk.visual.BuildConfig
import de.garlavio.sdk.visual.utils.MeasurementProgress
import de.garlavio.sdk.visual.utils.MeasurementState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

internal class MeasurementViewModel(application: Application) : AndroidViewModel(application) {

    companion object {

        private const val BACK_TO_BACK_MEASUREMENT_DELAY_SEC = 900 //15 min
    }

    var cameraLocked: Boolean = false

    /**
     * onHeartBeatDetected reads quality from signalQualityLiveData's current value before this
     * sample's quality is posted. Because postValue delivers later on the main thread, the state
     * carries an earlier sample's quality.
     */
    val realTimeDataCallback: ((RealtimeData) -> Unit) = { realtimeData: RealtimeData ->
        ppgPointsLiveData.postValue(realtimeData.drawData.map { it.toFloat() })
        onHeartBeatDetected(realtimeData.bpm.roundToInt(), realtimeData.progress, realtimeData.fingerDetected)
        signalQualityLiveData.postValue(realtimeData.signalQuality)
        checkMeasurementError(realtimeData.error)
    }

    val internalCallback: ((RealtimeDataInternal) -> Unit) = { realtimeDataInternal: RealtimeDataInternal ->
        realtimeDataInternal.cameraLock.also {
            // Stored for direct reads. distinct was built with onCameraLockedChanged as its
            // callback, so observers are updated through it.
            cameraLocked = it
            distinct.update(it)
        }
        // Debug data is only published in the dev flavor; this build is prod
        if (BuildConfig.FLAVOR == "dev") {
            drawPeaksLiveData.postValue(realtimeDataInternal.drawPeaks)
            debugOutputLiveData.postValue(realtimeDataInternal.debugOutput)
        }
    }

    /**
     * Starts with a default MeasurementState, which measurementProgress() relies on being
     * non-null.
     */
    val measurementStateLiveData: MutableLiveData<MeasurementState> by lazy {
        MutableLiveData<MeasurementState>(MeasurementState())
    }

    val ppgPointsLiveData: MutableLiveData<List<Float>> by lazy {
        MutableLiveData<List<Float>>()
    }

    val cameraLockedLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val signalQualityLiveData: MutableLiveData<Double> by lazy {
        MutableLiveData<Double>()
    }

    val measurementFinishedLiveData: MutableLiveData<Measurement> by lazy {
        MutableLiveData<Measurement>()
    }

    val measurementErrorLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    val backToBackMeasurementLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val drawPeaksLiveData: MutableLiveData<List<Int>> by lazy {
        MutableLiveData<List<Int>>()
    }

    val debugOutputLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    internal val distinct = DistinctUntilChanged(::onCameraLockedChanged)

    private val rrWriter: RRWriterManager = RRWriterManager(application)

    /**
     * Runs the repository query on the IO dispatcher and posts true when the last measurement was
     * no more than 900 seconds ago, meaning the hint dialog should show.
     */
    fun checkBackToBackMeasurement() {
        viewModelScope.launch(Dispatchers.IO) {
            val needShowHintDialog = !GarlavioHeadlessCore.repository.lastMeasurementLongerAgoSeconds(BACK_TO_BACK_MEASUREMENT_DELAY_SEC)
            backToBackMeasurementLiveData.postValue(needShowHintDialog)
        }
    }

    internal fun onHeartBeatDetected(liveBpm: Int, progress: Double, isFingerDetected: Boolean) {
        // Both the beat duration derived from the live bpm and the SDK's own progress value feed
        // into the stored progress.
        val measurementProgress = measurementProgress().increase(toMillis(liveBpm), progress)

        if (measurementProgress.isFinished()) {
            // Returns before the state update, so the finishing beat is never written into
            // measurementStateLiveData.
            stopMeasurement(true)
            return
        }

        measurementStateLiveData.updateValue { state ->
            state.copy(isFingerDetected = isFingerDetected, measurementRunning = measurementProgress.isFinished().not(), measurementProgress = measurementProgress, lastHeartRate = liveBpm, quality = signalQualityLiveData.value?.toFloat() ?: 0f)
        }
    }

    private fun stopMeasurement(isSuccessfullyCompleted: Boolean) {
        // If the SDK returns null, nothing is written and nothing is posted.
        val measurement = GarlavioSDKHeadless.stopMeasurement(isSuccessfullyCompleted)
        measurement?.let {
            writeRrData(it)
            measurementFinishedLiveData.postValue(it)
        }
    }

    /**
     * Writes one row per RR interval: the beat's time (start plus the intervals up to and
     * including it) and the interval, both in ms.
     */
    private fun writeRrData(measurement: Measurement) {
        rrWriter.startFileWriting()
        // For startMsec 1000 and intervals 800 and 820, the rows are (1800, 800) and (2620, 820).
        var timestamp = measurement.startMsec
        measurement.hr.rrIntervals.forEach { rr ->
            timestamp += rr
            rrWriter.appendRr(timestamp, rr.toLong())
        }
        rrWriter.closeFileWriting()
    }

    internal fun checkMeasurementError(error: Int) {
        // Other error codes are ignored here. On timeout the result of stopMeasurement is dropped,
        // so no RR file is written and measurementFinishedLiveData is left unchanged.
        if (error == MeasurementError.TIMEOUT) {
            GarlavioSDKHeadless.stopMeasurement(false)
            measurementErrorLiveData.postValue(error)
        }
    }

    internal fun onCameraLockedChanged(cameraLocked: Boolean) {
        cameraLockedLiveData.postValue(cameraLocked)
    }

    /**
     * Throws if the state value is null.
     */
    private fun measurementProgress(): MeasurementProgress = measurementStateLiveData.value!!.measurementProgress

    private fun toMillis(bpm: Int): Long {
        // Divides 60000 ms by bpm, with bpm floored at 1. For example, 75 bpm gives 800 ms, and 0
        // or negative bpm gives 60000 ms instead of dividing by zero.
        return 60 * 1000 / bpm.coerceAtLeast(1).toLong()
    }

    fun skipMeasurement() {
        // Posts an empty Measurement tagged with the stored instance id, without stopping the SDK
        // measurement or writing RR data.
        measurementFinishedLiveData.postValue(Measurement.empty(GarlavioHeadlessCore.sharedPrefs.getInstanceId()))
    }
}
