/*
 * Declares the two GET endpoints of the live feature. One lists channels, with its type filter set
 * by the caller on the returned task. The other asks for a temporary play URL, filling activityId
 * and minutes into the path's %s placeholders in that order.
 */
package com.lorvivan.tvlive.api

import com.core.network.BaseTask
import com.lorvivan.tvlive.bean.GenerateTempBean
import com.lorvivan.tvlive.bean.LiveDetailBean
import com.pribevan.xsb_core_net.annotation.GET
import com.pribevan.xsb_core_net.basebean.RT

interface TvLiveApi {
    /**
     * 获取电视台直播数据
     * */
    @GET(value = "tvLiveChannel/getChannelByType")
    fun getTvLiveChannelListData(): BaseTask<RT<MutableList<LiveDetailBean?>?>>

    /**
     * 生成直播流
     * @param activityId 直播id
     * @param minutes 持续时间，分钟
     * */
    @GET("quklive/generateTempPlayUrl?activityId=%s&minutes=%s")
    fun generateTempPlayUrl(
        activityId: String,
        minutes: Int
    ): BaseTask<RT<GenerateTempBean?>?>


}
