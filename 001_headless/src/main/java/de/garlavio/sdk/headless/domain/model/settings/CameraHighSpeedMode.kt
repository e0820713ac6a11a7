/*
 * Three-way setting for high-speed mode: off, on or automatic.
 */
package de.garlavio.sdk.headless.domain.model.settings

enum class CameraHighSpeedMode {
    OFF,
    ON,
    AUTO
}
