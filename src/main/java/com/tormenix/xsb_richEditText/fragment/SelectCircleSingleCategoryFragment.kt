/*
 * Shows the circles of one category as a list fetched from the network, with a hot/new tab and a
 * search box that change the request. Every reload goes through getData, which reads
 * currentSortType and currentSearchCircles, and reads and may reset the host
 * SelectCirclesActivity's categoryId, so the host must be that activity or the casts throw. The
 * first non-empty result also trims the user's recently published circles to those present in it
 * and shows them once as a wrapping chip list. Tapping a circle in either list fetches that
 * circle's tags before the choice is handed back to the host. With tags, the choice first passes
 * through a TagSelectDialog.
 */
package com.tormenix.xsb_richEditText.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ActivitySearchCirclesBinding
import com.tormenix.xsb_richEditText.activities.SelectCirclesActivity
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.dialog.TagSelectDialog
import com.tormenix.xsb_richEditText.getUserRecentPublishCircle
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.models.ForumTagData
import com.tormenix.xsb_richEditText.request.GetCirclesInCategoryRequest
import com.tormenix.xsb_richEditText.strategies.styles.toolbar.ARE_ToolbarDefault
import com.tormenix.xsb_richEditText.utils.Util
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.listener.OnItemClickListener
import com.pribevan.mvp.BaseVBFragment
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.mvp.utils.getOldSelectTopicText
import com.pribevan.utils.ToastUtils
import com.pribevan.view.tablayout.ViewPagerTabLayout
import com.pribevan.view.xrecyclerview.FlowLayoutManager
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.ItemDecoration.NewsSearchItemDecoration

class SelectCircleSingleCategoryFragment : BaseVBFragment<ActivitySearchCirclesBinding>() {

    /**
     * Adapter of the main list, created in initView; showEmpty reads its data to decide on the
     * empty view.
     */
    private var adapter: BaseRecyclerAdapter<ForumSubjectData, BaseRecycleViewHolder>? = null

    //最近使用
    private var recentAdapter: BaseRecyclerAdapter<ForumSubjectData, BaseRecycleViewHolder>? = null

    /**
     * Tab index and sort value are reversed: tab 0 ("最热") sends 1 and tab 1 ("最新") sends 0, so the
     * start value 1 matches tab 0 being selected in initView.
     */
    private var currentSortType = 1;//0 最新 1最热
    /**
     * Sent as the search keyword on every request; it changes only when the search action fires,
     * not while typing.
     */
    private var currentSearchCircles = "";//当前搜索框
    /**
     * Read once when the fragment is constructed; getData removes entries from it in place, and
     * afterwards recentAdapter shows this same list.
     */
    var recentSelectForumSubjectDataArray =
        getUserRecentPublishCircle()//最近发布的圈子

    override fun initView(mViewBinding: ActivitySearchCirclesBinding) {
        mViewBinding.retSearch.hint =
            "输入${getOldSelectTopicText()?.replace("选择", "")}名称"
        mViewBinding.tvSearchTitle.text =
            "全部${getOldSelectTopicText()?.replace("选择", "")}"
        //筛选最热最新
        mViewBinding.vtlVTabHotNew.setTabAdapter(object : ViewPagerTabLayout.TabAdapter() {
            override fun getCount(): Int = 2

            override fun getPageTitle(position: Int): CharSequence =
                if (position == 0) "最热" else "最新"
        })
        // Tab 0 is made current before the change listener is set, and the first load happens
        // through the getData call further down, not through the tab.
        mViewBinding.vtlVTabHotNew.currentTab = 0
        mViewBinding.vtlVTabHotNew.postDelayed({
            //延迟设置首个tab的选中样式
            mViewBinding.vtlVTabHotNew.selectText(
                mViewBinding.vtlVTabHotNew.contentLayout.getChildAt(0),
                true,
                0
            )
        }, 10)
        // Only the new index is used, for example tapping "最新" gives index 1, which sets
        // currentSortType to 0 and reloads with the loading view.
        mViewBinding.vtlVTabHotNew.setOnTabChangeListener { indexPre, currentIndex ->
            currentSortType = if (currentIndex == 0) {
                1
            } else {
                0
            }
            getData(LoadType.LOAD)
        }
        //话题数据
        adapter = SelectCircleSingleCategoryFragmentInitViewClosure4(R.layout.forum_item_search_circles_layout)
        // A null item is ignored; otherwise the circle's tags are requested under request code 0
        // and the result goes to the callback object built from this fragment and the tapped
        // circle.
        adapter?.setOnItemClickListener(OnItemClickListener<ForumSubjectData> { _, data, _ ->
            if (data != null) {
                CreateTaskFactory.createTask(
                    SelectCircleSingleCategoryFragmentInitViewClosure5x1x1x1(this, data),
                    NetApiInstance.getNetApi().getSubjectTags(data.id), 0
                )
            }
        })
        mViewBinding.xrvContent.setAdapter(adapter)
        // This first load runs with the start values: hot sort, empty keyword.
        getData(LoadType.LOAD)
        // Paging is off and loadMore does nothing, so pull-to-refresh is the only list gesture; it
        // reloads with FLASH, which skips the full-screen loading view.
        mViewBinding.xrvContent.setLoadMoreEnable(false)
        mViewBinding.xrvContent.setXRecyclerViewListener(object :
            XRecyclerView.XRecyclerViewListener {
            override fun onFlash() {
                getData(LoadType.FLASH)
            }

            override fun loadMore() {
            }
        })
        // Only the keyboard's search action is handled; returning false for other actions leaves
        // their default handling in place.
        mViewBinding.retSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Util.hideKeyboard(requireActivity())
                val content = mViewBinding.retSearch.text.toString()
                // Both branches give the same string, so the keyword is whatever the box holds,
                // including "" to clear the search.
                currentSearchCircles = if (content.isEmpty()) {
                    ""
                } else {
                    content
                }
                getData(LoadType.LOAD)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Opens the keyboard on the search box as soon as the view is set up.
        ARE_ToolbarDefault.showKeyboard(mViewBinding.retSearch)
    }

    /**
     * 显示空布局
     */
    private fun showEmpty() {
        // Visible when the adapter is null or holds no items, hidden otherwise.
        mViewBinding.trvEmpty.visibility =
            if (adapter?.getData().isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Also called from the recent-list failure callback to stop the loading view.
     */
    override fun disMissProgress() {
        mViewBinding.loadingView.stopLoading()
    }

    /**
     * LOAD shows the full-screen loading view, FLASH relies on the pull-to-refresh indicator; both
     * are passed on to notifyComplete so the list can apply the result for that load type.
     */
    fun getData(loadType: LoadType) {
        if (loadType == LoadType.LOAD) {
            mViewBinding.loadingView.startLoading("正在加载...")
        }
        //校验cateId
        if ((requireActivity() as SelectCirclesActivity).categoryId != "0") {
            if ((requireActivity() as SelectCirclesActivity).categoryId?.isEmpty() == true) {
                (requireActivity() as SelectCirclesActivity).categoryId = null
            }
        } else {
            (requireActivity() as SelectCirclesActivity).categoryId = null
        }
        // Request code 0 links this request to the success and fail methods annotated with the
        // same code below.
        CreateTaskFactory.createTask(
            object : NetCallBack() {
                @MvpNetResult(isSuccess = true, netRequestCode = 0)
                fun success(forumSubjectDataList: List<ForumSubjectData>?) {
                    // A null or empty list shows the empty page and hands notifyComplete an empty
                    // list, so items shown before this request are cleared.
                    if (forumSubjectDataList.isNullOrEmpty()) {
                        mViewBinding.xrvContent.notifyComplete(loadType, emptyList<ForumSubjectData>(), false)
                        mViewBinding.loadingView.stopLoadingError(
                            R.mipmap.default_page_empty_data,
                            getString(R.string.forum_VideoCommentFragment_empty),
                            false
                        )
                    } else {
                        // The recent section is built only here, on the first non-empty result, so
                        // later searches or sort changes never trim or rebuild it.
                        mViewBinding.loadingView.stopLoading()
                        //如果存在最近选中的话题,显示最近选中话题
                        if (recentSelectForumSubjectDataArray.isNotEmpty() && recentAdapter == null) {
                            // Keeps a recent circle only if its id appears in this result, for
                            // example recent ids [3, 7] against result ids [7, 9] leave only [7].
                            var iterator = recentSelectForumSubjectDataArray.iterator()
                            while (iterator.hasNext()) {
                                val recentSubject = iterator.next()
                                var isContain = false
                                forumSubjectDataList.forEach { subjectData ->
                                    if (subjectData.id == recentSubject.id) {
                                        isContain = true
                                    }
                                }
                                if (!isContain) {
                                    iterator.remove()
                                }
                            }
                            // If trimming removed every entry, the recent title and list stay
                            // hidden and recentAdapter stays null, so the next non-empty result
                            // tries again.
                            if (recentSelectForumSubjectDataArray.isNotEmpty()) {
                                mViewBinding.tvRecentUsedCircles.visibility = View.VISIBLE
                                mViewBinding.rvRecentUsedCircles.visibility = View.VISIBLE
                                // A flow layout lets the chips wrap across lines, and with
                                // vertical scrolling disabled the section does not scroll on its
                                // own.
                                mViewBinding.rvRecentUsedCircles.layoutManager =
                                    object : FlowLayoutManager() {
                                        override fun canScrollVertically(): Boolean {
                                            return false
                                        }
                                    }
                                mViewBinding.rvRecentUsedCircles.addItemDecoration(
                                    NewsSearchItemDecoration(
                                        resources.getDimension(R.dimen.news_topic_group_space)
                                            .toInt(),
                                        resources.getDimension(R.dimen.new_news_search_item_bottomSpace)
                                            .toInt()
                                    )
                                )
                                recentAdapter = object :
                                    BaseRecyclerAdapter<ForumSubjectData, BaseRecycleViewHolder>(R.layout.forum_item_recent_selected_subject) {
                                    override fun setViewData(
                                        holder: BaseRecycleViewHolder,
                                        data: ForumSubjectData,
                                        position: Int
                                    ) {
                                        holder.setText(
                                            R.id.tvSubjectName,
                                            data.title
                                        )
                                    }
                                }
                                recentAdapter?.data = recentSelectForumSubjectDataArray
                                // Repeats the main list's tag lookup, but with its own inline
                                // callback.
                                recentAdapter?.setOnItemClickListener(OnItemClickListener<ForumSubjectData> { _, data, _ ->
                                    if (data != null) {
                                        CreateTaskFactory.createTask(
                                            object : NetCallBack() {
                                                @MvpNetResult(isSuccess = false, netRequestCode = 0)
                                                fun fail(errorMsg: String, errorCode: Int) {
                                                    // On failure the loading view is stopped and the
                                                    // server message is shown as a toast.
                                                    disMissProgress()
                                                    ToastUtils.showToast(
                                                        requireActivity(),
                                                        errorMsg
                                                    )
                                                }

                                                @MvpNetResult(isSuccess = true, netRequestCode = 0)
                                                fun success(tags: List<ForumTagData>?) {
                                                    // A circle without tags is handed to the host at
                                                    // once with an empty tag list; otherwise the user
                                                    // picks tags in the dialog first.
                                                    if (tags.isNullOrEmpty()) {
                                                        (requireActivity() as SelectCirclesActivity).onSelectedCircles(
                                                            data,
                                                            arrayListOf()
                                                        )
                                                    } else {
                                                        showTagSelectDialog(tags, data)
                                                    }
                                                }
                                            },
                                            NetApiInstance.getNetApi().getSubjectTags(data.id), 0
                                        )
                                    }
                                })
                                mViewBinding.rvRecentUsedCircles.adapter = recentAdapter
                            }
                        }
                        // The main list is filled after the recent section, with the full result,
                        // and it is not filtered against recent items.
                        mViewBinding.xrvContent.notifyComplete(loadType, forumSubjectDataList, false)
                    }
                }

                @MvpNetResult(isSuccess = false, netRequestCode = 0)
                fun fail(errorMsg: String, errorCode: Int) {
                    // Failure shows the 404 page with the server message, unlike the empty-data
                    // page built on success.
                    mViewBinding.loadingView.stopLoadingError(
                        R.mipmap.default_page_404,
                        errorMsg,
                        true
                    )
                }
            },
            NetApiInstance.getNetApi().getCirclesInCategory(
                GetCirclesInCategoryRequest(
                    (requireActivity() as SelectCirclesActivity).publishType,
                    (requireActivity() as SelectCirclesActivity).categoryId,
                    currentSortType,
                    currentSearchCircles
                )
            ), 0
        )
    }

    /**
     * 显示标签弹窗
     */
    fun showTagSelectDialog(tagData: List<ForumTagData>, subjectData: ForumSubjectData) {
        // The callback forwards the chosen circle and the tags picked in the dialog to the host
        // activity; the dialog reference passed to it is not used.
        val tagSelectDialog = TagSelectDialog.newInstance(
            subjectData,
            tagData,
            object : TagSelectDialog.TagSelectCallback {
                override fun onSelected(
                    dialogFragment: DialogFragment,
                    list: List<ForumTagData>
                ) {
                    (requireActivity() as SelectCirclesActivity).onSelectedCircles(
                        subjectData,
                        list
                    )
                }
            }
        )
        // Shown on the activity's fragment manager rather than this fragment's child manager,
        // under the tag "TagSelectDialog".
        tagSelectDialog.show(requireActivity().supportFragmentManager, "TagSelectDialog")
    }
}
