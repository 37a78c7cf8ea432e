/*
 * Writes the captured string into mutable preferences under the "adsData" key when invoked.
 */
package com.ads.adscore.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class DStoreSaveAdsDataClosure2(private val data: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // This assignment overwrites any earlier value stored under this key.
        preferences[stringPreferencesKey("adsData")] = data
    }
}
