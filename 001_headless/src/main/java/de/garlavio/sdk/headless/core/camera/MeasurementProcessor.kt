/*
 * Runs a camera measurement by feeding camera frames and accelerometer samples into a Pipeline,
 * then taking its result. startMeasurement starts the accelerometer, observes the activity
 * lifecycle and starts the camera manager, whose frame listener passes each frame to the pipeline.
 * The measurement ends through stopMeasurement, a pipeline error or onPause, and each of these
 * paths reaches freeResources. The volatile isMeasurementFinished flag drops frames after the end
 * and keeps the result from being requested twice.
 */
package de.garlavio.sdk.headless.core.camera

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import de.garlavio.sdk.headless.core.accel.GarlavioAccelerometer
import de.garlavio.sdk.headless.core.accel.GarlavioAccelerometerCallback
import de.garlavio.sdk.headless.core.camera.devicehelper.SpecialDeviceHelper
import de.garlavio.sdk.headless.domain.model.FrameValue
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.settings.CameraSettings
import de.garlavio.sdk.headless.domain.model.settings.CameraVersion
import de.garlavio.sdk.headless.kcl.Pipeline

class MeasurementProcessor(
    private val activity: AppCompatActivity,
    private val pipeline: Pipeline,
) : IMeasurementProcessor, DefaultLifecycleObserver {

    override var previewView: CameraView? = null

    override var cameraVersion: CameraVersion = SpecialDeviceHelper.deviceDefaultCameraVersion

    override var cameraSettings: CameraSettings = CameraSettings()

    override var numPeakRequired: Int? = null

    private var accelerometer: GarlavioAccelerometer? = null

    /**
     * Chosen from cameraVersion on first access, so cameraVersion must be set before onCreate or
     * startMeasurement. Later changes to cameraVersion do not replace the manager.
     */
    private val cameraManager: ICameraManager by lazy {
        when (cameraVersion) {
            CameraVersion.Camera2 -> Camera2Manager(activity)
            CameraVersion.CameraX -> CameraXManager(activity)
        }
    }

    // Read on the camera's frame thread as well.
    @Volatile
    private var isMeasurementFinished = false

    init {
        pipeline.debugErrorCallback = this::onKclException
    }

    override fun setPreview(previewView: CameraView?) {
        this.previewView = previewView
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val manager = cameraManager
        previewView?.setupForCamera(cameraVersion)
        manager.setPreview(previewView)
        manager.luminanceListener = luminanceListener()
        manager.measurementId = pipeline.measurementId
        manager.cameraSettings = cameraSettings
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        freeResources()
    }

    private fun freeResources() {
        cameraManager.stop()
        accelerometer?.finalize()
        accelerometer = null
        // Observer removal is posted to the UI thread so it works whichever thread calls
        // freeResources.
        activity.runOnUiThread {
            activity.lifecycle.removeObserver(this)
        }
        if (!isMeasurementFinished) { // Clear measurement, because it was not successful
            isMeasurementFinished = true
            // Passing false discards the result. This is reached only when onPause ends the
            // measurement without stopMeasurement, because stopMeasurement sets the flag first.
            pipeline.getResult(false)
        }
        pipeline.destruct()
    }

    private fun startAccelerometer() {
        accelerometer = GarlavioAccelerometer(activity)
        accelerometer?.callback = (object : GarlavioAccelerometerCallback {
            override fun onData(x: Double, y: Double, z: Double, ts: Long) {
                pipeline.processAccelData(x, y, z, ts)
            }
        })
    }

    override fun startMeasurement() {
        startAccelerometer()
        activity.lifecycle.addObserver(this)
        cameraManager.start()
        // The flag is cleared only after the camera has started, so handleBioSensorData drops any
        // frame that arrives in between.
        isMeasurementFinished = false
    }

    override fun stopMeasurement(isSuccessfullyCompleted: Boolean): Measurement? {
        // A second call, or a call after onPause or an error has ended the measurement, returns
        // null without touching the pipeline.
        if (isMeasurementFinished) {
            return null
        }

        isMeasurementFinished = true
        // The result is taken before freeResources, because freeResources destroys the pipeline.
        val measurement: Measurement? = pipeline.getResult(isSuccessfullyCompleted)
        freeResources()
        return measurement
    }

    private fun luminanceListener(): (FrameValue) -> Unit {
        return this::handleBioSensorData
    }

    private fun onKclException(e: Exception) {
        // Stopping here discards the result and releases the camera, accelerometer and pipeline
        // before the dialog appears.
        if (!isMeasurementFinished) {
            stopMeasurement(false)
        }

        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setTitle("C++ exception")
                .setMessage(e.message)
                .setPositiveButton("Close measurement") { _: DialogInterface?, _: Int -> }
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setOnDismissListener {
                    // Dismissing the dialog navigates back out of the activity.
                    activity.onBackPressed()
                }
                .show()
        }
    }

    private fun handleBioSensorData(
        data: FrameValue
    ) {
        if (isMeasurementFinished) {
            return
        }

        if (!pipeline.isInitialized) {
            pipeline.construct() // Construct pipeline on first frame
        }
        pipeline.processFrame(
            data.timestamp,
            data.imageBytes,
            data.frameWidth,
            data.frameHeight
        ) { cameraLock: Boolean ->
            cameraManager.lockCamera(cameraLock)
        }
    }

    companion object {
        private const val TAG = "MeasurementProcessor"
    }
}
