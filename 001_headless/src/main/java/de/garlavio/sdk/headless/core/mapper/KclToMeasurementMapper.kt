/*
 * Converts the native measurement result types into the SDK's domain model, field by field. Nested
 * heart-rate data, statistics and HRV indices go through private map overloads. Evaluation enums
 * become Int constants, and an unrecognized evaluation value throws, which aborts the whole
 * measurement conversion.
 */
package de.garlavio.sdk.headless.core.mapper

import de.garlavio.sdk.headless.domain.model.measurement.HRData
import de.garlavio.sdk.headless.domain.model.measurement.HrvIndices
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.measurement.Statistics
import de.garlavio.sdk.headless.kcl.generated.HRDataKCL
import de.garlavio.sdk.headless.kcl.generated.HRVIndicesKCL
import de.garlavio.sdk.headless.kcl.generated.MeasurementKCL
import de.garlavio.sdk.headless.kcl.generated.MeasurementTypeKCL
import de.garlavio.sdk.headless.kcl.generated.StatisticsKCL

@Suppress("DuplicatedCode")
fun MeasurementKCL.map(): Measurement = Measurement(
    id = measurement_id.toUUID(),
    instanceID = instance_id.toUUID(),
    hr = hr.map(),
    hrv = hrv.map(),
    pmqa = if (type == MeasurementTypeKCL.Regular) pmqa.mapFromCpp() else null,
    startMsec = start_msec.toLong(),
    endMsec = start_msec.toLong() + duration_msec,
    isSuccessfullyCompleted = is_successfully_completed,
)

private fun HRDataKCL.map(): HRData = HRData(
    samplingRateHz = sampling_rate_Hz,
    rrIntervals = rr_intervals.toList(),
    rrIsNn = rr_is_nn.toList(),
    hrStatsBpm = hr_stats_bpm.map(),
    nnStatsMsec = nn_stats_msec.map(),
    rmssdMsec = rmssd_msec,
    stressIndexSqHz = stress_index_sqhz
)

private fun StatisticsKCL.map(): Statistics = Statistics(
    count = cnt,
    avg = avg,
    max = max,
    med = med,
    min = min,
    std = std,
)

private fun HRVIndicesKCL.map(): HrvIndices = HrvIndices(
    hrAvgBpm = hr_avg_bpm,
    hrAvgEval = hr_avg_eval.map(),
    rmssdEval = rmssd_eval.map(),
    rmssdMsec = rmssd_msec,
    rmssdNorm = rmssd_norm,
    stressIndexEval = stress_index_eval.map(),
    stressIndexNorm = stress_index_norm,
    stressIndexSqHz = stress_index_sqhz
)

/**
 * Each of the five native evaluation levels maps to the matching HrvIndices.Eval constant. Any
 * other value throws, with its numeric SWIG value in the message.
 */
private fun HRVIndicesKCL.Eval.map(): Int = when (this) {
    HRVIndicesKCL.Eval.unknown -> HrvIndices.Eval.UNKNOWN
    HRVIndicesKCL.Eval.poor -> HrvIndices.Eval.POOR
    HRVIndicesKCL.Eval.okay -> HrvIndices.Eval.OKAY
    HRVIndicesKCL.Eval.good -> HrvIndices.Eval.GOOD
    HRVIndicesKCL.Eval.excellent -> HrvIndices.Eval.EXCELLENT
    else -> throw IllegalArgumentException("Unexpected eval: ${this.swigValue()}")
}
