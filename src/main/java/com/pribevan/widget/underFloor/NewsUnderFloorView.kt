/*
 * Implements a pull-down panel layered over the news screen. Drag distance fed to setHeightAdd
 * grows its root height, fades it in and scales its content; open or openNow then brings it to
 * full screen height while pushing a linked view down, and close reverses both.
 * initUnderFloorDataView reads the cached NewsUnderFloorResponse config and builds either a paged
 * article list (content_type 1) or a web page (content_type 2). openStatus (0 closed, 1 opening, 2
 * opened, 3 closing) is shared by drawing, touch handling, scroll handling and the animations.
 * screenHeight follows the main container's measured height through a layout listener.
 */
package com.pribevan.widget.underFloor

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.pribevan.application.NewsApplication
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.StatusBarUtils
import com.pribevan.refresh.RefreshLayoutHeader
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.NewsJumpUtils
import com.pribevan.utils.Utils
import com.pribevan.view.webview.IBaseWebView
import com.pribevan.view.webview.OnWebViewLoadListener
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.NewsHeaderUnderfloorViewBinding
import com.pribevan.xsb_news.databinding.NewsLayoutNewsUnderFloorViewBinding
import com.pribevan.xsb_news.fragment.NewsFragment
import com.pribevan.xsb_news.request.NewsListRequest
import com.pribevan.xsb_news.response.NewsListResponse
import com.pribevan.xsb_news_common.VideoPlayerViewManager
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter
import com.pribevan.xsb_news_common.bean.NewsBean

class NewsUnderFloorView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attributeSet, defStyle) {
    /**
     * Multiplier used only by setHeightAdd. It widens the range over which viewOver fades, and it
     * sets the scale ramp length to flashHeight * (showFactor + 2).
     */
    private val showFactor = 2f
    /**
     * Content scale at zero drag. setHeightAdd ramps it linearly up to 1.
     */
    private val startScale = 0.9f
    /**
     * Default duration used by the two-argument open overload.
     */
    private val openDuration = 280L
    private val closeDuration = 280L
    /**
     * Records which side of the 0.5 alpha threshold onRecyclerViewScrolled last handled: 0 above,
     * 1 below. Status bar and title updates therefore run only when the threshold is crossed.
     */
    var statusBarDarkFlag = -1 // -1初始未设置
    /**
     * Height the panel and the linked view's top margin animate to when opening. It starts as
     * screen plus status bar height and is replaced by mainView's measured height once that is
     * known and non-zero.
     */
    private var screenHeight = 0
    /**
     * Function reference called by the global layout listener and removed again in destroy.
     */
    private val onGlobalLayoutListener = ::updateClUnderFloorContentHeight
    var response: NewsUnderFloorResponse? = null
    val mBinding =
        NewsLayoutNewsUnderFloorViewBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Depth of the curved bottom edge drawn by dispatchDraw, 20dp in pixels.
     */
    private var quadHeight = 0
    private var mPath: Path? = null
    /**
     * Drag distance below which the panel stays fully transparent, 50dp rounded. At density 3 this
     * is 150px, which makes showUnderFloorHeight 300px.
     */
    var flashHeight = 0
    var showUnderFloorHeight = 0
    var mainView: View? = null
    private var relevancyView: View? = null
    private var animator: ValueAnimator? = null
    /**
     * Collapsed root height set by setInitHeight. close animates back to it, and dispatchDraw
     * measures the drag against it.
     */
    private var initiallyHeight = 0
    /** 当前状态：1打开中 2已打开 3关闭中 0已关闭 */
    var openStatus = 0
        private set
    var hasUnderFloorData = false
    /**
     * Each assignment tags the web view with the fragment, caches the fragment's status bar
     * darkness (true when unknown), and re-runs the whole config setup through getUnderFloorData.
     */
    var newsFragment: NewsFragment<*>? = null
        set(value) {
            field = value
            mBinding.webNews.setTag(R.id.tag_fragment, value)
            isNewsFragmentStatusBarDark = value?.mainTabBean?.isStatusBarDark ?: true
            getUnderFloorData()
        }

    private var headerBinding: NewsHeaderUnderfloorViewBinding? = null
    private var newsBeanListAdapter: NewsBeanListAdapter? = null
    /**
     * Light status bar value last applied while scrolling. openEnd reapplies it when the list was
     * scrolled before opening.
     */
    var currentStatus = true
    private var isNewsFragmentStatusBarDark: Boolean = true
    private var toUnderFloorText = "新闻二楼，发现更多精彩，请下拉访问"
    var imgBgHeight = 0
    /**
     * Sum of dy since the last close. The close cleanup resets it to 0.
     */
    var totalScrollY = 0
    var config: NewsUnderFloorConfig? = null
    /**
     * Raw Y of the last ACTION_DOWN, or -1 when no gesture is active. It is set to a large
     * negative sentinel when the press starts on the float view, so the release distance comes out
     * hugely positive and never triggers close.
     */
    private var downY: Float = -1f
    /**
     * When true, openEnd and onRecyclerViewScrolled request the dark status bar flag regardless of
     * the title state.
     */
    var titleBgError = false

    init {
        // First estimate only. updateClUnderFloorContentHeight replaces it with the real container
        // height after layout.
        screenHeight = DensityUtil.getScreenHeight(XSBCoreApplication.getInstance()) + StatusBarUtils.getStatusBarHeight(XSBCoreApplication.getInstance())
        // The config response is read from the application tag once here. initUnderFloorDataView
        // later consumes this cached value.
        response = XSBCoreApplication.getInstance()
            .getTag(R.id.news_main_NewsUnderFloorResponse, false) as? NewsUnderFloorResponse
        mBinding.viewStatusBar.viewStatusBar.visibility = View.GONE
        addView(mBinding.root)
        quadHeight = DensityUtil.dip2px(context, 20f)
        mPath = Path()
        // Standard dp-to-px rounding. The full-show threshold is twice the fade start.
        flashHeight = (50 * context.resources.displayMetrics.density + 0.5f).toInt()
        showUnderFloorHeight = flashHeight * 2
        StatusBarUtils.setStatusBarHeight(mBinding.root)
        // Invisible until setHeightAdd, open or openNow raises alpha.
        alpha = 0f
        mBinding.bottomToMain.setOnClickListener {
            close()
        }
        // Looked up only when the context is an Activity. A null mainView leaves screenHeight at
        // its estimate.
        mainView = (context as? Activity)?.findViewById(R.id.news_main_fl_main)
        mainView?.viewTreeObserver?.removeOnGlobalLayoutListener {
            onGlobalLayoutListener()
        }
        // Keeps screenHeight in step with later layout passes, such as a resized container.
        mainView?.viewTreeObserver?.addOnGlobalLayoutListener {
            onGlobalLayoutListener()
        }
        initHeight()
        // Retry reloads the first page. Returning true reports the reload as handled.
        mBinding.underFloorLoadingView.setReloadListener {
            getNewsData(LoadType.LOAD)
            true
        }
    }

    val overAlpha: Float
        get() = mBinding.viewOver.alpha

    val isOpened: Boolean
        get() = openStatus == 2

    /**
     * Assigning icons refreshes the title's weather logo right away, provided data and a visible
     * title exist.
     */
    var icons: List<String>? = null
        set(value) {
            field = value
            setWeatherLogo()
        }

    private fun setWeatherLogo() {
        // All three conditions are required, so icons that arrive before the config is shown are
        // applied later by the setWeatherLogo call in initUnderFloorDataView.
        if (hasUnderFloorData && mBinding.ntvTitle.visibility == View.VISIBLE && !icons.isNullOrEmpty()) {
            mBinding.ntvTitle.setWeatherLogo(icons)
        }
    }

    fun initUnderFloorDataView(response: NewsUnderFloorResponse?) {
        // Needs open == true and underFloorType 0. For example, open == null gives false, which
        // makes setHeightAdd and open do nothing.
        hasUnderFloorData = response?.config?.open == true && response.underFloorType == 0
        // Returns before any view work, but hasUnderFloorData has already been updated above. A
        // disabled config therefore turns off dragging without resetting the views.
        if (response?.config?.open == false || response == null || response.underFloorType != 0 || response.config == null) {
            return
        }
        // Stores the config in the field. The local name shadows the field for the rest of the
        // method.
        val config = response.config?.apply {
            this@NewsUnderFloorView.config = this
        } ?: return
        // Keeps the previous prompt text when enter_words is null.
        toUnderFloorText = config.enter_words ?: toUnderFloorText
        newsFragment?.notifyHasUnderFloorData(hasUnderFloorData, toUnderFloorText)
        mBinding.ntvTitle.run {
            civ_titleBg.visibility = View.GONE
            setShowBg(false)
            // With a navigation bar, the title and its background show and the plain status bar
            // strip hides. Without one, the reverse applies and the status bar is forced dark.
            if (config.display_navigation_bar) {
                mBinding.viewStatusBar.viewStatusBar.visibility = View.GONE
                mBinding.titleBg.visibility = View.VISIBLE
                visibility = View.VISIBLE
                baseFragment = newsFragment
                inflateView(config)
                setWeatherLogo()

            } else {
                // Both references point to the same object here, because the field was just
                // assigned from it.
                this@NewsUnderFloorView.config?.is_status_bar_dark = 1
                config.is_status_bar_dark = 1
                mBinding.viewStatusBar.viewStatusBar.visibility = View.VISIBLE
                mBinding.titleBg.visibility = View.GONE
                visibility = View.GONE
            }
        }

        if (mBinding.titleBg.visibility == View.VISIBLE) {
            // Type 1 loads a remote title image at its original size. Other types use the bundled
            // drawable.
            if (config.background_type == 1) {
                mBinding.titleBg.alpha = 1f
                Glide.with(mBinding.titleBg)
                    .load(config.title_bg).override(Target.SIZE_ORIGINAL)
                    .into(mBinding.titleBg)

            } else {
                mBinding.titleBg.setImageResource(R.drawable.news_under_floor_title_bg)
            }
        }
        // 1 builds the native article list, 2 loads an external link in the web view, and any
        // other value hides both.
        when (config.content_type) {
            1 -> {
                // Headers are cleared first, because this method re-runs on every newsFragment
                // assignment and would otherwise stack duplicate headers.
                mBinding.rlvNews.removeAllHeaderView()
                mBinding.underFloorLoadingView.startLoading()
                mBinding.webNews.visibility = View.GONE
                mBinding.smartRefreshLayout.visibility = View.VISIBLE
                // The adapter and its scroll listener are created once and reused across re-runs.
                if (newsBeanListAdapter == null) {
                    initNewsBeanListAdapter()
                }
                // Types 2 and 3 start with a transparent title background. onRecyclerViewScrolled
                // then fades it in as the list scrolls.
                if (config.background_type == 2 || config.background_type == 3) {
                    //隐藏title的背景色
                    mBinding.titleBg.alpha = 0f
                    if (config.background_type == 2) {
                        val newsHeaderUnderfloorViewBinding = NewsHeaderUnderfloorViewBinding.inflate(LayoutInflater.from(context), mBinding.rlvNews, false)
                        headerBinding = newsHeaderUnderfloorViewBinding
                        // The big image pager shows only when there are background images and the
                        // navigation bar is displayed.
                        val bigImageViewVisibility = if (!config.title_bg_list.isNullOrEmpty() && config.display_navigation_bar) View.VISIBLE else View.GONE
                        newsHeaderUnderfloorViewBinding.flVpBigBgViewPagerParent.visibility = bigImageViewVisibility
                        newsHeaderUnderfloorViewBinding.llViewPagerIndex.visibility = bigImageViewVisibility
                        newsHeaderUnderfloorViewBinding.vpBigBgViewPager.showPointIndex = false
                        newsHeaderUnderfloorViewBinding.vpBigBgViewPager.showOnlyViewPager(true, null)
                        newsHeaderUnderfloorViewBinding.rlvTopRecommend.visibility = if (!config.function_entrance_list.isNullOrEmpty()) View.VISIBLE else View.GONE
                        //title高度+状态栏高度+ 间距20dp
                        val topOffset = StatusBarUtils.getStatusBarHeight(context) + resources.getDimensionPixelOffset(R.dimen.news_title_height) + DensityUtil.dip2px(context, 20f)
                        if (newsHeaderUnderfloorViewBinding.rlvTopRecommend.visibility == View.VISIBLE) {
                            newsHeaderUnderfloorViewBinding.rlvTopRecommend.apply {
                                (layoutParams as MarginLayoutParams).topMargin = topOffset
                                // Recommendation entries are laid out in a grid whose column count
                                // comes from the config.
                                layoutManager = GridLayoutManager(context, config.recommendsSpanCount)
                                adapter = UnderFloorRecommendAdapter(
                                    config.function_entrance_list, R.layout.news_item_underfloor_recommend_layout
                                ).apply {
                                    // Jumps through the fragment when one is attached, otherwise
                                    // through the view's context.
                                    setOnItemClickListener { view, t, position ->
                                        if (newsFragment != null) {
                                            JumpUtils.activityJump(newsFragment, (t as? NewsUnderFloorRecommend)?.link)
                                        } else {
                                            JumpUtils.activityJump(context, (t as? NewsUnderFloorRecommend)?.link)
                                        }
                                    }
                                }
                            }
                        }
                        if (newsHeaderUnderfloorViewBinding.flVpBigBgViewPagerParent.visibility == View.VISIBLE) {
                            // When setImageTitle returns a value, its second element becomes the
                            // scroll fade height. When it returns null, the height is computed
                            // from the offsets below.
                            val imageTitle = setImageTitle(
                                newsFragment,
                                newsHeaderUnderfloorViewBinding.vpBigBgViewPager,
                                newsHeaderUnderfloorViewBinding.flVpBigBgViewPagerParent,
                                newsHeaderUnderfloorViewBinding.llViewPagerIndex,
                                config
                            )
                            initViewPagerIndex(
                                config.title_bg_list?.size ?: 0,
                                newsHeaderUnderfloorViewBinding.vpBigBgViewPager, newsHeaderUnderfloorViewBinding.llViewPagerIndex
                            )
                            // The float view is enabled only when float_open is true and the
                            // current time lies within [float_start, float_end]. A missing
                            // float_end counts as 0, so the float view stays off.
                            newsHeaderUnderfloorViewBinding.newsUnderFloorFloatView.setFloatViewData(
                                config.float_list,
                                config.float_open == true && (config.float_start ?: 0L) <= System.currentTimeMillis() && System.currentTimeMillis() <= (config.float_end
                                    ?: 0L),
                                config.float_position,
                                config.float_show_close,
                                mBinding.ntvTitle,
                                newsFragment
                            )
                            if (imageTitle == null) {
                                // Before the first layout measuredHeight is 0, so 60dp stands in
                                // for the recommendation row height.
                                val recommendHeight = if (newsHeaderUnderfloorViewBinding.rlvTopRecommend.measuredHeight == 0)
                                    DensityUtil.dip2px(context, 60f) else newsHeaderUnderfloorViewBinding.rlvTopRecommend.measuredHeight
                                imgBgHeight = topOffset + recommendHeight
                                newsHeaderUnderfloorViewBinding.flVpBigBgViewPagerParent.layoutParams.height = imgBgHeight
                            } else {
                                imgBgHeight = imageTitle.second
                            }
                        } else {
                            // Any non-zero value keeps onRecyclerViewScrolled active when no image
                            // header is shown.
                            imgBgHeight = 420
                        }
                        mBinding.rlvNews.addHeaderView(newsHeaderUnderfloorViewBinding.root)
                    } else {
                        //设置默认值，imgBgHeight为0时onRecyclerViewScrolled不处理
                        imgBgHeight = 420
                    }
                } else {
                    // Other background types keep an opaque title, and the list is constrained
                    // below the title instead of to the top.
                    mBinding.titleBg.alpha = 1f
                    val layoutParams = mBinding.smartRefreshLayout.layoutParams
                    (layoutParams as? ConstraintLayout.LayoutParams)?.run {
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                        topToBottom = R.id.ntvTitle
                    }
                }
                // Pull-to-refresh comes from this layout, while paging comes from the
                // XRecyclerView loadMore callback.
                mBinding.smartRefreshLayout.run {
                    setEnableRefresh(true)
                    setEnableLoadMore(false)
                    setEnableOverScrollBounce(false)
                    setRefreshHeader(RefreshLayoutHeader(context, this, false))
                }
                mBinding.rlvNews.run {
                    setIsHuiTan(false)
                    setFlashEnable(false)
                }
                // Both the refresh layout and the list's own flash callback request the first page
                // again.
                mBinding.smartRefreshLayout.setOnRefreshListener { getNewsData(LoadType.FLASH) }
                mBinding.rlvNews.run {
                    setXRecyclerViewListener(object : XRecyclerView.XRecyclerViewListener {
                        override fun onFlash() {
                            getNewsData(LoadType.FLASH)
                        }

                        override fun loadMore() {
                            getNewsData(LoadType.MORE)
                        }
                    })
                }
                // Initial page load. The loading view started above is stopped in the callback.
                getNewsData(LoadType.LOAD)
            }

            2 -> {
                // Forcing type 2 makes close and onRecyclerViewScrolled treat web content like
                // type 2. With this value the web view is always constrained below the title.
                config.background_type = 2
                val layoutParams = mBinding.webNews.layoutParams
                (layoutParams as? ConstraintLayout.LayoutParams)?.run {
                    //处理title不显示的情况
                    topToBottom = if (config.background_type == 3) ConstraintLayout.LayoutParams.UNSET else R.id.ntvTitle
                    topToTop = if (config.background_type == 3) 0 else ConstraintLayout.LayoutParams.UNSET
                    mBinding.webNews.layoutParams = this
                }
                //外链
                mBinding.underFloorLoadingView.stopLoading()
                mBinding.webNews.visibility = View.VISIBLE
                mBinding.smartRefreshLayout.visibility = View.GONE
                // The fragment performs the URL load. Both a finished load and an error code hide
                // the loading view.
                newsFragment?.loadUnderfloorWeb(mBinding.webNews, config.external_link)
                mBinding.webNews.setOnWebViewLoadListener(object : OnWebViewLoadListener() {
                    override fun onLoadUrlFinish(baseWebView: IBaseWebView?, url: String?) {
                        mBinding.underFloorLoadingView.visibility = View.GONE
                    }

                    override fun onLoadUrlErrorCode(baseWebView: IBaseWebView?, code: Int) {
                        mBinding.underFloorLoadingView.visibility = View.GONE
                    }

                })
            }

            else -> {
                // Unknown content types show neither the list nor the web view.
                mBinding.underFloorLoadingView.stopLoading()
                mBinding.webNews.visibility = View.GONE
                mBinding.smartRefreshLayout.visibility = View.GONE
            }
        }
        // The content area always matches the full open height, so opening only reveals it rather
        // than resizing it.
        mBinding.clUnderFloorContent.run {
            layoutParams.height = screenHeight
            layoutParams = layoutParams
        }
        mBinding.bottomToMain.visibility = if (config.display_homepage_btn) View.VISIBLE else View.GONE
        // replace_home_page makes the fragment open the panel immediately after setup.
        if (config.replace_home_page && hasUnderFloorData) {
            newsFragment?.openUnderFloorView()
        }
        if (mBinding.ntvTitle.visibility == View.VISIBLE) {
            // Mode 2 is also what close restores and what the scroll handler uses below the 0.5
            // threshold.
            mBinding.ntvTitle.setTitleMode(2)
        }
    }

    /**
     * Empty hook, with nothing to refresh on resume.
     */
    fun onResume() {
    }

    /**
     * 画轮廓
     */
    override fun dispatchDraw(canvas: Canvas?) {
        // Children draw first, and the white corners are then painted over them.
        super.dispatchDraw(canvas)
        if (!hasUnderFloorData) {
            return
        }
        mPath?.let {
            it.reset()
            // The outline appears only once the drag exceeds flashHeight past the collapsed
            // height.
            if (mBinding.root.measuredHeight - initiallyHeight >= flashHeight) {
                val quad = if (openStatus == 2) 0 else quadHeight
                val width = mBinding.root.measuredWidth
                val height = mBinding.root.measuredHeight
                // The path runs up the left side, across the top and down the right, then closes
                // with a quadratic curve whose control point lies quadHeight below the bottom. At
                // its middle the curve touches the bottom edge: 0.25(h-q) + 0.5(h+q) + 0.25(h-q) =
                // h. The painted areas are the two bottom corners.
                it.moveTo(0f, height.toFloat() - quad)
                it.lineTo(0f, 0f)
                it.lineTo(width.toFloat(), 0f)
                it.lineTo(width.toFloat(), height.toFloat() - quad)
                // When opened, quad is 0 and the path covers the whole root, so nothing is painted
                // inside it.
                if (openStatus == 2) {
                    it.lineTo(0f, height.toFloat() - if (openStatus == 2) 0 else quadHeight)
                } else {
                    it.quadTo((width / 2).toFloat(), height + quadHeight.toFloat(), 0f, height - quadHeight.toFloat())
                }
                //画圆弧的区域不绘制
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Clip out the path so that drawColor fills only the area outside it. Older
                    // APIs get the same effect from DIFFERENCE.
                    canvas?.clipOutPath(it)
                } else {
                    canvas?.clipPath(it, Region.Op.DIFFERENCE)
                }
                canvas?.drawColor(Color.WHITE)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Unless fully opened, the event is reported unhandled and none of the children receive
        // it.
        if (openStatus != 2) {
            return false
        }
        // Swipe-to-close is tracked only at the list top, or at its end with no more pages. In the
        // web view it is never tracked.
        if (hasBottom() && ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    //判断按在了刷新头、头部、其他等位置，防止错误记录位置和错误滑动切换
                    downY = if (isTouchPointInView(getFloorFloatView(), ev.rawX, ev.rawY)) -1000000f else ev.rawY
                }

                MotionEvent.ACTION_UP -> {
                    // Upward movement is negative. For example, pressing at 900 and releasing at
                    // 700 gives -200, which is below -150, so the panel closes.
                    val distY = ev.rawY - downY
                    downY = -1f
                    if (distY < -150 && !isTouchPointInView(getFloorFloatView(), ev.rawX, ev.rawY)) {
                        close()
                    }
                }
            }
        }
        // The event still reaches the children, so the list scrolls normally during the gesture.
        return super.dispatchTouchEvent(ev)
    }

    fun getFloorFloatView(): View? {
        // Returns null when no underfloor header has been added, as with content types other than
        // list type 2.
        return mBinding.rlvNews.getheaderViews().firstOrNull { it.id == R.id.newsHeaderUnderFloorViewParent }?.findViewById(R.id.newsUnderFloorFloatView)
    }

    /**
     * 判断列表是否滚动到底部了
     */
    private fun hasBottom(): Boolean {
        //内置页面
        if (mBinding.webNews.visibility == View.VISIBLE) {
            return false
        }
        val layoutManager = mBinding.rlvNews.layoutManager as LinearLayoutManager
        val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // True when the fully visible last item is the load-more footer with no more pages, or
        // when the list cannot scroll up. The second case includes content shorter than one
        // screen.
        val lastViewItem = layoutManager.findViewByPosition(lastItemPosition)
        //子view不足一屏 或者已经到底部 但没更多数据
        return (lastItemPosition != RecyclerView.NO_POSITION && lastViewItem != null && lastViewItem == mBinding.rlvNews.loadMoreView && !mBinding.rlvNews.isHasMore) || !mBinding.rlvNews.canScrollVertically(-1)
    }

    /**
     * 获取中间父view（在topToTop屏幕顶部，bottomToTop底部导航上边）的高度
     */
    private fun updateClUnderFloorContentHeight() {
        // Returns when the height is unchanged or not yet measured, so repeated layout passes do
        // no work.
        if (mainView == null) {
            return
        }
        mainView?.let {
            if (screenHeight == it.measuredHeight) {
                return
            }
            if (it.measuredHeight == 0) {
                return
            }
            // Asks the container to lay out again before the panel's own sizes are updated.
            it.requestLayout()
        }
        screenHeight = mainView?.measuredHeight ?: screenHeight
        mBinding.clUnderFloorContent.run {
            this.layoutParams.height = screenHeight
            layoutParams = layoutParams
        }
        // When open, the root and the pushed-down linked view must also follow the new height.
        // When closed, only the content area is resized.
        if (openStatus == 2) {
            mBinding.root.run {
                layoutParams.height = screenHeight
                layoutParams = layoutParams
            }
            relevancyView?.run {
                (layoutParams as? MarginLayoutParams)?.topMargin = screenHeight
                layoutParams = layoutParams
            }
        }
    }

    /**
     * 初始化高度，主要用于初始化新闻主页的时候，更新当前界面酸中间的父布局的高度，需要异步操作
     */
    private fun initHeight() {
        if (mainView != null) {
            // Posted so the container has been measured before its height is read.
            mainView?.post {
                updateClUnderFloorContentHeight()
            }
        } else {
            // Without a container, the height falls back to screen plus status bar.
            screenHeight = DensityUtil.getScreenHeight(XSBCoreApplication.getInstance()) + StatusBarUtils.getStatusBarHeight(context)
        }
    }

    fun closeSmartRefreshLayout(delayed: Int) {
        // A delay of 0 ends the refresh animation at once. Both network callbacks use that value.
        mBinding.smartRefreshLayout.finishRefresh(delayed)
    }

    fun destroy() {
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        // Stops the header pager's auto loop and drops the list headers.
        headerBinding?.vpBigBgViewPager?.stopLoop()
        mBinding.rlvNews.removeAllHeaderView()
    }

    /**
     * 新闻二楼
     * 设置高度
     */
    fun setInitHeight(height: Int) {
        // Non-positive heights fall back to 187 for initiallyHeight only. The root is resized with
        // height as passed, and only while closed.
        initiallyHeight = when {
            height <= 0 -> 187
            else -> height
        }
        if (openStatus == 0) {
            mBinding.root.run {
                layoutParams.height = height
                layoutParams = layoutParams
            }
        }
    }

    /**
     * 拖动或松手恢复时候 设置高度和透明度，背景缩放大小翻转
     * 手势松手 显示新闻二楼或者打开新闻二楼
     */
    fun setHeightAdd(addHeight: Float) {
        // Ignored while the open animation runs, so drag updates cannot fight the animator.
        if (!hasUnderFloorData || openStatus == 1) {
            return
        }
        // Linear fade from flashHeight to showUnderFloorHeight. With 150 and 300, a drag of 225
        // gives (225-150)/150 = 0.5. The zero check avoids division by zero.
        alpha = if (addHeight < flashHeight || showUnderFloorHeight - flashHeight == 0) {
            0f
        } else {
            (addHeight - flashHeight) / (showUnderFloorHeight - flashHeight)
        }
        mBinding.root.run {
            // The root grows by exactly the drag distance above its collapsed height.
            layoutParams.height = initiallyHeight + addHeight.toInt()
            layoutParams = layoutParams
        }
        // Between 1x and 2.7x the show height, the overlay alpha is (3·show - add)/(2·show). That
        // gives 1 at show and 0.15 at 2.7·show, so the content appears as the drag continues.
        if (addHeight >= showUnderFloorHeight && addHeight <= showUnderFloorHeight * 2.7) {
            val alphaValue = (showUnderFloorHeight * showFactor + showUnderFloorHeight - addHeight) / (showUnderFloorHeight * 2)
            if (!alphaValue.isNaN()) {
                mBinding.viewOver.alpha = alphaValue
            }
        }
        // Ramps from 0.9 to 1 over four flashHeights. With flashHeight 150, a drag of 300 gives
        // 0.9 + 300·0.1/600 = 0.95, and a drag of 600 reaches 1, the clamp.
        var scale = (startScale + addHeight * (1f - startScale) / (flashHeight * (showFactor + 2f)))
        if (scale > 1f) {
            scale = 1f
        }
        if (!scale.isNaN()) {
            mBinding.clUnderFloorContent.run {
                scaleY = scale
                scaleX = scale
            }
        }
    }

    /**
     * Created on first use, registered for the icons action when inflated from XML, and
     * unregistered on detach.
     */
    private val receiver: BroadcastReceiver by lazy {
        NewsUnderFloorViewReceiverClosure2x1(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("com.icons.action"))
    }

    private fun getNewsData(loadType: LoadType) {
        // The callback methods are selected by their MvpNetResult annotation. Success appends or
        // replaces rows according to loadType and passes has_more on to the list.
        val netCallBack = object : NetCallBack() {
            @MvpNetResult(isSuccess = true)
            fun success(newsListResponse: NewsListResponse?, loadType: LoadType?) {
                mBinding.underFloorLoadingView.stopLoading()
                mBinding.rlvNews.notifyComplete(
                    loadType,
                    newsListResponse?.article_list ?: ArrayList(),
                    newsListResponse?.has_more == true
                )
                closeSmartRefreshLayout(0)
            }

            @MvpNetResult(isSuccess = false)
            fun fail(errorMsg: String, errorCode: Int, loadType: LoadType?) {
                // The full error view appears only when no rows exist yet. Otherwise the list only
                // shows its load-more error text.
                if (newsBeanListAdapter?.data.isNullOrEmpty()) {
                    Utils.showLoadingError(mBinding.underFloorLoadingView, errorCode)
                }
                mBinding.rlvNews.stopFlashOrLoad(loadType, context.getString(R.string.news_load_more_error))
                closeSmartRefreshLayout(0)
            }
        }
        CreateTaskFactory.createTask(netCallBack, loadType, NewsApplication.getApi().getUnderFloorArticleList(NewsListRequest().apply {
            // Paging sends the last row's sort_number and the current row count. First loads and
            // refreshes send null and 0. The page size is 20.
            start = if (loadType == LoadType.MORE) newsBeanListAdapter?.data?.last()?.sort_number else null
            size = 20
            list_count = if (loadType == LoadType.MORE) newsBeanListAdapter?.data?.size ?: 0 else 0
        }
        ), 0)
    }

    private fun getUnderFloorData() {
        initUnderFloorDataView(response)
    }

    fun open(relevancyView: View? = null, openUnderFloorOpenedListener: XRecyclerView.XRecyclerViewOpenUnderFloorOpenedListener? = null) {
        // Uses openDuration for both the panel and the linked view.
        open(relevancyView, openDuration, openUnderFloorOpenedListener)
    }

    fun open(relevancyView: View? = null, duration: Long, openUnderFloorOpenedListener: XRecyclerView.XRecyclerViewOpenUnderFloorOpenedListener? = null) {
        // Skipped while already opening, without data, or while the fragment is hidden. A second
        // call after opening re-runs the animation from the current height.
        if (openStatus == 1 || !hasUnderFloorData || newsFragment?.isHide() == true) {
            return
        }
        openStatus = 1
        // The fragment's float view stays hidden while the panel is open. close restores it in its
        // cleanup.
        newsFragment?.hfl_floatView?.alpha = 0f
        // Finishes any partial drag state: full scale and a clear overlay.
        mBinding.clUnderFloorContent?.animate()?.scaleX(1f)?.start()
        mBinding.clUnderFloorContent?.animate()?.scaleY(1f)?.start()
        mBinding.viewOver?.animate()?.alpha(0f)?.start()
        relevancyView?.run {
            this@NewsUnderFloorView.relevancyView = this
            // The linked view's top margin runs from 0 to screenHeight in step with the panel,
            // pushing it below the screen. It is kept for close to animate back.
            ValueAnimator.ofInt(0, screenHeight).also {
                it.addUpdateListener { animator ->
                    (this.layoutParams as MarginLayoutParams).topMargin = animator.animatedValue as Int
                    this.layoutParams = this.layoutParams
                }
                it.duration = duration
                it.start()
            }
        }
        // Grows from the current dragged height. openEnd runs only on end, not on cancel.
        ValueAnimator.ofInt(mBinding.root.layoutParams.height, screenHeight).also {
            it.addUpdateListener { animator ->
                mBinding.root.run {
                    layoutParams.height = animator.animatedValue as Int
                    layoutParams = layoutParams
                }
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    openEnd(openUnderFloorOpenedListener)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            it.duration = duration
            it.start()
        }
    }

    private fun openEnd(openUnderFloorOpenedListener: XRecyclerView.XRecyclerViewOpenUnderFloorOpenedListener?) {
        // Status bar choice: if the list was scrolled before, currentStatus is reapplied when it
        // differs from the fragment's value. Otherwise it is computed from the title state and
        // config when the config is missing or its darkness differs from the fragment's.
        openUnderFloorOpenedListener?.onOpened()
        if (totalScrollY > 0) {
            if (isNewsFragmentStatusBarDark != currentStatus) {
                StatusBarUtils.setAndroidNativeLightStatusBar(context as Activity, currentStatus)
            }
        } else if (config == null || isNewsFragmentStatusBarDark != config?.isStatusBarDark) {
            StatusBarUtils.setAndroidNativeLightStatusBar(
                context as Activity,
                titleBgError || (config?.background_type == 2 || config?.background_type == 3) && mBinding.titleBg.alpha > 0.5 ||
                        mBinding.viewStatusBar.viewStatusBar.visibility == View.VISIBLE ||
                        config?.isStatusBarDark == true
            )
        }
        // The activity's bottom tab and download progress are hidden while the panel covers the
        // screen.
        getActivityBottomView()?.visibility = View.GONE
        getActivityDownloadProgress()?.alpha = 0f
        // Runs one frame later, after openStatus is already 2. It removes the fragment's bottom
        // padding and reveals the back-to-home button.
        this.postDelayed({
            getFragmentContentView()?.run {
                setPadding(paddingLeft, paddingTop, paddingRight, 0)
            }
            newsFragment?.hfl_floatView?.alpha = 0f
            mBinding.bottomToMain.run {
                alpha = 1f
            }
        }, 1)
        openStatus = 2
    }

    fun close() {
        // Marks the panel as closing.
        openStatus = 3
        // Overlay returns and the whole view fades, while the root shrinks back to
        // initiallyHeight.
        mBinding.viewOver.animate().alpha(1f).start()
        animate().alpha(0f).start()
        ValueAnimator.ofInt(mBinding.root.layoutParams.height, initiallyHeight).also {
            it.addUpdateListener { valueAnimator ->
                mBinding.root.run {
                    layoutParams.height = valueAnimator.animatedValue as Int
                    this.layoutParams = layoutParams
                }
            }
            it.duration = closeDuration
            it.start()
        }
        relevancyView.let { view ->
            // This animates to 1, not 0. The cleanup below runs only in this listener; without a
            // linked view (openNow or open with none) it still runs, from 1 to 1, so the status
            // returns to 0 then too.
            ValueAnimator.ofInt((view?.layoutParams as? MarginLayoutParams)?.topMargin ?: 1, 1).also {
                it.addUpdateListener { animator ->
                    view?.run {
                        (this.layoutParams as MarginLayoutParams).topMargin = animator.animatedValue as Int
                        this.layoutParams = this.layoutParams
                    }
                }
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Cleanup after the margin animation: restore the fragment's float view
                        // and status bar. A visible plain status bar strip forces dark, otherwise
                        // the fragment's value is used.
                        newsFragment?.closeUnderFloorView()
                        newsFragment?.hfl_floatView?.alpha = 1f
                        StatusBarUtils.setAndroidNativeLightStatusBar(
                            this@NewsUnderFloorView.context as Activity,
                            if (mBinding.viewStatusBar.viewStatusBar.visibility == VISIBLE) true else isNewsFragmentStatusBarDark
                        )
                        // Only here does the state return to closed, so touches stay ignored until
                        // the animation finishes.
                        openStatus = 0
                        getActivityBottomView()?.visibility = View.VISIBLE
                        getActivityDownloadProgress()?.alpha = 1f
                        // 清除打开时设置的底部padding
                        newsFragment?.run {
                            if (!isParentHasNewsTitie()) {
                                getFragmentContentView()?.run {
                                    val paddingbottom = resources.getDimension(R.dimen.main_content_paddingBottom).toInt()
                                    setPadding(paddingLeft, paddingTop, paddingRight, paddingbottom)
                                }
                            }
                        }
                        // Stops any video playing inside the panel before it is hidden.
                        VideoPlayerViewManager.getInstance().releasePlayer()
                        if (mBinding.smartRefreshLayout.visibility == View.VISIBLE) {
                            (mBinding.rlvNews.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
                            totalScrollY = 0
                            mBinding.ntvTitle.setTitleMode(2)
                            // For fading types with a navigation bar, the title background is
                            // reset to transparent, matching the list's top position.
                            if (config?.background_type == 2 || config?.background_type == 3) {
                                if (config?.display_navigation_bar == true) {
                                    mBinding.titleBg.alpha = 0f
                                }
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                it.duration = closeDuration
                it.start()
            }
        }
    }

    private fun getActivityDownloadProgress(): View? {
        // Lookup in the hosting activity, or null when the context is not an Activity.
        return (context as? Activity)?.findViewById(R.id.news_main_llDownloadProgress)
    }

    private fun getFragmentContentView(): View? {
        return newsFragment?.view
    }

    private fun getActivityBottomView(): View? {
        return (context as? Activity)?.findViewById(R.id.news_main_bottom_tab_id)
    }

    fun openNow(relevancyView: View? = null) {
        // Jumps straight to the opened state without animation, using the same finishing step as
        // open.
        mBinding.underFloorLoadingView.startLoading()
        this.relevancyView = relevancyView
        openStatus = 1
        alpha = 1f
        // Same end values the open animations reach.
        mBinding.viewOver.alpha = 0f
        mBinding.clUnderFloorContent.run {
            scaleY = 1f
            scaleX = 1f
        }
        relevancyView?.run {
            (layoutParams as? MarginLayoutParams)?.topMargin = screenHeight
            layoutParams = layoutParams
        }
        mBinding.root.run {
            layoutParams.height = screenHeight
            layoutParams = layoutParams
        }
        // Hidden here, then shown by the delayed step in openEnd.
        mBinding.bottomToMain.alpha = 0f
        openEnd(null)
        // After 450ms the config's status bar darkness is applied again, replacing the choice made
        // in openEnd.
        postDelayed({
            response?.config?.run {
                StatusBarUtils.setAndroidNativeLightStatusBar(context as Activity, isStatusBarDark)
            }
        }, 450)
        newsFragment?.hfl_floatView?.alpha = 0f
    }

    fun onItemClick(view: View?, t: Any?, position: Int) {
        // Rapid repeated taps are dropped. Only NewsBean items navigate.
        if (ClickTracker.isDoubleClick()) {
            return
        }
        if (t is NewsBean) {
            NewsJumpUtils.jumpToNews(t, newsFragment, view)
        }
    }

    fun isOpenNow(): Boolean {
        // True when the config asks the panel to replace the home page, which is the case that
        // leads to openNow.
        return response?.config?.replace_home_page == true
    }

    private fun initNewsBeanListAdapter() {
        // The same handler serves both the item and child click listeners.
        newsBeanListAdapter = NewsBeanListAdapter(context).also {
            mBinding.rlvNews.adapter = it
            it.setOnItemClickListener(::onItemClick)
            it.setClickListener(::onItemClick)
            it.setRoundedBackground(
                XSBCoreApplication.getInstance().resources.getBoolean(R.bool.news_list_marginLeftRight)
            )
            it.extraTag = "负一楼"
            it.extraText = "首页"
        }
        // Scroll events drive both the title fade and the adapter's own scroll handling.
        mBinding.rlvNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                newsBeanListAdapter?.handleScrollState(mBinding.rlvNews, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onRecyclerViewScrolled(recyclerView, dx, dy)
                newsBeanListAdapter?.handleScrolled(mBinding.rlvNews, dx, dy)
            }
        })
    }

    fun onRecyclerViewScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only active while not closed, with a non-zero fade height, and for background types 2
        // and 3.
        config ?: return
        if (imgBgHeight == 0 || openStatus == 0 || config?.background_type != 2 && config?.background_type != 3) {
            return
        }
        totalScrollY += dy
        val scrollYDistance = totalScrollY * 1f
        // Fade reaches 1 after scrolling the header height minus the title height. With 420 and
        // 120, a scroll of 150 gives 0.5.
        var newAlpha = scrollYDistance / (imgBgHeight - mBinding.ntvTitle.measuredHeight)
        if (newAlpha > 1) {
            newAlpha = 1f
        }
        if (newAlpha < 0) {
            newAlpha = 0f
        }
        // Above 0.5 the title switches to mode 3 and the status bar to dark. At or below 0.5 it
        // goes back to mode 2.
        if (newAlpha > 0.5) {
            if (statusBarDarkFlag != 0) {
                statusBarDarkFlag = 0
                currentStatus = titleBgError || (config?.background_type == 2 || config?.run { background_type == 3 } == true || mBinding.viewStatusBar.viewStatusBar.visibility == View.VISIBLE || config?.isStatusBarDark == true)
                StatusBarUtils.setAndroidNativeLightStatusBar(context as Activity, currentStatus)
                mBinding.ntvTitle.setTitleMode(3)
            }
        } else if (statusBarDarkFlag != 1) {
            statusBarDarkFlag = 1
            currentStatus = mBinding.viewStatusBar.viewStatusBar.visibility == View.VISIBLE || config?.isStatusBarDark == true
            StatusBarUtils.setAndroidNativeLightStatusBar(context as Activity, currentStatus)
            mBinding.ntvTitle.setTitleMode(2)
        }
        mBinding.titleBg.alpha = newAlpha
    }

    fun updateSideMessageCount() {
        // Pushes the application's unread count to the title's sidebar badge.
        mBinding.ntvTitle.updateSidebarMessage(XSBCoreApplication.getInstance().getUnReadMessageCount())
    }
}
