/*
 * Turns the preferences flow into an Int flow: each collect wraps its collector in TagIdCollector
 * and collects upstream anew through it.
 */
package com.ads.adscore.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * data.map { 读出 TagId }：每个偏好快照经 TagIdCollector 转成对应的值
 */
internal class DStoreGetTagIdInlinedMapClosure(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(TagIdCollector(collector))
    }
}
