/*
 * Immutable holder for one set of numeric results. Each Double defaults to 0.0, so a metric that
 * was never set reads as zero rather than null.
 */
package de.garlavio.sdk.headless.domain.model

/**
 * Only segments and minNNIs lack defaults, so every construction must pass them.
 */
data class TimeDomainResults (
    val rr: Double = 0.0,
    val bpm: Double = 0.0,
    val rmssd: Double = 0.0,
    val sdnn: Double = 0.0,
    val pnn50: Double = 0.0,
    val stressIndex: Double = 0.0,
    val normalizedStressIndex: Double = 0.0,
    val sd1: Double = 0.0,
    val sd2: Double = 0.0,
    val pns: Double = 0.0,
    val sns: Double = 0.0,
    val restIndex: Double = 0.0,
    val relaxationIndex: Double = 0.0,
    val histogram: Map<Pair<Int, Int>, Int> = mapOf(), // bins, count
    val segments: List<List<Long>>,
    val minNNIs: Int
)
