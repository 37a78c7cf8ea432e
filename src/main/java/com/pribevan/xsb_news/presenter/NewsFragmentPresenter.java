/*
 * Drives the news home screen: it builds the looping banner header and keeps its title, page
 * label, tag, dots and mask in step with the selected page. It merges saved navigation tabs with
 * the server's tabs and picks which Api call loads a news list. It caches recommended lists and
 * the chosen sub-area tab in key-value storage and maps list styles to analytics fields. Requests
 * go through the inherited getHttpData, and the view `v` receives callbacks. getProxyView stores
 * the one page listener in headerViewPagerChangeListener and detaches the previous one from the
 * pager before it adds a new one.
 */
package com.pribevan.xsb_news.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.analytics.Analytics;

import com.alibaba.fastjson.JSON;
import com.core.network.BaseTask;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.utovr.gson.Gson;
import com.pribevan.application.NewsApplication;
import com.pribevan.commone.api.Api;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.subordinate.fragment.SubordinateEditTabFragment;
import com.pribevan.subordinate.fragment.SubordinateFragment;
import com.pribevan.utils.DrawableUtils;
import com.pribevan.utils.InitBannerUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.MyViewPager;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.web.BaseWebPresenter;
import com.pribevan.web.weblistener.JsProxy;
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_local.request.GetNewsLocalTabRequest;
import com.pribevan.xsb_local.request.LocalFragmentRequest;
import com.pribevan.xsb_local.response.OtherCityListResponse;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.adapter.NewsTabBannerAdapter;
import com.pribevan.xsb_news.bean.NewsBeanBanner;
import com.pribevan.xsb_news.fragment.EditNewTabFragment;
import com.pribevan.xsb_news.fragment.NewsFragment;
import com.pribevan.xsb_news.fragment.NewsTabFragment;
import com.pribevan.xsb_news.request.BatchSubscribeRequest;
import com.pribevan.xsb_news.request.GetWeatherDataRequest;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.adapter.ViewPagerIndicatorUtils;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 新闻fragment 的presenter
 */

public class NewsFragmentPresenter extends IBasePresenter<IBaseView> {
    public static final int headerImgHeight = 75;

    /**
     * Action that registerLoginBroadcast listens for through LocalBroadcastManager, so a sender
     * must use that same local manager and this exact action string.
     */
    public static final String LOGIN_SUCCESS_ACTION = "com.pribevan.xsb.login.success";
    public static final String MarqueeLayoutTag = "MarqueeLayoutTag";

    /**
     * Key suffix for cached recommended lists, built once per presenter from the tenant id.
     * saveListData and setCacheListData both prefix it with the channel code, so the key is
     * "<channel_code>_cacheData_<tenant>". For example, channel "abc" and tenant "7" give
     * "abc_cacheData_7".
     */
    private String mKeyName = "cacheData_" + XSBCoreApplication.getInstance().getTENANT_ID();
    public NewsFragmentPresenter(IBaseView v) {
        super(v);
    }

    /**
     * 设置在banner ViewPager上的标识
     */
    public static final String vp_pagerTag = "vp_pagerTag";

    /**
     * banner 翻页监听，更新标题、页码、标签、遮罩及所在fragment的背景
     */
    public static class HeaderViewPagerChangeListener extends ViewPager.SimpleOnPageChangeListener {
        /** banner 总数,只是对应实际的banner数量 */
        int bannerCount;
        /**
         * Held by reference and indexed with the pager position modulo bannerCount.
         */
        List<NewsBeanBanner> banners;

        /**
         * Must be set through withMaskView before the first page change, because onPageSelected
         * finds the dot row through this view's parent.
         */
        View maskView;
        TextView titleView, pageView, tagView;
        /**
         * Used only to reuse setBannerText, so the pager listener and the initial setup format a
         * page the same way.
         */
        NewsFragmentPresenter presenter;

        /**
         * @param banners 轮播图数据源
         * @param titleView 标题展示
         * @param pageView 页码
         * @param tagView 类型
         */
        HeaderViewPagerChangeListener(NewsFragmentPresenter presenter, List<NewsBeanBanner> banners, TextView titleView, TextView pageView, TextView tagView) {
            this.banners = banners;
            this.presenter = presenter;
            // The count is taken once at construction and is not refreshed if the list changes
            // later.
            this.bannerCount = Utils.sizeOf(banners);
            this.titleView = titleView;
            this.pageView = pageView;
            this.tagView = tagView;
        }

        /**
         * 必须指定遮罩的位置
         */
        public HeaderViewPagerChangeListener withMaskView(View maskView) {
            this.maskView = maskView;
            // Returns the same listener so the call can be chained onto the constructor.
            return this;
        }

        @Override
        public void onPageSelected(int position) {
            // The pager uses virtual positions so it can loop, and getProxyView starts it at
            // bannerCount * 1000. The modulo maps a position back to a real banner: with 3
            // banners, position 3001 gives index 1. This assumes at least one banner.
            int position_m = position % bannerCount;
            NewsBeanBanner bannerData = banners.get(position_m);
            //视频的情况，同时将轮播圆点位隐藏
            View ll_dots = ((ViewGroup) maskView.getParent()).findViewById(R.id.ll_dots);
            if (!TextUtils.isEmpty(bannerData.video_url)) {
                Utils.setVisibilityIfChanged(ll_dots, View.GONE);
            } else {
                Utils.setVisibilityIfChanged(ll_dots, View.VISIBLE);
            }
            presenter.setBannerText(position_m, bannerCount, bannerData, titleView, pageView, tagView, maskView);
            //banner所在fragment正在显示时切换背景
            Fragment fragment = BaseFragment.findAttachFragmentByView((View) titleView.getParent().getParent());
            if (fragment instanceof NewsTabFragment) {
                NewsTabFragment newsTab = (NewsTabFragment) fragment;
                if (newsTab.getNewsFragment() != null && newsTab.getNewsFragment().getViewPager() != null) {
                    NewsFragment NewsFragment = newsTab.getNewsFragment();
                    int currentItem = NewsFragment.mvp_news.getCurrentItem();
                    Fragment childFragment = NewsFragment.pagerAdapter.getFragment(currentItem);
                    // The header background changes only when the banner's tab fragment is the
                    // page currently selected in the news fragment's pager, so a tab that is not
                    // shown leaves the header alone.
                    if (childFragment == fragment) {
                        onPageSelectedChangeFragmentBg(bannerData, (NewsTabFragment) fragment);
                    }
                }
            }
        }
    }

    /**
     * Remembered so getProxyView can remove it from the pager before it attaches a new one, which
     * keeps updates from running twice on the same pager.
     */
    private HeaderViewPagerChangeListener headerViewPagerChangeListener;

    /**
     * 切换banner时更新所在fragment的头部背景
     */
    public static void onPageSelectedChangeFragmentBg(NewsBeanBanner banner, NewsTabFragment fragment) {
        // Does nothing without a fragment or its parent news fragment; otherwise the background
        // choice goes to changeImg_headerBg.
        if (fragment != null && fragment.getNewsFragment() != null) {
            fragment.getNewsFragment().changeImg_headerBg(fragment, banner);
        }
    }

    /**
     * 设置banner的标题、页码、标签、圆点及遮罩
     */
    public void setBannerText(int position_m, int bannerCount, NewsBeanBanner bannerData, TextView tv_title, TextView tv_page, TextView tv_type, View maskView) {
        // Three resource values steer the layout. Header style 0 uses the page label and tag text,
        // and any other style updates the dot row instead.
        int headerStyle = tv_title.getContext().getResources().getInteger(R.integer.news_home_header_style);
        int pointsStyle = tv_title.getResources().getInteger(R.integer.new_tab_header_point_style);
        boolean headerHasTag = tv_title.getContext().getResources().getBoolean(R.bool.news_banner_titleHasTag);
        if (bannerCount != 1 && headerStyle == 0) {
            // Shows a one-based "current/total" label; for example, position_m 1 with 5 banners
            // gives "2/5". A single banner hides the label.
            Utils.setVisibilityIfChanged(tv_page, View.VISIBLE).setText(String.format(Locale.CHINESE, "%d/%d", (position_m + 1), bannerCount));
        } else {
            Utils.setVisibilityIfChanged(tv_page, View.GONE);
        }
        if (headerStyle == 0 && !TextUtils.isEmpty(bannerData.tag)) {
            Utils.setVisibilityIfChanged(tv_type, View.VISIBLE).setText(bannerData.tag);
        } else {
            Utils.setVisibilityIfChanged(tv_type, View.GONE);
        }
        // The current banner is stored as the title view's tag so code holding the view can read
        // the banner back.
        tv_title.setTag(bannerData);
        //切换圆点选中状态
        if (headerStyle != 0) {
            // This assumes the dot LinearLayout is the second child of the title's parent. Only
            // the dot at position_m is marked as chosen.
            LinearLayout ll_point = (LinearLayout) ((ViewGroup) tv_title.getParent()).getChildAt(1);
            int childCount = ll_point.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view_childPoint = ll_point.getChildAt(i);
                ViewPagerIndicatorUtils.INSTANCE.setIndicatorAppThemeColorChoose(view_childPoint, i == position_m, pointsStyle);
            }
        }
        if (tv_title instanceof AlignCornerTextView) {
            AlignCornerTextView alignCornerTextView = (AlignCornerTextView) tv_title;
            // The corner tag takes the app theme colour, and the banner tag is passed only when
            // the news_banner_titleHasTag resource is true.
            alignCornerTextView.setTag_bgColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
            alignCornerTextView.setText(bannerData.show_title ? bannerData.title : " ", headerHasTag ? bannerData.tag : null);
        } else {
            tv_title.setText(bannerData.show_title ? bannerData.title : " ");//保持title的高度
        }

        // The mask is shown only when the title is non-empty, is not blank after trimming and
        // show_border is true. A title of "  " therefore hides it.
        Utils.setVisibilityIfChanged(maskView, !TextUtils.isEmpty(bannerData.title) && !TextUtils.isEmpty(bannerData.title.trim()) && bannerData.show_border ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds the banners to the pager inside proxy_bannerView and returns that same view. If
     * vp_banner is null, the pager is looked up by id. When isReplaceProxy is false, the
     * background is cleared to transparent. The banners list must not be empty, because the first
     * banner is read directly.
     */
    public View getProxyView(NewsTab newsTab, XRecyclerView xRecyclerView, View proxy_bannerView, MyViewPager vp_banner, List<NewsBeanBanner> banners, boolean isReplaceProxy) {
        MyViewPager vp_banner_ = vp_banner;
        if (vp_banner_ == null) {
            vp_banner_ = (MyViewPager) proxy_bannerView.findViewById(R.id.vp_pager);
        }
        if (!isReplaceProxy) {
            proxy_bannerView.setBackgroundColor(Color.TRANSPARENT);
        }
        InitBannerUtils.setupBanner(proxy_bannerView, banners, vp_banner_);
        TextView tv_bannerTitle = (TextView) proxy_bannerView.findViewById(R.id.tv_bannerTitle);
        TextView tv_bannerPage = (TextView) proxy_bannerView.findViewById(R.id.tv_bannerPage);
        TextView tv_bannerType = (TextView) proxy_bannerView.findViewById(R.id.tv_tag);
        NewsTabBannerAdapter bottomNavBannerAdapter = new NewsTabBannerAdapter(banners, R.layout.news_item_newstab_banner, vp_banner_);
        bottomNavBannerAdapter.setTab(newsTab);
        vp_banner_.setAdapter(bottomNavBannerAdapter);
        int bannerCount = Utils.sizeOf(banners);
        // A single banner turns off looping and auto-scroll. With more banners the pager starts
        // far into the virtual range: 4 banners give item 4000, and 4000 % 4 = 0, so the first
        // banner is shown.
        vp_banner_.setCanLoop(bannerCount != 1);
        if (bannerCount != 1) {//>1
            //滚动到中间位置以便循环
            vp_banner_.setCurrentItem(bannerCount * 1000, false);
            vp_banner_.startLoop();
        }
        View zhezhaoView = proxy_bannerView.findViewById(R.id.view_zhezhao);
        int position = 0;
        // The listener is attached only after setCurrentItem, so it does not fire for the starting
        // page. The first banner's text is therefore set here directly, and position 0 matches the
        // item chosen above.
        setBannerText(position, bannerCount, banners.get(position), tv_bannerTitle, tv_bannerPage, tv_bannerType, zhezhaoView);
        if (headerViewPagerChangeListener != null) {
            vp_banner_.removeOnPageChangeListener(headerViewPagerChangeListener);
        }
        vp_banner_.addOnPageChangeListener(headerViewPagerChangeListener = new HeaderViewPagerChangeListener(this, banners, tv_bannerTitle, tv_bannerPage, tv_bannerType)
                .withMaskView(zhezhaoView));
        // The dot row is built only for a nonzero header style, the same style that makes
        // setBannerText update the dots.
        int headerStyle = xRecyclerView.getContext().getResources().getInteger(R.integer.news_home_header_style);
        if (headerStyle != 0) {
            LinearLayout ll_point = (LinearLayout) proxy_bannerView.findViewById(com.pribevan.xsb_news_common.R.id.ll_point);
            Utils.setVisibilityIfChanged(ll_point, View.VISIBLE);
            getPagerList(ll_point, bannerCount);
        }
        // Marks this pager with vp_pagerTag so it can be identified by its tag.
        vp_banner_.setTag(vp_pagerTag);
        return proxy_bannerView;
    }

    /** 获取圆点 */
    private void getPagerList(LinearLayout ll_point, int bannerCount) {
        // Old dots are cleared first. No dots are built for zero or one banner, so a single banner
        // shows no dot row content.
        if (ll_point == null) return;
        ll_point.removeAllViews();
        if (bannerCount == 0 || bannerCount == 1) {
            return;
        }

        View view_point;
        int pointsStyle = ll_point.getResources().getInteger(R.integer.new_tab_header_point_style);
        Utils.setVisibilityIfChanged(ll_point, View.VISIBLE);
        for (int i = 0; i < bannerCount; i++) {
            view_point = LayoutInflater.from(ll_point.getContext()).inflate(R.layout.news_item_viewpager_item_point, ll_point, false);
            ll_point.addView(view_point);
            // The first dot starts as chosen, matching the starting banner at index 0.
            ViewPagerIndicatorUtils.INSTANCE.setIndicatorAppThemeColorChoose(view_point, i == 0, pointsStyle);
        }
        ll_point.requestLayout();
    }

    /** 添加登录广播 */
    public LoginBroadcast registerLoginBroadcast() {
        // Registered with the application-wide LocalBroadcastManager. The receiver is returned so
        // the caller can later unregister it with the same manager.
        LoginBroadcast loginBroadcast = new LoginBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LOGIN_SUCCESS_ACTION);//登录广播
        LocalBroadcastManager.getInstance(XSBCoreApplication.getInstance()).registerReceiver(loginBroadcast, intentFilter);
        return loginBroadcast;
    }

    /** 登录账号 */
    public class LoginBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.logCallback("------------登录成功----->");
            // Forwards the login event only when the attached view is a NewsFragment; any other
            // view ignores it.
            if (v instanceof NewsFragment) {
                ((NewsFragment) v).registerLoginBroadcastCallback();
            }
        }
    }


    /**
     * 焦点图点击统计
     */
    public static void bannerClickEvent(NewsTab navs, NewsBeanBanner data) {
        // Picks the sub-column id. With no tab it uses the banner's channel_id; with a tab whose
        // nav_parameter is empty it uses the tab id; otherwise it uses nav_parameter.
        String se_ca_id = navs == null ? data.channel_id : TextUtils.isEmpty(navs.nav_parameter) ? navs.id : navs.nav_parameter;//子栏目ID
        String se_ca_name = navs == null ? data.channel_name : navs.name;//子栏目名称
        // Builds one analytics event from the banner's ids, title and link and sends it
        // immediately.
        Analytics.createBuilder(XSBCoreApplication.getInstance(), "20003", "首页", false)
                .setEventName("焦点图点击")
                .setObjectId(data.mlf_id)
                .setSelfObjectId(data.id)
                .setClassId(se_ca_id)//子栏目ID
                .setClassShortName(se_ca_name)//子栏目名称
                .setObjectName(data.title)//稿件标题
                .setLinkUrl(data.url)//跳转链接
                .setObjectTypeCode("C01")
                .build().send();
    }

    /**
     * 决定文字内容
     */
    public static void setTabText(String title, TextView textView) {
        // Returns without any change for an empty title or a null view. A longer title is cut to
        // its first four characters, so "国际新闻频道" becomes "国际新闻".
        if (TextUtils.isEmpty(title) || textView == null || TextUtils.isEmpty(title)) return;
        if (title.length() > 4) {
            title = title.substring(0, 4);
        }

        textView.setText(title);
    }

    /**
     * 改变字体颜色
     */
    public void changeTextColor(NewsTab newsTab, View view, boolean cache) {
        // Only dims anything when the cache flag is true, and then only for a TextView whose tab
        // is disabled. Its current colour is set to an alpha factor of 0.3.
        if (!cache) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            int textColor = DrawableUtils.adjustAlpha(textView.getCurrentTextColor(), 0.3f);
            if (!newsTab.enabled) {
                textView.setTextColor(textColor);
            }
        }
    }

    /**
     * 改变标签显示
     *
     * @param newsTabs      数据源
     * @param enable        为false时不做处理
     * @param selected_not_ 不改变颜色的位置
     */
    public void changeTabEnableStatus(ViewPagerTabLayout tabLayout, List<NewsTab> newsTabs, boolean enable, int selected_not_) {
        // Walks the tabs only up to the smaller of the tab count and the layout's child count, and
        // skips index selected_not_.
        if (!enable) return;
        if (tabLayout == null) return;
        int childCount = tabLayout.getContentLayout().getChildCount();
        if (childCount == 0) return;
        NewsTab tempNav;
        View child;
        int length = Utils.sizeOf(newsTabs);
        for (int i = 0; i < length; i++) {
            if (i < childCount) {
                tempNav = newsTabs.get(i);
                if (i != selected_not_) {
                    child = tabLayout.getContentLayout().getChildAt(i);
                    changeTextColor(tempNav, child, enable);
                }
            } else {
                break;
            }

        }
    }

    /**
     * 合并本地栏目与最新栏目
     *
     * @param localTabs  本地栏目
     * @param serverTabs 最新栏目
     */
    public List<NewsTab> getMatchingData(List<NewsTab> localTabs, List<NewsTab> serverTabs) {
        // An empty local list returns the server list object itself, and an empty server list
        // returns a new empty list. Matching uses NewsTab equality through contains and indexOf.
        if (Utils.isEmpty(localTabs)) {
            return serverTabs;
        }
        if (Utils.isEmpty(serverTabs)) {
            return new ArrayList<>();
        }
        List<NewsTab> collapsedTabs = new ArrayList<>();
        List<NewsTab> keptTabs = new ArrayList<>();
        List<NewsTab> expandedTabs = new ArrayList<>();
        for (NewsTab newsTab : localTabs) {
            if (serverTabs.contains(newsTab)) {
                NewsTab serverTab = serverTabs.get(serverTabs.indexOf(newsTab));
                // A tab expanded on both sides keeps the local object, updated with the server's
                // name, type, parameter and enabled flag, in local order. A tab collapsed locally
                // but expanded on the server takes the server object. Local tabs missing from the
                // server are dropped.
                if (!newsTab.collapsed && !serverTab.collapsed) {
                    newsTab.name = serverTab.name;
                    newsTab.nav_type = serverTab.nav_type;
                    newsTab.nav_parameter = serverTab.nav_parameter;
                    newsTab.enabled = serverTab.enabled;
                    keptTabs.add(newsTab);
                }
                if (newsTab.collapsed && !serverTab.collapsed) {
                    expandedTabs.add(serverTab);
                }
            }
        }
        // The second pass walks the server order. Every collapsed server tab goes into the
        // collapsed group, and an expanded server tab unknown locally counts as new.
        List<NewsTab> newTabs = new ArrayList<>();
        for (NewsTab newsTab : serverTabs) {
            if (newsTab.collapsed) {
                collapsedTabs.add(newsTab);
                continue;
            }
            if (!localTabs.contains(newsTab)) {
                newTabs.add(newsTab);
            }
        }
        // Order is collapsed, then kept, then newly expanded, then new. For example, local [A,
        // B(collapsed)] and server [C(collapsed), B, A, D] give [C, A, B, D].
        List<NewsTab> result = new ArrayList<>(collapsedTabs);
        result.addAll(keptTabs);
        result.addAll(expandedTabs);
        result.addAll(newTabs);
        return result;
    }

    /**
     * Reads the JSON written by saveCacheChooseSubordinate. It returns null when the key is
     * absent, the string is empty or parsing fails.
     */
    public static NewsTab getCacheChooseSubordinate(String cacheName) {
        String data = SPUtil.get().getString(cacheName, null);
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        NewsTab newsTab = null;
        try {
            newsTab = JSON.parseObject(data, NewsTab.class);
        } catch (Exception ignored) {
        }
        return newsTab;
    }

    /**
     * 获取新闻栏目列表
     */
    public void getNewsTab() {
        // Shows a progress dialog, then requests the nav list. The result comes back through the
        // base presenter's callbacks.
        v.showProgressDialog("正在加载");
        getHttpData(NewsApplication.getApi().getNavList(), 1);
    }

    /**
     * 更新首页Tab
     */
    public void saveNewsTab(List<NewsTab> myChannelIds, List<NewsTab> cannelIds) {
        String my_channie = Utils.getChildrenStr(myChannelIds);
        String cannel_channie = Utils.getChildrenStr(cannelIds);
        // No request is sent when both the subscribed and the cancelled id strings are empty.
        if (TextUtils.isEmpty(my_channie) && TextUtils.isEmpty(cannel_channie)) //不做修改请求
            return;
        getHttpData(NewsApplication.getApi().updateNavByUser(new BatchSubscribeRequest(my_channie, cannel_channie)), 0);
    }

    /**
     * 获取新闻列表
     *
     * @param newsListRequest 请求体
     * @param load_type       加载类型 LoadType
     */
    public void getNewsList(NewsListRequest newsListRequest, LoadType load_type) {
        if (load_type == LoadType.LOAD && v != null) {
            v.showProgressDialog("正在加载");
        }
        int windowDen = 10;
        String start = newsListRequest.start;
        // Page size is 20 when a start cursor is present and 10 otherwise, so a first load with a
        // null start asks for 10 items.
        newsListRequest.size = start != null && !TextUtils.isEmpty(start) ? 20 : windowDen;
        BaseTask<RT<NewsListResponse>> task;
        Api api = NewsApplication.getApi();
        // AI recommendation takes precedence, then local accounts (isDiFangHao), then channel
        // lists. Within those, LOAD uses the cache-after or cache-first calls, FLASH uses the
        // cached calls and any other type uses the plain call. An empty channel_code picks the
        // id-based channel call instead of the code-based one.
        if (newsListRequest.isAiRecommend) {
            task = api.getRecommendArticles(newsListRequest);
        } else if (newsListRequest.isDiFangHao) {
            if (load_type == LoadType.LOAD) {
                task = api.getAttentionArticleListCachedAfter(newsListRequest);
            } else if (load_type == LoadType.FLASH) {
                task = api.getAttentionArticleListCached(newsListRequest);
            } else {
                task = api.getAttentionArticleList(newsListRequest);
            }
        } else {
            if (load_type == LoadType.LOAD) {
                if (v instanceof NewsTabFragment) {
                    // For a NewsTabFragment, LOAD reads the cache first only when its loadCache
                    // flag is set; otherwise it uses the cached call, as FLASH does.
                    if (((NewsTabFragment) v).loadCache) {//先加载本地缓存
                        if (TextUtils.isEmpty(newsListRequest.channel_code)) {
                            task = api.getChannelListCacheFirst(newsListRequest);
                        } else {
                            task = api.getChannelListByCodeCacheFirst(newsListRequest);
                        }
                    } else {
                        if (TextUtils.isEmpty(newsListRequest.channel_code)) {
                            task = api.getChannelListCached(newsListRequest);
                        } else {
                            task = api.getChannelListByCodeCached(newsListRequest);
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(newsListRequest.channel_code)) {
                        task = api.getChannelListCacheFirst(newsListRequest);
                    } else {
                        task = api.getChannelListByCodeCacheFirst(newsListRequest);
                    }
                }
            } else if (load_type == LoadType.FLASH) {
                if (TextUtils.isEmpty(newsListRequest.channel_code)) {
                    task = api.getChannelListCached(newsListRequest);
                } else {
                    task = api.getChannelListByCodeCached(newsListRequest);
                }
            } else {
                if (TextUtils.isEmpty(newsListRequest.channel_code)) {
                    task = api.getChannelList(newsListRequest);
                } else {
                    task = api.getChannelListByCode(newsListRequest);
                }
            }
        }
        // The chosen task is handed to the tab fragment before it is sent.
        if (v instanceof NewsTabFragment) {
            ((NewsTabFragment) v).setCurrentListBaseTask(task);
        }
        if (task != null) {
            getHttpData(task, load_type, 1);
        }
    }

    /** 获取本地栏目数据 */
    public void getLocalTab(LocalFragmentRequest localAreaRequest) {
        v.showProgressDialog("正在加载");
        BaseTask baseTask;
        // An empty area_id requests the list of local areas; otherwise it requests the list for
        // that area.
        if (TextUtils.isEmpty(localAreaRequest.area_id)) {
            baseTask = NewsApplication.getApi().getLocalAreas(localAreaRequest);
        } else {
            baseTask = NewsApplication.getApi().getAreaList(localAreaRequest);
        }
        getHttpData(baseTask, 1);
    }

    /** 获取子各地数据 */
    public void getSubordinateTab(GetNewsLocalTabRequest localAreaRequest) {
        // A LocalFragmentRequest takes the local-tab path; any other request shows cached data
        // first and then fetches from the network.
        if (localAreaRequest instanceof LocalFragmentRequest) {
            getLocalTab((LocalFragmentRequest) localAreaRequest);
        } else {
            v.showProgressDialog("正在加载");
            getCacheResponse(localAreaRequest);//先读取缓存
            getHttpData(NewsApplication.getApi().getAreaNav(localAreaRequest), 1);
        }
    }

    /** 缓存子各地Tab数据 */
    public void saveLocalTab(List<NewsTab> ownNavs, List<NewsTab> otherNavs, GetNewsLocalTabRequest localAreaRequest) {
        RT<OtherCityListResponse> userChannelResponseRT = new RT<>();
        // Builds a successful response with code 0 whose own_area comes from the
        // "cacheSubordinateKey" entry and whose areas are ownNavs. It is stored under the same
        // getAreaNavIfSuccess key that getCacheResponse reads.
        userChannelResponseRT.code = 0;
        OtherCityListResponse data = new OtherCityListResponse();
        userChannelResponseRT.data = data;
        data.own_area = getCacheChooseSubordinate("cacheSubordinateKey");
        data.areas = ownNavs;
        Utils.cacheResult(NewsApplication.getApi().getAreaNavIfSuccess(localAreaRequest), userChannelResponseRT);
    }

    /** 从缓存获取子各地Tab数据 */
    public void getCacheResponse(GetNewsLocalTabRequest localAreaRequest) {
        RT<OtherCityListResponse> userChannelResponseRT = Utils.getCache(NewsApplication.getApi().getAreaNavIfSuccess(localAreaRequest));
        // The progress dialog is dismissed early only when the cache already holds an own area.
        if (userChannelResponseRT != null && userChannelResponseRT.data != null) {
            if (userChannelResponseRT.data.own_area != null) {
                v.disMissProgress();
            }
        }

        boolean cache_own_area = true;
        // The cached data, which may be null, is passed on with its cache flag set to true, so the
        // view can tell it apart from network data.
        if (v instanceof SubordinateFragment) {
            ((SubordinateFragment) v).newsTabSuccess(userChannelResponseRT == null ? null : userChannelResponseRT.data, true, cache_own_area);
        } else if (v instanceof SubordinateEditTabFragment) {
            ((SubordinateEditTabFragment) v).newsTabSuccess(userChannelResponseRT == null ? null : userChannelResponseRT.data, true);
        }
    }

    /**
     * 保存选择的子各地城市
     */
    public static void saveCacheChooseSubordinate(String cacheName, NewsTab newsTab) {
        try {
            // A null tab is stored as "", which getCacheChooseSubordinate reads back as null.
            // Serialization or storage errors are silently ignored.
            String data = newsTab == null ? "" : JSON.toJSONString(newsTab);
            SPUtil.get().put(cacheName, data);
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取天气
     *
     * @param district_string 经纬度转换成文字
     * @param lat             纬度
     * @param lon             经度
     */
    public void getWeather(String district_string, String lat, String lon) {
        // Wraps the place text and coordinates into one request and fetches the weather through
        // the shared getHttpData path.
        GetWeatherDataRequest weatherRequest = new GetWeatherDataRequest(district_string, lat, lon);
        getHttpData(NewsApplication.getApi().getWeatherData(weatherRequest), 2);
    }

    public void setCacheListData(NewsListRequest newsListRequest, XRecyclerView xRecyclerView) {
        if (xRecyclerView == null) return;
        try {
            // Restores the cached list only for AI recommendation with aiType 0 and inserts it at
            // the top with FLASH_INSERT_TOP. A missing or malformed entry is caught here.
            if (newsListRequest.isAiRecommend && newsListRequest.aiType == 0) {
                String str = SPUtil_MMKV.get().getString(newsListRequest.channel_code + "_" + mKeyName);
                List<NewsBean> oldData = JSON.parseArray(str, NewsBean.class);
                if (oldData != null) {
                    xRecyclerView.notifyComplete(LoadType.FLASH_INSERT_TOP, oldData, true);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    public <V extends IBaseView> NewsJavaScriptObjectInterface initUrlWebViewOpenNew(V v, String url, BaseWebView mvp_webView, JsProxy<IBaseView> iBaseViewJsProxy) {
        // Creates a new BaseWebPresenter on each call. The view's getMyContext() must return a
        // BaseActivity, otherwise the cast throws.
        return new BaseWebPresenter(v).initUrlWebView((BaseActivity) v.getMyContext(), url, mvp_webView, false, iBaseViewJsProxy);
    }

    /**
     * 缓存推荐列表的前30条数据
     *
     * @param newsListRequest 列表请求参数
     * @param beans           最新列表数据
     */
    public void saveListData(NewsListRequest newsListRequest, List<NewsBean> beans) {
        // Only AI recommendation lists are cached, and at most their first 30 items. Gson writes
        // the data and fastjson reads it back in setCacheListData.
        if (newsListRequest.isAiRecommend && beans != null) {
            List<NewsBean> objects = null;
            if (beans.size() > 30) {
                objects = beans.subList(0, 30);
            } else {
                objects = beans;
            }
            SPUtil_MMKV.get().put(newsListRequest.channel_code + "_" + mKeyName, new Gson().toJson(objects));
        }
    }

    public <V extends IBaseView> NewsJavaScriptObjectInterface initUrlWebViewOpenNew(V v, String url, BaseWebView mvp_webView, boolean cacheWeb, JsProxy<IBaseView> iBaseViewJsProxy) {
        // Same as the four-argument overload, but passes cacheWeb through to the web presenter.
        return new BaseWebPresenter(v).initUrlWebView((BaseActivity) v.getMyContext(), url, mvp_webView, false, cacheWeb, iBaseViewJsProxy);
    }

    /**
     * 显示错误弹窗，点击重试时重新获取栏目
     */
    public void showErrorDialog(Activity activity, String message, boolean show) {
        // Nothing is shown when show is false. Cancel only dismisses the dialog, and Retry
        // refetches tabs only when the view is an EditNewTabFragment.
        if (show) {
            XSBDialog.createDialog(activity, message, null, "取消", "重试").setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                @Override
                public void onClick(XSBDialog dialog, boolean confirm) {
                    dialog.dismiss();
                    if (confirm) {
                        if (v instanceof EditNewTabFragment) {
                            ((EditNewTabFragment) v).getNewsTab();
                        }
                    }
                }
            }).show();
        }
    }

    /**
     * 获取用户id，找不到则返回""
     */
    public String getUserId() {
        Account account = XSBCoreApplication.getInstance().getAccount();
        // A user who is not logged in yields an empty string.
        String userId = "";//不登录--空串
        if (account != null) {
            userId = account.id;
        }
        return userId;
    }

    public String getEvent_Code(int style_Layout, NewsBean newsBean) {
        // Checked in order: a local-account bean wins over the style, then style 2, 3 or 4, then
        // doc_type 5, and anything else gets the default code.
        return NewsCommonUtils.isDiFangHao(newsBean) ? "130004" : style_Layout == 2 ? "500001"
                : style_Layout == 3 ? "700001"
                : style_Layout == 4 ? "130004"
                : newsBean.doc_type == 5 ? "200005"
                : "200004";
    }

    public String getSe_Name(int style_Layout, NewsBean newsBean) {
        // Same precedence as getEvent_Code, so the event name always pairs with the code chosen
        // there.
        return NewsCommonUtils.isDiFangHao(newsBean) ? "新闻列表点击"
                : style_Layout == 2 ?
                "直播列表点击进入新闻详情页"
                : style_Layout == 3 ? "活动列表点击进入新闻详情页"
                : style_Layout == 4 ? "新闻列表点击"
                : newsBean.doc_type == 5 ? "专题新闻列表点击"
                : "新闻列表点击";
    }

    public String getPageType(int style_Layout, NewsBean newsBean) {
        // A local-account bean or style 4 both give the local-account home page; doc_type is not
        // considered here.
        return NewsCommonUtils.isDiFangHao(newsBean) ? "地方号首页"
                : style_Layout == 2 ? "直播页面"
                : style_Layout == 3 ? "活动页面"
                : style_Layout == 4 ? "地方号首页"
                : "新闻页";
    }

    public String getObjectType(int style_Layout, NewsBean newsBean) {
        // Unlike the other mappers, this one does not check for local-account beans: style 2, 3 or
        // 4 decides first, then doc_type 5.
        return style_Layout == 2 ? "直播新闻列表"
                : style_Layout == 3 ? "活动新闻列表"
                : style_Layout == 4 ? "地方号列表"
                : newsBean.doc_type == 5 ? "专题新闻列表"
                : "普通新闻列表";
    }


}
