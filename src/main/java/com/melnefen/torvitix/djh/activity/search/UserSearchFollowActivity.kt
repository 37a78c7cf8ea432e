/*
 * Shows a search-and-follow screen as a tab strip over a ViewPager2 of fragment pages, opened
 * through the startDjhSearch extension with a "type" extra. On start, main sets dark status bar
 * text and then builds the tabs. initTabFragment fills a title list and the listFragment list in
 * the same index order, so the tab at position n shows page n. A type of 1 gives a single page,
 * while any other value gives three. The pager and tab bar are linked so either one drives the
 * other, and a click on the title back area opens the search page.
 */
package com.melnefen.torvitix.djh.activity.search

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.gyf.immersionbar.ImmersionBar
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.angcyo.tablayout.delegate.ViewPager2Delegate
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.databinding.UserSearchFollowOtherLayoutBinding
import com.melnefen.torvitix.djh.fragment.search.UserFollowCircleSquareFragment
import com.melnefen.torvitix.djh.fragment.search.UserFollowTopicFragment
import com.melnefen.torvitix.djh.fragment.search.UserSearchFollowFragment
import com.pribevan.mvp.utils.JumpUtils

class UserSearchFollowActivity :
    BaseBindingActivity<UserSearchFollowOtherLayoutBinding, BaseViewModel, String>() {

    companion object {
        /**
         * The default type of 0 leads to the three-page layout. The value travels as the "type"
         * extra that initTabFragment reads.
         */
        fun Context.startDjhSearch(type: Int = 0) {
            val intent = Intent()
            intent.putExtra("type", type)
            intent.setClass(this, UserSearchFollowActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The pager adapter hands out these prebuilt instances by index, so their order must match the
     * tab titles added to the tab bar.
     */
    private val listFragment = arrayListOf<BaseFrameFragment<*, *>>()

    private fun initTabFragment() {
        // A missing extra reads as 0, which falls into the three-tab branch.
        val type = intent.getIntExtra("type", 0)
        val list = arrayListOf<String>()
        if (type == 1) {
            list.add("找记者")
            listFragment.add(UserSearchFollowFragment.newInstance(type))
        } else {
            list.apply {
                add("用户")
                add("话题")
                add("圈子")
            }
            listFragment.apply {
                add(UserSearchFollowFragment.newInstance(type))
                add(UserFollowTopicFragment())
                add(UserFollowCircleSquareFragment())
            }
        }
        // Tabs are added as centred TextViews in list order, so each tab's child index equals the
        // index of its page in listFragment.
        binding.melnefenDynamicTabbarId.run {
            list.forEach {
                addView(TextView(context).apply {
                    text = it
                    gravity = Gravity.CENTER
                    setPadding(18, 0, 18, 0)
                })
            }
        }
        // Links the pager and the tab layout, so selecting a tab scrolls the pager and swiping the
        // pager moves the tab selection.
        ViewPager2Delegate.install(
            binding.melnefenFragmentRootId,
            binding.melnefenDynamicTabbarId
        )
        binding.melnefenFragmentRootId.adapter =
            object : FragmentStateAdapter(this) {
                // The page count follows listFragment: 1 when type is 1, otherwise 3.
                override fun getItemCount(): Int {
                    return listFragment.size
                }

                override fun createFragment(position: Int): Fragment {
                    return listFragment[position]
                }
            }
    }

    override fun click(v: View) {
        when (v) {
            binding.addAppTitleBackRoot -> {//跳转到搜索页面
                JumpUtils.activityJump(this, resources.getString(R.string.djh_search))
            }
            else -> super.click(v)
        }
    }

    override fun main() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        initTabFragment()
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): UserSearchFollowOtherLayoutBinding {
        return UserSearchFollowOtherLayoutBinding.inflate(layoutInflater!!);
    }

}
