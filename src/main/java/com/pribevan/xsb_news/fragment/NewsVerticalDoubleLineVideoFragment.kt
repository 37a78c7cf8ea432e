/*
 * Shows a news tab as a two-column grid whose first two rows span the full width, with video cards
 * below them that open the news item when tapped. onCreateView builds mRequest from the tab's jump
 * URL and code, and onViewCreated then sets up the grid and loads the first page. getData sends
 * mRequest and either replaces or extends the adapter's data, depending on whether mRequest.start
 * is null. Pull-to-refresh clears start, and load-more sets it from the last item's sort_number.
 * Both the binding and mRequest must exist before initView or getData runs.
 */
package com.pribevan.xsb_news.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.lorvivan.view.RRImageView
import com.lorvivan.view.RRTextView
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.commone.api.Api
import com.pribevan.utils.LogUtils
import com.pribevan.utils.NewsJumpUtils
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.FragmentNewsDoubleVerticalVideoBinding
import com.pribevan.xsb_news.request.NewsListRequest
import com.pribevan.xsb_news.response.NewsListResponse
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.bean.NewsTab
import com.pribevan.xsb_news_common.utils.GlideAppUtils
import com.pribevan.xsb_news_common.utils.NewsCommonUtils
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Description: 新闻列表：列表双列,视频类型
 */
class NewsVerticalDoubleLineVideoFragment : NewsTabFragment() {
    private val TAG = "NewsVerticalDouble"

    companion object {
        /**
         * Packs the tab into the arguments Bundle under the key "NewsTab"; a null tab is stored as
         * null.
         */
        fun getInstance(tab: NewsTab?): NewsVerticalDoubleLineVideoFragment {
            val bundle = Bundle()
            bundle.putParcelable("NewsTab", tab)
            val fragment = NewsVerticalDoubleLineVideoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: FragmentNewsDoubleVerticalVideoBinding
    /**
     * The layout of each item is chosen by its position alone, not by bean content, so getData
     * must put header beans at positions 0 and 1.
     */
    private val mContentAdapter =
        object : BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder>(R.layout.news_double_line_video_item) {
            override fun setViewData(holder: BaseRecycleViewHolder?, data: NewsBean?, position: Int) {
                // Each branch sets the visibility of all three groups because RecyclerView reuses
                // holders, so a holder that showed a header may later show a video card.
                when (position) {
                    0 -> {
                        holder?.getView<ConstraintLayout>(R.id.ndlvi_group_video_cl)?.visibility =
                            View.GONE
                        holder?.getView<RRTextView>(R.id.ndlvi_group_all_video_rtv)?.visibility =
                            View.GONE
                        holder?.getView<CardView>(R.id.ndlvi_group_head_image_container_cv)?.visibility =
                            View.VISIBLE
                        val image = holder?.getView<RRImageView>(R.id.ndlvi_group_head_image_riv)
                        var url = ""
                        try {
                            // Takes the first picture of the first column news. A null anywhere in
                            // the chain keeps url as it was, and an empty list makes get(0) throw,
                            // which is caught and logged with url unchanged.
                            url = data?.column_news_list?.get(0)?.list_pics?.get(0) ?: url
                        } catch (e: Exception) {
                            LogUtils.logErrorLong("图片错误")
                        }
                        image?.let { GlideAppUtils.disPlay(it.context, url, it, R.mipmap.topic_defalut_pic) }
                    }
                    1 -> {
                        holder?.getView<ConstraintLayout>(R.id.ndlvi_group_video_cl)?.visibility =
                            View.GONE
                        holder?.getView<CardView>(R.id.ndlvi_group_head_image_container_cv)?.visibility =
                            View.GONE
                        holder?.getView<RRTextView>(R.id.ndlvi_group_all_video_rtv)?.visibility =
                            View.VISIBLE
                    }
                    else -> {
                        //视频
                        holder?.getView<ConstraintLayout>(R.id.ndlvi_group_video_cl)?.visibility =
                            View.VISIBLE
                        holder?.getView<RRTextView>(R.id.ndlvi_group_all_video_rtv)?.visibility =
                            View.GONE
                        holder?.getView<CardView>(R.id.ndlvi_group_head_image_container_cv)?.visibility =
                            View.GONE
                        //标题
                        holder?.getView<RRTextView>(R.id.ndlvi_title_rtv)?.text = data?.list_title
                        //贴图
                        val image = holder?.getView<RRImageView>(R.id.ndlvi_container_riv)
                        image?.let {
                            // Starts from the bean's first list picture, or null when that list is
                            // empty. With custom_content_type 1 and a non-empty vertical_view,
                            // vertical_view is used instead. With custom_content_type 0, the list
                            // picture stays.
                            var url = if (!NewsCommonUtils.isListEmpty(data!!.list_pics)) data.list_pics[0] else null
                            //向下兼容，没有content_type默认为0，则为图文类型
                            url = if (data.custom_content_type > 0 && !TextUtils.isEmpty(data.vertical_view)) {
                                data.vertical_view
                            } else {
                                url
                            }
                            GlideAppUtils.disPlay(it.context, url, it, R.mipmap.topic_defalut_pic)
                        }
                        holder?.itemView?.setOnClickListener {
                            // Copies the current request's channel_id onto the bean at click time,
                            // just before jumping.
                            data?.channel_id = mRequest.channel_id
                            NewsJumpUtils.jumpToNews(data, holder.itemView.context, null)
                        }
                    }
                }
            }

        }

    private fun getData() {
        // The call is built from mRequest as it is now, so start must already be set by the
        // caller.
        val task = CreateTaskFactory.createService(Api::class.java).getNewsListMore(mRequest)
        CreateTaskFactory.createTask(object : NetGoCallBack() {
            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int) {
                mBinding.fndvvRefreshSrlayout.finishRefresh()
                mBinding.fndvvRefreshSrlayout.finishLoadMore()
            }

            @MvpNetResult()
            fun onNetSuccess(response: Any?) {
                // This cast smart-casts response for the rest of the method; a non-null response
                // of another type throws ClassCastException.
                response as NewsListResponse?
                if (mRequest.start != null) {
                    response?.article_list?.let { mContentAdapter.data.addAll(it) }
                } else {
                    // A first page clears the old items before the new list is built.
                    mContentAdapter.data = emptyList()
                    val articleList = response?.article_list
                    val firstItem = articleList?.firstOrNull()
                    // The header holds two rows. If the first article is not doc_type 9, it takes
                    // row 0 and a blank bean is put at row 1. If it is, two blank beans take rows
                    // 0 and 1. An empty list gets no blank beans.
                    val isVideo = (articleList != null && firstItem != null && firstItem.doc_type == 9)
                    // For example, articles [A (doc_type 3), B] become [A, blank, B], with A drawn
                    // as the header image. Articles [V (doc_type 9), B] become [blank, blank, V,
                    // B].
                    if (firstItem != null && !isVideo) {
                        //文章在第一个的时候
                        articleList?.add(1, NewsBean())
                    } else if (isVideo) {
                        //视频在第一个的时候
                        articleList?.add(0, NewsBean())
                        articleList?.add(1, NewsBean())
                    }
                    // The adapter receives the response's own list, which the inserts above have
                    // changed in place.
                    mContentAdapter.data = articleList
                }
                // The refresh spinner is finished on both success and failure. A pending load-more
                // is finished here too.
                mBinding.fndvvRefreshSrlayout.finishRefresh()
                mBinding.fndvvRefreshSrlayout.finishLoadMore()
            }

        }, task, 0)
    }

    private fun initView() {
        // Two spans per row, so ordinary items sit two to a row.
        val layoutManager = GridLayoutManager(requireActivity(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions 0 and 1 take both spans and form the full-width header rows; later
                // items take one span each.
                return if (position < 2) 2 else 1
            }
        }
        mBinding.fndvvContentRv.adapter = mContentAdapter
        mBinding.fndvvContentRv.layoutManager = layoutManager
        mBinding.fndvvContentRv.isNestedScrollingEnabled = false
        mBinding.fndvvRefreshSrlayout.setOnRefreshListener {
            // A null start makes getData replace the data instead of appending to it.
            mRequest.start = null
            getData()
        }
        mBinding.fndvvRefreshSrlayout.setOnLoadMoreListener {
            // The next page starts from the sort_number of the last item. With an empty list start
            // is null and the first page is loaded.
            mRequest.start = mContentAdapter.data.lastOrNull()?.sort_number
            getData()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated here because initView and the network callbacks use mBinding
        // after this method returns.
        mBinding = FragmentNewsDoubleVerticalVideoBinding.inflate(inflater, container, false)
        currentTab = getCurrentTab()
        mRequest = NewsListRequest()
        // The jump URL's "id" query parameter becomes channel_id. A null URL throws at !!, leaving
        // channelId null. An unparsable URL leaves the raw string. A valid URL without "id" gives
        // null.
        var channelId: String? = NewsJumpUtils.getJumpUrl(currentTab)
        try {
            channelId = channelId!!.toHttpUrl().queryParameter("id")
        } catch (e: Exception) {
            LogUtils.logErrorLong("频道错误 $channelId")
        }
        mRequest.channel_id = channelId
        mRequest.channel_code = currentTab.code
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView runs first so the adapter and listeners are attached before the first response
        // arrives.
        getData()
    }
}
