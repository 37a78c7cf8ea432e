/*
 * Shows one topic's detail header above a list of its posts, with a toolbar that fades in as the
 * list scrolls and buttons to publish into the topic or share it. startTopicDetail passes the
 * topic id as the "id" extra. main stores that id in the view model, sets up the state view and
 * the list, and asks for the detail. collet starts three coroutines that collect the view model's
 * detail, list and extra flows into helper objects. mDetailData and mHeader hold the loaded detail
 * and the header bound to it. Items from blocked users are dropped both from incoming lists and,
 * on a "blackUserChange" event, from the adapter.
 */
package com.melnefen.torvitix.djh.activity.topicircles

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.attendance.utils.UserUtils
import com.melnefen.torvitix.attendance.utils.share
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.DjhChanelAdapter
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.bean.TopicDetailBean
import com.melnefen.torvitix.djh.bean.send.LitePublishSubjectBean
import com.melnefen.torvitix.djh.databinding.FreelyTopicListItemHeaderLayoutBinding
import com.melnefen.torvitix.djh.databinding.FreelyTopicListMainLayoutBinding
import com.melnefen.torvitix.djh.fragment.FreelyAllSendDialog
import com.melnefen.torvitix.djh.fragment.ListOnItemChildClickListener
import com.melnefen.torvitix.djh.model.TopicDetailModel
import com.melnefen.torvitix.djh.model.mSelectTopic
import com.melnefen.torvitix.view.ButtonClickUtils
import com.melnefen.torvitix.view.ByRecycleViewRefreshHeader
import com.lorvivan.base.utils.EventBusUtils
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.math.abs

class FreelyTopicMainListActivity :
    BaseBindingActivity<FreelyTopicListMainLayoutBinding, TopicDetailModel, String>() {


    /**
     * Built on first access by the closure object, then shared by the RecyclerView, the click
     * listener and the blocked-user removal loop.
     */
    internal val mAdapter: DjhChanelAdapter by lazy(FreelyTopicMainListActivityMAdapterClosure2)

    /**
     * Stays null until a detail arrives. While it is null, publish sets no topic, share does
     * nothing and finish reports a null share.
     */
    internal var mDetailData: TopicDetailBean? = null

    /**
     * Inflated at most once by addTopHeader and reused on later calls.
     */
    internal var mHeader: FreelyTopicListItemHeaderLayoutBinding? = null

    override fun createViewModel(): TopicDetailModel {
        return TopicDetailModel()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): FreelyTopicListMainLayoutBinding {
        // The !! throws if the inflater passed in is null.
        return FreelyTopicListMainLayoutBinding.inflate(layoutInflater!!)
    }


    companion object{
        /**
         * id defaults to 0 here and main reads it with default 0, so a missing extra and the
         * default give the same id.
         */
        fun startTopicDetail(context: Context, id: Int=0){
            var intent = Intent().apply {
                putExtra("id",id)
                setClass(context,FreelyTopicMainListActivity::class.java)
            }
            context.startActivity(intent)
        }
    }
    override fun main() {
        //沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.0f)
            .init()


        // mStateView must be assigned before initStateInject and emptyLayoutClick, because
        // emptyLayoutClick calls stateLoading.
        mStateView=binding.stateview

        // The id must be set before emptyLayoutClick below, which requests the detail for it.
        viewModel.topicDetailId = intent.getIntExtra("id",0)
        initStateInject()
        initRecycle()
        // Also serves as the first load: it shows the loading state and requests the detail.
        emptyLayoutClick()

        // The payload is cast to a Pair of Int and Boolean, and a different shape throws
        // ClassCastException. Only a true second value removes that user's items.
        EventBusUtils.get("blackUserChange").observe(this) {
            val pair = it as Pair<*, *>
            val userId = pair.first as Int
            if (pair.second as Boolean) {
                delBlackUser(userId)
            }
        }
    }

    /**
     * After a removal, i is stepped back because the next item shifts into the same index. Example
     * with authors [5, 5, 7] and u = 5: index 0 is removed twice, then 7 stays and the loop ends
     * at size 1.
     */
    private fun delBlackUser(u: Int) {
        var i = 0
        while (i < mAdapter.data.size) {
            mAdapter.getItemData(i).user?.let {
                if (it.id == u) {
                    mAdapter.removeData(i)
                    i--
                }
            }
            i++
        }
    }


    private fun initRecycle() {
        binding.recycle.apply {
            setRefreshHeaderView(ByRecycleViewRefreshHeader(this@FreelyTopicMainListActivity))
            // Pull-to-refresh and load-more start disabled.
            setRefreshEnabled(false)
            setLoadMoreEnabled(false)
            layoutManager = LinearLayoutManager(this@FreelyTopicMainListActivity)
            adapter = mAdapter
            setOnItemChildClickListener(adapterItemClick)
            setOnItemClickListener(adapterItemClick)
            // A refresh reloads both the detail and the first page of the list.
            setOnRefreshListener {
                getDetail()
                requestData(RefreshType.Refresh)
            }
            setOnLoadMoreListener {
                requestData(RefreshType.LoadMore)
            }


        }
    }

    private fun getDetail() {
        viewModel.getDetailInfo()
    }

    /**
     * One lazily created listener handles both item clicks and child-view clicks.
     */
    private val adapterItemClick: ListOnItemChildClickListener by lazy {
        ListOnItemChildClickListener(
            this,
            mAdapter
        )
    }

    /**
     * Scroll distance in pixels that maps onto the alpha range 0..255 in addScroll.
     */
    internal var duration = 400F

    // Fades the toolbar in and swaps the icons as the first item scrolls away
    internal fun addScroll() {
        binding.recycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Tracks how far the first data item has scrolled off.
            var tempY = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Callbacks with no movement are ignored.
                if (dx == 0 && dy == 0) {
                    return
                }
                val layoutManager = binding.recycle.layoutManager as LinearLayoutManager
                // The header count is subtracted from the first visible position, and the same
                // shifted index is passed to findViewByPosition.
                val firstVisibleItem =
                    layoutManager.findFirstVisibleItemPosition() - binding.recycle.headerViewCount
                //获取到第一条item
                val firstVisibleView =
                    (binding.recycle.layoutManager as LinearLayoutManager).findViewByPosition(
                        firstVisibleItem
                    )
                // If no view is found at that index, dy is added up. Otherwise the absolute top
                // offset of the view replaces the running total.
                if (firstVisibleView == null) {
                    tempY += dy
                } else {
                    tempY = abs(firstVisibleView.top.toDouble()).toInt()
                }
                val color1 = binding.recycle.resources.getColor(R.color.color_white);
                if (firstVisibleItem == 0) {
                    // Example: tempY = 200 gives 200 / 400 * 255 = 127.5, so alpha is 127.
                    val abs = tempY / duration * 255
                    when {
                        // Below 25 the toolbar is fully transparent and the white back and share
                        // icons are used.
                        abs < 25f -> {
                            binding.toolbar.setBackgroundColor(
                                Color.argb(
                                    (1.0F * 0).toInt(), Color.red(color1),
                                    Color.green(color1),
                                    Color.blue(color1)
                                )
                            )
                            binding.appTitleBack.setImageDrawable(
                                binding.recycle.resources.getDrawable(R.mipmap.back_icon_w)
                            )
                            binding.appTitleRightId.setImageDrawable(
                                binding.recycle.resources.getDrawable(R.mipmap.share_icon_w)
                            )
                        }
                        // Above 200 the toolbar is opaque and the dark icons are used.
                        abs > 200 -> {
                            binding.toolbar.setBackgroundColor(
                                Color.argb(
                                    (1.0F * 255).toInt(), Color.red(color1),
                                    Color.green(color1),
                                    Color.blue(color1)
                                )
                            )
                            binding.appTitleBack.setImageDrawable(
                                binding.recycle.resources.getDrawable(R.mipmap.back_icon_b)
                            )
                            binding.appTitleRightId.setImageDrawable(
                                binding.recycle.resources.getDrawable(R.mipmap.share_icon_b)
                            )

                        }
                        else -> {
                            // In between only the alpha changes, and the icons stay as they were
                            // last set.
                            binding.toolbar.setBackgroundColor(
                                Color.argb(
                                    (abs).toInt(), Color.red(color1),
                                    Color.green(color1),
                                    Color.blue(color1)
                                )
                            )
                        }
                    }
                } else {
                    // At any other index the toolbar is forced opaque with dark icons.
                    binding.toolbar.setBackgroundColor(
                        Color.argb(
                            (1.0F * 255).toInt(), Color.red(color1),
                            Color.green(color1),
                            Color.blue(color1)
                        )
                    )
                    binding.appTitleBack.setImageDrawable(
                        binding.recycle.resources.getDrawable(R.mipmap.back_icon_b)
                    )
                    binding.appTitleRightId.setImageDrawable(
                        binding.recycle.resources.getDrawable(R.mipmap.share_icon_b)
                    )
                }
            }
        })
    }

    internal fun addTopHeader() {
        binding.recycle.apply {


            // The header view is added only once. Later calls just rebind the detail, which may be
            // null, and the view model.
            if (mHeader == null) {
                mHeader = FreelyTopicListItemHeaderLayoutBinding.inflate(layoutInflater)
                addHeaderView(mHeader?.root)
            }
            mHeader?.detail = mDetailData
            mHeader?.viewModel = viewModel

        }
    }

    internal fun requestData(refresh: RefreshType) {
        viewModel.getList(refresh)
    }

    override fun collet() {
        // Only this collector has an exception handler, and it only prints the exception.
        lifecycleScope.launch(CoroutineExceptionHandler { _, exception ->
            println("handle exception $exception")
        }) {
            viewModel.getDetail().collect(FreelyTopicMainListActivityColletClosure2x1(this@FreelyTopicMainListActivity))
        }
        lifecycleScope.launch {
            viewModel.getList().collect(FreelyTopicMainListActivityColletClosure3x1(this@FreelyTopicMainListActivity))
        }
        lifecycleScope.launch {
            viewModel.getFlow().collect(FreelyTopicMainListActivityColletClosure4x1(this@FreelyTopicMainListActivity))
        }
    }


    /**
     * Removes the items whose author is on the block list.
     */
    internal fun clearBlack(list: MutableList<ColunmNewsListBean>?) {
        // Returns at once on a null or empty list. Otherwise the list is changed in place, and the
        // index is rewound after each removal, as in delBlackUser.
        if (list == null || list.size == 0) {
            return
        }
        var i = 0
        while (i < list.size) {
            if (list[i].user != null) {
                if (UserUtils.isBlackUser(list[i].user.id)) {
                    list.removeAt(i)
                    i--
                }
            }
            i++
        }
    }

    override fun emptyLayoutClick() {
        // Shows loading and requests only the detail, not the list.
        stateLoading()
        getDetail()
    }

    override fun click(v: View) {
        // The click is handled only when ButtonClickUtils.isFastClick() returns true. Otherwise
        // the method returns before super.click.
        if (!ButtonClickUtils.isFastClick()) {
            return
        }
        when (v) {
            binding.sendId -> {
                //发布
                if (XSBCoreApplication.getInstance().isLogin) {
                    mDetailData?.let {
                        // mSelectTopic is a top-level variable. It stays set until onDestroy
                        // clears it.
                        mSelectTopic = LitePublishSubjectBean().apply {
                            id = it.id
                            title = it.title
                        }
                    }
                    val freelyAllSendDialog = FreelyAllSendDialog()
                    freelyAllSendDialog.show(supportFragmentManager, "showCircle")
                } else {
                    JumpUtils.activityJump(
                        this,
                        XSBCoreApplication.getInstance()
                            .getString(com.melnefen.torvitix.attendance.R.string.loginregister_login_path)
                    )

                }
            }
            binding.appTitleRightRoot->{
                mDetailData?.let {
                    // Shares only once a detail is loaded.
                    share(it.share)
                }
            }
        }
        // Runs after the views handled here too, so the base class still sees every click that
        // passes the fast-click check.
        super.click(v)
    }

    override fun finish() {
        super.finish()
        //退出界面 上报退出界面事件
        reportLeave(mDetailData?.share ,true)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clears the selected topic so it does not outlive this screen.
        mSelectTopic = null
    }
}
