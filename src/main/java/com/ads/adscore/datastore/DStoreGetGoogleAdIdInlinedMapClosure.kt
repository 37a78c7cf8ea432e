/*
 * Adapts the preferences flow into a String flow by collecting upstream through a
 * GoogleAdIdCollector that wraps the downstream collector; every collect restarts upstream.
 */
package com.ads.adscore.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * data.map { 读出 GoogleAdId }：每个偏好快照经 GoogleAdIdCollector 转成对应的值
 */
internal class DStoreGetGoogleAdIdInlinedMapClosure(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(GoogleAdIdCollector(collector))
    }
}
