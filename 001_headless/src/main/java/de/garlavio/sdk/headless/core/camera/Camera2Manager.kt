package de.garlavio.sdk.headless.core.camera

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView

import androidx.appcompat.app.AppCompatActivity

import de.garlavio.sdk.headless.BuildConfig
import de.garlavio.sdk.headless.core.extensions.setCaptureRequests
import de.garlavio.sdk.headless.core.measurement.gles.EglComponent
import de.garlavio.sdk.headless.domain.model.CameraSensorStatus
import de.garlavio.sdk.headless.domain.model.FrameValue
import de.garlavio.sdk.headless.domain.model.settings.CameraFps
import de.garlavio.sdk.headless.domain.model.settings.CameraHighSpeedMode
import de.garlavio.sdk.headless.domain.model.settings.CameraSettings

import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Helper class responsible for camera setup and for delivering the camera frames to the [EglComponent].
 */
@ExperimentalUnsignedTypes
class Camera2Manager(private val activity: AppCompatActivity) : ICameraManager {

    private var eglComponent: EglComponent? = null
    /** A [Semaphore] guarding the opening and closing of the camera.  */
    private val cameraOpenCloseLock = Semaphore(1)
    /** The [CameraCaptureSession] for camera preview.  */
    private lateinit var captureSession: CameraCaptureSession
    /** A reference to the opened [CameraDevice].  */
    private lateinit var cameraDevice: CameraDevice
    /** An additional thread for running tasks that shouldn't block the UI.  */
    private var cameraHandlerThread: HandlerThread? = null

    /** A [Handler] for running tasks in the background.  */
    private var cameraHandler: Handler? = null

    /** The [Surface] where the frame or preview will be rendered.  */
    private lateinit var frameSurface: Surface

    /**
     * Passed into every capture request; changed only through lockCamera.
     */
    private var useSettingsLock = false

    /**
     * The state moves from NOT_STARTED to OPENED in open, to READING in onConfigured, and to
     * CLOSED in close.
     */
    private var cameraState: CameraSensorStatus = CameraSensorStatus.NOT_STARTED

    // listener receiving the frame values
    override lateinit var luminanceListener: (FrameValue) -> Unit
    // measurement id associated to current session
    override lateinit var measurementId: UUID
    override var cameraSettings: CameraSettings = CameraSettings()
    override var previewView: CameraView? = null

    companion object {
        private const val TAG = "GarlavioCameraManager"
    }

    /**
     * Lazy, so the camera type and high-speed mode are read from cameraSettings on first access
     * only; later changes to those settings do not reach this provider.
     */
    private val cameraProvider: CameraProviderImpl by lazy {
        CameraProviderImpl(
            cameraManager,
            cameraSettings.cameraType,
            cameraSettings.cameraHighSpeedMode
        )
    }

    /**
     * [CameraDevice.StateCallback] is called when the [CameraDevice] changes its state.
     */
    private val stateCallback: CameraDevice.StateCallback =
        object : CameraDevice.StateCallback() {
            override fun onOpened(cameraDevice: CameraDevice) {
                Log.v("CameraTracker", "onOpened camera");
                this@Camera2Manager.cameraDevice = cameraDevice
                // Releases the permit taken in startCaptureSession.
                cameraOpenCloseLock.release()

                // Create a CameraCaptureSession for camera preview.
                try {
                    // The EGL surface is the only output, and onConfigured targets the same
                    // surface.
                    val surfaces: MutableList<Surface> = mutableListOf(frameSurface)
                    // From API 28 one SessionConfiguration selects a high-speed or regular session
                    // by type. Older levels need separate calls.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        cameraDevice.createCaptureSession(
                            SessionConfiguration(
                                if (cameraProvider.isHighSpeed)
                                    SessionConfiguration.SESSION_HIGH_SPEED
                                else
                                    SessionConfiguration.SESSION_REGULAR,
                                surfaces.map { OutputConfiguration(it) },
                                // Session callbacks run on the camera thread, as on older levels.
                                Executor { cameraHandler?.post(it) },
                                captureSessionCallback
                            )
                        )
                    } else if (cameraProvider.isHighSpeed) {
                        cameraDevice.createConstrainedHighSpeedCaptureSession(
                            surfaces,
                            captureSessionCallback,
                            null
                        )
                    } else {
                        cameraDevice.createCaptureSession(surfaces, captureSessionCallback, null)
                    }
                } catch (e: CameraAccessException) {
                    // Only printed; no session is created, and cameraState stays OPENED.
                    e.printStackTrace()
                }
            }

            // Releasing on disconnect or error keeps a waiting stop from blocking.
            override fun onDisconnected(cameraDevice: CameraDevice) {
                cameraDevice.close()
                cameraOpenCloseLock.release()
            }

            override fun onError(cameraDevice: CameraDevice, error: Int) {
                cameraDevice.close()
                cameraOpenCloseLock.release()
            }
        }

    // region Camera states callback

    /**
     * [CameraCaptureSession.StateCallback] is called when Camera Preview Session changes its state.
     */
    private val captureSessionCallback: CameraCaptureSession.StateCallback =
        object : CameraCaptureSession.StateCallback() {
            /**
             * Called when camera preview session has been configured. At this point
             * we can initialize camera preview.
             */
            override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                captureSession = cameraCaptureSession
                // Each frame is sent to the EGL surface, with exposure, ISO, frame duration, fps
                // range and the settings lock flag applied.
                val captureRequest: CaptureRequest = cameraCaptureSession.device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD).apply {
                    addTarget(frameSurface)
                    setCaptureRequests(
                        cameraSettings.cameraExposure,
                        cameraSettings.cameraIso,
                        cameraProvider.outputMinFrameDuration,
                        cameraProvider.fpsRange,
                        useSettingsLock
                    )
                }.build()

                // Only dev builds log every key of the built request.
                if (BuildConfig.FLAVOR == "dev") {
                    val tag = Camera2Manager::class.java.simpleName
                    Log.d(tag, "Capture request parameters:\n")
                    captureRequest.run {
                        keys.forEach {
                            Log.d(tag, "${it.name} – ${get(it)}\n")
                        }
                    }
                }

                // Start the repeating capture
                if (cameraCaptureSession is CameraConstrainedHighSpeedCaptureSession) {
                    // A constrained high-speed session accepts only request lists built by
                    // createHighSpeedRequestList, sent as a repeating burst.
                    val captureRequestList = cameraCaptureSession.createHighSpeedRequestList(captureRequest)
                    cameraCaptureSession.setRepeatingBurst(captureRequestList, null, cameraHandler)
                } else {
                    cameraCaptureSession.setRepeatingRequest(captureRequest, null, cameraHandler)
                }

                // mark the state
                cameraState = CameraSensorStatus.READING
                // start recording frames
                eglComponent?.startRecord()
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
            }
        }

    // endregion Camera states callback

    override fun start() {
        // Nothing starts until the provider has both an fps range and a surface size; the lower
        // end of the fps range is the rate handed to EglComponent.
        if (cameraProvider.isFpsRangeInitialized && cameraProvider.isSurfaceSizeInitialized) {
            eglComponent = EglComponent(cameraProvider.fpsRange.lower, cameraProvider.surfaceSize, luminanceListener)
            // The camera thread and the camera open only when a camera2 preview view is set.
            previewView?.getCamera2Preview()?.let { preview ->
                startCameraThread()
                addPreviewConfigurationListener(preview)
                open()
            }
        }
    }

    override fun stop() = close()

    /**
     * Hands the [preview] surface view with its size to the [EglComponent] on the camera thread.
     */
    private fun configurePreview(preview: SurfaceView, width: Int, height: Int) {
        cameraHandler?.run {
            post { eglComponent?.setPreviewSurfaceView(preview, width, height) }
        }
    }

    private fun open() {
        if (cameraState != CameraSensorStatus.OPENED) {
            Log.v(TAG, "Opening camera")
            startCaptureSession()
            cameraState = CameraSensorStatus.OPENED
        } else {
            Log.w(TAG, "Camera sensor has been already opened, ignoring open request")
        }
    }

    private fun close() {
        // Closing is a no-op before start and after a previous close.
        if (cameraState == CameraSensorStatus.CLOSED ||
            cameraState == CameraSensorStatus.NOT_STARTED
        ) {
            Log.w(TAG, "Camera sensor has been already closed, ignoring close request")
            return
        }
        // The state is set before teardown so that a second close returns early instead of
        // acquiring the lock again.
        cameraState = CameraSensorStatus.CLOSED
        Log.v(TAG, "Closing camera")
        stopCaptureSession()
        stopCameraThread()
    }

    private fun startCaptureSession() {
        cameraHandler?.run {
            post {
                // This permit is held until onOpened, onDisconnected or onError releases it. A
                // timeout is only logged, and opening continues.
                if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                    Log.e(TAG, "Time out waiting to lock camera opening.")
                }
                // The EGL surface is reused on a reopen and created again once stop has released
                // it; a null eglComponent here throws IllegalArgumentException.
                if (!this@Camera2Manager::frameSurface.isInitialized || !frameSurface.isValid) {
                    frameSurface = eglComponent?.createSurface() ?: throw IllegalArgumentException()
                }
                // Device callbacks are delivered on the camera thread, the same thread that runs
                // the teardown in stopCaptureSession.
                cameraProvider.openCamera(stateCallback, cameraHandler)
            }
        }
    }

    private fun addPreviewConfigurationListener(preview: SurfaceView) {
        preview.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {}
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                // A camera thread is started here, unless one runs, so that the post in
                // configurePreview has a handler.
                if (cameraHandlerThread?.isAlive != true) startCameraThread()
                configurePreview(preview, width, height)
            }
        })
    }

    private fun stopCaptureSession() {
        // This is taken on the calling thread and released in the posted block's finally.
        // stopCameraThread acquires it again, so the thread is quit only after this teardown has
        // run.
        cameraOpenCloseLock.acquire()
        cameraHandler?.run {
            post {
                try {
                    Log.v(TAG, "Stop drawing egl component")
                    eglComponent?.release()
                    Log.v(TAG, "Closing capture session")
                    if (this@Camera2Manager::captureSession.isInitialized) {
                        captureSession.close()
                    }
                    Log.v(TAG, "Closing camera device")
                    if (this@Camera2Manager::cameraDevice.isInitialized) {
                        cameraDevice.close()
                    }
                } catch (e: InterruptedException) {
                    Log.e(TAG, "Interrupted while trying to lock camera closing.")
                } finally {
                    Log.v(TAG, "Stopping record")
                    eglComponent?.stopRecord()
                    Log.v(TAG, "Releasing egl component")
                    Log.v(TAG, "Releasing frame surface")
                    if (this@Camera2Manager::frameSurface.isInitialized) {
                        frameSurface.release()
                    }
                    cameraOpenCloseLock.release()
                    // Cleared on the camera thread, so later posts from configurePreview or
                    // startCaptureSession are skipped until startCameraThread runs again.
                    cameraHandler = null
                    eglComponent = null
                }
            }
        }
    }

    /**
     * Starts a background thread and its [Handler].
     */
    private fun startCameraThread() {
        cameraHandlerThread = HandlerThread("CameraThread")
        cameraHandlerThread?.start()
        cameraHandler = cameraHandlerThread?.looper?.let {
            Handler(it)
        }
        cameraHandler?.post {
            // Posted so that the priority applies to the camera thread itself, since this call
            // changes the calling thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)
        }
    }

    /**
     * Stops the background thread and its [Handler].
     */
    private fun stopCameraThread() {
        Log.v(TAG, "stopping camera thread " + this)
        // Blocks until the teardown posted by stopCaptureSession releases the permit, so quit
        // cannot drop that pending message.
        cameraOpenCloseLock.acquire()
        cameraHandlerThread?.quit()
        Log.v(TAG, "camera thread stopped")
        try {
            cameraHandlerThread?.join()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } finally {
            cameraOpenCloseLock.release()
            cameraHandlerThread = null
            Log.v(TAG, "camera open close lock released")
        }
    }

    /**
     * Function closes and reopen the camera.
     * It also ensures that the camera is in a clean state after all resources have been released, before reopening it.
     */
    private fun reconfigureCameraCapturing() {
        Log.v(TAG, "Closing capture session")
        captureSession.close()
        Log.v(TAG, "Closing camera device")
        cameraDevice.close()
        Log.v(TAG, "Stopping record")
        eglComponent?.stopRecord()
        // now the camera is in a clean state, a new camera configuration can be applied and the session can be restarted
        cameraProvider.configure(
            CameraHighSpeedMode.OFF,
            CameraFps.Default
        )
        open()
    }

    override fun lockCamera(lock: Boolean) {
        // Repeating the current lock value does nothing, so no new session is created.
        if (useSettingsLock == lock) {
            return
        }
        useSettingsLock = lock
        // Re-runs onOpened with the current device, which builds a new session whose request
        // carries the new lock flag. This throws if no device has been opened yet; otherwise the
        // permit taken here is the one that onOpened releases.
        stateCallback.onOpened(cameraDevice.also { cameraOpenCloseLock.acquire() })
    }

    override fun setPreview(previewView: CameraView?) {
        this.previewView = previewView
    }

    /**
     * Looked up from the activity on every access.
     */
    private val cameraManager: CameraManager get() = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
}
