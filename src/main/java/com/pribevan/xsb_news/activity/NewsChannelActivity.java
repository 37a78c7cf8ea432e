/*
 * Shows one news channel page, such as a local-number home page, chosen from the launching intent.
 * initView builds a NewsTab from intent extras and picks the hosting fragment by matching the
 * intent URI path against route strings. It then sets up the title bar and its share button. A
 * statistics builder, created only for local-number navigation parameters, lets onResume and
 * onPause report page views and stay time. onRightOneClick shares the current tab of whichever
 * fragment was created.
 */
package com.pribevan.xsb_news.activity;

import android.text.TextUtils;
import android.view.View;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.fragment.HomeNewsTabFragment;
import com.pribevan.xsb_news.fragment.HomeNewsTabLocalNumberFragment;
import com.pribevan.xsb_news.fragment.NewsVerticalDoubleLineVideoFragment;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_statistics.SWBuilder;

/**
 * @describe 新闻频道界面,地方号主页使用
 */
public class NewsChannelActivity extends BaseActivity {

    public static final String titleKey = "name";//对应的栏目名称

    /**
     * When the extra is absent, each fragment defaults to destroying video on destroy
     * (getBooleanExtra default true).
     */
    public static final String isDestroyVideoWhenDestroyKey = "isDestroyVideoWhenDestroy";//是否需要在onDestroy 销毁视频

    public final static String nav_parameterIDKey = "id";//导航栏参数

    public final static String nav_parameterCodeKey = "code";//area_code

    NewsVerticalDoubleLineVideoFragment verticalDoubleLineVideoFragment;
    HomeNewsTabFragment homeNewsTabFragment;
    HomeNewsTabLocalNumberFragment localNumberFragment;
    UMengToolsInit.ShareBean shareBean;

    String name;//栏目名称
    /**
     * Set in onResume and read in onPause, so the reported duration covers one visible period.
     */
    long start;
    /**
     * Stays null unless the navigation parameter starts with "difanghao", and both lifecycle hooks
     * skip statistics when it is null.
     */
    SWBuilder builder;

    @Override
    public void initView(IBasePresenter presenter) {
        String data = getIntent().getDataString();//跳转的url
        NewsTab newsTab = new NewsTab();
        //导航栏分类类型，定义见NewsTab
        newsTab.tab_type = 2;
        newsTab.name = name = JumpUtils.getString(titleKey, getIntent());
        //地方号areaCode
        newsTab.code = JumpUtils.getString(nav_parameterCodeKey, getIntent());
        //导航栏参数，地方号以difanghao开头
        newsTab.nav_parameter = JumpUtils.getString(nav_parameterIDKey, getIntent());
        // The empty check comes first because startsWith would throw on a null parameter.
        if (!TextUtils.isEmpty(newsTab.nav_parameter) && newsTab.nav_parameter.startsWith("difanghao")) {
            builder = Utils.buildStatisticsBuilder("地方号页面", "A0010", "PageStay", "地方号首页");
        }
        if (getIntent().getData() != null) {
            String path = getIntent().getData().getPath();
            // The path match ignores case. An intent with no data, or a path matching neither
            // route, falls through to the normal tab fragment.
            if (getString(R.string.news_localNumberPath).equalsIgnoreCase(path)) {
                localNumberFragment = HomeNewsTabLocalNumberFragment.getInstance(newsTab, true, true);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, localNumberFragment).commitAllowingStateLoss();
                // commitAllowingStateLoss only schedules the transaction, so this flag reaches the
                // fragment instance before it is attached.
                localNumberFragment.setIsDestroyVideoWhenDestroy(getIntent().getBooleanExtra(isDestroyVideoWhenDestroyKey, true));
            } else if (getString(R.string.news_vertical_double_video_route).equalsIgnoreCase(path)) {
                verticalDoubleLineVideoFragment = NewsVerticalDoubleLineVideoFragment.Companion.getInstance(newsTab);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, verticalDoubleLineVideoFragment).commitAllowingStateLoss();
                verticalDoubleLineVideoFragment.setIsDestroyVideoWhenDestroy(getIntent().getBooleanExtra(isDestroyVideoWhenDestroyKey, true));
            } else {
                addNormalFragment(newsTab);
            }
        } else {
            addNormalFragment(newsTab);
        }
        if (titleView != null) {
            titleView.setTitle(name);
            // The share button shows unless Utils.getGazeControlDigit, given the intent data
            // string and 0, returns 0.
            Utils.setVisibilityIfChanged(titleView.getTv_right_one(), Utils.getGazeControlDigit(data, 0) == 0 ? View.GONE : View.VISIBLE);
            titleView.setTitle(newsTab.name);
            ShareUtils.setTitleRightDrawable(titleView, R.drawable.app_navigation_icon_share);//设置title view右边分享
        }
    }

    public void addNormalFragment(NewsTab newsTab) {
        // The cast requires NewsJumpUtils.createTabFragment to return a HomeNewsTabFragment for
        // this tab with argument 1.
        homeNewsTabFragment = (HomeNewsTabFragment) NewsJumpUtils.createTabFragment(newsTab, 1);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, homeNewsTabFragment).commitAllowingStateLoss();
        //隐藏titleview
        homeNewsTabFragment.setTitleViewGone(true);
        homeNewsTabFragment.setIsDestroyVideoWhenDestroy(getIntent().getBooleanExtra(isDestroyVideoWhenDestroyKey, true));
        "设区市".equals(name);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (builder != null) {
            // Reports the time since the start stamp taken in onResume, so it relies on onResume
            // having run first.
            Utils.sendSWStatisticsEventDuration(builder, start);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (builder != null) {
            start = System.currentTimeMillis();
            Utils.sendSWStatisticsEvent(builder);
        }
    }

    @Override
    protected void onRightOneClick(View v) {
        // Only one fragment field is set per launch, and the checks follow that order. Nothing is
        // shared until the chosen fragment reports a current tab, and the tab's share_url is used
        // as the link.
        if (homeNewsTabFragment != null) {
            if (homeNewsTabFragment.getCurrentTab() != null) {
                shareBean = new UMengToolsInit.ShareBean(name, homeNewsTabFragment.getCurrentTab().share_url, null, null);
                ShareUtils.showShareDialog(this, shareBean, null);
            }
        } else if (localNumberFragment != null) {
            if (localNumberFragment.getCurrentTab() != null) {
                shareBean = new UMengToolsInit.ShareBean(name, localNumberFragment.getCurrentTab().share_url, null, null);
                ShareUtils.showShareDialog(this, shareBean, null);
            }
        } else if (verticalDoubleLineVideoFragment != null) {
            if (verticalDoubleLineVideoFragment.getCurrentTab() != null) {
                shareBean = new UMengToolsInit.ShareBean(name, verticalDoubleLineVideoFragment.getCurrentTab().share_url, null, null);
                ShareUtils.showShareDialog(this, shareBean, null);
            }
        }
    }


}
