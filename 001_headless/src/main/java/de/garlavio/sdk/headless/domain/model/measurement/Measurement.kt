package de.garlavio.sdk.headless.domain.model.measurement

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Container holding the results of a finished measurement.
 * @param id unique id for this measurement
 * @param instanceID unique id for the user, set by the SDK consumer
 * @param hr time-based heart rate data
 * @param hrv time-based heart rate variability data
 * @param pmqa optional answers to the post-measurement questionnaire
 * @param startMsec timestamp in milliseconds when the measurement started
 * @param endMsec timestamp in milliseconds when the measurement finished
 * @param isSuccessfullyCompleted indicates whether the measurement finished successfully or was aborted due to an error
 */
@Parcelize
data class Measurement (
    val id: UUID,
    val instanceID: UUID,
    val hr: HRData,
    val hrv: HrvIndices,
    val pmqa: PostMeasurementQuestionnaireAnswers? = null,
    val startMsec: Long,
    val endMsec: Long,
    val isSuccessfullyCompleted: Boolean
) : Parcelable {
    companion object {
        /**
         * Each call draws a fresh random id, so two empty measurements are never equal. Start and
         * end are read separately, so endMsec can be a millisecond later than startMsec. pmqa
         * stays null and isSuccessfullyCompleted false, marking it as not a finished result.
         */
        fun empty(instanceID: UUID) = Measurement(
            id = UUID.randomUUID(),
            instanceID = instanceID,
            hr = HRData.empty(),
            hrv = HrvIndices.empty(),
            startMsec = System.currentTimeMillis(),
            endMsec = System.currentTimeMillis(),
            isSuccessfullyCompleted = false
        )
    }
}
