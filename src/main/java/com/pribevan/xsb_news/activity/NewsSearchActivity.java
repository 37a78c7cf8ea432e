/*
 * Runs the news search screen: an empty search box shows history and hot words, typed text asks
 * for keyword suggestions, and a submitted keyword becomes a paged result query through the
 * presenter. Results arrive in methods tagged MvpNetResult, matched by request code: 1 is hot
 * words, 2 is suggestions, 3 is results, and 4 and 5 are filter lists. showWitchRecyclerView
 * switches between the three panes. One NewsKeyWordSearchRequest object is reused for every query
 * and is changed by searchResult, resetSearchConditions and the channel handling. Each submitted
 * search also sends an event, a page report and a Kafka report.
 */
package com.pribevan.xsb_news.activity;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;

import com.google.android.material.appbar.AppBarLayout;
import com.pribevan.commone.i.IAnimationIng;
import com.pribevan.commone.listener.SimpleOnTextWatchListener;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.utils.AnimUtils;
import com.pribevan.utils.KeyBoartUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.FlowLayoutManager;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.ItemDecoration.NewsSearchItemDecoration;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.adapter.hotSearch.NewsHotSearchAdapter;
import com.pribevan.xsb_news.adapter.hotSearch.NewsHotSearchViewHolder;
import com.pribevan.xsb_news.adapter.hotSearch.NewsSearchKeyWordAdapter;
import com.pribevan.xsb_news.bean.NewsHotSearchBean;
import com.pribevan.xsb_news.bean.SearchConditionBean;
import com.pribevan.xsb_news.presenter.NewsSearchPresenter;
import com.pribevan.xsb_news.request.NewsKeyWordSearchRequest;
import com.pribevan.xsb_news.response.GetSearchConditionsResponse;
import com.pribevan.xsb_news.response.NewsHotSearchResponse;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_statistics.SWUtil;

import java.util.List;
import java.util.Locale;

/**
 * 搜索页
 */
public class NewsSearchActivity<P> extends BaseActivity<NewsSearchPresenter>
        implements XRecyclerView.XRecyclerViewListener, NewsHotSearchViewHolder.OnClearHistoryListener,
        LoadingView.ReloadListener, IAnimationIng, TextView.OnEditorActionListener, OnItemClickListener<Object>
{
    /**
     * Selects which filter lists the condition buttons use and how searchResult pages: 0 uses the
     * forum lists and page numbers, 1 uses the news lists and offsets.
     */
    protected int currentSearchType = 0;//0 号  1 频道
    /**
     * Width animation of the cancel button; kept so the cancel click can stop it before finishing.
     */
    ValueAnimator valueAnimator;
    @BindView(R.id.fl_cancel)
    FrameLayout fl_cancel;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rev_search)
    RoundEditTextView rev_search;//搜索框
    @BindView(R.id.xrv_hotSearch)
    RecyclerView xrv_hotSearch;//热搜和搜索历史
    @BindView(R.id.xrv_keyWordSearch)
    XRecyclerView xrv_keyWordSearch; //关键词
    NewsHotSearchAdapter adapter;
    NewsSearchKeyWordAdapter keyWordAdapter;
    @BindView(R.id.xrv_result)
    XRecyclerView xrv_result;//搜索结果
    @BindView(R.id.ll_result)
    View ll_result;//搜索结果
    @BindView(R.id.lv_loading)
    LoadingView lv_loading;
    @BindView(R.id.lvConditionLoading)
    LoadingView lvConditionLoading;
    /**
     * Input cap enforced by the text watcher and respected by setEditTextText when placing the
     * cursor.
     */
    int maxInputLength = 20;
    @BindView(R.id.rtv_allType)
    RoundTextView rtv_allType;
    @BindView(R.id.rtv_allChannel)
    RoundTextView rtv_allChannel;
    @BindView(R.id.rtv_allHistory)
    RoundTextView rtv_allHistory;
    NewsBeanListAdapter listAdapter;
    LoadType loadType;
    /**
     * Currently chosen filter entries; resetSearchConditions nulls all three.
     */
    SearchConditionBean allTypeTab, allChannelTab, allHistoryTab;
    /**
     * News filter lists, filled by the request-code 4 response; a null or empty list makes the
     * matching button show a toast instead of a picker.
     */
    List<SearchConditionBean> allTypeTabs, allChannelTabs, allHistoryTabs;
    /**
     * Forum filter lists, filled by the request-code 5 response and used while currentSearchType
     * is 0.
     */
    List<SearchConditionBean> allTypeTabs_forum, allChannelTabs_forum, allHistoryTabs_forum;
    /**
     * Single request reused for every query, so fields such as nav_parameter, current and
     * time_stamp carry over between calls unless a method resets them.
     */
    NewsKeyWordSearchRequest request;
    @BindView(R.id.trv_empty)
    TextView trv_empty;//空页面文本
    @BindView(R.id.view_status_bar)
    View view_status_bar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;//listview  滚动和条件开关
    /**
     * Set from the launching intent; a non-empty channel scopes only the first submitted search,
     * after which channel_id is set to "".
     */
    protected String channel_id, channel_name;   //频道id  频道名
    /**
     * time_stamp of the last successful result response, sent again when type 1 loads more.
     */
    public String time_stamp;
    public String keyWord;
    @BindView(R.id.ll_searchCondition)
    RelativeLayout ll_searchCondition;
    protected boolean xsb_is_forum_open;//是否开启号服务

    /**
     * 页面初始化数据
     */
    @Override
    public void initView(NewsSearchPresenter presenter) {
        //开启号服务
        Object is_open = XSBCoreApplication.getInstance().getTag(R.id.xsb_is_forum_open, false);
        // The instanceof check keeps the flag false when the stored tag is missing or not a
        // Boolean.
        if (is_open instanceof Boolean) {
            xsb_is_forum_open = (boolean) is_open;
        }

        StatusBarUtils.setStatusBar(this, view_status_bar);
        StatusBarUtils.setStatusBarHeight(view_status_bar);
        initAdapter();
        lv_loading.setReloadListener(this);
        rev_search.setOnEditorActionListener(this);
        rev_search.addTextChangedListener(simpleOnTextWatchListener);
        AnimUtils.startAnimation(this, fl_content, R.anim.news_search_alpha_in);
        // Hot words are not requested here; onAnimationIng starts that request from this
        // animation's callback.
        valueAnimator = AnimUtils.animateWidth(fl_cancel,
                1, 0, (int) getResources().getDimension(R.dimen.news_search_cancel_width),
                300L, this);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        xrv_hotSearch.setLayoutManager(flowLayoutManager);
        xrv_hotSearch.addItemDecoration(new NewsSearchItemDecoration((int) getResources().getDimension(R.dimen.news_topic_group_space), (int) getResources().getDimension(R.dimen.new_news_search_item_bottomSpace)));
        // Created before getSearchConditions and before any search, because searchResult and
        // resetSearchConditions write into it.
        request = new NewsKeyWordSearchRequest();
        getSearchConditions();
        xrv_result.setIsHuiTan(false);
        channel_id = getIntent().getStringExtra("channel_id");
        channel_name = getIntent().getStringExtra("channel_name");
        // A passed channel name replaces the default label of the channel filter.
        if (!TextUtils.isEmpty(channel_name)) {
            rtv_allChannel.setText(channel_name);
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //搜索历史
        adapter = new NewsHotSearchAdapter().setClearHistoryListener(this);
        // The adapter starts with the saved history, but it is attached to xrv_hotSearch only when
        // hot words arrive in getHotSearchSuccess.
        adapter.setHotBeans(presenter.getSearchHistory());
        //关键词
        keyWordAdapter = new NewsSearchKeyWordAdapter(R.layout.news_item_search_keyword);
        keyWordAdapter.setOnItemClickListener(this);
        xrv_keyWordSearch.setFlashEnable(false).setLoadMoreEnable(false).setAdapter(keyWordAdapter);
        //搜索结果
        listAdapter = new NewsBeanListAdapter(this).setFirstItemBgEnabled(false);
        // The same activity handles item clicks, and a separate listener jumps to the tapped news
        // item and marks its title as read.
        listAdapter.markFinished();
        listAdapter.setOnItemClickListener(this);
        listAdapter.setClickListener(new OnItemClickListener<NewsBean>() {
            @Override
            public void onItemClick(View v, NewsBean item, int position) {
                NewsJumpUtils.jumpToNewsFromContext(item, NewsSearchActivity.this);
                NewsJumpUtils.setTitleReadColor(v, item);
            }
        });
        // Pull-to-refresh is off, so onFlash is not relied on; load-more still reaches loadMore.
        xrv_result.setFlashEnable(false).setAdapter(listAdapter);
        xrv_result.setXRecyclerViewListener(this);
    }

    /**
     * Sends one search to three channels: a statistics event carrying the keyword, a page report
     * whose action name tells how the search was started, and a Kafka SEARCH report.
     */
    public void analyticsSearchText(String content, String type) {
        SWUtil.track(SWUtil.createEvent("news_search").addParam("keyword", content));
        //产品埋点
        Analytics.createPageBuilder(getApplicationContext(), "A0013", "搜索页", false)
                .setSearchWord(content)
                .setActionName(type)
                .build()
                .send();
        KafkaReportBean kafkaReportBean = new KafkaReportBean(KafkaReportAction.SEARCH.getValue(), new KafkaProperties());
        kafkaReportBean.getProperties().setSearchKeyword(content);
        XSBCoreApplication.getInstance().reportKafka(kafkaReportBean);
    }

    /**
     * 列表项被点击时
     */
    @Override
    public void onItemClick(View v, Object item, int position) {
        // Handles clicks from both adapters: a hot-word bean or a suggestion string starts a new
        // search, while a news bean opens the article and sends click reports without searching.
        String keyWord = null;
        if (item instanceof NewsHotSearchBean) {
            keyWord = ((NewsHotSearchBean) item).content;
        } else if (item instanceof String) {
            keyWord = (String) item;
        } else if (item instanceof NewsBean) {
            NewsBean bean = (NewsBean) item;
            NewsJumpUtils.jumpToNewsFromContext(bean, this);
            NewsJumpUtils.setTitleReadColor(v, bean);
            Analytics.createPageBuilder(this, "20002", "搜索页", false)
                    .setActionName("新闻列表点击")
                    .setObjectId(bean.mlf_id)
                    .setContentId(bean.id_2)
                    .setChannelId(bean.channel_id)
                    .setChannelName(bean.channel_name)
                    .setObjectName(bean.list_title)
                    .setUrl(bean.url)
                    .setObjectType("C01")
                    .build()
                    .send();
            // The Kafka click report is wrapped so a failure there only logs and never breaks the
            // navigation already done above.
            try {
                KafkaReportBean kb = new KafkaReportBean();
                kb.setEvent(KafkaReportAction.CONTENT_CLICK.getValue());
                KafkaProperties prop = kb.getProperties();
                //设置当前位置
                prop.setPosition(position);
                prop.setContentId(bean.id_2);
                prop.setChannelId(bean.channel_id);
                kb.setProperties(prop);
                //上报
                XSBCoreApplication.getInstance().reportKafka(kb);
            } catch (Exception e) {
                LogUtils.logErrorLong(e.getMessage());
            }
        }
        if (keyWord != null) {
            request.time_stamp = null;
            // Setting the text fires the text watcher, which asks for suggestions; searchResult
            // then shows the result pane, and the visibility guard in getKeyWordSearchSuccess
            // keeps a late suggestion from covering it.
            setEditTextText(keyWord);
            presenter.saveToHistory(keyWord);
            // clearResult true resets every filter, so a tapped word is always searched without
            // earlier filters.
            searchResult(keyWord, LoadType.LOAD, true, currentSearchType, 0);
            analyticsSearchText(keyWord, "点击热搜词搜索");
        }
    }

    /**
     * 显示哪个recyclerview
     * 1：历史
     * 2：关键词
     * 3：搜索结果
     */
    public void showWitchRecyclerView(int which) {
        // Pane 1 reloads history from the presenter on each switch, so entries saved since the
        // last view appear.
        if (which == 1) {
            adapter.setHotBeans(presenter.getSearchHistory());
            adapter.notifyDataSetChanged();
        }
        Utils.setVisibilityIfChanged(xrv_hotSearch, which == 1 ? View.VISIBLE : View.GONE);
        Utils.setVisibilityIfChanged(xrv_keyWordSearch, which == 2 ? View.VISIBLE : View.GONE);
        Utils.setVisibilityIfChanged(ll_result, which == 3 ? View.VISIBLE : View.GONE);
        if (which == 3) {
            resultShow();
        }
        // Leaving the result pane also hides the empty-result text, so it can't appear over
        // history or suggestions.
        if (which != 3) {
            Utils.setVisibilityIfChanged(trv_empty, View.GONE);
            showRbConditionResult(0);
        }

    }

    public void resultShow() {

    }


    @MvpNetResult(netRequestCode = 1)
    protected void getHotSearchSuccess(NewsHotSearchResponse response) {
        // Hot words go into the adapter, which is attached to the list only here, then the history
        // and hot-word pane is shown.
        disMissProgress();
        List<NewsHotSearchBean> hotBeans = response.hot_word_list;
        xrv_hotSearch.setAdapter(adapter.setHistoryBeans(hotBeans));
        showWitchRecyclerView(1);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    protected void getHotSearchFail(String message, int code) {
        // The error is shown in lv_loading, whose retry calls reLoad to ask for hot words again.
        Utils.showLoadingError(lv_loading, code);
    }


    @MvpNetResult(netRequestCode = 2)
    protected void getKeyWordSearchSuccess(NewsHotSearchResponse response) {
        // a suggestion that answers after the search was sent does not cover its result
        if (ll_result.getVisibility() == View.VISIBLE) return;
        // The characters of the current input are handed to the adapter together with the
        // suggestion list.
        String key = rev_search.getText().toString();
        char[] chars = key.toCharArray();
        keyWordAdapter.keywordChars = chars;
        keyWordAdapter.setData(response.suggestions);
        showWitchRecyclerView(2);
        disMissProgress();
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    protected void getKeyWordSearchFail(String message, int code) {
        disMissProgress();
    }

    /**
     * 隐藏搜索条件
     */
    public void getSearchConditions() {
        // Only hides the filter bar; the filter lists come from the request-code 4 and 5
        // responses.
        Utils.setVisibilityIfChanged(ll_searchCondition, View.GONE);
    }

    @MvpNetResult(netRequestCode = 4)
    protected void getSearchConditionsSuccess(GetSearchConditionsResponse response) {
        allTypeTabs = response.doc_types;
        allChannelTabs = response.app_nav;
        allHistoryTabs = response.search_times;
    }

    @MvpNetResult(netRequestCode = 5)
    protected void getForumSearchConditionsSuccess(GetSearchConditionsResponse response) {
        allTypeTabs_forum = response.post_types;
        allChannelTabs_forum = response.category_ids;
        allHistoryTabs_forum = response.sort_types;
    }

    @MvpNetResult(netRequestCode = 3)
    protected void getKeyWordSearchResultSuccess(NewsListResponse response, LoadType type) {
        // The keyboard is hidden for every result response, both first pages and load-more pages.
        Utils.hideKeyBoard(this);
        //加载成功，没数据
        if (Utils.isEmpty(response.article_list) && Utils.isEmpty(listAdapter.getData())) {
            Utils.setVisibilityIfChanged(trv_empty, View.VISIBLE);
            showRbConditionResult(0);
        } else {
            Utils.setVisibilityIfChanged(trv_empty, View.GONE);
            showRbConditionResult(0);
            // Stored for type-1 paging, where searchResult sends it back with the next offset.
            time_stamp = response.time_stamp;
            xrv_result.notifyComplete(type, response.article_list, !response.end);
        }
        if (lvConditionLoading != null)
            lvConditionLoading.stopLoading();
        disMissProgress();
        showWitchRecyclerView(3);
        // closeAppBar(false) expands the app bar, so a new search starts with the bar open, while
        // load-more pages leave it as it is.
        if (type != LoadType.MORE) closeAppBar(false);
    }

    public void showRbConditionResult(int isShow) {
    }

    public void closeAppBar(boolean show) {
        // show true collapses the bar, as the filter buttons do before opening a picker; false
        // expands it.
        if (appBar != null)
            appBar.setExpanded(!show, false);
    }

    public void showConditionLoading(String text) {
        if (lvConditionLoading != null)
            lvConditionLoading.startLoading(text);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 3)
    protected void getKeyWordSearchResultFail(String message, int code, LoadType type) {
        // On failure the current results stay, and the empty text appears only when nothing is
        // listed.
        ToastUtils.showTopToast(this, message);
        showWitchRecyclerView(3);
        if (lvConditionLoading != null)
            lvConditionLoading.stopLoading();
        disMissProgress();
        //没数据时显示空页面
        boolean noData = Utils.isEmpty(listAdapter.getData());
        Utils.setVisibilityIfChanged(trv_empty, noData ? View.VISIBLE : View.GONE);
        showRbConditionResult(0);
    }


    /**
     * 显示搜索关键词
     * 关键字为空时显示历史，否则关键字
     */
    public void showSearchKeyWord(String content) {
        // An empty box shows history; the text watcher calls this on every edit that fits within
        // the limit.
        if (TextUtils.isEmpty(content)) showWitchRecyclerView(1);
        else searchKeyWord(content);
    }

    /**
     * 获取关键词联想
     */
    private void searchKeyWord(String keyWord) {
        // The suggestion pane is shown at once, before the response, and keeps its old rows until
        // getKeyWordSearchSuccess replaces them.
        showWitchRecyclerView(2);
        presenter.getKeyWordSearch(keyWord);
    }

    @Override
    public void onClearHistory(boolean drawableRightClick, NewsHotSearchBean bean, View view, int position) {
        //搜索历史
        if (drawableRightClick) {
            // Clearing takes two taps on the right icon: the first stores the confirm text in the
            // adapter and redraws, and the second, finding that text stored, clears the adapter
            // and the presenter's history.
            String history = adapter.getKeyword();
            //点击确认清除
            String sureDelete = getString(R.string.news_search_del_sure);
            if (sureDelete.equals(history)) {
                adapter.setKeyword("");
                adapter.setHotBeans(null);
                adapter.notifyDataSetChanged();
                presenter.clearHistory();
            } else {
                adapter.setKeyword(sureDelete);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (bean != null) {
                setEditTextText(bean.content);
                // Without an intent channel the search resets all filters; with one, nav_parameter
                // is set to the channel and clearResult false keeps resetSearchConditions from
                // nulling it, then channel_id is emptied so later searches take the first branch.
                if (TextUtils.isEmpty(channel_id) || TextUtils.isEmpty(channel_name)) {
                    searchResult(bean.content, LoadType.LOAD, true, currentSearchType, 0);
                } else {
                    request.nav_parameter = channel_id;
                    searchResult(bean.content, LoadType.LOAD, false, currentSearchType, 0);
                    channel_id = "";
                }
                analyticsSearchText(bean.content, "点击热搜词搜索");
                //保存该项到历史
                if (position == 1000 || position == 100) {
                    presenter.saveToHistory(bean.content);
                }
            }
        }
    }

    @Override
    public void onFlash() {

    }

    @Override
    public void loadMore() {
        // Pages with the last submitted keyword and keeps the current filters, since clearResult
        // is false.
        searchResult(request.keyword, LoadType.MORE, false, currentSearchType, 0);
    }


    @OnClick({R.id.fl_cancel, R.id.rtv_allType, R.id.rtv_allChannel, R.id.rtv_allHistory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                // The width animation is cancelled before finishing.
                if (valueAnimator != null)
                    valueAnimator.cancel();
                finish();
                break;
            case R.id.rtv_allType:
                // && binds tighter than ||, so the toast appears only when the list for the
                // current search type is null or empty.
                if (currentSearchType == 1 && Utils.isEmpty(allTypeTabs) || currentSearchType == 0 && Utils.isEmpty(allTypeTabs_forum)) {
                    ToastUtils.showToast(this, "没有更多类型");
                } else {
                    // Each filter button collapses the app bar, points its own arrow up and the
                    // other two down, then opens a picker with the list chosen by
                    // currentSearchType; the last argument tells which filter it is: 0 type, 1
                    // channel, 2 time.
                    closeAppBar(true);
                    openCondition(true, rtv_allType);
                    openCondition(false, rtv_allChannel);
                    openCondition(false, rtv_allHistory);
                    showPopupWindow(rtv_allType, currentSearchType == 1 ? allTypeTabs : allTypeTabs_forum, 0);
                }
                break;
            case R.id.rtv_allChannel:
                if (currentSearchType == 1 && Utils.isEmpty(allChannelTabs) ||
                        currentSearchType == 0 && Utils.isEmpty(allChannelTabs_forum)) {
                    ToastUtils.showToast(this, currentSearchType == 1 ? "没有更多频道" : "没有更多板块");
                } else {
                    closeAppBar(true);
                    openCondition(false, rtv_allType);
                    openCondition(true, rtv_allChannel);
                    openCondition(false, rtv_allHistory);
                    showPopupWindow(rtv_allChannel, currentSearchType == 1 ? allChannelTabs : allChannelTabs_forum, 1);
                }
                break;
            case R.id.rtv_allHistory:
                if (currentSearchType == 1 && Utils.isEmpty(allHistoryTabs) ||
                        currentSearchType == 0 && Utils.isEmpty(allHistoryTabs_forum)) {
                    ToastUtils.showToast(this, "没有更多历史所有");
                } else {
                    closeAppBar(true);
                    openCondition(false, rtv_allType);
                    openCondition(false, rtv_allChannel);
                    openCondition(true, rtv_allHistory);
                    showPopupWindow(rtv_allHistory, currentSearchType == 1 ? allHistoryTabs : allHistoryTabs_forum, 2);
                }
                break;
        }
    }

    final void openCondition(boolean isOpen, RoundTextView textView) {
        // isOpen picks the up arrow for the button whose picker is open and the down arrow for the
        // others.
        int drawableId = isOpen ? R.mipmap.common_list_icon_expand_up : R.mipmap.common_list_icon_expand_down;
        Drawable drawable = getResources().getDrawable(drawableId);
        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 选择器
     */
    public void showPopupWindow(RoundTextView attachView, List<SearchConditionBean> allData, int type) {
        // The keyboard is hidden first; the picker task runs 150 ms later through a Handler on the
        // calling thread's looper, given the list, the anchor view and the filter index.
        KeyBoartUtils.hideActivityKeyboard(this);
        new Handler().postDelayed(new NewsSearchActivityClosure3(this, allData, attachView, type), 150L);
    }

    /**
     * 重置搜索条件
     */
    public void resetSearchConditions() {
        rtv_allType.setText(R.string.news_search_conditions_allType);
        // The channel label reads channel or plate depending on currentSearchType, and a passed
        // channel name still takes its place.
        rtv_allChannel.setText(currentSearchType == 1 ? R.string.news_search_conditions_allChannel : R.string.news_search_conditions_allPlates);
        if (!TextUtils.isEmpty(channel_name))
            rtv_allChannel.setText(channel_name);
        rtv_allHistory.setText(R.string.news_search_conditions_allHistory);
        allTypeTab = allChannelTab = allHistoryTab = null;
        // Clears every filter field of the shared request along with the page time_stamp, so the
        // next query starts unfiltered from its first page.
        request.time_stamp = null;
        request.doc_type = null;
        request.nav_parameter = null;
        request.day_code = null;
        request.post_type = null;
    }

    /**
     * Paging depends on the type argument: type 0 increments request.current, while type 1 keeps
     * current at 1 and sends an offset, so with 20 items listed from is "20" and time_stamp is the
     * one from the last response. A new load resets to page 1, optionally resets filters, and
     * empties the list before the request is sent.
     */
    protected void searchResult(String inputKeyWord, LoadType loadType, boolean clearResult, int currentSearchType, int index) {
        keyWord = inputKeyWord;
        if (loadType == LoadType.MORE) {
            if (currentSearchType == 0) {
                request.current++;
                request.from = null;
                request.time_stamp = null;
            } else {
                request.current = 1;
                request.from = String.valueOf(Utils.sizeOf(listAdapter.getData()));
                request.time_stamp = time_stamp;
            }

        } else {
            request.current = 1;//每次都加载第一页
            if (clearResult) {
                resetSearchConditions();
            }
            request.from = null;
            request.time_stamp = null;
            //清除搜索结果
            if (!Utils.isEmpty(listAdapter.getData()))
                listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        }
        this.loadType = loadType;
        // Only a new load switches to the result pane; load-more is already on it.
        if (loadType == LoadType.LOAD) {
            showWitchRecyclerView(3);
        }
        request.keyword = inputKeyWord;
        presenter.getKeyWordSearchResult(request, loadType, currentSearchType, index);
    }

    public void setEditTextText(String text) {
        rev_search.setText(text);
        if (text != null) {
            int length = text.length();
            // The cursor position is capped at maxInputLength because the watcher cuts longer text
            // to that length during setText, and a selection past the end would throw.
            rev_search.setSelection(Math.min(length, maxInputLength));
        }
    }

    SimpleOnTextWatchListener simpleOnTextWatchListener = new SimpleOnTextWatchListener() {

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            // Text longer than the cap is cut to maxInputLength characters; that setText runs this
            // watcher again, and the shortened text then takes the else branch and asks for
            // suggestions.
            if (length > maxInputLength) {
                rev_search.setText(editable.toString().substring(0, maxInputLength));
                rev_search.setSelection(maxInputLength);
                ToastUtils.showToast(NewsSearchActivity.this,
                        String.format(Locale.CHINA, "最多输入%d个字", maxInputLength));
            } else {
                String key = editable.toString();
                showSearchKeyWord(key);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onAnimationIng(int state, int from, int to) {
        // Hot words are requested only when the callback reports equal from and to values;
        // presenter may still be null, so it is checked.
        if (to == from) {
            if (presenter != null)
                presenter.getSearchHot();
        }
    }

    @Override
    public void onBackPressed() {
        // The video player manager gets the back press first, and the screen closes only if it
        // doesn't handle it.
        if (!VideoPlayerViewManager.getInstance().handleBackPressed(this)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared video player is released when this screen is destroyed.
        VideoPlayerViewManager.getInstance().release();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; it returns true even when the trimmed text is
        // empty, which does nothing.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            //点击搜索
            String keyword = rev_search.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                presenter.saveToHistory(keyword);
                // Same channel rule as onClearHistory: the first search after opening with a
                // channel is limited to it, and later searches reset the filters.
                if (TextUtils.isEmpty(channel_id) || TextUtils.isEmpty(channel_name)) {
                    searchResult(keyword, LoadType.LOAD, true, currentSearchType, 0);
                } else {
                    request.nav_parameter = channel_id;
                    searchResult(keyword, LoadType.LOAD, false, currentSearchType, 0);
                    channel_id = "";
                }
                analyticsSearchText(keyword, "点击搜索");
                Utils.hideKeyBoard(this);
            }
            return true;
        }
        return false;
    }

    @Override
    public void showProgressDialog(String content)
    {
        // Both loading methods check lv_loading for null before using it.
        if(lv_loading != null)
            lv_loading.startLoading(content);
    }

    @Override
    public void disMissProgress()
    {
        if(lv_loading != null)
            lv_loading.stopLoading();
    }

    @Override
    public boolean reLoad(View v)
    {
        // Retry from the loading view asks for hot words again, which is what fails in
        // getHotSearchFail.
        presenter.getSearchHot();
        return true;
    }

    /**
     * 拦截touch事件  隐藏软键盘
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Every touch anywhere on the screen hides the keyboard before the normal dispatch.
        KeyBoartUtils.hideActivityKeyboard(this);
        return super.dispatchTouchEvent(ev);
    }
}
