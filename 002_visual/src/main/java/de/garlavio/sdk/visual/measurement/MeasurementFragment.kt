/*
 * Runs the camera measurement screen. It shows what MeasurementViewModel publishes through
 * LiveData (chart points, peaks, signal quality, progress, errors) and hands the finished
 * Measurement back to the host activity as its result. After the observers are set up,
 * onViewCreated asks the view model for the back-to-back check, and the answer either shows
 * BackToBackMeasurementDialog or goes straight to triggerMeasurement. triggerMeasurement checks
 * the camera permission, then starts, restarts or requests it. The measurementStarted and
 * permissionRequested flags decide which of those paths runs, and onResume retries once the
 * back-to-back answer exists.
 */
package de.garlavio.sdk.visual.measurement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.headless.GarlavioSDKHeadless
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.measurement.MeasurementError
import de.garlavio.sdk.visual.BuildConfig
import de.garlavio.sdk.visual.GarlavioSDKVisual
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.MeasurementFragmentBinding
import de.garlavio.sdk.visual.extensions.setVisible
import de.garlavio.sdk.visual.measurement.dialog.MeasurementErrorDialog
import de.garlavio.sdk.visual.result.dialog.BackToBackMeasurementDialog
import de.garlavio.sdk.visual.utils.AnimationListenerAdapter
import de.garlavio.sdk.visual.utils.MeasurementState

/**
 * Compared with BuildConfig.FLAVOR in checkDebugContentVisibility, so only a build whose flavor
 * equals this string shows the skip button and the debug text.
 */
private const val DEVELOPER_FLAVOR = "dev"

class MeasurementFragment : Fragment(R.layout.measurement_fragment) {

    private val binding by viewBinding<MeasurementFragmentBinding>()
    private val viewModel: MeasurementViewModel by viewModels()

    /**
     * Tells triggerMeasurement whether to start the headless measurement or to restart it.
     * onViewCreated resets it, so a recreated view starts fresh.
     */
    private var measurementStarted = false

    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * Set before the first permission request and never cleared, so triggerMeasurement asks at
     * most once per fragment instance. After that, a missing permission makes it do nothing.
     */
    private var permissionRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API needs registration before the
        // fragment starts. A grant does nothing in this callback. A denial finishes the host with
        // RESULT_CANCELED.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (!isGranted) {
                    if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                        // TODO: tell the user the measurement can't start without the camera permission
                    }
                    activity?.setResult(Activity.RESULT_CANCELED)
                    activity?.finish()
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        measurementStarted = false

        checkDebugContentVisibility()

        // Keeps the display awake for as long as this view is attached.
        view.keepScreenOn = true

        viewModel.measurementFinishedLiveData.observe(viewLifecycleOwner) { result ->
            measurementFinished(result)
        }
        viewModel.ppgPointsLiveData.observe(viewLifecycleOwner) { points ->
            insertChartValue(points)
        }
        viewModel.cameraLockedLiveData.observe(viewLifecycleOwner) { cameraLock ->
            cameraLockStateChanged(cameraLock)
        }
        viewModel.signalQualityLiveData.observe(viewLifecycleOwner) { quality ->
            displaySignalQualityMessage(quality)
        }
        viewModel.measurementStateLiveData.observe(viewLifecycleOwner) { state ->
            displayState(state)
        }
        viewModel.measurementErrorLiveData.observe(viewLifecycleOwner) { error ->
            displayErrorDialog(error)
        }
        viewModel.backToBackMeasurementLiveData.observe(viewLifecycleOwner) { trigger ->
            handleBackToBackMeasurement(trigger)
        }
        viewModel.debugOutputLiveData.observe(viewLifecycleOwner) { text ->
            displayDebugOutput(text)
        }
        viewModel.drawPeaksLiveData.observe(viewLifecycleOwner) { peaks ->
            insertPeakValues(peaks)
        }

        // The answer arrives through backToBackMeasurementLiveData, so the observers above must be
        // registered before this call.
        viewModel.checkBackToBackMeasurement()
    }

    override fun onResume() {
        super.onResume()
        // A non-null value means the back-to-back check has already reported, so coming back to
        // the screen (for example after the permission prompt) retries the measurement, unless
        // the back-to-back dialog still waits for the user.
        if (viewModel.backToBackMeasurementLiveData.value != null &&
            childFragmentManager.findFragmentByTag(BackToBackMeasurementDialog.TAG) == null
        ) {
            triggerMeasurement()
        }
    }

    private fun startMeasurement() {
        // Set before startMeasurement so that early events from the SDK already reach the view
        // model.
        GarlavioSDKHeadless.setInternalCallback(viewModel.internalCallback)

        GarlavioSDKHeadless.setDebuggingOptions(
            GarlavioSDKVisual.cameraVersion,
            GarlavioSDKVisual.cameraSettings,
            GarlavioSDKVisual.numPeaksRequired
        )

        // The cast requires the host to be an AppCompatActivity and throws ClassCastException
        // otherwise.
        GarlavioSDKHeadless.startMeasurement(
            activity as AppCompatActivity,
            viewModel.realTimeDataCallback,
            binding.cameraxPreview
        )
    }

    /**
     * With callStop true, the running headless measurement is stopped first; the timeout dialog
     * passes false. The restart itself is left to MeasurementActivity.showMeasurement and silently
     * does nothing under any other host activity.
     */
    private fun restartMeasurement(callStop: Boolean) {
        if (callStop) {
            GarlavioSDKHeadless.stopMeasurement(false)
        }
        (activity as? MeasurementActivity)?.showMeasurement()
    }

    private fun checkCameraPermission(): Boolean {
        return PermissionChecker.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.CAMERA
        ) == PermissionChecker.PERMISSION_GRANTED
    }

    private fun insertChartValue(points: List<Float>) {
        binding.luminanceChart.insertValues(points)
    }

    private fun cameraLockStateChanged(cameraLock: Boolean) {
        // Only losing the lock writes a message. Regaining it leaves the text in place until
        // displaySignalQualityMessage replaces it.
        if (!cameraLock) {
            binding.message.text =
                getString(R.string.measurement_finger_lost_camera)
        }
    }

    private fun displayState(state: MeasurementState) {
        binding.measurementProgress.updateAnimation(state.measurementProgress)
        binding.pulse.text = state.lastHeartRate.toString()

        // For example, lastHeartRate 0 hides the pulse even while the measurement runs with a
        // finger detected.
        val showPulse =
            state.lastHeartRate > 0 && state.measurementRunning && state.isFingerDetected
        binding.pulse.setVisible(showPulse)
        binding.pulseLabel.setVisible(showPulse)

        binding.cameraxPreview.setVisible(state.measurementRunning)

        // Exactly the inverse of the chart, quality and message views: the congratulation shows
        // only when no measurement is running.
        binding.congratulation.setVisible(!state.measurementRunning)
        binding.luminanceChart.setVisible(state.measurementRunning)
        binding.signalQuality.setVisible(state.measurementRunning)
        binding.signalQualityLabel.setVisible(state.measurementRunning)

        binding.message.setVisible(state.measurementRunning)
    }

    private fun displaySignalQualityMessage(quality: Double) {
        binding.signalQuality.display(quality.toFloat())

        // Writing only while locked keeps the finger-lost text from cameraLockStateChanged on
        // screen. For example, 0.3 gives the bad message, 0.7 the good one, and 0.5 an empty text.
        if (viewModel.cameraLocked) {
            // values between the two thresholds clear the message
            binding.message.text =
                when {
                    quality <= 0.4 -> getString(R.string.measurement_quality_bad)
                    quality >= 0.6 -> getString(R.string.measurement_quality_good)
                    else -> ""
                }
        }
    }

    private fun insertPeakValues(peaks: List<Int>) {
        // If the fragment is no longer attached, activity is null and these peaks are dropped.
        activity?.runOnUiThread {
            binding.luminanceChart.insertPeaksValues(peaks)
        }
    }

    private fun displayErrorDialog(error: Int) {
        // Only TIMEOUT gets a dialog; every other error code is ignored by this screen.
        if (error == MeasurementError.TIMEOUT) {
            val errorDialog = MeasurementErrorDialog()
            errorDialog.onStartListener = {
                restartMeasurement(false)
            }
            errorDialog.onCloseListener = {
                errorDialog.activity?.finish()
            }
            errorDialog.show(parentFragmentManager, null)
        }
    }

    private fun displayDebugOutput(text: String) {
        binding.debugOutput.text = text
    }

    private fun handleBackToBackMeasurement(needShowDialog: Boolean) {
        if (needShowDialog) {
            // The callback runs only after the user confirms. The dialog's tag lets onResume see
            // that the dialog is still pending and skip its own retry.
            BackToBackMeasurementDialog.show(childFragmentManager) {
                triggerMeasurement()
            }
        } else {
            triggerMeasurement()
        }
    }

    private fun triggerMeasurement() {
        if (checkCameraPermission()) {
            // A second trigger, for example from onResume, goes through restartMeasurement(true),
            // which stops the running measurement before showing it again.
            if (measurementStarted) {
                restartMeasurement(true)
            } else {
                measurementStarted = true
                startMeasurement()
            }
        } else if (!permissionRequested) {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        permissionRequested = true
        permissionLauncher.launch(android.Manifest.permission.CAMERA)
    }

    private fun measurementFinished(measurement: Measurement) {
        binding.congratulation.setVisible(true)

        // The result is delivered only when the pop animation ends, under the extra key
        // "measurement_results", together with RESULT_OK.
        binding.measurementProgress.animatePop(
            AnimationListenerAdapter(onAnimationEnd = {
                val intent = Intent()
                intent.putExtra("measurement_results", measurement)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }))
    }

    private fun checkDebugContentVisibility() {
        val showDebuggingContent = BuildConfig.FLAVOR == DEVELOPER_FLAVOR
        binding.skipTextView.visibility =
            if (showDebuggingContent) View.VISIBLE else View.GONE
        binding.debugOutput.visibility =
            if (showDebuggingContent) View.VISIBLE else View.GONE

        // The listener is set in every flavor, but outside the developer flavor the view is GONE,
        // so it cannot be clicked.
        binding.skipTextView.setOnClickListener {
            viewModel.skipMeasurement()
        }
    }
}
