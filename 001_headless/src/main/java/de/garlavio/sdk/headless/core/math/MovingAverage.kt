/*
 * Averages the most recent values held in a fixed-capacity ring buffer, so older values drop out
 * once the buffer fills.
 */
package de.garlavio.sdk.headless.core.math

class MovingAverage(size: Int) {

    private val queue = Queue<Number>(Array(size) { 0 })

    fun update(value: Number): Double {
        queue.put(value)
        return get()
    }

    fun get(): Double {
        // An empty buffer yields 0.0 instead of dividing by zero.
        val count = if (queue.size == 0) 1 else queue.size
        var sum = 0.0
        for (value in queue.read()) {
            sum += value.toDouble()
        }
        return sum / count
    }

    fun clear() {
        queue.reset(0)
    }
}
