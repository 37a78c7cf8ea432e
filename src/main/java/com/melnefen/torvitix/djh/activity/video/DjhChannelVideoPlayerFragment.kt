/*
 * Shows a vertical, page-snapping RecyclerView of videos and plays one item at a time. A single
 * TikTokVideoView is moved into the video_view frame of whichever item the snap helper settles on.
 * The data source is picked from the hosting Activity's intent extras: a passed list, one item's
 * detail, a news URL, a search by id, or paged endpoints. Results reach initAddData or
 * setRequestData, which fill the adapter and set mCurrentPlayPosition. A one-shot layout listener
 * starts the first playback, scroll listeners page in more items, and click, comment and analytics
 * handlers all act on the item at mCurrentPlayPosition.
 */
package com.melnefen.torvitix.djh.activity.video

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.dueeeke.videoplayer.player.BaseIjkVideoView
import com.melnefen.torvitix.attendance.base.BaseTabsFragment
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.FollowUtils
import com.melnefen.torvitix.attendance.utils.display
import com.melnefen.torvitix.attendance.utils.reportAnaly
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.topicircles.CircleDetailMainActivity
import com.melnefen.torvitix.djh.activity.video.comment.LiteVideoButtomPopu
import com.melnefen.torvitix.djh.activity.video.control.TikTokController
import com.melnefen.torvitix.djh.activity.video.control.TikTokVideoView
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.bean.StatsBean
import com.melnefen.torvitix.djh.bean.StatsPostBean
import com.melnefen.torvitix.djh.bean.video.SearchRequest
import com.melnefen.torvitix.djh.bean.video.VideoBean
import com.melnefen.torvitix.djh.databinding.DjhChannelVideoplayerMainLayoutBinding
import com.melnefen.torvitix.djh.model.CommentModel
import com.melnefen.torvitix.djh.utils.RequestMethod
import com.melnefen.torvitix.djh.utils.VideoUtils
import com.melnefen.torvitix.view.ButtonClickUtils
import com.lorvivan.base.pugin.PluginManager
import com.lorvivan.base.pugin.imp.DJChannelPlugin
import com.lorvivan.base.utils.EventBusUtils
import com.lorvivan.base.utils.SettingConfigUtils
import com.pribevan.mvp.bean.KafkaProperties
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news_common.utils.ExposureHelper
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference
import java.util.stream.Collectors
import kotlinx.coroutines.launch

/**
 * 频道视频模块
 */
class DjhChannelVideoPlayerFragment : BaseTabsFragment<DjhChannelVideoplayerMainLayoutBinding, CommentModel>(), SwipeRefreshLayout.OnRefreshListener, SuperBaseAdapter.OnRecyclerViewItemChildClickListener, View.OnClickListener {

    /**
     * The one player view, created once in initPlay. playVideo detaches it from its previous item
     * and adds it to the target item's frame.
     */
    private var mIjkVideoView: TikTokVideoView? = null
    private var mTikTokController: TikTokController? = null
    internal val mVideoAdapter: LiteVideoPlayListAdapter by lazy(DjhChannelVideoPlayerFragmentMVideoAdapterClosure2)
    private val mLinearLayoutManager by lazy { LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false) }
    /**
     * Adapter index of the playing item. Click handlers, the comment dialog, playComplete and the
     * event observers all read the item at this index.
     */
    internal var mCurrentPlayPosition = 0
    /**
     * Page number used as "20-$page" in request paths. loadMoreDataPage increments it before a
     * request, and a failed loadMore decrements it so the same page is asked for again.
     */
    private var page = 0

    /**
     * Set through setRefrsh. While true, onScrolled does not page, and the next setRequestData
     * clears the adapter and releases the player before adding rows.
     */
    private var isRefrsh = false
    /**
     * -1001 selects the news-URL branch in loadMore and setRequestData. initVideoData sets it when
     * "news_url" is non-empty, and initAddData copies it from the "urlType" extra.
     */
    private var mHttpType = 0
    /**
     * True while the comment dialog is open, which stops continuous play from advancing to the
     * next item.
     */
    private var dialogShowing = false
    /**
     * Read from the "isLoad" extra. When false, loadMoreDataPage does nothing and swipe-to-refresh
     * is disabled.
     */
    private var isLoad = true
    private var mSelectId: Int = 0
    /**
     * Set when a video finishes. onScrollStateChanged uses it to start the item that the
     * auto-advance scroll lands on.
     */
    private var isComplete: Boolean = false
    /**
     * Single-item or id-search mode. loadMore then uses the search path, and setRequestData keeps
     * rows whose video field is empty.
     */
    private var isNewsPlayModle: Boolean = false

    private var mNewsUrl: String? = null
    private var isVideoSpecia: Boolean = false
    /**
     * Set by addGzRequest before the follow call. It is cleared when that call fails or when the
     * avatar or nickname is clicked.
     */
    internal var isClickGz = false

    override fun isDarkMode(): Boolean {
        return true
    }

    override fun DjhChannelVideoplayerMainLayoutBinding.initView() {
        swipeRefreshId.setOnRefreshListener(this@DjhChannelVideoPlayerFragment)
        //设置adapter
        val recycle = recyclerView
        recycle.adapter = mVideoAdapter
        //设置layoutManager
        recycle.layoutManager = mLinearLayoutManager
        recycle.setItemViewCacheSize(3)
        recycle.isNestedScrollingEnabled = false
        // Builds the exposure record for a position from that item's id and url. The nullable cast
        // leaves both fields null if no item is returned.
        ExposureHelper.addExposureListener(this@DjhChannelVideoPlayerFragment, recyclerView) { position: Int -> return@addExposureListener KafkaProperties().apply { contentId = (mVideoAdapter.getItemData(position) as VideoBean?)?.id?.toString(); url = (mVideoAdapter.getItemData(position) as VideoBean?)?.url; this.position = position } }
        initSnap()
        initPlay()
        loadMoreData()
        EventBusUtils.get("follow_state_change").observe(this@DjhChannelVideoPlayerFragment) {
            lifecycleScope.launch(block = DjhChannelVideoPlayerFragmentInitViewClosure2x1(this@DjhChannelVideoPlayerFragment))
        }
        EventBusUtils.get("DjhVerticalFragment").observe(this@DjhChannelVideoPlayerFragment) {
            // Refreshes only when the event value is true, the root view holds a tag under its own
            // id as key, and the fragment is not hidden.
            if (it == true && view?.getTag(view?.id ?: 9999) != null && !isHidden) {
                onRefresh()
            }
        }
        // Reads the playing item's id before the null check, then reports action 3 for its share
        // data only when the event carries that same id.
        EventBusUtils.get("comment_video", Int::class.java).observe(this@DjhChannelVideoPlayerFragment) {
            val itemId = mVideoAdapter.getItemData(mCurrentPlayPosition).id
            if (it != null && itemId == it) {
                reportAnaly(mVideoAdapter.getItemData(mCurrentPlayPosition).share, 3)
            }
        }
        // The loading view stays up until initAddData or setRequestData stops it.
        loadingView.startLoading()
        loadingView.setReloadListener(this@DjhChannelVideoPlayerFragment)
    }

    override fun initRequestData() {

    }

    /**
     * eventData 视频评论数
     */
    override fun initObserve() {
        // Pushes comment counts from the view model into the player controller.
        _vModel.videoComment.observe(this) {
            mTikTokController?.updateCount(it)
        }
    }

    /**
     * Set when one video is searched by id. It lets setRequestData treat page 1 as a fresh start
     * even in news-play mode.
     */
    private var mIsPlayOne: Boolean = false
    /**
     * Created on the first playVideo and cancelled in onDestroy.
     */
    private var mTimer: Timer? = null

    /**
     * mPlayStartTime is stamped at each start. mPlayTime is refreshed every second by the timer
     * task while isPause is false.
     */
    private var mPlayStartTime: Long = 0
    private var mPlayTime: Long = 0
    private var isPause: Boolean = false
    private var isLoadMore: Boolean = false
    /**
     * If set before the first layout with items, that layout pauses instead of playing. The flag
     * then resets, so it applies only once.
     */
    var stopAtFirstIn: Boolean = false
    /**
     * The item last entered, kept so leave() can report the exit for it before the next item is
     * entered.
     */
    private var mTempVideo: VideoBean? = null

    private fun startTime() {
        // Runs on the Timer's own thread with no initial delay and a 1000 ms period. mTimer must
        // already exist, and playVideo creates it just before the first call.
        mTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (!isPause) {
                    mPlayTime = System.currentTimeMillis()
                }
            }
        }, 0, 1000)
    }

    /**
     * 创建播放器
     */
    private fun initPlay() {
        mIjkVideoView = TikTokVideoView(requireActivity())
        // This is a static flag, so it allows mobile-network playback for every BaseIjkVideoView,
        // not only this one.
        BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true
        // 禁止循环播放
        mIjkVideoView!!.setLooping(false)
        mTikTokController = TikTokController(requireActivity())
        mTikTokController!!.setOnClickListener(this)

        mIjkVideoView!!.setVideoController(mTikTokController)
        mIjkVideoView!!.setCustomMediaPlayer(DjhChannelVideoPlayerFragmentInitPlayClosure(requireActivity()))
        //播放结束监听
        mTikTokController!!.playComplete {
            mState.clear()
            isComplete = true
            if (mCurrentPlayPosition >= mVideoAdapter.itemCount - 1) {
                resetVideo()
            } else if (!dialogShowing && SettingConfigUtils.isVerticalVideoContinuousPlay()) {
                mBinding.recyclerView.smoothScrollToPosition(++mCurrentPlayPosition)
            } else {
                resetVideo()
            }
        }
    }

    /**
     * Scroll states recorded since the last clear. It is cleared when a video completes and at the
     * end of each playVideo.
     */
    private val mState = ArrayList<Int>()

    private fun loadMoreData() {
        initGlobal()
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private val minLeftItemCount = 5
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mState.add(newState)
                // An auto-advance records [SETTLING, IDLE]: two entries with SETTLING first, so
                // the new item plays. A user drag starts with DRAGGING and is handled by the snap
                // helper instead.
                if (isComplete && mState.size == 2 && mState[0] == RecyclerView.SCROLL_STATE_SETTLING) {
                    playVideo(mCurrentPlayPosition)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Paging fires only at exact positions, and never while a page or refresh is
                // loading. With 20 items, a last fully visible index of 19 or 15 triggers it. With
                // 5 or fewer items, any scroll triggers it.
                val lastCompletelyVisibleItemPosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition()
                val itemCount = mLinearLayoutManager.itemCount
                if (isLoadingMore || isRefrsh) {
                    return
                }
                if (lastCompletelyVisibleItemPosition == mLinearLayoutManager.itemCount - 1) {
                    loadMoreDataPage()
                } else if (itemCount > minLeftItemCount && lastCompletelyVisibleItemPosition == itemCount - minLeftItemCount) {
                    loadMoreDataPage()
                } else if (itemCount <= minLeftItemCount) {
                    loadMoreDataPage()
                }
            }

        })
    }

    //列表布局完成后播放当前视频
    private fun initGlobal() {
        // Waits for a layout in which the adapter has items. It removes itself first so later
        // layouts do not restart playback. Exceptions from play or report are swallowed.
        mBinding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (mVideoAdapter.itemCount == 0) return
                mBinding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                try {
                    if (stopAtFirstIn) {
                        stopAtFirstIn = false
                        pause()
                    } else {
                        // playVideo returns early if the item's view is not yet laid out at this
                        // position.
                        playVideo(mCurrentPlayPosition)
                    }
                    if (!mVideoAdapter.data.isNullOrEmpty()) {
                        reportAnaly(mVideoAdapter.data[mCurrentPlayPosition].share, 0)
                    }
                } catch (e: Exception) {
                }
            }
        })
    }

    private fun initSnap() {
        val mPagerSnapHelper = object : PagerSnapHelper() {
            // Each snap lookup takes the first visible position as the item to play, then snaps as
            // usual.
            override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
                val firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition()
                scrollPlayPostion(firstVisibleItemPosition)
                return super.findSnapView(layoutManager)
            }

            override fun findTargetSnapPosition(
                layoutManager: RecyclerView.LayoutManager,
                velocityX: Int,
                velocityY: Int,
            ): Int {
                return super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            }
        }
        mPagerSnapHelper.attachToRecyclerView(_binding.recyclerView)

        // Turning off change animations makes item updates redraw in place, without a cross-fade.
        val itemAnimator = _binding.recyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }

    //播放指定位置
    private fun playVideo(position: Int) {
        isComplete = false
        isLoadMore = false
        // Returns early before any state changes except the flag resets when the target row has no
        // view.
        val targetVideolayout = mLinearLayoutManager.findViewByPosition(position) ?: return
        // Only one timer is ever started.
        if (mTimer == null) {
            mTimer = Timer()
            startTime()
        }
        // Stops the current stream and reports the exit for the previous item before the new item
        // is entered, reported and written into the intent.
        mIjkVideoView?.stopPlayback()
        leave()
        mTempVideo = mVideoAdapter.getItemData(position)
        enter(mTempVideo)
        setIntentData(mTempVideo!!)
        mTikTokController!!.setThumbSize(mVideoAdapter.getItemData(position).face)
        mTikTokController!!.thumb.display(mVideoAdapter.getItemData(position).face)
        // Relative video paths are made absolute before being given to the player.
        val url = AppUtils.toAbsoluteUrl(mVideoAdapter.getItemData(position).video)
        mIjkVideoView!!.setUrl(url)
        mIjkVideoView!!.start()
        mPlayStartTime = System.currentTimeMillis()
        isPause = false
        mTikTokController!!.setCurrentData(mVideoAdapter.getItemData(position))
        mTikTokController!!.setId(mVideoAdapter.getItemData(position).id)
        // The "comment_type" extra opens the comment dialog once. Resetting it to 0 keeps later
        // items from opening it again.
        if (requireActivity().intent.getIntExtra("comment_type", 0) == 1) {
            val title = mVideoAdapter.getItemData(position).title
            val nick = mVideoAdapter.getItemData(position)?.user?.nick
            showCommentDialog(title, nick)
            requireActivity().intent.putExtra("comment_type", 0)
        }
        val vViewPlay = targetVideolayout.findViewById<View>(R.id.video_view) as FrameLayout
        // A view can have only one parent, so the player is detached from the previous item's
        // frame before being added to the new one.
        if (mIjkVideoView!!.parent is FrameLayout) {
            val frameLayout: FrameLayout = mIjkVideoView!!.parent as FrameLayout
            frameLayout.removeView(mIjkVideoView)
        }
        vViewPlay.addView(mIjkVideoView)
        // Asks for counts for the new item. The reply updates the controller through
        // statsCallBack.
        val mComments = StatsPostBean()
        mComments.id = mVideoAdapter.getItemData(position).id
        mComments.title = mVideoAdapter.getItemData(position).title
        mComments.type = mVideoAdapter.getItemData(position).type
        getContentStats(mComments)
        mState.clear()
    }

    private fun getContentStats(bean: StatsPostBean) {
        scopeNetLife {
            // The request body is built by the closure from the id, title and type in bean.
            val t = Post<StatsBean>("/stats", block = DjhChannelVideoPlayerFragmentGetContentStatsTClosure1x1(bean)).await()
            statsCallBack(t)
        }
    }

    protected fun statsCallBack(bean: StatsBean?) {
        mTikTokController?.updateCount(bean)
    }

    private fun enter(video: VideoBean?) {
        video?.let { reportAnaly(it.share, 0) }
    }

    private fun leave() {
        mTempVideo?.let { reportAnaly(it.share, 1) }
    }

    private fun showCommentDialog(title: String?, nick: String?) {
        val commentDialog = LiteVideoButtomPopu(_vModel)
        // Uses the title when it is non-empty and "@nick" otherwise. For example, a null title
        // with nick "abc" gives "@abc".
        val name = title ?: null
        val titleSts = if (TextUtils.isEmpty(name)) "@$nick" else name
        dialogShowing = true
        commentDialog.setVideoBean(mVideoAdapter.getItemData(mCurrentPlayPosition))
        commentDialog.setTitleSts(titleSts)
        // The dismiss callback clears dialogShowing so continuous play can resume advancing.
        commentDialog.show(childFragmentManager, "commentDialog") { dialogShowing = false }
    }


    override fun onItemChildClick(adapter: SuperBaseAdapter<*>?, view: View?, position: Int) {
        //暂时没有点击事件
    }

    /**
     * Page 1 is fetched with the refresh flag set, so setRequestData replaces the list instead of
     * appending.
     */
    override fun onRefresh() {
        setRefrsh(true)
        page = 1
        loadMore()
    }

    override fun loadData(loadType: LoadType) {
        // isLoadMore doubles as a guard so the first load runs once. showError and playVideo clear
        // it.
        if (!isLoadMore && mVideoAdapter.itemCount <= 0) {
            isLoadMore = true
            initVideoData()
        }
    }

    /**
     * Path examples for page 2: default "/sblog/news/selfies/20-2", news-play mode
     * "/search/6/_/20-2", and -1001 with a special "/news/specials/<id extra>/news/20-2". -1001
     * without a special goes to requetNewsList.
     */
    override fun loadMore() {
        val url = AtomicReference<String?>("/sblog/news")
        if (isNewsPlayModle) url.set("/search/6/_/20-$page")
        else if (mHttpType == -1001) {
            if (isVideoSpecia) {
                url.set("/news/specials/${requireActivity().intent.getStringExtra("id")}/news/20-$page")
            } else
                return requetNewsList()
        } else
            url.set(url.get() + "/selfies/20-$page")
        // On failure the error view is shown only if nothing is loaded yet. The page is stepped
        // back and the refresh spinner is stopped.
        scopeNetLife(block = DjhChannelVideoPlayerFragmentLoadMoreClosure(url, this)).catch {
            if (mVideoAdapter.itemCount == 0) {
                showError()
            }
            isLoadingMore = false
            page--// 加载失败时 进行页面重置进行重新请求
            mBinding.swipeRefreshId.isRefreshing = false
        }

    }

    /**
     * True while a page request runs. setRequestData also sets it after an empty or non-200
     * result, which stops scroll paging until a later result clears it.
     */
    private var isLoadingMore = false

    fun loadMoreDataPage() {
        if (!isLoad) return
        page++
        isLoadingMore = true
        loadMore()
    }

    /**
     * Sets up a list passed in the intent. If an item's id matches the "s_id" extra (default 1),
     * it becomes the play position and the method returns there. Otherwise the list scrolls to the
     * "pos" extra.
     */
    internal fun initAddData(data: ArrayList<VideoBean>) {
        mCurrentPlayPosition = requireActivity().intent.getIntExtra("pos", 0)
        mSelectId = requireActivity().intent.getIntExtra("s_id", 1)
        mHttpType = requireActivity().intent.getIntExtra("urlType", 0)
        isLoad = requireActivity().intent.getBooleanExtra("isLoad", true)//是否加载更多
        mBinding.swipeRefreshId.isEnabled = isLoad
        mVideoAdapter.addData(data)
        if (mSelectId > 0) {
            for (i in data.indices) {
                if (data[i].id == mSelectId) {
                    mCurrentPlayPosition = i
                    mLinearLayoutManager.scrollToPositionWithOffset(i, 0)
                    return
                }
            }
        }
        mBinding.recyclerView.scrollToPosition(mCurrentPlayPosition)

        _binding.loadingView.stopLoading()
    }

    /**
     * Picks the first data source. A non-empty "news_url" gives the -1001 mode starting at
     * "news_pos", with refresh disabled. "item_data" gives a detail request in news-play mode from
     * page 0. "_data" gives a passed list. A positive "id" gives a type-73 search for that id.
     * Otherwise the first page of the default path is fetched.
     */
    private fun initVideoData() {
        mNewsUrl = requireActivity().intent.getStringExtra("news_url")
        isVideoSpecia = requireActivity().intent.getBooleanExtra("video_special", false)
        if (!TextUtils.isEmpty(mNewsUrl)) {
            mHttpType = -1001
            //栏目请求不刷新
            mVideoAdapter.clear()
            page = requireActivity().intent.getIntExtra("news_pos", 1)
            mSelectId = requireActivity().intent.getIntExtra("id", 0)
            mBinding.swipeRefreshId.isEnabled = false
            loadMore()
        } else {
            page = requireActivity().intent.getIntExtra("page", 1)
            val itemData = requireActivity().intent.getSerializableExtra("item_data")
            when {
                itemData != null -> {
                    page = 0
                    val data = itemData as VideoBean
                    isNewsPlayModle = true
                    requestDetial(data)
                }
                requireActivity().intent.getSerializableExtra("_data") != null -> {
                    val data = requireActivity().intent.getSerializableExtra("_data") as ArrayList<VideoBean>?
                    initAddData(data!!)
                }
                else -> {
                    mSelectId = requireActivity().intent.getIntExtra("id", 0)
                    if (mSelectId > 0) {
                        val list = ColunmNewsListBean()
                        list.type = 73
                        list.id = mSelectId
                        requestNewsList(arrayListOf(list)) //这里只需要id和type
                        mIsPlayOne = true
                        isNewsPlayModle = true
                    } else {
                        loadMore()
                    }
                }
            }
        }
    }

    /**
     * Keeps ids of types 64 and 73 only. The selected id is put first when the play position is
     * negative and the id is missing: types [73:5, 2:6], id 9 and position -1 give [9, 5].
     */
    internal fun requestNewsList(ls: List<ColunmNewsListBean>) {
        val searchRequest = SearchRequest()
        val mIds = ArrayList<Int>()
        for (index in ls.indices) {
            if (ls[index].type == 64 || ls[index].type == 73) mIds.add(ls[index].id)
        }
        if (mSelectId > 0 && mCurrentPlayPosition < 0 && !mIds.contains(mSelectId)) mIds.add(0, mSelectId)
        searchRequest.setIds(mIds)
        scopeNetLife {
            val t = Post<ArrayList<VideoBean>>("/sblog/news/selfies/search", block = DjhChannelVideoPlayerFragmentRequestNewsListTClosure1x1(searchRequest)).await()
            setRequestData(5006, 200, t)
        }.catch {
            if (mVideoAdapter.itemCount == 0) {
                showError()
            }
        }
    }

    /**
     * Every list request ends here. It stops the spinners, applies a pending refresh by clearing
     * the adapter, then appends rows according to mHttpType and news-play mode.
     */
    internal fun setRequestData(what: Int, code: Int, data: MutableList<VideoBean>?) {
        mBinding.swipeRefreshId.isRefreshing = false
        _binding.loadingView.stopLoading()
        if (isRefrsh) {
            setRefrsh(false)
            mVideoAdapter.clear()
            mIjkVideoView?.release()
        }
        isLoadingMore = false
        if (code == 200 && data != null && data.size > 0) {
            var found = false
            if (mHttpType == -1001 && mVideoAdapter.itemCount == 0) {
                // For type -1001, the row of the first page with the selected id becomes the play
                // position. mSelectId is then cleared so later pages do not match again.
                for (i in data.indices) {
                    if (mSelectId == data[i].id) {
                        mSelectId = 0
                        mCurrentPlayPosition = i
                        found = true
                        break
                    }
                }
                mVideoAdapter.addData(data)
                if (found) {
                    // Keeps the position within [0, size-1]. The item's id then goes into the
                    // intent and the list scrolls to it.
                    if (mCurrentPlayPosition >= data.size) {
                        mCurrentPlayPosition = data.size - 1
                    }
                    mCurrentPlayPosition = if (mCurrentPlayPosition >= 0) mCurrentPlayPosition else 0
                    setIntentData(data[mCurrentPlayPosition])
                    mBinding.recyclerView.scrollToPosition(mCurrentPlayPosition)
                }
                // If the selected row is the last one loaded, the next page is fetched at once.
                // With 20 rows and the selection at index 19, loadMoreDataPage runs.
                if (mCurrentPlayPosition == mVideoAdapter.itemCount - 1) {
                    loadMoreDataPage()
                }
            } else if (mHttpType == -1001) {
                // Later -1001 pages are filtered against rows already in the adapter.
                mVideoAdapter.addData(removeRepeate(data))
            } else {
                // Outside news-play mode, rows with an empty video field are dropped before they
                // are added.
                if (!isNewsPlayModle) {
                    val iterator = data.iterator()
                    while (iterator.hasNext()) {
                        if (TextUtils.isEmpty(iterator.next().video)) {
                            iterator.remove()
                        }
                    }
                }
                mVideoAdapter.addData(data)
                // On page 1, playback restarts at row 0 and a new one-shot layout listener plays
                // it once laid out.
                if ((!isNewsPlayModle || mIsPlayOne) && page == 1) {
                    setIntentData(data[0])
                    mBinding.recyclerView.scrollToPosition(0)
                    mCurrentPlayPosition = 0
                    initGlobal()
                }
            }
        } else {
            isLoadingMore = true
        }
    }

    private fun requestDetial(bean: VideoBean) {
        // Type 73 and type 2 are fetched by id. Any other type is shown as the single passed item
        // without a request.
        val typePath = when (bean.type) {
            73 -> "/sblog/news/${bean.id}"
            2 -> "/news/${bean.id}"
            else -> {
                initAddData(arrayListOf<VideoBean>().apply { add(bean) })
                return
            }
        }
        scopeNetLife(block = DjhChannelVideoPlayerFragmentRequestDetialClosure(AtomicReference<String?>(typePath), bean, this)).catch {
            if (mVideoAdapter.itemCount == 0) {
                showError()
            }
        }
    }

    private fun requetNewsList() {
        // With page 3: an "isuserto" caller appends "&page=3". A "topics/circles" URL appends
        // "20-3" with no slash. Any other URL appends "/20-3", plus "?keyword=" and the
        // URI-encoded "search_key" when present.
        var url = mNewsUrl!!
        if (requireActivity().intent.getBooleanExtra("isuserto", false)) url += "&page=$page"
        else {
            if (url.contains("topics/circles")) url += "20-$page" else {
                url += "/20-$page"
                val search_key = requireActivity().intent.getStringExtra("search_key")
                if (!TextUtils.isEmpty(search_key)) url += "?keyword=${Uri.encode(search_key)}"
            }
        }
        scopeNetLife(block = DjhChannelVideoPlayerFragmentRequetNewsListClosure(AtomicReference<String?>(url), this))
    }


    private fun setRefrsh(value: Boolean) {
        isRefrsh = value
        _binding.swipeRefreshId.isRefreshing = isRefrsh
    }


    private fun resetVideo() {
        // Replays the current URL from the start.
        mIjkVideoView!!.stopPlayback()
        mIjkVideoView!!.seekTo(0)
        mIjkVideoView!!.start()
    }

    override fun onTabPause() {
        super.onTabPause()
        pause()
    }

    override fun onTabResume() {
        super.onTabResume()
        resumeVideo()
    }

    private fun resumeVideo() {
        if (mIjkVideoView != null) {
            // Starts the player when isPlayState() is false, otherwise calls resume.
            if (!mIjkVideoView!!.isPlayState()) {
                mIjkVideoView!!.start()
            } else {
                mIjkVideoView!!.resume()
            }
        }
        isPause = false
    }

    private fun pause() {
        // Pauses when isPlayState() is true, and stops playback only on the first call while not
        // yet paused. isPause is set either way, so the timer stops updating mPlayTime.
        mIjkVideoView?.let {
            if (it.isPlayState()) {
                it.pause()
            } else if (!isPause) {
                it.stopPlayback()
            }
        }
        isPause = true
    }

    private fun scrollPlayPostion(position: Int) {
        //当前播放postion不等于当前索引过去的position才播放
        if (mCurrentPlayPosition != position && mVideoAdapter.itemCount > 0 && position < mVideoAdapter.itemCount) {
            playVideo(position)
        }
        // The position is stored even when playback does not start.
        mCurrentPlayPosition = position
    }

    /**上一个页面数据 传递到Intent数据里面*/
    private fun setIntentData(data: VideoBean) {
        // Later reads of the "id" extra, such as the specials path in loadMore, see the playing
        // item's id.
        requireActivity().intent.putExtra("id", data.id)
        requireActivity().intent.putExtra("commentCount", data.commentCount)
    }

    private fun removeRepeate(data: List<VideoBean>): List<VideoBean> {
        var list = data
        // Streams need API 24. On older devices the page is returned unfiltered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val filter = DjhChannelVideoPlayerFragmentRemoveRepeateTempClosure(mVideoAdapter.data)
            val temp = list.stream().filter { filter(it) }.collect(Collectors.toList())
            list = temp
        }
        return list
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and stops the timer thread, which would otherwise keep running.
        mIjkVideoView?.release()
        mTimer?.cancel()
        mTimer = null
    }

    internal fun notifyChangeVideo() {
        // Re-sends the playing item to the controller after its fields change, for example its
        // follow flag.
        mTikTokController?.setCurrentData(mVideoAdapter.getItemData(mCurrentPlayPosition))
    }

    override fun onClick(v: View) {
        // Proceeds only when isFastClick() returns true.
        if (!ButtonClickUtils.isFastClick()) return
        when (v.id) {
            R.id.item_view_pager_user_id,//头像
            R.id.play_item_user_name_id -> {//昵称
                isClickGz = false
                PluginManager.getPlugin(DJChannelPlugin::class.java).openPersonalDetail(requireActivity(), mVideoAdapter.getItemData(mCurrentPlayPosition).user.id)
            }
            R.id.item_view_pager_add_id -> {//关注
                // Following needs a logged-in user. Otherwise the login screen opens.
                if (!XSBCoreApplication.getInstance().isLogin) {
                    VideoUtils.goLogin(requireActivity())
                    return
                }
                addGzRequest(mCurrentPlayPosition)
            }
            R.id.play_like_click_root_id -> {//点赞
                // The "isDrarts" extra disables like, comment and share.
                if (requireActivity().intent.getBooleanExtra("isDrarts", false)) return
                addGz(mCurrentPlayPosition)
            }
            R.id.play_like_click_comment_root_id -> {  //评论
                if (requireActivity().intent.getBooleanExtra("isDrarts", false)) return
                val title = mVideoAdapter.getItemData(mCurrentPlayPosition).title
                val nick = mVideoAdapter.getItemData(mCurrentPlayPosition)?.user?.nick
                showCommentDialog(title, nick)
            }
            R.id.play_like_click_shared_num_root_id -> {  //分享
                if (requireActivity().intent.getBooleanExtra("isDrarts", false)) return
                val data = mVideoAdapter.getItemData(mCurrentPlayPosition)
                VideoUtils.share(data, requireActivity())
                reportAnaly(data.share, 4)
            }
            R.id.detail_circle_root_id -> {
                // Items without a circle ignore the circle tap.
                if( mVideoAdapter.getItemData(mCurrentPlayPosition).circle==null){
                    return
                }
                CircleDetailMainActivity.startCircleDetail(
                    requireActivity(),  mVideoAdapter.getItemData(mCurrentPlayPosition).circle.id.toInt())
            }
        }
    }

    /**点赞*/
    private fun addGz(pos: Int) {
        // Likes only an item whose liked field is 0, then reports action 2.
        if (mVideoAdapter.getItemData(pos).liked != 0) return
        requestAddLike(
            mVideoAdapter.getItemData(pos).id,
            RequestMethod.GET,
            pos
        )
        reportAnaly(mVideoAdapter.getItemData(pos).share, 2)
    }

    /**点赞*/
    private fun requestAddLike(i: Int, thod: RequestMethod, pos: Int) {
        // The path is built from the item's type and id. Type 73 with id 42 gives "/73/42/like".
        val path = "/${mVideoAdapter.getItemData(pos).type}/$i/like"
        scopeNetLife(block = DjhChannelVideoPlayerFragmentRequestAddLikeClosure(thod, path, this, pos)).catch {
            onError(it)
        }
    }

    private fun addGzRequest(pos: Int) {
        isClickGz = true
        scopeNetLife {
            val id = mVideoAdapter.getItemData(pos).user.id
            // The follow cache decides whether this tap unfollows or follows the playing item's
            // author.
            if (FollowUtils.checkFollowCache(id)) {
                FollowUtils.cancelFollow(id, DjhChannelVideoPlayerFragmentAddGzRequestClosure1x1(this@DjhChannelVideoPlayerFragment), DjhChannelVideoPlayerFragmentAddGzRequestClosure1x2(this@DjhChannelVideoPlayerFragment))
            } else {
                FollowUtils.follow(id, DjhChannelVideoPlayerFragmentAddGzRequestClosure1x3(this@DjhChannelVideoPlayerFragment), DjhChannelVideoPlayerFragmentAddGzRequestClosure1x4(this@DjhChannelVideoPlayerFragment))
            }
        }.catch { isClickGz = false
            onError(it)
        }
    }

    /**
     * Sets follow to 1 or 0 on every loaded item by this user, and refreshes the controller when
     * one of them is playing.
     */
    private fun changeFollow(uid: Int, follow: Boolean) {
        for (i in 0 until mVideoAdapter.itemCount) {
            if (uid == mVideoAdapter.getItemData(i).user.id) {
                mVideoAdapter.getItemData(i).user.follow = if (follow) 1 else 0
                if (mCurrentPlayPosition == i) {
                    notifyChangeVideo()
                }
            }
        }
    }

    private fun showError() {
        // Clearing isLoadMore lets loadData try the first load again.
        isLoadMore = false
        _binding.loadingView.stopLoadingError(com.melnefen.torvitix.attendance.R.mipmap.default_page_network, getString(com.melnefen.torvitix.attendance.R.string.xsb_core_net_noNet), true)
    }

    override fun createVB(layoutInflater: LayoutInflater?): DjhChannelVideoplayerMainLayoutBinding {
        return DjhChannelVideoplayerMainLayoutBinding.inflate(layoutInflater!!)
    }

    override fun createViewModel(): CommentModel {
        return CommentModel()
    }

}
