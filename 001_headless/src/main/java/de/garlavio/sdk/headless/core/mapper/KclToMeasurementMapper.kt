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
    measurementId = measurement_id.toUUID(),
    instanceId = instance_id.toUUID(),
    hr = hr.map(),
    hrv = hrv.map(),
    questionResult = if (type == MeasurementTypeKCL.Regular) pmqa.mapFromCpp() else null,
    startMsec = start_msec.toLong(),
    endMsec = start_msec.toLong() + duration_msec,
    isSuccessfullyCompleted = is_successfully_completed,
)

private fun HRDataKCL.map(): HRData = HRData(
    sampling_rate_Hz = sampling_rate_Hz,
    rr_intervals = rr_intervals,
    rr_is_nn = rr_is_nn,
    hr_stats_bpm = hr_stats_bpm.map(),
    nn_stats_msec = nn_stats_msec.map(),
    rmssd_msec = rmssd_msec,
    stress_index_sqhz = stress_index_sqhz
)

private fun StatisticsKCL.map(): Statistics = Statistics(
    cnt = cnt,
    avg = avg,
    max = max,
    med = med,
    min = min,
    std = std,
)

private fun HRVIndicesKCL.map(): HrvIndices = HrvIndices(
    hr_avg_bpm = hr_avg_bpm,
    hr_avg_eval = hr_avg_eval.map(),
    rmssd_eval = rmssd_eval.map(),
    rmssd_msec = rmssd_msec,
    rmssd_norm = rmssd_norm,
    stress_index_eval = stress_index_eval.map(),
    stress_index_norm = stress_index_norm,
    stress_index_sqhz = stress_index_sqhz
)

/**
 * Ratings map to steps of 10: unknown 0, poor 10, okay 20, good 30, excellent 40. Any other value
 * throws and reports its numeric swig value.
 */
private fun HRVIndicesKCL.Eval.map(): Int = when (this) {
    HRVIndicesKCL.Eval.unknown -> 0
    HRVIndicesKCL.Eval.poor -> 10
    HRVIndicesKCL.Eval.okay -> 20
    HRVIndicesKCL.Eval.good -> 30
    HRVIndicesKCL.Eval.excellent -> 40
    else -> throw IllegalArgumentException("Unexpected eval: ${this.swigValue()}")
}
