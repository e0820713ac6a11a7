package de.garlavio.sdk.headless.domain.model.exceptions

/** The exception thrown when the back camera is unavailable */
class BackCameraUnavailableException : IllegalStateException("Back camera is unavailable")
