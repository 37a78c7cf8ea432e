/*
 * Reaches the preferences store named ads_core through the application context, so callers may
 * pass any Context and still share one store instance.
 */
package com.ads.adscore.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.adsDataStore: DataStore<Preferences> by preferencesDataStore(name = "ads_core")

/**
 * DStore 读写的偏好数据存储，每个进程一个
 */
fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.adsDataStore
