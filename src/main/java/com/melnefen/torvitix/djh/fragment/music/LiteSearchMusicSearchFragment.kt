/*
 * Shows a list of music items fetched from a remote endpoint, either by the category id in the
 * launching intent or by a search keyword. requestData builds the URL from mKey and pageIndex,
 * awaits the list, then passes it to successData or calls failed. searchKeyWorld stores a keyword,
 * resets paging and reloads.
 */
package com.melnefen.torvitix.djh.fragment.music

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.adapter.music.LiteSearchMusicFaveAdapter
import com.melnefen.torvitix.djh.bean.music.MusicListItemBean
import com.melnefen.torvitix.djh.databinding.IncludeRecyclerRefreshLayoutBinding

class LiteSearchMusicSearchFragment : LiteMusicSearchBaseFragment<MusicListItemBean, IncludeRecyclerRefreshLayoutBinding>() {

    /**
     * Stays null until searchKeyWorld receives a non-empty string.
     */
    private var mKey: String? = null

    override fun initObserve() {

    }

    override fun initRequestData() {
        // The list loads on start only when the intent's "type" extra is 1; otherwise nothing
        // loads until a search.
        if (requireActivity().intent.getIntExtra("type", 0) == 1) {
            emptyLayoutClick()
        }
    }

    override fun init() {
        mSuperBaseAdapter = LiteSearchMusicFaveAdapter(activity)
        super.init()
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun requestData() {
        scopeNetLife {
            // Without a keyword the list of the category passed in the intent is loaded
            val url = if (TextUtils.isEmpty(mKey)) {
                "/sblog/musics/" + requireActivity().intent.getIntExtra("id", 0) + "/20-" + pageIndex
            } else {
                "/sblog/musics/search/" + Uri.encode(mKey) + "/20-" + pageIndex
            }
            // With mKey "rock" and pageIndex 2, the URL is "/sblog/musics/search/rock/20-2".
            // Uri.encode escapes spaces and slashes in the keyword.
            val result =
                Get<ArrayList<MusicListItemBean>>(url).await()
            successData("", result)
        }.catch {
            // Any exception from the request or from parsing the list lands here instead of in
            // successData.
            failed()
        }
    }

    override fun emptyLayoutClick() {
        requestData()
        stateLoading()
    }

    fun searchKeyWorld(st: String?) {
        // Null or empty input is ignored, so the previous keyword and list stay.
        if (TextUtils.isEmpty(st)) return
        mKey = st
        // A new keyword restarts paging at page 1 as a refresh, so its first page replaces the
        // earlier search's rows.
        pageIndex = 1
        isRefresh = true
        emptyLayoutClick()
    }

    fun clearData(){
        // Only the adapter's rows are cleared. mKey and pageIndex keep their values, so the next
        // request still uses the last keyword.
        mSuperBaseAdapter.clearAll()
        mSuperBaseAdapter.notifyDataSetChanged()
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun IncludeRecyclerRefreshLayoutBinding.initView() {
        mStateView = stateview
        initStateInject()
    }

    override fun createVB(layoutInflater: LayoutInflater?): IncludeRecyclerRefreshLayoutBinding {
        return IncludeRecyclerRefreshLayoutBinding.inflate(layoutInflater!!)
    }
}
