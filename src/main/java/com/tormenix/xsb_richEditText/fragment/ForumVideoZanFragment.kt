/*
 * Shows a paged list of users who liked a forum post, each row with a round avatar, nickname,
 * follow and fan counts and a row of authentication icons. The post id comes from the fragment's
 * arguments, or else from the host activity's intent. The refresh flag comes from getInstance.
 * initView wires the adapter, starts a first LOAD and later attaches refresh and load-more
 * listeners. Every request goes through initRequestData, which keeps currentPage in step and
 * passes results to an anonymous callback that fills the adapter or shows the error page.
 */
package com.tormenix.xsb_richEditText.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.AreFragmentForumZanCommentBinding
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.models.ForumLikeListData
import com.tormenix.xsb_richEditText.models.SimpleUserData
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.mvp.BaseVBFragment
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.view.setImages
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerListener
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.utils.NewsCommonUtils

class ForumVideoZanFragment : BaseVBFragment<AreFragmentForumZanCommentBinding>() {


    /**
     * Creates the arguments Bundle only when none exists, so an id set after getInstance keeps the
     * refresh flag in the same Bundle.
     */
    fun setForumId(s: String?) {
        if (arguments == null) {
            arguments = Bundle()
        }
        arguments?.putString("id", s)

    }

    /**
     * Lazy, so the activity intent is read once, on first use, and later intent changes are not
     * seen.
     */
    val fallbackId by lazy { JumpUtils.getString("id", activity?.intent) }
    /**
     * Read on every request; the arguments id wins over the intent id, and when both are null
     * initRequestData sends nothing.
     */
    private val forumId
        get() = arguments?.getString("id") ?: fallbackId

    /**
     * 是否支持刷新
     */
    val flashEnable by lazy { arguments?.getBoolean(flashEnableKey) ?: true }
    /**
     * One row per SimpleUserData, inflated from forum_like_layout and filled in setViewData.
     */
    val adapter: BaseRecyclerAdapter<SimpleUserData, BaseRecycleViewHolder> by lazy {
        object :
            BaseRecyclerAdapter<SimpleUserData, BaseRecycleViewHolder>(R.layout.forum_like_layout) {
            override fun setViewData(
                holder: BaseRecycleViewHolder?,
                data: SimpleUserData?,
                position: Int
            ) {
                // The avatar view is required (the !! throws if it is absent), while the name and
                // fan text views are simply skipped when missing.
                val header = holder?.itemView?.findViewById<ImageView>(R.id.header)!!
                val user_name = holder?.itemView?.findViewById<TextView>(R.id.tv_name)
                val tv_user_fans = holder?.itemView?.findViewById<TextView>(R.id.tv_user_fans)
                Glide.with(header).load(data?.headimgurl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(header)
                user_name?.text = (data?.nickname)
                // Missing counts print as 0; focusCount 12 with a null fanCount gives "关注 12  粉丝 0
                // ".
                tv_user_fans?.text =
                    "关注 ${data?.focusCount ?: 0}  粉丝 ${data?.fanCount ?: 0} "
                // Tapping the avatar opens the user's link through JumpUtils, with this fragment
                // as the origin.
                header.setOnClickListener {
                    JumpUtils.activityJump(this@ForumVideoZanFragment, data?.link)
                }


                val authenticationGroup: ViewGroup = holder.getView(R.id.llVAuthenticationImg)
                // The callback shows a view and loads its icon only while position is below the
                // icon count, hiding it otherwise; with two icons, views 0 and 1 show and any
                // later views are gone.
                authenticationGroup.setImages(
                    13, data?.authenticationIcons?.size ?: 0
                ) { position, view ->
                    if (data?.authenticationIcons != null && position < (data.authenticationIcons?.size ?: 0)) {
                        NewsCommonUtils.setVisibility(view, View.VISIBLE)
                        Glide.with(view).load(data.authenticationIcons?.get(position))
                            .into(view)
                    } else {
                        NewsCommonUtils.setVisibility(view, View.GONE)
                    }
                }
            }

        }
    }

    /**
     * 1-based page number sent with the next request.
     */
    var currentPage = 1
    override fun initView(mViewBinding: AreFragmentForumZanCommentBinding) {
        mViewBinding.rvList.setFlashEnable(flashEnable)
        mViewBinding.rvList.setIsHuiTan(flashEnable)
        mViewBinding.rvList.layoutManager = LinearLayoutManager(context)
        mViewBinding.rvList.adapter = adapter
        initRequestData(LoadType.LOAD)
        // Listeners attach 100 ms after the first request starts, so refresh and load-more
        // callbacks cannot fire during that window.
        mViewBinding.rvList.postDelayed(
            Runnable {
                mViewBinding.rvList.setXRecyclerViewListener(object : XRecyclerListener {
                    override fun onRefresh() {
                        initRequestData(LoadType.FLASH)
                    }

                    override fun onLoadMore() {
                        initRequestData(
                            LoadType.MORE
                        )
                    }

                    // Reload from the list itself does nothing; retries come only from loadView's
                    // reload listener below.
                    override fun onNetReload() {}
                })
            }, 100L
        )
        // A retry from the error page repeats a LOAD from page 1.
        mViewBinding.loadView.setReloadListener {
            initRequestData(LoadType.LOAD)
            false
        }
    }


    fun initRequestData(loadType: LoadType) {
        // The full-page spinner appears only for a first load into an empty list, so a LOAD over
        // existing rows does not hide them.
        if (loadType == LoadType.LOAD && (adapter.data?.size ?: 0) == 0)
            mViewBinding.loadView.startLoading()
        // LOAD and FLASH restart at page 1, and anything else advances one page. If a load-more
        // fails, currentPage is rolled back in the error callback, so the next load-more asks for
        // the same page again.
        if (loadType == LoadType.LOAD || loadType == LoadType.FLASH) {
            currentPage = 1
        } else
            currentPage++
        forumId?.let { id ->
            // The like list comes as pages of 10 (ForumLikeListData.records); the request's host
            // is this one-request callback, whose @MvpNetResult methods get the result.
            CreateTaskFactory.createTask(
                object : NetGoCallBack() {
                    @MvpNetResult
                    fun onSuccess(t: ForumLikeListData?) {
                        mViewBinding.loadView.stopLoading()
                        mViewBinding.rvList.flashComplete()
                        mViewBinding.rvList.loadComplete()
                        if (loadType == LoadType.FLASH || loadType == LoadType.LOAD)  //二次初始化时rv会通过属性动画滚动到顶部，所以要滚动到顶部，不然高度不够会触发回调
                            mViewBinding.rvList.scrollTo(0, 0)
                        val data = t?.records
                        val size = data?.size ?: 0
                        // A full page of 10 keeps load-more on; 7 records turn it off, and 10 keep
                        // it on even if the next page turns out empty.
                        mViewBinding.rvList.setHasMore(
                            size >= 10
                        )
                        // A pull-to-refresh replaces the list. When it returns no rows the list
                        // is cleared, and the page-append branch below is
                        // skipped.
                        if (loadType == LoadType.FLASH) {   //是否是刷新的的情况
                            if (data != null && data.size > 0)
                                adapter.setData(ArrayList(data))
                            else
                                adapter.setData(ArrayList())
                            return

                        }
                        // An empty LOAD leaves the adapter unchanged, and an empty load-more adds
                        // nothing.
                        if (size > 0)
                            if (LoadType.LOAD == loadType) {         //是否是初始化
                                adapter.setData(ArrayList(data))
                            } else {                                  //加载更多
                                // Load-more pages go to the list through notifyComplete with the
                                // same has-more flag, not through adapter.setData, so earlier rows
                                // are not replaced.
                                mViewBinding.rvList.notifyComplete(LoadType.MORE, data, size >= 10)
                            }

                    }

                    // A first load that fails shows the retry page; otherwise the refresh or
                    // load-more stops and the list is redrawn so rows already loaded stay.
                    @MvpNetResult(isSuccess = false)
                    fun loadViewOnError(msg: String?, code: Int) {
                        if (loadType == LoadType.MORE)
                            currentPage--
                        if (loadType == LoadType.LOAD && (adapter.data?.size ?: 0) == 0) {
                            // The retry page shows the network placeholder image with the server's
                            // message.
                            mViewBinding.loadView.stopLoadingError(R.mipmap.default_page_network, msg, true)
                        } else {
                            mViewBinding.loadView.stopLoading()
                            mViewBinding.rvList.stopFlashOrLoad(loadType)
                        }
                        adapter.notifyDataSetChanged()
                    }
                },
                NetApiInstance.getNetApi().getForumLikeList(
                    currentPage,
                    10,
                    id
                ),
                0
            )
        }
    }

    /**
     * getInstance puts only the refresh flag in fresh arguments; without it, flashEnable defaults
     * to true and the id must come from setForumId or the intent.
     */
    companion object {
        val flashEnableKey = "flashEnable"
        fun getInstance(flashEnable: Boolean): ForumVideoZanFragment {
            return ForumVideoZanFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(flashEnableKey, flashEnable)
                }
            }
        }
    }


}
