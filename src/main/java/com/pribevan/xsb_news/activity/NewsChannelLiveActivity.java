/*
 * Shows a live news channel in one NewsLiveTabFragment built from the launching intent's extras.
 * initView fills a NewsTab and adds the fragment, then sets the title bar and share button.
 * onRightOneClick shares the current tab of that fragment.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.fragment.NewsLiveTabFragment;
import com.pribevan.xsb_news_common.bean.NewsTab;

/**
 * @describe 新闻频道直播界面
 */
public class NewsChannelLiveActivity extends BaseActivity {

    public static final String titleKey = "name";//对应的栏目名称

    /**
     * When the extra is absent, the fragment defaults to destroying video on destroy.
     */
    public static final String isDestroyVideoWhenDestroyKey = "isDestroyVideoWhenDestroy";//是否需要在onDestroy 销毁视频

    public final static String nav_parameterIDKey = "id";//导航栏参数

    public final static String nav_parameterCodeKey = "code";//area_code


    NewsLiveTabFragment liveTabFragment;
    UMengToolsInit.ShareBean shareBean;

    String name;//栏目名称

    @Override
    public void initView(IBasePresenter presenter) {
        String data = getIntent().getDataString();//跳转的url
        // Logs the raw intent data string through LogUtils.logCallback.
        LogUtils.logCallback("-----initView----------->" + data);
        NewsTab newsTab = new NewsTab();
        //导航栏分类类型，定义见NewsTab
        newsTab.tab_type = 2;
        // name keeps the column title so the share dialog can reuse it later.
        newsTab.name = name = JumpUtils.getString(titleKey, getIntent());
        //地方号areaCode
        newsTab.code = JumpUtils.getString(nav_parameterCodeKey, getIntent());
        //导航栏参数
        newsTab.id = JumpUtils.getString(nav_parameterIDKey, getIntent());

        // The id is passed both inside the tab and as a separate argument.
        liveTabFragment = NewsLiveTabFragment.getInstance(newsTab, newsTab.id, false, true);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, liveTabFragment).commitAllowingStateLoss();
        // commitAllowingStateLoss only schedules the add, so this flag is set before the fragment
        // attaches.
        liveTabFragment.setIsDestroyVideoWhenDestroy(getIntent().getBooleanExtra(isDestroyVideoWhenDestroyKey, true));

        if (titleView != null) {
            titleView.setTitle(newsTab.name);
            // The share button is hidden when Utils.getGazeControlDigit returns 0 for the intent
            // data string with argument 0.
            Utils.setVisibilityIfChanged(titleView.getTv_right_one(), Utils.getGazeControlDigit(data, 0) == 0 ? View.GONE : View.VISIBLE);
            ShareUtils.setTitleRightDrawable(titleView, R.drawable.app_navigation_icon_share);//设置title view右边分享
        }
    }

    @Override
    protected void onRightOneClick(View v) {
        // liveTabFragment is assigned in initView, which must run before this click handler.
        // Sharing happens only when the fragment reports a current tab, whose share_url is used.
        if (liveTabFragment.getCurrentTab() != null) {
            shareBean = new UMengToolsInit.ShareBean(name, liveTabFragment.getCurrentTab().share_url, null, null);
            ShareUtils.showShareDialog(this, shareBean, null);
        }
    }


}
