package de.garlavio.sdk.headless.domain.model.exceptions

/** The exception thrown when the camera initialization failed */
class CameraNotInitializedException : IllegalStateException("Camera initialization failed.")
