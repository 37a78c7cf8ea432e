/*
 * Shows one home news tab's list, optionally hiding the title view and restyling the secondary tab
 * strip according to the first app_nav entry's sub_style in the list response. initView builds a
 * page-stay statistics builder from the tab name, starts timing and loads the list. Hiding the
 * fragment sends the elapsed duration, and showing it again restarts timing.
 */
package com.pribevan.xsb_news.fragment;

import android.graphics.Color;
import android.view.View;

import com.pribevan.utils.Utils;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_statistics.SWBuilder;

/**
 * 类描述：新闻栏目
 */
public class HomeNewsTabFragment<P> extends NewsTabFragment implements View.OnClickListener {

    @Override
    public void initView(View mainView, NewsFragmentPresenter savedInstanceState) {
        super.initView(mainView, savedInstanceState);
        final NewsTab tab = getTab();
        // setTitleViewGone must be called before initView to have any effect; the flag is read
        // only here.
        if (isTitleViewGone) {
            Utils.setVisibilityIfChanged(newsTitleView, View.GONE);
        }
        // builder stays null until this line runs, so it must come before the onPageStart call
        // below.
        builder = Utils.buildStatisticsBuilder(tab.name + "页面停留时长", "A0010"
                , "PageStay", tab.name + "页面");
        onPageStart();
        loadData(LoadType.LOAD);
    }

    SWBuilder builder;

    @MvpNetResult(netRequestCode = 1)
    @Override
    protected void getNewsListSuccess(NewsListResponse result, LoadType loadType) {
        // The margin flag is set before calling super so the parent's handling of this result
        // already sees it; this class only ever sets it to true.
        if (result.app_nav != null && !result.app_nav.isEmpty() && result.app_nav.get(0).sub_style != 1) {
            shouldShowSecondRecyclerViewMarginTop = true;
        }
        super.getNewsListSuccess(result, loadType);
        if (result.app_nav != null && !result.app_nav.isEmpty()) {
            // Only the first app_nav entry decides the style. 2 switches to the dj item layout
            // with a triangle indicator, 3 to a centered layout on a solid bar with a strip, and
            // any other value keeps the default look.
            if (result.app_nav.get(0).sub_style == 2) {
                vtl_vTab.setItemLayout(R.layout.news_list_item_tab_layout_dj);
                vtl_vTab.setTextSelectBold(true);
                vtl_vTab.setSelectRoundBgColor(Color.parseColor("#1271BB"));
                vtl_vTab.setSelectColor(Color.parseColor("#ffffff"));
                vtl_vTab.setRoundBgColor(Color.parseColor("#D1E6F7"));
                vtl_vTab.setTextColor(Color.parseColor("#000000"));
                ((ViewPagerTabLayout.LinearLayoutWithStrip) vtl_vTab.getContentLayout()).setTabLayoutStripColor(Color.parseColor("#1271BB"));
                ((ViewPagerTabLayout.LinearLayoutWithStrip) vtl_vTab.getContentLayout()).setTabIndicatorStyle(ViewPagerTabLayout.TabIndicatorStyle.Triangle);
                vtl_vTab.requestTabsLayout();
                vtl_vTab.refreshTabs();
            }
            if (result.app_nav.get(0).sub_style == 3) {
                vtl_vTab.setItemLayout(R.layout.xsb_view_item_tab_layout_center);
                vtl_vTab.setRoundBgColor(Color.parseColor("#0061B2"));
                vtl_vTab.setSelectRoundBgColor(Color.parseColor("#0061B2"));
                vtl_vTab.setBackgroundColor(Color.parseColor("#0061B2"));
                vtl_vTab.setTextColor(Color.parseColor("#ffffff"));
                vtl_vTab.setSelectColor(Color.parseColor("#ffffff"));
                ((ViewPagerTabLayout.LinearLayoutWithStrip) vtl_vTab.getContentLayout()).setHasStrip(true);
                ((ViewPagerTabLayout.LinearLayoutWithStrip) vtl_vTab.getContentLayout()).setTabLayoutStripColor(Color.parseColor("#ffffff"));
                vtl_vTab.setTextSelectBold(true);
                // Normal and selected text get the same pixel size, and the text, selected and
                // background colors match as well, so only the bold setting marks the selected
                // tab.
                int size = getResources().getDimensionPixelSize(R.dimen.news_list_item_newstitletab_tab_layout_secondtab_textSize);
                vtl_vTab.setText_normal_size(size);
                vtl_vTab.setText_select_size(size);
                vtl_vTab.refreshTabs();
            }
        }
    }

    /**
     * Carries the failure annotation for request code 1 on this class and only delegates to the
     * parent.
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    @Override
    protected void getNewsListFail(String responseMessage, int errorCode, LoadType loadType) {
        super.getNewsListFail(responseMessage, errorCode, loadType);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected boolean hasAds() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding reports the time since the last onPageStart; showing again resets the clock and
        // sends a page event.
        if (hidden) {
            Utils.sendSWStatisticsEventDuration(builder, start);
        } else {
            onPageStart();
        }
    }

    long start;

    boolean isTitleViewGone;


    public void setTitleViewGone(boolean isTitleViewGone) {
        this.isTitleViewGone = isTitleViewGone;
    }

    public void onPageStart() {
        start = System.currentTimeMillis();
        Utils.sendSWStatisticsEvent(builder);
    }

    public void setShowType(int newsSearchCenter) {
    }
}
