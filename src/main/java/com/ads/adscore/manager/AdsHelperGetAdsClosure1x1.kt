/*
 * Turns a bid-response JSON string into one AdsData for the caller's AdsCallBack. Gson parses the
 * text, then only the first seatbid and its first bid are used. A null string, an empty seatbid or
 * bid list, a missing response id or any exception all end in helper.onAdNo(c). On success the
 * bid's tracking list is saved in the helper's maps, and AdsHelperGetAdsClosure1x1x1 is launched
 * on the main dispatcher with the data.
 */
package com.ads.adscore.manager

import com.ads.adscore.callback.AdsCallBack
import com.ads.adscore.callback.LoadAdsEventListener
import com.ads.adscore.model.AdsData
import com.ads.adscore.model.AdsResult
import com.ads.adscore.model.AdsType
import com.ads.adscore.model.Logo
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 广告结果回调，用于加载广告
 *
 */
internal class AdsHelperGetAdsClosure1x1(
    private val helper: AdsHelper,
    private val c: AdsCallBack,
    private val type: AdsType,
    private val listener: LoadAdsEventListener) : Function1<String?, Unit> {

    override fun invoke(json: String?) {
        try {
            if (json == null) {
                helper.onAdNo(c)
            } else {
                val result = Gson().fromJson(json, AdsResult::class.java)
                if (result.seatbid.isNullOrEmpty()) {
                    helper.onAdNo(c)
                } else {
                    val seatbid = result.seatbid[0]//只拿第一个seatbid
                    if (seatbid.bid.isNullOrEmpty()) {
                        helper.onAdNo(c)
                    } else {
                        val bid = seatbid.bid[0]//只拿第一个bid
                        val id = result.id
                        // The response id is required because it becomes the AdsData id and the
                        // key into eventAdsMap.
                        if (id == null) {
                            helper.onAdNo(c)
                        } else {
                            // Absent text fields become empty strings and absent flags become 0,
                            // while adid, crid and deeplink pass through and may stay null.
                            val data = AdsData(
                                id,
                                bid.title ?: "",
                                bid.desc ?: "",
                                bid.adid,//可选验证参数，adm广告id
                                bid.logo ?: Logo("", ""),
                                if (bid.images.isNullOrEmpty()) {
                                    ""
                                } else {
                                    // Only the first image URL fills this slot; the full list
                                    // still goes in through images.
                                    bid.images[0].url
                                },
                                bid.clickurl ?: "",
                                bid.nurl ?: "",
                                bid.deeplink,
                                bid.mini_program_id ?: "",
                                bid.mini_program_path ?: "",
                                bid.isdown ?: 0,
                                bid.ismin ?: 0,
                                bid.isdeep ?: 0,
                                result.bidid ?: "",
                                bid.crid,//可选验证参数，实际投放广告id
                                bid.impid ?: "",
                                bid.video?.url ?: "",
                                tracking = bid.tracking,
                                video = bid.video,
                                images = bid.images,
                                ext = bid.ext
                            )
                            helper.eventAdsMap[id] = bid.tracking //通过广告唯一id,保存上报数据
                            // Keyed by type, so a later ad of the same type replaces this entry,
                            // unlike eventAdsMap where each id has its own.
                            helper.eventMap[type] = bid.tracking //保存上报数据
                            // 在主线程回调获取广告的结果
                            MainScope().launch(Dispatchers.Main, block = AdsHelperGetAdsClosure1x1x1(c, data, listener))
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Catches parse errors and anything thrown while building AdsData, so the callback
            // still gets onAdNo.
            e.printStackTrace()
            helper.onAdNo(c)
        }
    }

}
