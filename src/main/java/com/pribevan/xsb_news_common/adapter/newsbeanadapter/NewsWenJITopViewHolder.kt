/*
 * Shows a header item with two totals worked out from the per-cid counts that getTopCount returns.
 * getData stores the list in mData, and updateCIdData picks the entry for WJHelper's current cid,
 * or sums all entries when the cid is 0. It writes jynum and jyhits to the views and passes the
 * chosen or summed bean to WJHelper.updateWJCountData.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.core.network.callback.ApiCallback
import com.pribevan.mvp.WJAPI
import com.pribevan.mvp.bean.WenJiTopListBean
import com.pribevan.utils.LogUtils
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemWenjiTopBinding
import com.pribevan.xsb_news_common.utils.GlideAppUtils
import com.pribevan.xsb_news_common.utils.WJHelper

class NewsWenJITopViewHolder(itemView: View, type: Int) : NewsBeanViewHolder(itemView, type) {
    private var mBinding: NewsItemWenjiTopBinding? = null
    private var mData: List<WenJiTopListBean>? = null

    init {
        mBinding = DataBindingUtil.bind(itemView)
        getData()
        // The listener replaces the one of the holder made before, so a closed list's holder is
        // let go.
        cidListener?.let { WJHelper.instance.removeCidChangeListener(it) }
        // Before any successful fetch a cid change triggers a fetch; after one, the stored list is
        // filtered again without a request.
        cidListener = { _: Int, _: Int ->
            if (mData == null) {
                getData()
            } else {
                updateCIdData()
            }
        }.also { WJHelper.instance.addCidChangeListener(it) }
    }

    private fun getData() {
        val request = CreateTaskFactory.createService(WJAPI::class.java).getTopCount()
        WJHelper.instance?.setHeader(request)
        request.setCallback(object : ApiCallback<List<WenJiTopListBean>> {
            override fun onSuccess(data: List<WenJiTopListBean>?) {
                // An empty or null result leaves the earlier list and totals on screen.
                if (data.isNullOrEmpty()) {
                    return
                }
                mData = data
                updateCIdData()
            }

            // mData keeps its old value here; while it is null, bindData won't retry, and only a
            // cid change fetches again.
            override fun onError(errMsg: String?, errCode: Int) {
                LogUtils.d("NewsWenJITop", "errMsg:${errMsg},errCode:${errCode}")
            }

            override fun onCancel() {
            }

        })
        request.exe()
    }

    override fun bindData(position: Int, newsBean: NewsBean?) {
        super.bindData(position, newsBean)

        if (newsBean!!.list_pics != null && newsBean.list_pics.size > 0) {
            GlideAppUtils.disPlay(
                mBinding?.imgWenjiTop?.context,
                newsBean.list_pics[0],
                mBinding?.imgWenjiTop
            )
        }

        // 拦截点击，不做处理
        itemView.setOnClickListener {
        }

        mBinding?.headTit?.let {
            Glide.with(itemView.context).load(R.mipmap.head_tit).into(it)
        }

        // Refetches on rebind only once a fetch has succeeded; until then the request sent from
        // init is left to fill the list.
        if (mData != null) {
            getData()
        }
    }

    private fun updateCIdData() {
        if (mData.isNullOrEmpty()) {
            return
        } else {
            var jynum = 0
            var jyhits = 0
            // For a cid with no entry in the list, both totals show 0 and WJHelper's count data is
            // left unchanged.
            if (WJHelper.instance.getCid() != 0) {
                mData?.find { it.cid == WJHelper.instance.getCid() }?.let { data ->
                    jynum += data.jynum
                    jyhits += data.jyhits
                    WJHelper.instance.updateWJCountData(data)
                }
            } else {
                // Cid 0 sums every entry, so (jynum 3, jyhits 10, rynum 5) and (2, 4, 1) give a
                // bean with cid 0 and totals 5, 14 and 6.
                var rynum = 0
                mData?.forEach { data ->
                    jynum += data.jynum
                    jyhits += data.jyhits
                    rynum += data.rynum
                }
                val total = WenJiTopListBean()
                total.cid = 0
                total.jynum = jynum
                total.jyhits = jyhits
                total.rynum = rynum
                WJHelper.instance.updateWJCountData(total)
            }
            mBinding?.jynum?.text = jynum.toString()
            mBinding?.jyhits?.text = jyhits.toString()
        }
    }

    companion object {
        /** the cid listener of the holder made last */
        private var cidListener: ((Int, Int) -> Unit)? = null
    }
}
