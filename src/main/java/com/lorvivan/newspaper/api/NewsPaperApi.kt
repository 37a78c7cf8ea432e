/*
 * Declares the newspaper service's GET endpoints: paper pages, calendar dates, single page detail,
 * departments and section directory. Each method maps a fixed relative path to a BaseTask wrapping
 * RT of the matching bean type or list. No method declares parameters, so nothing in these
 * declarations varies the request per call.
 */
package com.lorvivan.newspaper.api

import com.core.network.BaseTask
import com.lorvivan.newspaper.bean.NewsPaperBean
import com.lorvivan.newspaper.bean.NewsPaperDepartmentBean
import com.lorvivan.newspaper.bean.NewsPaperDetailBean
import com.lorvivan.newspaper.bean.NewsPaperTimeBean
import com.lorvivan.newspaper.bean.NewsTitleListBean
import com.pribevan.xsb_core_net.annotation.GET
import com.pribevan.xsb_core_net.basebean.RT

interface NewsPaperApi {
    /**
     * 报纸列表数据
     */
    @GET("epaper-api/epaper/paperDetail")
    fun getPaperList(): BaseTask<RT<List<NewsPaperBean>>>

    /**
     * 报纸日历日期数据
     */
    @GET("epaper-api/epaper/getPaperTimeByDate")
    fun getPaperTimeData(): BaseTask<RT<NewsPaperTimeBean>>

    /**
     * 报纸单个版面详情数据
     */
    @GET("epaper-api/epaper/paperNewsDetail")
    fun getPaperDetail(): BaseTask<RT<NewsPaperDetailBean>>

    /**
     * 报纸部门列表
     */
    @GET("epaper-api/epaper/paperList")
    fun getDepartmentList(): BaseTask<RT<List<NewsPaperDepartmentBean>>>

    /**
     * 报纸目录列表
     */
    @GET("epaper-api/epaper/paperNewsList")
    fun getDirectoryList(): BaseTask<RT<List<NewsTitleListBean>>>
}
