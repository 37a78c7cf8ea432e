/*
 * Shows news channels in a ViewPager whose tab bar and channel beans are handed in, not created
 * here. The callback from getNewsTitleViewInitTitleTabLayout stores both, and it must run before
 * onViewCreated, which passes them to initViewPagerData. That method attaches a
 * NewsTabPagerAdapter and a NewsFragmentPagerListener, maps each bean to a NewsTab, and hands the
 * list to tabSuccess. tabSuccess fills the adapter through unDateTab and selects the default page.
 * The INewsFragment overrides give other code the adapter, the pager and the index of the last
 * tapped tab.
 */
package com.pribevan.xsb_news.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.pribevan.mvp.BaseTitleFragment
import com.pribevan.mvp.news_title.NewsTitleTabBean
import com.pribevan.mvp.news_title.NewsTitleView
import com.pribevan.mvp.presenter.IBasePresenter
import com.pribevan.utils.Utils
import com.pribevan.view.tablayout.ViewPagerTabLayout
import com.pribevan.xsb_news.INewsFragment
import com.pribevan.xsb_news.NewsFragmentPagerListener
import com.pribevan.xsb_news.adapter.NewsTabPagerAdapter
import com.pribevan.xsb_news.databinding.NewsFragmentNewsTitleWithTabBinding
import com.pribevan.xsb_news_common.bean.NewsTab

/**
 * 带TabLayout的newsTitle
 */
class NewsTitleTabFragment : BaseTitleFragment<IBasePresenter<*>>(),
    INewsFragment {
    private var viewPagerTabLayout: ViewPagerTabLayout? = null
    private var mBinding: NewsFragmentNewsTitleWithTabBinding? = null
    private var pageChangeListener: NewsFragmentPagerListener? = null
    private var newsPagerAdapter: NewsTabPagerAdapter? = null
    private var newsTitleTabBeans: List<NewsTitleTabBean>? = null
    /**
     * Stays -1 until a tab change is reported. It is also -1 when the tab layout has no
     * contentLayout.
     */
    private var beforeIndex_ = -1

    private fun initViewPagerData(
        viewPagerTabLayout: ViewPagerTabLayout?,
        newsTitleTabBeans: List<NewsTitleTabBean>?
    ) {
        // A new adapter is made on every call. It uses childFragmentManager, so the page fragments
        // are children of this fragment.
        newsPagerAdapter = NewsTabPagerAdapter(childFragmentManager).apply {
            fromNewsTitle = true//从新闻标题页调用
        }
        mBinding?.newsTitleTabViewPagerNews?.adapter = newsPagerAdapter
        viewPagerTabLayout?.setupWithViewPager(mBinding?.newsTitleTabViewPagerNews)
        mBinding?.newsTitleTabViewPagerNews?.run {
            val listener = NewsFragmentPagerListener(this@NewsTitleTabFragment)
            pageChangeListener = listener
            addOnPageChangeListener(listener)
        }
        // When type is 1, the tab becomes a "link" tab whose parameter is the bean's link.
        // Otherwise nav_type stays null and the parameter is related_channel. A missing name_type
        // becomes 1.
        val newsTabs = newsTitleTabBeans?.map {
            return@map NewsTab().apply {
                name = it.name
                name_type = it.name_type?.toInt() ?: 1
                dark_img = it.dark_img
                light_img = it.light_img
                nav_type = if (it.type?.toInt() == 1) "link" else null
                nav_parameter = if (it.type?.toInt() == 1) it.link else it.related_channel
            }
        }
        viewPagerTabLayout?.setOnTabViewPagerChangeListener { btn, _ ->
            //记录上次的position
            beforeIndex_ = viewPagerTabLayout.contentLayout?.indexOfChild(btn) ?: -1
        }
        // -1 when no bean is marked default, and null when there are no beans.
        val defaultPosition: Int? = newsTitleTabBeans?.indexOfFirst {
            it.is_default == true
        }
        //设置栏目数据
        tabSuccess(newsTabs, defaultPosition)
    }

    /**
     * 栏目数据获取成功
     *
     * @param focus           栏目数据
     * @param defaultPosition 默认显示的栏目下标
     */
    private fun tabSuccess(focus: List<NewsTab>?, defaultPosition: Int? = 0) {
        unDateTab(focus)
        // A default of null, 0 or -1 only reports page 0, because the pager already starts there.
        // A default of 3 reports page 3, then moves the pager to item 3.
        if ((defaultPosition ?: 0) > 0) {
            pageChangeListener?.invokePageSelected(defaultPosition ?: 0)
            mBinding?.newsTitleTabViewPagerNews?.currentItem = defaultPosition ?: 0
        } else {
            pageChangeListener?.invokePageSelected(0)
        }
    }

    private fun unDateTab(data: List<NewsTab>?) {
        // Returns early only when both the new list and the adapter's current tabs are empty. The
        // !! needs initViewPagerData to have created the adapter first.
        if (Utils.sizeOf(data) == 0 && Utils.sizeOf(newsPagerAdapter!!.getTabs()) == 0) return
        disMissProgress()
        // Keeps every page alive; 5 tabs give a limit of 5. ViewPager raises values below 1 to 1.
        mBinding?.newsTitleTabViewPagerNews?.offscreenPageLimit = Utils.sizeOf(data)
        // Animation is turned off only while the tabs are replaced and the adapter is notified,
        // then turned back on.
        viewPagerTabLayout?.setNeedAnim(false)
        newsPagerAdapter?.setTabs(data,false)
        newsPagerAdapter?.notifyDataSetChanged()
        viewPagerTabLayout?.setNeedAnim(true)
        // After the tabs are replaced, the page now current is told to resume.
        if (newsPagerAdapter!!.getCurrentFragment() != null) {
            newsPagerAdapter!!.getCurrentFragment().onTabResume()
        }
    }

    override fun getBeforeIndex(): Int {
        return beforeIndex_
    }

    override fun getPagerAdapter(): NewsTabPagerAdapter? = newsPagerAdapter

    override fun getViewPager(): ViewPager? = mBinding?.newsTitleTabViewPagerNews

    override fun notifyFragmentFlash() {
        // When the binding or the pager is missing, the index passed on is -1.
        val currentFragment =
            newsPagerAdapter?.getFragment(mBinding?.newsTitleTabViewPagerNews?.currentItem ?: -1)
        currentFragment?.notifyFragmentFlash()
    }

    override fun initView(view: View?, presenter: IBasePresenter<*>?) {

    }


    override fun layoutAnnInitBind(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept so other methods can reach the pager through safe calls.
        mBinding = NewsFragmentNewsTitleWithTabBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化新闻标题栏的栏目
        initViewPagerData(viewPagerTabLayout, newsTitleTabBeans)
    }

    /**
     * Only stores the values; they are used when onViewCreated runs. The cast throws if the
     * container is not a ViewPagerTabLayout.
     */
    override fun getNewsTitleViewInitTitleTabLayout(): NewsTitleView.InitTitleTabLayout =
        NewsTitleView.InitTitleTabLayout { container, beans ->
            viewPagerTabLayout = container as ViewPagerTabLayout
            newsTitleTabBeans = beans
        }

    override fun isNewsTitleTabFragment(): Boolean = true
}
