/*
 * Persists the preferred unit system and a per-install backend instance UUID in a private
 * SharedPreferences file, writing synchronously through one shared editor.
 */
package de.garlavio.sdk.headless.core

import android.content.Context
import android.content.SharedPreferences

import java.util.UUID

class GarlavioSharedPrefs(private val sharedPreferences: SharedPreferences) {

    constructor(context: Context) : this(context.getSharedPreferences(
        prefsName, Context.MODE_PRIVATE
    ))

    companion object {
        private const val prefsName = "garlavio_preferences"
        private const val MEASUREMENT_SYSTEM = "measurement-system"
        private const val BACKEND_INSTANCE_ID = "backend-instance-id"
    }

    /**
     * Every setter reuses this one editor, and each commit writes synchronously.
     */
    private val editor = sharedPreferences.edit()

    // 0 is stored for "no unit system"
    fun setUnitSystem(value: Int?) = editor.putInt(MEASUREMENT_SYSTEM, value ?: 0).commit()
    /**
     * A stored 0 reads back as null: setUnitSystem(null) stores 0, and getUnitSystem() then
     * returns null.
     */
    fun getUnitSystem() = sharedPreferences.getInt(MEASUREMENT_SYSTEM, 0).let {
        if (it == 0) null else it
    }

    fun setInstanceId(id: UUID) = editor.putString(BACKEND_INSTANCE_ID, id.toString()).commit()
    /**
     * The first call generates and saves a random UUID, so later calls return the same id; a
     * stored string that is not a UUID makes fromString throw.
     */
    fun getInstanceId(): UUID {
        val id = sharedPreferences.getString(BACKEND_INSTANCE_ID, "")
        return if(id == null || id.isEmpty()) {
            UUID.randomUUID().also { setInstanceId(it) }
        } else {
            UUID.fromString(id)
        }
    }
}
