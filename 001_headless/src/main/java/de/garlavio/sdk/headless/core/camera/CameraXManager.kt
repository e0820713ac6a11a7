/*
 * Drives the device's back camera through CameraX for a headless measurement. start creates a
 * single-thread analysis executor, then obtains the camera provider and binds image capture, image
 * analysis and an optional preview to the activity's lifecycle with the torch on. Setup runs on
 * the preview view's thread if one is set. Every analysed RGBA frame goes to a CameraFrameAnalyzer
 * wrapping luminanceListener, so the listener and any preview view must be set before start.
 * lockCamera swaps only the capture use case for one built with or without locked settings, and
 * stop drains the executor before unbinding everything on the UI thread.
 */
package de.garlavio.sdk.headless.core.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Log
import android.util.Size
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import de.garlavio.sdk.headless.core.extensions.setCaptureRequests
import de.garlavio.sdk.headless.domain.model.FrameValue
import de.garlavio.sdk.headless.domain.model.exceptions.BackCameraUnavailableException
import de.garlavio.sdk.headless.domain.model.exceptions.CameraNotInitializedException
import de.garlavio.sdk.headless.domain.model.settings.CameraSettings
import de.garlavio.sdk.headless.domain.model.settings.CameraType
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal class CameraXManager(private val activity: AppCompatActivity) : ICameraManager {
    companion object {
        private const val TAG = "GarlavioCameraManager"
        private const val lensFacing = CameraSelector.LENS_FACING_BACK
    }

    private lateinit var cameraExecutor: ExecutorService

    override lateinit var measurementId: UUID
    override var cameraSettings: CameraSettings = CameraSettings()
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null

    override var previewView: CameraView? = null
    override lateinit var luminanceListener: (FrameValue) -> Unit

    /**
     * Computed once, on first use by a use-case builder; when it is null, each builder falls back
     * to a 4:3 aspect ratio.
     */
    val size: Size? by lazy { getMinimalCaptureSize() }

    /**
     * Read once at construction, so every use case, including those rebuilt by lockCamera, gets
     * the rotation the display had then.
     */
    val rotation: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.display?.rotation ?: 0
        else activity.windowManager.defaultDisplay.rotation

    /**
     * Holds the lock state last applied by lockCamera, so repeated calls with the same value skip
     * the rebind.
     */
    private var useSettingsLock = false

    override fun start() {
        cameraExecutor = Executors.newSingleThreadExecutor()

        // With a view, setup is queued on its message queue; with no view, the safe call yields
        // null and setup runs at once on the calling thread.
        previewView?.post {
            setupCamera()
        } ?: run {
            setupCamera()
        }
    }

    override fun stop() {
        // Waits for a frame being analysed, so none reaches the pipeline after it is destructed.
        cameraExecutor.shutdown()
        // Waits at most one second; unbinding follows whether or not the current frame has
        // finished.
        cameraExecutor.awaitTermination(1, TimeUnit.SECONDS)

        activity.runOnUiThread {
            cameraProvider?.unbindAll()
        }
    }

    private fun setupCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
        // The listener runs on the main thread once the future completes, so a missing back camera
        // is thrown there, not to start's caller.
        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                if (!hasBackCamera()) {
                    throw BackCameraUnavailableException()
                }
                bindCameraUseCases()
            },
            ContextCompat.getMainExecutor(activity),
        )
    }

    private fun bindCameraUseCases() {
        val cameraProvider = cameraProvider ?: throw CameraNotInitializedException()

        // The same null check later decides whether preview is bound, so the two must stay in
        // step.
        if (previewView != null) preview = createPreviewUseCase()

        imageCapture = createImageCaptureUseCase()
        imageAnalyzer = createImageAnalysisUseCase()

        // Must unbind the use-cases before rebinding them.
        cameraProvider.unbindAll()

        // Any binding failure is only logged: camera stays unset and start has already returned
        // normally.
        try {
            // A variable number of use-cases can be passed here
            var useCases = arrayOf<UseCase?>(imageCapture, imageAnalyzer)

            previewView?.let {
                useCases += preview
            }

            val camera = cameraProvider.bindToLifecycle(
                activity, getCameraSelector(), *useCases
            )
            // The torch is turned on at every bind, including the rebinds done by lockCamera.
            camera.cameraControl.enableTorch(true)

            this.camera = camera

            previewView?.let { previewView ->
                preview?.setSurfaceProvider(previewView.getCameraXPreview()?.surfaceProvider)
            }
        } catch (exc: Exception) {
            Log.e(TAG, "Use case binding failed", exc)
        }
    }


    private fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    override fun setPreview(previewView: CameraView?) {
        this.previewView = previewView
    }

    // Needs to be done with CameraX Interop
    @SuppressLint("UnsafeOptInUsageError")
    private fun extendImageCapture(imageCapture: ImageCapture.Builder, useLock: Boolean = false) {
        val ext = Camera2Interop.Extender(imageCapture)
        ext.setCaptureRequests(
            cameraSettings.cameraExposure,
            cameraSettings.cameraIso,
            useLock,
        )
    }

    // Smallest YUV output size of the best camera, with width and height swapped
    private fun getMinimalCaptureSize(): Size? {
        // Only the id chosen by findBestCameraId is used from this instance.
        val cameraProviderImpl = CameraProviderImpl(getCameraManager(), CameraType.Default)
        val cameraId = cameraProviderImpl.findBestCameraId(getCameraManager())
        val characteristics = getCameraManager().getCameraCharacteristics(cameraId)
        val configurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return null
        // With output sizes 1920x1080 and 640x480, the smaller area, 307200, wins and 480x640 is
        // returned.
        return configurationMap.getOutputSizes(ImageFormat.YUV_420_888)
            .minByOrNull { it.width * it.height }
            ?.let { Size(it.height, it.width) }
    }

    override fun lockCamera(lock: Boolean) {
        activity.runOnUiThread {
            // Both the check and the update run on the UI thread, so concurrent calls cannot
            // interleave.
            if (useSettingsLock == lock) return@runOnUiThread
            useSettingsLock = lock

            // Unbind image capture use-case, replace with/without locked options, bind again.
            cameraProvider?.unbind(imageCapture)
            // Analysis and preview stay bound and are passed again; if the provider is null,
            // nothing is bound and camera becomes null.
            imageCapture = createImageCaptureUseCase(lock)
            var useCases = arrayOf<UseCase?>(imageCapture, imageAnalyzer)

            previewView?.let {
                useCases += preview
            }

            val camera = cameraProvider?.bindToLifecycle(
                activity, getCameraSelector(), *useCases
            )
            camera?.cameraControl?.enableTorch(true)

            this.camera = camera
        }
    }

    /**
     * cameraSettings is read when the builder is created, so later changes to it reach capture
     * only when lockCamera rebuilds this use case.
     */
    private fun createPreviewUseCase() = Preview.Builder().apply {
        // Use the target resolution if available, otherwise the 4:3 aspect ratio
        size?.let { setTargetResolution(it) } ?: setTargetAspectRatio(AspectRatio.RATIO_4_3)
        setTargetRotation(rotation)
    }.build()

    /**
     * useLock defaults to false, so the binding done by start always builds the unlocked variant.
     */
    private fun createImageCaptureUseCase(useLock: Boolean = false) = ImageCapture.Builder().apply {
        setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
        size?.let { setTargetResolution(it) } ?: setTargetAspectRatio(AspectRatio.RATIO_4_3)
        setTargetRotation(rotation)
        extendImageCapture(this, useLock)
    }.build()

    private fun createImageAnalysisUseCase(): ImageAnalysis {
        return ImageAnalysis.Builder().apply {
            size?.let { setTargetResolution(it) } ?: setTargetAspectRatio(AspectRatio.RATIO_4_3)
            setTargetRotation(rotation)
            // The analyser runs on cameraExecutor, so start must have created it before this is
            // called.
            setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
        }.build().apply { setAnalyzer(cameraExecutor, CameraFrameAnalyzer(luminanceListener)) }
    }

    /**
     * Always selects the back-facing lens, matching the check in hasBackCamera.
     */
    private fun getCameraSelector() = CameraSelector.Builder().requireLensFacing(lensFacing).build()

    private fun getCameraManager() = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
}
