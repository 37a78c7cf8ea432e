/*
 * Search screen that adds filter chips, a posts/news tab bar, service and forum-topic strips and a
 * scrolling hot-article line to the inherited NewsSearchActivity flow. initView loads the default
 * sort, builds the strip adapters and wires the tab and chip listeners. The hot-search handlers
 * then start the keyword search taken from the Intent. Chip clicks and tab switches edit the
 * shared request object (search_type, order_type, current) and rerun the search. The search-result
 * handler puts header items at the top of the strips and collapses the top area when both strips
 * are empty.
 */
package com.pribevan.xsb_news.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevan.mvp.utils.ClickTracker;

import com.google.android.material.appbar.AppBarLayout;
import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.bean.HotWordBean;
import com.pribevan.mvp.utils.MVPForumUtilsKt;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.utils.Utils;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.widget.ScrollTextSwitcher;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.adapter.NewsSearchResultServiceAdapter;
import com.pribevan.xsb_news.bean.NewsSearchServiceItemBean;
import com.pribevan.xsb_news.presenter.NewsSearchPresenter;
import com.pribevan.xsb_news.response.GetSearchConditionsResponse;
import com.pribevan.xsb_news.response.NewsHotSearchResponse;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsNoPicForumItemViewHolder;

/**
 * des:搜索页面（搜索结果联动筛选）
 */
public class NewsSearch_NewActivity<P> extends NewsSearchActivity<NewsSearchPresenter> {
    @BindView(R2.id.ll_TopContent)
    View ll_TopContent;
    @BindView(R2.id.rcv_service)
    RecyclerView rcv_service;
    @BindView(R2.id.rcv_forum_topic)
    RecyclerView rcv_forum_topic;
    /**
     * One adapter class serves both strips: this one feeds rcv_service with web links and the next
     * feeds rcv_forum_topic with forum topics. Both are created in initView, so the result handler
     * relies on initView having run first.
     */
    NewsSearchResultServiceAdapter searchResultServiceAdapter;
    NewsSearchResultServiceAdapter searchResultForumAdapter;

    //筛选条件
    @BindView(R2.id.rbCondition)
    View rbCondition;
    @BindView(R2.id.rbConditionAll)
    RoundTextView rbConditionAll;
    @BindView(R2.id.rbConditionTitle)
    RoundTextView rbConditionTitle;
    @BindView(R2.id.rbConditionContent)
    RoundTextView rbConditionContent;
    @BindView(R2.id.rbConditionAutoType)
    RoundTextView rbConditionAutoType;
    @BindView(R2.id.rbConditionTimeType)
    RoundTextView rbConditionTimeType;

    @BindView(R2.id.vtl_vTab)
    ViewPagerTabLayout vtl_vTab;

    @BindView(R2.id.scrollTextSwitcher)
    ScrollTextSwitcher scrollTextSwitcher;

    @BindView(R2.id.viewConditionTypeLine)
    View viewConditionTypeLine;

    /**
     * Replaced in initView by an Integer tag stored on the application under
     * R.id.forum_and_news_tab_type. When the forum is enabled, it is both the initial tab index
     * and the starting currentSearchType.
     */
    int forum_and_news_tab_type = 1;//默认新闻tab：1；帖子tab：0

    /**
     * Default sort, read from the news_search_order_type integer resource. 1 matches the AutoType
     * chip and 2 the TimeType chip, and choosing All puts request.order_type back to this value.
     */
    int order_type;

    /**
     * Syncs the chip row with request; the row is visible only on the news tab (currentSearchType
     * 1). With search_type 1 it marks All and the sort chip matching the default order_type.
     * Otherwise search_type minus one is the chip index: search_type 3 gives index 2, which
     * selects Content and hides the sort chips.
     */
    public void showRbCondition() {
        Utils.setVisibilityIfChanged(rbCondition, currentSearchType == 1 ? View.VISIBLE : View.GONE);
        if (request.search_type == 1) {
            rbConditionAll.setSelected(true);
            rbConditionAutoType.setSelected(order_type == 1);
            rbConditionTimeType.setSelected(order_type == 2);
        } else {
            setRbConditionSelected(request.search_type - 1);
        }
    }

    /**
     * Always updates the row's visibility, but changes the highlight only when init is true. It
     * then marks All and the default sort chip without reading request.
     */
    public void showRbCondition(boolean init) {
        Utils.setVisibilityIfChanged(rbCondition, currentSearchType == 1 ? View.VISIBLE : View.GONE);
        if (init) {
            rbConditionAll.setSelected(true);
            rbConditionAutoType.setSelected(order_type == 1);
            rbConditionTimeType.setSelected(order_type == 2);
        }
    }

    /**
     * The passed visibility code is applied only on the news tab; on any other tab the row is
     * hidden whatever is passed.
     */
    @Override
    public void showRbConditionResult(int show) {
        if (currentSearchType == 1) {
            Utils.setVisibilityIfChanged(rbCondition, show);
        } else {
            Utils.setVisibilityIfChanged(rbCondition, View.GONE);
        }
    }

    /**
     * Hot-search result, request code 1. With show_type 2 and a non-empty hot_article_list, the
     * switcher starts at the hot word passed in the Intent. indexOf returns -1 when that word is
     * absent, and Math.max turns it into 0, the first item.
     */
    @MvpNetResult(netRequestCode = 1)
    @Override
    protected void getHotSearchSuccess(NewsHotSearchResponse newsHotSearchResponse) {
        super.getHotSearchSuccess(newsHotSearchResponse);
        if (newsHotSearchResponse.show_type == 2 && !Utils.isEmpty(newsHotSearchResponse.hot_article_list)) {
            Utils.setVisibilityIfChanged(scrollTextSwitcher, View.VISIBLE);
            HotWordBean hotWordBean = getIntent().getParcelableExtra("NewsTitleSearchViewHotWordBeanKey");
            int position = newsHotSearchResponse.hot_article_list.indexOf(hotWordBean);
            scrollTextSwitcher.setData(newsHotSearchResponse.hot_article_list, Math.max(position, 0));
        } else {
            Utils.setVisibilityIfChanged(scrollTextSwitcher, View.GONE);
        }
        // Called after both success and failure of the hot-search request, so the keyword search
        // from the Intent starts either way.
        getKeyWordFromIntent();
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    @Override
    protected void getHotSearchFail(String hint, int code) {
        super.getHotSearchFail(hint, code);
        getKeyWordFromIntent();
    }

    /**
     * Stores the search_key_words extra as keyWord and hands it to the inherited onItemClick with
     * a null view and position 0. Nothing happens when the activity has no Intent.
     */
    private void getKeyWordFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String word = intent.getStringExtra("search_key_words");
            this.keyWord = word;
            onItemClick(null, word, 0);
        }
    }

    @MvpNetResult(netRequestCode = 2)
    @Override
    protected void getKeyWordSearchSuccess(NewsHotSearchResponse newsHotSearchResponse) {
        super.getKeyWordSearchSuccess(newsHotSearchResponse);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    @Override
    protected void getKeyWordSearchFail(String hint, int code) {
        super.getKeyWordSearchFail(hint, code);
    }

    /**
     * Shows the condition area and requests search options. Code 4 pairs with the handler
     * annotated netRequestCode 4, and code 5 with the forum handler. The forum options are
     * requested only when the forum is enabled.
     */
    @Override
    public void getSearchConditions() {
        Utils.setVisibilityIfChanged(ll_searchCondition, View.VISIBLE);
        CreateTaskFactory.createTask(this, NewsApplication.getApi().getSearchParams(), 4);
        if (xsb_is_forum_open) {
            CreateTaskFactory.createTask(this, NewsApplication.getApi().getPostOptionList(), 5);
        }
    }

    /**
     * After the inherited handling, every result goes both to the UMeng helper and to the static
     * handler of the forum item view holder.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMengTools.onActivityResult(this, requestCode, resultCode, data);

        NewsNoPicForumItemViewHolder.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Recomputes the tab indicator position each time the inherited code reports that results are
     * shown.
     */
    @Override
    public void resultShow() {
        vtl_vTab.updateIndicatorPosition();
    }

    @Override
    @MvpNetResult(netRequestCode = 4)
    protected void getSearchConditionsSuccess(GetSearchConditionsResponse searchConditionsResponse) {
        super.getSearchConditionsSuccess(searchConditionsResponse);
    }

    @Override
    @MvpNetResult(netRequestCode = 5)
    protected void getForumSearchConditionsSuccess(GetSearchConditionsResponse forumSearchConditionsResponse) {
        super.getForumSearchConditionsSuccess(forumSearchConditionsResponse);
    }

    /**
     * Search result, request code 3. Each non-empty strip gets a header item at index 0, inserted
     * into the response lists themselves, so the adapters and the inherited handler called last
     * both see it. The service header is the fixed text 服务. The topic header is the stored topic
     * text with 选择 removed, or 话题 when none is stored.
     */
    @Override
    @MvpNetResult(netRequestCode = 3)
    protected void getKeyWordSearchResultSuccess(NewsListResponse response, LoadType loadType) {
        Utils.setVisibilityIfChanged(scrollTextSwitcher, View.GONE);
        if (!Utils.isEmpty(response.web_link_list)) {
            Utils.setVisibilityIfChanged(rcv_service, View.VISIBLE);
            NewsSearchServiceItemBean bean = new NewsSearchServiceItemBean();
            bean.name = "服务";
            response.web_link_list.add(0, bean);
        } else Utils.setVisibilityIfChanged(rcv_service, View.GONE);

        if (!Utils.isEmpty(response.forum_topic)) {
            Utils.setVisibilityIfChanged(rcv_forum_topic, View.VISIBLE);
            NewsSearchServiceItemBean bean = new NewsSearchServiceItemBean();
            String oldTopic = MVPForumUtilsKt.getOldSelectTopicText();
            if(oldTopic==null)oldTopic="话题";
            bean.name = oldTopic.replace("选择", "");
            response.forum_topic.add(0, bean);
        } else Utils.setVisibilityIfChanged(rcv_forum_topic, View.GONE);
        //滚动控制
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) ll_TopContent.getLayoutParams();
        // A header goes only into non-empty lists, so both lists being empty means nothing to show
        // and height 0 collapses the area. Otherwise the area wraps its content.
        // SCROLL_FLAG_SCROLL lets it scroll away with the app bar, and setLayoutParams applies the
        // change.
        if (Utils.isEmpty(response.web_link_list) && Utils.isEmpty(response.forum_topic)) {
            params.height = 0;
        } else {
            params.height = AppBarLayout.LayoutParams.WRAP_CONTENT;
        }
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        ll_TopContent.setLayoutParams(params);

        // The strips get their lists before super runs.
        searchResultServiceAdapter.setData(response.web_link_list);
        searchResultForumAdapter.setData(response.forum_topic);
        super.getKeyWordSearchResultSuccess(response, loadType);
    }

    @Override
    @MvpNetResult(isSuccess = false, netRequestCode = 3)
    protected void getKeyWordSearchResultFail(String hint, int code, LoadType loadType) {
        // Failure hides the hot-article switcher just as success does, before the inherited
        // failure handling.
        Utils.setVisibilityIfChanged(scrollTextSwitcher, View.GONE);
        super.getKeyWordSearchResultFail(hint, code, loadType);
    }

    /**
     * Shared handler for the five chips; ClickTracker drops rapid repeat taps. All sets
     * search_type 1 with the default order, Title sets 2 with order 2, and Content sets 3 with
     * order 2; the sort chips change only order_type. A tap that leaves request unchanged returns
     * without searching. Otherwise page one of the current keyword is reloaded for the current
     * tab.
     */
    public View.OnClickListener conditionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickTracker.isRepeatedClick()) {
                return;
            }
            int _id = v.getId();
            if (_id == R.id.rbConditionAll) {
                if (request.order_type == order_type && request.search_type == 1) {
                    return;
                }
                setRbConditionSelected(0);
                request.order_type = order_type;
                request.search_type = 1;
            } else if (_id == R.id.rbConditionTitle) {
                if (request.order_type == 2 && request.search_type == 2) {
                    return;
                }
                setRbConditionSelected(1);
                request.order_type = 2;
                request.search_type = 2;
            } else if (_id == R.id.rbConditionContent) {
                if (request.order_type == 2 && request.search_type == 3) {
                    return;
                }
                setRbConditionSelected(2);
                request.order_type = 2;
                request.search_type = 3;
            } else if (_id == R.id.rbConditionAutoType) {
                // The sort chips update their highlight before the early return, so the highlight
                // follows the tap even when no new search runs.
                rbConditionAutoType.setSelected(true);
                rbConditionTimeType.setSelected(false);
                if (request.order_type == 1) {
                    return;
                }
                request.order_type = 1;
            } else if (_id == R.id.rbConditionTimeType) {
                rbConditionAutoType.setSelected(false);
                rbConditionTimeType.setSelected(true);
                if (request.order_type == 2) {
                    return;
                }
                request.order_type = 2;
            }
            searchResult(request.keyword, LoadType.LOAD, false, currentSearchType, 1);
        }
    };

    /**
     * Index 0 (All) shows the sort chips and divider and resets their highlight to the default
     * order_type. Index 1 (Title) or 2 (Content) hides them, since those modes always use
     * order_type 2.
     */
    public void setRbConditionSelected(int index) {
        if (index == 0) {
            rbConditionAutoType.setSelected(order_type == 1);
            rbConditionTimeType.setSelected(order_type == 2);
        }
        rbConditionAll.setSelected(index == 0);
        rbConditionTitle.setSelected(index == 1);
        rbConditionContent.setSelected(index == 2);
        Utils.setVisibilityIfChanged(rbConditionAutoType, index == 0 ? View.VISIBLE : View.GONE);
        Utils.setVisibilityIfChanged(rbConditionTimeType, index == 0 ? View.VISIBLE : View.GONE);

        Utils.setVisibilityIfChanged(viewConditionTypeLine, index == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView(NewsSearchPresenter presenter) {
        // Loaded before super.initView, so inherited setup that reads order_type sees the resource
        // value rather than 0.
        order_type = XSBCoreApplication.getInstance().getResources().getInteger(R.integer.news_search_order_type);
        super.initView(presenter);
        // Only an Integer tag replaces the default tab; a missing tag or another type keeps 1.
        if (XSBCoreApplication.getInstance().getTag(R.id.forum_and_news_tab_type, false) instanceof Integer) {
            forum_and_news_tab_type = (int) XSBCoreApplication.getInstance().getTag(R.id.forum_and_news_tab_type, false);
        }
        searchResultServiceAdapter = new NewsSearchResultServiceAdapter();
        searchResultForumAdapter = new NewsSearchResultServiceAdapter();
        rcv_service.setAdapter(searchResultServiceAdapter);
        rcv_forum_topic.setAdapter(searchResultForumAdapter);

        // Without the forum, the tab bar is hidden and the search type is forced to news (1).
        Utils.setVisibilityIfChanged(vtl_vTab, xsb_is_forum_open ? View.VISIBLE : View.GONE);
        currentSearchType = xsb_is_forum_open ? forum_and_news_tab_type : 1;
        if (request != null) {
            request.order_type = order_type;
        }
        showRbCondition();
        // With the forum there are two tabs, posts at position 0 and news at 1, matching the 0/1
        // meaning of forum_and_news_tab_type; otherwise there is a single news tab.
        vtl_vTab.setTabAdapter(new ViewPagerTabLayout.TabAdapter() {
            @Override
            public int getCount() {
                return xsb_is_forum_open ? 2 : 1;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return xsb_is_forum_open && position == 0 ? "帖子" : "新闻";
            }
        });
        // The extra value of the new tab becomes currentSearchType. Moving to posts (0) resets
        // request to page 1, the default order and search_type 1. The chip row is then updated for
        // the tab and set back to All, and the search reruns through onEditorAction with
        // IME_ACTION_SEARCH on rev_search.
        vtl_vTab.setOnTabChangeListener((index, extra) -> {
            currentSearchType = extra;
            //切到帖子tab时重置搜索请求的状态
            if (currentSearchType == 0) {
                if (request != null) {
                    request.current = 1;
                    request.order_type = order_type;
                    request.search_type = 1;
                }
            }
            showRbCondition(false);
            setRbConditionSelected(0);
            onEditorAction(rev_search, EditorInfo.IME_ACTION_SEARCH, null);
        });
        rbConditionAll.setOnClickListener(conditionListener);
        rbConditionTitle.setOnClickListener(conditionListener);
        rbConditionContent.setOnClickListener(conditionListener);
        rbConditionAutoType.setOnClickListener(conditionListener);
        rbConditionTimeType.setOnClickListener(conditionListener);
        // Runs after the tab listener is installed, and is skipped when the tab bar is hidden.
        if (xsb_is_forum_open) {
            vtl_vTab.setCurrentTab(forum_and_news_tab_type);
        }
    }

    /**
     * Every search started through this method first hides the hot-article switcher.
     */
    @Override
    protected void searchResult(String key, LoadType loadType, boolean isHistorySearch, int currentSearchType, int search_from) {
        Utils.setVisibilityIfChanged(scrollTextSwitcher, View.GONE);
        super.searchResult(key, loadType, isHistorySearch, currentSearchType, search_from);
    }

    /**
     * Maps a sort state to an arrow: 2 gives the up arrow, 1 the down arrow, and any other value
     * the neutral one. Bounds are set to the intrinsic size so the drawable already has a size
     * when placed, for example with setCompoundDrawables. A null from ResourcesCompat is returned
     * unchanged.
     */
    public Drawable getRightDrawable(int viewpagerType) {
        int result;
        switch (viewpagerType) {
            case 2:
                result = R.drawable.news_search_condition_sort_up;
                break;
            case 1:
                result = R.drawable.news_search_condition_sort_down;
                break;
            default:
                result = R.drawable.news_search_condition_sort_normal;
                break;
        }
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), result, null);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * Empty override without a super call, so the inherited keyword display does not run on this
     * screen.
     */
    @Override
    public void showSearchKeyWord(String keyWord) {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
