package de.garlavio.sdk.headless.kcl

abstract class CppExceptionWrapper @JvmOverloads constructor(
    var debugErrorCallback: ((Exception) -> Unit)? = null
) {
    protected fun <T> wrapException(method: () -> T): T? {
        // An exception from method goes to debugErrorCallback when one is set, and the call then
        // returns null; without a callback it propagates unchanged.
        return try {
            method.invoke()
        } catch (e: Exception) {
            val callback = debugErrorCallback ?: throw e
            callback(e)
            null
        }
    }
}
