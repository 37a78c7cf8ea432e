/*
 * Chooses and builds the fragment shown for one news tab. createTabFragment first checks the tab
 * name against a configured agent-tab name. For a nav_parameter starting with "http", it parses
 * the URL and compares its path with route strings from app resources in a fixed order. The first
 * match builds its fragment from the tab and the URL's query parameters, and anything unmatched
 * falls through to NewsJumpUtils.createTabFragment. Most branches also stamp the fragment's
 * arguments with a code through putHzSdkKey. isLinkTab uses many of the same routes to decide
 * whether a tab is a plain link.
 */
package com.pribevan.xsb_news;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.DJChannelPlugin;
import com.lorvivan.tvlive.ui.fragment.BroadcastLiveFragment;
import com.lorvivan.tvlive.ui.fragment.WatchTvLiveFragment;
import com.pribevan.application.NewsApplication;
import com.pribevan.community.fragment.CommunityVideoGridFragment;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.fragment.HomeNewsTabLocalNumberFragment;
import com.pribevan.xsb_news.fragment.News24HoursFragment;
import com.pribevan.xsb_news.fragment.NewsDetailVerticalVideoViewPagerFragment;
import com.pribevan.xsb_news.fragment.NewsDoubleColumnsFragment;
import com.pribevan.xsb_news.fragment.NewsLiveTabFragment;
import com.pribevan.xsb_news.fragment.NewsLocalTabFragment;
import com.pribevan.xsb_news.fragment.NewsQuKanTabFragment;
import com.pribevan.xsb_news.fragment.NewsTabFragment;
import com.pribevan.xsb_news.fragment.NewsVerticalDoubleLineVideoFragment;
import com.pribevan.xsb_news.newsAgent.NewsAgentTabFragment;
import com.pribevan.xsb_news.newsOtherSdkFragment.NewsOtherSdkTabFragment;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.bean.NewsTab;

public class NewsTabFragmentFactory {
    /**
     * Used as the Bundle argument name for the code that putHzSdkKey stores. Because it is a
     * non-final static, reassigning it changes the key for every later fragment.
     */
    public static String hzSdkKey = "NEED_HZ_SDK_KEY";
    /**
     * Numeric codes for the hzSdkKey argument; every branch here that stamps a code passes 1024.
     */
    public static final int FRAGMENT_CODE_1022 = 1022;
    public static final int FRAGMENT_CODE_1023 = 1023;
    public static final int FRAGMENT_CODE_1024 = 1024;
    public static final int FRAGMENT_CODE_1025 = 1025;
    public static final int FRAGMENT_CODE_1026 = 1026;
    public static final int FRAGMENT_CODE_1027 = 1027;
    public static final int FRAGMENT_CODE_1028 = 1028;
    public static final int FRAGMENT_CODE_1029 = 1029;
    public static final int FRAGMENT_CODE_1030 = 1030;
    public static final int FRAGMENT_CODE_1031 = 1031;
    public static final int FRAGMENT_CODE_1032 = 1032;
    /**
     * Same as createTabFragment with no response and isLoadData false.
     */
    public static NewsTabFragment createFragment(NewsTab tab) {
        return createFragmentWithResponse(tab, null);
    }

    public static NewsTabFragment createFragmentWithResponse(NewsTab tab, NewsListResponse newsListResponse) {
        return createTabFragment(tab, newsListResponse, false);
    }
    /**
     * isLoadData reaches only the plugin video branch; every other fragment is built with its own
     * fixed loading flag.
     */
    public static NewsTabFragment createTabFragment(NewsTab tab, NewsListResponse newsListResponse,boolean isLoadData) {
        // A null tab skips every route check and goes straight to the NewsJumpUtils fallback.
        if (tab != null) {
            // This name check comes first, so an agent-named tab wins over any URL. The non-empty
            // guard keeps a blank name from ever selecting the agent fragment.
            if (TextUtils.equals(XSBCoreApplication.getInstance().getString(R.string.newsTab_use_newsAgentName), tab.name)&&(!TextUtils.isEmpty(tab.name))) {
                NewsAgentTabFragment newsAgentTabFragment = (NewsAgentTabFragment) new NewsAgentTabFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("NewsTab", tab);
                newsAgentTabFragment.setArguments(bundle);
                putHzSdkKey((NewsTabFragment) newsAgentTabFragment, FRAGMENT_CODE_1024);
                return newsAgentTabFragment;
            }
            // Route matching applies only when nav_parameter begins with "http". startsWith is
            // case-sensitive, so a value beginning with "HTTP" goes to the default.
            if(!TextUtils.isEmpty(tab.nav_parameter)&& tab.nav_parameter.startsWith("http")){
                Uri uri = Uri.parse(tab.nav_parameter);
                // Only the path is compared; for a URL ending in /a/b?id=3 the path is /a/b, and
                // id is read from the query later.
                final String jumpPath = uri.getPath();
                // An external listener gets first claim on the path, so a path it handles never
                // reaches the built-in routes below.
                if (NewsApplication.getListener() != null && NewsApplication.getListener().isHandled(jumpPath)) {
                    NewsOtherSdkTabFragment newsOtherSdkFragment = (NewsOtherSdkTabFragment) new NewsOtherSdkTabFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("NewsTab", tab);
                    bundle.putString("args_tab_path", jumpPath);
                    // Stored as 0, but putHzSdkKey then writes 1024 under the same key into the
                    // fragment's arguments.
                    bundle.putInt(hzSdkKey, 0);
                    newsOtherSdkFragment.setArguments(bundle);
                    putHzSdkKey((NewsTabFragment) newsOtherSdkFragment, FRAGMENT_CODE_1024);
                    return newsOtherSdkFragment;
                }
                if(XSBCoreApplication.getInstance().getString( R.string.news_CommunityVideoListActivity).equalsIgnoreCase(jumpPath)){
                    String forumId = uri.getQueryParameter("forumId");
                    CommunityVideoGridFragment fragment = CommunityVideoGridFragment.getInstance(tab,forumId, false, false);
                    putHzSdkKey((NewsTabFragment) fragment, FRAGMENT_CODE_1024);
                    return fragment;
                }
                if(XSBCoreApplication.getInstance().getString(R.string.news_NewsChannelLiveActivity).equalsIgnoreCase(jumpPath)){
                    String id = uri.getQueryParameter("id");
                    NewsLiveTabFragment newsLiveTabFragment = NewsLiveTabFragment.getInstance(tab,id,false,false);
                    putHzSdkKey((NewsTabFragment) newsLiveTabFragment, FRAGMENT_CODE_1024);
                    return newsLiveTabFragment;
                }
                if (XSBCoreApplication.getInstance().getString(R.string.news_localNumberPath).equalsIgnoreCase(jumpPath)) {
                    HomeNewsTabLocalNumberFragment localNumberFragment = HomeNewsTabLocalNumberFragment.getInstance(tab,false,true);
                    putHzSdkKey((NewsTabFragment) localNumberFragment, FRAGMENT_CODE_1024);
                    return localNumberFragment;
                }
                if(XSBCoreApplication.getInstance().getString(R.string.news_channelPath).equalsIgnoreCase(jumpPath)){
                    String name =  uri.getQueryParameter("name");
                    String code =  uri.getQueryParameter("code");
                    String id =  uri.getQueryParameter("id");
                    // Builds a fresh tab with the query's code, its id as nav_parameter and the
                    // original name, using tab_type 2. The double-column route below uses tab_type
                    // 0.
                    NewsTab newsTab = buildNewsTab(code, id, tab.name, 2);
                    // This also changes the caller's tab, which reads nav_type "channel" after the
                    // call.
                    tab.nav_type = "channel";
                    newsTab.nav_type = tab.nav_type;
                    newsTab.enabled = tab.enabled;
                    NewsTabFragment fragment           = NewsJumpUtils.createTabFragment(newsTab,0);
                    putHzSdkKey((NewsTabFragment) fragment, FRAGMENT_CODE_1024);
                    return fragment;
                }
                if(XSBCoreApplication.getInstance().getString( R.string.news_channelQuKanPath).equalsIgnoreCase(jumpPath)){
                    String id =  uri.getQueryParameter("channelId");
                    // Falls back to the tab's own id when the URL has no channelId.
                    if(TextUtils.isEmpty(id)){
                        id = tab.id;
                    }
                    String type =  uri.getQueryParameter("type");
                    int typeId = 1;
                    // Any type other than exactly "2", including a missing one, gives typeId 1.
                    if (TextUtils.equals(type, "2")) {
                        typeId = 2;
                    }
                    String taskId = uri.getQueryParameter("taskId");
                    NewsQuKanTabFragment fragment = NewsQuKanTabFragment.getInstance(id, typeId, false);
                    // If getInstance already set arguments, only taskId and the tab are added.
                    // Otherwise a full Bundle is built with the same id, type and loadData false.
                    if(fragment.getArguments()!=null){
                        fragment.getArguments().putString("taskId",taskId);
                        fragment.getArguments().putParcelable("NewsTab",tab);
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("args_id", id);
                        bundle.putInt("args_type", typeId);
                        bundle.putBoolean("loadData", false);
                        bundle.putParcelable("NewsTab",tab);
                        bundle.putString("taskId", taskId);
                        fragment.setArguments(bundle);
                    }
                    putHzSdkKey((NewsTabFragment) fragment, FRAGMENT_CODE_1024);
                    return fragment;
                }
                if (XSBCoreApplication.getInstance().getString(R.string.news_type_webChannelsVideo).equalsIgnoreCase(jumpPath)) {
                    // Passes a new blank tab with tab_type 2 plus the full URL, not the caller's
                    // tab; this branch stamps no hzSdkKey code.
                    NewsTab newsTab = new NewsTab();
                    newsTab.tab_type = 2;
                    return NewsDetailVerticalVideoViewPagerFragment.getInstance(newsTab,tab.nav_parameter,true,false);
                }
                if(XSBCoreApplication.getInstance().getString(R.string.news_djh_video).equalsIgnoreCase(jumpPath)){
                    // The only branch that uses isLoadData. The plugin result is cast, so a
                    // fragment that isn't a NewsTabFragment throws ClassCastException.
                    return (NewsTabFragment) PluginManager.getPlugin(DJChannelPlugin.class).createVideoPlayerFragment(isLoadData);
                }
                // The local route and the subordinate route below build the same fragment with the
                // same id and name. They differ only in isLocalFragmentKey, which is true here and
                // false there.
                if (XSBCoreApplication.getInstance().getString(R.string.NewsLocalActivity).equalsIgnoreCase(jumpPath)) {
                    String id =  uri.getQueryParameter("id");
                    String name =  uri.getQueryParameter("name");
                    NewsLocalTabFragment localTabFragment = new NewsLocalTabFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("name", name);
                    bundle.putParcelable("NewsTab",tab);
                    localTabFragment.setArguments(bundle);
                    bundle.putBoolean("isLocalFragmentKey", true);
                    putHzSdkKey((NewsTabFragment) localTabFragment, FRAGMENT_CODE_1024);
                    return localTabFragment;
                }
                if (XSBCoreApplication.getInstance().getString(R.string.NewsSubordinateActivity).equalsIgnoreCase(jumpPath)) {
                    String id =  uri.getQueryParameter("id");
                    String name =  uri.getQueryParameter("name");
                    NewsLocalTabFragment localTabFragment = new NewsLocalTabFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("name", name);
                    bundle.putParcelable("NewsTab",tab);
                    bundle.putBoolean("isLocalFragmentKey", false);
                    localTabFragment.setArguments(bundle);
                    putHzSdkKey((NewsTabFragment) localTabFragment, FRAGMENT_CODE_1024);
                    return localTabFragment;
                }
                if(XSBCoreApplication.getInstance().getString( R.string.news_NewsDoubleColumnsFragment).equalsIgnoreCase(jumpPath)){
                    String name =  uri.getQueryParameter("name");
                    String code =  uri.getQueryParameter("code");
                    String id =  uri.getQueryParameter("id");
                    // tab_type 0 for the double-column layout. Like the channel route, it sets the
                    // caller's tab nav_type to "channel".
                    NewsTab doubleTab = buildNewsTab(code,id,tab.name,0);
                    tab.nav_type = "channel";
                    doubleTab.nav_type = tab.nav_type;
                    doubleTab.enabled = tab.enabled;
                    NewsDoubleColumnsFragment    newsDoubleColumnsFragment = NewsDoubleColumnsFragment.getInstance(doubleTab, false);
                    putHzSdkKey((NewsTabFragment) newsDoubleColumnsFragment, FRAGMENT_CODE_1024);
                    return newsDoubleColumnsFragment;
                }
                if(XSBCoreApplication.getInstance().getString( R.string.news_wenzheng_router).equalsIgnoreCase(jumpPath)){
                    return (NewsTabFragment) PluginManager.getPlugin(DJChannelPlugin.class).createWenzhengFragment();
                }
                // The two live routes use exact, case-sensitive TextUtils.equals rather than
                // equalsIgnoreCase. They return fragments with no tab argument and no hzSdkKey
                // code.
                if(TextUtils.equals(XSBCoreApplication.getInstance().getString(R.string.JUMP_PATH_TV_LIVE),jumpPath)){
                    WatchTvLiveFragment watchTvLiveFragment = new WatchTvLiveFragment();
                    return watchTvLiveFragment;
                }
                if(TextUtils.equals(XSBCoreApplication.getInstance().getString(R.string.JUMP_PATH_BROADCAST_LIVE),jumpPath)){
                    BroadcastLiveFragment broadcastLiveFragment = new BroadcastLiveFragment();
                    return broadcastLiveFragment;
                }
                // This also matches a tab whose id equals the configured 24-hours id, but only for
                // http tabs, because the check sits inside the http branch.
                if(XSBCoreApplication.getInstance().getString( R.string.news_24hour_router).equalsIgnoreCase(jumpPath)
                    || TextUtils.equals(tab.id, XSBCoreApplication.getInstance().getString(R.string.config_24_hours_id))){
                    News24HoursFragment    fragment = new News24HoursFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("NewsTab",tab);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                if(XSBCoreApplication.getInstance().getString(R.string.news_vertical_double_video_route).equalsIgnoreCase(jumpPath)){
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("NewsTab",tab);
                    NewsVerticalDoubleLineVideoFragment    fragment = new NewsVerticalDoubleLineVideoFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                }
            }
        }
        // Fallback for null tabs, non-http tabs, and http paths that match no route above.
        return NewsJumpUtils.createTabFragment(tab,0);
    }

    /**
     * nav_parameter takes whatever the caller passes; the routes above pass the URL's id query
     * parameter.
     */
    public static NewsTab buildNewsTab(String code, String nav_parameter, String name, int tab_type) {
        NewsTab news = new NewsTab();
        news.tab_type = tab_type;
        news.code = code;
        news.name = name;
        news.nav_parameter = nav_parameter;
        return news;
    }

    /***
     * 是否是链接类型的栏目
     */
    public static boolean isLinkTab(NewsTab tab) {
        // A null tab throws NullPointerException here. An empty nav_parameter is never a link.
        if (TextUtils.isEmpty(tab.nav_parameter)) {
            return false;
        }
        // Unlike createTabFragment, any nav_parameter is parsed here, whether or not it starts
        // with "http".
        Uri uri = Uri.parse(tab.nav_parameter);
        final String jumpPath = uri.getPath();
        // Paths that map to an in-app fragment are not links. This list overlaps
        // createTabFragment's routes but differs: it adds the wj and AI-recommend routes and
        // leaves out the local, live, plugin and vertical-video routes.
        if(XSBCoreApplication.getInstance().getString( R.string.news_CommunityVideoListActivity).equalsIgnoreCase(jumpPath)){
            return false;
        }
        if(XSBCoreApplication.getInstance().getString(R.string.news_NewsChannelLiveActivity).equalsIgnoreCase(jumpPath)){
            return false;
        }
        if (XSBCoreApplication.getInstance().getString(R.string.news_localNumberPath).equalsIgnoreCase(jumpPath)) {
            return false;
        }
        if (XSBCoreApplication.getInstance().getString(R.string.news_channelPath).equalsIgnoreCase(jumpPath)) {
            return false;
        }
        if (XSBCoreApplication.getInstance().getString(R.string.news_channelQuKanPath).equalsIgnoreCase(jumpPath)) {
            return false;
        }
        if (XSBCoreApplication.getInstance().getString(R.string.news_NewsDoubleColumnsFragment).equalsIgnoreCase(jumpPath)) {
            return false;
        }
        if (XSBCoreApplication.getInstance().getString(R.string.news_wj_router).equalsIgnoreCase(jumpPath)) {
            return false;
        }
        // Case-sensitive equals here, while the other checks ignore case.
        if (XSBCoreApplication.getInstance().getString(R.string.news_ai_recommend_router).equals(jumpPath)) {
            return false;
        }
        if (XSBCoreApplication.getInstance().getString(R.string.news_24hour_router).equalsIgnoreCase(jumpPath)) {
            return false;
        }
        // For any other path, the tab is a link only when nav_type is exactly "link" or "paper".
        return "link".equals(tab.nav_type) || "paper".equals(tab.nav_type) ? true : false;
    }

    public static void jumpToActivity(Object o, String key) {
        LogUtils.logCallback("------jumpToActivityWhenSelect--------->" + key);
        // Keys starting with "http" are ignored, and a null key throws. Other keys jump from a
        // Fragment or an Activity, and any other object type does nothing.
        if (!key.startsWith("http")) {
            if (o instanceof Fragment) {
                JumpUtils.activityJump((Fragment) o, key);
            } else if (o instanceof Activity) {
                JumpUtils.activityJump((Activity) o, key);
            }
        }
    }

    public static boolean shouldPreload(NewsTabFragment fragment) {
        // Returns false for every fragment.
        return false;
    }

    /**
     * Writes resCode under the current hzSdkKey and ignores a null fragment. Existing arguments
     * are reused, so values like NewsTab stay; if there are none, a new Bundle is created and
     * attached. A later call overwrites an earlier code.
     */
    public static void putHzSdkKey(NewsTabFragment fragment, int resCode) {
        if(fragment!=null){
            Bundle bundle = null;
            if(fragment.getArguments()!=null){
                bundle = fragment.getArguments();
                bundle.putInt(hzSdkKey, resCode);
            }else{
                bundle = new Bundle();
                bundle.putInt(hzSdkKey, resCode);
                fragment.setArguments(bundle);
            }
        }
    }

}
