/*
 * Keeps up to a fixed number of elements in a circular array and overwrites the oldest once full;
 * index is the next write slot, which is also the oldest element once the array is full.
 */
package de.garlavio.sdk.headless.core.math

class Queue<T>(private val array: Array<T>) : Iterable<T> {

    companion object {
        inline operator fun <reified T> invoke(size: Int, noinline init: (Int) -> T) = Queue<T>(Array(size, init))
    }

    val size get() = _size

    private var index: Int = 0
    private var _size: Int = 0

    fun put(value: T) {
        array[index] = value
        // With capacity 3, putting a, b, c, d leaves [d, b, c] with index 1, so read returns b, c,
        // d.
        index = (index + 1) % array.size
        _size = (_size + 1).coerceAtMost(array.size)
    }

    fun putAll(values: Iterable<T>) {
        for (element in values) {
            put(element)
        }
    }

    // stored elements, oldest first
    fun read(): Array<T> = array.sliceArray(index until size) + array.sliceArray(0 until index)

    /**
     * Unlike read, this includes unfilled slots, which still hold their initial or reset values.
     */
    fun readAll(): Array<T> = array.sliceArray(index until array.size) + array.sliceArray(0 until index)

    fun reset(value: T) {
        for (i in array.indices) {
            array[i] = value
        }
        index = 0
        _size = 0
    }

    override fun iterator(): Iterator<T> = read().iterator()
}
