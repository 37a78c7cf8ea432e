/*
 * Lets the user pick a forum topic from a searchable list with two tabs, newest and hottest, and
 * returns the chosen topic to the caller as the activity result. A single ForumTopicSearchRequest
 * lives for the whole activity. The tab listener sets its searchType, the search box sets its
 * topicName, and each change reloads through getData using that same object. getData sends the
 * request and passes the response to the recycler view, for both the first load and
 * pull-to-refresh. Tapping a row puts its ForumTopicBean under TO_TOPIC_LIST_REQUEST_CHOOSE, sets
 * RESULT_OK and finishes.
 */
package com.tormenix.xsb_richEditText.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.AreActivityForumAddTopicListBinding
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.request.ForumTopicSearchRequest
import com.tormenix.xsb_richEditText.strategies.styles.toolbar.ARE_ToolbarDefault
import com.tormenix.xsb_richEditText.utils.Util
import com.tormenix.xsb_richEditText.widget.ForumTopicBean
import com.tormenix.xsb_richEditText.widget.ForumTopicBeanResponse
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.listener.OnItemClickListener
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.utils.Utils
import com.pribevan.view.tablayout.ViewPagerTabLayout
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

class ForumAddTopicListActivity : BaseVBActivity<AreActivityForumAddTopicListBinding>() {
    /**
     * Null only until initView assigns it, which is why later code reaches it through !! or ?.
     */
    private var adapter: BaseRecyclerAdapter<ForumTopicBean, BaseRecycleViewHolder>? = null
    /**
     * Holds the filter state sent with every fetch: searchType "1" for the first tab and "2" for
     * the second, and topicName null for no name filter.
     */
    private var forumTopicSearchRequest = ForumTopicSearchRequest()
    override fun getTitleViewTitle(): CharSequence = "话题列表"
    override fun initView(mViewBinding: AreActivityForumAddTopicListBinding) {
        mViewBinding.vtlVTabHotNew.setTabAdapter(object : ViewPagerTabLayout.TabAdapter() {

            override fun getCount(): Int {
                return 2
            }

            override fun getPageTitle(position: Int): CharSequence {
                return if (position == 0) "最新" else "最热"
            }
        })
        // The type for tab 0 is set here because the tab listener is attached only further down,
        // so selecting tab 0 on the next line does not reach it.
        forumTopicSearchRequest.searchType = "1"
        mViewBinding.vtlVTabHotNew.currentTab = 0
        // Marks the first tab's view as selected after a 10 ms post instead of at once, so this
        // runs after initView has returned.
        mViewBinding.vtlVTabHotNew.postDelayed({
            mViewBinding.vtlVTabHotNew.selectText(mViewBinding.vtlVTabHotNew.contentLayout.getChildAt(0), true, 0)
        }, 10)
        mViewBinding.vtlVTabHotNew.setOnTabChangeListener { _, position ->
            forumTopicSearchRequest.searchType = if (position == 0) "1" else "2"
            getData(LoadType.LOAD)
        }
        adapter = object : BaseRecyclerAdapter<ForumTopicBean, BaseRecycleViewHolder>(R.layout.forum_item_add_topic_list_layout) {
            override fun setViewData(holder: BaseRecycleViewHolder, data: ForumTopicBean, position: Int) {
                holder.setText(R.id.rtvName,data.topicName)
                // A missing totalPostCount is shown as zero, so null becomes "0讨论".
                holder.setText(R.id.rtvCommentNum,"${data.totalPostCount ?:0}讨论")
                holder.setText(R.id.rtvMessage,data.topicIntroduction)
            }
        }
        // The bean travels back inside the result intent, so putExtra must accept ForumTopicBean
        // as Parcelable or Serializable.
        adapter!!.setOnItemClickListener(OnItemClickListener<ForumTopicBean> { _, data, _ ->
            val intent = Intent().apply {
                putExtra("TO_TOPIC_LIST_REQUEST_CHOOSE",data)
            }
            setResult(Activity.RESULT_OK,intent)
            finish()
        })

        mViewBinding.xrvContent.adapter = adapter
        // The first fetch uses LoadType.LOAD, so the full-screen loading view is shown while it
        // runs.
        getData(LoadType.LOAD)
        // Paging is off and loadMore below is empty, so pull-to-refresh is the only way the list
        // itself triggers a fetch.
        mViewBinding.xrvContent.setLoadMoreEnable(false)
        mViewBinding.xrvContent.setXRecyclerViewListener(object : XRecyclerView.XRecyclerViewListener {
            override fun onFlash() {
                this@ForumAddTopicListActivity.getData(LoadType.FLASH)
            }

            override fun loadMore() {
            }
        })
        mViewBinding.retSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Util.hideKeyboard(this)
                val et_info_data = mViewBinding.retSearch.text.toString()
                // An empty box clears the name filter by sending null instead of an empty string.
                // The current tab's searchType is kept.
                forumTopicSearchRequest.topicName = if (et_info_data.isEmpty()) null else et_info_data
                getData(LoadType.LOAD)
                // Returning true consumes the search action; any other action returns false and
                // gets the default handling.
                true
            } else
                false
        }
        ARE_ToolbarDefault.showKeyboard(mViewBinding.retSearch)
    }

    private fun showEmpty() {
        // Shows the empty view when the adapter or its data is null or the list has no items, and
        // hides it otherwise.
        mViewBinding.trvEmpty.visibility = if (adapter?.data == null || adapter?.data.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Called with LOAD for the first load, a tab change or a search, and with FLASH for
     * pull-to-refresh. Only LOAD starts the loading view.
     */
    fun getData(loadType: LoadType) {
        if (loadType == LoadType.LOAD) {
            mViewBinding.loadingView.startLoading("正在加载...")
        }
        CreateTaskFactory.createTask(object : NetGoCallBack() {

            @MvpNetResult
            fun onNetSuccess(response: Any?) {
                // The cast allows null, so a null response passes null records and has_more false
                // to notifyComplete.
                val forumTopicBeanResponse = response as ForumTopicBeanResponse?
                mViewBinding.xrvContent.notifyComplete(loadType, forumTopicBeanResponse?.records, forumTopicBeanResponse?.has_more == true)
                disMissProgress()
                showEmpty()
            }

            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int) {
                mViewBinding.xrvContent.stopFlashOrLoad(loadType, getString(R.string.news_load_more_error))
                disMissProgress()
                // For FLASH, a failure is reported only through the message given to
                // stopFlashOrLoad; the error screen is used only for LOAD.
                if (loadType == LoadType.LOAD) Utils.showLoadingError(mViewBinding.loadingView, code)
            }
        }, NetApiInstance.netApi.getForumTopicList(forumTopicSearchRequest), 0)
    }

    /**
     * Both callbacks call this, so it also runs after FLASH requests, where the loading view was
     * never started.
     */
    override fun disMissProgress() {
        mViewBinding.loadingView.stopLoading()
    }

}
