/*
 * Shows an experts card: a horizontal RecyclerView backed by ZhiKuProfessorsAdapter, under a
 * header with a fixed "more" target. Each bind starts a new request and hands the result to the
 * adapter on the main dispatcher. The adapter is created once and reused across binds, so earlier
 * items stay visible until a new response arrives. Errors and cancels are ignored, which keeps the
 * current items.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.network.callback.ApiCallback
import com.pribevan.mvp.WJAPI
import com.pribevan.mvp.bean.ZKZJBean
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemWenjiZkzjlistBinding
import com.pribevan.xsb_news_common.utils.WJHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * description : 栏目：文记-文记知库文记专家
 */
class NewsWenJiZhiKuViewHolder(itemView: View, type: Int) : NewsBeanViewHolder(itemView, type) {
    /**
     * The binding is created on first access, which is the first bindData.
     */
    private val binding: NewsItemWenjiZkzjlistBinding by lazy {
        NewsItemWenjiZkzjlistBinding.bind(itemView)
    }
     /**
      * The same adapter instance serves every bind, and requestData writes its data.
      */
     internal val mAdapter: ZhiKuProfessorsAdapter by lazy {
        ZhiKuProfessorsAdapter()
    }

    override fun bindData(position: Int, newsBean: NewsBean?) {
        super.bindData(position, newsBean)
        // The request starts before the adapter is attached. Its result reaches mAdapter only
        // through the callback.
        requestData()
        binding.niwzZkzjRv.apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
        }
        binding.niwzZkzjHeadNhv.apply {
            // Writes the fixed page address into the passed NewsBean, so the bean itself changes.
            // If newsBean is null, nothing is written.
            newsBean?.more_url = "https://h5.example/uniapp/app/index.html#/pages/zkzj/zkzjList"
            //头部数据
            setData(newsBean, true)
            setMoreText("进入专区")
            setTitleTextColor(R.color.mvp_item_title_tab_textColor_black)
        }

    }

    fun requestData(){
        val task = CreateTaskFactory.createService(WJAPI::class.java).getZKList(1)
        // The helper adds its header to the task before exe.
        WJHelper.instance?.setHeader(task)
        task.setCallback(object : ApiCallback<List<ZKZJBean>>{
            override fun onCancel() {

            }

            override fun onError(errMsg: String?, errCode: Int) {

            }

            override fun onSuccess(data: List<ZKZJBean>?) {
                data?.let {
                    CoroutineScope(Dispatchers.Main).launch {
                        // A mutable copy of the response replaces the adapter's data on the main
                        // thread.
                        mAdapter.mData = it.toMutableList()
                    }
                }
            }
        })
        task.exe()
    }

}
