/*
 * Turns each Preferences snapshot into the stored integer tag id for a downstream Int collector.
 */
package com.ads.adscore.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class TagIdCollector(val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits 0, the same value as a stored 0.
        collector.emit(value[intPreferencesKey(DStore.DS_TAG_ID)] ?: 0)
    }
}
