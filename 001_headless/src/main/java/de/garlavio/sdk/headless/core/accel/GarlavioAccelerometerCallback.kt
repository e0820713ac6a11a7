/*
 * Receives one accelerometer sample: three axis values and the event timestamp.
 */
package de.garlavio.sdk.headless.core.accel

interface GarlavioAccelerometerCallback {
    fun onData(x: Double, y: Double, z: Double, ts: Long)
}
