/*
 * Lists the favourite songs stored in the local LiteOrm table, twenty rows per page, in a refresh
 * and load-more list. The first load and taps on the empty view both go to requestData, which
 * reads the page for pageIndex. It clears the list only when isRefresh is set, otherwise it
 * appends. Deleting posts an event carrying the item's id, drops the row from the adapter, then
 * defers to the base class.
 */
package com.melnefen.torvitix.djh.fragment.music

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnefen.torvitix.DjhApplication
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.AppConstant
import com.melnefen.torvitix.djh.adapter.music.LiteSearchMusicFaveAdapter
import com.melnefen.torvitix.djh.bean.music.MusicListItemBean
import com.melnefen.torvitix.djh.databinding.IncludeRecyclerRefreshLayoutBinding
import com.litesuits.orm.db.assit.QueryBuilder
import org.greenrobot.eventbus.EventBus

class LiteSearchMusicFaveFragment :
    LiteMusicSearchBaseFragment<MusicListItemBean, IncludeRecyclerRefreshLayoutBinding>() {

    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun init() {
        // The adapter is assigned before super.init, so the base setup runs with it already in
        // place.
        mSuperBaseAdapter = LiteSearchMusicFaveAdapter(activity)
        super.init()
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun IncludeRecyclerRefreshLayoutBinding.initView() {
        mStateView = stateview
        initStateInject()
    }

    override fun initObserve() {

    }

    override fun initRequestData() {
        emptyLayoutClick()
    }

    override fun emptyLayoutClick() {
        requestData()
    }

    override fun createVB(layoutInflater: LayoutInflater?): IncludeRecyclerRefreshLayoutBinding =
        IncludeRecyclerRefreshLayoutBinding.inflate(layoutInflater!!)

    override fun requestData() {
        mBetterSmartRefreshLayout?.let {
            // The offset is (pageIndex - 1) * 20, so page 1 reads rows 0 to 19 and page 3 reads
            // rows 40 to 59.
            val data = DjhApplication.openLiteOrm().query(
                QueryBuilder(MusicListItemBean::class.java).limit(
                    (pageIndex - 1) * 20,
                    20
                )
            )
            // Both indicators stop before the result is checked, so they end even when the query
            // returns nothing.
            it.finishLoadMore()
            it.finishRefresh()
            if (isRefresh) {
                //下拉刷新
                mSuperBaseAdapter.clearAll()
                if (data.isNullOrEmpty()) {
                    stateEmpty()
                } else {
                    stateContent()
                }
            }
            if (null != data) {
                for (index in data.indices) {
                    // Every loaded row is flagged collected = 1 before it is added.
                    data[index].collected = 1
                }
                // A short page, such as 12 of 20, ends paging. Load-more is disabled outright only
                // if the adapter holds fewer than 10 items, counted before this page is added.
                if (data.size < 20) { //没有更多数据
                    it.setNoMoreData(true)
                    if (mSuperBaseAdapter.itemCount < 10) {
                        it.setEnableLoadMore(false);//禁用上拉加载更多
                    }
                } else {
                    it.setNoMoreData(false)
                    it.setEnableLoadMore(true);//启用上拉加载更多
                }
                mSuperBaseAdapter.addData(data)
            } else {
                // A null result is handled like an empty last page.
                it.setNoMoreData(true)
                if (mSuperBaseAdapter.itemCount < 10) {
                    it.setEnableLoadMore(false);//禁用上拉加载更多
                }
            }
        }
    }

    override fun deleteFave(pos: Int) {
        // The id is read from allData at pos before that row is removed.
        EventBus.getDefault().post(
            AppConstant().setCode(9049).setData(
                (mSuperBaseAdapter as LiteSearchMusicFaveAdapter).allData[pos].id
            )
        )
        (mSuperBaseAdapter as LiteSearchMusicFaveAdapter).allData.removeAt(pos)
        // The removal is notified at pos + 1, one past the allData index.
        mSuperBaseAdapter.notifyItemRemoved(pos + 1)
        // The count is taken after the removal, so deleting the last row switches to the empty
        // state.
        if (mSuperBaseAdapter.itemCount == 0) { //没有数据了
            stateEmpty()
        }
        super.deleteFave(pos)
    }
}
