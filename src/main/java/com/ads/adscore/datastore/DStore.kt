/*
 * Reads and writes a fixed set of identifiers in a Preferences DataStore taken from the
 * application that AdsManager.getApp() returns. Each getter maps the store's data flow through a
 * per-key closure and suspends in first() until one value arrives. Each setter passes a per-key
 * closure to edit, which applies the change as one transactional write. Callers can share the
 * lazily created dStore instance.
 */
package com.ads.adscore.datastore

import androidx.datastore.preferences.core.edit
import com.ads.adscore.manager.AdsManager
import kotlinx.coroutines.flow.first

class DStore {
    companion object {
        /**
         * These are the key names. The collectors read DS_TAG_ID with an int key and the others
         * with string keys.
         */
        const val DS_APP_ID = "app_id"

        const val DS_GOOGLE_AD_ID = "googleAdId"

        const val DS_DAS_DATA = "adsData"

        const val DS_UA = "ua"

        const val DS_TAG_ID = "tag_id"

        const val DS_PHONE_IMEI = "phone_imei"

        /**
         * The instance is built on first access, and lazy's default synchronized mode gives all
         * threads one instance.
         */
        val dStore by lazy { DStore() }
    }

    suspend fun getAdsData(): String {
        // first() stops collecting after one value, so later changes to the store are not seen by
        // this call.
        return getDataStore(AdsManager.getApp()).data.let { DStoreGetAdsDataInlinedMapClosure(it) }.first()
    }

    suspend fun getAppId(): String {
        return getDataStore(AdsManager.getApp()).data.let { DStoreGetAppIdInlinedMapClosure(it) }.first()
    }

    suspend fun getGoogleAdId(): String {
        return getDataStore(AdsManager.getApp()).data.let { DStoreGetGoogleAdIdInlinedMapClosure(it) }.first()
    }

    suspend fun getPhoneImei(): String {
        return getDataStore(AdsManager.getApp()).data.let { DStoreGetPhoneImeiInlinedMapClosure(it) }.first()
    }

    suspend fun getTagId(): Int {
        return getDataStore(AdsManager.getApp()).data.let { DStoreGetTagIdInlinedMapClosure(it) }.first()
    }

    suspend fun getUa(): String {
        return getDataStore(AdsManager.getApp()).data.let { DStoreGetUaInlinedMapClosure(it) }.first()
    }

    suspend fun saveAdsData(data: String) {
        getDataStore(AdsManager.getApp()).edit(DStoreSaveAdsDataClosure2(data))
    }

    suspend fun saveAppId(id: String) {
        getDataStore(AdsManager.getApp()).edit(DStoreSaveAppIdClosure2(id))
    }

    suspend fun saveGoogleAdId(googleAdId: String) {
        getDataStore(AdsManager.getApp()).edit(DStoreSaveGoogleAdIdClosure2(googleAdId))
    }

    suspend fun savePhoneImei(imei: String) {
        getDataStore(AdsManager.getApp()).edit(DStoreSavePhoneImeiClosure2(imei))
    }

    suspend fun saveTagId(id: Int) {
        getDataStore(AdsManager.getApp()).edit(DStoreSaveTagIdClosure2(id))
    }

    suspend fun saveUa(ua: String) {
        getDataStore(AdsManager.getApp()).edit(DStoreSaveUaClosure2(ua))
    }

}
