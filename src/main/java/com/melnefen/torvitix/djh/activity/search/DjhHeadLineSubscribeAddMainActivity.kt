/*
 * Loads subscription categories from the topics endpoint and builds one tab and one
 * HeadlineAddFragment per category in a ViewPager2. main wires the state view and starts the first
 * load through emptyLayoutClick, the same path the retry action uses. On success setData fills the
 * tab strip and the fragment list in step, then stateContent shows them; any failure shows the
 * retry state instead.
 */
package com.melnefen.torvitix.djh.activity.search

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.DslTabLayout
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.angcyo.tablayout.delegate.ViewPager2Delegate
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.HeadlineSubscribeTabBean
import com.melnefen.torvitix.djh.databinding.HeadlineSubscribeAddMainLayoutBinding
import com.melnefen.torvitix.djh.fragment.search.HeadlineAddFragment
import com.melnefen.torvitix.newsdetail.RxBaseUrl
import com.pribevan.mvp.utils.JumpUtils

/**
 * 推荐订阅main
 */
class DjhHeadLineSubscribeAddMainActivity :
    BaseBindingActivity<HeadlineSubscribeAddMainLayoutBinding, BaseViewModel, String>() {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?) =
        HeadlineSubscribeAddMainLayoutBinding.inflate(layoutInflater!!)

    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun main() {
        //沉浸式设置
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        mStateView = binding.stateview
        initStateInject()
        emptyLayoutClick()
        binding.search.setOnClickListener {
            //跳转搜索
            JumpUtils.activityJump(this, resources.getString(R.string.djh_fusion_search))
        }
    }


    override fun emptyLayoutClick() {
        //重试，加载数据
        getGroup()
        // The request suspends on await, so the loading state appears right after the launch and
        // is later replaced by content or retry.
        stateLoading();
    }

    //数据源
    private val listFragment = arrayListOf<BaseFrameFragment<*, *>>()

    private fun getGroup() {
        // scopeNetLife ties the request to this activity's lifecycle; an exception thrown by the
        // request or by setData lands in catch.
        scopeNetLife {
            val data = Get<ArrayList<HeadlineSubscribeTabBean>>(
                RxBaseUrl.topics + "/types"
            ).await()

            setData(data)
            stateContent()
        }.catch {
            //失败
            stateRetry()
        }
    }

    private fun setData(data: ArrayList<HeadlineSubscribeTabBean>) {
        // Each category adds one tab and one fragment in the same order, so tab i and page i stay
        // matched; an empty list leaves both empty.
        data.forEach { headlineSubscribeTabBean ->
            //设置tab
            val textView = TextView(binding.tab.context)
            textView.text = headlineSubscribeTabBean.name
            textView.background = ContextCompat.getDrawable(this, R.drawable.search_headline_item_bg)
            textView.gravity = Gravity.CENTER
            textView.left
            // The sp_12 size serves as both the inner padding and the outer margins of each tab.
            val margin = binding.tab.resources.getDimensionPixelSize(R.dimen.sp_12)
            textView.setPadding(margin, 0, margin, 0)
            val params = (DslTabLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )).apply {
                setMargins(margin, 0, margin, 0)
            }
            binding.tab.addView(textView, params)
            listFragment.add(HeadlineAddFragment.newInstance(headlineSubscribeTabBean.id))
        }
        // The delegate and adapter are set only after every tab and fragment is added, so the
        // pager starts with its full page count.
        ViewPager2Delegate.install(binding.pageId, binding.tab)
        binding.pageId.adapter = (object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = listFragment[position]
            override fun getItemCount(): Int = listFragment.size
        })
    }
}
