/*
 * Test helpers that stand in for a host app: a themed activity, SDK set-up with a chosen unit
 * system, and a wrapper for the screen a present call started. The usual order is initializeSdk,
 * HostActivity.create, a present call, launched to build the started screen with the host as its
 * caller, and result to read what the host would receive.
 */
package de.garlavio.sdk.visual

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.garlavio.sdk.headless.core.backend.AnonymousAuthTokenProvider
import de.garlavio.sdk.headless.core.service.measurement_system.SDKUnitSystem
import de.garlavio.sdk.visual.activityresults.GarlavioActivityResult
import de.garlavio.sdk.visual.activityresults.GarlavioResultsMapper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The host app's activity, which calls the SDK's present functions. */
class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views built during creation resolve the
        // SDK's theme attributes.
        setTheme(R.style.Theme_GarlavioSdk)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun create(): HostActivity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    }
}

/** Sets the SDK up as a host app does. */
fun initializeSdk(unitSystem: Int? = SDKUnitSystem.METRIC) = GarlavioSDKVisual.initialize(
    AnonymousAuthTokenProvider(), RuntimeEnvironment.getApplication(), unitSystem, "partner", "key",
)

/** The screen a present call asked for, started as Android starts it; keeps its request code. */
class Launched<T : Activity>(val controller: ActivityController<T>, val requestCode: Int) {
    // A getter, so after controller.recreate it gives the new activity rather than the first one.
    val activity: T get() = controller.get()

    /** What the host's onActivityResult gets through GarlavioResultsMapper once the screen ends. */
    fun result(): GarlavioActivityResult {
        // Runs queued main-thread work first, so a finish posted by a click has stored its code
        // and intent before they are read.
        ShadowLooper.idleMainLooper()
        val shadow = shadowOf(activity)
        return GarlavioResultsMapper.onActivityResult(requestCode, shadow.resultCode, shadow.resultIntent)
    }
}

inline fun <reified T : Activity> launched(host: Activity): Launched<T> {
    val started = shadowOf(host).nextStartedActivityForResult
    check(started.intent.component?.className == T::class.java.name) { "started ${started.intent}" }
    val controller = Robolectric.buildActivity(T::class.java, started.intent)
    // Set before setup so the screen already sees its caller while it is created.
    shadowOf(controller.get()).setCallingActivity(host.componentName)
    controller.setup()
    ShadowLooper.idleMainLooper()
    return Launched(controller, started.requestCode)
}
