/*
 * Shows the detail page of a live event: it reads the query key, article id and channel from the
 * launching intent, builds a live request and an article request, and has the presenter send both.
 * Results come back through the @MvpNetResult methods, which are told apart by netRequestCode. The
 * live result fills the video or picture header, the album strip, the menu tabs and the marquee,
 * and starts notice polling. The article result fills the collection and share counts and starts
 * analytics and read-time reporting. Playback follows the lifecycle: onResume registers a network
 * receiver and may restart the player, onPause pauses it and sends the stay-time event, and
 * onDestroy removes posted runnables and releases the player.
 */
package com.pribevan.xsb_news.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.AnalyticsProxy;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.lorvivan.base.utils.SettingConfigUtils;
import com.pribevan.application.NewsApplication;
import com.pribevan.dialog.ShareDialog;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.MyViewPager;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.widget.ChristmasView;
import com.pribevan.widget.MarqueeTextView;
import com.pribevan.widget.StartSnapHelper;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.adapter.NewsDetailLiveAlbumAdapter;
import com.pribevan.xsb_news.adapter.NewsDetailLiveContentPagerAdapter;
import com.pribevan.xsb_news.adapter.NewsDetailLivePagerAdapter;
import com.pribevan.xsb_news.bean.NewsDetailLiveContentPagerItem;
import com.pribevan.xsb_news.fragment.NewsCommentInputFragment;
import com.pribevan.xsb_news.fragment.NewsDetailLiveInformationFragment;
import com.pribevan.xsb_news.presenter.NewsDetailLivePresenter;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveCommentRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveRequest;
import com.pribevan.xsb_news.response.NewsDetailLiveNoticeResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveResponseTemplateItem;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsCommentViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.NewsReadCountdownView;

import java.util.Iterator;
import java.util.List;

public class NewsDetailLiveActivity extends BaseActivity<NewsDetailLivePresenter> implements View.OnClickListener, NewsCommentViewHolder.OnPlayListener, NewsCommentInputFragment.OnStartRecordingListener {
    /**
     * The same key is read as an intent extra and, if that is empty, as a query parameter of the
     * news bean's web_link.
     */
    public static final String Q_KEY = "q";
    //7001就是4001+3000
    public static final int TO_LOGIN_COMMENT_REQUEST_VOICE = 7001;
    /**
     * Its height is set in initView to 9/16 of the screen width, and a click on it shows or hides
     * the current title.
     */
    @BindView(R2.id.fl_live)
    public FrameLayout fl_live;
    @BindView(R2.id.vpl_Live)
    public VideoPlayerView vpl_Live;
    @BindView(R2.id.rtv_currentTittle)
    public TextView rtv_currentTittle;
    @BindView(R2.id.civ_openLive)
    public ImageView civ_openLive;
    @BindView(R2.id.ll_liveStatus)
    public View ll_liveStatus;
    @BindView(R2.id.rtv_VideoContinue)
    public TextView rtv_VideoContinue;
    @BindView(R2.id.ll_open)
    public View ll_open;
    @BindView(R2.id.vp_viewpager)
    public MyViewPager vp_viewpager;
    @BindView(R2.id.ll_point)
    public LinearLayout ll_point;
    @BindView(R2.id.ll_videoExtra)
    public View ll_videoExtra;
    @BindView(R2.id.rtv_countTimeText)
    public TextView rtv_countTimeText;
    @BindView(R2.id.rtv_countText)
    public TextView rtv_countText;
    @BindView(R2.id.fl_video)
    public View fl_video;
    @BindView(R2.id.ll_video)
    public View ll_video;
    @BindView(R2.id.rcv_album)
    public RecyclerView rcv_album;
    @BindView(R2.id.rtv_messageTitle)
    public TextView rtv_messageTitle;
    @BindView(R2.id.rtv_message)
    public TextView rtv_message;
    @BindView(R2.id.vtb_tabLayout)
    ViewPagerTabLayout vtb_tabLayout;
    @BindView(R2.id.mvp_content)
    MyViewPager mvp_content;
    @BindView(R2.id.itl_comment)
    public ImgTextLayout itl_comment;
    @BindView(R2.id.rtv_bottom_comment)
    TextView rtv_bottom_comment;
    @BindView(R2.id.itl_bottom_zan)
    ImgTextLayout itl_bottom_zan;
    @BindView(R2.id.itl_collection)
    ImgTextLayout itl_collection;
    /**
     * Inflated exactly once in initView into itl_msgNotify; a ViewStub removes itself from its
     * parent on inflate, so a second inflate would throw.
     */
    @BindView(R2.id.itl_msgNotify)
    public ViewStub itl_msgNotifyViewStup;
    /**
     * Inflated once in initView into itl_openVoiceImg, which is shown only when the menu has a
     * comment tab.
     */
    @BindView(R2.id.itl_openVoice)
    public ViewStub itl_openVoiceViewStup;
    @BindView(R2.id.civ_back)
    public ImageView civ_back;
    @BindView(R2.id.civ_share)
    public ImageView civ_share;
    @BindView(R2.id.civ_titleImg)
    public ImageView civ_titleImg;
    @BindView(R2.id.itl_bottom_share)
    public ImgTextLayout itl_bottom_share;
    /**
     * 点赞画面
     */
    @BindView(R2.id.zan_view)
    ChristmasView zan_view;
    /**
     * loading加载错误视图
     */
    @BindView(R2.id.loadingView)
    LoadingView loadingView;
    /**
     * 获取直播接口
     */

    NewsDetailLiveRequest request;
    /**
     * Article detail request, sent together with the live request by loadData; its result arrives
     * in getNewsDetailSuccess.
     */
    GetNewsDetailRequest getNewsDetailRequest;
    /**
     * 浮动评论框
     */
    NewsCommentInputFragment inputFragment;
    /**
     * 直播接口返回值
     */
    public NewsDetailLiveResponse response;
    /**
     * Null until initView inflates its stub; getNotice posts its polling runnable on this view, so
     * polling must not start before initView.
     */
    public ImgTextLayout itl_msgNotify;
    public ImageView itl_openVoiceImg;
    /**
     * Index into the banner attachment list of the selected album; it survives a reload, so
     * getNewsDetailLiveSuccess picks the same item again.
     */
    public int currentPosition;
    /**
     * A non-null value marks video mode with a chosen album; onResume and pause check it before
     * touching the player.
     */
    public NewsDetailLiveResponseTemplateItem currentAlbumBean;
    public NewsDetailLiveCommentRequest commentRequest;

    /**
     * Filled with the banner attachments only when the banner type is 2 and the list is not empty.
     */
    NewsDetailLiveAlbumAdapter albumAdapter;
    /**
     * 直播选集列表的对齐辅助
     */
    public StartSnapHelper startSnapHelper;
    /**
     * 直播选集间间距
     */
    public int videoAlbumSpace;
    /**
     * 直播选集-直播图片项宽度
     */
    public int news_videoAlbum_itemWidth;
    /**
     * 是否已在移动网络下确认继续播放
     */
    public boolean isPlayWithNet;
    /**
     * Kept as a field so getNewsDetailLiveSuccess can call it directly and start item 0 as if the
     * user had clicked it.
     */
    NewsDetailLiveAlbumAdapter.OnAlbumClickListener onAlbumClickListener;
    /**
     * Read from app config in initView; like the top flag below, it is applied only in
     * disMissProgress, so both share buttons stay hidden until the first load ends.
     */
    public boolean news_detail_bottom_showShare;
    public boolean news_detail_Top_showShare = true;

    /**
     * After the base styling, sizes the placeholder view to the status-bar height so content
     * starts below it.
     */
    @Override
    public void setStatusBarTextColor() {
        super.setStatusBarTextColor();
        View status_bar = findViewById(R.id.view_status_bar);
        StatusBarUtils.setStatusBar(this, status_bar);
        StatusBarUtils.setStatusBarHeight(status_bar);
    }

    /**
     * Set once a countdown view is added, so a later article result does not add a second one.
     */
    protected boolean hasShowCountdown = false;

    /**
     * 添加阅读倒计时
     */
    protected void addReadCountdown() {
        // The read time comes from the URL held in the intent's default string extra; when it is
        // zero or less nothing is added and the flag stays false, so a later call tries again.
        if (hasShowCountdown) return;
        int readTime = NewsCommonUtils.getDefaultReadCountdownTime(NewsCommonUtils.getReadCountdownFromUrl(JumpUtils.getString(null, getIntent())));
        if (readTime > 0) {
            NewsReadCountdownView countdowTextView = new NewsReadCountdownView(this);
            countdowTextView.setCountdownTime(readTime);
            // -2 is WRAP_CONTENT in both directions; the view sits at the top end, 42dp down and
            // 5dp in from the right.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
            lp.gravity = Gravity.TOP | Gravity.END;
            lp.topMargin = DensityUtil.dip2px(this, 42);
            lp.rightMargin = DensityUtil.dip2px(this, 5);
            // fl_content is an optional binding; when it is absent the countdown is still started
            // and the flag is set, but no view is attached.
            if (fl_content != null)
                fl_content.addView(countdowTextView, lp);
            countdowTextView.startCountdown();
            hasShowCountdown = true;
        }
    }

    @Nullable
    @BindView(R2.id.fl_content)
    FrameLayout fl_content;
    /**
     * Rebuilt on every successful live load from the filtered menu list; the comment click reads
     * its pagerItems and commentListFragment.
     */
    NewsDetailLiveContentPagerAdapter contentPagerAdapter;
    public String q;

    /**
     * Back presses check this: in landscape the presenter rotates back to portrait instead of
     * closing the page.
     */
    public int curOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public String onair_id;

    /**
     * Order matters: the stubs are inflated and the requests built before the presenter sets up
     * the player and the notice view, and loadData runs last, after the album listener exists for
     * the result handler to use.
     */
    @Override
    public void initView(NewsDetailLivePresenter updatePresenter) {
        rtv_bottom_comment.setText(R.string.news_news_detail_live_comment_say_something);
        ClickTracker.setComment_short_word(rtv_bottom_comment);
        itl_msgNotify = (ImgTextLayout) itl_msgNotifyViewStup.inflate();
        itl_msgNotify.setOnClickListener(this);
        itl_openVoiceImg = (ImageView) itl_openVoiceViewStup.inflate();
        itl_openVoiceImg.setOnClickListener(this);

        // Boolean.TRUE.equals treats a null config value as false, so the bottom share button
        // stays hidden unless config says true.
        news_detail_bottom_showShare = Boolean.TRUE.equals(AppBaseConfigUtils.getInstance().getNews_detail_bottom_showShare());
        news_detail_Top_showShare = getResources().getBoolean(R.bool.news_detail_Top_showShare);
        // The top share button stays hidden until disMissProgress applies
        // news_detail_Top_showShare after loading.
        Utils.setVisibilityIfChanged(civ_share, View.GONE);

        chlId = JumpUtils.getString("chlId", getIntent());
        // Integer math keeps the header at 16:9; for a 1080 px wide screen, 1080 * 9 / 16 = 607
        // (607.5 truncated).
        int height = DensityUtil.getScreenWidth(this) * 9 / 16;
        ViewGroup.LayoutParams lp = fl_live.getLayoutParams();
        lp.height = height;
        fl_live.setLayoutParams(lp);
        q = JumpUtils.getString(Q_KEY, getIntent());
        newsBean = NewsJumpUtils.getNewsBeanFromIntent(getIntent());
        // With no q extra, q falls back to the q query parameter of the bean's web_link; it can
        // still end up null.
        if (TextUtils.isEmpty(q) && newsBean != null && !TextUtils.isEmpty(newsBean.web_link)) {
            Uri webLink = Uri.parse(newsBean.web_link);
            q = webLink.getQueryParameter(Q_KEY);
        }
        // The id extra wins; only when it is null does the bean's id_2 take its place.
        String newsId = JumpUtils.getString("id", getIntent());
        if (newsId == null && newsBean != null) {
            newsId = newsBean.id_2;
        }
        getNewsDetailRequest = new GetNewsDetailRequest(newsId, JumpUtils.getString("from_channel", getIntent()));
        getNewsDetailRequest.chlId = chlId;
        request = new NewsDetailLiveRequest(q);
        // Enables looping on the picture banner; the loop itself starts only when a picture banner
        // is loaded.
        vp_viewpager.setCanLoop(true);

        // The snap helper aligns the album strip's items at their start edge; the spacing and item
        // width below are kept for the presenter's scrolling.
        rcv_album.setAdapter(albumAdapter = new NewsDetailLiveAlbumAdapter());
        startSnapHelper = new StartSnapHelper();
        startSnapHelper.attachToRecyclerView(rcv_album);
        videoAlbumSpace = DensityUtil.dip2px(this, 10);
        news_videoAlbum_itemWidth = (int) getResources().getDimension(R.dimen.news_detail_live_album_width);
        updatePresenter.initPlayerView();
        // On an album click: records the choice, has the presenter scroll the strip, redraws the
        // list, then hides the picture pager and shows the player with the album's cover. Statuses
        // 2 and 4 release and play the URL at once. Any other status hides controls, lets the
        // presenter show the status view and only sets the path. It reads
        // response.live_status_int, so it relies on a live result having arrived, which is also
        // when the adapter first gets data.
        albumAdapter.setOnAlbumClickListener(onAlbumClickListener = new NewsDetailLiveAlbumAdapter.OnAlbumClickListener() {
            @Override
            public void onAlbumClick(int position, NewsDetailLiveResponseTemplateItem data) {
                currentPosition = position;
                currentAlbumBean = data;
                updatePresenter.moveRcl_videoAlbumItem(currentPosition);
                albumAdapter.notifyDataSetChanged();
                if (currentAlbumBean != null) {
                    rtv_currentTittle.setText(currentAlbumBean.tab);
                    vp_viewpager.stopLoop();
                    Utils.setVisibilityIfChanged(vp_viewpager, View.GONE);
                    Utils.setVisibilityIfChanged(vpl_Live, View.VISIBLE);
                    Utils.setVisibilityIfChanged(vpl_Live.getCiv_cover(), View.VISIBLE);
                    GlideAppUtils.disPlay(NewsDetailLiveActivity.this, currentAlbumBean.image, vpl_Live.getCiv_cover());
                    vpl_Live.setOnRenderedFirstFrame(false);
                    setIsLive(currentAlbumBean.url, response.live_status_int);
                    if (response.live_status_int == 2
                            || response.live_status_int == 4) {
                        vpl_Live.release();
                        playLive(currentAlbumBean.url);
                    } else {
                        vpl_Live.setNeverShowControl(true);
                        updatePresenter.showLiveStatus();
                        vpl_Live.release();
                        vpl_Live.setPath(currentAlbumBean.url);
                    }
                    Utils.setVisibilityIfChanged(rtv_currentTittle, View.VISIBLE);
                }
            }
        });
        // Runs after the stub is inflated, since it works on itl_msgNotify.
        updatePresenter.initItl_msgNotify();
        // The reload listener calls loadData again and returns false.
        loadData();
        if (loadingView != null)
            loadingView.setReloadListener(new LoadingView.ReloadListener() {
                @Override
                public boolean reLoad(View view) {
                    loadData();
                    return false;
                }
            });
    }

    /**
     * Each run calls getNotice, which posts this runnable again, giving a 10-second polling loop
     * that onDestroy stops.
     */
    Runnable noticeRunnable = new Runnable() {
        @Override
        public void run() {
            getNotice(request);
        }
    };

    /**
     * Asks for the notice count only when logged in, but always reschedules, so polling goes on
     * and picks up a login made later.
     */
    public void getNotice(NewsDetailLiveRequest request) {
        if (XSBCoreApplication.getInstance().isLogin())
            presenter.getNotice(request);
        //每10秒查询一次
        itl_msgNotify.postDelayed(noticeRunnable, 10000);
    }

    /**
     * Shows the loading view first when it exists, then sends both requests through the presenter.
     */
    public void loadData() {
        if (loadingView != null)
            showProgressDialog("正在加载");
        presenter.loadData(request, getNewsDetailRequest);
    }

    /**
     * Routes the base progress call to the in-page loading view instead of a dialog.
     */
    @Override
    public void showProgressDialog(String message) {
        if (loadingView != null)
            loadingView.startLoading(message);
    }

    /**
     * Besides stopping the loading view, applies the two share flags, so the share buttons appear
     * only after a load ends, success or failure.
     */
    @Override
    public void disMissProgress() {
        Utils.setVisibilityIfChanged(itl_bottom_share, news_detail_bottom_showShare ? View.VISIBLE : View.GONE);
        Utils.setVisibilityIfChanged(civ_share, news_detail_Top_showShare ? View.VISIBLE : View.GONE);
        if (loadingView != null)
            loadingView.stopLoading();
    }

    /**
     * Result of request code 5; the notice count is shown as text on the notice button.
     */
    @MvpNetResult(netRequestCode = 5)
    public void getNewsDetailLiveNoticeSuccess(NewsDetailLiveNoticeResponse response) {
        itl_msgNotify.setText(String.valueOf(response.notice));
    }

    /**
     * Failure handler for any request; it ends loading and shows an error chosen by the code.
     */
    @MvpNetResult(isSuccess = false)
    public void getNewsDetailLiveFail(String message, int code) {
        disMissProgress();
        Utils.showLoadingError(loadingView, code);
    }

    ShareDialog shareDialog;
    UMengToolsInit.ShareBean shareBean;

    /**
     * An app-wide tag can hold a custom share icon URL; when it is a non-empty string the bean is
     * switched to type 2 with that image, otherwise the bean is unchanged.
     */
    public void getShareImg(UMengToolsInit.ShareBean bean) {
        Object objIcon = XSBCoreApplication.getInstance().getTag(com.pribevan.xsb_news_common.R.id.news_share_icon_custom, false);
        if (objIcon instanceof String) {
            String iconUrl = (String) objIcon;
            if (!TextUtils.isEmpty(iconUrl)) {
                bean.type = 2;
                bean.imgUrl = iconUrl;
            }
        }
    }

    /**
     * The bean is built once; later calls keep the first title, link, image and text.
     */
    public void initShareBean(String title, String url, String imageUrl, String content) {
        if (shareBean == null) {
            shareBean = new UMengToolsInit.ShareBean(title, url, imageUrl, content);
            getShareImg(shareBean);
        }
    }

    String chlId;

    Analytics.AnalyticsBuilder analyticsBuilder;

    /**
     * Activity statuses 2 and 3 skip all set-up and show loading error 904. Any other status
     * builds the header, tabs and marquee, then sets request.id and starts notice polling.
     */
    @MvpNetResult
    public void getNewsDetailLiveSuccess(NewsDetailLiveResponse response) {
        this.response = response;
        if (response.activity_status != 2
                && response.activity_status != 3) {
            disMissProgress();
            presenter.showLiveStatus();
            if (response.template != null) {
                if (response.template.banner != null) {
                    // The album strip is hidden unless the banner type is 2 with at least two
                    // items; for example type 2 with 3 items shows the strip, type 2 with 1 item
                    // hides it but still uses the player.
                    boolean isPicItem = response.template.banner.type != 2
                            || Utils.sizeOf(response.template.banner.attachment) <= 1;
                    Utils.setVisibilityIfChanged(rcv_album, isPicItem ? View.GONE : View.VISIBLE);
                    if (response.template.banner.type == 2 && !Utils.isEmpty(response.template.banner.attachment)) {
                        // currentPosition is 0 on first load and keeps the last album clicked
                        // after a reload, so the item shown again is the one the user chose; an
                        // empty attachment list skips this block.
                        currentAlbumBean = response.template.banner.attachment.get(currentPosition);
                        albumAdapter.setData(response.template.banner.attachment);
                        rtv_currentTittle.setText(currentAlbumBean.tab);
                        GlideAppUtils.disPlay(this, currentAlbumBean.image, vpl_Live.getCiv_cover());
                        // At live status 2, if the non-Wi-Fi auto-play setting is off and the
                        // network type is 2 or 3, the presenter shows extra view 1 and waits for
                        // rtv_VideoContinue; otherwise item 0 is clicked in code, which also
                        // resets currentPosition to 0.
                        if (response.live_status_int == 2) {
                            setIsLive(currentAlbumBean.url, response.live_status_int);
                            boolean isOpenMobile = SettingConfigUtils.isNonWifiAutoPlay();
                            int networkType = NetUtils.getNetworkType(this);
                            if (!isOpenMobile && (networkType == 2 || networkType == 3)) {
                                presenter.showExtra(1);
                            } else {
                                onAlbumClickListener.onAlbumClick(0, response.template.banner.attachment.get(0));
                            }
                        }
                        // The path is set in video mode at every status, from currentAlbumBean as
                        // it stands after the branch above.
                        vpl_Live.setPath(currentAlbumBean.url);
                    } else if (response.template.banner.type != 2) {
                        presenter.showExtra(0);
                        Utils.setVisibilityIfChanged(vp_viewpager, View.VISIBLE);
                        Utils.setVisibilityIfChanged(vpl_Live, View.GONE);
                        vpl_Live.release();
                        NewsDetailLivePagerAdapter newsDetailLivePagerAdapter = new NewsDetailLivePagerAdapter(response.template.banner.attachment, R.layout.news_item_detail_live_viewpager_item);
                        vp_viewpager.setAdapter(newsDetailLivePagerAdapter);
                        int sizeOf = Utils.sizeOf(response.template.banner.attachment);
                        // The pager starts at a multiple of the item count, without animation; for
                        // 3 images that is position 3000.
                        vp_viewpager.setCurrentItem(sizeOf * 1000, false);
                        vp_viewpager.startLoop();
                        rtv_currentTittle.setText(response.title);
                        presenter.initBannerPoint();
                    }
                }
            }
            if (response.template != null) {
                // The ad image is loaded only when on_ad is 1, but the presenter gets both values
                // either way.
                if (response.template.on_ad == 1)
                    GlideAppUtils.disPlay(this, response.template.ad_pic, civ_titleImg);
                presenter.setTitleImageRes(response.template.ad_pic, response.template.on_ad);
            }
            boolean isShowComment = false;
            // Removes, in place, every menu item whose type is outside 1 to 6; a type-2 item is
            // kept and turns on the comment controls.
            if (response.menu != null) {
                Iterator<NewsDetailLiveContentPagerItem> iterator = response.menu.iterator();
                while (iterator.hasNext()) {
                    NewsDetailLiveContentPagerItem item = iterator.next();
                    // 只保留已支持的菜单类型
                    if (item.menu_type != 1
                            && item.menu_type != 2
                            && item.menu_type != 3
                            && item.menu_type != 4
                            && item.menu_type != 5
                            && item.menu_type != 6) {
                        iterator.remove();
                    }
                    if (item.menu_type == 2) {
                        isShowComment = true;
                    }
                }
            }
            // The adapter gets the filtered list, or null when the response has no menu.
            contentPagerAdapter = new NewsDetailLiveContentPagerAdapter(getSupportFragmentManager(), response.menu);
            contentPagerAdapter.setPlayListener(this);

            // Start and end times are in seconds and are turned into milliseconds with a long
            // multiply, so large values cannot overflow int; the two are joined with " 至 ".
            String time = NewsCommonUtils.displayTimeByMS_YMDHHMMSS(response.start_time * 1000L) + " 至 " + NewsCommonUtils.displayTimeByMS_YMDHHMMSS(response.end_time * 1000L);
            contentPagerAdapter.setFragmentArgs(this.q, response.onair_id, response.title, time);
            onair_id = response.onair_id;
            mvp_content.setAdapter(contentPagerAdapter);
            vtb_tabLayout.setupWithViewPager(mvp_content);

            // Joins loop_text with "·" and drops the trailing one, for example ["a", "b"] becomes
            // "a·b·" and then "a·b"; an empty or null list leaves it empty.
            StringBuilder loops = new StringBuilder();
            List<String> takeAwayList = response.loop_text;
            int sizeOf = Utils.sizeOf(takeAwayList);
            for (int i = 0; i < sizeOf; i++) {
                loops.append(takeAwayList.get(i)).append("·");
            }
            if (loops.length() > 0)
                loops.delete(loops.length() - 1, loops.length());
            // The marquee text is the status (when present), the view count and the online count,
            // then the joined loop texts, all separated by " 丨 ".
            StringBuilder stringBuilder = new StringBuilder();
            if (response.live_status != null)
                stringBuilder.append(response.live_status).append(" 丨 ");
            stringBuilder
                    .append("观看人次：").append(Utils.formatNumber(response.pv, false)).append(" 丨 ").append("在线人数：").append(Utils.formatNumber(response.online, false));
            if (loops.length() > 0)
                stringBuilder.append(" 丨 ").append(loops.toString());
            rtv_marquee.setText(stringBuilder.toString());
            // The marquee shows only when top_status is 1, and the like button only when on_like
            // is 1.
            Utils.setVisibilityIfChanged(rtv_marquee, response.top_status == 1 ? View.VISIBLE : View.GONE);
            Utils.setVisibilityIfChanged(itl_bottom_zan, response.on_like == 1 ? View.VISIBLE : View.GONE);
            Utils.setVisibilityIfChanged(itl_comment, isShowComment ? View.VISIBLE : View.GONE);
            Utils.setVisibilityIfChanged(rtv_bottom_comment, isShowComment ? View.VISIBLE : View.GONE);
            Utils.setVisibilityIfChanged(itl_openVoiceImg, isShowComment ? View.VISIBLE : View.GONE);
            NewsDetailPresenter.setZanNum(itl_bottom_zan, false, response.like_number);
            // The live id must be set before getNotice; the like request sends this same object.
            request.id = response.onair_id;
            getNotice(request);
        } else {
            Utils.showLoadingError(loadingView, 904);
        }
    }

    NewsDetailResponse newsDetailResponse;
    NewsBean newsBean;

    /**
     * Result of request code 4. A bean passed in the intent is kept and only its followed flag is
     * updated from the article; otherwise the article itself becomes the bean. The page timer, the
     * read countdown and the come-in events start here.
     */
    @MvpNetResult(netRequestCode = 4)
    public void getNewsDetailSuccess(NewsDetailResponse newsDetailResponse) {
        this.newsDetailResponse = newsDetailResponse;
        if (newsDetailResponse != null && newsDetailResponse.article != null) {
            if (newsBean == null) newsBean = newsDetailResponse.article;
            newsBean.followed = newsDetailResponse.article.followed;
            NewsDetailPresenter.setBottomCollectionText(itl_collection, newsBean.followed);
            NewsDetailPresenter.setShareNum(itl_bottom_share, newsDetailResponse.article);
            onPageStart();
            addReadCountdown();
            // The returned handler and runnable pair is stored so onDestroy can cancel the
            // scheduled read-time upload.
            uploadLoadTimePair = NewsApplication.scheduleReadTime(true, newsDetailResponse.article.id_2, newsDetailResponse.t);

            AnalyticsProxy.postEvent("comeIn", newsDetailResponse.article.id_2,
                    newsDetailResponse.article.mlf_id, newsDetailResponse.article.live_url, null, null);
            KafkaProperties properties = new KafkaProperties();
            properties.setContentId(newsDetailResponse.article.id_2);
            properties.setUrl(newsDetailResponse.article.live_url);
            XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.COMEIN.getValue(), properties));
        }
    }

    Pair<Handler, Runnable> uploadLoadTimePair;

    /**
     * Forwards permission results to the share dialog while it is showing, and to the comment
     * input only for request code 1020 while it is showing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (shareDialog != null && shareDialog.isShowing())
            shareDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (inputFragment != null && inputFragment.isShowing() && requestCode == 1020) {
            inputFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    @OnClick({R2.id.civ_openLive, R2.id.civ_back, R2.id.civ_share, R2.id.civ_titleImg, R2.id.ll_open
            , R2.id.itl_comment, R2.id.rtv_bottom_comment
            , R2.id.itl_bottom_zan, R2.id.itl_collection, R2.id.itl_msgNotify
            , R2.id.rtv_VideoContinue, R2.id.fl_live, R2.id.itl_bottom_share})
    public void onClick(View v) {
        // Clicks on views that are not visible are ignored; this also applies to the clicks
        // replayed by onActivityResult.
        if (v.getVisibility() != View.VISIBLE) return;
        int id = v.getId();
        // Tapping the video area toggles the title; when shown it hides itself after 3 seconds,
        // and hiding it by hand first removes that pending hide.
        if (id == R.id.fl_live) {
            if (rtv_currentTittle.getVisibility() == View.VISIBLE) {
                rtv_currentTittle.removeCallbacks(rtv_currentTittleVisible);
                rtv_currentTittle.setVisibility(View.GONE);
            } else {
                rtv_currentTittle.setVisibility(View.VISIBLE);
                rtv_currentTittle.postDelayed(rtv_currentTittleVisible, 3000);
            }
        } else if (id == R.id.civ_openLive || id == R.id.ll_open) {
            presenter.closeOrOpen();
        } else if (id == R.id.civ_back) {
            finish();
        } else if (id == R.id.civ_share || id == R.id.itl_bottom_share) {
            // The share bean needs both responses; since initShareBean builds it only once, the
            // first values are kept for later shares.
            if (response != null && response.share != null && newsDetailResponse != null && newsDetailResponse.article != null) {
                initShareBean(response.share.share_title, newsDetailResponse.article.share_url, response.share.share_image, response.share.share_desc);
            }
            if (newsDetailResponse != null && newsDetailResponse.article != null) {
                newsDetailResponse.article.setItl_bottom_share(itl_bottom_share);
            }
            // The report item and its listener are added only when the article is known; the
            // dialog is not shown once the activity is finishing or destroyed.
            if (!isFinishing() && !isDestroyed())
                shareDialog = ShareUtils.showShareDialogWithOptions(this, shareBean,
                        newsDetailResponse == null ? null : newsDetailResponse.article,
                        null, null, newsDetailResponse == null || newsDetailResponse.article == null ? null : ShareUtils.createReportClickListener(this, newsDetailResponse.article.id_2, 3),
                        newsDetailResponse == null || newsDetailResponse.article == null ? null : XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_report_dialog, ShareDialog.SHARE_REPORT_TITLE)
                );
        } else if (id == R.id.civ_titleImg) {
            if (response != null && response.template != null) {
                JumpUtils.activityJump(this, response.template.ad_url);
            }
        } else if (id == R.id.itl_comment) {
            // Switches to the first tab whose menu type is 2, if there is one, then refreshes the
            // comment list fragment when the adapter holds it.
            if (response == null || contentPagerAdapter == null || Utils.isEmpty(contentPagerAdapter.pagerItems)) {
                return;
            }
            int position = -1;
            int count = Utils.sizeOf(contentPagerAdapter.pagerItems);
            for (int i = 0; i < count; i++) {
                if (contentPagerAdapter.pagerItems.get(i).menu_type == 2) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                mvp_content.setCurrentItem(position);
            }
            NewsDetailLiveInformationFragment informationFragment = contentPagerAdapter.commentListFragment;
            if (informationFragment != null) {
                informationFragment.notifyFlash();
            }
        } else if (id == R.id.rtv_bottom_comment) {
            // Without login, opens login with code 4001, and onActivityResult replays this click
            // after a successful login.
            if (!XSBCoreApplication.getInstance().isLogin())
                JumpUtils.activityJump(this, R.string.loginregister_login_path, 4001);
            else inputFragment = presenter.showCommentDialog(null, false, this);
        } else if (id == R.id.itl_openVoice) {
            // Voice comment uses TO_LOGIN_COMMENT_REQUEST_VOICE, so a return from login reopens
            // the input in voice mode.
            if (!XSBCoreApplication.getInstance().isLogin())
                JumpUtils.activityJump(this, R.string.loginregister_login_path, TO_LOGIN_COMMENT_REQUEST_VOICE);
            else inputFragment = presenter.showCommentDialog(null, true, this);
        } else if (id == R.id.itl_bottom_zan) {
            // A like needs the live result, since the request carries the live id set in
            // getNewsDetailLiveSuccess.
            if (response != null)
                presenter.zan(request);
        } else if (id == R.id.itl_collection) {
            // Collecting needs the article; without login it opens login with code 5001, else it
            // sends the bean's current followed state.
            if (newsDetailResponse != null && newsDetailResponse.article != null) {
                if (!XSBCoreApplication.getInstance().isLogin()) {
                    JumpUtils.activityJump(this, R.string.loginregister_login_path, 5001);
                } else if (newsBean != null) {
                    presenter.collection(newsBean.id_2, newsBean.followed);
                }
            }
        } else if (id == R.id.itl_msgNotify) {
            // Clears the badge to "0" before showing the notice dialog; without login it uses code
            // 6001.
            if (response != null)
                if (!XSBCoreApplication.getInstance().isLogin()) {
                    JumpUtils.activityJump(this, R.string.loginregister_login_path, 6001);
                } else {
                    itl_msgNotify.setText("0");
                    presenter.showNoticeDialog();
                }
        } else if (id == R.id.rtv_VideoContinue) {
            // Only acts while the presenter reports the video extra as shown; on network type 2 or
            // 3 it records that the user chose to go on, then plays.
            if (presenter.isShowVideoExtra()) {
                int networkType = NetUtils.getNetworkType(this);
                if (networkType == 3 || networkType == 2) {
                    isPlayWithNet = true;
                }
                vpl_Live.play();
            }
        }
    }

    /**
     * Posted for 3 seconds by the video-area click; removed there and in onDestroy.
     */
    public Runnable rtv_currentTittleVisible = new Runnable() {
        @Override
        public void run() {
            rtv_currentTittle.setVisibility(View.GONE);
        }
    };

    /**
     * @param url       直播url
     * @param live_type 直播类型
     */
    public void setIsLive(String url, int live_type) {
        // A null URL marks the player as not live; otherwise it is live only when the video utils
        // report type 2 for the URL.
        if (url == null) {
            vpl_Live.setIsLive(false);
        } else {
            int i = com.pribevan.video.Utils.getVideoType(url);
            vpl_Live.setIsLive(2 == i);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMengTools.onActivityResult(this, requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 4001) {
                if (XSBCoreApplication.getInstance().isLogin()) {
                    onClick(rtv_bottom_comment);
                }
            } else if (requestCode == TO_LOGIN_COMMENT_REQUEST_VOICE) {
                if (XSBCoreApplication.getInstance().isLogin()) {
                    onClick(itl_openVoiceImg);
                }
            } else if (requestCode == 5001) {
                if (XSBCoreApplication.getInstance().isLogin()) {
                    onClick(itl_collection);
                }
            } else if (requestCode == 6001) {
                if (XSBCoreApplication.getInstance().isLogin()) {
                    onClick(itl_msgNotify);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and unregistered in onPause, so the receiver is active only
        // while the page is in front.
        registerReceiver(broadcastReceiver = presenter.getNetChangeReceiver(), VideoPlayerViewManager.getNetChangeIntentFilter());
        // When the status is known and is neither live (2) nor 4, the method returns early, so
        // playback does not restart on resume, though the page timer does.
        if (response != null && response.live_status_int != 2
                && response.live_status_int != 4) {
            onPageStart();
            return;
        }
        // Playback restarts only if the presenter is not closed, an album is chosen, the banner is
        // video type 2 and ll_videoExtra has alpha 0.
        if (!presenter.isClose() && currentAlbumBean != null && response != null && response.template != null && response.template.banner != null && response.template.banner.type == 2
                && ll_videoExtra.getAlpha() == 0) {
            vpl_Live.play();
        }
        onPageStart();
    }

    /**
     * Does nothing until the article is known. It builds the stay-time event and stamps
     * resumeTime, and onPause reads both.
     */
    public void onPageStart() {
        if (newsDetailResponse == null || newsDetailResponse.article == null) return;
        analyticsBuilder = Analytics.createPageBuilder(getApplicationContext(),
                "APS0010",
                "新闻详情页",
                true)
                .setEventName("页面停留时长")
                .setObjectId(newsDetailResponse.article.mlf_id)
                .setSelfObjectId(newsDetailResponse.article.id_2)
                .setClassId(newsDetailResponse.article.channel_id)
                .setClassShortName(newsDetailResponse.article.channel_name)
                .setObjectName(newsDetailResponse.article.doc_title)
                .setLinkUrl(newsDetailResponse.article.url)
                .setObjectTypeCode("C01");
        analytics = analyticsBuilder.build();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        // The leave events are sent only when the article was loaded, matching the come-in events
        // from getNewsDetailSuccess.
        if (newsDetailResponse != null && newsDetailResponse.article != null) {
            AnalyticsProxy.postEvent("leave", newsDetailResponse.article.id_2,
                    newsDetailResponse.article.mlf_id, newsDetailResponse.article.live_url, null, null);

            KafkaProperties properties = new KafkaProperties();
            properties.setContentId(newsDetailResponse.article.id_2);
            properties.setUrl(newsDetailResponse.article.live_url);
            XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.LEAVE.getValue(), properties));
        }
        // Removes every runnable this page posts on its views: the presenter's timer, notice
        // polling and title hiding; without this they could run after destroy.
        if (presenter.myRunnable != null)
            rtv_countTimeText.removeCallbacks(presenter.myRunnable);
        itl_msgNotify.removeCallbacks(noticeRunnable);
        rtv_currentTittle.removeCallbacks(rtv_currentTittleVisible);
        if (vpl_Live != null)
            vpl_Live.release();
        // Resets NewsApplication state and cancels the read-time upload scheduled in
        // getNewsDetailSuccess; the pair may be null if the article never loaded.
        NewsApplication.reset();
        NewsApplication.cancelScheduled(uploadLoadTimePair);
        super.onDestroy();
    }

    long resumeTime;
    Analytics analytics;

    @Override
    protected void onPause() {
        super.onPause();
        if (inputFragment != null)
            inputFragment.onRecordingIdle();
        pause();
        try {
            if (broadcastReceiver != null)
                unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
        if (analytics != null) {
            // resumeTime now holds the time on screen; the event is sent only above 10 ms, then
            // analytics is cleared so a second pause without onPageStart sends nothing.
            resumeTime = System.currentTimeMillis() - resumeTime;
            if (resumeTime > 10) {
                analyticsBuilder.setPagePercent("1.00");
                analytics.sendLegacy();
                analytics = null;
            }
        }
    }

    /**
     * Pauses only in video mode with an album chosen; a picture banner has no playing player.
     */
    public void pause() {
        if (currentAlbumBean != null && response != null && response.template != null && response.template.banner != null && response.template.banner.type == 2) {
            vpl_Live.pause();
        }
    }

    BroadcastReceiver broadcastReceiver;

    /**
     * Shows the player controls and hides the status overlay, but plays only when the banner is
     * video type 2.
     */
    public void playLive(String url) {
        vpl_Live.setNeverShowControl(false);
        Utils.setVisibilityIfChanged(ll_liveStatus, View.GONE);
        if (response != null && response.template != null && response.template.banner != null && response.template.banner.type == 2) {
            vpl_Live.play(url);
        }
    }

    @BindView(R2.id.rtv_marquee)
    MarqueeTextView rtv_marquee;


    /**
     * When isNoVoice() is true, the no-voice button is clicked; onPrepared clicks it when
     * isNoVoice() is false, so the two flip that button in opposite directions.
     */
    @Override
    public void onComplete() {
        if (vpl_Live.isNoVoice()) {
            vpl_Live.getCiv_noVoice().performClick();
        }
    }

    /**
     * Same as onComplete, so a failed clip gets the same sound change as a finished one.
     */
    @Override
    public void onError() {
        if (vpl_Live.isNoVoice()) {
            vpl_Live.getCiv_noVoice().performClick();
        }
    }

    @Override
    public void onPrepared() {
        if (!vpl_Live.isNoVoice()) {
            vpl_Live.getCiv_noVoice().performClick();
        }
    }

    /**
     * The shared player manager handles back first; if it does not, landscape returns to portrait,
     * and only portrait leaves the page.
     */
    @Override
    public void onBackPressed() {
        if (!VideoPlayerViewManager.getInstance().handleBackPressed(this)) {
            if (curOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                presenter.changeOrientation(false);
            } else
                super.onBackPressed();
        }
    }

    /**
     * Recording uses the same sound change as a clip starting, and onStopRecording the same as a
     * clip ending.
     */
    @Override
    public void onStartRecording() {
        onPrepared();
    }

    @Override
    public void onStopRecording() {
        onComplete();
    }

    /**
     * Result of request code 1: plays the like animation from the like button and adds 1 to the
     * stored like count before showing it, then sends the like events when the article is known.
     */
    @MvpNetResult(netRequestCode = 1)
    public void zanSuccess(BaseResponse bean) {
        zan_view.onClick(itl_bottom_zan);
        NewsDetailPresenter.setZanNum(itl_bottom_zan, false, ++response.like_number);

        if (newsDetailResponse != null && newsDetailResponse.article != null) {
            Analytics.createPageBuilder(getApplicationContext(), "A0021",
                    "新闻详情页",
                    false)
                    .setEventName("点击点赞")
                    .setObjectId(newsDetailResponse.article.mlf_id)
                    .setSelfObjectId(newsDetailResponse.article.id_2)
                    .setClassId(newsDetailResponse.article.channel_id)
                    .setClassShortName(newsDetailResponse.article.channel_name)
                    .setObjectName(newsDetailResponse.article.doc_title)
                    .setLinkUrl(newsDetailResponse.article.url)
                    .setObjectTypeCode("C01")
                    .build()
                    .send();

            AnalyticsProxy.postEvent("praise", newsDetailResponse.article.id_2, newsDetailResponse.article.mlf_id,
                    newsDetailResponse.article.live_url, null, null);

            KafkaProperties properties = new KafkaProperties();
            properties.setContentId(newsDetailResponse.article.id_2);
            properties.setUrl(newsDetailResponse.article.live_url);
            XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.PRAISE.getValue(), properties));
        }
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void zanFail(String message, int code) {
        ToastUtils.showToast(this, message);
    }

    /**
     * Result of request code 2; the response holds no state, so the followed flag is flipped
     * locally and the event code follows the new state (A0024 after collecting, A0124 after
     * removing).
     */
    @MvpNetResult(netRequestCode = 2)
    public void zanCollectionSuccess(BaseResponse bean) {
        if (newsBean != null) {
            newsBean.followed = !newsBean.followed;
            NewsDetailPresenter.setBottomCollectionText(itl_collection, newsBean.followed);
            Analytics.createPageBuilder(getApplicationContext(),
                    newsBean.followed ? "A0024" : "A0124",
                    "新闻详情页",
                    false)
                    .setEventName(newsBean.followed ? "点击收藏" : "取消收藏")
                    .setObjectId(newsBean.mlf_id)
                    .setSelfObjectId(newsBean.id_2)
                    .setClassId(newsBean.channel_id)
                    .setClassShortName(newsBean.channel_name)
                    .setObjectName(newsBean.doc_title)
                    .setLinkUrl(newsBean.url)
                    .setObjectTypeCode("C01")
                    .build()
                    .send();
        }
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    public void zanCollectionFail(String message, int code) {
        ToastUtils.showToast(this, message);
    }

    public void senCommentSuccess() {
        if (newsDetailResponse != null && newsDetailResponse.article != null) {
            Analytics.createPageBuilder(getApplicationContext(),
                    "A0023",
                    "新闻详情页",
                    false)
                    .setEventName("文章评论成功")
                    .setObjectId(newsDetailResponse.article.mlf_id)
                    .setSelfObjectId(newsDetailResponse.article.id_2)
                    .setClassId(newsDetailResponse.article.channel_id)
                    .setClassShortName(newsDetailResponse.article.channel_name)
                    .setObjectName(newsDetailResponse.article.doc_title)
                    .setLinkUrl(newsDetailResponse.article.url)
                    .setObjectTypeCode("C01")
                    .build()
                    .send();

            AnalyticsProxy.postEvent("comment", newsDetailResponse.article.id_2, newsDetailResponse.article.mlf_id,
                    newsDetailResponse.article.live_url, null, null);

            KafkaProperties properties = new KafkaProperties();
            properties.setContentId(newsDetailResponse.article.id_2);
            properties.setUrl(newsDetailResponse.article.live_url);
            XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.COMMENT.getValue(), properties));
        }
    }
}
