/*
 * Shows a list row with up to three entries fetched from WJAPI, picking the endpoint from a cid
 * and aid that WJHelper broadcasts to listeners. Building the holder binds the view, fetches once
 * and registers a listener that stores the new ids and fetches again. The companion field keeps
 * the last holder's listener so it can be removed when the next holder is built. Each fetch result
 * goes through setupRecyclerView, and a failure pushes an empty list. bindData links the title to
 * the item url with the helper's current ids and fetches again once a list has been stored.
 */
package com.pribevan.xsb_news_common.adapter

import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.network.callback.ApiCallback
import com.pribevan.mvp.WJAPI
import com.pribevan.mvp.bean.WenJiTopListBean
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.LogUtils
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanViewHolder
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.ZzzjAdapter
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemWenjiZzzjBinding
import com.pribevan.xsb_news_common.utils.WJHelper

class NewsWenJIZZZJViewHolder(itemView: View, type: Int) :
    NewsBeanViewHolder(itemView, type) {
    private var mBinding: NewsItemWenjiZzzjBinding? = null
    private var mData: List<WenJiTopListBean>? = null
    /**
     * Both ids start at 0, so the first fetch from init asks getZzzj(0) until the listener
     * supplies ids.
     */
    private var mCid: Int? = 0
    private var mAid: Int? = 0

    init {
        mBinding = DataBindingUtil.bind(itemView)
        getData()
        // Every cid/aid change refetches, so this holder's list follows the shared selection even
        // while it is off screen. The listener replaces the one of the holder made before, so a
        // closed list's holder is let go and fetches no more.
        cidListener?.let { WJHelper.instance?.removeCidChangeListener(it) }
        cidListener = { cid: Int, aid: Int ->
            mCid = cid
            mAid = aid
            getData()
        }.also { WJHelper.instance?.addCidChangeListener(it) }
    }

    private fun getData() {
        // Use the per-area endpoint only when both ids are set
        val task = if (mAid != null && mAid!! > 0 && mCid!! > 0) {
            CreateTaskFactory.createService(WJAPI::class.java).getZzzjXian(mAid!!)
        } else {
            // Any other mix lands here; for example aid 5 with cid 0 asks getZzzj(0), and aid 0
            // with cid 2 asks getZzzj(2).
            CreateTaskFactory.createService(WJAPI::class.java).getZzzj(mCid!!)
        }
        // Headers are put on the task before exe sends it.
        WJHelper.instance?.setHeader(task)
        task.setCallback(object : ApiCallback<List<WenJiTopListBean>> {
            override fun onSuccess(data: List<WenJiTopListBean>?) {
                // The full list is kept even though only the first three rows are shown, and a
                // non-null value here makes bindData fetch again.
                mData = data
                setupRecyclerView(data?.take(3) ?: listOf())
            }

            override fun onError(errMsg: String?, errCode: Int) {
                LogUtils.d("hhw", "errMsg:$errMsg, errCode:$errCode")
                // A failed fetch clears any rows shown earlier instead of leaving stale ones.
                handleEmptyData()
            }

            override fun onCancel() {
            }
        })
        task.exe()
    }

    private fun handleEmptyData() {
        val emptyList = emptyList<WenJiTopListBean>()
        setupRecyclerView(emptyList)
    }

    private fun setupRecyclerView(data: List<WenJiTopListBean>) {
        mBinding?.run {
            zzzjList?.let { recyclerView ->
                if (recyclerView.adapter == null) {
                    recyclerView.adapter = ZzzjAdapter()
                    recyclerView.layoutManager = LinearLayoutManager(itemView.context)
                }
                val adapter = recyclerView.adapter as? ZzzjAdapter
                adapter?.setData(data)
            }
        }
    }

    override fun bindData(position: Int, newsBean: NewsBean?) {
        super.bindData(position, newsBean)
        mBinding?.zzzjTitle?.setOnClickListener {
            Log.e("API", newsBean!!.url)
            // The ids come from WJHelper at click time, not from this holder's mCid and mAid.
            val url: String = newsBean.url + "&cid=" + WJHelper.instance.getCid() + "&aid=" + WJHelper.instance.getAid()
            JumpUtils.activityJump(itemView.context, url)
        }
        // Skipped until a fetch has stored a non-null list.
        if (mData != null) {
            getData()
        }
    }

    companion object {
        /** the cid listener of the holder made last */
        private var cidListener: ((Int, Int) -> Unit)? = null
    }
}
