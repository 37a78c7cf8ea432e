/*
 * Writes the captured imei string into mutable preferences under the "phone_imei" key when
 * invoked.
 */
package com.ads.adscore.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class DStoreSavePhoneImeiClosure2(private val imei: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Any existing value for this key is overwritten.
        preferences[stringPreferencesKey("phone_imei")] = imei
    }
}
