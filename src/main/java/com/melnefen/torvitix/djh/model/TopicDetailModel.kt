/*
 * ViewModel for a topic or circle detail screen: it loads detail data, a paged news list and
 * active users, and sends follow or join requests. Callers set topicDetailId, collect the flows,
 * then call the load methods. Each load runs its requests in scopeNetLife and emits
 * StateController values on the matching flow. Failures are handed to a block launched in
 * viewModelScope. pageIndex is shared state across successive getList calls.
 */
package com.melnefen.torvitix.djh.model

import android.view.View
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.drake.net.Get
import com.drake.net.Post
import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.djh.bean.CircleDetailBean
import com.melnefen.torvitix.djh.bean.CircleJoinBean
import com.melnefen.torvitix.djh.bean.TopicDetailBean
import com.melnefen.torvitix.djh.bean.TopicalFollowsList
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 话题/圈主详情
 */
class TopicDetailModel : BaseViewModel() {
    /**
     * Used in the topic, news and circle URLs, so it must be set before getDetailInfo, getList or
     * getCircleDetail_2 is called.
     */
    var topicDetailId = 0
    /**
     * With no replay or buffer, values emitted while nothing is collecting are dropped, so
     * collectors must subscribe before a load starts.
     */
    internal val detail = MutableSharedFlow<StateController<TopicDetailBean>>()
    internal val list = MutableSharedFlow<StateController<ListData>>()
    internal val flow = MutableSharedFlow<StateController<Boolean>>()
    /**
     * One-based page number, moved by getList and rolled back when a page load fails.
     */
    internal var pageIndex = 1
    internal val circleDetail = MutableSharedFlow<StateController<CircleDetailBean>>()
    internal val flowcircle = MutableSharedFlow<StateController<Boolean>>()
    internal val circleActivelist = MutableSharedFlow<StateController<ArrayList<UserFollowListBean>>>()
    /**
     * Read-only view of circleActivelist for collectors.
     */
    internal val circleActivelistEvents = circleActivelist.asSharedFlow()
    fun getCircleActivelistEvents() = circleActivelistEvents

    fun getDetail(): MutableSharedFlow<StateController<TopicDetailBean>> = detail
    fun getList(): MutableSharedFlow<StateController<ListData>> = list
    fun getFlow(): MutableSharedFlow<StateController<Boolean>> = flow
    fun getCircleDetail(): MutableSharedFlow<StateController<CircleDetailBean>> = circleDetail
    fun getFlowcircle(): MutableSharedFlow<StateController<Boolean>> = flowcircle

    /**
     * 获取话题详情
     */
    fun getDetailInfo() {
        scopeNetLife {
            //如果用户登录，查询是否关注
            var topicalFollowsList = arrayListOf<TopicalFollowsList>()
            // The follow list is only fetched for logged-in users. Otherwise it stays empty and
            // isHasFollow is left as parsed.
            if (XSBCoreApplication.getInstance().isLogin) {
                topicalFollowsList = Get<ArrayList<TopicalFollowsList>>("/sblog/topicals/follows").await()
            }
            // Both requests are awaited one after the other, so if either fails no Success is
            // emitted and the catch block runs instead.
            val result = Get<TopicDetailBean>("/sblog/topicals/${topicDetailId}").await()
            // The topic is marked as followed if any followed entry's topical_id equals the
            // fetched id.
            for (item in topicalFollowsList) {
                if (item.topical_id == result.id) {
                    //该话题已经关注
                    result.isHasFollow = true
                }
            }
            getDetail().emit(StateController.Success(result))
        }.catch {
            viewModelScope.launch(block = TopicDetailModelGetDetailInfoClosure2x1(this@TopicDetailModel, it))
        }
    }

    /**
     * 获取话题关联新闻列表
     */
    fun getList(refresh: RefreshType = RefreshType.Refresh) {
        // For example, Refresh sets the page to 1, and two later load-more calls request pages 2
        // and then 3.
        if (refresh == RefreshType.Refresh) {
            pageIndex = 1
        } else {
            pageIndex++
        }
        val url = "/sblog/topicals/$topicDetailId/news/"
        scopeNetLife(block = TopicDetailModelGetListClosure(url, this, refresh)).catch {
            // Undoes the increment so a retry asks for the same page. If loading page 3 fails, the
            // page goes back to 2 and the next load-more requests 3 again.
            pageIndex--
            viewModelScope.launch(block = TopicDetailModelGetListClosure2x1(this@TopicDetailModel, it))
        }

    }

    /**
     * 关注话题
     */
    fun addFlowTopic(view: View) {
        // A guest is sent to the login route and no follow request is made.
        if (!XSBCoreApplication.getInstance().isLogin) {
            //跳转登录
            JumpUtils.activityJump(
                view.context,
                XSBCoreApplication.getInstance()
                    .getString(R.string.loginregister_login_path)
            )
            return
        }
        scopeNetLife(block = TopicDetailModelAddFlowTopicClosure(view, this))
    }

    /**
     * 关注圈主
     */
    fun addFlowCircle(view: View) {
        // Same login gate as addFlowTopic, here before the circle join request.
        if (!XSBCoreApplication.getInstance().isLogin) {
            //跳转登录
            JumpUtils.activityJump(
                view.context,
                XSBCoreApplication.getInstance()
                    .getString(R.string.loginregister_login_path)
            )
            return
        }
        scopeNetLife(block = TopicDetailModelAddFlowCircleClosure(view, this))
    }

    /**
     * 获取圈子详情
     */
    fun getCircleDetail_2() {
        scopeNetLife {
            //是否关注（加入）这个圈子
            var circleJoinList = ArrayList<CircleJoinBean>()
            if (XSBCoreApplication.getInstance().isLogin) {
                circleJoinList = Post<ArrayList<CircleJoinBean>>(
                    "/sblog/circles/joins",
                    block = TopicDetailModelGetCircleDetailClosure1x1(this@TopicDetailModel)
                ).await()
            }
            val bean = Get<CircleDetailBean>("/sblog/circles/${topicDetailId}").await()
            // Only the first entry's isJoin is copied. An empty list leaves the parsed value
            // unchanged.
            if (circleJoinList.isNotEmpty()) bean.isJoin = circleJoinList[0].isJoin
            getCircleDetail().emit(StateController.Success(bean))
        }.catch {
            viewModelScope.launch(block = TopicDetailModelGetCircleDetailClosure2x1(this@TopicDetailModel, it))
        }
    }

    /**
     * 获取圈子活跃用户列表
     */
    fun getCircleActivelist(id: Int, pagesize: Int = 3, page: Int = 1) {
        scopeNetLife {
            // Loading is emitted first, so observers can show progress before the request
            // finishes.
            circleActivelist.emit(StateController.Loading)
            // With id 5 and the default arguments, the path is /sblog/circles/5/vitalities/3-1.
            val result = Get<ArrayList<UserFollowListBean>>("/sblog/circles/${id}/vitalities/${pagesize}-${page}").await()
            circleActivelist.emit(StateController.Success(result))
        }.catch {
            viewModelScope.launch(block = TopicDetailModelGetCircleActivelistClosure2x1(this@TopicDetailModel, it))
        }
    }

}
