/*
 * Defines how a camera measurement is driven: set the preview, camera version, settings and peak
 * count, then start the measurement and stop it to get an optional Measurement.
 */
package de.garlavio.sdk.headless.core.camera

import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.settings.CameraSettings
import de.garlavio.sdk.headless.domain.model.settings.CameraVersion

interface IMeasurementProcessor {

    var previewView: CameraView?

    var cameraVersion: CameraVersion

    var cameraSettings: CameraSettings

    var numPeakRequired: Int?

    fun setPreview(previewView: CameraView?)

    fun startMeasurement()

    fun stopMeasurement(isSuccessfullyCompleted: Boolean): Measurement?
}
