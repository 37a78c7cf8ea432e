/*
 * Receives an ad request's outcome: ads found, an ErrorEnum reason for none, or an error message.
 */
package com.pribevan.hz_ads

import com.pribevan.hz_ads.model.AdResult
import com.pribevan.hz_ads.model.ErrorEnum

/**
 * AdsUtil 批量请求广告的结果：拿到的广告（已排序）、没有广告的原因，或出错信息
 */
interface AdCallback {
    fun onGetAds(list: List<AdResult>)

    fun onNoAds(errorEnum: ErrorEnum)

    fun onError(msg: String)
}
