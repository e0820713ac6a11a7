/*
 * Wraps a native signal-processing pipeline. construct builds it from the metadata and options,
 * then accelerometer samples and camera frames feed it, and getResult finishes it into a
 * Measurement that is also saved in the background. Each frame is processed on an IO coroutine,
 * and a mutex keeps frames and the native delete from running at the same time. Realtime results
 * go to the callbacks on Main. construct must run first; after destruct, calls do nothing until
 * construct runs again.
 */
package de.garlavio.sdk.headless.kcl

import de.garlavio.sdk.headless.BuildConfig
import de.garlavio.sdk.headless.core.GarlavioHeadlessCore
import de.garlavio.sdk.headless.core.mapper.map
import de.garlavio.sdk.headless.core.mapper.mapToInternal
import de.garlavio.sdk.headless.core.mapper.toUUID
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.measurement.RealtimeData
import de.garlavio.sdk.headless.domain.model.measurement.RealtimeDataInternal
import de.garlavio.sdk.headless.domain.model.measurement.Statistics
import de.garlavio.sdk.headless.kcl.generated.DisplayOptions
import de.garlavio.sdk.headless.kcl.generated.FullMeasurementKCL
import de.garlavio.sdk.headless.kcl.generated.KCL
import de.garlavio.sdk.headless.kcl.generated.Metadata
import de.garlavio.sdk.headless.kcl.generated.PipelineKCL
import de.garlavio.sdk.headless.kcl.generated.PipelineOptions
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Pipeline internal constructor(
    /** RealtimeData callback (non-null) */
    internal val realtimeDataCallback: (RealtimeData) -> Unit,
    /** RealtimeDataInternal callback (null: off) */
    internal val realtimeDataInternalCallback: ((RealtimeDataInternal) -> Unit)?,
    private val options: PipelineOptions,
    private val metadata: Metadata,
) : CppExceptionWrapper() {
    /**
     * Held by every frame job and by the delete job, so the native pipeline is never deleted while
     * a frame is inside it.
     */
    private val mutex = Mutex()
    /**
     * Frame jobs, the deferred delete and the Main-thread callbacks all launch here.
     */
    internal val scope = CoroutineScope(Job())
    /**
     * Read by frame and accelerometer calls. construct clears it, so a rebuilt pipeline is fed
     * again.
     */
    internal val isDestructed = AtomicBoolean(false)

    internal var pipeline: PipelineKCL? = null
        private set
    /**
     * True from construct until destruct clears the reference.
     */
    val isInitialized: Boolean get() = pipeline != null

    val measurementId: UUID get() = metadata.measurement_id.toUUID()

    fun construct() = wrapException {
        if (BuildConfig.FLAVOR == "dev") {
            KCL.cppdsp_set_log_level(0)
        }
        pipeline = PipelineKCL(/* metadata = */ metadata, /* options = */ options)
        isDestructed.set(false)
    }

    fun destruct() = wrapException {
        // Set before delete, so frame jobs that start after this point skip the native call. The
        // delete waits for the lock, so a frame job inside the native call finishes first.
        isDestructed.set(true)
        // The old object is captured before the field is cleared, so the launched job still
        // deletes it even if construct assigns a new pipeline in the meantime.
        val destructed = pipeline
        scope.launch { mutex.withLock { destructed?.delete() } }
        pipeline = null
    }

    fun processAccelData(x: Double, y: Double, z: Double, ts: Long) = wrapException {
        // This runs on the caller's thread without taking the mutex, so only the flag and the null
        // check guard the native call.
        if (!isDestructed.get())
            pipeline?.process_accelerometer_data(ts, x, y, z)
    }

    fun processFrame(
        timestamp: Long,
        frame: ByteArray,
        width: Int,
        height: Int,
        cameraLockCallback: (Boolean) -> Unit,
    ) {
        // Each frame gets its own job, and the mutex lets only one of them run at a time.
        scope.launch(Dispatchers.IO) {
            mutex.withLock {
                wrapException {
                    if (isDestructed.get())
                        return@wrapException

                    // The frame is copied into a native buffer one byte per call. A 640x480 RGBA
                    // frame of 1,228,800 bytes makes 1,228,800 setitem calls.
                    val frameUnsignedChar = ByteArrayWrapper.create(frame.size)
                    frame.forEachIndexed { index, value ->
                        KCL.byte_array_setitem(/* a = */ frameUnsignedChar, /* index = */ index, /* value = */ value)
                    }
                    // A null pipeline (not constructed or already destructed) drops the frame with
                    // no callbacks. The native copy of the frame is freed either way.
                    val realtimeDataKCL = pipeline?.process_rgba_frame(
                        /* timestamp = */ timestamp,
                        /* frame_data = */ frameUnsignedChar.convertToUnsignedChar(),
                        /* width = */ width,
                        /* height = */ height,
                    ).also { KCL.delete_byte_array(frameUnsignedChar) } ?: return@wrapException

                    // A frame flagged ignore gives no callbacks, not even a camera-lock update.
                    if (realtimeDataKCL.ignore)
                        return@wrapException

                    // Launching here lets the lock be released before the callbacks run, so a slow
                    // listener does not hold up the next frame. The mapping also runs on Main.
                    scope.launch(Dispatchers.Main) {
                        realtimeDataCallback(realtimeDataKCL.map())
                        realtimeDataInternalCallback?.invoke(realtimeDataKCL.mapToInternal())
                        cameraLockCallback(realtimeDataKCL.camera_lock)
                    }
                }
            }
        }
    }

    fun getResult(isSuccessfullyCompleted: Boolean) = wrapException {
        // detailed follows isSuccessfullyCompleted. With a null pipeline this returns null and
        // nothing is saved.
        val fullMeasurementKCL = pipeline?.finish(/* detailed = */ isSuccessfullyCompleted)
        val measurement: Measurement? = fullMeasurementKCL?.map()
        // The save is not awaited, so the caller can get the Measurement before it is stored.
        saveMeasurement(fullMeasurementKCL)
        measurement
    }

    private fun saveMeasurement(fullMeasurement: FullMeasurementKCL?) {
        fullMeasurement ?: return

        // GlobalScope keeps the save running even if the pipeline's own scope is cancelled.
        GlobalScope.launch(Dispatchers.IO) {
            GarlavioHeadlessCore.repository.saveFullMeasurement(fullMeasurement)
        }
    }

    companion object {
        const val LIBRARY_NAME = "cpp-dsp-android"

        /**
         * The dev flavor shows the detrended signal with smoothing 1, and other flavors show the
         * bandpassed signal with 3. A null argument keeps the PipelineOptions default.
         */
        fun defaultOptions(
            numPeakRequired: Int? = null,
            baselineHrStatsBpm: Statistics? = null,
        ): PipelineOptions {
            return PipelineOptions().apply {
                if (BuildConfig.FLAVOR == "dev") {
                    display.signal = DisplayOptions.Signal.detrended
                    display.smooth_heart_rate = 1
                } else {
                    display.signal = DisplayOptions.Signal.bandpassed
                    display.smooth_heart_rate = 3
                }

                numPeakRequired?.also {
                    recording.num_peaks_required = it
                }

                baselineHrStatsBpm?.also {
                    display.baseline_hr_stats_bpm = it.map()
                }
            }
        }
    }
}
