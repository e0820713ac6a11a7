/*
 * Posts a transformed copy of the current value; when that value is null, posts null without
 * calling changes.
 */
package de.garlavio.sdk.headless.core.extensions

import androidx.lifecycle.MutableLiveData

inline fun <T> MutableLiveData<T>.updateValue(changes: (T) -> T) {
    postValue(value?.let { changes(it) })
}
