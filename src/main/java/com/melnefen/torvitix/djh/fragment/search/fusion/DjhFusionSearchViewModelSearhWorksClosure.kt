/*
 * Fetches one page of related-works results for key using the view model's page and pageSize,
 * emits it on works, then advances page.
 */
package com.melnefen.torvitix.djh.fragment.search.fusion

import android.net.Uri
import com.drake.net.Get
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

//相关作品搜索
internal class DjhFusionSearchViewModelSearhWorksClosure(
    private val key: String?,
    private val model: DjhFusionSearchViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Captured before the await so the stale check and the Refresh/LoadMore choice use the
        // page that was requested.
        val requestPage = model.page
        val data = scope.Get<ArrayList<ColunmNewsListBean>>(
            "/search/70/" + Uri.encode(key) + "/" + model.pageSize + "-" + requestPage
        ).await()
        // The paging state moved on (e.g. a refresh) while this request was pending.
        if (model.page != requestPage) return

        model.works.emit(
            BaseViewModel.StateController.Success(data, if (requestPage == 1) RefreshType.Refresh else RefreshType.LoadMore)
        )
        // Advanced from the captured value, so page 1 completing leaves page at 2 for the next
        // load.
        model.page = requestPage + 1
    }
}
