/*
 * Reports whether recording is permitted. On devices of two specific brands it reads a private
 * boolean field of the recorder by reflection; on all other devices it returns true.
 */
package de.garlavio.sdk.headless.core.extensions

import android.media.MediaRecorder
import android.os.Build

fun MediaRecorder.checkRecordPermission(): Boolean =
    if (!isVivoPhone() && !isOppoPhone()) {
        true
    } else {
        try {
            val declaredField = this.javaClass.getDeclaredField("mHasCameraPermission")
            declaredField.isAccessible = true
            declaredField.get(this) as Boolean
        } catch (e: Exception) {
            false
        }
    }

private fun isVivoPhone() =
    "vivo".equals(Build.BRAND, ignoreCase = true)

private fun isOppoPhone() =
    "oppo".equals(Build.BRAND, ignoreCase = true)
