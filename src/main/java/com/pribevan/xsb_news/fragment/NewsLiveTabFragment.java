/*
 * Shows one channel's live-broadcast list in an XRecyclerView. Pages are fetched through
 * NewsApplication's API with CreateTaskFactory, and results come back in the @MvpNetResult
 * methods. getInstance stores the channel id, title and flags both in fields, through setId, and
 * in the arguments, and onCreate restores them after recreation. initView builds the request and
 * adapter and starts the first load when loadData is true. A floating label, tv_Sticky, is faded
 * and shifted by a scroll listener and a header-height listener so it acts as a sticky section
 * header.
 */
package com.pribevan.xsb_news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevan.application.NewsApplication;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.adapter.NewsLiveTabFragmentAdapter;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news.request.NewsLiveTabRequest;
import com.pribevan.xsb_news.response.NewsLiveTabFragmentResponse;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsSinglePicViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsTab;

/**
 * description ：直播
 */
public class NewsLiveTabFragment extends NewsTabFragment {

    /**
     * Created in initView, so loadData must not run before initView has built it.
     */
    NewsLiveTabRequest request;
    NewsLiveTabFragmentAdapter adapter;

    @BindView(R2.id.rcv_content)
    XRecyclerView rcv_content;

    /**
     * 专栏ID
     */
    String forumId;
    /**
     * 专栏名称
     */
    String name;
    /**
     * 是否显示标题
     */
    boolean showTitle = false;
    /**
     * 是否加载数据
     */
    boolean loadData = true;

    /**
     * Overlay label whose text, alpha and translationY are all driven by the list callbacks below.
     */
    @BindView(R2.id.tv_Sticky)
    TextView tv_Sticky;

    /**
     * The NewsTab, channel id, title and both flags go into the arguments Bundle, so they are
     * restored when the system recreates the fragment.
     */
    public static NewsLiveTabFragment getInstance(NewsTab newsTab, String channelId, boolean showTitle, boolean loadData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("NewsTab", newsTab);
        bundle.putString("channelId", channelId);
        bundle.putString("title", newsTab.name);
        bundle.putBoolean("showTitle", showTitle);
        bundle.putBoolean("loadData", loadData);

        NewsLiveTabFragment fragment = new NewsLiveTabFragment();
        // The fields are set directly here because onCreate reads the arguments back only when
        // savedInstanceState is non-null.
        fragment.setId(channelId, newsTab.name, showTitle, loadData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Fields are restored only on recreation, since on first creation getInstance has already
        // set them; the current field values serve as defaults for missing flags.
        if (savedInstanceState != null && args != null && args.containsKey("channelId")) {
            setId(args.getString("channelId"), args.getString("title"),
                    args.getBoolean("showTitle", showTitle), args.getBoolean("loadData", loadData));
        }
        // The fields are restored before super.onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    @MvpNetResult(isSuccess = false)
    protected void getNewsListFail(String errorMessage, int errorCode, LoadType loadType) {
        disMissProgress();
        // Ends the refresh or load-more indicator and uses the load-more error text.
        rcv_content.stopFlashOrLoad(loadType, getString(R.string.news_load_more_error));
        // With no items the full loading error is shown with the code; otherwise a toast is shown
        // so the existing items stay visible.
        if (Utils.isEmpty(adapter.getData())) {
            Utils.showLoadingError(lv_loading, errorCode);
        } else {
            ToastUtils.showTopToast(getContext(), errorMessage);
        }
        // An empty list has nothing for the label to describe, so it stays hidden.
        if (adapter.getItemCount() == 0) {
            tv_Sticky.setAlpha(0f);
        }
        if (getNewsFragment() != null)
            getNewsFragment().closeSmartRefreshLayout(0);
    }

    @MvpNetResult
    protected void getNewsListSuccess(NewsLiveTabFragmentResponse response, LoadType loadType) {
        // The channel returned by the server replaces currentTab on every successful page.
        currentTab = response.channel;

        // Only a first page or a refresh seeds the label from the first item's live status, and it
        // stays hidden until scrolling shows it; a MORE page keeps the current text.
        if ((loadType == LoadType.LOAD || loadType == LoadType.FLASH) && !Utils.isEmpty(response.article_list)) {
            tv_Sticky.setText(NewsSinglePicViewHolder.liveStatusLabel(response.article_list.get(0).live_status, getContext()).first);
            tv_Sticky.setAlpha(0);
        }
        // The third argument comes from Utils.hasAtLeast20 on this page's list; the sibling
        // fragment passes has_more in this position.
        rcv_content.notifyComplete(loadType, response.article_list, Utils.hasAtLeast20(response.article_list));

        disMissProgress();
        if (adapter.getItemCount() == 0) {
            tv_Sticky.setAlpha(0f);
        }
        if (getNewsFragment() != null)
            getNewsFragment().closeSmartRefreshLayout(0);
    }

    @Override
    public XRecyclerView getXRecyclerView() {
        return rcv_content;
    }

    @Override
    public void loadData(LoadType loadType) {
        // The parent's nav title is set up for LOAD and MORE but not for FLASH.
        if (getNewsFragment() != null && loadType != LoadType.FLASH)
            getNewsFragment().initNavTitle(this);
        if (loadType == LoadType.LOAD)
            showProgressDialog("正在加载");
        if (loadType == LoadType.MORE) {
            // MORE continues from the last item's sort_number; it assumes the adapter holds at
            // least one item, since it reads index size() - 1.
            request.start = adapter.getData().get(adapter.getData().size() - 1).sort_number;
            request.list_count = Utils.countBeansWithId(adapter.getData());
        } else {
            // LOAD and FLASH clear both paging fields so the request starts again from the first
            // page.
            request.list_count = 0;
            request.start = null;
        }
        CreateTaskFactory.createTask(this, loadType, NewsApplication.getApi().getLiveChannelList(request), 0);
    }

    @Override
    public void notifyFragmentFlash() {
        // Jumps to the top first, then triggers the refresh 200 ms later.
        rcv_content.getLayoutManager().scrollToPosition(0);
        rcv_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                rcv_content.removeCallbacks(this);
                // Fallback chain: the built-in flash if it is enabled, else the listener's
                // onFlash, else just closing the parent's refresh layout so it does not stay open.
                if (rcv_content.isFlashEnable())
                    rcv_content.startFlashing(true);
                else if (rcv_content.getxRecyclerViewListener() != null)
                    rcv_content.getxRecyclerViewListener().onFlash();
                else if (getNewsFragment() != null)
                    getNewsFragment().closeSmartRefreshLayout(0);
            }
        }, 200);
    }

    /**
     * 设置id
     *
     * @param channelId 专栏id
     */
    public NewsLiveTabFragment setId(String channelId, String title, boolean showTitle, boolean loadData) {
        // forumId is copied into request.channel_id only in initView, so calling setId after
        // initView does not change the running request.
        this.forumId = channelId;
        this.name = title;
        this.showTitle = showTitle;
        this.loadData = loadData;

        return this;
    }

    /**
     * 是否显示标题
     */
    public void setShowTitle(boolean showTitle) {
        // Only the field changes; visibility is applied from it in initView.
        this.showTitle = showTitle;
    }

    @Override
    public void initView(View view, NewsFragmentPresenter newsFragmentPresenter) {
        super.initView(view, newsFragmentPresenter);
        Utils.setVisibilityIfChanged(newsTitleViewContent, showTitle ? View.VISIBLE : View.GONE);

        request = new NewsLiveTabRequest();
        request.channel_id = forumId;
        adapter = new NewsLiveTabFragmentAdapter();
        rcv_content.setAdapter(adapter);
        // loadMore maps to a MORE load and onFlash to a FLASH load.
        rcv_content.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {
                loadData(LoadType.MORE);
            }

            @Override
            public void onFlash() {
                loadData(LoadType.FLASH);
            }
        });
        // With loadData false the list stays empty until a refresh comes from outside.
        if (loadData)
            loadData(LoadType.LOAD);
        //直播列表条状置顶动画
        rcv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                //状态
                boolean isSticky = (firstVisibleItemPosition == 1 && firstCompletelyVisibleItemPosition == 0);
                tv_Sticky.setAlpha(isSticky ? 0f : 1f);
                // A dy of 0 skips the text and offset updates below.
                if (dy == 0) {//初始化数据或刷新刷新的时候
                    return;
                }
                // The label copies the contentDescription of the child at the top-left corner, and
                // only when that text differs from the current one.
                if (rcv_content.findChildViewUnder(0, 0) != null &&
                        rcv_content.findChildViewUnder(0, 0).getContentDescription() != null &&
                        !TextUtils.equals(tv_Sticky.getText(), rcv_content.findChildViewUnder(0, 0).getContentDescription())) {
                    tv_Sticky.setText(rcv_content.findChildViewUnder(0, 0).getContentDescription());
                }

                // Probes the child just below the label's bottom edge to see whether a tagged
                // header is about to reach it.
                View view = recyclerView.findChildViewUnder(0, tv_Sticky.getHeight() + 1);

                //内部tv的高度变化的时候，位于上方滑动一点点，有的时候找不到view
                if (view != null && view.getTag(R.id.FIRST_STICKY_VIEW) != null) {
                    int dotype = (Integer) view.getTag(R.id.FIRST_STICKY_VIEW);
                    int dotop = view.getTop();

                    // For tag 2 with a positive top, the label is pushed up by the overlap, e.g.
                    // top 30 and label height 40 give translationY -10; any other tag, a missing
                    // tag or no view resets it to 0.
                    if (dotype == 2) {
                        if (dotop > 0) {
                            int transformTo = dotop - tv_Sticky.getMeasuredHeight();
                            tv_Sticky.setTranslationY(transformTo);
                        } else {
                            tv_Sticky.setTranslationY(0);
                        }
                    } else if (dotype == 3) {
                        tv_Sticky.setTranslationY(0);
                    } else {
                        tv_Sticky.setTranslationY(0);
                    }

                } else {
                    tv_Sticky.setTranslationY(0);
                }

            }
        });
        //大图头部
        rcv_content.setOnHeaderHeightChangeListener(new XRecyclerView.OnHeaderHeightChangeListener() {
            @Override
            public void heightChange(float headerHeight) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rcv_content.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                //状态
                boolean isSticky = (firstVisibleItemPosition == 1 || firstVisibleItemPosition == 0) && (firstCompletelyVisibleItemPosition == 0);
                LogUtils.logCallback("------setOnHeaderHeightChangeListener----->" + firstVisibleItemPosition + "---->" + firstCompletelyVisibleItemPosition);

                if (isSticky) {
                    tv_Sticky.setAlpha(0f);
                } else {
                    if (headerHeight > 0) {
                        tv_Sticky.setAlpha(0f);
                    } else
                        tv_Sticky.setAlpha(1f);
                }


            }
        });

        // Clicks are passed on to NewsTabFragment's own onItemClick.
        adapter.setOnItemClickListener(new OnItemClickListener<NewsBean>() {
            @Override
            public void onItemClick(View itemView, NewsBean newsBean, int position) {
                NewsLiveTabFragment.super.onItemClick(itemView, newsBean, position);
            }
        });
    }
}
