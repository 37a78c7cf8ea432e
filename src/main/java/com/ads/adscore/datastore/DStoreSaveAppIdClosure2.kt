/*
 * Writes the captured id into mutable preferences under the "app_id" string key when invoked.
 */
package com.ads.adscore.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class DStoreSaveAppIdClosure2(private val id: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Any earlier value under this key is replaced.
        preferences[stringPreferencesKey("app_id")] = id
    }
}
