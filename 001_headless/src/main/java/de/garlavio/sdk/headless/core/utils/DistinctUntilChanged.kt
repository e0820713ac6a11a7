package de.garlavio.sdk.headless.core.utils

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class DistinctUntilChanged<T>(private val onChange: (T) -> Any) {

    /**
     * Starts as null, so a first update with null never calls onChange, but any non-null value
     * does.
     */
    private var lastValue: T? = null

    /**
     * Update the listener value. `onChange` will be called if
     * the new value is not equal to the last one.
     *
     * @param value The new value
     */
    fun update(value: T) {
        if (lastValue != value) {
            lastValue = value
            onChange(value)
        }
    }
}
