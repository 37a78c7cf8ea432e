package com.melnefen.torvitix.djh.fragment.search.fusion

import android.net.Uri
import com.drake.net.Get
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

//相关用户搜索
internal class DjhFusionSearchViewModelSearchUserClosure3(
    private val key: String?,
    private val page: Int,
    private val model: DjhFusionSearchViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Page 1 is reported as a refresh so the user list is replaced; any later page is reported as
     * load-more and appended.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Path segments are key then "5-" plus page, so page 2 requests "/search/7/<key>/5-2"; key
        // is percent-encoded as a single path segment.
        val data = scope.Get<ArrayList<UserFollowListBean>>("/search/7/" + Uri.encode(key) + "/5-" + page).await()

        model.fusionuser.emit(
            BaseViewModel.StateController.Success(data, if (page == 1) RefreshType.Refresh else RefreshType.LoadMore)
        )
    }
}
