/*
 * Keeps in-memory caches of blocked users and joined circles, which other code queries by id. The
 * two sync methods each replace a whole list from the server inside a network coroutine, but only
 * when the user is logged in and isDJNews is set; both requests attach the same header block.
 * blackUser posts a block request, then records the id and broadcasts a (userId, true) event on
 * blackUserKey. Circle membership is only changed in memory.
 */
package com.melnefen.torvitix.attendance.utils

import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.lorvivan.base.utils.EventBusUtils
import com.pribevan.mvp.bean.BlackUserBean
import com.pribevan.mvp.bean.CircleJoinListBean
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import okhttp3.Response

object UserUtils {
    private val TAG = "UserUtils_test"

    internal var blackUsersList: MutableList<BlackUserBean> = arrayListOf()
        set(value) {
            field = value
        }

    internal var circleJoinList = arrayListOf<CircleJoinListBean>()

    const val chooseResultKey = "chooseResult"
    const val blackUserKey = "blackUserChange"
    const val chooseModeKey = "isChooseMode"
    const val chooseResultTitle = "chooseResultTitle"

    const val chooseResultCode = 20

    fun syncBlackUsers() {
        if (XSBCoreApplication.getInstance().isLogin && AppBaseConfigUtils.getInstance().isDJNews) {
            scopeNet {
                // The whole list is reassigned once the request completes, discarding any entries
                // added before.
                blackUsersList = Get<ArrayList<BlackUserBean>>(
                    HttpUrlUtils.userBlackListUrl,
                    block = UserUtilsSyncBlackUsersClosure1x1
                ).await()
            }
        }
    }

    fun syncCircleJoinList() {
        if (XSBCoreApplication.getInstance().isLogin && AppBaseConfigUtils.getInstance().isDJNews) {
            scopeNet {
                circleJoinList = Get<ArrayList<CircleJoinListBean>>(
                    HttpUrlUtils.circleJoinUrl,
                    block = UserUtilsSyncBlackUsersClosure1x1
                ).await()
            }
        }
    }

    fun blackUser(
        userId: Int,
        onSuccess: (() -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        scopeNet {
            Post<Response>("https://portal.example/api/fusion/users/$userId/black").await()
            // onSuccess fires as soon as the post succeeds, even when the id is already cached.
            onSuccess?.let { it() }

            // An id already in the cache is neither added again nor re-announced on the event bus.
            if (blackUsersList.find { blackBean -> blackBean.id == userId } != null) {
                return@scopeNet
            }

            blackUsersList.add(BlackUserBean(userId))

            EventBusUtils.get(blackUserKey).post(Pair(userId, true))
        }.catch {
            onError?.let { it() }
        }
    }

    fun isBlackUser(userId: Int): Boolean {
        return blackUsersList.find { blackBean -> blackBean.id == userId } != null
    }

    fun addJoinCircle(circleId: Int){
        // Adding an already-present circle does nothing, so each circle_id appears at most once.
        if (circleJoinList.find { it.circle_id == circleId } == null){
            circleJoinList.add(
                CircleJoinListBean(
                    circle_id = circleId,
                    isJoin = true
                )
            )
        }
    }

    fun isJoinCircle(circleId: Int) = circleJoinList.find { it.circle_id == circleId } != null

    fun removeCircle(circleId: Int) {
        // Removes every entry with that id.
        circleJoinList.removeAll { it.circle_id == circleId }
    }
}
