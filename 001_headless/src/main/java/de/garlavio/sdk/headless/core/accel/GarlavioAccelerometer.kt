/*
 * Streams raw accelerometer samples to an optional callback. The constructor registers the
 * listener at the fastest rate with zero batching latency, and each accelerometer event is
 * forwarded as three doubles plus its timestamp.
 */
package de.garlavio.sdk.headless.core.accel

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class GarlavioAccelerometer(context: Context): SensorEventListener {

    /**
     * While this is null, incoming samples are dropped; assign it to start receiving them.
     */
    var callback: GarlavioAccelerometerCallback? = null

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    init {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST, 0)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if(event != null && event.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            callback?.onData(
                x = event.values[0].toDouble(),
                y = event.values[1].toDouble(),
                z = event.values[2].toDouble(),
                ts = event.timestamp
            )
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Unregisters this listener; until it is called, the sensor manager keeps delivering events.
     */
    fun finalize() {
        sensorManager.unregisterListener(this)
    }
}
