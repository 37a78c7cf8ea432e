/*
 * Builds the under-floor header, a FrameLayout that reads a NewsUnderFloorResponse from an
 * application tag when it is constructed. initUnderFloorDataView then fills a recommend grid and
 * an article list, and picks one of three top backgrounds by config.background_type. The image
 * path uses setImageTitle for the banner size, which is kept in imgHeight. It uses
 * initViewPagerIndex for the page indicators and setFloatViewData for the floating window. Jumps
 * go through newsFragment when it is set and through the context otherwise.
 */
package com.pribevan.widget.underFloor

import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.viewpager2.widget.ViewPager2
import com.pribevan.xsb_news.databinding.NewsItemUnderFloorBigBgImgIndexBinding
import com.pribevan.xsb_news_common.widget.MyLoopBanner
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.pribevan.listener.OnItemClickListener
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.StatusBarUtils
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.NewsJumpUtils
import com.pribevan.utils.Utils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.NewsLayoutNewsFragmentIncludeUnderFloorBinding
import com.pribevan.xsb_news.fragment.NewsFragment
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter
import com.pribevan.xsb_news_common.bean.NewsBean

/**
 * Rebuilds one indicator per banner page and keeps the selection in step with the pager. A
 * callback left by an earlier call is found under the R.id.news_main_NewsUnderFloorResponse tag
 * and unregistered first, so repeated calls do not stack listeners. With fewer than two pages the
 * loop is stopped and no indicators or callback are added.
 */
fun initViewPagerIndex(size: Int, viewPager2: MyLoopBanner,radioGroup: RadioGroup) {
    radioGroup.removeAllViews()
    (viewPager2.viewPager2.getTag(R.id.news_main_NewsUnderFloorResponse) as? ViewPager2.OnPageChangeCallback)?.let {
        viewPager2.viewPager2.unregisterOnPageChangeCallback(it)
        viewPager2.viewPager2.setTag(R.id.news_main_NewsUnderFloorResponse, null)
    }
    if (size < 2){
        viewPager2.stopLoop()
        return
    }
    // Each indicator gets id i, from 0 to size - 1, so a page index can be passed straight to
    // RadioGroup.check.
    for (i in 0 until size){
        val mIndexRootView = NewsItemUnderFloorBigBgImgIndexBinding.inflate(
            LayoutInflater.from(radioGroup.context),
            radioGroup,
            false
        ).apply {
            root.id=i
        }.root
        radioGroup.addView(mIndexRootView)
    }
    //添加分页监听器
    val pageCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (radioGroup.childCount>0){
                    radioGroup.clearCheck()
                    // Looping positions are reduced modulo the indicator count; for example, 3
                    // indicators and position 7 give 7 % 3 = 1.
                    val childId=position%radioGroup.childCount
                    radioGroup.check(childId)
                }
            }
        }
    viewPager2.viewPager2.registerOnPageChangeCallback(pageCallback)
    viewPager2.viewPager2.setTag(R.id.news_main_NewsUnderFloorResponse, pageCallback)
    viewPager2.isLooping=false
    viewPager2.startLoop()
}

class NewsHeaderUnderFloorView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attributeSet, defStyle) {
    val headerLayout = R.layout.news_header_underfloor_view//底部视图控件所在Layout
    /**
     * Replaced on each image-background update by the height setImageTitle returns, and read by
     * getImageHeaderHeight.
     */
    var imgHeight = 300;//大背景图片的高度，默认为300
    var headerUnderFloorTitleBg: View? = null; //底部看点磨砂效果View
    /**
     * When non-null, every jump goes through this fragment; when null, the view's context is used.
     */
    var newsFragment: NewsFragment<*>? = null
    //底部看点列表的adapter
    val newsBeanListAdapter: NewsBeanListAdapter by lazy(NewsHeaderUnderFloorViewNewsBeanListAdapterClosure2(context, this))
    var response: NewsUnderFloorResponse? = null
    val mBinding: NewsLayoutNewsFragmentIncludeUnderFloorBinding

    init {
        // Read once at construction, so the response must be stored under this tag before the view
        // is created; later data arrives only by assigning response and calling update.
        response = XSBCoreApplication.getInstance().getTag(R.id.news_main_NewsUnderFloorResponse, false) as? NewsUnderFloorResponse
        mBinding = NewsLayoutNewsFragmentIncludeUnderFloorBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mBinding.root)
        // The article list's layout manager refuses vertical scrolling, so the list never scrolls
        // on its own.
        mBinding.headerUnderFloorView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically() = false
        }
        mBinding.headerUnderFloorView.adapter = newsBeanListAdapter
    }

    /**
     * For example, imgHeight 576 and titleHeight 150 give 426; the result is negative if the title
     * is taller.
     */
    fun getImageHeaderHeight(titleHeight: Int): Int {
        return this.imgHeight - titleHeight
    }

    /**
     * 底部看点区域的图片判断与初始化
     */
    fun initUnderFloorDataView() {
        // The view is hidden when there is no response, no config, config.open is false, or the
        // style-derived underFloorType is 0. underFloorType is -1 when config is null, so only
        // style 0 hides it by type.
        if (response == null || response?.underFloorType == 0 || response?.config == null ||
            (response?.config != null && !response!!.config!!.open)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        if (response?.config != null) {
            mBinding.rlvUnderFloorHeaderTopRecommend.isVisible = response!!.config!!.function_entrance_list?.isNotEmpty() ?: false
            // The grid's top margin is the status bar height plus news_title_height plus 20dp.
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(context) + resources.getDimensionPixelOffset(R.dimen.news_title_height) + DensityUtil.dip2px(context, 20f)
            if (mBinding.rlvUnderFloorHeaderTopRecommend.isVisible) {
                //底部推荐入口
                with(mBinding.rlvUnderFloorHeaderTopRecommend) {
                    (layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
                    layoutManager = GridLayoutManager(this.context, response!!.config!!.recommendsSpanCount)
                    adapter = UnderFloorRecommendAdapter(response!!.config!!.function_entrance_list, R.layout.news_item_underfloor_recommend_layout).apply {
                        setOnItemClickListener(object : OnItemClickListener<NewsUnderFloorRecommend> {
                            override fun onItemClick(view: View?, item: NewsUnderFloorRecommend?, position: Int) {
                                if (newsFragment != null) {
                                    JumpUtils.activityJump(newsFragment, item?.link)
                                } else {
                                    JumpUtils.activityJump(context, item?.link)
                                }
                            }

                        });
                    }
                }
            }

            //底部看点列表
            setAdapterData(response)
            //设置上半部分的图片或者背景颜色
            if (response?.config?.background_type == 2) {//图片
                // Type 2 shows the big background and the header image and hides the title bar.
                // The banner's own point indicator is off because llViewPagerIndex supplies the
                // indicators.
                Utils.setVisibilityIfChanged(mBinding.flBigBg, View.VISIBLE)
                Utils.setVisibilityIfChanged(mBinding.imgUnderFloorHeaderImg, View.VISIBLE)
                Utils.setVisibilityIfChanged(mBinding.underHeaderTitle, View.GONE)
                mBinding.vpBigBgViewPager.showPointIndex = false
                mBinding.vpBigBgViewPager.showOnlyViewPager(true, null)
                // setImageTitle returns null for an empty title_bg_list or for a first URL without
                // a usable w and h, which leaves imgHeight at 300.
                imgHeight = setImageTitle(newsFragment, mBinding.vpBigBgViewPager, mBinding.flViewPagerParent, mBinding.llViewPagerIndex, response?.config)?.second ?: 300
                initViewPagerIndex(response?.config?.title_bg_list?.size ?: 0, mBinding.vpBigBgViewPager, mBinding.llViewPagerIndex)
                //设置悬浮窗
                mBinding.newsUnderFloorFloatView.setFloatViewData(response!!.config!!.float_list, response!!.config!!.float_open == true && (System.currentTimeMillis() in (response!!.config!!.float_start ?: 0L)..(response!!.config!!.float_end ?: 0L)), response!!.config!!.float_position, response!!.config!!.float_show_close, headerUnderFloorTitleBg, newsFragment)
            } else if (response?.config?.background_type == 3) {
                // Type 3 hides the big background and the float window and leaves the title bar
                // and header image unchanged.
                Utils.setVisibilityIfChanged(mBinding.flBigBg, View.GONE)
                mBinding.newsUnderFloorFloatView.root.isVisible = false
            } else {
                // Any other type, null included, hides the banner, the indicators, the header
                // image and the float window. The title bar shows only when display_navigation_bar
                // is true.
                mBinding.newsUnderFloorFloatView.root.isVisible = false
                mBinding.flViewPagerParent.isVisible = false
                mBinding.llViewPagerIndex.isVisible = false
                Utils.setVisibilityIfChanged(mBinding.imgUnderFloorHeaderImg, View.GONE)
                if (response?.config!!.display_navigation_bar) {
                    Utils.setVisibilityIfChanged(mBinding.underHeaderTitle, View.VISIBLE)
                } else {
                    Utils.setVisibilityIfChanged(mBinding.underHeaderTitle, View.GONE)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    fun onItemClick(view: View?, item: Any?, position: Int) {
        // Taps that ClickTracker reports as double clicks are dropped, and non-NewsBean items are
        // ignored.
        if (ClickTracker.isDoubleClick()) {
            return
        }
        if (item is NewsBean) {
            NewsJumpUtils.jumpToNews(item, newsFragment, view)
        }
    }

    /**
     * 设置底部看点adapter数据
     */
    fun setAdapterData(response: NewsUnderFloorResponse?) {
        // Replaces the list outright; a null response or a null article_list gives the adapter
        // null data.
        newsBeanListAdapter.data = response?.article_list
    }

    /**
     * 设置底部看点上半部大图
     * 动态大图高度
     */
    fun setImageTitle(imageView: ImageView?, underFloorConfig: NewsUnderFloorConfig?) {
        if (underFloorConfig == null || imageView == null) {
            return
        }
        if (imageView.id != R.id.headerUnderFloorTitleBg) {
            //非磨砂背景图，需要设置动态大图的尺寸
            if (underFloorConfig.title_bg.contains("?")) {
                // Everything after the first '?' is kept and any further '?' becomes '&'. For
                // example, "a.jpg?x=1?w=750&h=400" parses as a.jpg?x=1&w=750&h=400, so w and h are
                // still found.
                val urlLastIndex = underFloorConfig.title_bg.indexOf("?")
                val urlWithoutParamsSubSequence = underFloorConfig.title_bg.subSequence(0, urlLastIndex)
                val urlParams = if (urlLastIndex + 1 <= underFloorConfig.title_bg.length) //这里加1是跳过问号
                    underFloorConfig.title_bg.subSequence(urlLastIndex + 1, underFloorConfig.title_bg.length).replace("\\?".toRegex(), "&")
                else ""
                var parse = Uri.parse("$urlWithoutParamsSubSequence?$urlParams");
                var w = parse.getQueryParameter("w")?.toIntOrNull()
                var h = parse.getQueryParameter("h")?.toIntOrNull()
                // A zero or non-numeric w or h skips the sizing, which also avoids dividing by
                // zero.
                if (w != null && h != null && w != 0 && h != 0) {
                    val imgWidth = DensityUtil.getScreenWidth(imageView.context)
                    // The width is the screen width and the height keeps the ratio by integer
                    // division; for example, 1080 * 400 / 750 = 576. The size goes to
                    // imgUnderFloorHeaderImg whichever imageView was passed in.
                    val imgHeight = imgWidth * h / w
                    //设置图片的宽高
                    val pImgFloat = mBinding.imgUnderFloorHeaderImg.layoutParams
                    pImgFloat.width = imgWidth
                    pImgFloat.height = imgHeight
                    mBinding.imgUnderFloorHeaderImg.layoutParams = pImgFloat
                }
            }
        }
        imageView.setOnClickListener { view ->
            if (newsFragment != null) {
                JumpUtils.activityJump(newsFragment, underFloorConfig.jump_link_bg)
            } else {
                JumpUtils.activityJump(imageView.context, underFloorConfig.jump_link_bg)
            }
        }

        // A colour resource is shown while loading and when the load fails.
        Glide.with(imageView).load(underFloorConfig.title_bg).listener(NewsHeaderUnderFloorViewSetImageTitleRequestBuilderClosure1x1x1()).let {
            if (imageView.id == R.id.headerUnderFloorTitleBg) {
                it.override(Target.SIZE_ORIGINAL)/*如果是磨砂背景区域，则不进行跟随上半部背景图的大小进行压缩*/
            } else {
                it
            }
        }.placeholder(R.color.color_img_bg_line).error(R.color.color_img_bg_line).into(imageView)
    }

    fun update() {
        initUnderFloorDataView()
    }

    fun updateSideMessageCount() {
        // Passes the application's unread message count to the title bar's sidebar message
        // display.
        mBinding.underHeaderTitle.updateSidebarMessage(XSBCoreApplication.getInstance().unReadMessageCount);
    }

}
