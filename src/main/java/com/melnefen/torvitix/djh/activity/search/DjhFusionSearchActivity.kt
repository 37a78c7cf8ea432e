/*
 * Hosts a three-page search screen whose tabs are built from the tabs array and tied to the
 * ViewPager2 by ViewPager2Delegate, so the tab order must match the fragment order. The more
 * button, the keyboard search action and every page change all run clickSearch for the current
 * page, which hands the typed text to that page's fragment. goToUserMore moves to the third page,
 * which then searches there through the same page-change callback.
 */
package com.melnefen.torvitix.djh.activity.search

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.KeyboardUtils
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.angcyo.tablayout.delegate.ViewPager2Delegate
import com.melnefen.torvitix.djh.databinding.DjhFusionSearchMainLayoutBinding
import com.melnefen.torvitix.djh.fragment.search.fusion.DjhSearchBaseFragment
import com.melnefen.torvitix.djh.fragment.search.fusion.DjhSearchFusionItemFragment
import com.melnefen.torvitix.djh.fragment.search.fusion.DjhSearchUserItemFragment
import com.melnefen.torvitix.djh.fragment.search.fusion.DjhSearchWorksItemFragment
import com.pribevan.view.RoundTextView

/**
 *
 * 融合搜索
 *
 */
class DjhFusionSearchActivity :
    BaseBindingActivity<DjhFusionSearchMainLayoutBinding, BaseViewModel, String>() {

    private val listFragment = arrayListOf<DjhSearchBaseFragment>()
    private val tabs = arrayOf("综合", "作品", "用户")

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): DjhFusionSearchMainLayoutBinding {
        return DjhFusionSearchMainLayoutBinding.inflate(layoutInflater!!)
    }

    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun main() {
        initTabLayout()
        //viewpage2
        listFragment.add(supportFragmentManager.findFragmentByTag("f0") as? DjhSearchFusionItemFragment ?: DjhSearchFusionItemFragment())
        listFragment.add(supportFragmentManager.findFragmentByTag("f1") as? DjhSearchWorksItemFragment ?: DjhSearchWorksItemFragment())
        listFragment.add(supportFragmentManager.findFragmentByTag("f2") as? DjhSearchUserItemFragment ?: DjhSearchUserItemFragment())
        with(binding.pager) {
            ViewPager2Delegate.install(this, binding.tablayout)
            // With three pages, a limit of 2 keeps every page alive, so each fragment keeps its
            // results when the user swipes away.
            offscreenPageLimit = 2
            adapter = object : FragmentStateAdapter(this@DjhFusionSearchActivity) {

                override fun getItemCount(): Int {
                    return listFragment.size
                }

                override fun createFragment(position: Int) =
                    listFragment[position]
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Swiping to a page reruns the current text on that page, so switching tabs shows
                // results for the same key without pressing search again.
                override fun onPageSelected(position: Int) {
                    //滑动切换
                    clickSearch(position)
                }
            })
        }
        binding.more.setOnClickListener {
            //搜索
            clickSearch(binding.pager.currentItem)
        }
        binding.search.setOnEditorActionListener { v, actionId, event ->
            //监听键盘事件
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search action; other actions return false and keep
                // their default handling.
                clickSearch(binding.pager.currentItem)
                true
            } else {
                false
            }
        }
    }

    /**
     * 搜索
     * */
    private fun clickSearch(position: Int) {
        val searchKey = binding.search.text.toString()
        // Empty input does nothing, and the keyboard stays open.
        if (TextUtils.isEmpty(searchKey)) return
        listFragment[position].searchKey(searchKey)
        KeyboardUtils.hideSoftInput(binding.search)
    }

    /**
     * 跳转至用户
     * */
    fun goToUserMore() {
        // Index 2 is the user page; changing to it fires onPageSelected, which searches there with
        // the current text.
        binding.pager.setCurrentItem(2);
    }

    /**
     * 初始化TabLayout
     * */
    private fun initTabLayout() {
        binding.tablayout.apply {
            tabs.forEach {
                addView(RoundTextView(context).apply {
                    text = it
                    gravity = Gravity.CENTER
                    // Padding values are raw pixels, not density-scaled.
                    setPadding(18, 0, 18, 0)
                })
            }
        }
    }
}
