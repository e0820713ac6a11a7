/*
 * Lists the units that Validation.convert checks to decide whether bounds need converting.
 */
package de.garlavio.sdk.headless.domain.model.anamnesis

enum class Unit {
    DIMENSIONLESS,
    CENTIMETER,
    KILOGRAM
}
