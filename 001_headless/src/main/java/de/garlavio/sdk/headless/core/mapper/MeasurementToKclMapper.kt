/*
 * Converts a recorded measurement and its nested heart-rate data, HRV indices and statistics into
 * the generated KCL objects, one extension function per type. Each function creates an empty KCL
 * object and fills its fields inside apply, which is why the receiver is named this@map wherever a
 * field name matches a KCL property. Measurement.map calls the HRV and HR mappers, and the HR
 * mapper calls the Statistics mapper twice.
 */
package de.garlavio.sdk.headless.core.mapper

import de.garlavio.sdk.headless.domain.model.measurement.HRData
import de.garlavio.sdk.headless.domain.model.measurement.HrvIndices
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.measurement.Statistics
import de.garlavio.sdk.headless.kcl.generated.BreathingOptionsKCL
import de.garlavio.sdk.headless.kcl.generated.CppUUID
import de.garlavio.sdk.headless.kcl.generated.HRDataKCL
import de.garlavio.sdk.headless.kcl.generated.HRVIndicesKCL
import de.garlavio.sdk.headless.kcl.generated.IntVector
import de.garlavio.sdk.headless.kcl.generated.MeasurementKCL
import de.garlavio.sdk.headless.kcl.generated.MeasurementTypeKCL
import de.garlavio.sdk.headless.kcl.generated.PostMeasurementQuestionnaireAnswersKCL
import de.garlavio.sdk.headless.kcl.generated.StatisticsKCL

import java.math.BigInteger

/**
 * Several KCL fields are not taken from the measurement: the baseline id and breathing options are
 * fresh default objects, and the type is always Regular.
 */
fun Measurement.map(): MeasurementKCL {
    return MeasurementKCL().apply {
        measurement_id = this@map.id.toCpp()
        instance_id = this@map.instanceID.toCpp()
        baseline_id = CppUUID()
        breathing_opts = BreathingOptionsKCL()
        // The KCL side stores the start time as a BigInteger, while the duration below is a plain
        // difference.
        start_msec = BigInteger.valueOf(this@map.startMsec)
        type = MeasurementTypeKCL.Regular
        // Derived rather than copied, for example startMsec 1000 and endMsec 61000 give 60000; the
        // end time itself is not sent.
        duration_msec = this@map.endMsec - this@map.startMsec
        hrv = this@map.hrv.map()
        hr = this@map.hr.map()
        // A missing questionnaire is sent as an empty one
        pmqa = this@map.pmqa?.mapToCpp() ?: PostMeasurementQuestionnaireAnswersKCL()
        is_successfully_completed = this@map.isSuccessfullyCompleted
    }
}

/**
 * Numeric fields are copied as they are; only the three eval codes are translated.
 */
fun HrvIndices.map(): HRVIndicesKCL {
    return HRVIndicesKCL().apply {
        hr_avg_bpm = hrAvgBpm
        hr_avg_eval = hrAvgEval.mapEval()
        rmssd_eval = rmssdEval.mapEval()
        rmssd_msec = rmssdMsec
        rmssd_norm = rmssdNorm
        stress_index_eval = stressIndexEval.mapEval()
        stress_index_norm = stressIndexNorm
        stress_index_sqhz = stressIndexSqHz
    }
}

/**
 * Only the five HrvIndices.Eval codes are accepted; any other integer throws
 * IllegalArgumentException and aborts the whole measurement mapping.
 */
private fun Int.mapEval(): HRVIndicesKCL.Eval {
    return when (this) {
        HrvIndices.Eval.UNKNOWN -> HRVIndicesKCL.Eval.unknown
        HrvIndices.Eval.POOR -> HRVIndicesKCL.Eval.poor
        HrvIndices.Eval.OKAY -> HRVIndicesKCL.Eval.okay
        HrvIndices.Eval.GOOD -> HRVIndicesKCL.Eval.good
        HrvIndices.Eval.EXCELLENT -> HRVIndicesKCL.Eval.excellent
        else -> throw IllegalArgumentException("Unexpected eval: $this")
    }
}

/**
 * The RR interval list and its NN flag list are each wrapped in a new IntVector.
 */
fun HRData.map(): HRDataKCL {
    return HRDataKCL().apply {
        sampling_rate_Hz = samplingRateHz
        rr_intervals = IntVector(rrIntervals)
        rr_is_nn = IntVector(rrIsNn)
        nn_stats_msec = nnStatsMsec.map()
        hr_stats_bpm = hrStatsBpm.map()
        rmssd_msec = rmssdMsec
        stress_index_sqhz = stressIndexSqHz
    }
}

/**
 * Field by field copy, with count renamed to cnt.
 */
fun Statistics.map(): StatisticsKCL {
    return StatisticsKCL().apply {
        cnt = count
        min = this@map.min
        max = this@map.max
        med = this@map.med
        avg = this@map.avg
        std = this@map.std
    }
}
