/*
 * Loads one page of topic list entries, either plain or filtered by a title search, and hands the
 * list to optional callbacks. Each call starts one scopeNetLife coroutine, and any failure in it
 * goes to onError.
 */
package com.melnefen.torvitix.djh.model

import android.net.Uri
import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.FreelyListResponse
import com.melnefen.torvitix.newsdetail.RxBaseUrl

class FreelyListOfTopicsViewModel : BaseViewModel() {
    private val TAG = "FreelyListTopic_test"

    fun getFreelyListData(

        page: Int,
        searchTitle: String = "",
        onSuccess: ((ArrayList<FreelyListResponse>) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        // searchTitle为空时获取普通列表，否则使用搜索接口
        if (searchTitle.isEmpty()) {
            scopeNetLife {
                // The path ends with page size 20 and the page number, so page 3 requests
                // ".../20-3".
                val result: ArrayList<FreelyListResponse> =
                    Get<ArrayList<FreelyListResponse>>("${RxBaseUrl.topicals}/20-$page").await()

                onSuccess?.invoke(result)
            }.catch {
                // onError gets no details about the failure.
                onError?.invoke()
            }
        } else {
            // 使用搜索接口；没有回调时不发请求
            scopeNetLife {
                // Uri.encode keeps the search text in one path segment, so "a b" becomes "a%20b".
                onSuccess?.invoke(
                    Get<ArrayList<FreelyListResponse>>("${RxBaseUrl.topicals}/search/${Uri.encode(searchTitle)}/20-$page").await()
                )
            }.catch {
                onError?.invoke()
            }
        }
    }
}
