/*
 * Fetches lists of ColunmNewsListBean for a user's profile tabs from a remote API and returns them
 * through callbacks. getTabDataKt is the only public entry point: it picks one private loader by
 * tab name. Each loader starts a lifecycle-bound coroutine with scopeNetLife, awaits a Net Get
 * request, then calls onSuccess with the list or onError with the exception message. The self tabs
 * all query the listByUser endpoint, differ only in newsType, and unwrap data.dataList. The other
 * tabs use paths built from userId. No state is kept between calls, so each call sends its own
 * request.
 */
package com.melnefen.torvitix.djh.model

import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.DjhConstants
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.bean.DataDjhListUserBean

/**
 * Results reach the caller only through the nullable callbacks, not through observable state, and
 * both callbacks default to null.
 */
class PersonalTabViewModel : BaseViewModel() {

    private val TAG = "PersonalTabViewModel_test"

    /*
     * 动态数据
     */
    private fun getDynamicData(
        userId: Int,
        page: Int?,
        size: Int?,
        onSuccess: ((List<ColunmNewsListBean>) -> Unit)?=null,
        onError: ((String?) -> Unit)?=null
    ) {
        // The request is built inside onSuccess?.let, so with a null onSuccess no request is sent
        // and onError is never called.
        scopeNetLife {
            onSuccess?.let {
                // Size comes before page in the path: with the defaults (size 50, page 1) the path
                // ends in dynamic/50-1.
                val url = "https://portal.example/api/fusion/users/${userId}/dynamic/${size}-${page}"
                it.invoke(Get<List<ColunmNewsListBean>>(url).await())
            }
        }.catch {
            // Only the message is forwarded and it can be null; the exception itself is dropped.
            onError?.invoke(it.message)
        }
    }

    /*
     * 文章、视频数据
     */
    private fun getArticleSelectedData(
        userId: Int,
        page: Int?,
        size: Int?,
        selectType: Int,//0文章 1视频
        onSuccess: ((List<ColunmNewsListBean>) -> Unit)?=null,
        onError: ((String?) -> Unit)?=null
    ) {
        scopeNetLife {
            val todoListUrl = "https://portal.example/api/fusion/users/${userId}/articles"
            // 发起网络请求并等待结果
            val requestData = Get<List<ColunmNewsListBean>>(todoListUrl) {
                // selectType is sent as the model query parameter; getTabDataKt passes 0 for the
                // article tab and 1 for the video tab.
                setQueryParam("model",selectType)
                setQueryParam("pageSize",size)
                setQueryParam("pageIndex",page)
            }.await()
            // 请求结束
            onSuccess?.invoke(requestData)
        }
        // 对请求异常统一处理, 支持接口请求和json解析的异常
            .catch {
                // 请求异常
                onError?.invoke(it.message)
            }

    }

    /*
     * 全部列表
     */
    private fun getAllUserDataList(
        userId: Int,
        page: Int?,
        size: Int?,
        onSuccess: ((List<ColunmNewsListBean>) -> Unit)?=null,
        onError: ((String?) -> Unit)?=null
    ) {
        scopeNetLife {
            // Same guard as in getDynamicData: without onSuccess nothing is requested.
            onSuccess?.let {
                // Paging is encoded in the path as size-page, so page 2 of 50 becomes
                // articles/50-2. getArticleSelectedData hits the plain articles path with query
                // parameters instead.
                val url =
                    "https://portal.example/api/fusion/users/${userId}/articles/${size}-${page}"
                it.invoke(Get<List<ColunmNewsListBean>>(url).await())
            }
        }.catch {
            onError?.invoke(it.message)
        }

    }

    /**
     * Compares name with the enum constant names of TabSelfOptions and TabOtherOptions in order,
     * and the first match wins. A name that matches none returns without a request or any
     * callback. page defaults to 1 and size to 50.
     */
    fun getTabDataKt(
        name: String,
        userId: Int,
        page: Int? = 1,
        size: Int? = 50,
        onSuccess: ((List<ColunmNewsListBean>) -> Unit)?=null,
        onError: ((String?) -> Unit)?=null
    ) {
        if (name == DjhConstants.TabSelfOptions.审核中.name) {
            // This loader declares size before page, so the arguments go in that order here,
            // unlike the neighbouring calls.
            getUnderReviewDataKt(size, page, onSuccess, onError)
        } else if (name == DjhConstants.TabSelfOptions.已发布.name) {
            getPublishedDataKt(page, size, onSuccess, onError)
        } else if (name == DjhConstants.TabSelfOptions.未通过.name) {
            getUnPassedDataKt(page, size, onSuccess, onError)
        } else if (name == DjhConstants.TabSelfOptions.草稿箱.name) {
            // Drafts take no paging and no userId, so the whole list comes back from one request.
            getDraftsBoxDataKt(onSuccess, onError)
        } else if (name == DjhConstants.TabSelfOptions.仅我可见.name) {
            getOnlyMeVisibleDataKt(page, size, onSuccess, onError)
        } else if (name == DjhConstants.TabOtherOptions.全部.name) {//全部
            getAllUserDataList(userId, page, size, onSuccess, onError)
        } else if (name == DjhConstants.TabOtherOptions.动态.name) {//动态
            getDynamicData(userId, page, size, onSuccess, onError)
        } else if (name == DjhConstants.TabOtherOptions.文章.name) {//文章
            getArticleSelectedData(userId, page, size, 0, onSuccess, onError)
        } else if (name == DjhConstants.TabOtherOptions.视频.name) {//视频
            getArticleSelectedData(userId, page, size, 1, onSuccess, onError)
        }
    }

    /*
     * 审核中
     */
    private fun getUnderReviewDataKt(
        size: Int?,
        page: Int?,
        onSuccess: ((List<ColunmNewsListBean>) -> Unit)?=null,
        onError: ((String?) -> Unit)?=null
    ) {
        // Sends newsType 0. If the response has a null data or dataList, neither onSuccess nor
        // onError is called.
        scopeNetLife {
            val todoListUrl = "https://portal.example/api/djh/listByUser"
            // 发起网络请求并等待结果
            val requestData = Get<DataDjhListUserBean>(todoListUrl) {
                setQueryParam("userId", "YOUR_USER_ID")
                setQueryParam("newsType",0)
                setQueryParam("displayCount",size)
                setQueryParam("pageIndex",page)

            }.await()
            // 请求结束
            requestData.data?.dataList?.let { onSuccess?.invoke(it) }
        }
        // 对请求异常统一处理, 支持接口请求和json解析的异常
            .catch {
                // 请求异常
                onError?.invoke(it.message)
            }

    }
    /*
     * 已发布
     */
    private fun getPublishedDataKt(
        page: Int?,
        size: Int?,
        onSuccess: ((List<ColunmNewsListBean>) -> Unit)?=null,
        onError: ((String?) -> Unit)?=null
    ) {
        // Same as getUnderReviewDataKt except newsType is 1 and page precedes size in the
        // signature.
        scopeNetLife {
            val todoListUrl = "https://portal.example/api/djh/listByUser"
            // 发起网络请求并等待结果
            val requestData = Get<DataDjhListUserBean>(todoListUrl) {
                setQueryParam("userId", "YOUR_USER_ID")
                setQueryParam("newsType",1)
                setQueryParam("displayCount",size)
                setQueryParam("pageIndex",page)

            }.await()
            // 请求结束
            requestData.data?.dataList?.let { onSuccess?.invoke(it) }
        }
        // 对请求异常统一处理, 支持接口请求和json解析的异常
            .catch {
                // 请求异常
                onError?.invoke(it.message)
            }

    }
    /*
     * 未通过
     */
    private fun getUnPassedDataKt(
        page: Int?,
        size: Int?,
        onSuccess: ((List<ColunmNewsListBean>) -> Unit)?=null,
        onError: ((String?) -> Unit)?=null
    ) {
        // Same request shape with newsType 3; a null data or dataList again yields no callback.
        scopeNetLife {
            val todoListUrl = "https://portal.example/api/djh/listByUser"
            // 发起网络请求并等待结果
            val requestData = Get<DataDjhListUserBean>(todoListUrl) {
                setQueryParam("userId", "YOUR_USER_ID")
                setQueryParam("newsType",3)
                setQueryParam("displayCount",size)
                setQueryParam("pageIndex",page)

            }.await()
            // 请求结束
            requestData.data?.dataList?.let { onSuccess?.invoke(it) }
        }
        // 对请求异常统一处理, 支持接口请求和json解析的异常
            .catch {
                // 请求异常
                onError?.invoke(it.message)
            }

    }
    /*
     * 草稿箱
     */
    private fun getDraftsBoxDataKt(
        onSuccess: ((List<ColunmNewsListBean>) -> Unit)?=null,
        onError: ((String?) -> Unit)?=null
    ) {
        scopeNetLife {
            // The user is part of the path here rather than a query parameter, and the empty
            // request block adds no parameters.
            val todoListUrl = "https://portal.example/api/djh/reddraftsbox/YOUR_USER_ID"
            // 发起网络请求并等待结果
            val requestData = Get<List<ColunmNewsListBean>>(todoListUrl) {}.await()
            // 请求结束
            onSuccess?.invoke(requestData)
        }
        // 对请求异常统一处理, 支持接口请求和json解析的异常
            .catch {
                // 请求异常
                onError?.invoke(it.message)
            }

    }

    /*
     * 仅我可见
     */
    private fun getOnlyMeVisibleDataKt(
        page: Int?,
        size: Int?,
        onSuccess: ((List<ColunmNewsListBean>) -> Unit)?=null,
        onError: ((String?) -> Unit)?=null
    ) {
        // Same request shape with newsType 5; paging goes through displayCount and pageIndex like
        // the other listByUser loaders.
        scopeNetLife {
            val todoListUrl = "https://portal.example/api/djh/listByUser"
            // 发起网络请求并等待结果
            val requestData = Get<DataDjhListUserBean>(todoListUrl) {
                setQueryParam("userId", "YOUR_USER_ID")
                setQueryParam("newsType",5)
                setQueryParam("displayCount",size)
                setQueryParam("pageIndex",page)

            }.await()
            // 请求结束
            requestData.data?.dataList?.let { onSuccess?.invoke(it) }
        }
        // 对请求异常统一处理, 支持接口请求和json解析的异常
            .catch {
                // 请求异常
                onError?.invoke(it.message)
            }

    }

}
