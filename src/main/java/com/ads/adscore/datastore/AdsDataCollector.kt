/*
 * Turns each Preferences snapshot into the stored ads data string for a downstream String
 * collector.
 */
package com.ads.adscore.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class AdsDataCollector(val collector: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits an empty string.
        collector.emit(value[stringPreferencesKey(DStore.DS_DAS_DATA)].orEmpty())
    }
}
