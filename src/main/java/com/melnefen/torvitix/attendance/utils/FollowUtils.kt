/*
 * Keeps an in-memory cache of followed users and followed topicals, and wraps the follow, unfollow
 * and list-query requests so that the cache stays in step with the server. Each follow or unfollow
 * method first checks login, then consults the cache, sends the request through CreateTaskFactory
 * and updates the cache only in the success callback. Every cache change is announced on
 * EventBusUtils under one of three keys, so that screens can refresh. The caller's onSuccess
 * always runs before the cache is changed, so inside that callback the cache still holds the old
 * state.
 */
package com.melnefen.torvitix.attendance.utils

import com.core.network.BaseTask
import com.core.network.callback.ApiCallback
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.lorvivan.base.utils.EventBusUtils
import com.pribevan.community.response.CommunityVideoListResponse
import com.pribevan.mvp.Api
import com.pribevan.mvp.bean.FollowDetail
import com.pribevan.mvp.bean.TopicalBean
import com.pribevan.utils.IntegralTaskHelper
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.Account
import com.pribevan.xsb_core_net.config.MyDeviceInfo
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import okhttp3.Response

/**
 * func:关注相关工具类
 **/
object FollowUtils {
    /**
     * Reassigning the whole list posts the new list on followListStateKey; adding to it or
     * changing an item in place skips this setter, which is why the follow methods post the list
     * themselves.
     */
    internal var followsDataList: MutableList<FollowDetail> = ArrayList()
        set(value) {
            field = value
            EventBusUtils.get(followListStateKey).post(field)
        }
    /**
     * Reassigning posts -1 on freelyFollowListKey, whereas followTopical and cancelFollowTopical
     * post the affected item position on the same key.
     */
    internal var topicalsFollowList: MutableList<TopicalBean> = ArrayList()
        set(value) {
            field = value
            EventBusUtils.get(freelyFollowListKey).post(-1)
        }
    internal const val TAG = "followUtils_test"
    /**
     * Carries a Pair of user id and new follow state, posted after a follow or unfollow succeeds.
     */
    const val followStateKey="follow_state_change"
    const val followListStateKey="follow_list_state"
    const val freelyFollowListKey="freely_follow_list"
    /**
     * 检查是否关注过用户
     * @param userId 用户id
     */
    fun checkFollowCache(userId: Int):Boolean{
        // An entry with the matching id that is not followed does not end the scan, so a later
        // entry with the same id can still return true; ids not in the cache return false.
        followsDataList.forEach {
            if (userId==it.id)
                if (it.isFollow)
                return true
        }
        return false
    }



    /**
     * 批量检查用户关注情况
     * @param userIds 用户ids
     */
    fun checkFollows(userIds: List<Int>): HashMap<Int, Boolean> {
        // Every requested id starts as false and takes the isFollow of its first cached match; for
        // example, ids [3, 5] with only {3, followed} cached give {3=true, 5=false}. Repeated ids
        // collapse into one key.
        val result = HashMap<Int, Boolean>()
        userIds.forEach {
            result.put(it, false)
            for (followUser in followsDataList) {
                if (it == followUser.id) {
                    result.replace(it, followUser.isFollow)
                    break
                }
            }
        }
        return result
    }

    /**
     * 关注用户
     * @param userId 用户id
     */
    fun follow(userId:Int, onSuccess: (() -> Unit)? = null, onError: ((errMsg: String?, errCode: Int) -> Unit)? = null, onCancel: (() -> Unit)? = null){
        // Builds a placeholder detail holding only the id, with isFollow false, so that the full
        // overload can add it to the cache on success.
        follow(FollowDetail(userId,null,null,null,null,null,null,false),onSuccess,onError,onCancel)
    }

    /**
     * 关注活动
     * @param id 活动id
     */
    fun followTopical(id: Int, position: Int,onSuccess: (() -> Unit)? = null, onError: ((errMsg: String?, errCode: Int) -> Unit)? = null, onCancel: (() -> Unit)? = null){
        // Returns without calling any callback when isLogin(true) is false; -1 is likewise
        // rejected before any request is made.
        if (!XSBCoreApplication.getInstance().isLogin(true))
            return
        if (id==-1)return
        val task: BaseTask<Response> = CreateTaskFactory.createService(Api::class.java).followTopical(id.toString())
        task.setCallback(object : ApiCallback<Response> {
            override fun onSuccess(data: Response?) {
                onSuccess?.invoke()
                // This return leaves onSuccess itself (a non-local return from the inline
                // forEach), so an id already cached is neither added again nor announced.
                topicalsFollowList.forEach {
                    if (it.topical_id==id)
                        return
                }
                topicalsFollowList.add(TopicalBean(id))
                EventBusUtils.get(freelyFollowListKey).post(position)
            }
            override fun onError(errMsg: String?, errCode: Int) {
                onError?.invoke(errMsg,errCode)
            }

            override fun onCancel() {
                onCancel?.invoke()
            }
        })
        task.exe()
    }

    /**
     * 关注用户
     * @param followUserData 关注用户数据
     */
    fun follow(followUserData: FollowDetail,onSuccess: (() -> Unit)? = null, onError: ((errMsg: String?, errCode: Int) -> Unit)? = null, onCancel: (() -> Unit)? = null) {
        // A user who is cached as followed causes an early return here: no request is sent and
        // none of the caller's callbacks run.
        if (!XSBCoreApplication.getInstance().isLogin(true))
            return
        followsDataList.forEach {
            if (followUserData.id==it.id)
                if (it.isFollow)
                    return
        }
        val task: BaseTask<Response> = CreateTaskFactory.createService(Api::class.java).follow(followUserData.id.toString())
        task.setCallback(object : ApiCallback<Response> {
            override fun onSuccess(data: Response?) {
                onSuccess?.invoke()
                EventBusUtils.get(followStateKey).post(Pair(followUserData.id ?: -1, true))
                // An already cached user is flipped to followed and the method returns, so the
                // integral task below is submitted only for users who were not in the cache.
                followsDataList.forEach {
                    if (followUserData.id==it.id){
                        it.isFollow=true
                        EventBusUtils.get(followListStateKey).post(followsDataList)
                        return
                    }
                }
                // Marks and stores the caller's own object, so later changes to the cache entry
                // are visible through that reference.
                followUserData.isFollow=true
                followsDataList.add(followUserData)
                EventBusUtils.get(followListStateKey).post(followsDataList)
                // Submits an integral task for the followed user, passing fixed literal arguments
                // along with the account, tenant, session and device ids.
                IntegralTaskHelper.getInstance()
                        .submitVideoReadTask(
                                XSBCoreApplication.getInstance().baseContext,
                                (XSBCoreApplication.getInstance().account as Account).id,
                                XSBCoreApplication.getInstance().TENANT_ID,
                                "46",
                                "1",
                                followUserData.id.toString(),
                                XSBCoreApplication.getInstance().sessionId.id,
                                MyDeviceInfo.getDeviceId(),
                                object:IntegralTaskHelper.IntegralTaskCallback{
                                    // Cancellation and errors of the integral task are ignored;
                                    // they do not affect the follow result.
                                    override fun onTaskCancel() {

                                    }

                                    override fun onTaskError(errMsg: String, errCode: Int) {

                                    }

                                    override fun onTaskSuccess(item: CommunityVideoListResponse) {
                                        // Shows a toast with the first notify entry's name,
                                        // experience and integral only when the list has at least
                                        // one entry.
                                        if (item.notify_list?.firstOrNull() != null&&item.notify_list.size>0)
                                            ToastUtils.createWhiteToastView(XSBCoreApplication.getInstance().baseContext, "完成" + item.notify_list[0].name, "经验+" + item.notify_list[0].experience + " 积分+" + item.notify_list[0].integral)
                                    }
                                }
                            )
            }

            override fun onError(errMsg: String?, errCode: Int) {
                onError?.invoke(errMsg,errCode)
            }

            override fun onCancel() {
                onCancel?.invoke()
            }
        })
        task.exe()
    }

    /**
     * 取消关注用户
     * @param userId 用户id
     */
    fun cancelFollow(userId: Int,onSuccess: (() -> Unit)? = null, onError: ((errMsg: String?, errCode: Int) -> Unit)? = null, onCancel: (() -> Unit)? = null) {
        if (!XSBCoreApplication.getInstance().isLogin(true))
            return
        // Only a cached, unfollowed user stops the request; users missing from the cache are still
        // sent to the server.
        followsDataList.forEach {
            if (userId==it.id)
                if (!it.isFollow)
                return
        }
        val task: BaseTask<Response> = CreateTaskFactory.createService(Api::class.java).cancelFollow(userId.toString())
        task.setCallback(object : ApiCallback<Response> {
            override fun onSuccess(data: Response?) {
                onSuccess?.invoke()
                // The user stays in the cache with isFollow set to false; nothing is removed.
                // Users not in the cache get only this state event and no list event.
                EventBusUtils.get(followStateKey).post(Pair(userId, false))
                for (followUser in followsDataList) {
                    if (userId == followUser.id) {
                        followUser.isFollow = false
                        EventBusUtils.get(followListStateKey).post(followsDataList)
                        break
                    }
                }
            }

            override fun onError(errMsg: String?, errCode: Int) {

                onError?.invoke(errMsg,errCode)
            }

            override fun onCancel() {
                onCancel?.invoke()
            }
        })
        task.exe()
    }

    /**
     * 取消关注活动
     * @param id 活动id
     */
    fun cancelFollowTopical(id: Int, position: Int,onSuccess: (() -> Unit)? = null, onError: ((errMsg: String?, errCode: Int) -> Unit)? = null, onCancel: (() -> Unit)? = null) {
        if (!XSBCoreApplication.getInstance().isLogin(true))
            return
        if (id==-1)return
        val task: BaseTask<Response> = CreateTaskFactory.createService(Api::class.java).cancelFollowTopical(id.toString())
        task.setCallback(object : ApiCallback<Response> {
            override fun onSuccess(data: Response?) {
                onSuccess?.invoke()
                // Removing and then returning at once keeps the loop from advancing its iterator
                // after the list has changed; if the id was not cached, no event is posted.
                for (topicalBean in topicalsFollowList){
                    if (topicalBean.topical_id==id){
                        topicalsFollowList .remove(topicalBean)
                        EventBusUtils.get(freelyFollowListKey).post(position)
                        return
                    }
                }
            }

            override fun onError(errMsg: String?, errCode: Int) {
                onError?.invoke(errMsg,errCode)
            }

            override fun onCancel() {
                onCancel?.invoke()
            }
        })
        task.exe()
    }

    /**
     * 检查是否关注活动
     * @param id 活动id
     */
    fun isFreelyFollowed(id:Int):Boolean{
        // Returns true only when some cached topical has the given topical_id.
        if (topicalsFollowList.isEmpty())return false
        topicalsFollowList.forEach {
            if (it.topical_id==id)return true
        }
        return false
    }

    /**
     * 查询关注的活动
     */
    fun getFreelyFollowList(){
        // Sends the request without any login check; the response is handled by
        // FollowUtilsGetFreelyFollowListClosure1x1.
        val task =
            CreateTaskFactory.createService(Api::class.java).getFreelyFollowList()
        task.setCallback(FollowUtilsGetFreelyFollowListClosure1x1())
        task.exe()
    }
    /**
     * 查询全部关注用户
     */
    fun getFollowList(onSuccess: ((followList:List<FollowDetail>) -> Unit)? = null,  onCancel: (() -> Unit)? = null, onError: ((errMsg: String?, errCode: Int) -> Unit)? = null) {
        // The request proceeds when the user is logged in or when isDJNews is set. The callbacks
        // reach the closure in a different order from this signature: onCancel, onError,
        // onSuccess.
        if (!XSBCoreApplication.getInstance().isLogin(true)&&!AppBaseConfigUtils.getInstance().isDJNews)
            return
        val task = CreateTaskFactory.createService(Api::class.java).getAllPersonalFollows()
        task.setCallback(FollowUtilsGetFollowListClosure1x1(onCancel, onError, onSuccess))
        task.exe()
    }
    /**
     * 查询关注用户 分页
     */
    fun getFollowListSpreade(currentPage:Int=1,onSuccess: ((followList:List<FollowDetail>) -> Unit)? = null, onCancel: (() -> Unit)? = null, onError: ((errMsg: String?, errCode: Int) -> Unit)? = null) {
        // Uses the same login or isDJNews gate as getFollowList; currentPage defaults to 1 and is
        // passed straight to the request.
        if (!XSBCoreApplication.getInstance().isLogin(true)&&!AppBaseConfigUtils.getInstance().isDJNews)
            return
        val task = CreateTaskFactory.createService(Api::class.java).getPersonalFollowsSpread(currentPage)
        task.setCallback(FollowUtilsGetFollowListSpreadeClosure1x1(onCancel, onError, onSuccess))
        task.exe()
    }


    /**
     * 查询某用户关注用户 分页
     */
    fun getUserFollowListSpread(userId:Int,page:Int,onSuccess: ((followList:List<FollowDetail>) -> Unit)? = null, onError: ((errMsg: String?, errCode: Int) -> Unit)? = null, onCancel: (() -> Unit)? = null,isSelf:Boolean=false) {
        // Sends the request without any login check; isSelf is only passed on to
        // FollowUtilsGetUserFollowListSpreadClosure1x1 together with the callbacks.
        val task = CreateTaskFactory.createService(Api::class.java).getUserFollowsSpread(userId,page)
        task.setCallback(FollowUtilsGetUserFollowListSpreadClosure1x1(onCancel, onError,isSelf, onSuccess))
        task.exe()
    }
}
