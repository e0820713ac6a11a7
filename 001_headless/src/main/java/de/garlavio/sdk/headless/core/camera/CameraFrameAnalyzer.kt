/*
 * Counts frames per second and hands each analyzed camera frame to an optional listener as a
 * FrameValue with the frame's timestamp, size and a copy of its first plane. The counter state
 * persists in two fields across analyze calls. Each ImageProxy is closed either way, so CameraX
 * can deliver the next frame.
 */
package de.garlavio.sdk.headless.core.camera

import android.annotation.SuppressLint
import android.media.Image
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import de.garlavio.sdk.headless.domain.model.FrameValue

class CameraFrameAnalyzer(private val listener: ((FrameValue) -> Unit)? = null) : ImageAnalysis.Analyzer {

    private var statisticFrames = 0L
    private var fpsTimestamp = 0L

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        listener?.run {
            statisticFrames++
            val timestamp = image.imageInfo.timestamp
            // The first frame only sets the window start. A later frame more than 1e9 ns past it
            // (for example, start 0 and frame at 1,000,000,001) logs a count that includes that
            // frame, then restarts the window there.
            if (fpsTimestamp == 0L) {
                fpsTimestamp = timestamp
            }
            if ((timestamp - fpsTimestamp) > ONE_SECOND) {
                Log.d(TAG, "Current FPS: $statisticFrames")
                statisticFrames = 0
                fpsTimestamp = timestamp
            }
            listener.invoke(
                FrameValue(
                    timestamp = timestamp,
                    imageBytes = toByteArray(image.image),
                    frameWidth = image.image?.width ?: 0,
                    frameHeight = image.image?.height ?: 0
                )
            )
            image.close()
        } ?: run {
            image.close()
        }
    }

    private fun toByteArray(image: Image?): ByteArray {
        // Only plane 0 is copied, and a null image gives an empty array. Rewinding starts the copy
        // at position 0 even if the buffer was read before.
        val yBuffer = image?.planes?.get(0)?.buffer ?: return ByteArray(0)
        yBuffer.rewind()
        val data = ByteArray(yBuffer.remaining())
        yBuffer.get(data)
        return data
    }

    companion object {
        private const val ONE_SECOND = 1E9
        private const val TAG = "CameraFrameAnalyzer"
    }

}
