package de.garlavio.sdk.headless.kcl

abstract class CppExceptionWrapper @JvmOverloads constructor(
    var debugErrorCallback: ((Exception) -> Unit)? = null
) {
    protected fun <T> wrapException(method: () -> T): T? {
        // Exceptions from method propagate unchanged, and debugErrorCallback is not invoked here.
        return method.invoke()
    }
}
