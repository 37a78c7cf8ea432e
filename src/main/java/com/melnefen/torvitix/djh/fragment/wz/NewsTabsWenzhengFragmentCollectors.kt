/*
 * Five flow collectors, one for each section of the 问政 tab, each holding the fragment and writing
 * into its binding and adapters. The refresh is ended before the state is checked, so a failed or
 * non-Success emission still stops the spinner. Any state other than Success leaves the section
 * showing what it had before.
 */
package com.melnefen.torvitix.djh.fragment.wz

import com.melnefen.torvitix.attendance.base.BaseViewModel.StateController
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.bean.wz.WzDayTxData
import com.melnefen.torvitix.djh.bean.wz.WzNewsListBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collectors NewsTabsWenzhengFragment.initObserve hands its view model's flows to: each puts a
 * successful answer into its section and ends the pull-to-refresh.
 */
internal class CityListCollector(private val fragment: NewsTabsWenzhengFragment) : FlowCollector<StateController<Map<String, String>>> {
    override suspend fun emit(value: StateController<Map<String, String>>) {
        fragment._binding.list.finishRefresh()
        // The city map (cid -> name) gives the tabs of the three question pagers, built once.
        if (value is StateController.Success && fragment._binding.page1.adapter == null) {
            // All three pagers get the same city map, so their tabs line up city by city. Checking
            // only page1's adapter stands for all three, because they are always built together in
            // this block.
            fragment.initViewPager1(value.stateData)
            fragment.initViewPager2(value.stateData)
            fragment.initViewPager3(value.stateData)
        }
    }
}

/**
 * A Success replaces the scrolling line's rows with the new day's list of area counts. An empty
 * list is passed on as it is.
 */
internal class DayListCollector(private val fragment: NewsTabsWenzhengFragment) : FlowCollector<StateController<ArrayList<WzDayTxData>>> {
    override suspend fun emit(value: StateController<ArrayList<WzDayTxData>>) {
        fragment._binding.list.finishRefresh()
        if (value is StateController.Success) {
            fragment.mLooperAdapter.setDataWithLooper(value.stateData)
        }
    }
}

/**
 * The 调查 list is replaced whole by setNewData; nothing is appended.
 */
internal class DiaochaListCollector(private val fragment: NewsTabsWenzhengFragment) : FlowCollector<StateController<ArrayList<WzNewsListBean>>> {
    override suspend fun emit(value: StateController<ArrayList<WzNewsListBean>>) {
        fragment._binding.list.finishRefresh()
        if (value is StateController.Success) {
            fragment.mDiaoChaListDdapter.setNewData(value.stateData)
        }
    }
}

/**
 * The horizontal video row is replaced whole on each Success, so a refresh never duplicates items.
 */
internal class VideoListCollector(private val fragment: NewsTabsWenzhengFragment) : FlowCollector<StateController<ArrayList<ColunmNewsListBean>>> {
    override suspend fun emit(value: StateController<ArrayList<ColunmNewsListBean>>) {
        fragment._binding.list.finishRefresh()
        if (value is StateController.Success) {
            fragment.mVideoListDdapter.setNewData(value.stateData)
        }
    }
}

/**
 * The 简报 list is replaced whole on each Success, like the lists above.
 */
internal class JianbaoListCollector(private val fragment: NewsTabsWenzhengFragment) : FlowCollector<StateController<ArrayList<WzNewsListBean>>> {
    override suspend fun emit(value: StateController<ArrayList<WzNewsListBean>>) {
        fragment._binding.list.finishRefresh()
        if (value is StateController.Success) {
            fragment.mJianbaoListDdapter.setNewData(value.stateData)
        }
    }
}
