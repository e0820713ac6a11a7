/*
 * Helpers for running a measurement without hardware. addBackCamera registers one back camera with
 * Robolectric's CameraManager, and HostActivity gives the SDK an AppCompat host. Camera pushes
 * synthetic RGBA frames into a CameraFrameAnalyzer wired to the SDK's own luminance listener. It
 * reads the processor, camera manager and pipeline through private fields at construction, and
 * send returns only once the pipeline's coroutines are done and the main looper has run their
 * callbacks.
 */
package de.garlavio.sdk.headless

import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.util.Range
import android.util.Size
import android.media.Image
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import de.garlavio.sdk.headless.core.camera.CameraFrameAnalyzer
import de.garlavio.sdk.headless.core.camera.ICameraManager
import de.garlavio.sdk.headless.core.camera.IMeasurementProcessor
import de.garlavio.sdk.headless.kcl.Pipeline
import kotlinx.coroutines.Job
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import kotlin.math.PI
import kotlin.math.sin

/**
 * The phone's back camera with flash, as the device reports it. Without [fpsRanges] the Camera2
 * path finds no frame rate and leaves the camera closed (its frames would need EGL).
 */
fun addBackCamera(fpsRanges: Boolean = true) {
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    shadowOf(characteristics).apply {
        set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
        set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 640, 480))
        set(CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY, 800)
        set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, Range(-12, 12))
        // Two ranges, 15-30 and a fixed 30 fps, for code that picks a frame rate to choose from.
        if (fpsRanges) set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, arrayOf(Range(15, 30), Range(30, 30)))
        set(
            CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE),
        )
        set(
            CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().apply {
                // The HAL's formats: YUV_420_888, BLOB (JPEG) and IMPLEMENTATION_DEFINED (PRIVATE).
                for (format in listOf(ImageFormat.YUV_420_888, 0x21, 0x22)) {
                    // Every format gets both sizes, so any chosen output is 640x480 or 320x240.
                    addOutputSize(format, Size(640, 480))
                    addOutputSize(format, Size(320, 240))
                }
            }.build(),
        )
    }
    val cameraManager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)!!
    // Camera "0" is registered only once, so a repeated call keeps the first characteristics.
    if (cameraManager.cameraIdList.isEmpty()) shadowOf(cameraManager).addCamera("0", characteristics)
}

/** The host's activity, with an AppCompat theme. */
class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // AppCompat checks the theme while super.onCreate builds the window, so the theme has to
        // be set before that call.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }
}

/**
 * Plays the camera's part: hands RGBA frames whose red level pulses at [bpm] to the project's
 * CameraFrameAnalyzer, as CameraX would, and waits for the pipeline to take each one.
 */
class Camera(private val bpm: Double, private val width: Int = 16, private val height: Int = 16) {
    private val processor = field<IMeasurementProcessor>(GarlavioSDKHeadless, "processor")
    /**
     * cameraManager is a by-lazy property, so its backing field is the Lazy with the $delegate
     * suffix; .value creates the manager if it does not exist yet.
     */
    private val manager = field<Lazy<ICameraManager>>(processor, "cameraManager\$delegate").value
    private val pipeline = field<Pipeline>(processor, "pipeline")
    /**
     * A new analyzer on the manager's luminance listener, so these frames reach the same listener
     * the camera would feed.
     */
    private val analyzer = CameraFrameAnalyzer(manager.luminanceListener)
    private var frame = 0L

    /** Sends [seconds] of frames at 30 fps, each beat a little longer or shorter than the last. */
    fun film(seconds: Double, until: () -> Boolean = { false }) {
        // The frame count is truncated: 0.5 s gives 15 frames, 0.49 s gives 14. The frame counter
        // carries over between calls, so timestamps keep rising.
        repeat((seconds * FPS).toInt()) {
            // until is checked before each frame, so filming stops at the first frame after it
            // turns true.
            if (until()) return
            val t = frame / FPS
            // Beat-to-beat variation of about 40 ms keeps the rhythm natural.
            val phase = 2 * PI * bpm / 60 * t + 0.25 * sin(2 * PI * 0.1 * t)
            // Timestamps step by 1e9/30 ns, so frame 1 is at 33_333_333 ns; red swings between 145
            // and 195 while green and blue stay fixed.
            send((frame * 1e9 / FPS).toLong(), (170 + 25 * sin(phase)).toInt(), 40, 30)
            frame++
        }
    }

    fun send(timestampNs: Long, red: Int, green: Int, blue: Int) {
        // Pixels in row order, 4 bytes each: 16x16 pixels make 1024 bytes, with alpha always 255.
        val bytes = ByteArray(width * height * 4) { i ->
            when (i % 4) { 0 -> red; 1 -> green; 2 -> blue; else -> 255 }.toByte()
        }
        analyzer.analyze(imageProxy(timestampNs, bytes))
        // The frame is processed on the IO pool and its callbacks are posted to the main looper.
        val job = pipeline.scope.coroutineContext[Job]!!
        // The loop idles the main looper until the pipeline scope has no child jobs left, so the
        // next frame is sent only after this one is done.
        while (job.children.any()) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(1)
        }
    }

    private fun imageProxy(timestampNs: Long, bytes: ByteArray): ImageProxy {
        // One plane carries the whole frame, with 4-byte pixels and rows of width*4 bytes,
        // matching the layout built in send.
        val plane = object : Image.Plane() {
            override fun getRowStride() = width * 4
            override fun getPixelStride() = 4
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }
        val image = object : Image() {
            override fun getFormat() = 1 // PixelFormat.RGBA_8888
            override fun getWidth() = this@Camera.width
            override fun getHeight() = this@Camera.height
            override fun getTimestamp() = timestampNs
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf(plane)
            override fun close() {}
        }
        val info = proxy<ImageInfo> { name -> if (name == "getTimestamp") timestampNs else null }
        // Only these five methods answer; every other ImageProxy method, close included, returns
        // null and does nothing.
        return proxy { name ->
            when (name) {
                "getImageInfo" -> info
                "getImage" -> image
                "getWidth" -> width
                "getHeight" -> height
                "getCropRect" -> Rect(0, 0, width, height)
                else -> null
            }
        }
    }

    companion object {
        const val FPS = 30.0

        /**
         * Builds a java.lang.reflect.Proxy for interface T that answers each call by method name
         * alone and ignores the arguments.
         */
        private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
                answer(method.name)
            } as T

        /**
         * Looks up the field on owner's own class only, so a field declared in a superclass is not
         * found.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> field(owner: Any, name: String): T =
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T
    }
}
