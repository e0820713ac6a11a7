/*
 * Groups optional frequency- and time-domain results; either may be null, the default.
 */
package de.garlavio.sdk.headless.domain.model

data class HRV(
    val frequencyDomainResults: FrequencyDomainResults? = null,
    val timeDomainResults: TimeDomainResults? = null,
)
