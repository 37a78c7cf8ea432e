/*
 * Shows one news article. It reads the article id from the intent and loads the detail through
 * ArticleCache, fetching article ads first for some article types. It then builds a single header
 * view (title, web body, illustrations, share and like row, related items) inside an
 * XRecyclerView. That list's adapter holds comments in the new style or related news in the old
 * style. Comments load page by page through the presenter, using a cursor kept in mCommentRequest
 * that can switch between latest and hot ordering. Actions that need login store what was clicked,
 * send the user to log in with a request code, and replay the action in onActivityResult, while
 * lifecycle callbacks report reading time, page stay and ad exposure.
 */
package com.pribevan.xsb_news.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.AnalyticsProxy;
import cn.torvavel.news.listen.AbsPlayerCallbacks;
import cn.torvavel.news.listen.AudioPlayer;
import cn.torvavel.news.listen.AudioPlayerCompat;
import cn.torvavel.news.listen.IPlayer;

import com.ads.adscore.manager.AdsHelper;
import com.ads.adscore.model.AdsEvent;
import com.ads.adscore.model.Tracking;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.google.gson.Gson;
import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.ListenNewsPlugin;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.application.NewsApplication;
import com.pribevan.commone.i.IAnimationIng;
import com.pribevan.dialog.ShareDialog;
import com.pribevan.hz_ads.AdCallback;
import com.pribevan.hz_ads.AdsUtil;
import com.pribevan.hz_ads.model.AdResult;
import com.pribevan.hz_ads.model.ErrorEnum;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.share.builder.UMengShareBuilder;
import com.pribevan.utils.AnimUtils;
import com.pribevan.utils.ArticleCache;
import com.pribevan.utils.CommonExtKt;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.MyViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.view.webview.BaseNativeWebView;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.web.BaseWebPresenter;
import com.pribevan.web.IWebView;
import com.pribevan.web.bean.EventEnum;
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event;
import com.pribevan.web.weblistener.JsProxy;
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;
import com.pribevan.web.weblistener.NewsWebOnTouchListener;
import com.pribevan.widget.CommentSelector;
import com.pribevan.widget.CommentType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.adapter.NewsDetailAdsTabBannerAdapter;
import com.pribevan.xsb_news.adapter.NewsDetailAppendixAdapter;
import com.pribevan.xsb_news.adapter.NewsDetailIllustrationAdapter;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.fragment.NewsCommentOperateDialog;
import com.pribevan.xsb_news.presenter.NewsCommentPresenter;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.request.GetNewsCommentRequest;
import com.pribevan.xsb_news.request.GetNewsCommentZanRequest;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news.response.NewsCommentResponse;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.NewsListTypeConstant;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.adapter.NewsCommentAdapter;
import com.pribevan.xsb_news_common.adapter.ViewPagerIndicatorUtils;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsCommentHeaderViewHolder;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsNoPicViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;
import com.pribevan.xsb_news_common.widget.NewsReadCountdownView;
import com.pribevan.xsb_statistics.SWBuilder;
import com.pribevan.xsb_statistics.SWUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

/**
 * Subclasses change behaviour by overriding hooks such as useNewStyle, getAdapter, getVideoView,
 * initVideoView, getVideo_rel_id, isVideoDetail and hasAds, while reusing the loading, comment and
 * analytics flow defined here.
 */
public class NewsDetailActivity<P> extends BaseActivity<NewsDetailPresenter> implements IAnimationIng, IWebView, NewsCommentHeaderViewHolder.OnSaySomethingClickListener, View.OnClickListener, LoadingView.ReloadListener, OnItemClickListener<Object>, XRecyclerView.XRecyclerViewListener {
    /**
     * Request code for opening the comment composer; a RESULT_OK coming back with it shows the
     * success toast and, in latest ordering, inserts the new comment at the top.
     */
    public static final int ADD_COMMENT_REQUEST = 60012;
    /**
     * Request code used when replying to an existing comment; its RESULT_OK path also sends
     * comment analytics built from mCommentRequest.content.
     */
    public static final int BOTTOM_COMMENT_REPLY_REQUEST_CODE = 10232;
    /**
     * Matches the netRequestCode on getCommentListSuccess and getCommentListFail; loadComment
     * passes the literal 7 for the same purpose, so the values must change together.
     */
    protected static final int COMMENT_LIST_REQUEST_CODE = 7;
    /**
     * Type value for IllustrationBean entries built from ads by mapAdsModelTo; findAllAdsView uses
     * it to tell ad rows from editorial images.
     */
    public static final int ILL_ADS_TYPE = 10023456;
    public static final String IS_COMMENT_TO_REPLAY = "IS_COMMENT_TO_REPLAY";
    /**
     * Login request code that onActivityResult replays by opening the reply screen for the stored
     * item.
     */
    public static final int TO_LOGIN_COMMENT_REQUEST = 4001;
    /**
     * Login request code that onActivityResult replays by opening the comment composer with
     * ADD_COMMENT_REQUEST.
     */
    public static final int TO_LOGIN_REPLY_REQUEST = 3001;
    public static final int TO_LOGIN_collection_REQUEST = 5001;
    public static final int TO_LOGIN_notice_REQUEST = 6001;
    public static final String video_rel_idKey = "video_rel_id";
    /**
     * Holds a NewsCommentAdapter in the new style or a NewsBeanListAdapter in the old style, as
     * chosen by getAdapter; several methods cast it according to useNewStyle.
     */
    protected BaseRecyclerAdapter adapter;
    Analytics analytics;
    Analytics.AnalyticsBuilder analyticsBuilder;
    NewsDetailAppendixAdapter appendixAdapter;
    /**
     * Set in getNewsDetailSuccess before any rendering; most handlers dereference it, so they only
     * work after the detail has loaded.
     */
    public NewsDetailBean article;
    String articleId;
    NewsDetailIllustrationAdapter bellowImgAdapter;
    NewsDetailIllustrationAdapter bottomImgAdapter;
    SWBuilder builder;
    private BaseNativeWebView bwv_news_detail;
    public String chlId;
    /**
     * Comment total shown in the header: seeded from the article, replaced by each comment-list
     * response, and raised or lowered by one on insert or delete.
     */
    long commentNum;
    String csscss;
    Zjrb_Save_cp_subscribe_event events;
    @BindView(7474)
    @Nullable
    FrameLayout fl_content;
    public boolean isBottomAnim;
    /**
     * Whether the article is currently collected; newsCollectionSuccess reads its old value first
     * and flips it last.
     */
    protected boolean isKeep;
    /**
     * When 1 (read from the intent), every comment-list result, success or failure, schedules a
     * scroll to the first comment one second later.
     */
    public int isScrollToComment;
    /**
     * Comment clicked before a login prompt, kept so the 4001 login result can open its reply
     * screen.
     */
    private Object item;
    @BindView(7891)
    @Nullable
    ImgTextLayout itl_bottom_share;
    @BindView(7894)
    @Nullable
    ImgTextLayout itl_bottom_zan;
    @BindView(7895)
    @Nullable
    ImgTextLayout itl_collection;
    @BindView(7896)
    @Nullable
    ImgTextLayout itl_comment;
    /**
     * JS bridge returned by the presenter when the web view is set up; it also receives activity
     * results, permission results and location updates.
     */
    NewsJavaScriptObjectInterface javaScriptObjectInterface;
    JsProxy<IBaseView> jsProxy;
    String jsjs;
    /**
     * Local like counter, raised together with article.like_count when praising and passed to the
     * bottom like button.
     */
    long likeCount;
    protected boolean liked;
    @BindView(8018)
    @Nullable
    public LinearLayout ll_bottom;
    /**
     * Mode of the comment request in flight (first load or load more); the success and failure
     * callbacks read it to tell the list how to merge or report.
     */
    LoadType loadType;
    @BindView(8098)
    @Nullable
    public LoadingView lv_loading;
    /**
     * Comment request reused for every page: sort_type picks the ordering, and start holds the
     * cursor — the last comment's id or sort number in latest ordering, a page number in hot
     * ordering.
     */
    GetNewsCommentRequest mCommentRequest;
    private CommentSelector mCommentSelector;
    private LinearLayout mCommentTitleContainer;
    private FrameLayout mEmptyLayout;
    private ViewGroup mLikeContainer;
    GetNewsDetailRequest mRequest;
    private ViewGroup mShareContainer;
    public boolean news_detail_bottom_showShare;
    private LinearLayout news_recommend_container;
    @BindView(8385)
    @Nullable
    ImgTextLayout nil_share_tv;
    IPlayer.PlayerCallbacks playerCallbacks;
    private NestedRecyclerView rcv_single_recommend;
    BroadcastReceiver receiver;
    NewsBeanListAdapter recommendAdapter;
    /**
     * Holds the resume timestamp set by onPageStart, then is overwritten in onPause with the
     * elapsed milliseconds.
     */
    long resumeTime;
    @BindView(8769)
    @Nullable
    RoundTextView rtv_bottom_comment;
    RoundTextView rtv_comment_count;
    /**
     * Scroll offset passed to readPercent; reset to zero when the delayed first display in
     * disMissProgress runs.
     */
    public int scrollHeight;
    UMengToolsInit.ShareBean shareBean;
    ShareDialog shareDialog;
    long start;
    /**
     * Set in initView and sent with the article id when the activity finishes.
     */
    long startReadTime;
    /**
     * Timer returned by the presenter when the detail request fails; cancelled in onDestroy.
     */
    Timer timer;
    String title;
    NewsDetailIllustrationAdapter topImgAdapter;
    int type;
    NewsDetailIllustrationAdapter upImgAdapter;
    /**
     * Handle for the scheduled read-time upload; onDestroy cancels it through
     * NewsApplication.cancelScheduled.
     */
    Pair<Handler, Runnable> uploadLoadTimePair;
    /**
     * Page open time in whole seconds, sent as view_start with the page_view event in onDestroy.
     */
    public String view_start;
    @BindView(9588)
    @Nullable
    XRecyclerView xrv_newsDetail;
    /**
     * Comment and view from the last comment-like tap, kept so the 100901 login result can replay
     * the like.
     */
    private NewsCommentBean zanBean;
    View zanViewOnClickTem;
    /**
     * When false, clicks and the title share button only call disMissTitle instead of acting.
     */
    protected boolean isShow = true;
    /**
     * Ads for this article: filled only in onGetAds, which runs after article is set, and cleared
     * on destroy.
     */
    List<AdResult> mAdsList = new ArrayList<>();
    /**
     * Time of the last onPageStart; onStop reports the gap from it to now as the leave duration.
     */
    private Long comeInTime = System.currentTimeMillis();
    /**
     * Cleared when there is no head image and fl_content is re-anchored below the title; set when
     * the head image is shown.
     */
    boolean changeByOffSet = true;
    public boolean news_detail_Top_showShare = true;
    /**
     * Current comment ordering; initView switches the default to HOT when the
     * news_comment_hot_first resource is true.
     */
    private CommentType requestType = CommentType.LATEST;
    /**
     * Page number for hot ordering: reset to 1 with the request, raised by loadMore and stepped
     * back after a failed load more.
     */
    private int hotPageNum = 1;
    /**
     * Timer of the newest success toast; each showSuccess replaces it, and onDestroy cancels the
     * current one.
     */
    private Timer mTimer = new Timer();
    /**
     * Guards addReadCountdown so the countdown view is added at most once.
     */
    protected boolean hasShowCountdown = false;
    private NewsDetailIllustrationAdapter.AdsClickListener mAdsClickListener = new NewsDetailActivityClosure(this);
    /**
     * Hot-first resource flag; refreshCommentListByLogin compares the current tab with it.
     */
    private boolean mHotFirst = false;
    /**
     * Ids of ads reported as seen and still on screen; an id is removed when its view leaves the
     * list area, so a later return counts as a new impression.
     */
    private Set<String> mExposedAds = new HashSet<>();
    /**
     * Set by the first delayed display in disMissProgress, so later calls neither repeat it nor
     * stop the loader.
     */
    boolean isTitleHasClick = false;
    boolean isWebViewAdded = false;

    private Activity activity() {
        return this;
    }

    /**
     * Appends a header row and then the items to target; nothing is added when target is null or
     * items is empty. Example: two related subjects with isTopic true give [topic header,
     * subject1, subject2], and each subject gets is_show_list_title = 1.
     */
    public static void addRecommend(List<NewsBean> target, List<NewsBean> items, boolean isTopic) {
        NewsBean newsBean;
        if (target == null) {
            return;
        }
        if (!Utils.isEmpty(items)) {
            if (isTopic) {
                newsBean = new NewsBean(NewsListTypeConstant.RECOMMEND_HEADER_LAYOUT, XSBCoreApplication.getInstance().getResources().getString(R.string.news_news_detail_recommendTopic_header_text));
            } else {
                newsBean = new NewsBean(NewsListTypeConstant.RECOMMEND_HEADER_LAYOUT, XSBCoreApplication.getInstance().getResources().getString(R.string.news_news_detail_recommend_header_text));
            }
            target.add(newsBean);
            if (isTopic && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).is_show_list_title = 1;
                }
            }
            target.addAll(items);
        }
    }

    private IBaseView baseView() {
        return this;
    }

    /**
     * Finds the first ad whose model id, as a string, equals adsId and reports an IMP event with
     * its tracking list. An id with no match, or an ad with no tracking, reports nothing.
     */
    private void exposeAds(String adsId) {
        for (int i = 0; i < mAdsList.size(); i++) {
            AdResult adResult = mAdsList.get(i);
            if (TextUtils.equals(String.valueOf(adResult.getAdsModel().getId()), adsId)) {
                new StringBuilder().append("expose ads = ").append(adResult.getAdsModel().getId());
                List<Tracking> tracking = adResult.getAdsData().getTracking();
                if (tracking != null) {
                    AdsHelper.getInstance().upAdsEvent(AdsEvent.IMP.name(), tracking);
                }
                break;
            }
        }
    }

    /**
     * Collects the laid-out rows that show ads. It scans only direct NestedRecyclerView children
     * of the header whose adapter is a non-empty NewsDetailIllustrationAdapter, so ads shown in a
     * paged banner are not found. A header that is not a LinearLayout yields an empty list.
     */
    private List<View> findAllAdsView(View view) {
        List<View> adsViews = new ArrayList<>();
        if (!(view instanceof LinearLayout)) {
            return adsViews;
        }
        LinearLayout linearLayout = (LinearLayout) view;
        List<NestedRecyclerView> illustrationLists = new ArrayList<>();
        int childCount = linearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = linearLayout.getChildAt(i);
            if (childAt instanceof NestedRecyclerView) {
                NestedRecyclerView nestedRecyclerView = (NestedRecyclerView) childAt;
                RecyclerView.Adapter adapter = nestedRecyclerView.getAdapter();
                if ((adapter instanceof NewsDetailIllustrationAdapter) && adapter.getItemCount() > 0) {
                    illustrationLists.add(nestedRecyclerView);
                }
            }
        }
        if (illustrationLists.isEmpty()) {
            return adsViews;
        }
        for (NestedRecyclerView illustrationList : illustrationLists) {
            // Only attached child rows are visited, so rows not laid out are skipped; each ad row
            // carries its IllustrationBean as the view tag.
            RecyclerView.LayoutManager linearLayoutManager = (LinearLayoutManager) illustrationList.getLayoutManager();
            int rowCount = linearLayoutManager.getChildCount();
            for (int j = 0; j < rowCount; j++) {
                View row = linearLayoutManager.getChildAt(j);
                Object tag = row.getTag();
                if ((tag instanceof NewsDetailBean.IllustrationBean) && ((NewsDetailBean.IllustrationBean) tag).type == ILL_ADS_TYPE) {
                    adsViews.add(row);
                }
            }
        }
        return adsViews;
    }

    /**
     * Channel id from the NewsBean carried in the intent, or an empty string when the intent has
     * none.
     */
    private String findChannelId() {
        NewsBean newsBean = NewsJumpUtils.getNewsBeanFromIntent(getIntent());
        if (newsBean != null) {
            return newsBean.channel_id;
        }
        return "";
    }

    /**
     * Redraws the page dots under a banner pager: one dot per page, with the selected page
     * highlighted. It does nothing when the header style resource is 0, and leaves the dot row
     * empty for zero or one page.
     */
    private void getPagerList(MyViewPager myViewPager, int pageCount, int selectedPage) {
        if (getResources().getInteger(R.integer.news_home_header_style) == 0) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) myViewPager.getParent();
        LinearLayout linearLayout = (LinearLayout) viewGroup.findViewById(R.id.ll_point);
        int index = 0;
        Utils.setVisibility(linearLayout, 0);
        if (linearLayout == null) {
            return;
        }
        // Old dots are removed first because this runs again on every page change.
        linearLayout.removeAllViews();
        if (pageCount == 0 || pageCount == 1) {
            return;
        }
        int pointStyle = linearLayout.getResources().getInteger(R.integer.new_tab_header_point_style);
        Utils.setVisibility(linearLayout, 0);
        while (index < pageCount) {
            View point = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.news_item_viewpager_item_point, linearLayout, false);
            linearLayout.addView(point);
            ViewPagerIndicatorUtils.INSTANCE.setIndicatorAppThemeColorChoose(point, index == selectedPage, pointStyle);
            index++;
        }
        linearLayout.requestLayout();
    }

    /**
     * Builds the article header and attaches it to the list; processResponse calls it after the
     * bottom bar is set up. Previous headers are removed and a fresh header is inflated on each
     * call, so repeated loads do not stack headers.
     */
    private void initRecyclerViewData(final NewsDetailResponse newsDetailResponse) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        final NewsDetailBean newsDetailBean = newsDetailResponse.article;
        if (this.xrv_newsDetail == null) {
            return;
        }
        LoadingView loadingView = this.lv_loading;
        if (loadingView != null) {
            // The loader restarts here even though processResponse has just stopped it;
            // disMissProgress, at the end of processResponse, stops it again.
            loadingView.startLoading();
        }
        this.xrv_newsDetail.removeAllHeaderView();
        View headerView = getHeaderView();
        this.mCommentTitleContainer = (LinearLayout) headerView.findViewById(R.id.comment_title_container);
        this.rcv_single_recommend = (NestedRecyclerView) headerView.findViewById(R.id.rcv_single_recommend);
        this.news_recommend_container = (LinearLayout) headerView.findViewById(R.id.news_recommend_container);
        this.rtv_comment_count = (RoundTextView) headerView.findViewById(R.id.rtv_commentCount);
        this.mEmptyLayout = (FrameLayout) headerView.findViewById(R.id.empty_layout);
        this.mShareContainer = (ViewGroup) headerView.findViewById(R.id.share_container);
        this.mLikeContainer = (ViewGroup) headerView.findViewById(R.id.likeContainer);
        // Ads must be merged into the illustration lists before any of those lists are bound
        // below.
        insertAdsData(newsDetailResponse);
        if (useNewStyle()) {
            // comment_level 0 turns comments off for this article: the comment title and empty
            // view are hidden, load more is disabled and the list is emptied.
            if (newsDetailBean.comment_level != 0) {
                updateCommentCount();
                this.xrv_newsDetail.setLoadMoreEnable(true);
            } else {
                LinearLayout linearLayout = this.mCommentTitleContainer;
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
                FrameLayout frameLayout = this.mEmptyLayout;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                this.xrv_newsDetail.setLoadMoreEnable(false);
                this.adapter.setData(new ArrayList());
            }
        }
        // Both selector callbacks go through onChangeRequestType, which resets the cursor only
        // when the ordering actually changes; loadComment reloads in either case.
        this.mCommentSelector = (CommentSelector) headerView.findViewById(R.id.comment_selector);
        if (this.mCommentSelector != null && useNewStyle()) {
            Utils.setVisibility(this.mCommentSelector, 0);
            this.mCommentSelector.setSelectorListener(new CommentSelector.SelectorListener() {
                @Override
                public void selectHot() {
                    LogUtils.debug("user select hot");
                    NewsDetailActivity.this.onChangeRequestType(CommentType.HOT, false);
                    NewsDetailActivity.this.loadComment(LoadType.LOAD);
                }

                @Override
                public void selectLatest() {
                    LogUtils.debug("user select latest");
                    NewsDetailActivity.this.onChangeRequestType(CommentType.LATEST, false);
                    NewsDetailActivity.this.loadComment(LoadType.LOAD);
                }
            });
        }
        // Title, head image, summary and web body are filled before the header is added to the
        // list.
        initWebViewAndTitle(headerView, newsDetailResponse);
        // The video stub is looked up in getVideoView's result, which is the header itself here,
        // so a subclass can point it elsewhere.
        initVideoView((ViewStub) getVideoView(headerView).findViewById(R.id.vs_video), newsDetailResponse);
        this.xrv_newsDetail.addHeaderView(headerView);
        // Old style shows hot comments and related items as adapter data. recommends stays null
        // when there are no related items, and addRecommend then adds nothing.
        if (!useNewStyle()) {
            initHotComment(newsDetailResponse.article);
            ArrayList<NewsBean> recommends = null;
            if (!Utils.isEmpty(newsDetailBean.related_news) || !Utils.isEmpty(newsDetailBean.related_subjects)) {
                recommends = new ArrayList<>();
            }
            addRecommend(recommends, newsDetailBean.related_subjects, true);
            addRecommend(recommends, newsDetailBean.related_news, false);
            this.adapter.setData(recommends);
        }
        // The separate share row is hidden; sharing is offered through the like container and the
        // platform buttons.
        ViewGroup shareContainer = this.mShareContainer;
        if (shareContainer != null) {
            shareContainer.setVisibility(View.GONE);
        }
        // Like and share buttons follow like_enabled and support_share, and the whole container
        // hides when both are off.
        ViewGroup likeContainer = this.mLikeContainer;
        if (likeContainer != null) {
            ImgTextLayout likeView = (ImgTextLayout) likeContainer.findViewById(R.id.tvLike);
            ImgTextLayout shareView = (ImgTextLayout) this.mLikeContainer.findViewById(R.id.nil_share_tv);
            if (likeView != null) {
                Utils.setVisibility(likeView, newsDetailBean.like_enabled ? View.VISIBLE : View.GONE);
                updateLikeContainer(this.liked, newsDetailBean.like_count);
                likeView.setOnClickListener(this);
            }
            if (shareView != null) {
                Utils.setVisibility(shareView, newsDetailBean.support_share ? View.VISIBLE : View.GONE);
                shareView.setOnClickListener(this);
            }
            if (!newsDetailBean.support_share && !newsDetailBean.like_enabled) {
                Utils.setVisibility(this.mLikeContainer, 8);
            } else {
                Utils.setVisibility(this.mLikeContainer, 0);
            }
        }
        View shareWeChat = headerView.findViewById(R.id.img_share_weChat);
        if (shareWeChat != null) {
            shareWeChat.setOnClickListener(this);
        }
        View shareWeChatFriend = headerView.findViewById(R.id.img_share_weChatFriend);
        if (shareWeChatFriend != null) {
            shareWeChatFriend.setOnClickListener(this);
        }
        View shareQq = headerView.findViewById(R.id.img_share_qq);
        if (shareQq != null) {
            shareQq.setOnClickListener(this);
        }
        // The second call sets the final visibility: the button shows only when the app-id
        // metadata entry is non-empty.
        shareQq.setVisibility(UMengTools.isSupported(this, PlatformType.QQ, null) ? View.VISIBLE : View.GONE);
        shareQq.setVisibility(TextUtils.isEmpty(UMengShareBuilder.getMetaDataValue(getApplication(), "QQ_APP_ID", false)) ? View.GONE : View.VISIBLE);
        View shareDingDing = headerView.findViewById(R.id.img_share_dingDing);
        if (shareDingDing != null) {
            shareDingDing.setOnClickListener(this);
        }
        // This share button shows only when its metadata entry is non-empty.
        shareDingDing.setVisibility(TextUtils.isEmpty(UMengShareBuilder.getMetaDataValue(getApplication(), "DingDing", false)) ? View.GONE : View.VISIBLE);
        View shareMore = headerView.findViewById(R.id.img_share_more);
        if (shareMore != null) {
            shareMore.setOnClickListener(this);
        }
        final RecyclerView topImgList = (RecyclerView) headerView.findViewById(R.id.rcv_topImg);
        final RecyclerView bottomImgList = (RecyclerView) headerView.findViewById(R.id.rcv_bottomImg);
        final RecyclerView upImgList = (RecyclerView) headerView.findViewById(R.id.rcv_upImg);
        RecyclerView downImgList = (RecyclerView) headerView.findViewById(R.id.rcv_downImg);
        RecyclerView appendixList = (RecyclerView) headerView.findViewById(R.id.rcv_appendix);
        // All four styles start at 0, meaning list layout. With a style config present, key 3
        // drives the title-up block, 1 the head block, 0 the down block and 2 the share-down
        // block. A missing key gives null, which is treated like 0. Example: config {1: 2} shows
        // the head block as a paged banner and the others as lists.
        Integer upStyle = 0;
        Integer topStyle = upStyle;
        Integer bottomStyle = topStyle;
        Integer downStyle = bottomStyle;
        Map<Integer, Integer> styleConfig = newsDetailResponse.article.illustration_style_config;
        if (styleConfig != null) {
            upStyle = styleConfig.get(3);
            topStyle = newsDetailResponse.article.illustration_style_config.get(1);
            bottomStyle = newsDetailResponse.article.illustration_style_config.get(0);
            downStyle = newsDetailResponse.article.illustration_style_config.get(2);
        }
        if (upStyle == null || upStyle.intValue() == 0) {
            setUpImg(upImgList, null, newsDetailResponse, true);
        } else {
            setPageBanner((ViewGroup) headerView.findViewById(R.id.rcv_upImg_pageroot), newsDetailBean.title_up_illustration, newsDetailBean.advertising);
        }
        if (downStyle == null || downStyle.intValue() == 0) {
            setUpImg(downImgList, null, newsDetailResponse, false);
        } else {
            setPageBanner((ViewGroup) headerView.findViewById(R.id.rcv_downImg_pageroot), newsDetailBean.share_down_illustration, newsDetailBean.advertising);
        }
        // In the new style, related news sits in its own list inside the header with side margins
        // removed, because the main adapter holds comments.
        if (useNewStyle()) {
            RecyclerView recommendList = (RecyclerView) headerView.findViewById(R.id.rcv_recommend);
            if (recommendList != null) {
                ((ViewGroup.MarginLayoutParams) recommendList.getLayoutParams()).leftMargin = 0;
                ((ViewGroup.MarginLayoutParams) recommendList.getLayoutParams()).rightMargin = 0;
                setRecommend(recommendList, newsDetailResponse);
            }
        }
        // The attachments list is shown when the article has documents and hidden otherwise; its
        // adapter is created once and reused.
        if (appendixList != null) {
            appendixList.setItemViewCacheSize(10);
            appendixList.setHasFixedSize(true);
            appendixList.setNestedScrollingEnabled(false);
            if (!Utils.isEmpty(newsDetailResponse.article.documents)) {
                Utils.setVisibility(appendixList, 0);
                if (this.appendixAdapter == null) {
                    this.appendixAdapter = new NewsDetailAppendixAdapter(R.layout.news_detail_item_appendix);
                }
                this.appendixAdapter.setData(newsDetailResponse.article.documents);
                appendixList.setAdapter(this.appendixAdapter);
            } else {
                Utils.setVisibility(appendixList, 8);
            }
        }
        // Head and down blocks are handled only when both lists exist in the layout. Each block is
        // hidden when its list is empty or advertising is 0; otherwise it shows as a list or a
        // banner, depending on its style.
        if (topImgList != null && bottomImgList != null) {
            topImgList.setItemViewCacheSize(5);
            topImgList.setHasFixedSize(true);
            topImgList.setNestedScrollingEnabled(false);
            bottomImgList.setItemViewCacheSize(5);
            bottomImgList.setHasFixedSize(true);
            bottomImgList.setNestedScrollingEnabled(false);
            // true when the block has nothing to show and stays hidden
            boolean topHidden = Utils.isEmpty(newsDetailResponse.article.head_illustration) || newsDetailResponse.article.advertising == 0;
            boolean bottomHidden = Utils.isEmpty(newsDetailResponse.article.down_illustration) || newsDetailResponse.article.advertising == 0;
            View topLine = headerView.findViewById(R.id.view_TopLine);
            View bottomLine = headerView.findViewById(R.id.view_BottomLine);
            Utils.setVisibility(topLine, topHidden ? View.GONE : View.VISIBLE);
            Utils.setVisibility(bottomLine, bottomHidden ? View.GONE : View.VISIBLE);
            if (!topHidden) {
                if (topStyle == null || topStyle.intValue() == 0) {
                    Utils.setVisibility(topImgList, 0);
                    if (this.topImgAdapter == null) {
                        this.topImgAdapter = new NewsDetailIllustrationAdapter(R.layout.item_ad_view, this.mAdsClickListener);
                    }
                    this.topImgAdapter.setData(newsDetailResponse.article.head_illustration);
                    topImgList.setAdapter(this.topImgAdapter);
                } else {
                    setPageBanner((ViewGroup) headerView.findViewById(R.id.rcv_topImg_pageroot), newsDetailBean.head_illustration, newsDetailBean.advertising);
                }
            } else {
                Utils.setVisibility(topImgList, 8);
            }
            if (!bottomHidden) {
                if (bottomStyle != null && bottomStyle.intValue() != 0) {
                    setPageBanner((ViewGroup) headerView.findViewById(R.id.rcv_bottomImg_pageroot), newsDetailBean.down_illustration, newsDetailBean.advertising);
                } else {
                    Utils.setVisibility(bottomImgList, 0);
                    if (this.bottomImgAdapter == null) {
                        this.bottomImgAdapter = new NewsDetailIllustrationAdapter(R.layout.item_ad_view, this.mAdsClickListener);
                    }
                    this.bottomImgAdapter.setData(newsDetailResponse.article.down_illustration);
                    bottomImgList.setAdapter(this.bottomImgAdapter);
                }
            } else {
                Utils.setVisibility(bottomImgList, 8);
            }
        }
        // The listen button copies the fields the player needs into a fresh NewsBean and plays it
        // as a single item; the button shows only when the article has an audio URL.
        View listenIcon = headerView.findViewById(R.id.nhnw_listener_iv);
        if (listenIcon != null) {
            listenIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewsBean newsBean = new NewsBean();
                    newsBean.id_2 = newsDetailBean.id_2;
                    newsBean.url = newsDetailBean.url;
                    newsBean.like_count = newsDetailBean.like_count;
                    newsBean.share_url = newsDetailBean.share_url;
                    newsBean.summary = newsDetailBean.summary;
                    newsBean.doc_title = newsDetailBean.doc_title;
                    newsBean.comment_count = newsDetailBean.comment_count;
                    newsBean.mlf_id = newsDetailBean.mlf_id;
                    newsBean.channel_id = newsDetailBean.channel_id;
                    newsBean.channel_name = newsDetailBean.channel_name;
                    newsBean.list_pics = newsDetailBean.list_pics;
                    newsBean.audio_url = newsDetailBean.audio_url;
                    PluginManager.getPlugin(ListenNewsPlugin.class).playSingleNewsBean(newsBean, false, null);
                }
            });
            Utils.setVisibility(listenIcon, TextUtils.isEmpty(newsDetailBean.audio_url) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Merges ads into the article's illustration lists by placement: 1 goes to title_up, 2 to
     * head, 3 to down, 4 to share_down, and any other value is dropped. Null lists are replaced by
     * empty ones written back into the article, even when nothing gets inserted, so the binding
     * code that follows receives lists rather than null.
     */
    private void insertAdsData(NewsDetailResponse newsDetailResponse) {
        List<AdResult> ads = this.mAdsList;
        if (ads == null || ads.isEmpty()) {
            return;
        }
        ArrayList<AdResult> upAds = new ArrayList<>(this.mAdsList.size());
        ArrayList<AdResult> headAds = new ArrayList<>(this.mAdsList.size());
        ArrayList<AdResult> downAds = new ArrayList<>(this.mAdsList.size());
        ArrayList<AdResult> shareDownAds = new ArrayList<>(this.mAdsList.size());
        List<NewsDetailBean.IllustrationBean> upIllustrations = newsDetailResponse.article.title_up_illustration;
        if (upIllustrations == null) {
            upIllustrations = new ArrayList<>();
            newsDetailResponse.article.title_up_illustration = upIllustrations;
        }
        List<NewsDetailBean.IllustrationBean> headIllustrations = newsDetailResponse.article.head_illustration;
        if (headIllustrations == null) {
            headIllustrations = new ArrayList<>();
            newsDetailResponse.article.head_illustration = headIllustrations;
        }
        List<NewsDetailBean.IllustrationBean> downIllustrations = newsDetailResponse.article.down_illustration;
        if (downIllustrations == null) {
            downIllustrations = new ArrayList<>();
            newsDetailResponse.article.down_illustration = downIllustrations;
        }
        List<NewsDetailBean.IllustrationBean> shareDownIllustrations = newsDetailResponse.article.share_down_illustration;
        if (shareDownIllustrations == null) {
            shareDownIllustrations = new ArrayList<>();
            newsDetailResponse.article.share_down_illustration = shareDownIllustrations;
        }
        for (AdResult adResult : this.mAdsList) {
            int articlePicPosition = adResult.getAdsModel().getArticlePicPosition();
            if (articlePicPosition != 1) {
                if (articlePicPosition != 2) {
                    if (articlePicPosition != 3) {
                        if (articlePicPosition == 4) {
                            shareDownAds.add(adResult);
                        }
                    } else {
                        downAds.add(adResult);
                    }
                } else {
                    headAds.add(adResult);
                }
            } else {
                upAds.add(adResult);
            }
        }
        // Insertion only happens when advertising is 1; other values leave the lists as they came.
        if (newsDetailResponse.article.advertising != 1) {
            return;
        }
        insertCertainPart(upIllustrations, upAds);
        insertCertainPart(headIllustrations, headAds);
        insertCertainPart(downIllustrations, downAds);
        insertCertainPart(shareDownIllustrations, shareDownAds);
    }

    /**
     * Places each ad at its 1-based positionSort, processing ads in order so earlier inserts shift
     * later positions; a position past the end appends. Example: list [a, b] and an ad with
     * positionSort 1 give [ad, a, b]; a second ad with positionSort 9 is appended, giving [ad, a,
     * b, ad2].
     */
    private void insertCertainPart(List<NewsDetailBean.IllustrationBean> illustrations, List<AdResult> ads) {
        if (ads != null && !ads.isEmpty()) {
            int adCount = ads.size();
            for (int i = 0; i < adCount; i++) {
                AdResult adResult = ads.get(i);
                int illustrationCount = illustrations.size();
                int positionSort = adResult.getAdsModel().getPositionSort() - 1;
                if (positionSort > illustrationCount) {
                    illustrations.add(mapAdsModelTo(adResult));
                } else if (positionSort == illustrationCount) {
                    illustrations.add(mapAdsModelTo(adResult));
                } else {
                    illustrations.add(positionSort, mapAdsModelTo(adResult));
                }
            }
        }
    }

    /**
     * Shows a newly posted comment without reloading: creates the adapter list if missing, inserts
     * at index 0, clears list focus and raises the count by one.
     */
    private void insertCommentToTop(NewsCommentBean newsCommentBean) {
        List data = this.adapter.getData();
        if (newsCommentBean != null) {
            if (data == null) {
                data = new ArrayList<>();
                this.adapter.setData(data);
            }
            data.add(0, newsCommentBean);
            this.adapter.notifyDataSetChanged();
            XRecyclerView xRecyclerView = this.xrv_newsDetail;
            if (xRecyclerView != null) {
                xRecyclerView.setFocusable(false);
                this.xrv_newsDetail.clearFocus();
            }
            this.commentNum += 1L;
            updateCommentCount();
        }
    }

    /**
     * Opens the reply screen for a comment, passing whether image comments are allowed (false
     * without an article). It uses BOTTOM_COMMENT_REPLY_REQUEST_CODE so the result reaches the
     * reply-success path, then sends a statistics event. The argument must be a NewsCommentBean.
     */
    private void jumToReplyComment(Object comment) {
        boolean supportImageComment;
        if (comment == null) {
            return;
        }
        NewsBean newsBean = this.article;
        if (newsBean != null) {
            supportImageComment = newsBean.support_image_comment;
        } else {
            supportImageComment = false;
        }
        NewsDetailPresenter.jumpComment(this, (NewsCommentBean) comment, this.articleId, BOTTOM_COMMENT_REPLY_REQUEST_CODE, supportImageComment);
        Utils.sendSWStatisticsEvent(this.presenter.getSWBuilder("评论点击回复", "900009", "Comment", "新闻详情页", this.article).put("commentType", "评论").putEntry(null, "se_objectType", "C01"));
    }

    /**
     * Records the load mode for the result callbacks, then asks the presenter for the next page
     * using the cursor currently in mCommentRequest.
     */
    private void loadComment(LoadType loadType) {
        this.loadType = loadType;
        this.presenter.getCommentList(this.mCommentRequest, this.type, 7);
    }

    /**
     * Turns an ad into an illustration entry: adsId is the model id as a string, type is
     * ILL_ADS_TYPE, and the image comes from the ad data.
     */
    private NewsDetailBean.IllustrationBean mapAdsModelTo(AdResult adResult) {
        NewsDetailBean.IllustrationBean illustrationBean = new NewsDetailBean.IllustrationBean();
        illustrationBean.adsId = String.valueOf(adResult.getAdsModel().getId());
        illustrationBean.type = ILL_ADS_TYPE;
        illustrationBean.image_url = adResult.getAdsData().getImageUrl();
        return illustrationBean;
    }

    /**
     * Changing the type, or forcing, writes sort_type (0 for latest, 1 for hot) and resets the
     * cursor; repeating the same selection without force leaves the cursor as it is.
     */
    private void onChangeRequestType(CommentType commentType, boolean force) {
        if (force || this.requestType != commentType) {
            this.requestType = commentType;
            this.mCommentRequest.sort_type = commentType == CommentType.LATEST ? 0 : 1;
            resetRequestParams();
        }
    }

    /**
     * Renders a loaded article and expects this.article to come from the same response. Order:
     * share buttons, share payload, copied counters, bottom bar, header, page-start analytics,
     * then comments or standalone recommendations, the read-time schedule and finally hiding the
     * loader.
     */
    private void processResponse(NewsDetailResponse newsDetailResponse) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Top share follows support_share when the top flag allows it, otherwise it is hidden; the
        // three bottom share buttons follow the same rule with the bottom flag.
        TitleView titleView = this.titleView;
        if (titleView != null) {
            if (this.news_detail_Top_showShare) {
                Utils.setVisibility(titleView.getTv_right_one(), this.article.support_share ? View.VISIBLE : View.GONE);
            } else {
                Utils.setVisibility(titleView.getTv_right_one(), 8);
            }
        }
        if (!this.news_detail_bottom_showShare) {
            Utils.setVisibility(this.itl_bottom_share, 8);
            Utils.setVisibility(findViewById(R.id.itl_bottom_share_wx), 8);
            Utils.setVisibility(findViewById(R.id.itl_bottom_share_wx_circle), 8);
        } else {
            Utils.setVisibility(this.itl_bottom_share, this.article.support_share ? View.VISIBLE : View.GONE);
            Utils.setVisibility(findViewById(R.id.itl_bottom_share_wx), this.article.support_share ? View.VISIBLE : View.GONE);
            Utils.setVisibility(findViewById(R.id.itl_bottom_share_wx_circle), this.article.support_share ? View.VISIBLE : View.GONE);
        }
        Pair<Boolean, String> shareCoverUrl = this.article.getShareCoverUrl();
        // The share link prefers share_url and falls back to url; a true first value in the cover
        // pair marks an image share (type 2).
        this.shareBean = new UMengToolsInit.ShareBean(this.article.doc_title, TextUtils.isEmpty(this.article.share_url) ? this.article.url : this.article.share_url, shareCoverUrl.second, this.article.getShare_desc());
        if (shareCoverUrl.first) {
            this.shareBean.type = 2;
        }
        // Counters are copied before the header is built, because initRecyclerViewData reads liked
        // for the like button.
        NewsDetailBean newsDetailBean = this.article;
        this.title = newsDetailBean.doc_title;
        this.commentNum = newsDetailBean.comment_count;
        this.likeCount = newsDetailBean.like_count;
        this.isKeep = newsDetailBean.followed;
        this.liked = newsDetailBean.liked;
        LoadingView loadingView = this.lv_loading;
        if (loadingView != null) {
            loadingView.stopLoading();
        }
        initBottomLayout();
        initRecyclerViewData(newsDetailResponse);
        onPageStart();
        NewsDetailPresenter.onSHWAnalyticsEvent(this.article, 0, null);
        // Comments load only when enabled and in the new style, with a video relation id if a
        // subclass supplies one; otherwise recommendations load as a standalone list.
        if (this.article.comment_level != 0 && useNewStyle()) {
            String video_rel_id = getVideo_rel_id();
            if (!TextUtils.isEmpty(video_rel_id)) {
                this.mCommentRequest.video_rel_id = video_rel_id;
            }
            loadComment(LoadType.LOAD);
        } else {
            requestRecommend(null, true);
        }
        NewsBean newsBean = this.article;
        // The id passed is null when there is no article; the response's t value is handed on
        // unchanged.
        this.uploadLoadTimePair = NewsApplication.scheduleReadTime(true, newsBean != null ? newsBean.id_2 : null, newsDetailResponse.t);
        disMissProgress();
    }

    /**
     * Reloads comments after a login so per-user state is current. If the current tab is the
     * default (hot with hot-first, latest without), it forces a cursor reset and reloads;
     * otherwise it asks the selector to return to its default tab. In the old style, or with no
     * selector, nothing happens.
     */
    private void refreshCommentListByLogin() {
        CommentType commentType;
        if (!useNewStyle() || this.mCommentSelector == null) {
            return;
        }
        if (this.mHotFirst && this.requestType == (commentType = CommentType.HOT)) {
            onChangeRequestType(commentType, true);
            loadComment(LoadType.LOAD);
        } else if (this.mHotFirst || this.requestType != (commentType = CommentType.LATEST)) {
            this.mCommentSelector.selectDefault();
        } else {
            onChangeRequestType(commentType, true);
            loadComment(LoadType.LOAD);
        }
    }

    /**
     * Fetches recommended news with a fixed list request; it is skipped when there is no article
     * or switchRecommendNews is 0. With a comment response and standalone false, the results are
     * appended to the comment list as one recommend row; otherwise they fill the header's
     * standalone recommend list. Errors and cancellations are ignored.
     */
    private void requestRecommend(final NewsCommentResponse newsCommentResponse, final boolean standalone) {
        NewsDetailBean newsDetailBean = this.article;
        if (newsDetailBean != null) {
            if (newsDetailBean.switchRecommendNews == 0) {
                return;
            }
            BaseTask<RT<NewsListResponse>> task = NewsApplication.getApi().getNewsList(new NewsListRequest("686f8d239ad6120019896374"));
            task.setCallback(new ApiCallback<RT<NewsListResponse>>() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onSuccess(RT<NewsListResponse> rt) {
                    if (rt != null && rt.data != null && rt.data.article_list != null) {
                        if (newsCommentResponse != null && !standalone) {
                            NewsCommentBean newsCommentBean = new NewsCommentBean();
                            if (!rt.data.article_list.isEmpty()) {
                                newsCommentBean.isRecommend = true;
                                newsCommentBean.newsBeanList = rt.data.article_list;
                                List arrayList = new ArrayList<>();
                                arrayList.add(newsCommentBean);
                                // Appends as MORE when comments are already shown, otherwise
                                // delivers the row as the first LOAD page; an empty result adds
                                // nothing.
                                if (NewsDetailActivity.this.adapter.getData() != null && !NewsDetailActivity.this.adapter.getData().isEmpty()) {
                                    NewsDetailActivity.this.xrv_newsDetail.notifyComplete(LoadType.MORE, arrayList, false);
                                    return;
                                }
                                NewsDetailActivity.this.xrv_newsDetail.notifyComplete(LoadType.LOAD, arrayList, false);
                                return;
                            }
                            return;
                        }
                        NewsBeanListAdapter newsBeanListAdapter = new NewsBeanListAdapter(NewsDetailActivity.this);
                        NewsListResponse data = rt.data;
                        if (data != null && data.article_list != null) {
                            newsBeanListAdapter.setData(data.article_list);
                        }
                        if (NewsDetailActivity.this.rcv_single_recommend != null) {
                            NewsDetailActivity.this.rcv_single_recommend.setLayoutManager(new LinearLayoutManager(NewsDetailActivity.this));
                            NewsDetailActivity.this.rcv_single_recommend.setAdapter(newsBeanListAdapter);
                            NewsDetailActivity.this.rcv_single_recommend.setVisibility(View.VISIBLE);
                            NewsDetailActivity.this.news_recommend_container.setVisibility(View.VISIBLE);
                            newsBeanListAdapter.setSaySomethingListener(NewsDetailActivity.this).setOnItemClickListener(NewsDetailActivity.this);
                        }
                    }
                }

                @Override
                public void onError(String str, int i) {
                }
            });
            task.exe();
        }
    }

    /**
     * Latest ordering starts from a null cursor; hot ordering restarts at page 1 and resets
     * hotPageNum with it.
     */
    private void resetRequestParams() {
        if (this.requestType == CommentType.LATEST) {
            this.mCommentRequest.start = null;
            return;
        }
        this.hotPageNum = 1;
        this.mCommentRequest.start = String.valueOf(1);
    }

    /**
     * Scrolls to the comments. With comments present it targets the position after the headers
     * (header count plus one), offset by the comment title's height, or 100 px if that view is
     * missing; for example, one header gives position 2. With no comments it scrolls down by the
     * full scroll range instead.
     */
    private void scrollToFirstComment() {
        XRecyclerView xRecyclerView = this.xrv_newsDetail;
        if (xRecyclerView == null) {
            return;
        }
        if (!isFinishing() && !isDestroyed()) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) xRecyclerView.getLayoutManager();
            if (linearLayoutManager == null) {
                return;
            }
            int size = this.xrv_newsDetail.getheaderViews().size();
            int position;
            if (this.adapter.getItemCount() == 0) {
                position = 0;
            } else {
                position = size + 1;
            }
            if (position == 0) {
                // no comments: scroll to the very end through RecyclerView's private recycler and state
                try {
                    Field declaredField = RecyclerView.class.getDeclaredField("mRecycler");
                    declaredField.setAccessible(true);
                    RecyclerView.Recycler recycler = (RecyclerView.Recycler) declaredField.get(this.xrv_newsDetail);
                    Field declaredField2 = RecyclerView.class.getDeclaredField("mState");
                    declaredField2.setAccessible(true);
                    RecyclerView.State state = (RecyclerView.State) declaredField2.get(this.xrv_newsDetail);
                    // scrollVerticallyBy needs the list's own Recycler and State, which are
                    // private fields, hence the reflection; a reflection failure is logged and the
                    // scroll is skipped.
                    linearLayoutManager.scrollVerticallyBy(this.xrv_newsDetail.computeVerticalScrollRange(), recycler, state);
                } catch (NoSuchFieldException e) {
                    LogUtils.error("reflect error, no such field, msg = " + e.getLocalizedMessage());
                } catch (IllegalAccessException e) {
                    LogUtils.error("reflect error, no permission to access recyclerView field");
                }
                return;
            }
            View view = this.mCommentTitleContainer;
            linearLayoutManager.scrollToPositionWithOffset(position, view != null ? view.getHeight() : 100);
        }
    }

    /**
     * Shows illustrations as a paged banner inside the given container. It is skipped when the
     * list is null or empty, advertising is 0, or the container is missing; the same pager id is
     * looked up in each container.
     */
    private void setPageBanner(ViewGroup viewGroup, List<NewsDetailBean.IllustrationBean> list, int advertising) {
        if (list != null && !list.isEmpty() && advertising != 0 && viewGroup != null) {
            viewGroup.setVisibility(View.VISIBLE);
            final MyViewPager myViewPager = (MyViewPager) viewGroup.findViewById(R.id.rcv_bottomImg_page);
            NewsDetailAdsTabBannerAdapter newsDetailAdsTabBannerAdapter = new NewsDetailAdsTabBannerAdapter(list, R.layout.news_detail_ads_item_banner);
            newsDetailAdsTabBannerAdapter.setAdsClickListener(this.mAdsClickListener);
            myViewPager.setAdapter(newsDetailAdsTabBannerAdapter);
            final int size = Utils.sizeOf(list);
            // A single page neither loops nor auto-advances.
            myViewPager.setCanLoop(size != 1);
            if (size != 1) {
                // Starts on a large multiple of size, so that position % size is 0; for example, 3
                // pages start at virtual item 3000, and 3000 % 3 = 0.
                myViewPager.setCurrentItem(size * 1000, false);
                myViewPager.startLoop();
            }
            myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int virtualPosition) {
                    // Maps the virtual position back to a real page; with size 3, virtual 3001
                    // becomes page 1.
                    int position = virtualPosition % (size == 0 ? 1 : size);
                    NewsDetailActivity.this.getPagerList(myViewPager, size, position);
                }
            });
            // The listener is attached after setCurrentItem, so the initial dots are drawn here
            // explicitly.
            getPagerList(myViewPager, size, 0);
        }
    }

    /**
     * Binds related subjects and news into the header's recommend list. The list is hidden only
     * when both related lists are empty. Topics are skipped when the intent's STRING_KEY is
     * recommend_short_drama, and each group is added only when its show flag is 1.
     */
    private void setRecommend(RecyclerView recyclerView, NewsDetailResponse newsDetailResponse) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.setItemViewCacheSize(5);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        if (this.recommendAdapter == null) {
            this.recommendAdapter = new NewsBeanListAdapter(this);
            this.recommendAdapter.setSaySomethingListener(this).setOnItemClickListener(this);
        }
        boolean noRelated = Utils.isEmpty(newsDetailResponse.article.related_news) && Utils.isEmpty(newsDetailResponse.article.related_subjects);
        Utils.setVisibility(recyclerView, noRelated ? View.GONE : View.VISIBLE);
        if (!noRelated) {
            ArrayList<NewsBean> recommends = new ArrayList<>();
            if (getIntent() != null ? !TextUtils.equals("recommend_short_drama", getIntent().getStringExtra("STRING_KEY")) : true) {
                NewsDetailBean newsDetailBean = newsDetailResponse.article;
                if (newsDetailBean != null && newsDetailBean.related_subjects != null && newsDetailBean.related_subjects.size() > 0) {
                    for (int i = 0; i < newsDetailResponse.article.related_subjects.size(); i++) {
                        // Topic rows are marked to hide their image.
                        newsDetailResponse.article.related_subjects.get(i).isGoneImg = true;
                    }
                }
                if (newsDetailResponse.article.show_relate_spec == 1) {
                    addRecommend(recommends, newsDetailResponse.article.related_subjects, true);
                }
            }
            if (newsDetailResponse.article.show_relate_news == 1) {
                addRecommend(recommends, newsDetailResponse.article.related_news, false);
            }
            this.recommendAdapter.setData(recommends);
            recyclerView.setAdapter(this.recommendAdapter);
        }
    }

    /**
     * Binds the title-up illustrations (isTitleUp) or the share-down illustrations to a list, each
     * with one lazily created adapter. Visibility follows whether the list is empty, but data is
     * set only when advertising is 1.
     */
    private void setUpImg(RecyclerView recyclerView, View view, NewsDetailResponse newsDetailResponse, boolean isTitleUp) {
        List<NewsDetailBean.IllustrationBean> list;
        if (recyclerView == null) {
            return;
        }
        recyclerView.setItemViewCacheSize(5);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        if (isTitleUp) {
            if (this.upImgAdapter == null) {
                this.upImgAdapter = new NewsDetailIllustrationAdapter(R.layout.item_ad_view, this.mAdsClickListener);
            }
        } else if (this.bellowImgAdapter == null) {
            this.bellowImgAdapter = new NewsDetailIllustrationAdapter(R.layout.item_ad_view, this.mAdsClickListener);
        }
        if (isTitleUp) {
            list = newsDetailResponse.article.title_up_illustration;
        } else {
            list = newsDetailResponse.article.share_down_illustration;
        }
        Utils.setVisibility(recyclerView, Utils.isEmpty(list) ? View.GONE : View.VISIBLE);
        if (isTitleUp) {
            if (newsDetailResponse.article.advertising == 1) {
                this.upImgAdapter.setData(list);
            }
        } else if (newsDetailResponse.article.advertising == 1) {
            this.bellowImgAdapter.setData(list);
        }
        recyclerView.setAdapter(isTitleUp ? this.upImgAdapter : this.bellowImgAdapter);
    }

    /**
     * In latest ordering, the posted comment from the result intent is inserted at the top after
     * 100 ms; in hot ordering only the toast shows.
     */
    private void showNewSuccessStyle(String message, Intent intent) {
        if (this.requestType == CommentType.LATEST && intent != null) {
            final NewsCommentBean newsCommentBean = (NewsCommentBean) intent.getParcelableExtra("key_comment_bean");
            if (newsCommentBean != null) {
                XRecyclerView xRecyclerView = this.xrv_newsDetail;
                if (xRecyclerView != null) {
                    xRecyclerView.postDelayed(() -> insertCommentToTop(newsCommentBean), 100L);
                }
            }
        }
        showSuccess(message);
    }

    /**
     * Overlays a toast at the window bottom (80 is Gravity.BOTTOM, 68 dp above the edge) with a
     * button that jumps to the comments, switching to latest ordering first if hot is selected.
     * The toast removes itself after 3 seconds.
     */
    private void showSuccess(String message) {
        final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        final ViewGroup successToast = (ViewGroup) getLayoutInflater().inflate(R.layout.item_comment_success_toast, decorView, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) successToast.getLayoutParams();
        layoutParams.gravity = 80;
        layoutParams.bottomMargin = (int) TypedValue.applyDimension(1, 68.0f, getResources().getDisplayMetrics());
        ((RoundTextView) successToast.findViewById(R.id.rtv_toast_msg)).setText(message);
        successToast.findViewById(R.id.rtv_check).setOnClickListener(view -> {
            mTimer.cancel();
            decorView.removeView(successToast);
            if (requestType == CommentType.HOT) {
                mCommentSelector.selectLatest();
                scrollToFirstComment();
                return;
            }
            scrollToFirstComment();
        });
        decorView.addView(successToast);
        final Timer toastTimer = new Timer();
        this.mTimer = toastTimer;
        // The TimerTask runs on a timer thread, so the removal is posted to the UI thread; the
        // timer cancels itself after its single run.
        this.mTimer.schedule(new TimerTask() {
            private static void removeToast(ViewGroup decorView, ViewGroup successToast) {
                decorView.removeView(successToast);
            }

            @Override
            public void run() {
                NewsDetailActivity.this.runOnUiThread(() -> removeToast(decorView, successToast));
                toastTimer.cancel();
            }
        }, 3000L);
    }

    /**
     * New style only: shows the zero-comment header text or the formatted count, and shows the
     * empty view when commentNum is zero or below. Example: commentNum 12 fills the count header
     * with "12" and hides the empty view.
     */
    private void updateCommentCount() {
        if (!useNewStyle()) {
            return;
        }
        String header = getString(R.string.news_news_detail_comment_header_0);
        if (this.commentNum > 0) {
            header = String.format(getString(R.string.news_news_detail_comment_header), String.valueOf(this.commentNum));
        }
        TextView textView = this.rtv_comment_count;
        if (textView != null) {
            textView.setText(header);
        }
        FrameLayout frameLayout = this.mEmptyLayout;
        if (frameLayout != null) {
            Utils.setVisibility(frameLayout, this.commentNum > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Refreshes the header like button and mirrors the new state into the cached article, so a
     * later open from ArticleCache shows the same like. A count of 0 shows no text and no padding;
     * a positive count is formatted and padded 5 dp from the icon.
     */
    private void updateLikeContainer(boolean liked, long count) {
        String countText;
        if (this.mLikeContainer != null) {
            ImgTextLayout likeView = (ImgTextLayout) this.mLikeContainer.findViewById(R.id.tvLike);
            ImgTextLayout shareView = (ImgTextLayout) this.mLikeContainer.findViewById(R.id.nil_share_tv);
            if (likeView != null) {
                View countView = likeView.findViewById(R.id.rtv_text);
                if (count == 0) {
                    countView.setPadding(0, 0, 0, 0);
                } else {
                    countView.setPadding(DensityUtil.dip2px(this, 5.0f), 0, 0, 0);
                }
                likeView.setChoose(liked);
                if (count > 0) {
                    countText = Utils.formatNumber(count, true);
                } else {
                    countText = "";
                }
                likeView.setText(countText);
            }
            if (shareView != null) {
                Utils.setVisibility(shareView, this.article.support_share ? View.VISIBLE : View.GONE);
                shareView.setOnClickListener(this);
            }
        }
        if (this.article != null) {
            ArticleCache articleCache = ArticleCache.INSTANCE;
            // Only a response already in the cache is updated; nothing new is added to the cache
            // here.
            if (articleCache.containCache(this.article.id_2)) {
                NewsDetailResponse dataFromCache = articleCache.getDataFromCache(this.article.id_2);
                if (dataFromCache != null) {
                    NewsDetailBean newsDetailBean = dataFromCache.article;
                    if (newsDetailBean != null) {
                        newsDetailBean.liked = liked;
                        newsDetailBean.like_count = count;
                        articleCache.putMap(this.article.id_2, dataFromCache);
                    }
                }
            }
        }
    }

    /**
     * Adds a countdown badge once, when the intent URL yields a positive countdown time. It sits
     * at the top-end corner (8388661 is Gravity.TOP | Gravity.END), 42 dp down and 5 dp in; -2 is
     * WRAP_CONTENT.
     */
    protected void addReadCountdown() {
        if (this.hasShowCountdown) {
            return;
        }
        int defaultReadCountdownTime = NewsCommonUtils.getDefaultReadCountdownTime(NewsCommonUtils.getReadCountdownFromUrl(JumpUtils.getString(null, getIntent())));
        if (defaultReadCountdownTime > 0) {
            NewsReadCountdownView newsReadCountdownView = new NewsReadCountdownView(this);
            newsReadCountdownView.setCountdownTime(defaultReadCountdownTime);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 8388661;
            layoutParams.topMargin = DensityUtil.dip2px(this, 42.0f);
            layoutParams.rightMargin = DensityUtil.dip2px(this, 5.0f);
            ViewGroup viewGroup = this.fl_content;
            if (viewGroup != null) {
                viewGroup.addView(newsReadCountdownView, layoutParams);
            }
            newsReadCountdownView.startCountdown();
            this.hasShowCountdown = true;
        }
    }

    /**
     * Sends the collect or uncollect event (A0024 or A0124) for the article; nothing is sent
     * without an article.
     */
    public void collectionAnalytics(boolean collected) {
        if (this.article != null) {
            Analytics.createPageBuilder(getApplicationContext(), collected ? "A0024" : "A0124", getSWPagerMsg(), false)
                    .setEventName(collected ? "点击收藏" : "取消收藏").setObjectId(this.article.mlf_id).setSelfObjectId(this.article.id_2)
                    .setClassId(this.article.channel_id).setClassShortName(this.article.channel_name).setIntroductoryText(this.article.doc_title)
                    .setLinkUrl(this.article.url).setObjectTypeCode("C01").build().send();
        }
    }

    /**
     * Collection and like both need login. When checkLogin fails, the request code (1001 for
     * collection, 10090 for like) comes back through onActivityResult, which replays the same
     * action. A like goes through the presenter and, if the article is not yet liked,
     * praiseArticle updates local state and analytics at once.
     */
    public void collectionOrZan(boolean isCollection) {
        if (isCollection) {
            if (!Utils.checkLogin(this, 1001)) {
                return;
            }
            XSBCoreApplication.getInstance().setTag(R.id.fourPowerAnalysis_toRegisterId, 2);
            NewsDetailPresenter.newsCollection(this, this.mRequest.id, this.isKeep);
        } else {
            if (!Utils.checkLogin(this, 10090)) {
                return;
            }
            NewsDetailBean newsDetailBean = this.article;
            if (newsDetailBean != null) {
                NewsDetailPresenter.newsZan(newsDetailBean, this, this.mRequest.id, this.liked);
                if (!this.liked) {
                    praiseArticle();
                }
            }
        }
    }

    // marks the article as liked locally and reports the praise
    private void praiseArticle() {
        // Both article.like_count and the separate likeCount are raised, keeping the header and
        // the bottom button in step.
        NewsDetailBean newsDetailBean = this.article;
        newsDetailBean.liked = true;
        newsDetailBean.like_count += 1L;
        long count = this.likeCount + 1L;
        this.likeCount = count;
        ImgTextLayout imgTextLayout = this.itl_bottom_zan;
        this.liked = true;
        NewsDetailPresenter.setZanNum(imgTextLayout, true, count);
        updateLikeContainer(this.liked, count);
        Analytics.createPageBuilder(getApplicationContext(), "A0021", "新闻详情页", false)
                .setEventName("点击点赞").setObjectId(this.article.mlf_id).setSelfObjectId(this.article.id_2)
                .setClassId(this.article.channel_id).setClassShortName(this.article.channel_name).setIntroductoryText(this.article.doc_title)
                .setLinkUrl(this.article.url).setObjectTypeCode("C01").build().send();
        NewsBean newsBean = this.article;
        AnalyticsProxy.reportEvent("praise", newsBean.id_2, newsBean.mlf_id, newsBean.url, null, null);
        KafkaProperties properties = new KafkaProperties();
        properties.setContentId(this.article.id_2);
        properties.setChannelId(this.article.channel_id);
        XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.PRAISE.getValue(), properties));
    }

    /**
     * Delete success. Old style removes the comment from article.hot_comments by id and, if it is
     * found, lowers comment_count and rebuilds the bottom bar and hot rows. New style removes it
     * from the adapter through indexOf, so matching follows NewsCommentBean.equals, and lowers
     * commentNum. Both styles show a toast; only the new style sends delete statistics.
     */
    @MvpNetResult(netRequestCode = 6)
    public void commentDelSuccess(BaseResponse baseResponse, NewsCommentBean newsCommentBean) {
        boolean removed;
        if (!useNewStyle()) {
            Iterator<NewsCommentBean> it = this.article.hot_comments.iterator();
            while (true) {
                if (!it.hasNext()) {
                    removed = false;
                    break;
                }
                NewsCommentBean next = it.next();
                if (Objects.equals(next.id, newsCommentBean.id)) {
                    it.remove();
                    removed = true;
                    break;
                }
            }
            if (removed) {
                this.article.comment_count -= 1L;
                initBottomLayout();
            }
            initHotComment(this.article);
            this.adapter.notifyDataSetChanged();
            ToastUtils.showToast(this, "删除成功");
            return;
        }
        int indexOf = this.adapter.getData().indexOf(newsCommentBean);
        if (indexOf != -1) {
            this.adapter.getData().remove(indexOf);
            this.adapter.notifyDataSetChanged();
            this.commentNum -= 1L;
            updateCommentCount();
        }
        ToastUtils.showToast(this, "删除成功");
        SWUtil.send(SWUtil.newEvent("news_comment_delete").add("comment", newsCommentBean.content).add("news_id", newsCommentBean.channel_article_id).add("page_type", "评论页"));
        NewsBean newsBean = this.article;
        if (newsBean != null) {
            Analytics.AnalyticsBuilder builder = Analytics.createPageBuilder(this, "A0123", "评论页", false)
                    .setEventName("删除评论").setObjectId(newsBean.mlf_id).setSelfObjectId(newsBean.id_2)
                    .setClassId(newsBean.channel_id).setClassShortName(newsBean.channel_name);
            String docTitle = newsBean.doc_title;
            builder.setIntroductoryText(docTitle == null ? newsBean.list_title : docTitle).setLinkUrl(newsBean.url).setObjectTypeCode("C01").build().send();
        }
    }

    /**
     * True only when the web view exists and the runtime class name ends with NewsDetailActivity,
     * so subclasses with other names stop the loader directly.
     */
    public boolean delayStopLoading() {
        return this.bwv_news_detail != null && getClass().getCanonicalName().endsWith("NewsDetailActivity");
    }

    /**
     * With a delayed stop, the first call applies alphaAnim to the web view; 70 ms later it
     * scrolls the list to the top, adds the scroll listener, stops the loader and resets
     * scrollHeight. isTitleHasClick makes this happen once, and later calls in that mode return
     * without touching the loader.
     */
    @Override
    public void disMissProgress() {
        if (this.lv_loading != null) {
            if (delayStopLoading() && this.xrv_newsDetail != null && this.bwv_news_detail != null) {
                if (this.isTitleHasClick) {
                    return;
                }
                this.isTitleHasClick = true;
                AnimUtils.alphaAnim(this.bwv_news_detail, 0.1f, 0.1f);
                this.xrv_newsDetail.postDelayed(() -> {
                    if (!isDestroyed() && !isFinishing()) {
                        AnimUtils.alphaAnim(xrv_newsDetail, 0.1f, 0.1f);
                        if (xrv_newsDetail.getLayoutManager() instanceof LinearLayoutManager) {
                            xrv_newsDetail.scrollToPosition(0);
                        }
                        xrv_newsDetail.addOnScrollListener(new NewsDetailActivityClosure10(this));
                        lv_loading.stopLoading();
                        scrollHeight = 0;
                    }
                }, 70L);
                return;
            }
            this.lv_loading.stopLoading();
        }
    }

    public void disMissTitle() {
    }

    /**
     * Read time is sent before super.finish, while the article and start time are still in place.
     */
    @Override
    public void finish() {
        if (this.article != null && isUploadReadTime()) {
            NewsApplication.sendReadTime(this.article.id_2, this.startReadTime, true);
        }
        super.finish();
    }

    /**
     * The adapter type must match useNewStyle: initRecyclerView and loadMore cast to
     * NewsCommentAdapter in the new style, and initRecyclerView casts to NewsBeanListAdapter in
     * the old style.
     */
    protected BaseRecyclerAdapter getAdapter() {
        if (useNewStyle()) {
            return new NewsCommentAdapter(R.layout.news_item_news_comment);
        }
        return new NewsBeanListAdapter(this);
    }

    /**
     * Comment-list failure: reports the error to the list and shows the empty view if no comments
     * are held. After a failed load more it steps hotPageNum back by one, not below zero. It still
     * honours the scroll-to-comment request.
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 7)
    public void getCommentListFail(String str, int i) {
        XRecyclerView xRecyclerView = this.xrv_newsDetail;
        if (xRecyclerView != null) {
            xRecyclerView.stopFlashOrLoad(this.loadType, getString(R.string.news_load_more_error));
        }
        FrameLayout frameLayout = this.mEmptyLayout;
        if (frameLayout != null) {
            Utils.setVisibility(frameLayout, Utils.isEmpty(this.adapter.getData()) ? View.VISIBLE : View.GONE);
        }
        if (this.loadType == LoadType.MORE) {
            int page = this.hotPageNum;
            if (page > 0) {
                this.hotPageNum = page - 1;
            }
        }
        if (this.isScrollToComment == 1) {
            new Handler().postDelayed(() -> scrollToFirstComment(), 1000L);
        }
    }

    /**
     * Comment-list success: the list merges the page according to loadType and is told there is no
     * more when the page is empty. commentNum is replaced by the server total. When isDJNews is
     * set and the page is non-empty, a recommend row is appended after the comments.
     */
    @MvpNetResult(netRequestCode = 7)
    public void getCommentListSuccess(NewsCommentResponse newsCommentResponse) {
        newsCommentResponse.comment_list.size();
        for (NewsCommentBean newsCommentBean : newsCommentResponse.comment_list) {
            new StringBuilder().append("getCommentListSuccess: ").append(new Gson().toJson(newsCommentBean));
        }
        XRecyclerView xRecyclerView = this.xrv_newsDetail;
        if (xRecyclerView != null) {
            LoadType loadType = this.loadType;
            List<NewsCommentBean> list = newsCommentResponse.comment_list;
            xRecyclerView.notifyComplete(loadType, list, Utils.isEmpty(list));
        }
        this.commentNum = newsCommentResponse.comment_count;
        updateCommentCount();
        if (!Utils.isEmpty(newsCommentResponse.comment_list) && AppBaseConfigUtils.getInstance().isDJNews()) {
            requestRecommend(newsCommentResponse, false);
        }
        if (this.isScrollToComment == 1) {
            new Handler().postDelayed(() -> scrollToFirstComment(), 1000L);
        }
    }

    /**
     * The list is passed as parent only for layout params; the header is not attached here.
     */
    public View getHeaderView() {
        return LayoutInflater.from(this).inflate(R.layout.news_header_newsdetail_webview, this.xrv_newsDetail, false);
    }

    @Override
    public NewsJavaScriptObjectInterface getJavaScriptObjectInterface() {
        return this.javaScriptObjectInterface;
    }

    /**
     * The presenter shows the error state and returns a Timer, kept so onDestroy can cancel it.
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void getNewsDetailFail(String str, int i) {
        this.timer = NewsDetailPresenter.getNewsDetailFail(this.ll_bottom, this.lv_loading, i, str, this.articleId, this, false);
    }

    /**
     * Detail loaded: stores the article and adds the countdown first. For article types with ads,
     * rendering waits for the ad request, and every outcome (error, ads, no ads) then calls
     * processResponse; only a successful fetch replaces mAdsList. A null response or article shows
     * the 404 error state.
     */
    @MvpNetResult(netRequestCode = 1)
    @CallSuper
    public void getNewsDetailSuccess(final NewsDetailResponse newsDetailResponse) {
        if (!isDestroyed() && !isFinishing()) {
            if (newsDetailResponse != null && newsDetailResponse.article != null) {
                this.article = newsDetailResponse.article;
                addReadCountdown();
                if (hasAds()) {
                    AdsUtil.INSTANCE.getArticleAds(this.article.channel_id, new AdCallback() {
                        @Override
                        public void onError(@NonNull String str) {
                            NewsDetailActivity.this.processResponse(newsDetailResponse);
                        }

                        @Override
                        public void onGetAds(@NonNull List<AdResult> list) {
                            NewsDetailActivity.this.mAdsList.clear();
                            NewsDetailActivity.this.mAdsList.addAll(list);
                            NewsDetailActivity.this.processResponse(newsDetailResponse);
                        }

                        @Override
                        public void onNoAds(@NonNull ErrorEnum errorEnum) {
                            NewsDetailActivity.this.processResponse(newsDetailResponse);
                        }
                    });
                    return;
                } else {
                    processResponse(newsDetailResponse);
                    return;
                }
            }
            Utils.showLoadingError(this.lv_loading, 404);
        }
    }

    public String getSWEventCode() {
        return "APS0010";
    }

    public String getSWPagerMsg() {
        return "新闻详情页";
    }

    public String getSWPagerTitle() {
        return "页面停留时长";
    }

    @Override
    public Zjrb_Save_cp_subscribe_event getSubscribeEvent() {
        return this.events;
    }

    /**
     * Hook returning the view in which the video stub is searched; here it is the header itself.
     */
    public View getVideoView(View view) {
        return view;
    }

    /**
     * Hook for the video relation id; null here, so comment requests carry none.
     */
    public String getVideo_rel_id() {
        return null;
    }

    @Override
    public IBaseWebView getWebView() {
        return this.bwv_news_detail;
    }

    @Override
    public View getWebViewParentView() {
        return this.xrv_newsDetail;
    }

    /**
     * Ads are used only for doc_type 2, 7 or 9 with advertising equal to 1; article must already
     * be set.
     */
    protected boolean hasAds() {
        NewsDetailBean newsDetailBean = this.article;
        int docType = newsDetailBean.doc_type;
        if (docType == 2 || docType == 7 || docType == 9) {
            return newsDetailBean.advertising == 1;
        }
        return false;
    }

    /**
     * Also called after an old-style comment deletion, so the bottom bar reflects the lowered
     * count.
     */
    public void initBottomLayout() {
        NewsDetailPresenter.initBottomLayout(this.ll_bottom, this.itl_comment, this.itl_bottom_zan, this.itl_bottom_share, this.itl_collection, this.rtv_bottom_comment, this.article, useNewStyle(), !AppBaseConfigUtils.getInstance().isDJNews());
    }

    /**
     * Marks the last hot comment with isLastOne, then hands the list to an old-style adapter, with
     * commenting enabled unless comment_level is 0; the comment count goes in as the header id.
     */
    public void initHotComment(NewsDetailBean newsDetailBean) {
        if (!NewsCommonUtils.isListEmpty(newsDetailBean.hot_comments)) {
            int size = newsDetailBean.hot_comments.size();
            newsDetailBean.hot_comments.get(size - 1).isLastOne = true;
        }
        BaseRecyclerAdapter baseRecyclerAdapter = this.adapter;
        if (baseRecyclerAdapter instanceof NewsBeanListAdapter) {
            NewsBeanListAdapter newsBeanListAdapter = (NewsBeanListAdapter) baseRecyclerAdapter;
            boolean commentEnabled = true;
            if (newsDetailBean.comment_level == 0) {
                commentEnabled = false;
            }
            newsBeanListAdapter.setCommentList(newsDetailBean.hot_comments, commentEnabled).setHeaderId(newsDetailBean.comment_count);
        }
    }

    /**
     * Sets the list up once from initView, with refresh off and load more only in the new style.
     * The new style uses a vertical LinearLayoutManager and turns off change animations on a
     * SimpleItemAnimator. Both styles add the presenter's scroll listener and AdsScrollListener
     * for ad exposure.
     */
    protected void initRecyclerView() {
        XRecyclerView xRecyclerView = this.xrv_newsDetail;
        if (xRecyclerView == null) {
            return;
        }
        xRecyclerView.setFlashEnable(false).setLoadMoreEnable(useNewStyle());
        Utils.setFixedSize(this.xrv_newsDetail);
        this.xrv_newsDetail.setIsHuiTan(false);
        this.adapter = getAdapter();
        if (useNewStyle()) {
            RecyclerView.ItemAnimator itemAnimator = this.xrv_newsDetail.getItemAnimator();
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            this.xrv_newsDetail.setXRecyclerViewListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
            this.xrv_newsDetail.setLayoutManager(linearLayoutManager);
            this.adapter.setOnItemClickListener(this);
            BaseRecyclerAdapter baseRecyclerAdapter = this.adapter;
            if (baseRecyclerAdapter instanceof NewsCommentAdapter) {
                ((NewsCommentAdapter) baseRecyclerAdapter).setSaySomethingListener(this);
            }
        } else {
            ((NewsBeanListAdapter) this.adapter).setSaySomethingListener(this).setOnItemClickListener(this);
        }
        this.xrv_newsDetail.setAdapter(this.adapter);
        this.xrv_newsDetail.addOnScrollListener(this.presenter.getScrollListener());
        this.xrv_newsDetail.addOnScrollListener(new AdsScrollListener());
    }

    public void initVideoView(ViewStub viewStub, NewsDetailResponse newsDetailResponse) {
    }

    /**
     * Requests focus (130 is FOCUS_DOWN), injects the jsjs and csscss URLs, and applies the saved
     * font size as text zoom, defaulting to the default_textSize resource. The presenter then
     * loads the article content with its scripts and styles and returns the JS bridge.
     */
    public void initWebView(BaseNativeWebView baseNativeWebView, NewsDetailBean newsDetailBean) {
        baseNativeWebView.requestFocus();
        baseNativeWebView.requestFocusFromTouch();
        baseNativeWebView.requestFocus(130);
        baseNativeWebView.setUrlJsAndCss(this.jsjs, this.csscss);
        baseNativeWebView.setTextZoom(NewsWebOnTouchListener.getTextSizeZoom(SPUtil.get().getInt("font_size", XSBCoreApplication.getInstance().getResources().getInteger(R.integer.default_textSize))));
        JsProxy<IBaseView> jsProxy = JsProxy.getInstance(this);
        this.jsProxy = jsProxy;
        this.javaScriptObjectInterface = this.presenter.initWebView(baseNativeWebView, newsDetailBean.content, newsDetailBean.content_js_list, newsDetailBean.content_css_list, jsProxy);
        this.javaScriptObjectInterface.setSupportShare(newsDetailBean.support_share);
    }

    /**
     * Fills the header's title area. A missing head image, or a video detail, hides the image and
     * re-anchors fl_content below the title bar (-1 is ConstraintLayout's UNSET). Otherwise the
     * image is kept square by setting its height to its width on each layout. The web view is
     * captured and set up only while the field is still null.
     */
    public void initWebViewAndTitle(View view, NewsDetailResponse newsDetailResponse) {
        if (newsDetailResponse.article == null) {
            return;
        }
        final ImageView imageView = (ImageView) view.findViewById(R.id.nand_head_iv);
        if (imageView != null) {
            String headImage = newsDetailResponse.article.head_image;
            if (headImage == null || TextUtils.isEmpty(headImage) || isVideoDetail()) {
                imageView.setVisibility(View.GONE);
                ViewGroup viewGroup = this.fl_content;
                if (viewGroup != null && (viewGroup.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.fl_content.getLayoutParams();
                    layoutParams.topToTop = -1;
                    layoutParams.topToBottom = R.id.xsb_view_title;
                    this.fl_content.setLayoutParams(layoutParams);
                    this.changeByOffSet = false;
                }
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int width = imageView.getWidth();
                        imageView.getLayoutParams().height = width;
                        imageView.requestLayout();
                    }
                });
                Glide.with(this).load(newsDetailResponse.article.head_image).into(imageView);
                this.changeByOffSet = true;
            }
        }
        TextView summaryView = (TextView) view.findViewById(R.id.nhnw_summary_tv);
        View summaryLayout = view.findViewById(R.id.nhnw_summary_clayout);
        // The summary appears only when isDJNews is set and the summary is non-empty.
        if (summaryLayout != null && summaryView != null && AppBaseConfigUtils.getInstance().isDJNews()) {
            String summary = newsDetailResponse.article.summary;
            if (summary != null && !TextUtils.isEmpty(summary)) {
                ((TextView) view.findViewById(R.id.nhnw_summary_tv)).setText(newsDetailResponse.article.summary);
                view.findViewById(R.id.nhnw_summary_clayout).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.nhnw_summary_clayout).setVisibility(View.GONE);
            }
        }
        if (this.bwv_news_detail == null) {
            BaseNativeWebView baseNativeWebView = (BaseNativeWebView) view.findViewById(R.id.bwv_news_detail);
            this.bwv_news_detail = baseNativeWebView;
            if (baseNativeWebView != null) {
                initWebView(baseNativeWebView, this.article);
            }
        }
        TextView titleText = (TextView) view.findViewById(R.id.tv_title);
        titleText.setText(this.article.doc_title);
        titleText.setTextIsSelectable(BaseWebPresenter.canCopy(this));
        this.presenter.setTimeAnReadCount((TextView) view.findViewById(R.id.tv_timeAndReadCount), (TextView) view.findViewById(R.id.tv_newsSources), (TextView) view.findViewById(R.id.tv_Author), newsDetailResponse.article);
        TextView subHeadingView = (TextView) view.findViewById(R.id.tv_sub_heading);
        String subHeading = this.article.sub_heading;
        if (subHeading != null && !subHeading.isEmpty()) {
            subHeadingView.setText(this.article.sub_heading);
            subHeadingView.setVisibility(View.VISIBLE);
        } else if (subHeadingView != null) {
            subHeadingView.setVisibility(View.GONE);
        }
        TextView leadTitleView = (TextView) view.findViewById(R.id.tv_eyebrow_head_title);
        String leadTitle;
        if (leadTitleView != null && (leadTitle = this.article.lead_title) != null && !leadTitle.isEmpty()) {
            leadTitleView.setText(this.article.lead_title);
            leadTitleView.setVisibility(View.VISIBLE);
        } else if (leadTitleView != null) {
            leadTitleView.setVisibility(View.GONE);
        }
        // Original channel label: shown when its name is non-empty and cut to five characters plus
        // "..." (ABCDEFG becomes ABCDE...); a tap opens original_channel_url when one is present.
        final TextView channelView = (TextView) view.findViewById(R.id.tv_channel);
        if (channelView != null) {
            final NewsDetailBean detailBean = newsDetailResponse.article;
            boolean hasChannel = !TextUtils.isEmpty(detailBean.original_channel_name);
            NewsCommonUtils.setVisibility(channelView, hasChannel ? View.VISIBLE : View.GONE);
            if (hasChannel) {
                String channelName = detailBean.original_channel_name;
                if (channelName.length() > 5) {
                    channelName = channelName.substring(0, 5) + "...";
                }
                channelView.setText(channelName);
            }
            channelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    String channelUrl = detailBean.original_channel_url;
                    if (!TextUtils.isEmpty(channelUrl)) {
                        JumpUtils.activityJump(NewsDetailActivity.this, channelUrl);
                    }
                }
            });
        }
    }

    /**
     * Opts into location callbacks, which onLocationCallBack forwards to the web bridge and proxy.
     */
    @Override
    protected boolean isOnCallBackLocation() {
        return true;
    }

    public boolean isUploadReadTime() {
        return true;
    }

    /**
     * Hook for video subclasses; false here, so the head image can show.
     */
    protected boolean isVideoDetail() {
        return false;
    }

    /**
     * ArticleCache.requestData calls back one of the two lambdas; each returns Unit.INSTANCE
     * because the callbacks are Kotlin function types.
     */
    public void loadData(GetNewsDetailRequest getNewsDetailRequest, boolean showLoading) {
        if (showLoading) {
            showProgressDialog("正在加载");
        }
        ArticleCache.INSTANCE.requestData(this, getNewsDetailRequest, response -> {
            getNewsDetailSuccess(response);
            return Unit.INSTANCE;
        }, (message, code) -> {
            getNewsDetailFail(message, code);
            return Unit.INSTANCE;
        });
    }

    /**
     * Sets the load-more cursor from the last loaded comment. In latest ordering it is that
     * comment's id when type is 1, otherwise its sort_number. In hot ordering hotPageNum is raised
     * and used, so page 1 becomes 2. With no comments loaded, the cursor is left as it is.
     */
    @Override
    public void loadMore() {
        if (!useNewStyle()) {
            return;
        }
        int count = Utils.sizeOf(this.adapter.getData());
        if (count > 0) {
            if (this.type == 1) {
                if (this.requestType == CommentType.LATEST) {
                    this.mCommentRequest.start = ((NewsCommentAdapter) this.adapter).getData().get(count - 1).id;
                } else {
                    int page = ++this.hotPageNum;
                    this.mCommentRequest.start = String.valueOf(page);
                }
            } else if (this.requestType == CommentType.LATEST) {
                this.mCommentRequest.start = ((NewsCommentAdapter) this.adapter).getData().get(count - 1).sort_number;
            } else {
                int page = ++this.hotPageNum;
                this.mCommentRequest.start = String.valueOf(page);
            }
        }
        loadComment(LoadType.MORE);
        if (this.type != 1) {
            Utils.sendSWStatisticsEvent(new NewsDetailPresenter().getSWBuilder("上拉加载", "A0012", "Load", "评论页", new NewsDetailBean()).putEntry(null, "se_objectType", "C01"));
        }
    }

    /**
     * Reads id, from_channel, chlId and dj from the intent; dj is true only for the exact string
     * "1". The load starts with the loader shown.
     */
    public void loadNewsDetail() {
        this.articleId = JumpUtils.getString("id", getIntent());
        this.mRequest = new GetNewsDetailRequest(this.articleId, JumpUtils.getString("from_channel", getIntent()));
        String channelId = JumpUtils.getString("chlId", getIntent());
        this.mRequest.chlId = channelId;
        this.chlId = channelId;
        this.mRequest.dj = TextUtils.equals(JumpUtils.getString("dj", getIntent()), "1");
        loadData(this.mRequest, true);
    }

    public boolean needUploadReadTime() {
        return true;
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    @CallSuper
    public void newsCollectionFail(String str, int i) {
        ToastUtils.show(this, str);
    }

    /**
     * isKeep still holds the state from before the request, so !isKeep is the new state used for
     * the toast, the bottom button, analytics and the cache; the flag is flipped only at the very
     * end.
     */
    @MvpNetResult(netRequestCode = 2)
    @CallSuper
    public void newsCollectionSuccess(BaseResponse baseResponse) {
        ToastUtils.showToast(this, !this.isKeep ? "收藏成功" : "取消收藏成功");
        NewsDetailPresenter.setBottomCollectionText(this.itl_collection, !this.isKeep);
        if (this.article != null) {
            SWUtil.send(SWUtil.newEvent(!this.isKeep ? "news_collect" : "news_collect_cancel").add("news_id", this.article.id_2));
            collectionAnalytics(!this.isKeep);
            NewsBean newsBean = this.article;
            newsBean.followed = !this.isKeep;
            ArticleCache articleCache = ArticleCache.INSTANCE;
            // Only a response already in the cache is updated with the new followed value.
            if (articleCache.containCache(newsBean.id_2)) {
                NewsDetailResponse dataFromCache = articleCache.getDataFromCache(this.article.id_2);
                if (dataFromCache != null) {
                    NewsBean cachedArticle = dataFromCache.article;
                    if (cachedArticle != null) {
                        cachedArticle.followed = !this.isKeep;
                        articleCache.putMap(this.article.id_2, dataFromCache);
                    }
                }
            }
            KafkaReportBean reportBean = new KafkaReportBean(KafkaReportAction.COLLECT.getValue(), new KafkaProperties());
            KafkaProperties properties = reportBean.getProperties();
            properties.setChannelId(this.article.channel_id);
            properties.setContentId(this.article.id_2);
            XSBCoreApplication.getInstance().reportKafka(reportBean);
        }
        this.isKeep ^= true;
    }

    /**
     * Handles results in three stages. First the share tools and the web view, where the JS bridge
     * and proxy skip the login codes 1001, 3001, 4001 and 10090. Then, when logged in, the action
     * that needed login is replayed. Last come the comment-posted results, which need RESULT_OK
     * (-1).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        UMengTools.onActivityResult(this, requestCode, resultCode, intent);
        BaseNativeWebView baseNativeWebView = this.bwv_news_detail;
        if (baseNativeWebView != null) {
            baseNativeWebView.onActivityResult(requestCode, resultCode, intent);
            if (requestCode != 1001 && requestCode != 3001 && requestCode != 4001 && requestCode != 10090) {
                NewsJavaScriptObjectInterface.onActivityResult(this.javaScriptObjectInterface, resultCode, requestCode, this.bwv_news_detail, intent);
                JsProxy<IBaseView> jsProxy = this.jsProxy;
                if (jsProxy != null) {
                    jsProxy.onActivityResult(requestCode, resultCode, intent);
                }
            }
        }
        // Each login code maps to a pending action: 1001 collection, 10090 article like, 3001 open
        // the composer, 4001 reply to the stored item, 100901 like the stored comment. Each then
        // refreshes the comment list.
        if (XSBCoreApplication.getInstance().isLogin()) {
            if (requestCode == 1001) {
                NewsDetailPresenter.newsCollection(this, this.mRequest.id, false);
                refreshCommentListByLogin();
            } else if (requestCode == 10090) {
                NewsDetailPresenter.newsZan(this.article, this, this.mRequest.id, this.liked);
                if (!this.liked) {
                    praiseArticle();
                }
                refreshCommentListByLogin();
            } else if (requestCode == 3001) {
                NewsDetailPresenter.jump(getVideo_rel_id(), this, this.article, R.id.rtv_say, ADD_COMMENT_REQUEST);
                refreshCommentListByLogin();
            } else if (requestCode == 4001) {
                jumToReplyComment(this.item);
                refreshCommentListByLogin();
            } else if (requestCode == 100901) {
                if (!this.zanBean.liked) {
                    this.presenter.onCommentZanEvent(this, this.article, "新闻详情页", "评论点赞");
                }
                NewsDetailPresenter.commentZan(this, this.zanBean, this.zanViewOnClickTem, NewsApplication.getApi().likeComment(new GetNewsCommentZanRequest(this.zanBean.id)));
                refreshCommentListByLogin();
            }
        }
        if (resultCode == -1) {
            // Reply success: the new style shows it through showNewSuccessStyle, then analytics
            // report the comment, with its length taken from mCommentRequest.content.
            if (requestCode == BOTTOM_COMMENT_REPLY_REQUEST_CODE) {
                if (useNewStyle()) {
                    showNewSuccessStyle("回复成功", intent);
                }
                if (this.article != null) {
                    Analytics.createPageBuilder(getApplicationContext(), "A0023", "新闻详情页", false)
                            .setEventName("发表评论成功").setObjectId(this.article.mlf_id).setSelfObjectId(this.article.id_2)
                            .setClassId(this.article.channel_id).setClassShortName(this.article.channel_name).setIntroductoryText(this.article.doc_title)
                            .setLinkUrl(this.article.url).setObjectTypeCode("C01").build().send();
                    NewsBean newsBean = this.article;
                    AnalyticsProxy.reportEvent("comment", newsBean.id_2, newsBean.mlf_id, newsBean.url, this.mCommentRequest.content, null);
                    KafkaProperties properties = new KafkaProperties();
                    properties.setContentId(this.article.id_2);
                    properties.setChannelId(this.article.channel_id);
                    properties.setCommentLength(this.mCommentRequest.content.length());
                    XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.COMMENT.getValue(), properties));
                }
            } else if (requestCode == ADD_COMMENT_REQUEST && useNewStyle()) {
                showNewSuccessStyle("评论成功", intent);
            }
        }
    }

    @Override
    public void onActivityResultBase(int requestCode, int resultCode, @Nullable Intent intent) {
        onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Clears isBottomAnim once the animation reports equal from and to values.
     */
    @Override
    public void onAnimationIng(int state, int from, int to) {
        if (to == from) {
            this.isBottomAnim = false;
        }
    }

    /**
     * Back goes to the video player manager first, then to the web view's history, and only then
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (!VideoPlayerViewManager.getInstance().handleBackPressed(this)) {
            BaseNativeWebView baseNativeWebView = this.bwv_news_detail;
            if (baseNativeWebView != null) {
                if (baseNativeWebView.canGoBack()) {
                    this.bwv_news_detail.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Central click handler for bound views, header buttons and list rows. Among the comment
     * entries, itl_comment and rtv_more need no login, while rtv_say and rtv_empty require it
     * (code 3001). In the new style, itl_comment scrolls to the comments instead of opening them.
     */
    @Override
    @OnClick({8769, 7896, 7894, 8385, 7895, 7891, 9207, 7892, 7893})
    @Optional
    public void onClick(View view) {
        if (!this.isShow) {
            disMissTitle();
            return;
        }
        int id = view.getId();
        int itlComment = R.id.itl_comment;
        if (id == itlComment || id == R.id.rtv_more || id == R.id.rtv_say || id == R.id.rtv_empty) {
            if (id != itlComment && id != R.id.rtv_more && !Utils.checkLogin(this, TO_LOGIN_REPLY_REQUEST)) {
                return;
            }
            if (useNewStyle()) {
                if (id == itlComment) {
                    scrollToFirstComment();
                } else {
                    NewsDetailPresenter.jump(getVideo_rel_id(), this, this.article, id, -1);
                }
            } else {
                NewsDetailPresenter.jump(getVideo_rel_id(), this, this.article, id, -1);
            }
            if (id == itlComment) {
                this.presenter.onEvent("点击“评论”，进入评论列表", "900003", "AppTabClick", "新闻详情页", this.article, null, null, null, null, "评论按钮");
            }
            if (id == R.id.rtv_more) {
                this.presenter.onEvent("评论→点击“查看更多神评论”", "900007", "AppTabClick", "新闻详情页", this.article, null, null, null, null, "查看更多神评论");
            }
            if (id == R.id.rtv_say) {
                this.presenter.onEvent("评论→点击“来，说两句“", "900008", "AppTabClick", "新闻详情页", this.article, null, null, null, null, "来，说两句");
            }
            return;
        }
        // An illustration tap opens its relation_data, passing isDestroyVideoWhenDestroy as false.
        if (id == R.id.civ_extra) {
            Object tag = view.getTag(R.id.tag_item_position);
            if (tag instanceof NewsDetailBean.IllustrationBean) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isDestroyVideoWhenDestroy", false);
                JumpUtils.activityJump(this, ((NewsDetailBean.IllustrationBean) tag).relation_data, bundle);
            }
        } else if (id == R.id.itl_collection) {
            collectionOrZan(true);
        } else if (id == R.id.itl_bottom_zan || id == R.id.tvLike) {
            collectionOrZan(false);
        } else if (id == R.id.itl_bottom_share || id == R.id.nil_share_tv) {
            onRightClick(view, 4);
        } else {
            // Comment like: the view and its bean are stored before the login check, so the 100901
            // login result can replay the like.
            int itlZan = R.id.itl_zan;
            if (view.getId() == itlZan) {
                this.zanViewOnClickTem = view;
                this.zanBean = (NewsCommentBean) view.getTag(R.id.xsb_view_tag_item);
                if (!Utils.checkLogin(this, 100901)) {
                    return;
                }
                if (!this.zanBean.liked) {
                    this.presenter.onCommentZanEvent(this, this.article, "新闻详情页", "评论点赞");
                }
                NewsDetailPresenter.commentZan(this, this.zanBean, view, NewsApplication.getApi().likeComment(new GetNewsCommentZanRequest(this.zanBean.id)));
            } else if (view.getId() == R.id.rtv_bottom_comment) {
                if (!Utils.checkLogin(this, TO_LOGIN_REPLY_REQUEST)) {
                    return;
                }
                XSBCoreApplication.getInstance().setTag(R.id.fourPowerAnalysis_toRegisterId, 1);
                NewsDetailPresenter.jump(getVideo_rel_id(), this, this.article, id, ADD_COMMENT_REQUEST);
            } else if (view.getId() == R.id.img_share_weChat) {
                sharePlatformType(PlatformType.WEIXIN);
            } else if (view.getId() == R.id.img_share_weChatFriend) {
                sharePlatformType(PlatformType.WEIXIN_CIRCLE);
            } else if (view.getId() == R.id.img_share_qq) {
                sharePlatformType(PlatformType.QQ);
            } else if (view.getId() == R.id.img_share_dingDing) {
                sharePlatformType(PlatformType.DINGDING);
            } else if (view.getId() == R.id.img_share_more) {
                showShare();
            } else if (view.getId() != itlZan) {
                if (view.getId() == R.id.itl_bottom_share_wx) {
                    sharePlatformType(PlatformType.WEIXIN);
                } else if (view.getId() == R.id.itl_bottom_share_wx_circle) {
                    sharePlatformType(PlatformType.WEIXIN_CIRCLE);
                }
            }
        }
    }

    /**
     * After each configuration change, broadcasts the screen width and height in pixels under the
     * VIEW_SIZE event.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        Intent intent = new Intent(EventEnum.VIEW_SIZE.getEvent());
        Bundle bundle = new Bundle();
        bundle.putInt("screenWidth", widthPixels);
        bundle.putInt("screenHeight", heightPixels);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    /**
     * Releases in this order: the read-time upload, the JS bridge and proxy, the player callback
     * and video player, the toast timer, shared news state (skipped for NewsPicBrowseActivity),
     * the ads, the fail timer, the web view and the network receiver (errors ignored). It then
     * sends page_view before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        NewsApplication.cancelScheduled(this.uploadLoadTimePair);
        NewsJavaScriptObjectInterface objectInterface = this.javaScriptObjectInterface;
        if (objectInterface != null) {
            objectInterface.onDestroy();
        }
        JsProxy<IBaseView> proxy = this.jsProxy;
        if (proxy != null) {
            proxy.onDestroy();
            this.jsProxy = null;
        }
        AudioPlayer.getInstance().removeCallback(this.playerCallbacks);
        VideoPlayerViewManager.getInstance().release();
        Timer toastTimer = this.mTimer;
        if (toastTimer != null) {
            toastTimer.cancel();
        }
        if (!(this instanceof NewsPicBrowseActivity)) {
            NewsApplication.reset();
        }
        this.mAdsList.clear();
        Timer failTimer = this.timer;
        if (failTimer != null) {
            failTimer.cancel();
        }
        BaseNativeWebView baseNativeWebView = this.bwv_news_detail;
        if (baseNativeWebView != null) {
            baseNativeWebView.destroy();
        }
        try {
            BroadcastReceiver broadcastReceiver = this.receiver;
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
        }
        // percent is the read fraction times 100, so "0.35" gives "35.0"; a value that cannot be
        // parsed leaves "0".
        if (this.article != null) {
            String percent = "0";
            try {
                percent = String.valueOf(Float.parseFloat(readPercent()) * 100.0f);
            } catch (Exception e) {
            }
            SWUtil.send(SWUtil.newEvent("news_page_view").add("news_id", this.article.id_2).add("channel", String.valueOf(1))
                    .add("percent", percent).add("view_start", this.view_start)
                    .add("view_end", String.valueOf(System.currentTimeMillis() / 1000L)));
        }
        super.onDestroy();
    }

    @Override
    public void onFlash() {
    }

    /**
     * Rows are routed by item type: the empty view acts like its onClick, and comments open a
     * reply after login (stored in item for the 4001 replay). News items open their own detail.
     */
    @Override
    public void onItemClick(View view, Object item, int position) {
        if (view.getId() == R.id.rtv_empty) {
            onClick(view);
        } else if (item instanceof NewsCommentBean) {
            this.item = item;
            if (Utils.checkLogin(this, TO_LOGIN_COMMENT_REQUEST)) {
                jumToReplyComment(item);
            }
        } else if (item instanceof NewsBean) {
            NewsJumpUtils.jumpToNews((NewsBean) item, this, view);
        }
    }

    @Override
    protected void onLeftOneClick(View view) {
        if (!this.isShow) {
            disMissTitle();
            return;
        }
        super.onLeftOneClick(view);
        Utils.sendSWStatisticsEvent(Utils.buildStatisticsBuilder("点击“返回”", "900002", "AppTabClick", "新闻详情页").put("clickTabName", "返回").putEntry(null, "se_objectType", "C01"));
    }

    @Override
    public void onLoadUrlTitle(IBaseWebView iBaseWebView, String str) {
    }

    /**
     * Passes the location to both the JS interface and the proxy.
     */
    @Override
    public void onLocationCallBack(AMapLocation aMapLocation, int i) {
        NewsJavaScriptObjectInterface.onLocationCallBack(getWebView(), aMapLocation);
        JsProxy<IBaseView> jsProxy = this.jsProxy;
        if (jsProxy != null) {
            jsProxy.onGetLocation(aMapLocation, i);
        }
    }

    /**
     * Long press opens the comment actions dialog; its second flag is true only for a type-1
     * comment with non-empty content. Delete goes through NewsCommentPresenter, and report uses
     * the comment id.
     */
    @Override
    public void onLongClick(View view, final NewsCommentBean newsCommentBean, int i) {
        boolean empty = TextUtils.isEmpty(newsCommentBean.content);
        NewsCommentOperateDialog.showDialog(getSupportFragmentManager(), newsCommentBean.own, !empty && newsCommentBean.type == 1, new NewsCommentOperateDialog.OperateListener() {
            @Override
            public void clickCopy() {
                CommonExtKt.copyToClipBoard(NewsDetailActivity.this, newsCommentBean.content);
                BaseActivity activity = NewsDetailActivity.this;
                ToastUtils.show(activity, activity.getResources().getString(R.string.news_comment_copy_success));
            }

            @Override
            public void clickDelete() {
                NewsCommentPresenter.onLongClick(NewsDetailActivity.this.activity(), NewsDetailActivity.this.baseView(), newsCommentBean);
            }

            @Override
            public void clickReply() {
                if (Utils.checkLogin(NewsDetailActivity.this, TO_LOGIN_COMMENT_REQUEST)) {
                    NewsDetailActivity.this.jumToReplyComment(newsCommentBean);
                }
            }

            @Override
            public void clickReport() {
                ShareUtils.createReportClickListener(NewsDetailActivity.this, newsCommentBean.id, 4).onClick(0);
            }
        });
    }

    /**
     * Starts a page-stay measurement: stores comeInTime, builds the analytics for the article,
     * records resumeTime and reports the comeIn events. Without an article, only comeInTime
     * changes.
     */
    public void onPageStart() {
        this.comeInTime = System.currentTimeMillis();
        if (this.article != null) {
            this.analyticsBuilder = Analytics.createPageBuilder(getApplicationContext(), getSWEventCode(), getSWPagerMsg(), true)
                    .setEventName(getSWPagerTitle()).setObjectId(this.article.mlf_id).setSelfObjectId(this.article.id_2)
                    .setClassId(this.article.channel_id).setClassShortName(this.article.channel_name)
                    .setIntroductoryText(this.article.doc_title).setLinkUrl(this.article.url).setObjectTypeCode("C01");
            NewsBean newsBean = this.article;
            AnalyticsProxy.reportEvent("comeIn", newsBean.id_2, newsBean.mlf_id, newsBean.url, null, null);
            this.analytics = this.analyticsBuilder.build();
            this.resumeTime = System.currentTimeMillis();
            KafkaProperties properties = new KafkaProperties();
            properties.setContentId(this.article.id_2);
            properties.setChannelId(this.article.channel_id);
            XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.COMEIN.getValue(), properties));
        }
    }

    /**
     * resumeTime becomes the time elapsed since onPageStart. The stay event is sent only if that
     * exceeds 10 ms, and the analytics are then dropped, so one onPageStart yields at most one
     * send.
     */
    @Override
    protected void onPause() {
        WebView webView = this.bwv_news_detail;
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
        if (this.analytics != null && (this.resumeTime = System.currentTimeMillis() - this.resumeTime) > 10L) {
            String percent = readPercent();
            this.analyticsBuilder.setPagePercent(percent);
            this.analytics.send();
            this.analytics = null;
        }
    }

    /**
     * Forwards permission results to the share dialog while it shows, the web view, the JS bridge
     * and the JS proxy; the proxy takes lists, so the int array is boxed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Dialog dialog = this.shareDialog;
        if (dialog != null && dialog.isShowing()) {
            this.shareDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        BaseNativeWebView baseNativeWebView = this.bwv_news_detail;
        if (baseNativeWebView != null) {
            baseNativeWebView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        NewsJavaScriptObjectInterface.onRequestPermissionsResult(this.javaScriptObjectInterface, requestCode, permissions, grantResults, getWebView());
        if (this.jsProxy != null) {
            List<Integer> list = new ArrayList<>();
            for (int result : grantResults) {
                list.add(Integer.valueOf(result));
            }
            this.jsProxy.onRequestPermissionsResult(requestCode, Arrays.asList(permissions), list);
        }
    }

    /**
     * Before the article loads, onPageStart only sets comeInTime; processResponse calls it again
     * once data arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        NewsDetailPresenter.onSHWAnalyticsEvent(this.article, 0, null);
        onPageStart();
        WebView webView = this.bwv_news_detail;
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Title buttons: 4 opens sharing (ignored while isShow is false), and 2 plays the article
     * audio and sets RESULT_OK (-1).
     */
    @Override
    public void onRightClick(View view, int i) {
        if (4 == i) {
            if (!this.isShow) {
                disMissTitle();
                return;
            }
            showShare();
        } else if (2 == i) {
            AudioPlayerCompat.playBean(this.article, System.currentTimeMillis());
            setResult(-1);
        }
    }

    @Override
    protected void onRightTwoClick(View view) {
    }

    /**
     * Sends a leave event with the time since onPageStart, only when mlf_id, url and id_2 are all
     * non-empty.
     */
    @Override
    protected void onStop() {
        super.onStop();
        NewsBean newsBean = this.article;
        if (newsBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(newsBean.mlf_id) && !TextUtils.isEmpty(this.article.url) && !TextUtils.isEmpty(this.article.id_2)) {
            NewsDetailPresenter.onSHWAnalyticsEvent(this.article, 1, null);
            NewsBean articleBean = this.article;
            AnalyticsProxy.reportEvent("leave", articleBean.id_2, articleBean.mlf_id, articleBean.url, null, null);
            KafkaProperties properties = new KafkaProperties();
            properties.setContentId(this.article.id_2);
            properties.setChannelId(this.article.channel_id);
            properties.setDuration(System.currentTimeMillis() - this.comeInTime);
            XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.LEAVE.getValue(), properties));
        }
    }

    @Override
    public boolean reLoad(View view) {
        // Reload reuses the request built in loadNewsDetail.
        loadData(this.mRequest, true);
        return true;
    }

    /**
     * Read fraction as text, computed by the presenter from the web view and scrollHeight.
     */
    public String readPercent() {
        return NewsDetailPresenter.readPercent(this.bwv_news_detail, this.scrollHeight, false);
    }

    /**
     * The receiver comes from a BaseWebPresenter and is unregistered in onDestroy.
     */
    @Override
    public void registerNetReceiver() {
        BaseWebPresenter baseWebPresenter = new BaseWebPresenter(this);
        this.receiver = baseWebPresenter.getNetChangeReceiver();
        registerReceiver(this.receiver, VideoPlayerViewManager.getNetChangeIntentFilter());
    }

    @Override
    public void saveSubscribeEvent(Zjrb_Save_cp_subscribe_event zjrb_Save_cp_subscribe_event) {
        this.events = zjrb_Save_cp_subscribe_event;
    }

    public void setShareTitleRight() {
        ShareUtils.setTitleRightDrawable(this.titleView, R.drawable.app_navigation_icon_share);
    }

    /**
     * Shares straight to one platform when it is reported as supported; otherwise shows a
     * not-installed toast naming the platform.
     */
    public void sharePlatformType(final PlatformType platformType) {
        if (UMengTools.isSupported(this, platformType, null)) {
            if (this.article != null) {
                this.article.setItl_bottom_share(this.itl_bottom_share);
            }
            UMengToolsInit.sharePlatformType(this, platformType, this.shareBean, ShareUtils.createShareListener(new ShareUtils.OnShareListener() {
                @Override
                public void onStart(PlatformType platform) {
                }
            }, this, null, this.article));
            return;
        }
        ToastUtils.showToast(this, "您尚未安装" + platformType.getName());
    }

    @Override
    public void showProgressDialog(String str) {
        LoadingView loadingView = this.lv_loading;
        if (loadingView != null) {
            loadingView.startLoading(str);
        }
    }

    /**
     * Opens the share dialog with the current share payload; the report entry and its listener are
     * added only when an article is loaded.
     */
    public void showShare() {
        if (this.article != null) {
            this.article.setItl_bottom_share(this.itl_bottom_share);
        }
        this.shareDialog = ShareUtils.showShareDialogWithOptions(this, this.shareBean, this.article, null, null, this.article == null ? null : ShareUtils.createReportClickListener(this, this.article.id_2, 3), this.article == null ? null : XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_report_dialog, ShareDialog.SHARE_REPORT_TITLE));
        Utils.sendSWStatisticsEvent(Utils.buildStatisticsBuilder("点击“分享”", "900001", "AppTabClick", "新闻详情页").put("clickTabName", "分享").putEntry(null, "se_objectType", "C01"));
    }

    /**
     * Shows the title play button when the article has audio, using the playing icon when this
     * article is the current track. It registers a player callback that keeps the icon in step,
     * kept in playerCallbacks so onDestroy can remove it.
     */
    public void showTitleVoice() {
        Utils.setVisibility(this.titleView.getImb_right_one(), TextUtils.isEmpty(this.article.audio_url) ? View.GONE : View.VISIBLE);
        if (this.titleView.getImb_right_one() != null) {
            boolean isPlayCurrent = NewsNoPicViewHolder.isPlayCurrent(this.article.id_2);
            this.titleView.getImb_right_one().setImageResource(isPlayCurrent ? R.drawable.nav_bar_play_btn_select : R.drawable.nav_bar_play_btn_normal);
            AudioPlayer.getInstance().addCallback(this.playerCallbacks = new AbsPlayerCallbacks() {
                @Override
                public void onPlayState(boolean playing) {
                    if (playing && NewsNoPicViewHolder.isPlayCurrent(NewsDetailActivity.this.article.id_2)) {
                        NewsDetailActivity.this.titleView.getImb_right_one().setImageResource(R.drawable.nav_bar_play_btn_select);
                    } else {
                        NewsDetailActivity.this.titleView.getImb_right_one().setImageResource(R.drawable.nav_bar_play_btn_normal);
                    }
                }

                @Override
                public void onPlayerRelease() {
                    NewsDetailActivity.this.titleView.getImb_right_one().setImageResource(R.drawable.nav_bar_play_btn_normal);
                }
            });
        }
    }

    /**
     * Each call builds a new BaseWebPresenter to pass the event to the web view.
     */
    @Override
    public void subscribe_event(String event, String key, String value, String cpEvent) {
        new BaseWebPresenter(this).subscribe_event(getWebView(), event, key, value, cpEvent);
    }

    /**
     * For subclasses that gain a video relation id: sets it on the comment request and reloads the
     * comments.
     */
    protected void updateVideoComment() {
        if (!useNewStyle()) {
            return;
        }
        String video_rel_id = getVideo_rel_id();
        if (!TextUtils.isEmpty(video_rel_id)) {
            this.mCommentRequest.video_rel_id = video_rel_id;
            refreshCommentListByLogin();
        }
    }

    /**
     * Hook for subclasses; true here, which selects the comment-list layout throughout.
     */
    protected boolean useNewStyle() {
        return true;
    }

    /**
     * Runs setup in an order later steps rely on: flags and initial ordering, the list and
     * adapter, the network receiver and read start time, then mCommentRequest with its sort and
     * cursor. loadNewsDetail comes last, because processResponse loads comments through
     * mCommentRequest.
     */
    @Override
    public void initView(NewsDetailPresenter newsDetailPresenter) {
        this.isScrollToComment = JumpUtils.getInt("isScrollToComment_Key", getIntent());
        // mHotFirst is assigned and tested in one step; when true, the default ordering becomes
        // HOT before the request is built.
        if (this.mHotFirst = getResources().getBoolean(R.bool.news_comment_hot_first)) {
            this.requestType = CommentType.HOT;
        }
        // Bottom share is on only for an explicit TRUE, so a null config value counts as off.
        this.news_detail_bottom_showShare = Boolean.TRUE.equals(AppBaseConfigUtils.getInstance().getNews_detail_bottom_showShare());
        this.news_detail_Top_showShare = getResources().getBoolean(R.bool.news_detail_Top_showShare);
        if (this.lv_loading != null) {
            this.lv_loading.setReloadListener(this);
        }
        this.view_start = String.valueOf(System.currentTimeMillis() / 1000L);
        if (newsDetailPresenter != null) {
            this.csscss = newsDetailPresenter.getUrlParamsString("csscss");
            this.jsjs = newsDetailPresenter.getUrlParamsString("jsjs");
        }
        initRecyclerView();
        setShareTitleRight();
        if (this.titleView != null) {
            Utils.setVisibility(this.titleView.getTv_right_one(), 8);
        }
        registerNetReceiver();
        this.startReadTime = System.currentTimeMillis();
        ClickTracker.setComment_short_word(this.rtv_bottom_comment);
        // With type 1 the article id goes in the request's second argument, otherwise in the
        // first.
        this.mCommentRequest = new GetNewsCommentRequest(this.type == 1 ? null : JumpUtils.getString("id", getIntent()), this.type == 1 ? JumpUtils.getString("id", getIntent()) : null);
        this.mCommentRequest.sort_type = this.requestType == CommentType.LATEST ? 0 : 1;
        resetRequestParams();
        loadNewsDetail();
    }

    /**
     * Failure overload for the delete request (code 6, isSuccess false); it only shows the server
     * message.
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 6)
    public void commentDelSuccess(String str, int i, NewsCommentBean newsCommentBean) {
        ToastUtils.show(this, str);
    }

    /**
     * Reports ad impressions while the header is near the top of the list (first visible position
     * below 2) and the article has ads.
     */
    class AdsScrollListener extends RecyclerView.OnScrollListener {
        private int scrollDistance = 0;
        private boolean hasStartedScroll = false;

        AdsScrollListener() {
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            new StringBuilder().append("onScrolled, dy = ").append(dy);
            new StringBuilder().append("currentState=").append(recyclerView.getScrollState());
            // mAdsList is tested first, and it only fills after article is set, so hasAds always
            // sees an article here.
            if (NewsDetailActivity.this.mAdsList.isEmpty() || !NewsDetailActivity.this.hasAds()) {
                return;
            }
            if (NewsDetailActivity.this.mAdsList.isEmpty()) {
                return;
            }
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() >= 2) {
                return;
            }
            List<View> headerViews = NewsDetailActivity.this.xrv_newsDetail.getheaderViews();
            if (headerViews == null || headerViews.isEmpty()) {
                return;
            }
            List<View> adsViews = NewsDetailActivity.this.findAllAdsView(headerViews.get(0));
            if (adsViews.isEmpty()) {
                return;
            }
            // The first event handled must have dy 0, as RecyclerView sends after a layout; scroll
            // events before that are ignored.
            if (!this.hasStartedScroll) {
                if (dy != 0) {
                    return;
                }
                this.hasStartedScroll = true;
            }
            Rect listRect = new Rect();
            // An ad counts as seen when part of it is visible and overlaps the list's visible
            // area; each id is reported once per stay on screen.
            if (NewsDetailActivity.this.xrv_newsDetail.getGlobalVisibleRect(listRect)) {
                for (int index = 0; index < adsViews.size(); index++) {
                    View view = adsViews.get(index);
                    Rect adRect = new Rect();
                    boolean adVisible = view.getGlobalVisibleRect(adRect);
                    Object tag = view.getTag();
                    if (tag instanceof NewsDetailBean.IllustrationBean) {
                        String adsId = ((NewsDetailBean.IllustrationBean) tag).adsId;
                        if (adVisible && adRect.intersect(listRect)) {
                            if (!NewsDetailActivity.this.mExposedAds.contains(adsId)) {
                                NewsDetailActivity.this.exposeAds(adsId);
                                NewsDetailActivity.this.mExposedAds.add(adsId);
                            }
                        } else {
                            NewsDetailActivity.this.mExposedAds.remove(adsId);
                        }
                    }
                }
            }
        }
    }
}
