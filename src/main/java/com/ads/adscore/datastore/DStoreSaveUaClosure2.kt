/*
 * Writes the captured ua string into mutable preferences under the "ua" key when invoked.
 */
package com.ads.adscore.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class DStoreSaveUaClosure2(private val ua: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // An existing "ua" value is replaced, not merged.
        preferences[stringPreferencesKey("ua")] = ua
    }
}
