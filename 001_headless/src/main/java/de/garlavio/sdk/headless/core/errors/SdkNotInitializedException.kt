/*
 * Signals that the SDK was used before initialization, and names the call to make.
 */
package de.garlavio.sdk.headless.core.errors

class SdkNotInitializedException : IllegalStateException(
    "The SDK has not been initialized properly. Call " +
        "GarlavioMeasurementSDK.initialize on application start"
)
