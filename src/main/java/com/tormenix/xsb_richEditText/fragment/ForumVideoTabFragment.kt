/*
 * Shows a vertically paged feed of forum videos whose filters come from a routing URL, fetching
 * pages from one of two endpoints. initView parses the URL into fields, wires the title bar, pager
 * and refresh layout, then starts the first load. getDataList picks the endpoint by isNewTopic and
 * sends results to getListSuccess or getListFail, which update the adapter and loading views. A
 * page-change callback tears down the previously shown child fragment and prepares the new one,
 * found by tag through getCurrentShowFragment. The load paths and loadMore share current,
 * isLoading and hasMore, and the result callbacks resume the publish flow after login or a
 * permission grant.
 */
package com.tormenix.xsb_richEditText.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.tormenix.xsb_permissions.PermissionsUtils
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.FragmentForumVideoTabBinding
import com.tormenix.xsb_richEditText.activities.PublishForumActivity
import com.tormenix.xsb_richEditText.adapters.ForumVideoTabAdapter
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.request.GetPostVideoListRequest
import com.tormenix.xsb_richEditText.widget.ForumTopicVideoBeanResponse
import com.tormenix.xsb_richEditText.widget.MySwipeRefreshLayoutListener
import com.tormenix.xsb_richEditText.widget.OnRefreshListener
import com.pribevan.application.NewsApplication
import com.pribevan.mvp.BaseTitleFragment
import com.pribevan.mvp.presenter.IBasePresenter
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.StatusBarUtils
import com.pribevan.utils.LogUtils
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

class ForumVideoTabFragment: BaseTitleFragment<IBasePresenter<*>>(), IForumVideoParentFragment {

    /**
     * Resolved once, on first access; when non-null, its url takes precedence over the activity
     * intent in initView.
     */
    private val forumTabBean by lazy { getMainTabBean() }
    lateinit var mBinding: FragmentForumVideoTabBinding
    /**
     * -1 means no page has been selected yet, so onPageSelected skips tearing down a previous
     * page.
     */
    var currentShowIndex = -1
    var categoryId: String? = null
    /**
     * Read from the URL and sent to both endpoints, as an empty string when absent.
     */
    private var currentCursorId: String? = null
    var topicId: String? = null
    var subjectId: String? = null
    var id: String? = null
    /**
     * Page size for both requests; getListSuccess compares against a literal 20 separately.
     */
    val loadSize = 20
    var hasMore = true
    var path: String? = null
    var post: String? = null
    var url: String? = null
    var videoStyle: Int? = 1
    /**
     * Page number for the topic endpoint: reset to 1 on LOAD or FLASH, incremented on MORE, and
     * decremented again if a topic MORE request fails.
     */
    var current = 1
    /**
     * Set true when any request starts and false on success or failure; loadMore uses it to avoid
     * overlapping requests.
     */
    var isLoading = false
    var isNewTopic = false
    var isNetPlay = false

    val forumVideoTabAdapter by lazy {
        ForumVideoTabAdapter(this)
    }

    companion object{
        /**
         * Query parameter name for videoStyle; a missing or non-numeric value leaves videoStyle
         * null.
         */
        const val videoStyleKey = "videoStyle" //视频推荐类型
    }


    override fun initView(view: View, mPresenter: IBasePresenter<*>?) {
        val url = if (forumTabBean != null) forumTabBean!!.url else JumpUtils.getString(null, activity?.intent)
        // When no URL is available, every parsed field keeps its default and this.url stays null.
        this.url = url?.let {
            val queryParameters = Uri.parse(it)
            path = queryParameters.path
            // The topic endpoint is used only when the URL path exactly equals this route string.
            isNewTopic = TextUtils.equals(path,"${getString(R.string.are_router_video_forum_detail_videoTopic)}")
            post = queryParameters.getQueryParameter("post")
            videoStyle = queryParameters.getQueryParameter(videoStyleKey)?.toIntOrNull()
            currentCursorId = queryParameters.getQueryParameter("currentCursorId")
            categoryId = queryParameters.getQueryParameter("categoryId")
            topicId = queryParameters.getQueryParameter("topicId")
            id = queryParameters.getQueryParameter("id")
            subjectId = queryParameters.getQueryParameter("subjectId")
            LogUtils.logCallback("--------initView-----${path}---${id}------->")
            it
        }
        mBinding.apply {
            StatusBarUtils.setStatusBarHeight(clTitle.viewStatusBar.viewStatusBar)
            clTitle.imgBack.isVisible = showBackImg()
            clTitle.imgBack.setOnClickListener {
                activity?.finish()
            }

            // The publish icon appears only when the URL carries a non-empty post parameter.
            clTitle.imgPublish.isVisible = !post.isNullOrEmpty()
            clTitle.imgPublish.setOnClickListener {
                // These request codes are the ones handled in onActivityResult and
                // onRequestPermissionsResult, which click this icon again to resume publishing.
                PublishForumActivity.toSelectVideo(this@ForumVideoTabFragment,123,123,124)
            }

            vpVideo.adapter = forumVideoTabAdapter

            // The first load starts before the refresh and load-more listeners are attached.
            getDataList(LoadType.LOAD)
            loadingView.setReloadListener {
                getDataList(LoadType.LOAD)
                return@setReloadListener true
            }
            srlRefresh.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh() {
                    getDataList(LoadType.FLASH)
                }
            })
            srlRefresh.loadMoreListener = object : MySwipeRefreshLayoutListener {
                override fun loadMore() {
                    getDataList(LoadType.MORE)
                }
            }
            // Keeps two pages on each side of the current one alive as fragments, so they can
            // still be found by tag.
            vpVideo.offscreenPageLimit = 2
            vpVideo.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    // Tears down the page being left: a video detail page first has its message
                    // panel closed by a simulated click, then any page releases resources and
                    // ends.
                    var currentFragment: BaseForumDetailFragment<*>? = null
                    if (currentShowIndex != -1) currentFragment = getCurrentShowFragment(currentShowIndex)
                    currentFragment?.apply {
                        if (this is ForumVideoDetailFragment) {
                            this.mBinding?.fvmMessage?.binding?.rtvClose?.performClick()
                        }
                        releaseResource()
                        onPageEnd()
                    }
                    currentShowIndex = position
                    val showFragment = getCurrentShowFragment()
                    showFragment?.initWhenShow()
                    // Guards against a position past the data, e.g. with 3 items position 3 yields
                    // a null postId.
                    val postId = if (position< (forumVideoTabAdapter.data?.size ?: 0))  forumVideoTabAdapter.data?.get(position)?.id else null
                    getCurrentShowFragment()?.initWhenShowGetData(postId,position)
                    NewsApplication.reset()

                }
            })
        }
    }

    private fun getLastId(loadType: LoadType):String?{
         // Only MORE sends a cursor; with 40 loaded items it returns the 40th item's id, while
         // LOAD and FLASH send null to start from the top.
         return when (loadType){
            LoadType.MORE ->{
                if (forumVideoTabAdapter.data?.isNotEmpty() == true) forumVideoTabAdapter.data?.last()?.id else null
            }
            else ->{
                null
            }
        }
    }

    private fun getDataList(loadType: LoadType) {
        isLoading = true
        // Only the first load uses the full loading view; FLASH relies on the swipe indicator.
        if (loadType == LoadType.LOAD) {
            showProgressDialog("正在加载")
        }
        if (loadType == LoadType.MORE) {
            current++
        } else {
            current = 1
        }
        // The topic branch pages by number, while the other branch pages by the last item's id.
        if (isNewTopic){
            CreateTaskFactory.createTask(object : NetGoCallBack(){
                @MvpNetResult
                fun onNetSuccess(response: Any?) {
                    getListSuccess((response as ForumTopicVideoBeanResponse?)?.records,loadType)
                }
                @MvpNetResult(isSuccess = false)
                fun onFail(msg: String?, code: Int) {
                    // Rolls the page back so a retry asks for the same page, e.g. current goes 1
                    // to 2, fails, returns to 1, and the next MORE asks for 2 again.
                    if (loadType == LoadType.MORE) current--
                    getListFail(msg, code)
                }
            },NetApiInstance.netApi.getTopicVideoList(id,current.toString(),loadSize.toString(),"3",currentCursorId.orEmpty()), 0)
        }else{
            val request = GetPostVideoListRequest(categoryId, subjectId, getLastId(loadType), loadSize,currentCursorId.orEmpty())
            CreateTaskFactory.createTask(object : NetGoCallBack(){
                @MvpNetResult
                fun onNetSuccess(response: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    getListSuccess(response as List<ForumDetailData>?,loadType)
                }
                @MvpNetResult(isSuccess = false)
                fun onFail(msg: String?, code: Int) {
                    getListFail(msg, code)
                }
            },NetApiInstance.netApi.getPostVideoList(request), 0)
        }

    }

    private fun getListFail(errorMsg: String?, errorCode: Int) {
        // Passing true keeps load-more enabled so the user can retry; any failure, including MORE,
        // shows the error page.
        mBinding.srlRefresh.loadMoreComplete(true)
        isLoading = false
        mBinding.srlRefresh.stopRefresh()
        disMissProgressError(errorMsg, errorCode)
    }

    private fun getListSuccess(data: List<ForumDetailData>?, loadType: LoadType) {
        isLoading = false
        disMissProgress()
        // A full page signals more data: 20 items gives true, 19 gives false, and null gives
        // false.
        hasMore = (data?.size ?: 0) >=20

        // LOAD and FLASH replace the whole list and clear the adapter's record of loaded
        // positions.
        if (loadType == LoadType.LOAD || loadType == LoadType.FLASH) {
            forumVideoTabAdapter.hasLoadPosition.clear()
            forumVideoTabAdapter.data = data?.toMutableList()
            forumVideoTabAdapter.notifyDataSetChanged()

            // After a refresh the pager jumps to the first page without animation; 60 ms later it
            // fetches that page's data and plays only when netWifi or playWithNet is true,
            // otherwise it shows the network warning.
            if (loadType == LoadType.FLASH){
                mBinding.vpVideo.setCurrentItem(0, false)
                mBinding.vpVideo.postDelayed({
                    getCurrentShowFragment()?.apply {
                        if (this is ForumVideoDetailFragment){
                            if (data?.isNotEmpty() == true) initWhenShowGetData(data.elementAt(0)?.id, 0)
                            if (netWifi()||playWithNet()){
                                setPlayBeforePause(true)
                                playPause(true)
                            }else{
                                showOrHideVideoError(true, getString(R.string.video_net_warning))
                            }
                        }
                    }
                },60)
            }
        } else {
            // MORE appends; a null or empty page leaves the list untouched.
            if (!data.isNullOrEmpty()) {
                if (forumVideoTabAdapter.data == null) {
                    forumVideoTabAdapter.data = ArrayList()
                }
                // Captured before addAll so the inserted range starts at the old size, e.g. 20
                // existing plus 20 new gives notifyItemRangeInserted(20, 20).
                val itemCount = forumVideoTabAdapter.data?.size ?: 0
                forumVideoTabAdapter.data?.addAll(data)
                forumVideoTabAdapter.notifyItemRangeInserted(itemCount, data.size)
            }
        }
        // An empty list after any load replaces the content with the no-data message.
        if (forumVideoTabAdapter.data.isNullOrEmpty()) {
            disMissProgressError("暂时还没有数据，看看其他的吧～", -1)
        }

        mBinding.srlRefresh.stopRefresh()
        // Load-more stays enabled only while hasMore is true.
        mBinding.srlRefresh.loadMoreComplete(hasMore)
    }

    override fun layoutAnnInitBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentForumVideoTabBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * 是否返回键显示
     */
    private fun showBackImg(): Boolean {
        // Defaults to false when there are no arguments or the flag is absent.
        return arguments?.getBoolean("SHOW_BACK_IMG") ?: false
    }

    override fun getPaddingBottom_zero(): Boolean {
        return true
    }

    fun setTitleAlpha(alpha: Float) {
        mBinding.clTitle.root.alpha = alpha
    }

    fun setViewPagerScrollable(canScrollable: Boolean) {
        // Refresh gestures and pager swipes are enabled or disabled together.
        mBinding.srlRefresh.isEventEnabled = canScrollable
        mBinding.vpVideo.isUserInputEnabled = canScrollable
    }

    override fun showProgressDialog(progressMsg: String?) {
        mBinding.loadingView.startLoading(progressMsg)
    }

    override fun disMissProgress() {
        mBinding.loadingView.stopLoading()
    }

    override fun disMissProgressError(msg: String?, errorCode: Int) {
        mBinding.loadingView.stopLoadingError(R.mipmap.default_page_404, msg,true)
    }

    override fun notifyFragmentFlash() {
        // Starting the refresh triggers onRefresh, which reloads with FLASH.
        mBinding.srlRefresh.startRefresh()
    }

    fun loadMore(position:Int) {
        // Skips the request while one is running or after a short page has ended the feed.
        if (!isLoading && hasMore){
            getDataList(LoadType.MORE)
        }
    }

    fun delSuccess(forumDetailData: ForumDetailData, type: Int) {
        // The index is taken before removal so the adapter can be told which row disappeared; if
        // the item is not found, nothing is notified.
        val indexOf = forumVideoTabAdapter.data?.indexOf(forumDetailData) ?: -1
        forumVideoTabAdapter.data?.remove(forumDetailData)
        if (indexOf != -1){
            forumVideoTabAdapter.notifyItemRemoved(indexOf)
        }
    }

    // the pager's fragment adapter tags each page fragment with "f" + item id
    fun getCurrentShowFragment(index:Int = mBinding.vpVideo.currentItem):BaseForumDetailFragment<*>?{
        // The safe cast returns null when no fragment exists yet for that page or it is not a
        // forum detail page; the default index is the pager's current item.
        return childFragmentManager.findFragmentByTag("f" + forumVideoTabAdapter.getItemId(index)) as? BaseForumDetailFragment<*>
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the currently shown page receives the hidden state.
        getCurrentShowFragment()?.onHiddenChanged(hidden)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (Activity.RESULT_OK != resultCode) return
        when(requestCode){
            124 ->{
                // The post is treated as a single topic when no subjectId came with the URL.
                val singleTopic = TextUtils.isEmpty(subjectId)
                PublishForumActivity.toPostVideo(activity,data,subjectId,categoryId,topicId,singleTopic)
            }
            123 ->{
                if (XSBCoreApplication.getInstance().isLogin){
                    // Returning from login retries the publish click only if the user is now
                    // logged in.
                    mBinding.clTitle.imgPublish.performClick()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            123 -> {
                // The publish click is retried only when both read and write storage permissions
                // are granted.
                if (PermissionsUtils.getPermissionStatus(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    PermissionsUtils.getPermissionStatus(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {
                    mBinding.clTitle.imgPublish.performClick()
                }
            }
        }
    }
}
