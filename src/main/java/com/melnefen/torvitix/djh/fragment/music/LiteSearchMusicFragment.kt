/*
 * Loads a music catalogue from "/sblog/musics" and flattens it into one mixed list of
 * MusicListItemBean rows for a single adapter. init installs the adapter and registers with
 * EventBus before the base init runs, and initRequestData starts the first load through
 * emptyLayoutClick. A successful response builds section header rows (type 3), bare type-1 rows, a
 * type-2 group row and the music entries in a fixed order. EventBus events with code 9049 reset
 * the collected flag on matching entries.
 */
package com.melnefen.torvitix.djh.fragment.music

import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.AppConstant
import com.melnefen.torvitix.djh.adapter.music.LiteSearchMusicMainAdapter
import com.melnefen.torvitix.djh.bean.music.LiteMusicBean
import com.melnefen.torvitix.djh.bean.music.MusicGroupBean
import com.melnefen.torvitix.djh.bean.music.MusicListBean
import com.melnefen.torvitix.djh.bean.music.MusicListItemBean
import com.melnefen.torvitix.djh.databinding.IncludeRecyclerRefreshLayoutBinding
import android.view.LayoutInflater
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiteSearchMusicFragment :
    LiteMusicSearchBaseFragment<MusicListItemBean, IncludeRecyclerRefreshLayoutBinding>() {


    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun emptyLayoutClick() {
        requestData()
        stateLoading()
    }

    override fun init() {
        mSuperBaseAdapter = LiteSearchMusicMainAdapter(activity)
        val layoutmanager = LinearLayoutManager(activity)
        // EventBus throws if the same subscriber registers twice, so the guard keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.init()
        mRecyclerView.layoutManager = layoutmanager
        // The whole catalogue arrives in one request, so only pull-to-refresh is offered.
        mBetterSmartRefreshLayout.setEnableLoadMore(false)
    }


    override fun onDestroy() {
        // Unregistering here pairs with the registration in init.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(event: AppConstant) {
        // Only code 9049 is handled, and its data is read as an Int id.
        if (event.code == 9049) {
            val id = event.data as Int
            // The loop does not stop at the first match, so every entry with that id is updated.
            for (i in 0 until mSuperBaseAdapter.mData.size) {
                if ((mSuperBaseAdapter.mData[i] as MusicListItemBean).id == id) {
                    (mSuperBaseAdapter.mData[i] as MusicListItemBean).collected = 0
                    // The notified position is one past the data index: a match at index 0
                    // refreshes position 1.
                    mSuperBaseAdapter.notifyItemChanged(i + 1)
                }
            }

        }
    }

    /**
     * 请求数据
     */
    override fun requestData() {
        scopeNetLife {
            val result = Get<LiteMusicBean>("/sblog/musics")
            result.await().let {
                // The refresh indicator is stopped and the content state shown before the rows are
                // rebuilt.
                mBetterSmartRefreshLayout.finishRefresh()
                stateContent()

                initResponeData(it)
            }

        }.catch {
            // On any failure the refresh indicator is stopped and the retry state is shown.
            mBetterSmartRefreshLayout.finishRefresh()
            stateRetry()
        }


    }

    private fun initResponeData(data: LiteMusicBean?) {
        // A null response leaves the current rows untouched.
        if (data != null) {
                // Clearing first makes a refresh replace the list instead of appending to it.
                mSuperBaseAdapter.clearAll()
                val list = ArrayList<MusicListItemBean>()
                val musicGroups: List<MusicGroupBean>? = data.groups
                val musicLists: List<MusicListBean>? = data.list
                val recomms = data.recomm
                // Recommendations get a header with id 0, followed by their items.
                if (recomms != null && recomms.size > 0) {
                    val itemBean = MusicListItemBean()
                    itemBean.type = 3
                    itemBean.title = "推荐"
                    itemBean.id = 0
                    list.add(itemBean)

                    for (i in 0 until recomms.size) {
                        list.add(recomms.get(i))
                    }
                }

                // This type-1 row is added even when every section is empty.
                val musicGroupsItemBean = MusicListItemBean()
                musicGroupsItemBean.type = 1
                list.add(musicGroupsItemBean)

                // The header and the type-2 row both use id -1. The group data reaches the adapter
                // through setMusicGroups, not as rows.
                if (musicGroups != null && musicGroups.size > 0) {
                    val itemBean = MusicListItemBean()
                    itemBean.type = 3
                    itemBean.title = "歌单分类"
                    itemBean.id = -1
                    val itemBean2 = MusicListItemBean()
                    itemBean2.type = 2
                    itemBean2.title = "歌单分类"
                    itemBean2.id = -1
                    list.add(itemBean)
                    list.add(itemBean2)
                    (mSuperBaseAdapter as LiteSearchMusicMainAdapter).setMusicGroups(
                        musicGroups
                    )
                }


                if (musicLists != null && musicLists.size > 0) {
                    // Each list adds a type-1 row, a header carrying the list's name and id, then
                    // its musics. For example, two lists with 3 and 2 songs add 9 rows.
                    for (i in 0 until musicLists.size) {

                        val music1 = MusicListItemBean()
                        music1.type = 1
                        list.add(music1)


                        val itemBean = MusicListItemBean()
                        itemBean.type = 3
                        itemBean.title = musicLists.get(i).name
                        itemBean.id = musicLists.get(i).id
                        list.add(itemBean)
                        list.addAll(musicLists.get(i).musics)
                    }
                }

                mSuperBaseAdapter.addData(list)

        }
    }


    override fun initObserve() {
    }

    override fun initRequestData() {
        emptyLayoutClick()
    }

    override fun createVB(layoutInflater: LayoutInflater?): IncludeRecyclerRefreshLayoutBinding {
        // A null inflater throws here.
        return IncludeRecyclerRefreshLayoutBinding.inflate(layoutInflater!!)
    }

    override fun IncludeRecyclerRefreshLayoutBinding.initView() {

        // The state view is assigned before initStateInject, which runs next.
        mStateView = _binding.stateview

        initStateInject()
    }


}
