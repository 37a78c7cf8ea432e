/*
 * Shows a service directory page, with a pull-to-refresh header, a looping banner, a column of
 * news items, a grid of services, a sticky category tab bar and a weather widget. A refresh calls
 * presenter.getService; the result for request code 1 comes back through loadServiceSuccess or
 * loadServiceFail. loadSuccess merges the user's saved history into the category list and defers
 * all view updates until the refresh header finishes. The last response and history category stay
 * in fields, so refreshUseHistory can rebuild the page without a new request. A service click
 * records history, and services that need login go through a login screen first; page-stay
 * analytics start and end with resume, pause and hidden changes.
 */
package com.pribevan.xsb_service.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torvavel.news.analytics.Analytics;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.MyViewPager;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_service.R;
import com.pribevan.xsb_service.R2;
import com.pribevan.xsb_service.adapter.BannerAdapter;
import com.pribevan.xsb_service.adapter.ServiceAdapter;
import com.pribevan.xsb_service.bean.BannerBean;
import com.pribevan.xsb_service.bean.ServiceBean;
import com.pribevan.xsb_service.bean.ServiceCategoryBean;
import com.pribevan.xsb_service.bean.Weather;
import com.pribevan.xsb_service.presenter.ServicePresenter;
import com.pribevan.xsb_service.response.ServiceResponse;
import com.pribevan.xsb_service.utils.BeanUtils;
import com.pribevan.xsb_service.utils.MockUtils;
import com.pribevan.xsb_service.widget.BannerIndicatorLayout;
import com.pribevan.xsb_service.widget.ServiceGridDecoration;
import com.pribevan.xsb_service.widget.ServiceRefreshHeader;
import com.pribevan.xsb_service.widget.ServiceTabSticker;
import com.pribevan.xsb_service.widget.WeatherWidget;
import com.pribevan.xsb_statistics.SWUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import mandy.com.refreshlib.coreview.RefreshLayout;
import mandy.com.refreshlib.interfaces.DataStuffer;

/**
 * Serves as the click listener for the service grid and the tab sticker, and as the loading view's
 * reload callback.
 */
public class ServiceFragment extends BaseTitleFragment<ServicePresenter> implements OnItemClickListener<ServiceBean>, LoadingView.ReloadListener {
    @BindView(R2.id.rlv_column)
    RecyclerView rlv_column;
    @BindView(R2.id.rv_service)
    RecyclerView rv_service;
    @BindView(R2.id.vpBanner)
    MyViewPager vpBanner;
    @BindView(R2.id.bannerIndicator)
    BannerIndicatorLayout bannerIndicator;
    @BindView(R2.id.appBar)
    AppBarLayout appBar;
    @BindView(R2.id.loadingView)
    LoadingView loadingView;
    @BindView(R2.id.appBarContainer)
    LinearLayout appBarContainer;
    @BindView(R2.id.tab_sticker)
    ServiceTabSticker mTabSticker;
    @BindView(R2.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R2.id.bannerContainer)
    LinearLayout bannerContainer;
    @BindView(R2.id.cv_banner)
    CardView cv_banner;
    @Nullable
    @BindView(R2.id.service_weather_layout)
    View service_weather_layout;
    @BindView(R2.id.weather_widget)
    WeatherWidget weather_widget;
    private ServiceAdapter serviceListAdapter;
    private GridLayoutManager gridLayoutManager;
    private ServiceGridDecoration gridDecoration;
    /**
     * Column count of the service grid; initView replaces it from a string resource, and a value
     * of 3 also adds grid dividers.
     */
    private int spanCount = 4;
    /**
     * Set to true on creation, on hide and on view destruction, and cleared when the fragment is
     * shown again.
     */
    private boolean isHideView = true;
    /**
     * Copy of the banners currently in the pager, compared with newly loaded banners so the pager
     * is rebuilt only when they differ.
     */
    private List<BannerBean> oldData = new ArrayList<>();
    /**
     * Remembers whether the app bar is fully collapsed, so the tab sticker is told only when that
     * state changes and not on every offset change.
     */
    private boolean totalCollapsed = false;
    /**
     * True only while switchStyle has applied the activity title style; getServiceTitleHeight then
     * prefers this fragment's own title bar.
     */
    private boolean inActivity = false;
    /**
     * First visible grid position and the top offset of its row, captured in toDetail before
     * leaving the page; both start at -10.
     */
    private int lastPosition = -10;
    private int lastOffset = -10;
    private NewsBeanListAdapter adapter;
    /**
     * clickItem, clickPosition and view are saved by onItemClick so onActivityResult can open the
     * same service after a login.
     */
    ServiceBean clickItem;
    int clickPosition;
    View view;
    ServiceResponse response;//缓存历史使用的service
    /**
     * History category from the presenter, filtered against the current services and inserted at
     * index 0 of response.category_list; refreshUseHistory removes this exact object before
     * rebuilding.
     */
    ServiceCategoryBean serviceUseCategoryBean;
    /**
     * Records whether the last rebuild still found the history category in the cached list.
     */
    boolean hasUseList = false;
    private BannerAdapter bannerAdapter;
    /**
     * Open page-duration event: onPageStart creates it, and onPageEnd sends it and sets it to
     * null.
     */
    Analytics analytics;
    /**
     * Last value received by onHiddenChanged; resume and pause check it so tracking does not start
     * or end while the fragment is hidden.
     */
    boolean hidden;

    /**
     * Starts a fresh request and returns true; it is registered as the loading view's reload
     * listener in initView.
     */
    @Override
    public boolean reLoad(View view) {
        loadService();
        return true;
    }

    /**
     * 根据参数切换页面样式
     */
    private void switchStyle() {
        // A "style" argument equal to "activity" (in any case) gives a white title bar showing
        // only a black title, but only when newsTitleView exists. Any other value sets inActivity
        // to false, and without arguments inActivity is left unchanged.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String style = arguments.getString("style");
            if ("activity".equalsIgnoreCase(style)) {
                if (newsTitleView != null) {
                    inActivity = true;
                    newsTitleView.setBackgroundImageDrawable(R.drawable.news_title_bg_default_white);
                    newsTitleView.setTitleText(getString(R.string.service_title), Color.BLACK);
                    newsTitleView.showOnlyTitle();
                    return;
                }
            }
            inActivity = false;
        }
    }

    public int getTopMargin() {
        return 0;
    }

    @Override
    public int isShowHomeFloatView() {
        return 2;
    }

    public int getServiceTitleHeight() {
        // Returns the height of the first visible title bar, in order: this fragment's own bar in
        // activity style, then the host BaseActivity's titleView, then the own bar again. Returns
        // -1 when none is visible; a view that has not been laid out yet reports 0.
        if (inActivity && newsTitleView != null && newsTitleView.getVisibility() == View.VISIBLE) {
            return newsTitleView.getHeight();
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            View titleView = ((BaseActivity) activity).titleView;
            if (titleView != null && titleView.getVisibility() == View.VISIBLE) {
                return titleView.getHeight();
            }
        }
        if (newsTitleView != null && newsTitleView.getVisibility() == View.VISIBLE) {
            //服务focus等页面，没有找到titleView
            return newsTitleView.getHeight();
        }
        return -1;
    }

    /**
     * 监听appbar移动
     */
    private void listenAppbar() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {//当offset==总滚动范围 时，相当于该view的高度等于最小高度
                    // Acts only on a change of state, so the sticker sees one call per collapse or
                    // expand, not one per scroll pixel.
                    if (!totalCollapsed) {
                        totalCollapsed = true;
                        mTabSticker.syncAppbarStatus(true);
                    }
                } else {
                    if (totalCollapsed) {
                        totalCollapsed = false;
                        mTabSticker.syncAppbarStatus(false);
                    }
                }
            }
        });
    }

    /**
     * 初始化服务列表
     */
    private void initServiceList() {
        // The adapter receives the column count through layoutStyle and reports clicks back to
        // onItemClick.
        serviceListAdapter = new ServiceAdapter();
        serviceListAdapter.layoutStyle = spanCount;
        serviceListAdapter.setOnItemClickListener(this);
        gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        rv_service.setLayoutManager(gridLayoutManager);
        // The decoration is created once and removed before the conditional add, so running this
        // again never stacks a second divider set.
        if (gridDecoration == null) {
            gridDecoration = new ServiceGridDecoration(getContext());
        }
        rv_service.removeItemDecoration(gridDecoration);
        if (spanCount == 3) {//3列时添加分割线
            rv_service.addItemDecoration(gridDecoration);
        }
        rv_service.setAdapter(serviceListAdapter);
        // The sticker is bound to the grid with this fragment as click target. Its callbacks keep
        // the adapter's selected item, the app bar fold and the app bar's minimum height in step
        // with the tabs.
        mTabSticker.attachRecyclerView(rv_service, this);
        mTabSticker.setInteractListener(new ServiceTabSticker.InteractListener() {
            @Override
            public void syncSelectedState(@Nullable ServiceBean bean) {
                serviceListAdapter.onServiceSelected(bean);
            }

            @Override
            public void foldAppbar() {
                appBar.setExpanded(false);//折叠AppBar
            }

            @Override
            public void updateAppBarHeight(int height) {
                appBarContainer.setMinimumHeight(height);
            }
        });
        // The span lookup reads gridLayoutManager and serviceListAdapter, so it must run after
        // both are created above.
        calculateSpanSize();
        // Scroll state changes and scroll deltas are forwarded to the inherited handlers.
        rv_service.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                onRecyclerViewScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                onRecyclerViewScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 初始化banner
     */
    private void initBanner(List<BannerBean> banners) {
        // A new adapter is built for each new banner list, and the indicator is reset before the
        // pager gets it.
        bannerAdapter = new BannerAdapter(banners, R.layout.item_banner);
        vpBanner.setAdapter(null);//解决不同条目数时不刷新，bug
        bannerIndicator.resetBannerView();
        vpBanner.setAdapter(bannerAdapter);
        // The start index is 5000 times the banner count, for example 15000 for 3 banners, which
        // is always a multiple of the count. The same value goes to setCurrentPos and to
        // setCurrentItem, and the jump is not animated.
        vpBanner.setCurrentPos(banners.size() * 5000);
        vpBanner.setCurrentItem(banners.size() * 5000, false);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initView(View rootView, ServicePresenter presenter) {
        ServiceRefreshHeader serviceRefreshHeader = new ServiceRefreshHeader(R.layout.service_default_header, 2);
        refreshLayout.addHeader(serviceRefreshHeader, 2);
        // Pulling down calls loadService; load() is empty, so pulling up fetches nothing.
        refreshLayout.addDataStuffer(new DataStuffer() {
            @Override
            public void refresh() {
                loadService();
            }

            @Override
            public void load() {
            }
        });
        // The column count must parse as an integer, or parseInt throws. It is read before
        // initServiceList so the grid and its span lookup use it.
        spanCount = Integer.parseInt(getResources().getString(R.string.service_item_count));
        switchStyle();
        listenAppbar();
        initServiceList();
        setColumnList();
        // The spinner runs until the first success stops it; a failure replaces it with an error
        // page and a reload button.
        loadingView.startLoading();
        loadingView.setReloadListener(this::reLoad);
        // When the base class asks for data on open, an automatic pull-to-refresh starts the first
        // request through the refresh callback above.
        if (isInitLoadData()) {
            refreshLayout.autoRefresh();//自动下拉刷新
        }
        // Banner width is the screen width minus the horizontal margin on both sides. For example,
        // 1080 px with a 16 px margin gives 1048 px, which setCardViewHeight then scales by the
        // configured ratio.
        float margin = XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.service_banner_margin_horizontal) * 2;
        setCardViewHeight((int) (DensityUtil.getScreenWidth(XSBCoreApplication.getInstance()) - margin));
    }

    /**
     * 设置资讯数据视图
     */
    private void setColumnList() {
        // Each bound row gets top padding, and its divider line is made invisible but keeps the
        // same value as its top margin, so row spacing stays even.
        adapter = new NewsBeanListAdapter(getMyContext(), new ArrayList<NewsBean>()) {
            @Override
            public void onBindViewHolder(NewsBeanViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                int margin = getResources().getDimensionPixelSize(R.dimen.service_column_news_list_margin_top);
                holder.itemView.setPadding(0, margin, 0, 0);
                View view = holder.itemView.findViewById(R.id.view_line);
                if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    view.setVisibility(View.INVISIBLE);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    params.topMargin = margin;
                    view.setLayoutParams(params);
                }
            }
        };
        adapter.extraTag = "服务";
        adapter.extraText = "服务";
        rlv_column.setAdapter(adapter);
    }

    public void toDetail(View view, ServiceBean serviceBean, int position) {
        // Services without a URL do nothing: no history entry, no jump and no report.
        if (TextUtils.isEmpty(serviceBean.service_url)) {
            return;
        }
        //跳转之前记录位置
        if (gridLayoutManager != null) {
            // The first attached child is the top visible row; its top and adapter position are
            // what lastOffset and lastPosition keep.
            View childAt = gridLayoutManager.getChildAt(0);
            if (childAt != null) {
                lastOffset = childAt.getTop();
                lastPosition = gridLayoutManager.getPosition(childAt);
            }
        }
        ServicePresenter.putUserHistory(serviceBean);//记录历史数据
        // The page is rebuilt 500 ms later so the history row shows this click.
        refreshUseHistory();
        //任务积分
        UMengToolsInit.doTask(getContext(), getResources().getInteger(R.integer.service_task_name));
        Bundle data = new Bundle();
        data.putString("x_serviceID", serviceBean.id);
        data.putString("x_serviceName", serviceBean.name);
        String jumpUrl = serviceBean.service_url;
        // When the service needs login and the resource flag allows it, the current session id is
        // appended as a sessionid query parameter. Uri.Builder picks "?" or "&" as needed, and the
        // append sits between MockUtils.handleUrl calls with true and with false.
        if (serviceBean.need_login && getResources().getBoolean(R.bool.service_jump_with_session)) {//htt://.../?a=api&b=1 //htt://.../?a=api&b=1&c=2
            jumpUrl = MockUtils.handleUrl(jumpUrl, true);
            jumpUrl = Uri.parse(jumpUrl).buildUpon().appendQueryParameter("sessionid", XSBCoreApplication.getInstance().getSessionId().id)
                    .build().toString();
            jumpUrl = MockUtils.handleUrl(jumpUrl, false);
        }

        // The bundle carries the service id and name to the opened screen. After the jump, a click
        // event goes to the statistics reporter and another to analytics.
        JumpUtils.activityJump(getContext(), jumpUrl, data);
        SWUtil.report(SWUtil.newEvent("service_click")
                .put("service_id", serviceBean.id)
                .put("service_name", serviceBean.name));

        Analytics.createPageBuilder(getContext(), "30001", "服务", false)
                .setEventName("点击服务")
                .setObjectID(serviceBean.id)
                .setObjectName(serviceBean.name)
                .build()
                .send();
    }


    /**
     * 加载网络数据
     */
    private void loadService() {
        // The app bar is expanded before each request, so the refreshed page starts with its
        // header showing.
        appBar.setExpanded(true);
        presenter.getService();
    }

    @MvpNetResult(netRequestCode = 1)
    public void loadServiceSuccess(ServiceResponse response) {
        loadSuccess(response, true);
        loadingView.stopLoading();
    }

    @MvpNetResult(netRequestCode = 1, isSuccess = false)
    public void loadServiceFail(String tip, int status) {
        if (refreshLayout != null) {
            refreshLayout.completeRefresh(() -> {
                ToastUtils.showTopToast(getContext(), tip);
                disMissProgressError(tip, status);
            });
        }
    }

    @Override
    public void disMissProgressError(String tip, int status) {
        // The loading view is made visible again because a failure can arrive after it was hidden
        // by an earlier success.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setReloadText("重新加载").stopLoadingError(R.mipmap.default_page_network, tip, true);
    }

    public void loadSuccess(final ServiceResponse response, final boolean firstLoad) {
        // The response is cached so refreshUseHistory can rebuild from it later. History is
        // fetched again on every call, including rebuilds.
        this.response = response;
        serviceUseCategoryBean = ServicePresenter.getSearchHistory();
        if (response.category_list != null) {
            // Gathers every service of each top category and of its direct children into one list,
            // used only to check the history entries.
            List<ServiceBean> allService = new ArrayList<>();
            for (ServiceCategoryBean categoryBean : response.category_list) {
                if (categoryBean != null) {
                    // categoryBean.web_link_list may be absent, like the children's lists below.
                    if (categoryBean.web_link_list != null)
                        allService.addAll(categoryBean.web_link_list);
                    if (categoryBean.children != null && !categoryBean.children.isEmpty()) {
                        for (ServiceCategoryBean serviceCategoryBean : categoryBean.children) {
                            if (serviceCategoryBean.web_link_list != null)
                                allService.addAll(serviceCategoryBean.web_link_list);
                        }
                    }
                }
            }
            if (allService.size() == 0) {   //没有可用数据，不显示历史使用模块
                serviceUseCategoryBean = null;
            }
            if (serviceUseCategoryBean != null && serviceUseCategoryBean.web_link_list != null) {  //这里进行一次筛选
                Iterator<ServiceBean> iterator = serviceUseCategoryBean.web_link_list.iterator();
                while (iterator.hasNext()) {
                    ServiceBean useBean = iterator.next();
                    // Uses ServiceBean equality. A history entry still offered is swapped for the
                    // current instance, so a renamed service shows its new name; entries no longer
                    // offered are dropped. For example, history [A, B] with services [A', C],
                    // where A' equals A, becomes [A']. set keeps the list size, so it is allowed
                    // during iteration; removal must go through iterator.remove.
                    if (allService.contains(useBean)) {
                        serviceUseCategoryBean.web_link_list.set(serviceUseCategoryBean.web_link_list.indexOf(useBean), allService.get(allService.indexOf(useBean)));//有可能服务名称变动
                    } else iterator.remove();
                }
            }
        }
        // A non-empty history list is folded into a single ServiceBean whose useHistory holds the
        // entries, and the category goes to index 0. For example, three entries become one list
        // item holding three. This changes the cached list, which is why refreshUseHistory removes
        // the category before running this again.
        if (serviceUseCategoryBean != null && serviceUseCategoryBean.web_link_list != null && serviceUseCategoryBean.web_link_list.size() > 0 && response.category_list != null) {   //History缓存中有数据且不饿能为空
            ServiceBean bean = new ServiceBean();//历史使用的服务合并为一个条目
            bean.useHistory = new ArrayList<>(serviceUseCategoryBean.web_link_list);
            serviceUseCategoryBean.web_link_list.clear();
            serviceUseCategoryBean.web_link_list.add(bean);
            response.category_list.add(0, serviceUseCategoryBean);
        }
        if (refreshLayout != null) {
            // All view updates wait for the refresh header to close. Banners and column news
            // reload only on a first load, while the grid, tabs and weather reload every time;
            // with no refresh layout, nothing is updated.
            refreshLayout.completeRefresh(() -> {
                if (firstLoad) loadBannerData(response.top_list);
                //首次拿到data
                if (firstLoad) {
                    loadColumnData(response);
                }
                loadServiceData(response.category_list);
                loadTabData(response.category_list, firstLoad);
                showWeatherData(response);
            });
        }
    }

    /**
     * 加载栏目下的资讯列表
     */
    public void loadColumnData(ServiceResponse response) {
        // A null response, or an empty or missing custom_list, hides the news column.
        if (response == null || response.custom_list == null || response.custom_list.size() == 0) {
            rlv_column.setVisibility(View.GONE);
        } else {
            //统一设置列表类型
            for (NewsBean newsBean : response.custom_list) {
                // Every news item is forced to list type 5 before comparison and display.
                newsBean.list_type = 5;
            }
            rlv_column.setVisibility(View.VISIBLE);
            //数据相同时不重复设置
            boolean same = BeanUtils.isSameItem(adapter.getData(), response.custom_list, new NewsBean());
            LogUtils.logCallback("same==>" + same);
            // The adapter data is replaced only when BeanUtils reports a difference, so history
            // rebuilds do not rebind identical rows.
            if (!same) {
                adapter.setData(response.custom_list);
            }
            ((DefaultItemAnimator) rlv_column.getItemAnimator()).setSupportsChangeAnimations(false);
            // An item with a URL opens its resolved jump target for a result with request code
            // 10101; items without a URL ignore the click.
            adapter.setOnItemClickListener((OnItemClickListener<NewsBean>) (view, newsBean, position) -> {
                if (!TextUtils.isEmpty(newsBean.url)) {
                    Pair<Bundle, String> result = NewsCommonUtils.getNewsJump(newsBean);
                    JumpUtils.activityJump(this, result.second, result.first, 10101);
                }
            });
        }
    }

    /**
     * 加载banner数据
     */
    private void loadBannerData(List<BannerBean> banners) {
        // No banners hides the whole banner container, divider included.
        if (banners == null || banners.isEmpty()) {//无banner数据
            bannerContainer.setVisibility(View.GONE);
            return;
        }
        // Sorts by BannerBean's natural order, in place, in the response's own list.
        Collections.sort(banners);//排序
        bannerContainer.setVisibility(View.VISIBLE);
        if (getResources().getBoolean(R.bool.is_show_banner_divider)) {
            bannerContainer.setDividerDrawable(getResources().getDrawable(R.drawable.line1));
        } else bannerContainer.setDividerDrawable(null);
        oldData.clear();
        // Before any adapter exists, oldData stays empty for the comparison.
        if (bannerAdapter != null) {
            oldData.addAll(bannerAdapter.getData());
        }
        BannerBean bannerTemplate = new BannerBean();
        if (!BeanUtils.isSameItem(oldData, banners, bannerTemplate)) {
            LogUtils.logCallback("sameItem==>" + BeanUtils.isSameItem(oldData, banners, bannerTemplate));
            initBanner(banners);
        }
        // The loop starts after every load, whether or not the pager was rebuilt.
        vpBanner.startLoop();
        bannerIndicator.setAdapter(new BannerIndicatorLayout.IndicatorAdapter() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reused dots are reset to normal size; new dots are inflated without being
                // attached to the parent.
                if (convertView != null) {
                    convertView.setScaleX(1);
                    convertView.setScaleY(1);
                    return convertView;
                } else {
                    return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_dot, parent, false);
                }
            }

            @Override
            public void onPagerScrolled(int position, View currentView, float positionOffset, int positionOffsetPixels, View nextView, float nextPositionOffset) {
                // Dots other than the current and next ones return to scale 1. The current dot
                // shrinks from 5/3 to 1 and the next grows from 1 to 5/3 as positionOffset goes
                // from 0 to 1. At offset 0.5, both are 4/3 (1 + 0.5 × 2/3 and 5/3 − 0.5 × 2/3).
                int childCount = bannerIndicator.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = bannerIndicator.getChildAt(i);
                    if (child != null && child != nextView && child != currentView) {
                        child.setScaleX(1f);
                        child.setScaleY(1f);
                    }
                }
                if (nextView != null) {
                    float scale = 1f + positionOffset * (2f / 3);
                    nextView.setScaleX(scale);
                    nextView.setScaleY(scale);
                }
                if (currentView != null) {
                    float scale = 5f / 3 - positionOffset * (2f / 3);
                    currentView.setScaleX(scale);
                    currentView.setScaleY(scale);
                }
            }
        });
        bannerIndicator.setupWithViewPager(vpBanner);
        // Dots show only when the resource flag is on and setup produced more than one dot; a
        // single banner never shows an indicator.
        if (getResources().getBoolean(R.bool.is_show_banner_dot)) {
            if (bannerIndicator.getChildCount() > 1) {
                bannerIndicator.setVisibility(View.VISIBLE);
            } else {
                bannerIndicator.setVisibility(View.GONE);
            }
        } else {
            bannerIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * 加载服务列表数据
     */
    private void loadServiceData(List<ServiceCategoryBean> categories) {
        // The sticker's setData turns the categories into the flat item list that the grid adapter
        // shows.
        List<ServiceBean> target = mTabSticker.setData(categories);
        serviceListAdapter.setData(target);
    }

    /**
     * 加载吸顶标签栏数据
     */
    private void loadTabData(List<ServiceCategoryBean> categories, boolean firstLoad) {
        // Fewer categories than the configured minimum hides the tab bar and sets the app bar
        // container's minimum height to 0.
        if (categories == null || categories.isEmpty() || categories.size() < getResources().getInteger(R.integer.service_tan_min_goneTab)) {
            mTabSticker.setVisibility(View.GONE);
            appBarContainer.setMinimumHeight(0);
            return;
        }
        int minHeight = getResources().getDimensionPixelSize(R.dimen.service_min_height);
        appBarContainer.setMinimumHeight(minHeight);
        mTabSticker.setVisibility(View.VISIBLE);
        // The presenter reshapes the categories for the tabs, and firstLoad is passed along with
        // them.
        mTabSticker.setTabData(presenter.handleServiceCategoryList(categories), firstLoad);

    }

    @Override
    public void onItemClick(View view, ServiceBean item, int position) {
        // The click is stored first, because a login detour returns through onActivityResult with
        // request code 1001.
        this.clickItem = item;
        this.clickPosition = position;
        this.view = view;
        if (item.need_login) {
            if (XSBCoreApplication.getInstance().isLogin()) {
                toDetail(view, item, position);
            } else {
                JumpUtils.activityJump(this, R.string.loginregister_login_path, 1001);
            }
        } else {
            toDetail(view, item, position);
        }
    }

    /**
     * 根据列数，设置子view的占据列数
     */
    private void calculateSpanSize() {
        if (gridLayoutManager == null) return;
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = serviceListAdapter.getItemViewType(position);
                // Title, subtitle, history and last-item rows span every column, while each
                // service cell takes one. With 4 columns, for example, a title row takes 4 spans.
                if (type == ServiceAdapter.titleLayout || type == ServiceAdapter.lastItemLayout || type == ServiceAdapter.historyLayout || type == ServiceAdapter.subTitleLayout) {
                    return spanCount;
                } else {
                    return 1;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking starts on resume only for a shown fragment that has no parent fragment.
        if (!hidden && getParentFragment() == null) {
            onPageStart();
        }
        if (response != null) {
            // A Boolean application tag under item_data_search_use that is true asks for a history
            // rebuild on return; nothing happens before the first response arrives.
            Object tag = XSBCoreApplication.getInstance().getTag(R.id.item_data_search_use);
            if (tag instanceof Boolean) {
                if ((boolean) tag && response != null) {
                    refreshUseHistory();
                }
            }
        }
    }

    public void refreshUseHistory() {
        // The Handler posts to the looper of the calling thread, and the rebuild runs after 500
        // ms.
        Handler mHandlerIntent = new Handler();
        mHandlerIntent.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (response != null && response.category_list != null) {
                    // The previously inserted history category is removed by identity so the
                    // rebuild can insert a freshly filtered one without duplicating it.
                    hasUseList = response.category_list.contains(serviceUseCategoryBean);
                    response.category_list.remove(serviceUseCategoryBean); // 去除原有数据，刷新最新
                }
                if (response != null) {
                    // Rebuilds as a non-first load, so only the grid, tabs and weather are
                    // refreshed.
                    loadSuccess(response, false);
                }
            }
        }, 500);
    }

    //按比例设置CardView高度
    public void setCardViewHeight(int width) {
        if (cv_banner != null) {
            float radio = AppBaseConfigUtils.getInstance().getServiceBannerPicRatio();//当radio > 0f表示服务页面banner按比例显示
            if (radio > 0f) {
                ViewGroup.LayoutParams lp = cv_banner.getLayoutParams();
                // For example, a width of 1048 px and a ratio of 0.5 give a height of 524 px; a
                // ratio of 0 or below leaves the height unchanged.
                lp.height = (int) (width * radio);
                cv_banner.setLayoutParams(lp);
            }
        }
    }

    private void onPageStart() {
        // Creates a duration event that stays open until onPageEnd sends it.
        analytics = Analytics.createPageBuilder(getContext(), "APS0007", "服务", true)
                .setEventName("服务页停留时长")
                .build();
    }

    public void onPageEnd() {
        // Sends the open event once and clears it, so a repeated end sends nothing more.
        if (analytics != null) {
            analytics.sendLegacy();
        }
        analytics = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends tracking on pause only for a visible, shown, top-level fragment, which mirrors the
        // start condition in onResume.
        if (!hidden && isVisible() && getParentFragment() == null) {
            onPageEnd();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the login screen opened by onItemClick, the saved service opens only if the user
        // is now logged in.
        if (requestCode == 1001) {
            if (XSBCoreApplication.getInstance().isLogin())
                toDetail(this.view, clickItem, clickPosition);
        }
    }

    @Override
    public void notifyFragmentFlash() {
        // Triggers the same automatic pull-to-refresh as the first load, which requests fresh
        // data.
        if (refreshLayout != null) refreshLayout.autoRefresh();
    }

    /**
     * 天气widget显示
     *
     * @param response 服务响应
     */
    private void showWeatherData(ServiceResponse response) {
        // The weather layout first gets the vertical banner margin on top; when weather data
        // exists, that margin is set back to 0 further down.
        if (service_weather_layout != null && service_weather_layout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) service_weather_layout.getLayoutParams()).topMargin = XSBCoreApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.service_banner_margin_vertical);
            service_weather_layout.requestLayout();
        }
        if (response == null) {
            noWeatherData();
        } else {
            Weather weather = response.weather;
            // Weather counts as missing when every field is null.
            if (BeanUtils.isAllFieldsNull(weather)) {
                noWeatherData();
            } else {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) weather_widget.getLayoutParams();
                // With the banner visible, the widget is pulled up 50 dp to overlap it, and the
                // news column is pulled up 5 dp.
                layoutParams.topMargin = bannerContainer.getVisibility() == View.VISIBLE ? -DensityUtil.dip2px(getContext(), 50) : 0;
                weather_widget.setLayoutParams(layoutParams);
                if (rlv_column.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) rlv_column.getLayoutParams()).topMargin = -DensityUtil.dip2px(getContext(), 5f);
                }
                weather_widget.setWeatherData(weather, getActivity());
                // With weather shown, the banner goes edge to edge: zero side margins, square
                // corners and a height based on the full screen width.
                setBannerMarginAndConner(0, 0);

                if (service_weather_layout != null && service_weather_layout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) service_weather_layout.getLayoutParams()).topMargin = 0;
                    service_weather_layout.requestLayout();
                }
                setCardViewHeight(DensityUtil.getScreenWidth(XSBCoreApplication.getInstance()));
                weather_widget.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 无天气数据的时候设置
     */
    private void noWeatherData() {
        // Without weather, the banner gets its side margins back, and its height comes from the
        // inset width, as in initView, with rounded corners.
        int margin = (int) (DensityUtil.getScreenWidth(XSBCoreApplication.getInstance()) - XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.service_banner_margin_horizontal) * 2);
        setCardViewHeight(margin);
        weather_widget.setVisibility(View.GONE);
        setBannerMarginAndConner(getResources().getDimensionPixelSize(R.dimen.service_banner_margin_horizontal), getResources().getDimensionPixelSize(R.dimen.service_banner_radius_4));
    }

    /**
     * 设置banner和weatherWidget的边距和圆角
     *
     * @param margin 边距
     * @param radio  圆角
     */
    private void setBannerMarginAndConner(int margin, int radio) {
        if (this.cv_banner != null) {
            // The card's layout params are cast to MarginLayoutParams, so its parent must supply
            // margin params.
            ViewGroup.MarginLayoutParams cv_banner_layoutParams = (ViewGroup.MarginLayoutParams) this.cv_banner.getLayoutParams();
            cv_banner_layoutParams.leftMargin = margin;
            cv_banner_layoutParams.rightMargin = margin;
            this.cv_banner.setLayoutParams(cv_banner_layoutParams);
            this.cv_banner.setRadius(radio);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding ends tracking and showing starts it; the stored flag also guards onResume and
        // onPause.
        this.hidden = hidden;
        if (hidden) {
            isHideView = true;
            onPageEnd();
        } else {
            if (isHideView) {
                isHideView = false;
            }
            onPageStart();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears view-bound objects and the cached response, and returns the flags to their
        // initial values before a new view is created.
        serviceListAdapter = null;
        gridLayoutManager = null;
        gridDecoration = null;
        isHideView = true;
        response = null;
        serviceUseCategoryBean = null;
        bannerAdapter = null;
        oldData = new ArrayList<>();
        adapter = null;
        totalCollapsed = false;
        inActivity = false;
    }
}
