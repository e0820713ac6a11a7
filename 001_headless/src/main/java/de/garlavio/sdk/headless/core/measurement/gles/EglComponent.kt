/*
 * Takes camera frames from a SurfaceTexture and draws them through OpenGL ES onto a small
 * recordable window surface, and every third frame onto an optional preview surface. After each
 * draw it reads the small frame back as RGBA bytes and passes them to valueListener together with
 * the frame timestamp. The same window surface is backed by a persistent MediaCodec input surface,
 * so a MediaRecorder can encode those frames to an MP4 in the cache directory. createSurface must
 * run before any frame arrives. setPreviewSurfaceView should come before the recorder is first
 * used, because the output file is read when the recorder is built. release tears everything down,
 * finishing with the EGL core.
 */
package de.garlavio.sdk.headless.core.measurement.gles

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaRecorder
import android.opengl.GLES20
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.SurfaceView
import de.garlavio.sdk.headless.core.extensions.checkRecordPermission
import de.garlavio.sdk.headless.domain.model.FrameValue
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.ExperimentalUnsignedTypes

@ExperimentalUnsignedTypes
class EglComponent(
    private val videoFrameRate: Int,
    private val surfaceSize: Size,
    private val valueListener: (FrameValue) -> Unit
) {

    /**
     * Size of the downscaled frame that is rendered, read back and recorded, rounded in init to
     * multiples of 32.
     */
    private var surfaceWidth: Int
    private var surfaceHeight: Int

    // preview surface size
    private var previewSurfaceWidth = -1
    private var previewSurfaceHeight = -1

    private var outputFile: File? = null

    private val eglCore = EglCore(null, EglCore.FLAG_RECORDABLE)

    private var previewWindowSurface: WindowSurface? = null

    private var textureID = -1

    private lateinit var fullFrameRect: FullFrameRect

    /**
     * Read column-major, as GL does, this maps a texture coordinate (s, t) to (1 - t, 1 - s),
     * which swaps and mirrors both axes.
     */
    private val transfMatrix =
        floatArrayOf(
            0f, -1f, 0f, 0f,
            -1f, 0f, 0f, 0f,
            0f, 0f, 1f, 0f,
            1f, 1f, 0f, 1f
        )

    private lateinit var cameraTexture: SurfaceTexture

    /**
     * Direct buffer in native order that receives glReadPixels output, 4 bytes per pixel.
     */
    private val pixels: ByteBuffer


    private val lastPixels: IntArray
    private var lastTimestamp = 0L
    private var lastLuminanceAverageTimestamp = 0L
    private val bufferSize: Int
    private val totalPixelsPerChannel: Int

    init {
        // Example: 1920x1080 gives a ratio of 1.78, so width = 92 / 1.78 = 51 and height = 51 *
        // 1.78 = 90. Rounding gives 64x96, so totalPixelsPerChannel is 6144 and bufferSize is
        // 24576.
        val surfaceRatio = surfaceSize.width.toFloat() / surfaceSize.height
        //take small frame
        if (surfaceRatio > 1) {
            surfaceWidth = (MAX_SIZE / surfaceRatio).toInt()
            surfaceHeight = (surfaceWidth * surfaceRatio).toInt()
        } else {
            surfaceHeight = (MAX_SIZE / surfaceRatio).toInt()
            surfaceWidth = (surfaceHeight * surfaceRatio).toInt()
        }
        // round to the nearest multiple of 32
        this.surfaceWidth = (surfaceWidth + 16) / 32 * 32
        this.surfaceHeight = (surfaceHeight + 16) / 32 * 32
        totalPixelsPerChannel = this.surfaceWidth * this.surfaceHeight
        bufferSize = totalPixelsPerChannel * 4
        pixels = ByteBuffer.allocateDirect(bufferSize).apply { order(ByteOrder.nativeOrder()) }
        lastPixels = IntArray(bufferSize)
        Log.v(TAG, "surface dimensions $surfaceWidth x $surfaceHeight")
    }

    private val windowRecorderSurfaceLazy = lazy {
        WindowSurface(
            eglCore,
            recorderSurface,
            true
        )
    }
    private val windowRecorderSurface: WindowSurface by windowRecorderSurfaceLazy
    /**
     * A throwaway recorder is prepared on the new persistent surface and released, and only the
     * surface is kept; the recorder and windowRecorderSurface then reuse it.
     */
    private val recorderSurface: Surface by lazy {
        val inputSurface = MediaCodec.createPersistentInputSurface()
        val recorder = createRecorder(inputSurface)
        try {
            recorder.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        recorder.release()
        inputSurface

    }
    /**
     * Built on first use, with whatever outputFile holds at that moment.
     */
    private val recorder: MediaRecorder by lazy { createRecorder(recorderSurface) }

    fun setPreviewSurfaceView(surfaceView: SurfaceView?, width: Int, height: Int) {
        // The output file is chosen once, from the first non-null view's cache directory.
        if (outputFile == null && surfaceView != null) {
            outputFile = File(surfaceView.context.cacheDir, "tmp-camera2-video.mp4")
        }
        // The preview EGL surface is created only once; later calls only update the viewport size
        // below.
        if (surfaceView != null && previewWindowSurface == null) {
            Log.v(TAG, "Setting preview window source")
            previewWindowSurface = WindowSurface(eglCore, surfaceView.holder.surface, true)
            previewWindowSurface?.makeCurrent()
            GLES20.glClearColor(0F, 1F, 0F, 1F)
            GLES20.glDisable(GLES20.GL_DEPTH_TEST)
            GLES20.glDisable(GLES20.GL_CULL_FACE)
        }
        previewSurfaceWidth = width
        previewSurfaceHeight = height
    }

    fun createSurface(): Surface {
        // The offscreen surface is made current so that the GL program and texture below are
        // created with a context bound.
        surfaceBase = EglSurfaceBase(eglCore).apply {
            createOffscreenSurface(surfaceWidth, surfaceHeight)
            makeCurrent()
        }
        fullFrameRect = FullFrameRect(Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT))
        textureID = fullFrameRect.createTextureObject()
        val surfaceTexture = SurfaceTexture(textureID)
        // The camera delivers frames at full surfaceSize; they are scaled down to surfaceWidth x
        // surfaceHeight when drawn.
        surfaceTexture.setDefaultBufferSize(surfaceSize.width, surfaceSize.height)
        // Each new camera frame triggers a full render and read-back on the thread that delivers
        // this callback.
        surfaceTexture.setOnFrameAvailableListener { drawFrame(it.timestamp) }
        cameraTexture = surfaceTexture
        return Surface(cameraTexture)
    }

    fun startRecord() {
        // Recording starts only if the permission check on the recorder passes; if prepare or
        // start throws, the recorder is released.
        if (!recorder.checkRecordPermission()) {
            return
        }
        try {
            with(recorder) {
                prepare()
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            recorder.release()
        }
    }

    fun stopRecord() {
        if (!recorder.checkRecordPermission()) {
            return
        }
        try {
            recorder.stop()
            recorder.release()
        } catch (ex: Exception) {
            Log.w(TAG, "Exception thrown while stopping the recorder: " + ex.message)
        }
        Log.d(TAG, "Recording stopped. Output file: $outputFile")
    }

    fun release() {
        previewWindowSurface?.run { releaseEglSurface() }
        previewWindowSurface = null
        // EGL surfaces are released before eglCore, which they depend on.
        if (::surfaceBase.isInitialized) surfaceBase.releaseEglSurface()
        if (windowRecorderSurfaceLazy.isInitialized()) windowRecorderSurface.release()
        recorderSurface.release()
        cameraTexture.setOnFrameAvailableListener(null)
        cameraTexture.release()
        eglCore.release()
    }

    private lateinit var surfaceBase: EglSurfaceBase

    private var skipFrames = 0


    private fun createRecorder(inputSurface: Surface): MediaRecorder {
        return MediaRecorder().apply {
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            outputFile?.run { setOutputFile(absolutePath) }

            setVideoEncodingBitRate(RECORDER_VIDEO_BITRATE)
            setVideoFrameRate(videoFrameRate)
            setVideoSize(surfaceWidth, surfaceHeight)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setInputSurface(inputSurface)
        }

    }

    private var statisticFrames = 0L

    /**
     * Draws a frame onto the preview surface (every third frame) and the recorder surface,
     * then reads the recorder frame's pixels back and reports them.
     */
    private fun drawFrame(timestamp: Long) {
        if (surfaceBase.mEglCore == null) {
            return
        }
        try {
            if (previewWindowSurface != null) {
                // The counter runs 1, 2, 3, so the preview is redrawn on every third frame only.
                if (++skipFrames == 3) {
                    skipFrames = 0
                    previewWindowSurface?.makeCurrent()
                    GLES20.glViewport(0, 0, previewSurfaceWidth, previewSurfaceHeight)
                    GLES20.glClearColor(0.2F, 0.8F, 0.2F, 1F)
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                    fullFrameRect.drawFrame(textureID, transfMatrix)
                    previewWindowSurface?.swapBuffers()
                }
            }

            // The recorder surface is drawn on every frame, whether or not a preview exists.
            windowRecorderSurface.makeCurrent()
            GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight)
            fullFrameRect.drawFrame(textureID, transfMatrix)
            // Reads the whole small frame, surfaceWidth * surfaceHeight * 4 bytes, into pixels.
            GLES20.glReadPixels(
                0,
                0,
                surfaceWidth,
                surfaceHeight,
                GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE,
                pixels
            )
            // Resets the position to 0 so that imageBytes copies from the start of the buffer.
            pixels.rewind()

            // Frames with timestamp 0 are still drawn and recorded but are not reported.
            if (timestamp > 0) {
                valueListener(calculateValue(timestamp))
            }
            // The camera timestamp becomes the encoder presentation time before the buffer swap
            // hands the frame to the recorder.
            windowRecorderSurface.setPresentationTime(timestamp)
            windowRecorderSurface.swapBuffers()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        try {
            // Latches the newest camera image after drawing, so the draws above use the image
            // latched on the previous callback.
            cameraTexture.updateTexImage()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            Log.e(TAG, "Called updateTextImage() after SurfaceTexture release!")
            e.printStackTrace()
        }
    }


    private fun calculateValue(timestamp: Long): FrameValue {
        if (lastTimestamp == 0L) {
            lastTimestamp = timestamp
        }
        if (lastLuminanceAverageTimestamp == 0L) {
            lastLuminanceAverageTimestamp = timestamp
        }

        statisticFrames++
        if (timestamp - lastTimestamp > 1e9) {

            // one second passed
            Log.d(TAG, "fps $statisticFrames")
            statisticFrames = 0
            lastTimestamp = timestamp
        }

        return FrameValue(
            timestamp,
            imageBytes(),
            surfaceWidth,
            surfaceHeight,
        )
    }

    fun getVideoPath(): String? {
        return outputFile?.absolutePath
    }

    private fun imageBytes(): ByteArray {
        // Copies the bytes between position and limit from the backing array; without a backing
        // array it returns an empty array.
        return if (pixels.hasArray()) {
            pixels.array()
                .copyOfRange(pixels.arrayOffset() + pixels.position(), pixels.arrayOffset() + pixels.limit())
        } else {
            ByteArray(0)
        }
    }

    companion object {
        const val TAG = "EglComponent"

        private const val THETA = 0.125f
        private const val RECORDER_VIDEO_BITRATE = 10000000
        /**
         * Target length, in pixels, of the shorter side of the downscaled frame before rounding.
         */
        private const val MAX_SIZE = 92

    }
}
