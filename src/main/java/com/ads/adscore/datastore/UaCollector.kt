package com.ads.adscore.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each preferences snapshot to the stored user agent; a saved empty string is returned as is,
 * not replaced.
 */
class UaCollector(val collector: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Falls back to the system user agent when none is stored
        collector.emit(value[stringPreferencesKey(DStore.DS_UA)] ?: System.getProperty("http.agent") ?: "")
    }
}
