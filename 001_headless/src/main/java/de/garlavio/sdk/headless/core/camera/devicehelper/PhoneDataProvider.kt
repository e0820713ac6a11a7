/*
 * Copies the device's make, model, Android release, SDK version and default time zone into a new
 * PhoneData on each call, so a time zone changed later shows up in later measurements.
 */
package de.garlavio.sdk.headless.core.camera.devicehelper

import android.os.Build
import de.garlavio.sdk.headless.BuildConfig
import de.garlavio.sdk.headless.kcl.generated.PhoneData
import java.util.TimeZone

/**
 * Builds the [PhoneData] stored with each measurement.
 */
object PhoneDataProvider {

    /**
     * The time-zone offset is in seconds, daylight saving included.
     */
    fun provide(): PhoneData = PhoneData().apply {
        val timeZone = TimeZone.getDefault()
        manufacturer = Build.MANUFACTURER
        model = Build.MODEL
        os_version = Build.VERSION.RELEASE
        app_version = BuildConfig.SDK_VERSION
        tz_name = timeZone.id
        // The offset is taken for the current instant, so an offset of 7_200_000 ms is stored as
        // 7200; zones west of UTC keep their negative sign.
        tz_offs = timeZone.getOffset(System.currentTimeMillis()) / 1000
    }
}
