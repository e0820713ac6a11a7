package de.garlavio.sdk.headless.domain.model.exceptions

/**
 * Throws on attempt to request measurement results after the measurement was stopped
 */
class MeasurementFinishedException :
    Exception(
        "requestMeasurementResults() was called after the stopMeasurement(). " +
            "Please, make sure you request results before measurement stopped"
    )
