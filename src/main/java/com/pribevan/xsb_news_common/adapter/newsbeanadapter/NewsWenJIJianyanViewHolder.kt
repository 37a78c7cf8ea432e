/*
 * Shows a short list from the WenJi top-list API and refetches whenever WJHelper reports a new cid
 * and aid. A fetch starts in init with the starting ids, again on each cid change, and on rebinds
 * once a first response has arrived. Each success keeps the whole response in mData but shows only
 * its first two items, and an error shows an empty list. The nested RecyclerView gets its adapter
 * and layout manager on the first result only; later results just replace the data.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.network.BaseTask
import com.core.network.callback.ApiCallback
import com.pribevan.mvp.WJAPI
import com.pribevan.mvp.bean.WenJiTopListBean
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.LogUtils
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemWenjiJyxdBinding
import com.pribevan.xsb_news_common.utils.WJHelper

class NewsWenJIJianyanViewHolder(itemView: View, type: Int) : NewsBeanViewHolder(itemView, type) {

    private var mBinding:NewsItemWenjiJyxdBinding?

    private var mData: List<WenJiTopListBean>? = null
    /**
     * Both ids start at 0 and change only through the cid listener; an aid of 0 sends getData to
     * the cid endpoint.
     */
    private var mCid: Int? = 0
    private var mAid: Int? = 0

    init {
        mBinding = DataBindingUtil.bind(itemView)
        getData()
        // A cid change records the new ids and fetches again, so the list follows the current
        // selection. The listener replaces the one of the holder made before, so a closed list's
        // holder is let go and fetches no more.
        cidListener?.let { WJHelper.instance?.removeCidChangeListener(it) }
        cidListener = { cid: Int, alid: Int ->
            mCid = cid
            mAid = alid
            getData()
        }.also { WJHelper.instance?.addCidChangeListener(it) }
    }

    private fun getData() {
        val task: BaseTask<List<WenJiTopListBean>>
        // With a positive aid and cid the aid endpoint is used, otherwise the cid endpoint; cid 3
        // with aid 7 calls getJydataXian(7), while cid 3 with aid 0 calls getJydata(3).
        if(mAid!=null&&mAid!!>0&&mCid!!>0){
            val wjapi = CreateTaskFactory.createService(WJAPI::class.java)
            task = wjapi.getJydataXian(mAid!!)
        }else {
            val wjapi = CreateTaskFactory.createService(WJAPI::class.java)
            task = wjapi.getJydata(mCid!!)
        }
        // The header is set before exe so the request carries it.
        WJHelper.instance?.setHeader(task)
        task.setCallback(object : ApiCallback<List<WenJiTopListBean>> {

            override fun onSuccess(data: List<WenJiTopListBean>?) {
                mData = data
                // take(2) caps the shown items, so a 5-item response shows 2 and a null response
                // shows none.
                val dataList: List<WenJiTopListBean> = data?.take(2) ?: emptyList()
                setupRecyclerView(dataList)
            }

            override fun onError(errMsg: String?, errCode: Int) {
                LogUtils.logError("hhw", "errMsg:$errMsg, errCode:$errCode")
                handleEmptyData()
            }

            override fun onCancel() {
            }
        })
        task.exe()
    }

    private fun handleEmptyData() {
        setupRecyclerView(emptyList())
    }

    private fun setupRecyclerView(data: List<WenJiTopListBean>) {
        mBinding?.wenjiJianyanList?.apply {
            // The adapter and layout manager are created on the first result only.
            if (adapter == null) {
                adapter = JianYanAdapter()
                layoutManager = LinearLayoutManager(itemView.context)
            }
            (adapter as? JianYanAdapter)?.setData(data)
        }
    }


    override fun bindData(position: Int, newsBean: NewsBean?) {
        super.bindData(position, newsBean)
        // A null mData means no success yet, so bindData starts no fetch of its own; after one
        // success every rebind refetches.
        if(mData!=null){
            getData()
        }
        mBinding?.jianyanTitle?.setOnClickListener {
            newsBean!!
            Log.e("API",newsBean.url)
            // The link gets the current cid and aid from WJHelper appended as cid and ald query
            // parameters.
            JumpUtils.activityJump(itemView.context, newsBean.url+"&cid="+ WJHelper.instance.getCid()+"&ald="+ WJHelper.instance.getAid())
        }
    }

    companion object {
        /** the cid listener of the holder made last */
        private var cidListener: ((Int, Int) -> Unit)? = null
    }
}
