/*
 * Builds the three gender answer choices, each pairing a ChoiceId constant with its localized
 * label, and each getter returns a new Choice on every access.
 */
package de.garlavio.sdk.headless.core.service.anamnesis

import de.garlavio.sdk.headless.R
import de.garlavio.sdk.headless.domain.model.anamnesis.Choice

internal object ChoiceConst {

	val female: Choice
		get() = Choice(
			id = ChoiceId.FEMALE,
			localizationId = R.string.personaldata_gender1
		)

	val male: Choice
		get() = Choice(
			id = ChoiceId.MALE,
			localizationId = R.string.personaldata_gender2
		)

	val diverse: Choice
		get() = Choice(
			id = ChoiceId.DIVERSE,
			localizationId = R.string.personaldata_gender3
		)

}
