/*
 * Writes the captured integer into mutable preferences under the "tag_id" key when invoked.
 */
package com.ads.adscore.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal class DStoreSaveTagIdClosure2(private val id: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The value is stored as an int, so reading it back needs intPreferencesKey with the same
        // name.
        preferences[intPreferencesKey("tag_id")] = id
    }
}
