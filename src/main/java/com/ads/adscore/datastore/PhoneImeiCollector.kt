/*
 * Turns each Preferences snapshot into the stored phone IMEI string for a downstream String
 * collector.
 */
package com.ads.adscore.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PhoneImeiCollector(val collector: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits an empty string.
        collector.emit(value[stringPreferencesKey(DStore.DS_PHONE_IMEI)].orEmpty())
    }
}
