/*
 * Int constants for sex that lint checks. With SOURCE retention, the annotation exists only in
 * source.
 */
package de.garlavio.sdk.headless.domain.model.anamnesis.obqa

import androidx.annotation.IntDef

@IntDef(Sex.MALE, Sex.FEMALE, Sex.OTHER)
@Retention(AnnotationRetention.SOURCE)
annotation class Sex {
    companion object {
        const val MALE = 10
        const val FEMALE = 20
        const val OTHER = 30
    }
}
