/*
 * Persists measurement data through native storage objects rooted at appFilesDir. Per-measurement
 * storage is built on each call from the directory plus instance and measurement ids, while one
 * history storage serves all calls. Questionnaire answers are saved to per-measurement storage
 * first, and then the updated measurement is appended to history. History reads and the
 * elapsed-time check both filter on the Regular measurement type.
 */
package de.garlavio.sdk.headless.core.repository

import de.garlavio.sdk.headless.core.GarlavioHeadlessCore
import de.garlavio.sdk.headless.core.camera.devicehelper.PhoneDataProvider
import de.garlavio.sdk.headless.core.mapper.map
import de.garlavio.sdk.headless.core.mapper.mapToCpp
import de.garlavio.sdk.headless.core.mapper.toCpp
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.measurement.PostMeasurementQuestionnaireAnswers
import de.garlavio.sdk.headless.domain.repository.MeasurementRepository
import de.garlavio.sdk.headless.kcl.generated.FullMeasurementKCL
import de.garlavio.sdk.headless.kcl.generated.HistoryStorage
import de.garlavio.sdk.headless.kcl.generated.MeasurementStorage
import de.garlavio.sdk.headless.kcl.generated.MeasurementTypeKCL

/**
 * Implementation of [MeasurementRepository].
 *
 * Relies on the JNI C++ implementation of KCL to store the measurement data.
 */
class MeasurementRepositoryImpl(private val appFilesDir: String) : MeasurementRepository {
    /**
     * Created once per repository and shared by appending, reading and the elapsed-time check.
     */
    private val historyStorage = HistoryStorage(appFilesDir)

    override suspend fun savePostMeasurementQuestionnaireAnswers(
        measurement: Measurement,
        pmqa: PostMeasurementQuestionnaireAnswers
    ): Measurement {
        // Keyed by the instance id from shared preferences and the measurement id, so answers land
        // beside that measurement's stored data.
        MeasurementStorage(
            appFilesDir,
            GarlavioHeadlessCore.sharedPrefs.getInstanceId().toCpp(),
            measurement.id.toCpp()
        ).save(pmqa.mapToCpp())

        val pmqaMeasurement = measurement.copy(pmqa = pmqa)

        // Answers are saved regardless, but only successfully completed measurements enter
        // history, so getHistory never returns the others.
        if (measurement.isSuccessfullyCompleted) {
            historyStorage.append(pmqaMeasurement.map())
        }

        return pmqaMeasurement
    }

    override suspend fun getHistory(): List<Measurement> =
        historyStorage.get(MeasurementTypeKCL.Regular).map { it.map() }

    override suspend fun saveFullMeasurement(measurement: FullMeasurementKCL) {
        val phoneData = PhoneDataProvider.provide()
        // Here the ids come from the KCL object itself rather than from shared preferences.
        MeasurementStorage(
            appFilesDir,
            measurement.instance_id,
            measurement.measurement_id
        ).apply {
            // Measurement and phone data are written to the same per-measurement storage,
            // measurement first.
            save(measurement)
            save(phoneData)
        }
    }

    /**
     * Checks only Regular-type history entries against the given number of seconds.
     */
    override suspend fun lastMeasurementLongerAgoSeconds(time: Int): Boolean =
        historyStorage.last_measurement_longer_ago_than(MeasurementTypeKCL.Regular, time)
}
