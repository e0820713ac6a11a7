/*
 * Supplies validations for the personal-data questions. Each getter builds a new Validation,
 * either with numeric limits and a shared range error or, for dropdowns, with its own error and no
 * limits.
 */
package de.garlavio.sdk.headless.core.service.anamnesis

import de.garlavio.sdk.headless.R
import de.garlavio.sdk.headless.domain.model.anamnesis.Validation
import java.util.Calendar

internal object ValidationConst {

	private val currentYear: Double
		get() = Calendar.getInstance().get(Calendar.YEAR).toDouble()

	/**
	 * Valid birth years run from 125 to 18 years before the current year, recomputed on each
	 * access.
	 */
	val birth: Validation
		get() = Validation(
			errorText = R.string.personaldata_range_error,
			minValue = currentYear - 125,
			maxValue = currentYear - 18
		)

	val height: Validation
		get() = Validation(
			errorText = R.string.personaldata_range_error,
			minValue = 120.0,
			maxValue = 240.0
		)

	val weight: Validation
		get() = Validation(
			errorText = R.string.personaldata_range_error,
			minValue = 30.0,
			maxValue = 250.0
		)

	val dropdown: Validation
		get() = Validation(
			errorText = R.string.dropdown_error
		)

}
