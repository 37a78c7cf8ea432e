/*
 * Shows one news channel tab in one of three forms: a paged list of news rows, a strip of
 * second-level tabs whose pages are child instances of this same fragment, or a web page in a web
 * view inflated on demand. A list load starts in loadData and reaches getNewsList, which sends the
 * list request to the presenter and, for channels where hasAds holds, a feed-ad request alongside
 * it. The two requests meet through listLoadStatus and adsLoadStatus, so processListData runs only
 * after both have settled; it then builds headers, inserts ads and passes the rows on through
 * notifyComplete. While the list scrolls, rows coming into view are sent as exposure reports, and
 * ads fire one impression for each stay on screen. The fragment also passes hidden and paused
 * state to the selected child page, tracks time away and channel stay analytics, and drives the
 * header background of its parent INewsFragment from the banner.
 */
package com.pribevan.xsb_news.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.torvavel.news.analytics.Analytics;

import com.ads.adscore.manager.AdsHelper;
import com.ads.adscore.model.AdsData;
import com.ads.adscore.model.AdsEvent;
import com.ads.adscore.model.Tracking;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.core.network.BaseTask;
import com.google.android.material.appbar.AppBarLayout;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.hz_ads.AdCallback;
import com.pribevan.hz_ads.AdsUtil;
import com.pribevan.hz_ads.model.AdResult;
import com.pribevan.hz_ads.model.AdsEnum;
import com.pribevan.hz_ads.model.ErrorEnum;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.subordinate.fragment.SubordinateFragment;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.MyViewPager;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.view.webview.OnRenderProcessGoneListener;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.web.BaseWebPresenter;
import com.pribevan.web.IProgressWebView;
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event;
import com.pribevan.web.weblistener.JsProxy;
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;
import com.pribevan.widget.NewsListPlaceholderView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_local.fragment.LocalFragment;
import com.pribevan.xsb_news.INewsFragment;
import com.pribevan.xsb_news.NewsTabFragmentFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.adapter.NewsTabBannerAdapter;
import com.pribevan.xsb_news.adapter.NewsTabWithSecondTabPagerAdapter;
import com.pribevan.xsb_news.bean.NewsBeanBanner;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanViewHolder;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsNoPicForumItemViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_news_common.utils.WJHelper;
import com.pribevan.xsb_statistics.SWUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One class plays list view, web host and second-tab container. Which role is active depends on
 * NewsJumpUtils.isWebTab for the tab in the arguments, and on whether the response carries app_nav
 * entries.
 */
public class NewsTabFragment extends BaseTitleFragment<NewsFragmentPresenter> implements ITabFragment, XRecyclerView.XRecyclerViewListener, OnItemClickListener<Object>, LoadingView.ReloadListener, IProgressWebView, NewsBeanListAdapter.OnAttentionClickListener {
    /**
     * Argument key. When true, this fragment is a page inside another NewsTabFragment's pager, and
     * processListData clears focus_special on its tab so a child page never builds the banner
     * scroll listener that drives the parent header colour.
     */
    public static final String IS_SECOND_TAB = "IS_SECOND_TAB";

    @BindView(R2.id.npv_placeHolder)
    @Nullable
    NewsListPlaceholderView npv_placeHolder;
    @BindView(R2.id.lv_loading)
    @Nullable
    public LoadingView lv_loading;

    @BindView(R2.id.vs_web)
    @Nullable
    ViewStub vs_web;
    /**
     * Root of the inflated vs_web stub. It is null until the first call to getCurrentWebView or
     * getProgressBar, and onDestroyView resets it to null so the next view inflates its own stub.
     */
    FrameLayout fl_web_parent;
    @BindView(R2.id.xrv_news_tab)
    @Nullable
    XRecyclerView xrv_news_tab;
    @BindView(R2.id.fl_recylerView)
    @Nullable
    FrameLayout fl_recylerView;

    /**
     * Both IProgressWebView getters go through getCurrentWebView, so asking for either one
     * inflates the web stub if that has not happened yet.
     */
    @Override
    public IBaseWebView getWebView() {
        return getCurrentWebView();
    }

    /**
     * Returns null when no web view exists, for example after its render process died and before
     * the error text was tapped to rebuild it.
     */
    @Override
    public View getWebViewParentView() {
        View view = getCurrentWebView();
        return view == null ? null : (View) view.getParent();
    }

    /**
     * Web view in use. getCurrentWebView sets it on demand, the crash listener clears it, and
     * onDestroyView and onDestroy destroy it.
     */
    BaseWebView currentWeb;

    ProgressBar currentPb_load;

    /**
     * The web stub is inflated at most once per view, on first access, and the view is looked up only while
     * currentWeb is null. After the render process dies, currentWeb is null until recreateWebView
     * sets a new instance.
     */
    public BaseWebView getCurrentWebView() {
        if (fl_web_parent == null && vs_web != null) {
            fl_web_parent = (FrameLayout) vs_web.inflate();
            Utils.setVisibilityIfChanged(fl_web_parent, View.VISIBLE);
        }
        if (fl_web_parent != null && currentWeb == null) {
            currentWeb = fl_web_parent.findViewById(R.id.bwv_news_tab);
            if (currentWeb != null) {
                currentWeb.setOnRenderProcessGoneListener(onRenderProcessGoneListener);
            }
        }
        return currentWeb;
    }

    /**
     * When the renderer crashes, the dead view is forgotten and the error text inside
     * fl_web_parent is shown; tapping that text builds a replacement. The view id is read before
     * currentWeb is cleared so the replacement can take over the same id.
     */
    OnRenderProcessGoneListener<BaseWebView> onRenderProcessGoneListener = new OnRenderProcessGoneListener<BaseWebView>() {
        @Override
        public void onRenderProcessGone(BaseWebView webView) {
            int webInstanceId = webView.getId();
            currentWeb = null;
            if (fl_web_parent != null) {
                TextView tv_webError = fl_web_parent.findViewById(R.id.tv_webError);
                Utils.setVisibilityIfChanged(tv_webError, View.VISIBLE);
                tv_webError.setOnClickListener(view -> recreateWebView(webInstanceId, view));
            }
        }

        // Inflates a fresh web view, inserts it as child 1 of fl_web_parent, hides the tapped
        // error text and re-attaches the crash listener. hasLoad must be false before loadWebView
        // runs, because loadWebView sets up the page and the JavaScript bridge only while hasLoad
        // is false; otherwise the new view would never get its page loaded.
        private void recreateWebView(int webInstanceId, View view) {
            currentWeb = (BaseWebView) LayoutInflater.from(getContext()).inflate(R.layout.news_layout_web_instance, fl_web_parent, false);
            currentWeb.setId(webInstanceId);
            fl_web_parent.addView(currentWeb, 1);
            hasLoad = false;
            Utils.setVisibilityIfChanged(view, View.GONE);
            currentWeb.setOnRenderProcessGoneListener(onRenderProcessGoneListener);
            loadWebView(LoadType.LOAD);
        }
    };

    @Override
    public ProgressBar getProgressBar() {
        // Inflates the stub the same way getCurrentWebView does. The null check on fl_web_parent
        // keeps the two methods from inflating vs_web twice, which a ViewStub does not allow.
        if (fl_web_parent == null && vs_web != null) {
            fl_web_parent = (FrameLayout) vs_web.inflate();
            Utils.setVisibilityIfChanged(fl_web_parent, View.VISIBLE);
        }
        if (fl_web_parent != null && currentPb_load == null) {
            currentPb_load = fl_web_parent.findViewById(R.id.pb_load);
        }
        return currentPb_load;
    }

    /**
     * Recreated by every initAdapter call; the scroll, paging and ad code read its data list
     * directly.
     */
    protected NewsBeanListAdapter mAdapter;
    /**
     * Response held back by getNewsListSuccess while the ad request is still running; the ad
     * callback later passes it to processListData together with mLoadType.
     */
    private NewsListResponse mResponse;

    /**
     * Built from the tab in initRecyclerView. loadMore, onFlash and setRequestInit rewrite its
     * paging fields start, list_count and historyId.
     */
    protected NewsListRequest mRequest;
    public boolean loadCache = true;
    protected JsProxy<IBaseView> jsProxy;
    /**
     * True once the first LOAD request was sent for a list, or once the page was set up for a web
     * tab; after that a LOAD only restores header state. reLoad, onDestroyView and web view
     * recreation clear it.
     */
    public boolean hasLoad;
    /**
     * Copy of mRequest.channel_id taken in loadRecyclerData; ads are requested only while it is
     * non-empty.
     */
    private String channelId;
    /**
     * Stay-time event armed by onCreateAnalytics(false, ...) and sent by onCreateAnalytics(true,
     * ...).
     */
    public Analytics analytics;

    @Override
    public boolean isDarkMode() {
        return isDarkMode;
    }

    /**
     * Copies the dark-mode flag of the selected child page; the page listener sets it and
     * changeTabViewPadding reads it.
     */
    private boolean isDarkMode = false;

    /**
     * Network-change receiver for web tabs. It is registered when the tab is shown or resumed and
     * unregistered when it is hidden or paused.
     */
    BroadcastReceiver receiver;
    NewsJavaScriptObjectInterface javaScriptObjectInterface;

    NewsTabWithSecondTabPagerAdapter pagerAdapter;
    /**
     * Kept so that a new response can remove the previous page listener before adding its own;
     * without that, every refresh would stack one more listener on mvp_news.
     */
    ViewPager.OnPageChangeListener secondTabPageListener;
    @BindView(R2.id.fl_tab)
    @Nullable
    FrameLayout fl_tab;

    /**
     * Tab strip inflated in initView from one of two stubs, chosen by tab_type.
     */
    ViewPagerTabLayout vtl_vTab;
    @Nullable
    @BindView(R2.id.mvp_news)
    ViewPager mvp_news;
    AppBarLayout appBar;
    @BindView(R2.id.vs_homeTabFragment)
    @Nullable
    ViewStub vs_homeTabFragment;
    @BindView(R2.id.vs_secondTabFragment)
    @Nullable
    ViewStub vs_secondTabFragment;

    boolean news_list_first_radios;

    /**
     * When true, onDestroyView also releases the shared video player.
     */
    boolean isDestroyVideoWhenDestroy;

    /**
     * Makes sure the armed stay-time event is sent at most once until onCreateAnalytics(false,
     * ...) arms a new one.
     */
    boolean isSendAnalytics;
    private ImageView mNewsTabBg;

    /**
     * Nearest INewsFragment among the parent, grandparent and great-grandparent, found in initView
     * and dropped in onDestroy.
     */
    public INewsFragment newsFragment;
    /**
     * Scroll listener that fades the parent header along with the banner. It is removed on every
     * LOAD or FLASH before the headers are rebuilt.
     */
    RecyclerView.OnScrollListener bannerHeaderListener;
    /**
     * Time at which the user left, or -1 while they are not away. setLeaveTime records it only
     * once, and clearLeaveTime compares it against one hour.
     */
    public long leaveTime = -1;
    boolean isRecycleViewMarginTop_0;
    /**
     * Channel from the latest response, or null before any response arrives; getCurrentTab then
     * falls back to the tab in the arguments.
     */
    NewsTab currentTab;
    int headerMarqueeHeight;
    /**
     * Height the parent header background should take while this page is shown; processListData
     * computes it, and loadRecyclerData applies it again when the tab is selected later.
     */
    int img_headerBgHeight;

    /**
     * Set by the parent's page listener. It forces 10dp header margins even when
     * isRecycleViewMarginTop_0 would remove them.
     */
    boolean shouldShowSecondRecyclerViewMarginTop = false;

    Zjrb_Save_cp_subscribe_event events;

    @Override
    public void saveSubscribeEvent(Zjrb_Save_cp_subscribe_event subscribeEvent) {
        this.events = subscribeEvent;
    }

    @Override
    public Zjrb_Save_cp_subscribe_event getSubscribeEvent() {
        return events;
    }

    @Override
    public void subscribe_event(String subscribed_name, String subscribed_type_id, String subscribed_domain, String subscribed_id) {
        // A new BaseWebPresenter is made on every call and is given the current web view, so the
        // call inflates the web stub if needed.
        BaseWebPresenter baseWebPresenter = new BaseWebPresenter(this);
        baseWebPresenter.subscribe_event(getWebView(), subscribed_name, subscribed_type_id, subscribed_domain, subscribed_id);
    }

    /**
     * Feed ads from the last successful ad request, kept in the order the ad SDK returned them;
     * cleared whenever a new ad request starts.
     */
    private List<AdResult> adResults = new ArrayList<>();

    /**
     * Page of mvp_news treated as selected. Hide, show, pause, resume and refresh are forwarded to
     * the child at this index.
     */
    private int currentSelectedPosition = 0;
    /**
     * Maps an adapter data index to the ad id of an ad row that is on screen now and has already
     * fired its impression.
     */
    private HashMap<Integer, String> exposedAds = new HashMap<>();
    /**
     * Index into adResults of the next ad still to place; insertAdsData moves it forward across
     * pages.
     */
    private int adsIndex = 0;

    public void setIsDestroyVideoWhenDestroy(boolean isDestroyVideoWhenDestroy) {
        this.isDestroyVideoWhenDestroy = isDestroyVideoWhenDestroy;
    }

    @Override
    public void initView(View view, NewsFragmentPresenter presenter) {
        Fragment parentFragment = getParentFragment();
        if (getArguments() != null) {
            isRecycleViewMarginTop_0 = getArguments().getBoolean("isRecycleViewMarginTop_0", false);
        }
        if (npv_placeHolder != null && isRecycleViewMarginTop_0) {
            npv_placeHolder.setPadding(npv_placeHolder.getPaddingLeft(), 0, npv_placeHolder.getPaddingRight(),
                    npv_placeHolder.getPaddingBottom());
        }
        news_list_first_radios = getResources().getBoolean(R.bool.news_list_first_radios);

        // Looks for the INewsFragment at the parent, then the grandparent, then the
        // great-grandparent. Any deeper nesting leaves newsFragment null, and most calls to the
        // parent below are then skipped.
        if (parentFragment instanceof INewsFragment) {
            newsFragment = (INewsFragment) parentFragment;
        } else if (parentFragment != null && parentFragment.getParentFragment() instanceof INewsFragment) {
            newsFragment = (INewsFragment) parentFragment.getParentFragment();
        } else {
            if (parentFragment != null && parentFragment.getParentFragment() != null && parentFragment.getParentFragment().getParentFragment() instanceof INewsFragment) {
                newsFragment = (INewsFragment) parentFragment.getParentFragment().getParentFragment();
            }
        }
        appBar = view.findViewById(R.id.appBar);
        mNewsTabBg = view.findViewById(R.id.newsbg);

        // tab_type 0 inflates the second-tab strip and gives it the configured round background
        // colour; any other type inflates the home strip.
        if (getTab().tab_type == 0) {
            if (vs_secondTabFragment != null) {
                vtl_vTab = (ViewPagerTabLayout) vs_secondTabFragment.inflate();
                vtl_vTab.setSelectRoundBgColor(AppBaseConfigUtils.getInstance().getNewsListTabBgColor());
            }
        } else {
            if (vs_homeTabFragment != null) {
                vtl_vTab = (ViewPagerTabLayout) vs_homeTabFragment.inflate();
            }
        }

        if (vtl_vTab != null) {
            // Inside a NewsTitleTabFragment the strip is flattened: no margins, 40dp high,
            // transparent backgrounds, and one text size for normal and selected tabs.
            if (newsFragment instanceof NewsTitleTabFragment) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vtl_vTab.getLayoutParams();
                layoutParams.bottomMargin = 0;
                layoutParams.topMargin = 0;
                layoutParams.height = DensityUtil.dip2px(getContext(), 40);
                vtl_vTab.setItemLayout(R.layout.news_list_item_newstitletab_tab_layout_secondtab);
                int color_hm_gray_2 = getResources().getColor(R.color.transparent);
                vtl_vTab.setRoundBgColor(color_hm_gray_2);
                vtl_vTab.setSelectRoundBgColor(color_hm_gray_2);
                int textSize = getResources().getDimensionPixelSize(R.dimen.news_list_item_newstitletab_tab_layout_secondtab_textSize);
                vtl_vTab.setText_normal_size(textSize);
                vtl_vTab.setText_select_size(textSize);
            }
        }

        initRecyclerView();
        if (lv_loading != null) {
            lv_loading.setReloadListener(this);
        }
        if (mAdapter != null) {
            mAdapter.setAttentionListener(this);
        }
        // Pull bounce and flashing stay on only when the parent has no header under the floor.
        // When the parent has an under-floor view, the list also gets that view's data flag and
        // the entry text.
        if (getXRecyclerView() != null) {
            getXRecyclerView().setIsHuiTan((getNewsFragment() == null || !getNewsFragment().hasHeaderUnderFloor));
            getXRecyclerView().setFlashEnable((getNewsFragment() == null || !getNewsFragment().hasHeaderUnderFloor));
            if (getNewsFragment() != null && getNewsFragment().newsUnderFloorView != null) {
                getXRecyclerView().setHasUnderFloorData(getNewsFragment().newsUnderFloorView.getHasUnderFloorData());
                getXRecyclerView().setToUnderFloorText(getNewsFragment().underFloorEnterText);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding sends the stay-time event, unregisters the network receiver and releases the
        // shared player. The empty catch absorbs the exception unregisterReceiver throws for a
        // receiver that is not registered.
        if (hidden) {
            onCreateAnalytics(true, true);
            try {
                if (this.receiver != null && getContext() != null)
                    getContext().unregisterReceiver(this.receiver);
            } catch (Exception e) {
            }

            VideoPlayerViewManager.getInstance().releasePlayer();
        } else {
            // Showing arms a new stay-time event, and web tabs get the network receiver again.
            onCreateAnalytics(false, true);
            if (NewsJumpUtils.isWebTab(getTab())) {
                registerNetReceiver();
            }
        }

        // The selected child page follows the same hidden state.
        changeSecondTabHidden(hidden);
    }

    public void setRecyclerViewLayoutManager() {
        if (xrv_news_tab == null) {
            return;
        }
        xrv_news_tab.setLayoutManager(new LinearLayoutManager(xrv_news_tab.getContext()));
    }

    /**
     * For tab_type values other than 0 in light mode, the pager is pushed below the tab strip. The
     * work is posted to the strip so that its height is measured first; a 44px strip with an 8px
     * top margin gives 52px of top padding. tab_type 0 and dark mode use no padding.
     */
    private void changeTabViewPadding() {
        if (mvp_news == null) {
            return;
        }
        if (getTab().tab_type == 0) {
            mvp_news.setPadding(0, 0, 0, 0);
        } else {
            if (isDarkMode) {
                mvp_news.setPadding(0, 0, 0, 0);
            } else {
                vtl_vTab.post(() -> {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vtl_vTab.getLayoutParams();
                    mvp_news.setPadding(0, vtl_vTab.getHeight() + layoutParams.topMargin, 0, 0);
                });
            }
        }
    }

    /**
     * Forwards pause or resume and the hidden state to the selected child page. With no pager, a
     * different adapter type or no child yet, the exception is caught and printed, so plain list
     * tabs can call this without effect.
     */
    private void changeSecondTabHidden(boolean hidden) {
        try {
            NewsTabWithSecondTabPagerAdapter adapter = (NewsTabWithSecondTabPagerAdapter) mvp_news.getAdapter();
            NewsTabFragment tabFragment = adapter.getFragment(currentSelectedPosition);
            if (tabFragment != null) {
                if (hidden) {
                    tabFragment.onTabPause();
                } else {
                    tabFragment.onTabResume();
                }
                tabFragment.onHiddenChanged(hidden);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doLog(String message) {
    }

    public void initRecyclerView() {
        // List tabs show the recycler container and hide the web container, and web tabs do the
        // reverse. The request is built before the null check, so loadRecyclerData has a request
        // even when the recycler view is missing.
        if (!NewsJumpUtils.isWebTab(getTab())) {
            Utils.setVisibilityIfChanged(fl_recylerView, View.VISIBLE);
            Utils.setVisibilityIfChanged(fl_web_parent, View.GONE);
            mRequest = NewsJumpUtils.buildNewsListRequest(getTab());
            if (xrv_news_tab == null) {
                return;
            }
            initAdapter();

            showNewsBg();
            setRecyclerViewLayoutManager();

            xrv_news_tab.setXsb_view_XRecyclerView_load_more_when_bottom(false);

            // Clearing first keeps repeated initRecyclerView calls from stacking scroll listeners.
            xrv_news_tab.clearOnScrollListeners();
            xrv_news_tab.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Data indexes that were visible at the previous scroll event. Both start at 0, a
                // state the exposure code treats as nothing reported yet.
                private int prevFirstPosition = 0;
                private int prevLastPosition = 0;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (mAdapter != null) {
                        mAdapter.handleScrollState(xrv_news_tab, newState);
                    }
                    if (getNewsFragment() != null) {
                        getNewsFragment().onRecyclerViewScrollStateChanged(recyclerView, newState);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (mAdapter != null) {
                        mAdapter.handleScrolled(xrv_news_tab, dx, dy);
                    }
                    if (getNewsFragment() != null) {
                        getNewsFragment().onRecyclerViewScrolled(recyclerView, dx, dy);
                    }

                    // Turns the visible layout positions into data indexes, then fires ad
                    // impressions and exposure reports for the rows that came into view.
                    RecyclerView.LayoutManager layoutManager = xrv_news_tab.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int firstVisibleItem  = linearLayoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItem  = linearLayoutManager.findLastVisibleItemPosition();
                        int headerCount = xrv_news_tab.getheaderViews().size();

                        // positions inside the adapter data, without the refresh header and the header views
                        int firstVisibleItemIndex = firstVisibleItem - 1 - headerCount;
                        int lastVisibleItemIndex = lastVisibleItem - 1 - headerCount;

                        // When only headers are visible there is nothing to report, and the
                        // previous range is left as it was.
                        if (firstVisibleItemIndex < 0 && lastVisibleItemIndex < 0 ) return;
                        // Ads that left the visible range are forgotten, so an ad scrolled away
                        // and back fires a second impression. Example: an ad at index 5 is seen
                        // while 3..7 are visible; at 8..12 its entry is dropped; back at 3..7 it
                        // is reported again.
                        if (!exposedAds.isEmpty()) {
                            Iterator<Map.Entry<Integer, String>> it = exposedAds.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry<Integer, String> entry = it.next();
                                if (entry.getKey() < firstVisibleItemIndex || entry.getKey() > lastVisibleItemIndex) {
                                    it.remove();
                                }
                            }
                        }
                        // Every visible index that is not yet in exposedAds and holds one of the
                        // two ad list types fires one impression through exposeAds and is then
                        // recorded.
                        for (int i = firstVisibleItemIndex; i <= lastVisibleItemIndex; i++) {
                            if (i < 0) continue;
                            if (!exposedAds.containsKey(i) && i < mAdapter.getData().size() ) {
                                NewsBean bean = mAdapter.getData().get(i);
                                if (bean != null && (bean.list_type == 96279528 || bean.list_type == 95279529)) {
                                    String adId = bean.original_id;
                                    exposeAds(adId);
                                    exposedAds.put(i, adId);
                                }
                            }
                        }

                        // The exposure source is "wenji" in view mode 1, which initRecyclerView
                        // sets for tabs routed through news_wj_router; in every other mode no
                        // source is sent.
                        String wenjiSort = null;
                        if (mAdapter.viewMode == 1) {
                            wenjiSort = "wenji";
                        }

                        // When the previous range is 0..0 (the first event, or only item 0 was
                        // visible), every visible row is reported. After that only rows newly
                        // revealed at either end are reported: from 2..6 to 4..9 reports 7, 8 and
                        // 9, and scrolling back from 4..9 to 1..5 reports 1, 2 and 3.
                        if (prevFirstPosition == prevLastPosition && prevFirstPosition == 0) {
                            int size = mAdapter.getData().size();
                            for (int position = firstVisibleItemIndex; position <= lastVisibleItemIndex; position++) {
                                if (position < 0 || position >= size)
                                    continue;
                                NewsBean bean = mAdapter.getData().get(position);
                                if (bean != null)
                                    reportComposeAction(bean, position, wenjiSort);
                            }
                        } else {
                            int size = mAdapter.getData().size();
                            if (lastVisibleItemIndex > prevLastPosition) {
                                for (int i = prevLastPosition + 1; i <= lastVisibleItemIndex; i++) {
                                    if (i < 0 || i >= size)
                                        continue;
                                    NewsBean bean = mAdapter.getData().get(i);
                                    if (bean != null)
                                        reportComposeAction(bean, i, wenjiSort);
                                }
                            }
                            if (firstVisibleItemIndex < prevFirstPosition) {
                                for (int i = firstVisibleItemIndex; i < prevFirstPosition; i++) {
                                    if (i < 0 || i >= size)
                                        continue;
                                    NewsBean bean = mAdapter.getData().get(i);
                                    if (bean != null)
                                        reportComposeAction(bean, i, wenjiSort);
                                }
                            }
                        }

                        prevFirstPosition = firstVisibleItemIndex;
                        prevLastPosition = lastVisibleItemIndex;
                    }
                }
            });
            // Header stretch during a pull scales the parent's header background image.
            xrv_news_tab.setOnHeaderHeightChangeListener(offset -> {
                if (getNewsFragment() != null) {
                    getNewsFragment().setImg_headerBgHeightScale(offset, xrv_news_tab);
                }
            });

            // Pulling past the threshold asks the parent to open its under-floor view.
            xrv_news_tab.setOpenUnderFloorListener(offset -> {
                if (getNewsFragment() != null) {
                    getNewsFragment().openUnderFloorView(offset);
                }
            });
            // Tabs whose nav_parameter contains the news_wj_router string render in adapter view
            // mode 1.
            if (getTab().nav_parameter.contains(requireContext().getString(R.string.news_wj_router))) {
                mAdapter.viewMode = 1;
            }

            // The request and the list go to the presenter's cache step before any network load.
            presenter.setCacheListData(mRequest, xrv_news_tab);

        } else {
            Utils.setVisibilityIfChanged(fl_recylerView, View.GONE);

            Utils.setVisibilityIfChanged(fl_web_parent, View.VISIBLE);

        }

    }

    /**
     * Creates a new adapter on each call and attaches it with this fragment as the list listener
     * and item click listener. A non-zero list ident setting paints the list with gray_2, and
     * extraText is set only when the parent is a NewsFragment.
     */
    public void initAdapter() {
        if (xrv_news_tab != null) {
            mAdapter = new NewsBeanListAdapter(getMyContext())
                    .setFirstItemBgEnabled(news_list_first_radios).setClickListener(this);
            xrv_news_tab.setXRecyclerViewListener(this).setAdapter(mAdapter);
            if (AppBaseConfigUtils.getInstance().getListIdent() != 0) {
                xrv_news_tab.setBackgroundColor(requireContext().getColor(R.color.gray_2));

            }
            mAdapter.setRoundedBackground(XSBCoreApplication.getInstance().getResources().getBoolean(R.bool.news_list_marginLeftRight));
            mAdapter.setOnItemClickListener(this);
            if (getNewsFragment() != null) {
                mAdapter.extraText = "首页";
            }
            mAdapter.setNewsTab(getCurrentTab());
        }

    }

    public NewsTab getCurrentTab() {
        // The channel from the latest response takes priority over the tab in the arguments.
        return currentTab == null ? getTab() : currentTab;
    }

    /**
     * An image URL and a colour can both apply. The image loads at original size with the default
     * drawable as placeholder and error image, and the colour is set as the view's background.
     * bkg_color must be a string Color.parseColor accepts, otherwise parseColor throws
     * IllegalArgumentException.
     */
    private void showNewsBg() {
        NewsTab tab = getTab();
        if (tab != null) {
            if (!TextUtils.isEmpty(tab.bkg_url)) {
                Glide.with(XSBCoreApplication.getInstance()).load(tab.bkg_url).override(Target.SIZE_ORIGINAL).placeholder(com.pribevan.mvp.R.drawable.news_title_bg_default).error(com.pribevan.mvp.R.drawable.news_title_bg_default).into(mNewsTabBg);
                mNewsTabBg.setVisibility(View.VISIBLE);
                if (mAdapter != null) {
                    mAdapter.setHaveNewsTabBg(false);
                }
            }
            if (!TextUtils.isEmpty(tab.bkg_color)) {
                mNewsTabBg.setBackgroundColor(Color.parseColor(tab.bkg_color));
                mNewsTabBg.setVisibility(View.VISIBLE);
                if (mAdapter != null) {
                    mAdapter.setHaveNewsTabBg(false);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing resets leaveTime, sends the stay-time event only when the parent reports itself
        // as not hidden, and unregisters the receiver, ignoring the error for one that is not
        // registered.
        leaveTime = -1;
        if (getNewsFragment() != null) {
            if (!getNewsFragment().isHide()) {
                onCreateAnalytics(true, true);
            }
        }
        try {
            if (receiver != null && getActivity() != null)
                getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        leaveTime = -1;
    }

    @Override
    public void onTabResume() {
        super.onTabResume();
        leaveTime = -1;
        changeSecondTabHidden(false);
        onCreateAnalytics(false, true);
        if (NewsJumpUtils.isWebTab(getTab()) && isAdded()) {
            registerNetReceiver();
        }
    }



    @Override
    public void onLoadUrlTitle(IBaseWebView webView, String urlTitle) {

    }


    private void processListData(NewsListResponse data, LoadType type) {
        // Responses that arrive after the fragment has left its activity are dropped; the ad
        // callback can reach this method late.
        if (getActivity() == null) {
            return;
        }
        // A response without a channel takes the tab from the arguments. getTab never returns
        // null, so data.channel is non-null from here on, which the pager branch relies on when it
        // reads data.channel.id.
        if (data.channel == null) {
            data.channel = getTab();
        }
        currentTab = data.channel == null ? getTab() : data.channel;
        // Pages inside another tab's pager never use the focus-banner header effect.
        if (getArguments() != null && getArguments().getBoolean(IS_SECOND_TAB, false)) {
            if (currentTab != null) {
                currentTab.focus_special = false;
            }
            if (data.channel != null) {
                data.channel.focus_special = false;
            }
        }
        if (xrv_news_tab == null) {
            return;
        }

        // Only LOAD and FLASH rebuild the headers, so only they drop the old banner listener; MORE
        // keeps it.
        if (type == LoadType.LOAD || type == LoadType.FLASH) {
            xrv_news_tab.removeOnScrollListener(bannerHeaderListener);
        }
        // Second-level nav entries turn this fragment into a pager host: the list container is
        // hidden and NewsTabWithSecondTabPagerAdapter creates one child page per entry. This path
        // needs both mvp_news and vtl_vTab.
        if (!Utils.isEmpty(data.app_nav) && mvp_news != null && vtl_vTab != null) {
            setPaddingBottom(0);
            getView().requestLayout();
            getView().invalidate();
            // Style 2 on either level selects tab gravity 4, any other style selects 0; both get
            // the same horizontal padding.
            if (data.level_two_style == 2 || data.level_one_style == 2) {
                vtl_vTab.setTabGravity(4);

                int space = XSBCoreApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.new_news_item_space);
                vtl_vTab.setPadding(space, 0, space, 0);
            } else {
                int space = XSBCoreApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.new_news_item_space);
                vtl_vTab.setPadding(space, 0, space, 0);
                vtl_vTab.setTabGravity(0);
            }
            // One nav entry hides the strip. The app bar shows only with two or more entries and
            // tab_type 0: one entry hides both, while three entries with tab_type 1 show the strip
            // and hide the app bar.
            Utils.setVisibilityIfChanged(vtl_vTab, Utils.sizeOf(data.app_nav) <= 1 ? View.GONE : View.VISIBLE);
            Utils.setVisibilityIfChanged(appBar, Utils.sizeOf(data.app_nav) <= 1 || getTab().tab_type != 0 ? View.GONE : View.VISIBLE);
            Utils.setVisibilityIfChanged(fl_recylerView, View.GONE);
            Utils.setVisibilityIfChanged(fl_tab, View.VISIBLE);
            pagerAdapter = new NewsTabWithSecondTabPagerAdapter(getChildFragmentManager());
            pagerAdapter.setTabs(data.app_nav, data, news_list_first_radios, true);
            mvp_news.setAdapter(pagerAdapter);
            // The offscreen limit equals the number of entries, so with 5 entries all 5 child
            // pages stay attached and switching back does not rebuild them.
            mvp_news.setOffscreenPageLimit(Utils.sizeOf(data.app_nav));
            vtl_vTab.setSelectColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
            vtl_vTab.setupWithViewPager(mvp_news);
            ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
                // Releases the shared video player, then loads the chosen child. A child that is
                // not attached yet, or whose presenter has no view yet, is retried once after
                // 300ms, and only if it is attached by then.
                @Override
                public void onPageSelected(int position) {
                    VideoPlayerViewManager.getInstance().releasePlayer();
                    if (mvp_news.getAdapter() instanceof NewsTabWithSecondTabPagerAdapter) {
                        NewsTabFragment baseFragment = ((NewsTabWithSecondTabPagerAdapter) mvp_news.getAdapter()).getFragment(position);
                        if (baseFragment != null) {

                            if (shouldShowSecondRecyclerViewMarginTop) {
                                baseFragment.setShouldShowSecondRecyclerViewMarginTop(shouldShowSecondRecyclerViewMarginTop);
                            }

                            if (!baseFragment.isAdded() || baseFragment.presenter == null || baseFragment.presenter.v == null) {
                                new Handler().postDelayed(() -> {
                                    if (baseFragment.isAdded() && baseFragment.getContext() != null) {
                                        baseFragment.loadData(LoadType.LOAD);
                                    }
                                }, 300);
                            } else {
                                baseFragment.loadData(LoadType.LOAD);
                            }

                            // The host takes the child's dark-mode flag, recomputes the pager
                            // padding and repaints the title view, the list container's parent and
                            // the strip to match.
                            if (isAdded() && getContext() != null) {
                                isDarkMode = baseFragment.isDarkMode();
                                changeTabViewPadding();
                                if (baseFragment.isDarkMode()) {
                                    if (newsTitleView != null) {
                                        newsTitleView.setBackgroundColor(Color.parseColor("#000000"));
                                    }
                                    XSBCoreApplication.getInstance().doSomething(9999);
                                    FrameLayout parent = (FrameLayout) fl_recylerView.getParent();
                                    parent.setBackgroundColor(requireContext().getResources().getColor(R.color.black));
                                    vtl_vTab.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent));
                                } else {
                                    if (newsTitleView != null) {
                                        newsTitleView.setBackgroundColor(requireContext().getResources().getColor(R.color.color_normal_bg));
                                        vtl_vTab.setBackgroundColor(requireContext().getResources().getColor(R.color.white));
                                    }
                                    FrameLayout parent = (FrameLayout) fl_recylerView.getParent();
                                    parent.setBackgroundColor(requireContext().getResources().getColor(R.color.color_normal_bg));
                                    XSBCoreApplication.getInstance().doSomething(9998);
                                }
                            }
                        }
                    }
                    // On a real page change the old child is paused and hidden before the index
                    // moves, and the new child is then resumed and shown.
                    if (position != currentSelectedPosition) {
                        changeSecondTabHidden(true);
                        currentSelectedPosition = position;
                        changeSecondTabHidden(false);
                    }

                }
            };
            // Removing the previous listener keeps refreshes from stacking page listeners.
            if (secondTabPageListener != null) {
                mvp_news.removeOnPageChangeListener(secondTabPageListener);
            }
            secondTabPageListener = pageListener;
            mvp_news.addOnPageChangeListener(pageListener);
            // ViewPager does not report its initial page to listeners, so page 0 is selected by
            // hand after 200ms, once the children have had time to attach.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageListener.onPageSelected(0);
                }
            }, 200);

            // For this one fixed channel id the title view is hidden, and the strip gets gravity 4
            // and a top margin equal to the window's top inset on API 23 and later.
            if ("68493dc2b9377e0019d1627c".equals(data.channel.id)) {
                newsTitleView.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vtl_vTab.getLayoutParams();
                layoutParams.bottomMargin = 0;
                if (Build.VERSION.SDK_INT >= 23) {
                    layoutParams.topMargin = requireActivity().getWindow().getDecorView().getRootWindowInsets().getSystemWindowInsetTop();
                }
                vtl_vTab.setLayoutParams(layoutParams);
                vtl_vTab.setTabGravity(4);
            }
            NewsTabHelper.Companion.setTabStyle(vtl_vTab, data);

        } else {
            // Without nav entries the list container is shown and the pager host hidden.
            Utils.setVisibilityIfChanged(fl_recylerView, View.VISIBLE);
            Utils.setVisibilityIfChanged(fl_tab, View.GONE);
            if (type == LoadType.LOAD || type == LoadType.FLASH) {

                boolean haveFocus = !Utils.isEmpty(data.focus_list);
                int marginTopHeight = 0;
                // Header views are detached from the recycler view first, and the header list is
                // cleared afterwards.
                int size = Utils.sizeOf(xrv_news_tab.getheaderViews());
                for (int i = 0; i < size; i++) {
                    xrv_news_tab.removeView(xrv_news_tab.getheaderViews().get(i));
                }
                xrv_news_tab.removeAllHeaderView();
                // A channel banner with display "-1" gets a marquee header: a non-scrolling inner
                // list holding the banner as its only row. Its height, measured without
                // constraints, is added to marginTopHeight.
                if (data.channel_banner != null && !Utils.isEmpty(data.channel_banner.banner_list) && TextUtils.equals(data.channel_banner.display, "-1")) {
                    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.news_header_newstab_marquee_layout, xrv_news_tab, false);
                    RecyclerView recyclerView = inflate.findViewById(R.id.ml_looper_header);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    NewsBeanListAdapter newsBeanListAdapter = new NewsBeanListAdapter(getMyContext()) {
                        @Override
                        public int resolveItemBackground(@Nullable NewsBean newsBean, NewsBeanViewHolder holder, int position) {
                            return R.color.transparent;
                        }

                        @Override
                        public int getDefaultMarqueeIndex() {
                            return R.color.news_header_marqueeTextColor;
                        }
                    };
                    newsBeanListAdapter.setOnItemClickListener(this);
                    ArrayList<NewsBean> newsBeans = new ArrayList<NewsBean>() {{

                        // A banner_style other than 0 swaps net_work_list in when it is present;
                        // this changes data.channel_banner itself.
                        if (data.channel_banner.banner_style != 0) {
                            data.channel_banner.banner_list = data.channel_banner.net_work_list == null ? data.channel_banner.banner_list : data.channel_banner.net_work_list;
                        }
                        add(data.channel_banner);
                    }};
                    newsBeanListAdapter.setData(newsBeans);
                    recyclerView.setAdapter(newsBeanListAdapter);
                    recyclerView.setTag("MarqueeLayoutTag");
                    recyclerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    int measuredHeight = recyclerView.getMeasuredHeight();
                    marginTopHeight += measuredHeight;
                    xrv_news_tab.addHeaderView(inflate);
                }
                View view;
                // A focus list gets the banner header built by the presenter; getViewPager returns
                // null here, so getProxyView receives no outer pager.
                if (haveFocus) {
                    view = getHeaderView(true);
                    xrv_news_tab.addHeaderView(((NewsFragmentPresenter) presenter).getProxyView(data.channel, xrv_news_tab, view, getViewPager(), data.focus_list, news_list_first_radios));
                    int headerViewHeight = view.getLayoutParams().height;
                    // The fade runs over the banner header plus the marquee above it: a 400px
                    // header and an 80px marquee give a scrollRange of 480.
                    int scrollRange = headerViewHeight + marginTopHeight;
                    if (getCurrentTab().focus_special && getNewsFragment() != null) {
                        bannerHeaderListener = new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                if (getNewsFragment() == null) {
                                    return;
                                }
                                if (dy != 0) {
                                    NewsBeanBanner bean = getCurrentBanner();
                                    if (bean != null && Utils.isHexColor(bean.bg_color)) {
                                        // With a scrollRange of 480, 240px scrolled gives alpha
                                        // 0.5, and 600px is capped at 1.
                                        float f = (xrv_news_tab.getScrollYLinearLayoutManagerDistance() * 1f / scrollRange);
                                        if (f > 1)
                                            f = 1;

                                        currentAlpha = f;
                                        // The parent header background takes the banner colour
                                        // only while it is still plain white.
                                        if (getNewsFragment().currentColor == Color.parseColor("#FFFFFF") && getNewsFragment().img_headerBg != null) {
                                            getNewsFragment().currentColor = Color.parseColor(bean.bg_color);
                                            getNewsFragment().img_headerBg.setBackgroundColor(getNewsFragment().currentColor);
                                        }
                                        getNewsFragment().setTitleBgViewAlpha(f, bean, NewsTabFragment.this);
                                    } else {
                                        // With no current banner, or a colour that is not hex, the
                                        // title background is fully opaque and gets no banner.
                                        getNewsFragment().setTitleBgViewAlpha(1, null, NewsTabFragment.this);
                                    }
                                }

                            }
                        };

                        xrv_news_tab.addOnScrollListener(bannerHeaderListener);
                        // After 30ms the first focus banner's background is applied and the
                        // listener runs once with dy 1, because it ignores events where dy is 0.
                        new Handler().postDelayed(() -> {
                            NewsFragmentPresenter.onPageSelectedChangeFragmentBg(data.focus_list.get(0), this);
                            bannerHeaderListener.onScrolled(xrv_news_tab, 0, 1);
                        }, 30);

                        headerMarqueeHeight = marginTopHeight;
                        // Example: a 200px parent header, a 400px banner header and an 80px
                        // marquee give 200 + 300 + 80 = 580px.
                        img_headerBgHeight = getNewsFragment().imgHeaderHeight + headerViewHeight * 75 / 100 + marginTopHeight;
                    } else {
                        // Without the focus effect the parent header keeps its own height and its
                        // title is fully opaque.
                        img_headerBgHeight = getNewsFragment() == null ? 0 : getNewsFragment().imgHeaderHeight;
                        if (getNewsFragment() != null) {
                            getNewsFragment().setTitleBgViewAlpha(1, null, NewsTabFragment.this);
                        }
                    }
                } else {
                    img_headerBgHeight = getNewsFragment() == null ? 0 : getNewsFragment().imgHeaderHeight;
                    if (getNewsFragment() != null) {
                        getNewsFragment().setTitleBgViewAlpha(1, null, NewsTabFragment.this);
                    }
                    view = getHeaderView(false);
                    if (view != null) {
                        xrv_news_tab.addHeaderView(view);
                    }
                }

                // Only the page currently shown in the parent's pager may resize the parent
                // header.
                if (getNewsFragment() != null && getNewsFragment().pagerAdapter != null && getNewsFragment().pagerAdapter.getFragment(getNewsFragment().mvp_news.getCurrentItem()) == this) {
                    getNewsFragment().setImg_headerBgHeight(img_headerBgHeight);
                }
                // Each local-number row below is inserted at index 0, so the last one added ends
                // up first: classification names, then sub-channels, then the recommend row.
                addLocalNumberRecommendList(data, type);

                // Sub-channels become one dedicated row at the top of the page when the
                // newsListHasMoreLocalNumber flag is on.
                if (!Utils.isEmpty(data.channel_children) && getResources().getBoolean(R.bool.newsListHasMoreLocalNumber)) {
                    if (data.article_list == null) {
                        data.article_list = new ArrayList<NewsBean>();
                    }
                    NewsBean newsBean = new NewsBean();
                    newsBean.channel_children = data.channel_children;
                    newsBean.list_type = 1210;
                    if (data.channel != null) {
                        newsBean.channel_name = data.channel.place_number_parent_name;
                    }
                    data.article_list.add(0, newsBean);
                }
                addLocalNumberClassNames(data);

                if (getNewsFragment() != null) {
                    getNewsFragment().childFragmentHasLoadSuccess(view);
                }
                // Three seconds later an idle scroll state is sent to the adapter, so its idle
                // handling runs without the user scrolling.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter != null) {
                            mAdapter.handleScrollState(xrv_news_tab, RecyclerView.SCROLL_STATE_IDLE);
                        }
                    }

                }, 3000);

            }
            // Ads are placed only on lists without classification names, only for channels where
            // hasAds holds, and only after an ad request that succeeded with results, while
            // unplaced ads remain.
            if (Utils.isEmpty(data.local_number_classfication_names) && hasAds() && !adResults.isEmpty() && adsLoadStatus == LoadStatus.SUCCESS) {
                if (adsIndex < adResults.size()) {
                    insertAdsData(data, type);
                }
            }
            // For AI recommend requests, LOAD and FLASH reach the recycler view as
            // FLASH_INSERT_TOP.
            notifyComplete((type == LoadType.FLASH || type == LoadType.LOAD) && mRequest.isAiRecommend ? LoadType.FLASH_INSERT_TOP : type, data);
            if (mAdapter != null) {
                // The cache is saved from the adapter's data, so it includes the inserted ad rows.
                presenter.saveListData(mRequest, mAdapter.getData());
            }
        }

    }

    /**
     * Applies 10dp top and bottom margins to every header that already exists; headers built later
     * read the stored flag in getHeaderView.
     */
    private void setShouldShowSecondRecyclerViewMarginTop(boolean shouldShowSecondRecyclerViewMarginTop) {
        this.shouldShowSecondRecyclerViewMarginTop = shouldShowSecondRecyclerViewMarginTop;
        if (xrv_news_tab != null && xrv_news_tab.getheaderViews() != null && xrv_news_tab.getheaderViews().size() > 0) {
            for (int i = 0; i < xrv_news_tab.getheaderViews().size(); i++) {
                View header = xrv_news_tab.getheaderViews().get(i);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) header.getLayoutParams();
                layoutParams.bottomMargin = layoutParams.topMargin = DensityUtil.dip2px(getContext(), 10);
                header.setLayoutParams(layoutParams);
                header.requestLayout();
            }
        }
    }

    /**
     * Ad rows carry the ad id as text in original_id, and a non-numeric id is ignored. Only the
     * first ad with a matching id reports, and only when it has tracking entries.
     */
    private void exposeAds(String adId) {
        int id = 0;
        try {
            id = Integer.parseInt(adId);
        } catch (NumberFormatException e) {
            return;
        }
        for (int i = 0; i < adResults.size(); i++) {
            AdResult adResult = adResults.get(i);
            if (adResult.getAdsModel().getId() == id) {
                List<Tracking> trackingList = adResult.getAdsData().getTracking();
                if (trackingList != null) {
                    AdsHelper.getInstance().upAdsEvent(AdsEvent.IMP.name(), trackingList);
                }
                break;
            }
        }
    }

    /**
     * Sends one Kafka exposure event with channel, content id and position; the source is set only
     * when scene is non-null.
     */
    private void reportComposeAction(NewsBean bean, int index, String scene) {
        KafkaReportBean reportBean = new KafkaReportBean();
        reportBean.setEvent(KafkaReportAction.EXPOSURE.getValue());
        KafkaProperties reportProperties = reportBean.getProperties();
        reportProperties.setChannelId(bean.getChannel_id());
        reportProperties.setContentId(bean.id_2);
        if (scene != null) {
            reportProperties.setSource(scene);
        }
        reportProperties.setPosition(index);
        reportBean.setProperties(reportProperties);
        XSBCoreApplication.getInstance().reportKafka(reportBean);
    }

    private void insertAdsData(NewsListResponse data, LoadType type) {
        List<NewsBean> beans = data.article_list;
        boolean hasMore = data.has_more;
        // An empty page on LOAD or FLASH becomes a page made of every ad, in ad order; an empty
        // MORE page gets no ads.
        if (beans == null || beans.isEmpty()) {
            if (type == LoadType.MORE) {
                return;
            }
            if (type == LoadType.LOAD || type == LoadType.FLASH) {
                List<NewsBean> list = new ArrayList<>();
                for (int i = 0; i < adResults.size(); i++) {
                    AdResult adResult = adResults.get(i);
                    list.add(mapAdsToNewsBean(adResult));
                }
                if (!list.isEmpty()) {
                    data.article_list = list;
                }
            }
            return;
        } else {
            // positionSort counts from 1, and the page size is read again after each insert. With
            // 10 articles, positionSort 3 goes to index 2 and 11 is appended. 12 is appended only
            // when no more pages follow; otherwise placement stops and adsIndex keeps pointing at
            // that ad for the next MORE.
            if (type == LoadType.LOAD || type == LoadType.FLASH) {
                adsIndex = 0;
                for (int i = 0; i < adResults.size(); i++) {
                    adsIndex = i;
                    AdResult adResult = adResults.get(i);
                    int size = beans.size();
                    if (adResult.getAdsModel().getPositionSort() - 1 > size) {
                        if (hasMore) {
                            return;
                        } else {
                            beans.add(mapAdsToNewsBean(adResult));
                        }
                    } else if (adResult.getAdsModel().getPositionSort() - 1 == size) {
                        beans.add(mapAdsToNewsBean(adResult));
                    } else {
                        beans.add(adResult.getAdsModel().getPositionSort() - 1, mapAdsToNewsBean(adResult));
                    }
                }
            } else if (type == LoadType.MORE) {
                if (adsIndex >= adResults.size()) {
                    return;
                }
                for (int i = adsIndex; i < adResults.size(); i++) {
                    adsIndex = i;
                    AdResult adResult = adResults.get(i);
                    int size = beans.size();
                    // Ad positions count from the start of the whole list, so the rows already in
                    // the adapter are subtracted: with 20 rows shown, positionSort 23 goes to
                    // index 2 of the new page.
                    int adapterSize = mAdapter == null ? 0 : mAdapter.getData().size();
                    // ad position relative to the newly loaded page
                    int adPositionSort = adResult.getAdsModel().getPositionSort() - 1 - adapterSize;
                    // A negative position means the ad belongs to rows already shown. Placement
                    // stops, and when this is the last ad adsIndex moves past the end so later
                    // MORE calls return at once.
                    if (adPositionSort < 0) {
                        if (adsIndex == adResults.size() - 1) {
                            adsIndex++;
                        }
                        return;
                    }
                    if (adPositionSort > size) {
                        if (hasMore) {
                            return;
                        } else {
                            beans.add(mapAdsToNewsBean(adResult));
                        }
                    } else if (adPositionSort == size) {
                        beans.add(mapAdsToNewsBean(adResult));
                    } else {
                        beans.add(adPositionSort, mapAdsToNewsBean(adResult));
                    }
                }
            } else {
                return;
            }
        }
    }

    /**
     * Banner feed ads and article feed ads get the two ad list types that the scroll, click and
     * paging code check for; any other advertisement type keeps the bean's default list_type.
     */
    private NewsBean mapAdsToNewsBean(AdResult adResult) {
        NewsBean newsBean = new NewsBean();
        if (adResult.getAdsModel().getAdvertisementType() == AdsEnum.FEED_BANNER.getIndex()) {
            newsBean.list_type = 96279528;
        } else if (adResult.getAdsModel().getAdvertisementType() == AdsEnum.FEED_ARTICLE.getIndex()) {
            newsBean.list_type = 95279529;
        }

        newsBean.icon_url = adResult.getAdsData().getImageUrl();
        newsBean.title = adResult.getAdsData().getTitle();
        newsBean.original_id = String.valueOf(adResult.getAdsModel().getId());
        return newsBean;
    }

    public boolean adapterDataEmpty() {
        return mAdapter == null || Utils.isEmpty(mAdapter.getData());
    }



    /**
     * A non-empty recommend list replaces article_list with a single row that holds it, and
     * load-more is turned off for that page; without a recommend list, load-more is turned back
     * on.
     */
    public void addLocalNumberRecommendList(NewsListResponse responseData, LoadType loadType) {
        if (xrv_news_tab == null) {
            return;
        }
        if (!Utils.isEmpty(responseData.recommend_list)) {
            responseData.article_list = new ArrayList<NewsBean>();
            NewsBean newsBean = new NewsBean();
            newsBean.recommend_list = responseData.recommend_list;
            newsBean.list_type = 1222;
            if (responseData.channel != null) {
                newsBean.channel_name = responseData.channel.place_number_parent_name;
            }
            responseData.article_list.add(0, newsBean);

            xrv_news_tab.setLoadMoreEnable(false);
        } else {
            xrv_news_tab.setLoadMoreEnable(true);
        }
    }

    public void addLocalNumberClassNames(NewsListResponse responseData) {
        // The classification row is added only when names are present and the
        // news_classfication_names flag is on.
        if (Utils.isEmpty(responseData.local_number_classfication_names) || !getResources().getBoolean(R.bool.news_classfication_names)) {
            return;
        }
        if (responseData.article_list == null) {
            responseData.article_list = new ArrayList<>();
        }
        NewsBean newsBean = new NewsBean();
        newsBean.local_number_classifications = responseData.local_number_classfication_names;
        newsBean.list_type = 1220;
        if (responseData.channel != null) {
            newsBean.channel_name = responseData.channel.place_number_parent_name;
        }
        responseData.article_list.add(0, newsBean);
    }

    public MyViewPager getViewPager() {
        return null;
    }



    /**
     * Applies to this list and then, through recursion, to every child page of the second-level
     * pager.
     */
    public void setFlashEnable(boolean enable) {
        if (getXRecyclerView() != null) {
            getXRecyclerView().setIsHuiTan(enable);
            getXRecyclerView().setFlashEnable(enable);
        }
        if (mvp_news != null && mvp_news.getAdapter() instanceof NewsTabWithSecondTabPagerAdapter && mvp_news.getAdapter().getCount() > 0) {
            NewsTabWithSecondTabPagerAdapter adapter = (NewsTabWithSecondTabPagerAdapter) mvp_news.getAdapter();
            NewsTabFragment tabFragment;
            for (int i = 0; i < adapter.getCount(); i++) {
                tabFragment = adapter.getFragment(i);

                if (tabFragment != null && tabFragment.getXRecyclerView() != null) {
                    tabFragment.setFlashEnable(enable);
                }
            }
        }
    }


    public void showPlaceHolder(boolean isShow) {
        Utils.setVisibilityIfChanged(npv_placeHolder, isShow ? View.VISIBLE : View.GONE);
        // Showing the placeholder also stops the loading animation.
        if (npv_placeHolder != null) {
            if (lv_loading != null && isShow) {
                lv_loading.stopLoading();
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void loadData(LoadType type) {
        // A FLASH restarts paging before anything else. getTab never returns null, so only a
        // missing presenter stops the load here.
        if (type == LoadType.FLASH) {
            setRequestInit();
        }
        NewsTab tab = getTab();
        if (presenter == null || tab == null) {
            return;
        }
        if (loadEnableLayout(tab)) {
            return;
        }
        if (!NewsJumpUtils.isWebTab(tab)) {
            loadRecyclerData(tab, type);
        } else {
            loadWebView(type);
        }
    }

    /**
     * Only parents that ask for it check tab.enabled. A disabled tab refreshes the nav title,
     * hides the progress, shows loading error 506 and returns true, so no request is sent.
     */
    public boolean loadEnableLayout(NewsTab tab) {
        if (getNewsFragment() != null) {
            if (getNewsFragment().isNeedJudgeEnable()) {
                if (tab == null || !tab.enabled) {
                    if (getNewsFragment() != null) {
                        getNewsFragment().initNavTitle(this);
                    }
                    disMissProgress();
                    Utils.showLoadingError(lv_loading, 506);
                    return true;
                }
            }
        }
        return false;
    }

    public void loadRecyclerData(NewsTab tab, LoadType type) {
        // channel_id is filled from the tab's jump URL only once, while it is still empty, and
        // channelId copies it for the ad request.
        mRequest.channel_code = tab.code;
        if (TextUtils.isEmpty(mRequest.channel_id)) {
            mRequest.channel_id = NewsJumpUtils.getJumpUrl(tab);
        }
        channelId = mRequest.channel_id;
        // Only the first LOAD sends a request. A LOAD after that, for example when the tab is
        // selected again, restores the parent header from the current banner, or resets the nav
        // title when there is none.
        if (type == LoadType.LOAD) {
            if (!hasLoad) {
                if (getNewsFragment() != null) {
                    getNewsFragment().initNavTitle(this);
                }
                getNewsList(mRequest, type);
            } else {
                NewsBeanBanner bannerBackgroundImgUrl = getCurrentBanner();
                if (bannerBackgroundImgUrl != null) {
                    if (getNewsFragment() != null) {
                        getNewsFragment().setImg_headerBgHeight(img_headerBgHeight);
                    }
                    NewsFragmentPresenter.onPageSelectedChangeFragmentBg(bannerBackgroundImgUrl, this);
                } else {
                    if (getNewsFragment() != null) {
                        getNewsFragment().initNavTitle(this);
                    }
                }
            }

            hasLoad = true;
        } else {
            getNewsList(mRequest, type);
        }
    }



    /**
     * Returns the banner shown by the looping header pager, found by tag, only when the tab uses
     * the focus effect. The pager index can exceed the data size, so it is taken modulo: item 7
     * with 3 banners gives index 1.
     */
    public NewsBeanBanner getCurrentBanner() {
        NewsBeanBanner bannerBackgroundImgUrl = null;
        if (xrv_news_tab != null && getNewsFragment() != null && getNewsFragment().pagerAdapter != null && !Utils.isEmpty(xrv_news_tab.getheaderViews()) && getCurrentTab().focus_special) {
            MyViewPager pager = xrv_news_tab.findViewWithTag("vp_pagerTag");
            if (pager != null && pager.getAdapter() instanceof NewsTabBannerAdapter) {
                NewsTabBannerAdapter bannerAdapter = (NewsTabBannerAdapter) pager.getAdapter();
                if (bannerAdapter != null && bannerAdapter.getData() != null && bannerAdapter.getData().size() > 0) {
                    int i = pager.getCurrentItem() % bannerAdapter.getData().size();
                    bannerBackgroundImgUrl = bannerAdapter.getData().get(i);
                }
            }
        }
        return bannerBackgroundImgUrl;
    }

    /**
     * Tries a tag lookup from the list first, then searches inside each header view, and returns
     * the first marquee list found.
     */
    public RecyclerView getCurrentMarqueeLayout() {
        RecyclerView mlViewFlipper = null;
        if (xrv_news_tab != null && getNewsFragment() != null && getNewsFragment().pagerAdapter != null && !Utils.isEmpty(xrv_news_tab.getheaderViews())) {
            mlViewFlipper = xrv_news_tab.findViewWithTag("MarqueeLayoutTag");
            if (mlViewFlipper == null) {
                for (View view : xrv_news_tab.getheaderViews()) {
                    mlViewFlipper = view.findViewWithTag("MarqueeLayoutTag");
                    if (mlViewFlipper != null) {
                        break;
                    }
                }
            }
        }
        return mlViewFlipper;
    }

    /**
     * FLASH leaves the nav title alone. The page and the JavaScript bridge are set up through the
     * presenter once per hasLoad cycle, and getCurrentWebView inflates the web stub here if
     * needed.
     */
    public void loadWebView(LoadType type) {
        if (getNewsFragment() != null && type != LoadType.FLASH) {
            getNewsFragment().initNavTitle(this);
        }
        if (!hasLoad) {
            jsProxy = JsProxy.getInstance(this);
            javaScriptObjectInterface = ((NewsFragmentPresenter) presenter).initUrlWebViewOpenNew(this, getTab().nav_parameter, getCurrentWebView(), jsProxy);
            hasLoad = true;
        }
    }

    @Override
    public void loadMore() {
        // AI recommend type 1 pages on the server side, so paging starts over; every other request
        // continues from the last non-ad row's sort_number with the current row count.
        if (mRequest.isAiRecommend && mRequest.aiType == 1) {
            setRequestInit();
        } else {
            mRequest.start = getAdapterLastSort_number();
            mRequest.list_count = getAdapterListCount();
        }
        loadData(LoadType.MORE);
    }

    /**
     * Skips trailing ad rows, which carry no usable sort_number. Rows [a(sort 5), b(sort 9), ad,
     * ad] return "9", and a list made only of ads returns null.
     */
    public String getAdapterLastSort_number() {
        if (mAdapter == null) {
            return null;
        }
        int size = Utils.sizeOf(mAdapter.getData());
        if (size == 0) {
            return null;
        }
        int i = size - 1;
        NewsBean newsBean = null;
        // skip trailing ad items
        while (i >= 0) {
            newsBean = mAdapter.getBean(i);
            if (newsBean.list_type == 95279529 || newsBean.list_type == 96279528) {
                i--;
            } else {
                break;
            }
        }
        if (i < 0 || newsBean == null)
            return null;
        return newsBean.sort_number;
    }

    public int getAdapterListCount() {
        if (mAdapter == null)
            return 0;
        return Utils.countBeansWithId(mAdapter.getData());
    }

    /**
     * Ads are off for subordinate pages that use the change-city cache, for any subclass (checked
     * by simple class name), before a request exists, and for tabs whose argument carries one of
     * three SDK codes.
     */
    protected boolean hasAds() {
        Fragment parentFragment = getParentFragment();
        boolean hasChangeCity = hasChangeCity();
        boolean isSubordinate = hasChangeCity && parentFragment != null && (parentFragment instanceof SubordinateFragment || parentFragment.getParentFragment() instanceof SubordinateFragment);
        if (isSubordinate) {
            return false;
        }
        if (!this.getClass().getSimpleName().equals(NewsTabFragment.class.getSimpleName())) {
            return false;
        }
        if (mRequest == null) {
            return false;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            int codeHz = bundle.getInt(NewsTabFragmentFactory.hzSdkKey);
            if (codeHz > 0 && (codeHz == 1024 || codeHz == 1022 || codeHz == 1032)) {
                return false;
            }
        }
        return true;

    }

    /**
     * True only when the parent or grandparent is a SubordinateFragment that reports
     * isOperateCache.
     */
    public boolean hasChangeCity() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            return false;
        }
        if (parentFragment instanceof SubordinateFragment) {
            return ((SubordinateFragment) parentFragment).isOperateCache();
        }
        if (parentFragment.getParentFragment() instanceof SubordinateFragment) {
            return ((SubordinateFragment) parentFragment.getParentFragment()).isOperateCache();
        }
        return false;
    }

    public void getNewsList(NewsListRequest request, LoadType loadType) {
        // Only LOAD and FLASH request ads. A MORE that finds ads still loading marks them as done
        // so the page is not held back; channels without ads mark them FAILED so the list is
        // processed at once.
        if (hasAds()) {
            if (loadType != LoadType.MORE && !TextUtils.isEmpty(channelId)) {
                loadAdsData();
            } else {
                if (adsLoadStatus == LoadStatus.LOADING) {
                    adsLoadStatus = LoadStatus.SUCCESS;
                }
            }
        } else {
            adsLoadStatus = LoadStatus.FAILED;
        }
        listLoadStatus = LoadStatus.LOADING;
        presenter.getNewsList(request, loadType);
    }

    /**
     * Shared by the list and ad requests; a response is held only while the list has succeeded and
     * the ads are still LOADING.
     */
    private enum LoadStatus {
        LOADING,
        SUCCESS,
        FAILED,
    }

    private LoadType mLoadType;
    private LoadStatus listLoadStatus = LoadStatus.LOADING;
    private LoadStatus adsLoadStatus = LoadStatus.LOADING;

    /**
     * Starts a new ad round: earlier results, the placement index and the impression record are
     * all reset before the request.
     */
    private void loadAdsData() {
        if (TextUtils.isEmpty(channelId)) {
            adsLoadStatus = LoadStatus.FAILED;
            return;
        }
        adsLoadStatus = LoadStatus.LOADING;
        adResults.clear();
        adsIndex = 0;
        exposedAds.clear();
        // Every outcome settles adsLoadStatus and then, if the list already succeeded and its
        // response was held, processes that response; results are stored first so they can be
        // inserted.
        AdsUtil.INSTANCE.getFeedAds(channelId, new AdCallback() {
            @Override
            public void onGetAds(@NonNull List<AdResult> adsList) {
                if (adsList.isEmpty()) {
                    adsLoadStatus = LoadStatus.FAILED;
                    if (listLoadStatus == LoadStatus.SUCCESS && mResponse != null && mLoadType != null) {
                        processListData(mResponse, mLoadType);
                    }
                    return;
                }
                adResults.addAll(adsList);
                adsLoadStatus = LoadStatus.SUCCESS;
                if (listLoadStatus == LoadStatus.SUCCESS && mResponse != null && mLoadType != null) {
                    processListData(mResponse, mLoadType);
                }
            }

            @Override
            public void onError(@NonNull String message) {
                adsLoadStatus = LoadStatus.FAILED;
                if (listLoadStatus == LoadStatus.SUCCESS && mResponse != null && mLoadType != null) {
                    processListData(mResponse, mLoadType);
                }
            }

            @Override
            public void onNoAds(@NonNull ErrorEnum error) {
                adsLoadStatus = LoadStatus.FAILED;
                if (listLoadStatus == LoadStatus.SUCCESS && mResponse != null && mLoadType != null) {
                    processListData(mResponse, mLoadType);
                }
            }
        });
    }

    /**
     * Stamps the response's historyId onto every article, which onFlash later reads from the first
     * row.
     */
    private void filterInvalidData(NewsListResponse listResponse) {
        if (!Utils.isEmpty(listResponse.article_list)) {
            for (int i = 0; i < listResponse.article_list.size(); i++) {
                listResponse.article_list.get(i).historyId = listResponse.historyId;
            }
        }
    }

    @MvpNetResult(netRequestCode = 1)
    protected void getNewsListSuccess(NewsListResponse response, LoadType loadType) {
        // The status is set before the attached check, so a late ad callback still sees the list
        // as settled.
        listLoadStatus = LoadStatus.SUCCESS;
        if (!isAdded() || getActivity() == null) {
            return;
        }
        if (getNewsFragment() != null)
            getNewsFragment().closeSmartRefreshLayout(0);

        disMissProgress();
        filterInvalidData(response);
        // Without ads, or once the ad request has finished, the list is processed right away.
        if (!hasAds()) {
            processListData(response, loadType);
        } else {
            if (adsLoadStatus != LoadStatus.LOADING) {
                processListData(response, loadType);
            } else {
                // wait for the ads request, which processes the list when it finishes
                this.mResponse = response;
                this.mLoadType = loadType;
            }
        }
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    protected void getNewsListFail(String errorMsg, int errorCode, LoadType loadType) {
        listLoadStatus = LoadStatus.FAILED;
        if (isAdded()) {
            disMissProgress();
            if (xrv_news_tab != null) {
                if (loadType != null) {
                    xrv_news_tab.stopFlashOrLoad(loadType, getString(R.string.news_load_more_error));
                }
                if (Utils.isEmpty(xrv_news_tab.getheaderViews()) && adapterDataEmpty()) {
                    showPlaceHolder(false);
                    Utils.showLoadingError(lv_loading, errorCode);
                } else {
                    ToastUtils.show(requireContext(), "前方还有很多人，请耐心等待~");
                    LogUtils.logError("channel_list_error : " + errorMsg);
                }
            }
        }
        if (getNewsFragment() != null)
            getNewsFragment().closeSmartRefreshLayout(0);
    }


    @Override
    public void onFlash() {
        if (mRequest.isAiRecommend && mRequest.aiType == 1) {
            if (mAdapter != null && mAdapter.getData() != null && !mAdapter.getData().isEmpty()) {
                mRequest.historyId = mAdapter.getData().get(0).historyId;
            }
            loadData(LoadType.FLASH_INSERT_TOP);
        } else {
            setRequestInit();
            loadData(LoadType.FLASH);
        }
    }

    @Override
    public boolean isRecyclerViewFragment() {
        return true;
    }

    /**
     * Clears the paging fields so the next request fetches the first page.
     */
    public void setRequestInit() {
        if (mRequest != null) {
            mRequest.start = null;
            mRequest.list_count = 0;
            mRequest.historyId = null;
        }
    }


    @Override
    public boolean reLoad(View retryView) {
        // Clearing hasLoad makes the retry send a real request instead of only restoring header
        // state.
        hasLoad = false;
        loadData(LoadType.LOAD);
        return true;
    }

    public void notifyComplete(LoadType loadType, NewsListResponse data) {
        if (xrv_news_tab != null) {

            // Tenant "319" gets a marker bean inserted at index 8 on load or refresh. A list
            // with fewer than 8 items gets no marker.
            if (!"319".equals(XSBCoreApplication.getInstance().getBaseTenantId()) || (loadType != LoadType.LOAD && loadType != LoadType.FLASH)) {
                xrv_news_tab.notifyComplete(loadType, data.article_list, data.has_more);
                return;
            }
            List<NewsBean> list = data.article_list;
            NewsBean newsBean = new NewsBean();
            newsBean.doc_type = 23347563;
            if (list != null && list.size() >= 8) {
                list.add(8, newsBean);
            }
            xrv_news_tab.notifyComplete(loadType, list, data.has_more);
        }
    }

    @Override
    public void showProgressDialog(String message) {
        if (lv_loading != null) {
            lv_loading.startLoading(message);
        }
        showPlaceHolder(true);
    }

    @Override
    public void disMissProgress() {
        if (lv_loading != null) {
            lv_loading.stopLoading();
        }
        showPlaceHolder(false);
    }

    @Override
    public void disMissProgressError(String errorMsg, int errorCode) {
        Utils.showLoadingError(lv_loading, errorCode);
        showPlaceHolder(false);
    }


    @Override
    public void onItemClick(View view, Object bean, int position) {
        // Repeated taps within ClickTracker's window are ignored.
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        if (bean instanceof NewsBean) {
            NewsBean newsBean = (NewsBean) bean;
            // An ad row looks up its ad by id. A deeplink goes through AdsHelper, with the
            // application as fallback context, and a click URL alone goes through JumpUtils. Click
            // tracking is sent only after a jump.
            if (newsBean.list_type == 96279528 || newsBean.list_type == 95279529) {
                for (int i = 0; i < adResults.size(); i++) {
                    AdResult adResult = adResults.get(i);
                    if (TextUtils.equals(String.valueOf(adResult.getAdsModel().getId()), newsBean.original_id)) {
                        AdsData adsData = adResult.getAdsData();
                        String clickUrl = adsData.getClickUrl();
                        String deeplink = adsData.getDeeplink();
                        // An ad with neither a click URL nor a deeplink does nothing and reports
                        // no click.
                        if (TextUtils.isEmpty(clickUrl) && TextUtils.isEmpty(deeplink)) {
                            return;
                        }
                        if (TextUtils.isEmpty(deeplink)) {
                            JumpUtils.activityJump(getContext(), clickUrl);
                        } else {
                            Context context = getContext();
                            if (context == null) {
                                context = XSBCoreApplication.getInstance();
                            }
                            AdsHelper.getInstance().adsJump(context, clickUrl, deeplink);
                        }
                        if (adsData.getTracking() != null) {
                            AdsHelper.getInstance().upAdsEvent(AdsEvent.CLICK.name(), adsData.getTracking());
                        }
                        return;

                    }
                }
            } else {
                // Unless the bean keeps its own channel id, it takes the current tab's id before
                // it is jumped to and reported.
                if (!newsBean.isUseSelfChannelId) {
                    if (getCurrentTab() != null && !TextUtils.isEmpty(getCurrentTab().id)) {
                        newsBean.channel_id = getCurrentTab().id;
                    }
                }
                LogUtils.logDebug("-------NewsTabFragment----onItemClick------------> url==>" + ((NewsBean) bean).url + "\n ==>" + ((NewsBean) bean).channel_url);

                // Rows of list type 106 with a summary use that summary as the jump target.
                if (106 == ((NewsBean) bean).list_type && !TextUtils.isEmpty(((NewsBean) bean).summary)) {
                    JumpUtils.activityJump(view.getContext(), ((NewsBean) bean).summary);
                } else {
                    // Questionnaire links that match the fixed prefix get cid and ald from
                    // WJHelper written into the query of their fragment before the jump.
                    if (!TextUtils.isEmpty(newsBean.url) && newsBean.url.startsWith("https://questionnaire.example")) {
                        newsBean.url = updateHashParameters(newsBean.url, "cid", String.valueOf(WJHelper.getInstance().getCid()));
                        newsBean.url = updateHashParameters(newsBean.url, "ald", String.valueOf(WJHelper.getInstance().getAid()));
                    }
                    NewsJumpUtils.jumpToNews(((NewsBean) bean), this, view);
                }
                // doc_type 3 and 5 map to their own labels; any other row is labelled by whether
                // its URL path matches the news_type_rssDetailPath string.
                String newsType;
                if (((NewsBean) bean).doc_type == 3) {
                    newsType = "外链";
                } else if (((NewsBean) bean).doc_type == 5) {
                    newsType = "专题";
                } else {
                    if (!TextUtils.isEmpty(((NewsBean) bean).url) && Uri.parse(((NewsBean) bean).url) != null && TextUtils.equals(getResources().getString(R.string.news_type_rssDetailPath), Uri.parse(((NewsBean) bean).url).getPath())) {
                        newsType = "本地号";
                    } else {
                        newsType = "新闻";
                    }
                }

                // Each click goes to three reporters: SWUtil, Analytics and Kafka, the last with
                // the adapter position.
                SWUtil.report(SWUtil.create("news_click").put("channel_id", newsBean.channel_id).put("news_id", newsBean.id_2).put("type", newsType));

                Analytics.createPageBuilder(getContext(), "20002", "首页", false).setEventName("新闻列表点击").setMlfId(((NewsBean) bean).mlf_id).setNewsId(((NewsBean) bean).id_2).setChannelId(newsBean.channel_id).setChannelName(newsBean.channel_name).setTitle(newsBean.list_title).setUrl(newsBean.url).setPageType((TextUtils.isEmpty(newsBean.isReporter) || TextUtils.equals("1", newsBean.isReporter)) ? "C01" : "C61").build().send();

                KafkaReportBean reportBean = new KafkaReportBean();
                reportBean.setEvent(KafkaReportAction.CONTENT_CLICK.getValue());
                KafkaProperties reportProperties = reportBean.getProperties();
                reportProperties.setPosition(position);
                reportProperties.setContentId(newsBean.id_2);
                reportProperties.setChannelId(newsBean.channel_id);
                reportBean.setProperties(reportProperties);
                XSBCoreApplication.getInstance().reportKafka(reportBean);
            }
        }
    }

    // sets a query parameter inside the fragment part of the url, or in the normal query when there is no fragment
    private String updateHashParameters(String url, String key, String value) {
        try {
            // Example: "a#/p?cid=1&x=2" with cid=5 gives "a#/p?x=2&cid=5", so an existing key is
            // dropped and added again last. Without a '#', "a?x=2" gives "a?x=2&cid=5", but an
            // existing key is not replaced, so "a?cid=1" gives "a?cid=1&cid=5".
            int hashIndex = url.indexOf('#');
            if (hashIndex == -1) {
                return url + (url.contains("?") ? "&" : "?") + key + "=" + value;
            }

            String baseUrl = url.substring(0, hashIndex);
            String hashPart = url.substring(hashIndex + 1);

            int queryIndex = hashPart.indexOf('?');
            String hashPath = queryIndex != -1 ? hashPart.substring(0, queryIndex) : hashPart;
            String existingQuery = queryIndex != -1 ? hashPart.substring(queryIndex + 1) : "";

            // The builder is emptied and filled again with every parameter except key, keeping
            // repeated values.
            Uri.Builder uriBuilder = Uri.parse("?" + existingQuery).buildUpon();
            uriBuilder.clearQuery();

            Uri existingParams = Uri.parse("?" + existingQuery);
            for (String paramName : existingParams.getQueryParameterNames()) {
                if (!paramName.equals(key)) {
                    for (String paramValue : existingParams.getQueryParameters(paramName)) {
                        uriBuilder.appendQueryParameter(paramName, paramValue);
                    }
                }
            }
            uriBuilder.appendQueryParameter(key, value);
            String newQuery = uriBuilder.build().getQuery();

            return baseUrl + "#" + hashPath + (newQuery != null ? "?" + newQuery : "");
        } catch (Exception e) {
            // Any failure while parsing returns the URL unchanged.
            Log.e("NewsTabFragment", "Error updating hash parameters", e);
            return url;
        }
    }

    public void setCurrentListBaseTask(BaseTask<RT<NewsListResponse>> task) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from login: repeat the pending attention click
        if (resultCode == Activity.RESULT_OK && requestCode == 1981) {
            Object object = XSBCoreApplication.getInstance().getTag(R.id.news_view_img_attention);
            if (object instanceof View && XSBCoreApplication.getInstance().isLogin()) {
                ((View) object).performClick();
            }
        }
        // Forwarded for every result, not only the login one.
        NewsNoPicForumItemViewHolder.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With addView the banner header is inflated with margins; without it only subordinate pages
     * get a change-city header, and every other case returns null.
     */
    public View getHeaderView(boolean addView) {
        View headerView = null;
        Fragment parentFragment = getParentFragment();
        boolean hasChangeCity = hasChangeCity();
        boolean isSubordinate = hasChangeCity && parentFragment != null && (parentFragment instanceof SubordinateFragment || parentFragment.getParentFragment() instanceof SubordinateFragment);
        if (addView) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.news_header_newstab, xrv_news_tab, false);
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
            // Margins are 0 only when isRecycleViewMarginTop_0 is set and not overridden, and 10dp
            // otherwise. The bottom margin becomes the item side margin when
            // news_list_marginLeftRight is on, and the inner card then loses its side margins.
            int topMargin = (isRecycleViewMarginTop_0 && !shouldShowSecondRecyclerViewMarginTop) ? 0 : DensityUtil.dip2px(getContext(), 10);
            margin.topMargin = topMargin;
            margin.bottomMargin = topMargin;
            if (XSBCoreApplication.getInstance().getResources().getBoolean(R.bool.news_list_marginLeftRight)) {
                margin.bottomMargin = XSBCoreApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.new_news_itemView_MarginLeft_Right);
                View cardParent = headerView.findViewById(R.id.cardParent);
                if (cardParent != null) {
                    ViewGroup.MarginLayoutParams margin1 = (ViewGroup.MarginLayoutParams) cardParent.getLayoutParams();
                    margin1.rightMargin = 0;
                    margin1.leftMargin = 0;
                    cardParent.setLayoutParams(margin1);
                }
            }
            if (news_list_first_radios) {
                headerView.setPadding(headerView.getPaddingLeft(), headerView.getPaddingTop(), headerView.getPaddingRight(), headerView.getPaddingBottom() + DensityUtil.dip2px(getContext(), 10));
            }
        } else if (isSubordinate) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.news_header_newstab_local_change_city, xrv_news_tab, false);
        }

        // Subordinate pages show the switch button, labelled for city or unit depending on whether
        // a LocalFragment is the parent or grandparent; a tap calls getRightJumpPath on the
        // SubordinateFragment.
        if (isSubordinate) {
            TextView tv = headerView.findViewById(R.id.rtv_localChangeCity);
            Utils.setVisibilityIfChanged(tv, View.VISIBLE);
            tv.setText((parentFragment instanceof LocalFragment || parentFragment.getParentFragment() instanceof LocalFragment) ? "切换城市" : "切换单位");
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parentFragment instanceof SubordinateFragment) {
                        ((SubordinateFragment) parentFragment).getRightJumpPath();
                    } else if (parentFragment.getParentFragment() instanceof SubordinateFragment) {
                        ((SubordinateFragment) parentFragment.getParentFragment()).getRightJumpPath();
                    }
                }
            });
        }
        return headerView;
    }

    @Override
    public void onTabPause() {
        super.onTabPause();
        changeSecondTabHidden(true);
    }

    @Override
    public NewsTab getTab() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("NewsTab")) {
            return (NewsTab) arguments.getParcelable("NewsTab");
        }
        return new NewsTab();
    }

    @Override
    public NewsJavaScriptObjectInterface getJavaScriptObjectInterface() {
        return javaScriptObjectInterface;
    }

    @Nullable
    public NewsFragment<?> getNewsFragment() {
        if (newsFragment instanceof NewsFragment)
            return (NewsFragment<?>) newsFragment;
        return null;
    }

    public @Nullable INewsFragment getINewsFragment() {
        return newsFragment;
    }

    public XRecyclerView getXRecyclerView() {
        return xrv_news_tab;
    }

    public void setLeaveTime() {
        // Only the first leave is recorded, so repeated calls keep the earliest time.
        if (leaveTime == -1) {
            leaveTime = System.currentTimeMillis();
        }
    }


    /**
     * Last header alpha computed by bannerHeaderListener.
     */
    float currentAlpha;

    /**
     * Being away longer than one hour (3,600,000 ms) triggers a refresh, through the parent when
     * there is one: 61 minutes away refreshes, while 59 minutes only clears the time.
     */
    public void clearLeaveTime() {
        if (leaveTime != -1) {
            long time = System.currentTimeMillis() - leaveTime;
            if (time > 1 * 60 * 60 * 1000) {
                if (getNewsFragment() != null) {
                    getNewsFragment().notifyFragmentFlash();
                } else {
                    notifyFragmentFlash();
                }
            }
            leaveTime = -1;

        }
    }

    @Override
    public void notifyFragmentFlash() {
        // A visible list scrolls to the top, then after 200ms either plays the pull-refresh
        // animation or, when flashing is disabled, calls onFlash directly.
        if (xrv_news_tab != null && fl_recylerView != null && View.VISIBLE == fl_recylerView.getVisibility()) {
            if (xrv_news_tab.getLayoutManager() != null) {
                xrv_news_tab.getLayoutManager().scrollToPosition(0);
            }
            xrv_news_tab.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xrv_news_tab.removeCallbacks(this);
                    if (xrv_news_tab.isFlashEnable()) {
                        xrv_news_tab.startFlashing(true);
                    } else {
                        onFlash();
                    }
                }
            }, 200);

        }

        // A visible pager forwards the refresh to the selected child, and reloads this fragment
        // itself only when there is no such child.
        if (fl_tab != null && View.VISIBLE == fl_tab.getVisibility()) {

            if (!notifyChildFragmentFlash()) {
                loadData(LoadType.FLASH);
            }
        }
    }

    /**
     * Returns false when there is no pager, no suitable adapter or no child at
     * currentSelectedPosition.
     */
    private Boolean notifyChildFragmentFlash() {
        try {
            NewsTabWithSecondTabPagerAdapter adapter = (NewsTabWithSecondTabPagerAdapter) mvp_news.getAdapter();
            NewsTabFragment tabFragment = adapter.getFragment(currentSelectedPosition);
            if (tabFragment != null) {
                tabFragment.notifyFragmentFlash();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * With isForbidCheck, only the page the parent pager currently shows takes part. A true flag
     * sends the armed event once and passes the call on to a NewsQuKanTabFragment child; a false
     * flag arms a new event keyed by the jump URL, or by tab.id when that is empty.
     */
    public void onCreateAnalytics(boolean isVisibleStart, boolean isForbidCheck) {
        if (isForbidCheck && (getNewsFragment() == null || getNewsFragment().pagerAdapter == null || getNewsFragment().pagerAdapter.getCurrentFragment() != this)) {
            return;
        }

        if (isVisibleStart) {

            if (analytics != null && !isSendAnalytics) {
                analytics.sendLegacy();
                isSendAnalytics = true;
            }

            if (mvp_news != null && mvp_news.getAdapter() instanceof NewsTabWithSecondTabPagerAdapter) {
                NewsTabWithSecondTabPagerAdapter adapter = (NewsTabWithSecondTabPagerAdapter) mvp_news.getAdapter();
                Fragment fragment = adapter.getFragment(mvp_news.getCurrentItem());
                if (fragment instanceof NewsQuKanTabFragment && fragment.isAdded()) {
                    ((NewsQuKanTabFragment) fragment).onCreateAnalytics(isVisibleStart, isForbidCheck);
                }
            }
        } else {
            isSendAnalytics = false;
            NewsTab tab = getTab();
            String channelId = null;
            if (tab == null) {
                channelId = null;
            } else if (TextUtils.isEmpty(NewsJumpUtils.getJumpUrl(tab))) {
                channelId = tab.id;
            } else {
                channelId = NewsJumpUtils.getJumpUrl(tab);
            }
            if (!TextUtils.isEmpty(channelId)) {
                analytics = Analytics.createPageBuilder(XSBCoreApplication.getInstance(), "APS0021", "首页",
                        true).setEventName("频道停留时长").setChannelId(channelId).setChannelName(tab.name).setPageType("C90").build();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the web view and releasing the pager's tabs lets both free their resources;
        // the parent reference is dropped as well.
        super.onDestroy();
        newsFragment = null;
        if (currentWeb != null) {
            currentWeb.destroy();
            currentWeb = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter.releaseTabs();
        }
    }

    @Override
    public void onDestroyView() {
        // The view's web references are cleared so the next view inflates its own stub, and
        // hasLoad is reset so that view loads again.
        hasLoad = false;
        if (currentWeb != null) {
            currentWeb.destroy();
            currentWeb = null;
        }
        fl_web_parent = null;
        currentPb_load = null;
        if (isDestroyVideoWhenDestroy) {
            VideoPlayerViewManager.getInstance().releasePlayer();
        }
        super.onDestroyView();
    }

    @Override
    public void registerNetReceiver() {
        if (getActivity() != null) {
            try {
                if (receiver != null)
                    getActivity().unregisterReceiver(receiver);
            } catch (Exception e) {
            }
            receiver = new BaseWebPresenter(this).getNetChangeReceiver();
            getActivity().registerReceiver(receiver, VideoPlayerViewManager.getNetChangeIntentFilter());
        }
    }

}
