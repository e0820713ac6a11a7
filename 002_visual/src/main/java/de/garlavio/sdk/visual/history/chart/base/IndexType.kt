package de.garlavio.sdk.visual.history.chart.base

/**
 * The index the history shows: stress index, recovery ability or pulse.
 */
enum class IndexType {
    TensionIndex, Recovery, Pulse
}
