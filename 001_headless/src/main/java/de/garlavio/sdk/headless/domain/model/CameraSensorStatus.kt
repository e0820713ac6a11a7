/*
 * Names four camera sensor states: not started, opened, reading, closed.
 */
package de.garlavio.sdk.headless.domain.model

enum class CameraSensorStatus { NOT_STARTED, OPENED, READING, CLOSED }
