/*
 * Builds the home screen's bottom tab bar from a server-supplied list of tab configs, and also
 * shows the first-install dialog. buildTabGroup inflates a MainTabViewGroup, then for each
 * MainTabBean parses its url, matches the url path against route strings held in resources and
 * creates the matching fragment. It tags the tab view with that fragment and a path, adds it to
 * the group and calls bindTabItem to style it. bindTabItem sets text, colors (through
 * parseTabColor) and the initial selected state, then calls loadTabImages, which waits on Glide
 * futures for the icons. State is shared through view tags on the group and tabs, the
 * NewsTitleUtils registry and SPUtil keys.
 */
package com.pribevan.xsb_main.mainHelper;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnefen.torvitix.djh.fragment.DajiangChannelFragment;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.lorvivan.tvlive.ui.fragment.BroadcastLiveFragment;
import com.lorvivan.tvlive.ui.fragment.WatchTvLiveFragment;
import com.tormenix.xsb_richEditText.fragment.ForumVideoTabFragment;
import com.torsadex.familyeducation.fragment.FamilyEducationFragment;
import com.pribevan.community.fragment.CommunityVideoGridFragment;
import com.pribevan.community.fragment.CommunityVideoViewPagerFragment;
import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.news_title.MainTabBean;
import com.pribevan.mvp.news_title.NewsTitleUtils;
import com.pribevan.mvp.news_title.newtTopNav;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.subordinate.fragment.SubordinateFragment;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.Utils;
import com.pribevan.xsb.loginregister.activity.FirstOpenAppWebActivity;
import com.pribevan.xsb.loginregister.utils.DialogUtil;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_local.fragment.LocalFragment;
import com.pribevan.xsb_main.R;
import com.pribevan.xsb_main.XSBApplication;
import com.pribevan.xsb_main.bean.HomeConfigResponse;
import com.pribevan.xsb_main.maintab.MainTabView;
import com.pribevan.xsb_main.maintab.MainTabViewGroup;
import com.pribevan.xsb_mine.fragment.MineFragment;
import com.pribevan.xsb_news.fragment.DoubleHomepageFragment;
import com.pribevan.xsb_news.fragment.HomeNewsTabLocalNumberFragment;
import com.pribevan.xsb_news.fragment.News24HoursFragment;
import com.pribevan.xsb_news.fragment.NewsDetailVerticalVideoViewPagerFragment;
import com.pribevan.xsb_news.fragment.NewsDoubleColumnsFragment;
import com.pribevan.xsb_news.fragment.NewsFragment;
import com.pribevan.xsb_news.fragment.NewsLiveTabFragment;
import com.pribevan.xsb_news.fragment.NewsQuKanTabFragment;
import com.pribevan.xsb_news.fragment.NewsRecommendFragment;
import com.pribevan.xsb_news.fragment.NewsTabFragment;
import com.pribevan.xsb_news.fragment.NewsTitleTabFragment;
import com.pribevan.xsb_news.fragment.NewsVerticalDoubleLineVideoFragment;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_service.fragment.ServiceFragment;
import com.pribevan.xsb_splash.activity.GuideActivity;
import com.pribevan.xsb_splash.activity.SplashActivity;
import com.selrovel.core.common.glide.GlideApp;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 首页：根据后台动态配置的 tab 数据，创建底部 tab 并加载 tab 对应的子模块
 */
public class CreateHomeTab {

    /**
     * Query parameter name read from a tab url to get the forum id, used by both community video
     * branches below.
     */
    public static final String FORUM_ID_KEY = "forumId";

    /**
     * 绑定 MainTabView 底部 tab 所需要的数据，并加载动态配置的图片
     */
    public static void bindTabItem(MainTabView mainTabView, MainTabBean resp_tab, boolean isSelected) {
        //tab 类型
        mainTabView.setTabType(resp_tab.tabType);
        //url 类型
        mainTabView.setUrlType(resp_tab.urlType);
        //tab 选中时的类型
        mainTabView.setTabType_selected(resp_tab.tabType_selected);
        //tab 文字
        mainTabView.setText(resp_tab.tabName);
        //tab 文字选中时的颜色
        mainTabView.setTabColor_select(parseTabColor(resp_tab.tabColor_select));
        //tab 文字未选中时的颜色
        mainTabView.setTabColor_default(parseTabColor(resp_tab.tabColor_default));

        //根据选中还是未选中状态初始化 tab 的选中状态
        mainTabView.initLayout(isSelected ? resp_tab.tabType_selected : resp_tab.tabType);

        // Runs after text, colors and initial state are set; when the tab has neither image url it
        // returns at once and leaves the look that initLayout produced.
        loadTabImages(mainTabView, resp_tab);
    }

    /**
     * 创建底部 tab
     */
    public static MainTabViewGroup buildTabGroup(HomeConfigResponse resp) {
        //创建底部 tab
        MainTabViewGroup tabGroup = (MainTabViewGroup) LayoutInflater.from(XSBCoreApplication.getInstance()).inflate(R.layout.main_home_radio_group, null, false);
        final List<MainTabBean> bean_tabs = resp.config_json;
        // The count is taken once and reused by the inner scan in the "mine" branch, which walks
        // the same list.
        int bean_tabSize = Utils.sizeOf(bean_tabs);
        for (int i = 0; i < bean_tabSize; i++) {//循环创建底部 tab
            MainTabBean resp_tab = bean_tabs.get(i);
            // Inflated with tabGroup as parent so it gets the group's layout params, but not
            // attached here; addView below attaches it after all tags are set.
            MainTabView mainTabView = (MainTabView) LayoutInflater.from(XSBCoreApplication.getInstance()).inflate(R.layout.main_home_tab, tabGroup, false);//创建 tab
            // The whole MainTabBean is stored under this key, not an index, so code holding the
            // view can read the tab's config back.
            mainTabView.setTag(R.id.tag_item_position, resp_tab);

            //根据 url path 创建对应的 fragment
            Uri uri = Uri.parse(resp_tab.url);
            // getPath drops the query string, so branches below read values such as id, code or
            // channelId separately with getQueryParameter; most branches compare this path
            // case-insensitively against a route string from resources.
            String urlPath = uri.getPath();//跳转 path
            // Stays null only in the post-forum branch, so that tab gets no fragment tag and is
            // not registered with NewsTitleUtils.
            BaseTitleFragment fragment = null;
            if (XSBCoreApplication.getInstance().getString(R.string.news_fragment_route).equalsIgnoreCase(urlPath)) {//首页 tab
                //是否是双首页
                newtTopNav new_top_nav = resp_tab.new_top_nav;
                // Only a top-nav config with show equal to 1 selects the double homepage; a
                // missing config or any other value gives the plain news fragment.
                if (new_top_nav != null && new_top_nav.getShow() == 1) {//双首页
                    fragment = new DoubleHomepageFragment();//首页tab
                } else {
                    fragment = new NewsFragment<>();//首页tab
                }
                // Applied to whichever homepage fragment was chosen above.
                fragment.setTitleBottomContent(XSBCoreApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.news_fragment_tab_height));
                //存储首页所在的 position
                tabGroup.setTag(R.id.id_newsFragmentPosition, i);
            } else if (XSBCoreApplication.getInstance().getString(R.string.NewsLocalActivity).equalsIgnoreCase(urlPath)) {//本地
                fragment = new LocalFragment();
            } else if (XSBCoreApplication.getInstance().getString(R.string.news_CommunityVideoActivity).equalsIgnoreCase(urlPath)) {//话题视频
                CommunityVideoViewPagerFragment videoViewPagerFragment = new CommunityVideoViewPagerFragment();
                // The forum id is null when the url has no forumId parameter.
                videoViewPagerFragment.setForum_id(uri.getQueryParameter(FORUM_ID_KEY));
                fragment = videoViewPagerFragment;
            } else if (XSBCoreApplication.getInstance().getString(R.string.NewsSubordinateActivity).equalsIgnoreCase(urlPath)) {//一点号
                fragment = new SubordinateFragment();
            } else if (XSBCoreApplication.getInstance().getString(R.string.news_channelPath).equalsIgnoreCase(urlPath)) {//列表页
                // Content type 2 marks the tab as a bottom-tab channel here and in the other
                // NewsTab built in this method, and createTabFragment is always passed 1 from this
                // method.
                NewsTab newsTab = createNewsTab(uri.getQueryParameter("code"), uri.getQueryParameter("id"), resp_tab.title_name, 2);
                fragment = NewsJumpUtils.createTabFragment(newsTab, 1);
            } else if (XSBCoreApplication.getInstance().getString(R.string.news_localNumberPath).equalsIgnoreCase(urlPath)) {//本地号
                NewsTab newsTab = new NewsTab();
                newsTab.tab_type = 2;
                newsTab.nav_parameter = resp_tab.url;
                // Unlike the channel branch, nav_parameter gets the full url with its query, not
                // just an id.
                fragment = HomeNewsTabLocalNumberFragment.getInstance(newsTab, true, false);
            } else if (XSBCoreApplication.getInstance().getString(R.string.service_activity_path).equalsIgnoreCase(urlPath)) {//服务
                // The external-link branch can also set this tag when the url equals the service
                // url resource; whichever matching tab comes later wins.
                tabGroup.setTag(R.id.id_serviceFragmentPosition, i);//存储服务所在的 position
                fragment = new ServiceFragment();
            } else if (XSBCoreApplication.getInstance().getString(R.string.xsb_mine_Fragment).equalsIgnoreCase(urlPath)) {//我的
                // A fixed view id lets other code find the "mine" tab regardless of its position.
                mainTabView.setId(R.id.main_tab_mine);
                // Overrides whatever status-bar setting came from the config with the app's
                // resource value.
                resp_tab.isStatusBarDark = XSBCoreApplication.getInstance().getResources().getBoolean(R.bool.isMineStatusBarDark);
                fragment = new MineFragment();

                // Stores enableH5Forum as true only when no tab url contains the party-building
                // route; for example, with four tabs and none containing it, the flag is true, and
                // one match stops the scan and stores false.
                if (AppBaseConfigUtils.getInstance().isDJNews()) {//党建号
                    boolean isNoDajianghao = true;
                    String router_dajiang = XSBCoreApplication.getInstance().getString(R.string.news_dajianghao_router);
                    for (int j = 0; j < bean_tabSize; j++) {//是否配置了党建号 tab
                        MainTabBean bean_tab = bean_tabs.get(j);
                        if (bean_tab.url.contains(router_dajiang)) {
                            isNoDajianghao = false;
                            break;
                        }
                    }
                    // Written only when a "mine" tab exists and the party-building mode is on;
                    // otherwise the stored value is left as it was.
                    SPUtil.get().put("enableH5Forum", isNoDajianghao);
                }
            } else if (XSBCoreApplication.getInstance().getString(R.string.news_CommunityVideoListActivity).equalsIgnoreCase(urlPath)) {//话题视频列表
                String forum_id = uri.getQueryParameter(FORUM_ID_KEY);
                NewsTab newsTab = new NewsTab();
                newsTab.tab_type = 2;
                fragment = CommunityVideoGridFragment.getInstance(newsTab, forum_id, true, true);
            } else if (XSBCoreApplication.getInstance().getString(R.string.news_NewsChannelLiveActivity).equalsIgnoreCase(urlPath)) {//频道直播列表
                String id = uri.getQueryParameter("id");
                NewsTab newsTab = new NewsTab();
                newsTab.tab_type = 2;
                fragment = NewsLiveTabFragment.getInstance(newsTab, id, true, true);
            } else if (XSBCoreApplication.getInstance().getString(R.string.FamilyEducationStudyActivity).equalsIgnoreCase(urlPath)) {//家庭教育
                mainTabView.setId(R.id.main_tab_torsaDex);
                // Same pattern as the "mine" tab: a fixed view id and a status-bar value from
                // resources.
                resp_tab.isStatusBarDark = XSBCoreApplication.getInstance().getResources().getBoolean(R.bool.isTorsaDexStatusBarDark);
                fragment = new FamilyEducationFragment();
            } else if (XSBCoreApplication.getInstance().getString(R.string.news_type_webChannelsVideo).equalsIgnoreCase(urlPath)) {//盲投
                NewsTab newsTab = new NewsTab();
                newsTab.tab_type = 2;
                fragment = NewsDetailVerticalVideoViewPagerFragment.getInstance(newsTab, resp_tab.url, true, true);
            } else if (XSBCoreApplication.getInstance().getString(R.string.news_channelQuKanPath).equalsIgnoreCase(urlPath)) {//趣看选项卡
                String channel_id = uri.getQueryParameter("channelId");
                String channelType = uri.getQueryParameter("type");
                int type_2 = 2;
                int type_1 = 1;
                // Show type is 2 only when the type parameter is exactly "2"; a missing or any
                // other value gives 1.
                int showType = TextUtils.equals(channelType, "2") ? type_2 : type_1;
                //趣看选项卡，直接嵌套在tab内的
                NewsQuKanTabFragment fragment_qukan = NewsQuKanTabFragment.getInstance(channel_id, showType, true);
                // getInstance may leave the fragment without arguments, so a Bundle is created
                // before putString, which would otherwise fail on null.
                if (fragment_qukan.getArguments() == null) {//防止空
                    fragment_qukan.setArguments(new Bundle());
                }
                // taskId may be null when the url has no such parameter; it is stored as is.
                fragment_qukan.getArguments().putString("taskId", uri.getQueryParameter("taskId"));//存储趣看的task_id
                fragment = fragment_qukan;
            } else if (XSBCoreApplication.getInstance().getString(R.string.are_router_post_forum).equalsIgnoreCase(urlPath)) {//发帖
                // No fragment is made for posting; the full url replaces the path so the tab's
                // path tag keeps the query for whatever handles the click.
                urlPath = resp_tab.url;
                LogUtils.logCallback("----------发帖--->" + urlPath);
            } else if (XSBCoreApplication.getInstance().getString(R.string.are_router_video_forum_Tab_home).equalsIgnoreCase(urlPath) ||
                    XSBCoreApplication.getInstance().getString(R.string.are_router_video_forum_Tab_videoCategory).equalsIgnoreCase(urlPath) ||
                    XSBCoreApplication.getInstance().getString(R.string.are_router_video_forum_detail_videoSubject).equalsIgnoreCase(urlPath)) {//web关于视频/竖屏视频(items)
                fragment = new ForumVideoTabFragment();
                Bundle bundle = new Bundle();
                // The tab-level instance hides the back button because it is not opened as a
                // separate page.
                bundle.putBoolean("SHOW_BACK_IMG", false);//是否显示顶部banner的返回按钮
                fragment.setArguments(bundle);
            } else if (XSBCoreApplication.getInstance().getString(R.string.news_NewsDoubleColumnsFragment).equalsIgnoreCase(urlPath)) {//双列
                NewsTab newsTab = new NewsTab();
                newsTab.tab_type = 2;
                String channelId = uri.getQueryParameter("id");
                // Channel id is looked up under three parameter names in order: id, then
                // channelId, then channel_id; the first non-empty one is used.
                if (TextUtils.isEmpty(channelId)) {
                    channelId = uri.getQueryParameter("channelId");
                }
                if (TextUtils.isEmpty(channelId)) {
                    channelId = uri.getQueryParameter("channel_id");
                }
                String code = uri.getQueryParameter("code");
                newsTab.nav_parameter = channelId;
                newsTab.code = code;
                fragment = NewsDoubleColumnsFragment.getInstance(newsTab, true);
            } else if (XSBCoreApplication.getInstance().getString(R.string.path_newsTitleTab).equalsIgnoreCase(urlPath)) {//tab 内 tab
                fragment = new NewsTitleTabFragment();
            } else if (XSBCoreApplication.getInstance().getString(R.string.news_dajianghao_router).equalsIgnoreCase(urlPath)) {//党建号
                fragment = new DajiangChannelFragment();
            } else if (XSBCoreApplication.getInstance().getString(R.string.news_wj_router).equalsIgnoreCase(urlPath)) {
                fragment = new NewsTabFragment();
                NewsTab newsTabs = createNewsTab(null, resp_tab.url, resp_tab.title_name, 2);
                Bundle bundle = new Bundle();
                bundle.putParcelable("NewsTab", newsTabs);
                fragment.setArguments(bundle);
            } else if ("/webFunction/Recommend/dataCenter".equalsIgnoreCase(urlPath)) {//推荐
                fragment = new NewsRecommendFragment();
                NewsTab newsTabs = createNewsTab(null, resp_tab.url, resp_tab.title_name, 2);
                Bundle bundle = new Bundle();
                bundle.putParcelable("NewsTab", newsTabs);
                fragment.setArguments(bundle);
            } else if (TextUtils.equals(XSBCoreApplication.getInstance().getString(R.string.JUMP_PATH_TV_LIVE), urlPath)) {//电视直播
                fragment = new WatchTvLiveFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", resp_tab.title_name);
                // Tells the live fragment it sits directly in a bottom tab.
                bundle.putBoolean("isFirstTab", true);
                fragment.setArguments(bundle);
            } else if (TextUtils.equals(XSBCoreApplication.getInstance().getString(R.string.JUMP_PATH_BROADCAST_LIVE), urlPath)) {//广播直播
                fragment = new BroadcastLiveFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", resp_tab.title_name);
                bundle.putBoolean("isFirstTab", true);
                fragment.setArguments(bundle);
            } else {//外链
                //isShopping
                if (resp_tab.isShopping == 1) {
                    // The shopping tag is set only when isShopping is 1; other tabs have no value
                    // under this key.
                    mainTabView.setTag(R.id.mainTabTag_path_isShopping, resp_tab.isShopping);
                }

                String navParameter = resp_tab.url;//存储外链的地址

                // When the config gives no title, the url's name parameter is used, and the bean
                // itself is updated so later readers see it.
                if (TextUtils.isEmpty(resp_tab.title_name)) {
                    resp_tab.title_name = uri.getQueryParameter("name");//外链的名称处理
                }
                NewsTab newsTab = createNewsTab(null, resp_tab.url, resp_tab.title_name, 2);
                // Marks the tab as an external link for the fragment chosen below.
                newsTab.nav_type = "link";

                //服务的外链地址
                if (TextUtils.equals(resp_tab.url, XSBCoreApplication.getInstance().getResources().getString(R.string.main_tab_service_url))) {
                    tabGroup.setTag(R.id.id_serviceFragmentPosition, i);//存储服务所在的 position
                }

                //24小时
                if (XSBCoreApplication.getInstance().getString(R.string.news_24hour_router).equalsIgnoreCase(urlPath)
                        || TextUtils.equals(newsTab.id, XSBCoreApplication.getInstance().getString(R.string.config_24_hours_id))) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("NewsTab", newsTab);
                    fragment = new News24HoursFragment();
                    fragment.setArguments(bundle);
                } else if (XSBCoreApplication.getInstance().getString(R.string.news_vertical_double_video_route).equalsIgnoreCase(urlPath)) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("NewsTab", newsTab);
                    fragment = new NewsVerticalDoubleLineVideoFragment();
                    fragment.setArguments(bundle);
                } else {
                    // Any other external link gets the default fragment from NewsJumpUtils for
                    // this NewsTab.
                    fragment = NewsJumpUtils.createTabFragment(newsTab, 1);
                }
                // The path tag for external links gets the full url rather than the parsed path.
                urlPath = navParameter;
            }

            if (fragment != null) {
                // Registers the bean-to-fragment pair before the fragment's padding is set and
                // before the tab is styled.
                NewsTitleUtils.getInstance().put(resp_tab, fragment);
                // The fragment can opt out of the bottom padding; otherwise it is padded by
                // main_content_paddingBottom so content clears the tab bar.
                fragment.setPaddingBottom(fragment.getPaddingBottom_zero() ? 0 : (int) XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.main_content_paddingBottom));
                //关联 tab 和 fragment
                mainTabView.setTag(fragment);
            }
            // Set for every tab, including the post-forum tab that has no fragment.
            mainTabView.setTag(R.id.mainTabTag_path, urlPath);
            tabGroup.addView(mainTabView);//将 MainTabView Tab 加入 Group
            // The selected index comes from the first tab's default_module_index, capped at the
            // last index and recomputed on each pass; with four tabs, a value of 7 selects tab 3
            // and a value of 1 selects tab 1.
            bindTabItem(mainTabView, resp_tab, i == (resp.config_json != null && !resp.config_json.isEmpty() ? Math.min(resp.config_json.size() - 1, resp.config_json.get(0).default_module_index) : 0));//绑定 MainTabView 数据设置样式
            // Done after bindTabItem so the text view handed over already holds the tab name.
            if (fragment instanceof SubordinateFragment) {//一点号 fragment 持有 tab 的文字控件
                ((SubordinateFragment) fragment).setMainTabText(mainTabView.getRtv_TabText());
            }
        }
        return tabGroup;
    }

    /**
     * Loads the selected icon first, then the default icon; each Future.get waits for its load,
     * and a failed or interrupted load is printed and leaves that drawable unset.
     */
    public static void loadTabImages(MainTabView mainTabView, MainTabBean resp_tab) {
        if (TextUtils.isEmpty(resp_tab.tabImg_select) && TextUtils.isEmpty(resp_tab.tabImg_default)) {
            return;
        }
        if (!TextUtils.isEmpty(resp_tab.tabImg_select)) {
            Future<Drawable> target = GlideApp.with(XSBCoreApplication.getInstance())
                    .asDrawable().load(resp_tab.tabImg_select)
                    .submit();
            try {
                Drawable bitmap = target.get();
                // A drawable needs bounds before it can be drawn; they are set to its own minimum
                // size so the icon is not stretched.
                bitmap.setBounds(0, 0, bitmap.getMinimumWidth(), bitmap.getMinimumHeight());
                mainTabView.setSelectDrawable(bitmap);
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(resp_tab.tabImg_default)) {
            Future<Drawable> target = GlideApp.with(XSBCoreApplication.getInstance())
                    .asDrawable().load(resp_tab.tabImg_default)
                    .submit();
            try {
                Drawable bitmap = target.get();
                bitmap.setBounds(0, 0, bitmap.getMinimumWidth(), bitmap.getMinimumHeight());
                mainTabView.setDefaultDrawable(bitmap);
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Accepts "#" hex strings or a JSON object with a, r, g and b keys; empty input and any
     * parsing failure both give black.
     */
    public static int parseTabColor(String tabColor) {
        int parseColor = Color.BLACK;
        try {
            if (TextUtils.isEmpty(tabColor)) return parseColor;

            if (tabColor.startsWith("#")) {
                // Any "#" value shorter than 7 characters is read as three single hex digits, each
                // doubled into a channel value. For example, "#fff" gives argb(255, 255, 255, 255),
                // white. A shorter string such as "#1" throws in substring and falls back to black.
                if (tabColor.length() < 7) {//这里处理3位 16 进制的情况，透明度固定为 255
                    parseColor = Color.argb(
                            255,
                            (int) Long.parseLong(tabColor.substring(1, 2), 16) * 17,
                            (int) Long.parseLong(tabColor.substring(2, 3), 16) * 17,
                            (int) Long.parseLong(tabColor.substring(3, 4), 16) * 17);
                } else {
                    // Color.parseColor handles #RRGGBB and #AARRGGBB; other lengths of 7 or more
                    // throw and fall back to black.
                    parseColor = Color.parseColor(tabColor);
                }
            } else {
                // For example, {"a":255,"r":0,"g":128,"b":0} gives opaque green; a missing key
                // makes getInteger return null, unboxing throws, and the result stays black.
                JSONObject jsonObject = JSON.parseObject(tabColor);
                parseColor = Color.argb(jsonObject.getInteger("a"),
                        jsonObject.getInteger("r"),
                        jsonObject.getInteger("g"),
                        jsonObject.getInteger("b"));
            }


        } catch (Exception ignored) {
        }
        return parseColor;
    }


    /**
     * Builds a NewsTab from the four given values; every other field is left at its default.
     */
    public static NewsTab createNewsTab(String code, String navParameter, String name, int contentType) {
        NewsTab navTab = new NewsTab();
        navTab.tab_type = contentType;
        navTab.code = code;
        navTab.name = name;
        navTab.nav_parameter = navParameter;
        return navTab;
    }

    /**
     * 第一次安装软件时启动弹窗
     */
    public static void showFirstInstallDialog() {
        // With no current activity, nothing is shown and the first-install flag stays unchanged.
        final Activity currentActivity = AppManager.getAppManager().currentActivity();
        if (currentActivity != null) {
            DialogUtil.createDialogWithFlags(currentActivity, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //首先进行第一次启动应用是否符合规则判断
                    if (!((XSBApplication) XSBCoreApplication.getInstance()).checkRulerApp(currentActivity)) {
                        return;
                    }
                    // The flag is cleared before the delayed jump, so a later check sees the app
                    // as already launched.
                    SPUtil.get().put("isFirstInstallKey", Boolean.FALSE);
                    XSBCoreApplication.getInstance().doSomething(1000);
                    // The jump waits 500 ms from the first-open web page and 1700 ms from anywhere
                    // else; Handler() binds to the click's thread.
                    new Handler().postDelayed(() -> jump(currentActivity),
                            (currentActivity instanceof FirstOpenAppWebActivity ? 500L : 1700L));
                }

                private void jump(Activity currentActivity) {
                    // Nothing happens from the guide page; from other pages the main activity
                    // opens, and only the splash or first-open web page is finished.
                    if (!(currentActivity instanceof GuideActivity)) {
                        JumpUtils.activityJump(currentActivity, R.string.MainActivity);
                        if (currentActivity instanceof SplashActivity || currentActivity instanceof FirstOpenAppWebActivity) {
                            currentActivity.finish();
                        }
                    }
                }
            }, false);
        }
    }
}
