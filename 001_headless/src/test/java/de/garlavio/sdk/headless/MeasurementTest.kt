/*
 * Runs a whole measurement through the headless SDK under Robolectric. It initializes the SDK,
 * sets debugging options and an internal callback, adds a back camera and builds a host activity.
 * It then starts a measurement whose realtime updates collect in a list, while a Camera helper set
 * to 72 bpm films for up to 60 seconds. The last realtime and internal updates are checked before
 * stopMeasurement hands back the finished measurement.
 */
package de.garlavio.sdk.headless

import de.garlavio.sdk.headless.core.backend.AnonymousAuthTokenProvider
import de.garlavio.sdk.headless.core.camera.CameraView
import de.garlavio.sdk.headless.domain.model.measurement.RealtimeData
import de.garlavio.sdk.headless.domain.model.measurement.RealtimeDataInternal
import de.garlavio.sdk.headless.domain.model.settings.CameraSettings
import de.garlavio.sdk.headless.domain.model.settings.CameraVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Frames from the camera, under the debugging options, become realtime data and a measurement. */
@RunWith(RobolectricTestRunner::class)
class MeasurementTest {

    @Test
    fun framesAtSeventyTwoBpmGiveAMeasurementOfSeventyTwoBpm() {
        val app = RuntimeEnvironment.getApplication()
        GarlavioSDKHeadless.initialize(AnonymousAuthTokenProvider(), app, "partner", "key", null)
        GarlavioSDKHeadless.setDebuggingOptions(CameraVersion.CameraX, CameraSettings(), 12)
        val internal = mutableListOf<RealtimeDataInternal>()
        GarlavioSDKHeadless.setInternalCallback { internal += it }
        addBackCamera()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val realtime = mutableListOf<RealtimeData>()

        GarlavioSDKHeadless.startMeasurement(activity, { realtime += it }, CameraView(activity))
        // The condition reads the newest update; lastOrNull keeps it false until the first update
        // has arrived.
        Camera(bpm = 72.0).film(seconds = 60.0) { realtime.lastOrNull()?.progress == 1.0 }

        val last = realtime.last()
        assertEquals(1.0, last.progress, 0.0)
        // The 4.0 delta accepts any pulse from 68 to 76 bpm.
        assertEquals(72.0, last.bpm, 4.0)
        assertTrue(last.fingerDetected && last.drawData.isNotEmpty())
        // internal.last() throws if the internal callback never fired.
        assertTrue(internal.last().cameraLock)
        // The result is nullable, hence the assertNotNull before the !! below.
        val measurement = GarlavioSDKHeadless.stopMeasurement(true)
        assertNotNull(measurement)
        assertEquals(72.0, measurement!!.hrv.hrAvgBpm, 4.0)
        assertTrue(measurement.hr.rrIntervals.size >= 12)
    }
}
