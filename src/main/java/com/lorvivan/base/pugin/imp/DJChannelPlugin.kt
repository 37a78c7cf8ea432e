/*
 * Contract through which other modules reach the channel module: it builds views and fragments
 * from given data, opens its screens from a Context, and follows or unfollows objects by numeric
 * id, with isFollowed answering directly instead of through an Observable.
 */
package com.lorvivan.base.pugin.imp

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.lorvivan.base.pugin.Plugin
import io.reactivex.Observable

/**
 * 党建号插件，和外部模块通信
 */
interface DJChannelPlugin : Plugin {
    //根据json数据生成横向视频列表
    fun createVideoListView(context: Context?, data: String?): View?

    fun createWenzhengFragment(): Fragment

    //进入订阅主页
    fun openSubscribeAdd(context: Context?)

    //进入党员信息
    fun openPersonalDetail(context: Context?, userId: Int)

    fun cancelFollow(objId: Int): Observable<Boolean>

    fun follow(objId: Int): Observable<Boolean>

    //是否已经订阅
    fun isFollowed(objId: Int): Boolean

    //视频播放页面
    fun createVideoPlayerFragment(stopAtFirstIn: Boolean): Fragment

    fun openNewsDetail(context: Context?, id: Int)

    //加载订阅列表
    fun loadFollowList()
}
