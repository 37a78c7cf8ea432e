/*
 * Keeps a tab strip and a sub-title strip in step with a grid of services, in both directions.
 * setData flattens the categories into one ordered row list and returns it for the caller's grid;
 * each row holds its tab index, sub-title index, column and flat position. attachRecyclerView
 * hooks a scroll listener so that scrolls the user drives map the first visible row back to a tab
 * and a sub-title. Tab clicks and sub-title clicks scroll the grid to the matching row. The
 * sub-title strip is a separate RecyclerView, placed over the fragment's root view only while
 * syncAppbarStatus reports the app bar folded. setData must run before tabs are synced or the grid
 * scrolls, because those paths index mServiceList by adapter position.
 */
package com.pribevan.xsb_service.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribevan.view.xrecyclerview.SpaceItemDecoration
import com.pribevan.xsb_service.R
import com.pribevan.xsb_service.adapter.ServiceTabAdapter
import com.pribevan.xsb_service.adapter.SubTitleAdapter
import com.pribevan.xsb_service.bean.ServiceBean
import com.pribevan.xsb_service.bean.ServiceCategoryBean
import com.pribevan.xsb_service.bean.ServiceTab
import com.pribevan.xsb_service.fragment.ServiceFragment
import com.pribevan.xsb_service.utils.StatisticsUtils
import com.pribevan.xsb_statistics.SWUtil
import kotlin.jvm.internal.Ref

class ServiceTabSticker @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Callbacks to the host: foldAppbar runs on each tab click, and syncSelectedState runs
     * whenever the selected sub-title row changes.
     */
    interface InteractListener {
        fun foldAppbar()
        fun updateAppBarHeight(minHeight: Int)
        fun syncSelectedState(serviceBean: ServiceBean?)
    }

    /**
     * Raw categories as received; processData sorts them in place, and syncTab looks up the
     * current tab's category here by category_id.
     */
    private val mData = ArrayList<ServiceCategoryBean>()

    /**
     * Flat rows built by processData; each row's servicePos equals its index here, because the
     * counter goes up once per row, in the order rows are added.
     */
    private val mServiceList = ArrayList<ServiceBean>()

    private var mServiceTab: ServiceTabLayout
    /**
     * Index of the tab last sent to statistics; it is reported as the "refer" tab on the next
     * switch, and -1 means none.
     */
    private var mPreReportIndex = -1

    private var mSubTab: RecyclerView
    private var mSubTitleAdapter: SubTitleAdapter? = null
    private var mServiceFragment: ServiceFragment? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * True while mSubTab is a child of the fragment's root view; addView would throw if it were
     * added a second time.
     */
    private var hasAddTab = false

    private var mInteractListener: InteractListener? = null

    /**
     * Number of grid columns, read from a string resource; it sets each link row's itemPosition.
     */
    private var mSpanCount = 0
    private val mTabAdapter: ServiceTabAdapter
    private var mCurrentTabBean: ServiceCategoryBean? = null
    private val mTouchSlop: Int

    private val onScroll: RecyclerView.OnScrollListener
    /**
     * Set on DRAGGING and cleared only on IDLE, so it stays true through the SETTLING phase of a
     * fling that follows a drag.
     */
    private var userInteracting//用户是否正在操作
            = false
    /**
     * Set by syncAppbarStatus; addSubTab does nothing unless it is true.
     */
    private var mShouldAddSubTab = false
    private var mSubTabHeight = 0
    private var mScrollUp = false
    /**
     * Last sub-title index applied; showSubTab resets it to -1 on each tab change so the same
     * index can be applied again under the new tab.
     */
    private var mPreSubPosition = 0

    constructor(context: Context) : this(context, null)

    fun setInteractListener(interactListener: InteractListener) {
        mInteractListener = interactListener
    }

    init {
        // Inflates the tab strip layout into this view, which must contain stl_service_tab.
        inflate(context, R.layout.layout_service_tabs, this)
        orientation = VERTICAL
        mServiceTab = findViewById(R.id.stl_service_tab)
        // Built in code with MATCH_PARENT width and WRAP_CONTENT height because it is added to the
        // fragment's root view as an overlay, not to this layout; it starts GONE.
        mSubTab = RecyclerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(-1, -2)
            setPadding(dp2px(12f), dp2px(4f), dp2px(12f), dp2px(4f))
            background = ColorDrawable(Color.WHITE)
            visibility = View.GONE
        }

        val ephemeral = resources.getString(R.string.service_item_count)
        // toInt throws NumberFormatException unless the resource is plain integer text; for
        // example "4" gives four columns.
        mSpanCount = ephemeral.toInt()
        mTabAdapter = ServiceTabAdapter()

        mServiceTab.setTabAdapter(mTabAdapter)

//点击Tab，syncRecyclerView
        mServiceTab.setOnTabClickListener { _: Int, position: Int ->
            mInteractListener?.foldAppbar()
            // After syncTab, mCurrentTabBean is the clicked tab's category. The scroll below runs
            // even when the same tab is clicked again, although syncTab returns early in that
            // case.
            syncTab(position, false)
            mCurrentTabBean.let {
                if (it != null) {
                    syncRecyclerView(mapTabToServicePosition(it))
                }
            }
        }

        mSubTab.layoutManager = CenterLayoutManager(context)
        mSubTab.addItemDecoration(SpaceItemDecoration(10))
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // -1 matches no real index, so the first syncSubTab call is never skipped as a repeat.
        mPreSubPosition = -1
        onScroll = object : RecyclerView.OnScrollListener() {
            private var mPreState: String = "unknown"
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        userInteracting = false
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> userInteracting = true
                    RecyclerView.SCROLL_STATE_SETTLING -> {}
                    else -> {}
                }
                val state = when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> "SCROLL_STATE_IDLE"
                    RecyclerView.SCROLL_STATE_DRAGGING -> "SCROLL_STATE_DRAGGING"
                    RecyclerView.SCROLL_STATE_SETTLING -> "SCROLL_STATE_SETTLING"
                    else -> "unknown"
                }
                log("onScrollStateChanged preState:$mPreState, state:$state")
                mPreState = state
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only scrolls the user drives reach syncTabOrSubTab; programmatic jumps from
                // syncRecyclerView leave userInteracting false, so they cannot move the tabs back.
                if (userInteracting) {
                    // Recorded before syncTabOrSubTab runs, so the check there sees the direction
                    // of this scroll event.
                    mScrollUp = dy > 0
                    syncTabOrSubTab()
                    log("onScrolled dx:$dx dy:$dy, call syncTabOrSubTab")
                }
            }
        }
    }

    /**
     * Example with 4 columns: category A has 3 links and no children, and category B has child B1
     * with 2 links. The rows are A header (servicePos 0, tabPos 0), A links 1-3 (itemPosition
     * 0-2), B header 4 (tabPos 1), B1 subtitle 5 (subTabPos 0), and B1 links 6-7 (subTabPos 0).
     */
    private fun processData() {
        if (mData.isEmpty()) return
        // Ref.IntRef boxes shared counters, so the flatMap lambda and mapLinkList advance the same
        // values.
        val tabIndex: Ref.IntRef = Ref.IntRef()
        val serviceIndex: Ref.IntRef = Ref.IntRef()
        // Sorts in place by ServiceCategoryBean's natural order. syncTabOrSubTab compares the
        // tabPos values assigned below with indexes into mTabAdapter.tabs, so the tab list must
        // list the same categories in this order.
        mData.sort()
        val parents = mData.filter(categoryFilter)
        val parentGroup = parents.flatMap { categories ->
            val serviceBeanList = ArrayList<ServiceBean>()
            val header = ServiceBean()
            header.id = categories.category_id
            header.name = categories.category_name
            header.p_id = categories.p_id
            header.isHeader = true
            header.isSubTitle = false
            header.tabPos = tabIndex.element
            header.servicePos = serviceIndex.element
            header.subTabPos = -1
            header.itemPosition = -1
            serviceBeanList.add(header)
            serviceIndex.element++
            if (categories.hasSub()) {
                var subTabPos = -1
                val subParents = categories.children.filter(categoryFilter)
                subParents.forEach {
                    // Only children whose p_id is this category's id become subtitles, so
                    // subTabPos counts just these rows. It matches their order in showSubTab's
                    // filtered list, which the sub-title adapter shows.
                    if (TextUtils.equals(it.p_id, categories.category_id)) {
                        subTabPos++
                        val subTitle = ServiceBean()
                        subTitle.id = it.category_id
                        subTitle.name = it.category_name
                        subTitle.p_id = it.p_id
                        subTitle.isHeader = false
                        subTitle.isSubTitle = true
                        subTitle.subTabPos = subTabPos
                        subTitle.tabPos = tabIndex.element
                        subTitle.servicePos = serviceIndex.element
                        subTitle.itemPosition = -1
                        serviceBeanList.add(subTitle)
                        serviceIndex.element++
                        mapLinkList(serviceIndex, tabIndex, this@ServiceTabSticker, it, serviceBeanList, subTabPos)
                    }
                }
            } else {
                // Links of a category without children keep subTabPos -1, so syncSubTab ignores
                // them.
                mapLinkList(serviceIndex, tabIndex, this, categories, serviceBeanList)
            }
            tabIndex.element++
            serviceBeanList
        }
        // setData returns this same list object, so a later setData call also changes the list it
        // returned before.
        mServiceList.clear()
        mServiceList.addAll(parentGroup)
    }

    /**
     * Changes the link beans from web_link_list in place, giving them flat positions and indexes;
     * an empty or null list adds no rows and leaves the counters unchanged.
     */
    private fun mapLinkList(serviceIndex: Ref.IntRef,
                            tabIndex: Ref.IntRef,
                            sticker: ServiceTabSticker,
                            categories: ServiceCategoryBean,
                            serviceBeanList: ArrayList<ServiceBean>,
                            subTabPos: Int = -1) {
        categories.web_link_list?.let {
            if (it.isEmpty()) return
            // A category whose id is "-1" keeps its links in the order received; all others are
            // sorted in place by their natural order.
            if (categories.category_id != "-1") {
                it.sort()
            }
            for (index in it.indices) {
                val serviceBean = it[index]
                serviceBean.isHeader = false
                serviceBean.isSubTitle = false
                serviceBean.servicePos = serviceIndex.element
                serviceBean.p_id = categories.category_id
                serviceBean.subTabPos = subTabPos
                serviceBean.tabPos = tabIndex.element
                // Column within the grid row. This assumes the links start a new row after the
                // header; with 4 columns, index 5 gives 1.
                serviceBean.itemPosition = index % sticker.mSpanCount
                serviceBeanList.add(serviceBean)
                serviceIndex.element++
            }
        }
    }

    /**
     * Applied to top-level categories and to each category's children before any rows are built.
     */
    private val categoryFilter: (ServiceCategoryBean) -> Boolean = ServiceTabStickerCategoryFilterClosure

    /**
     * Places the overlay right under this sticker inside the fragment's root view. With a sticker
     * bottom of 480 px on screen and a root top of 80 px, the top margin is 400 px.
     */
    private fun addSubTab(show: Boolean) {
        if (!mShouldAddSubTab) return
        mServiceFragment?.view.let {
            (it as? ViewGroup)?.let {
                val tabRect = Rect()
                getGlobalVisibleRect(tabRect)//获取view在当前屏幕的绘图区域
                val rootRect = Rect()
                it.getGlobalVisibleRect(rootRect)
                val layoutParams = ViewGroup.MarginLayoutParams(mSubTab.layoutParams)
                layoutParams.topMargin = tabRect.bottom - rootRect.top
                it.addView(mSubTab, layoutParams)
                hasAddTab = true
                if (show)
                    // The height is read 50 ms later, so that layout has run; the delay is posted
                    // through mRecyclerView, so nothing is measured if no grid is attached.
                    mRecyclerView?.postDelayed({
                        mSubTabHeight = mSubTab.height
                    }, 50)
            }
        }
    }

    /**
     * hasAddTab is cleared whenever the root is a ViewGroup, even if mSubTab was not its child.
     */
    private fun removeSubTab() {
        mServiceFragment?.view.let {
            (it as? ViewGroup)?.let {
                if (it.indexOfChild(mSubTab) != -1) {
                    it.removeView(mSubTab)
                }
                hasAddTab = false
            }
        }
    }

    /**
     * @param considerPadding True：滚动时保证子标题顶部与选中项顶部一致
     */
    private fun syncRecyclerView(position: Int, considerPadding: Boolean = true) {
        if (userInteracting) return//用户正在操作时不处理
        val layoutManager = mRecyclerView?.layoutManager as? GridLayoutManager ?: return
        // The offset is computed inside the post, so mSubTab.height is read after the pending
        // layout. With the sub-title strip at 120 px and 10 dp = 30 px, considerPadding true gives
        // 90, false gives 150, and a tab without sub-titles gives -30; position 0 always gets 0.
        mRecyclerView?.postDelayed({
            val offset = if (mCurrentTabBean?.hasSub() == true) {
                mSubTab.height - if (considerPadding) dp2px(10f) else dp2px(-10f)
            } else {
                dp2px(-10f)
            }
            layoutManager.scrollToPositionWithOffset(position, if (position == 0) 0 else offset)
        }, 30)
    }


    /**
     * 根据RecyclerView滚动fristVisible和fristComplete更新顶部Tab或子标题
     */
    private fun syncTabOrSubTab() {
        // Compares the tab of the first visible row with the current tab and switches tabs when
        // they differ. When the current tab has sub-titles, the first fully visible row can hold
        // the switch back. The sub-title is then synced from the first visible row.
        val layoutManager = mRecyclerView?.layoutManager as? GridLayoutManager ?: return
        mCurrentTabBean ?: return
        val hasSub = mCurrentTabBean!!.hasSub()
        val psn = layoutManager.findFirstVisibleItemPosition()

        val tabIndex = mTabAdapter.tabs.indexOfFirst {
            it.category_id == mCurrentTabBean!!.category_id
        }
        val serviceBean = mServiceList[psn]
        if (tabIndex != serviceBean.tabPos) {
            if (hasSub) {
                val firstCompletePos = layoutManager.findFirstCompletelyVisibleItemPosition()
                // A partly hidden first row is judged by the first fully visible row instead,
                // since the overlay may be covering its top.
                if (psn != firstCompletePos) {
                    val firstCompleteItem = mServiceList[firstCompletePos]
                    if (firstCompleteItem.tabPos == tabIndex) {
                        //当首个项完全显示，且属于当前tab
                        val findFirstCompleteViewHolder = layoutManager.findViewByPosition(firstCompletePos)
                        val psnRect = Rect()//自己的矩形区域 由ItemView top 大致判断是否与其子标题重叠
                        findFirstCompleteViewHolder?.getGlobalVisibleRect(psnRect)

                        val tabPsnRect = Rect()//Tab的矩形区域
                        mSubTab.getGlobalVisibleRect(tabPsnRect)

                        log("syncTabOrSubTab, psn.top:${psnRect.top}, tabPsn.bottom:${tabPsnRect.bottom}")
                        when {
                            mScrollUp -> return//上滑时不进行标题切换
                            // 20 dp of tolerance: at 3 px per dp, a row whose top is within 60 px
                            // below the sub-title bottom still counts as covered.
                            psnRect.top - dp2px(20f) < tabPsnRect.bottom -> {
                                //滚动时判断为已经被子标题覆盖
                                log("syncTabOrSubTab firstCompleteItem.tabPos == tabIndex")
                                return
                            }
                        }
                    }
                }
            }
            // While the last row is fully visible, the tab does not change, even if the first
            // visible row belongs to another tab.
            if (layoutManager.findLastCompletelyVisibleItemPosition() < (mServiceList.size - 1)) {
                //未滚动到底部时切换Tab
                syncTab(serviceBean.tabPos)
            }
        }
        // Runs even when the tab did not change; header rows carry subTabPos -1, which syncSubTab
        // ignores.
        if (mCurrentTabBean!!.hasSub()) {
            syncSubTab(serviceBean.subTabPos)
        }
    }

    /**
     * 子标题切换到指定位置
     */
    private fun syncSubTab(targetPosition: Int) {
        if (targetPosition < 0) return
        if (targetPosition == mPreSubPosition) return
        mPreSubPosition = targetPosition
        mSubTitleAdapter?.let {
            val currentPosition = it.selectedPosition
            // mPreSubPosition is already updated here, so a target skipped because nothing is
            // selected is not retried until the next tab change.
            if (currentPosition < 0) return
            if (currentPosition != targetPosition) {
                mSubTitleAdapter?.setSelectedItem(targetPosition)
                val layoutManager = mSubTab.layoutManager
                if (layoutManager is CenterLayoutManager) {
                    layoutManager.smoothScrollToPosition(mSubTab, RecyclerView.State(), targetPosition)
                }
                log("syncSubTab targetPosition:$targetPosition, currentPosition:$currentPosition")
            }
        }
    }

    /**
     * 切换tab
     */
    private fun syncTab(position: Int, initial: Boolean = false) {
        // initial bypasses the same-tab shortcut, so the first load still resolves the category,
        // builds the sub-title strip and reports the switch.
        if (!initial && mServiceTab.currentPos == position) return
        mServiceTab.setCurrentTab(position)
        // Resolved by category_id from mData; if there is no match it becomes null, and showSubTab
        // then hides the strip.
        mCurrentTabBean = mTabAdapter.tabs?.getOrNull(position)?.let { topBean ->
            mData.firstOrNull { it.category_id == topBean.category_id }
        }
        showSubTab()
        mTabAdapter.tabs?.let { list ->
            if (list.isNotEmpty() && position < list.size) {
                StatisticsUtils.getBuilder("导航上分类服务的切换（点击或滑动页面）", "600003", "ClassNavigationSwitch", "服务首页")
                        .let { builder ->
                            val curr = mTabAdapter.tabs[position]
                            builder.putParam("classID", curr.category_id)
                            builder.putParam("className", curr.category_name)

                            var prevTab: ServiceTab? = null
                            // The previous tab is read only if its index is still in range;
                            // otherwise empty strings are reported as the refer values.
                            if (mPreReportIndex >= 0 && mPreReportIndex < list.size) {
                                prevTab = mTabAdapter.tabs[mPreReportIndex]
                            }
                            builder.putParam("referClassID", prevTab?.category_id ?: "")
                            builder.putParam("referClassName", prevTab?.category_name ?: "")
                            SWUtil.report(builder)
                        }
                mPreReportIndex = position
            }
        }
    }

    /**
     * Rebuilds the sub-title adapter on every tab switch, selects its first row and tells the host
     * about that selection.
     */
    private fun showSubTab() {
        mPreSubPosition = -1
        if (!hasAddTab) {
            // addSubTab still returns at once unless the app bar is folded.
            addSubTab(mCurrentTabBean?.hasSub() ?: false)
        }
        mCurrentTabBean?.let { topBean ->
            mSubTab.visibility = if (topBean.hasSub()) View.VISIBLE else View.GONE
            if (!topBean.hasSub()) return
            topBean.children?.let { subTabBeans ->
                if (subTabBeans.isEmpty()) return
                mSubTitleAdapter = SubTitleAdapter(object : SubTitleAdapter.ClickListener {
                    override fun onClick(serviceBean: ServiceBean?) {
                        serviceBean?.let {
                            syncRecyclerView(it.servicePos, false)
                        }
                    }

                    override fun onSyncSelectedState(serviceBean: ServiceBean?) {
                        serviceBean?.let {
                            mInteractListener?.syncSelectedState(it)
                        }
                    }
                })
                // The sub-title rows of this tab, because processData gives them the tab's id as
                // p_id.
                val dataList = mServiceList.filter {
                    TextUtils.equals(it.p_id, topBean.category_id)
                }
                dataList.forEach {
                    it.selected = false
                }
                if (dataList.isNotEmpty()) {
                    dataList.first().selected = true
                    mInteractListener?.syncSelectedState(dataList.first())
                }
                mSubTitleAdapter?.setData(dataList)
                mSubTab.adapter = mSubTitleAdapter
            }
            Unit
        } ?: let {
            mSubTab.visibility = View.GONE
            mSubTitleAdapter = null
        }
    }

    fun setTabData(tabData: List<ServiceTab>, initial: Boolean) {
        mTabAdapter.tabs = tabData
        if (initial) {
            // The 30 ms post lets the tab strip lay out first; syncRecyclerView then posts its own
            // 30 ms delay.
            mServiceTab.postDelayed({
                syncTab(0, true)
                syncRecyclerView(0)
            }, 30)
        }
    }

    /**
     * The overlay lives in the fragment's view, not in this one, so it has to be removed from
     * there when this view detaches.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeSubTab()
    }

    /**
     * A null or empty input returns an empty list and keeps the previous data; otherwise it
     * returns the live mServiceList.
     */
    fun setData(data: List<ServiceCategoryBean>?): List<ServiceBean> {
        data?.let {
            if (it.isEmpty()) return emptyList()
            mData.clear()
            mData.addAll(it)
            processData()
            return mServiceList
        } ?: let {
            return emptyList()
        }
    }

    fun refreshHistory(hasHistory: Boolean) {
        val currentPos = mServiceTab.currentPos
    }

    /**
     * Moves only the strip's selection; mCurrentTabBean, the sub-title strip and statistics are
     * left unchanged.
     */
    fun showHistory() {
        mServiceTab.setCurrentTab(0)
    }

    fun syncAppbarStatus(isFold: Boolean) {
        mShouldAddSubTab = isFold
        // Unfolding removes the overlay; folding attaches it if it is not attached yet.
        if (!isFold) {
            removeSubTab()
        } else if (!hasAddTab) {
            addSubTab(mCurrentTabBean?.hasSub() ?: false)
        }
    }

    fun attachRecyclerView(recyclerView: RecyclerView?, serviceFragment: ServiceFragment) {
        mServiceFragment = serviceFragment
        if (recyclerView != null) {
            // Removing first keeps the listener from being registered twice when the same grid is
            // attached again.
            recyclerView.removeOnScrollListener(onScroll)
            recyclerView.addOnScrollListener(onScroll)
        }
        mRecyclerView = recyclerView
    }

    /**
     * Flat position of the category's header row, or -1 if no header has that id.
     */
    private fun mapTabToServicePosition(categoryBean: ServiceCategoryBean) = mServiceList.firstOrNull {
        it.isHeader && TextUtils.equals(it.id, categoryBean.category_id)
    }?.servicePos ?: -1

    private fun log(msg: String) {
    }

    /**
     * Truncates toward zero; 10 dp at a density of 3 gives 30 px.
     */
    private fun dp2px(dp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
}
