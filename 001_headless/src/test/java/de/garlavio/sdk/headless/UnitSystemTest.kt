/*
 * Checks how the unit system is resolved. A value stored through GarlavioSharedPrefs comes back
 * from UnitSystemProvider.convertUnitSystem, and when none is stored the result follows the
 * country of the current locale.
 */
package de.garlavio.sdk.headless

import de.garlavio.sdk.headless.core.GarlavioSharedPrefs
import de.garlavio.sdk.headless.core.service.measurement_system.SDKUnitSystem
import de.garlavio.sdk.headless.core.service.measurement_system.UnitSystemProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The unit system as stored, else from the locale's country. */
@RunWith(RobolectricTestRunner::class)
class UnitSystemTest {

    private val prefs = GarlavioSharedPrefs(RuntimeEnvironment.getApplication())

    @Test
    fun storedUnitSystemWins() {
        prefs.setUnitSystem(SDKUnitSystem.IMPERIAl)
        // convertUnitSystem returns the stored value unchanged when one is present.
        assertEquals(SDKUnitSystem.IMPERIAl, UnitSystemProvider.convertUnitSystem(prefs.getUnitSystem()))
        prefs.setUnitSystem(null)
        assertNull(prefs.getUnitSystem())
    }

    @Test
    @Config(qualifiers = "en-rUS")
    fun unsetUnitSystemFollowsTheLocaleCountry() {
        // Nothing is stored in this test, so the en-rUS qualifier alone decides.
        assertEquals(SDKUnitSystem.IMPERIAl, UnitSystemProvider.convertUnitSystem(prefs.getUnitSystem()))
        // The locale changes mid-test; passing null directly takes the same locale path.
        RuntimeEnvironment.setQualifiers("de-rDE")
        assertEquals(SDKUnitSystem.METRIC, UnitSystemProvider.convertUnitSystem(null))
    }
}
