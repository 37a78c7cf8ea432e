/*
 * Adapts the DataStore preferences flow into a String flow by collecting upstream through an
 * AdsDataCollector that wraps the downstream collector; upstream is collected again for every
 * collector.
 */
package com.ads.adscore.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * data.map { 读出 AdsData }：每个偏好快照经 AdsDataCollector 转成对应的值
 */
internal class DStoreGetAdsDataInlinedMapClosure(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AdsDataCollector(collector))
    }
}
