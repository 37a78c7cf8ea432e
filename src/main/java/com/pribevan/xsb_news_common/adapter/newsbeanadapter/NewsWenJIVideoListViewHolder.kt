/*
 * Shows a video-list card in a news feed. As soon as the holder is created, it binds the item view
 * and requests a string payload from the video-list endpoint. A plugin turns that payload into a
 * view, which is placed in the content container. mData holds the last successful payload and is
 * reset to null on error, so bindData asks again only while nothing has loaded. The loading view's
 * reload action restarts the spinner and repeats the same request.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.core.network.callback.ApiCallback
import com.lorvivan.base.pugin.PluginManager
import com.lorvivan.base.pugin.imp.DJChannelPlugin
import com.pribevan.mvp.WJAPI
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemWenjiVideoListBinding

/**
 * description : 文记-文记视频列表
 */
class NewsWenJIVideoListViewHolder(itemView: View, type: Int) : NewsBeanViewHolder(itemView, type) {
    //数据
    private var mData: String? = null

    /**
     * Nullable because DataBindingUtil.bind can return null. In that case every step that goes
     * through mBinding is skipped.
     */
    private var mBinding: NewsItemWenjiVideoListBinding? = null

    init {
        mBinding = DataBindingUtil.bind(itemView)
        mBinding?.loadingView?.let { loadingView ->
            loadingView.setReloadListener{
                // Shows the spinner again before the new request, so a retry after an error shows
                // progress until the callback stops it.
                loadingView.startLoading()
                getData()
                // The reload listener returns true.
                true
            }
        }
        //获取数据
        getData()
    }

    /**
     * Each call builds a fresh task for the video-list endpoint. Its result arrives only through
     * the callback below.
     */
    private fun getData() {
        val createService = CreateTaskFactory.createService(WJAPI::class.java)
        createService.videoList.run {
            setCallback(object : ApiCallback<String>{
                override fun onCancel() {

                }

                override fun onError(errMsg: String?, errCode: Int) {
                    mData = null
                    // Passes the server message to the error state of the loading view. Clearing
                    // mData makes the next bindData retry.
                    mBinding?.loadingView?.stopLoadingError(0, errMsg, true)
                }

                override fun onSuccess(data: String?) {
                    // A null or empty payload shows the empty-state text and leaves mData as it
                    // was. If mData was still null, a later bind requests again.
                    if (data.isNullOrEmpty()) {
                        mBinding?.loadingView?.stopOnly("暂无数据")
                        return
                    } else {
                        mBinding?.loadingView?.stopLoading()
                        mBinding?.let {
                            // Old views are removed first, so a repeated success replaces the list
                            // instead of stacking a second one.
                            it.content.removeAllViews()
                            it.content.addView(PluginManager.getPlugin(DJChannelPlugin::class.java).createVideoListView(it.content.context, data))
                        }
                        mData = data
                    }

                }

            })
            // exe runs after setCallback, so the callback is in place before the request starts.
            exe()
        }

    }

    override fun bindData(position: Int, newsBean: NewsBean?) {
        super.bindData(position, newsBean)
        // mData stays null until the first success. So a bind that comes before the request from
        // init has answered starts one more request.
        if (mData == null) {
            getData()
        }
        mBinding?.headView?.setData(newsBean, true)
        mBinding?.headView?.setTitleTextColor(
                R.color.color_333333
            )
    }
}
