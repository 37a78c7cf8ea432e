/*
 * Writes the captured ad identifier into mutable preferences under the "googleAdId" key when
 * invoked.
 */
package com.ads.adscore.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class DStoreSaveGoogleAdIdClosure2(private val googleAdId: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // This replaces any value already held under this key.
        preferences[stringPreferencesKey("googleAdId")] = googleAdId
    }
}
