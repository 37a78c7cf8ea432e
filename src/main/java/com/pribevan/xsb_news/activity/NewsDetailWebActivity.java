/*
 * Shows a news article in a web view and manages its bottom bar, share buttons, like and
 * collection state, and reading statistics. initView reads the article id from the intent and
 * calls loadData, which requests the article through ArticleCache and passes the result to
 * getNewsSuccess or getNewsFail. getNewsSuccess copies counts and flags into fields, sets up the
 * bottom bar, title share button and optional countdown overlay, then loads the resolved URL into
 * bwv_news_tab. Actions that need login return with request codes 1001, 3001 or 10090 and resume
 * in onActivityResult. Lifecycle callbacks report page entry and leave, and a read percent based
 * on the furthest scroll offset.
 */
package com.pribevan.xsb_news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.AnalyticsProxy;
import cn.torvavel.news.listen.AudioPlayerCompat;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.LivePortViewModel;
import com.pribevan.application.NewsApplication;
import com.pribevan.commone.i.IAnimationIng;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.utils.ArticleCache;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.web.BaseWebActivity;
import com.pribevan.web.BaseWebPresenter;
import com.pribevan.web.IProgressWebView;
import com.pribevan.web.weblistener.JsProxy;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.NewsReadCountdownView;
import com.pribevan.xsb_statistics.SWBuilder;
import com.pribevan.xsb_statistics.SWUtil;

import java.util.Timer;

import kotlin.Unit;

public class NewsDetailWebActivity extends BaseWebActivity implements IProgressWebView, IAnimationIng {

    /**
     * Collected state of the article, set from the response. It is flipped only at the end of
     * newsCollectionSuccess, so code before that point reads the value from before the toggle.
     */
    protected boolean isKeep;
    /**
     * Set from the response and set to true locally after a like. Once true, later like taps still
     * call newsZan but no longer raise likeCount.
     */
    protected boolean liked;

    /**
     * Cleared by onAnimationIng when the bottom-bar animation reaches its target index.
     */
    public boolean isBottomAnim;
    String news_id;
    long likeCount;
    long commentNum;
    String title;
    NewsDetailBean article;
    /**
     * 是否显示底部分享按钮
     */
    @BindView(R2.id.itl_bottom_share)
    @Nullable
    ImgTextLayout itl_bottom_share;
    /**
     * Filled from app config in initView. When false, the bottom share button is hidden whatever
     * the article allows.
     */
    public boolean news_detail_bottom_showShare;
    /**
     * 是否显示标题分享按钮
     */
    public boolean news_detail_Top_showShare = true;
    /**
     * Built in loadData only when news_id is non-empty, and its id is replaced by article.id_2 on
     * success. collectionOrZan and onActivityResult dereference it, so they depend on loadData
     * having built it.
     */
    GetNewsDetailRequest mRequest;
    /**
     * 底部栏 评论
     */
    @BindView(R2.id.itl_comment)
    @Nullable
    ImgTextLayout itl_comment;
    /**
     * 底部栏 点赞
     */
    @BindView(R2.id.itl_bottom_zan)
    @Nullable
    ImgTextLayout itl_bottom_zan;
    /**
     * 底部栏 收藏
     */
    @BindView(R2.id.itl_collection)
    @Nullable
    ImgTextLayout itl_collection;
    /**
     * 底部栏 说说
     */
    @BindView(R2.id.rtv_bottom_comment)
    @Nullable
    RoundTextView rtv_bottom_comment;
    /**
     * 底部栏
     */
    @BindView(R2.id.ll_bottom)
    @Nullable
    LinearLayout ll_bottom;
    public String chlId;
    Analytics analytics;
    Analytics.AnalyticsBuilder analyticsBuilder;
    SWBuilder builder;
    Timer timer;
    NewsBean newsBean;
    /**
     * Handle returned by NewsApplication.scheduleReadTime, later passed to cancelScheduled in
     * onDestroy.
     */
    Pair<Handler, Runnable> uploadLoadTimePair;
    /**
     * Holds the start timestamp set by onPageStart. onPause overwrites it with the elapsed
     * milliseconds.
     */
    long resumeTime;
    long startReadTime;
    /**
     * Page open time in epoch seconds, sent as view_start in the page-view event on destroy.
     */
    private String view_start;
    long start;
    private boolean hasShowCountdown = false;
    /**
     * Largest vertical scroll offset seen. It never decreases, so readPercent measures the
     * furthest point reached, not the current position.
     */
    int scrollHeight;
    private LivePortViewModel livePortViewModel;
    @BindView(R2.id.fl_webContent)
    FrameLayout fl_webContent;

    /**
     * The countdown length is parsed from the web URL and then passed through
     * getDefaultReadCountdownTime. The view is added at top-end with margins of 42dp and 5dp only
     * when the result is positive. The flag is set only after the view is added, so a zero result
     * lets a later successful load try again.
     */
    private void tryShowCountdown() {
        if (hasShowCountdown) return;//只显示一次
        int countdownTime = NewsCommonUtils.getReadCountdownFromUrl(getWebUrl());
        countdownTime = NewsCommonUtils.getDefaultReadCountdownTime(countdownTime);
        if (countdownTime > 0) {
            NewsReadCountdownView readCountdownView = new NewsReadCountdownView(this);
            readCountdownView.setCountdownTime(countdownTime);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP | Gravity.END;
            params.topMargin = DensityUtil.dip2px(this, 42.0F);
            params.rightMargin = DensityUtil.dip2px(this, 5.0F);
            fl_webContent.addView(readCountdownView, params);
            readCountdownView.startCountdown();
            hasShowCountdown = true;
        }
    }

    /**
     * The constant result is passed as the style argument of initBottomLayout.
     */
    private boolean useNewStyle() {
        return false;
    }

    @Override
    public void afterLogin() {
        // Re-runs loadData so the article and its flags are fetched again after login.
        loadData();
    }

    /**
     * Each branch first calls checkLogin with its request code. When the user is not logged in the
     * method returns, and onActivityResult resumes the action under that code. The collection
     * branch sends the current isKeep; its UI changes happen in newsCollectionSuccess.
     */
    public void collectionOrZan(boolean isCollection) {
        if (isCollection) {//点击收藏
            if (!Utils.checkLogin(this, 1001)) {
                return;
            }
            presenter.newsCollection(mRequest.id, isKeep);
        } else {//点赞
            if (!Utils.checkLogin(this, 10090)) {
                return;
            }
            presenter.newsZan(mRequest.id, liked);
            // A like is shown right after the request is sent, without waiting for a reply, and
            // only the first time.
            if (!liked) {
                new NewsDetailPresenter().onCommentZanEvent(this, article, "\u65b0\u95fb\u8be6\u60c5\u9875", "\u70b9\u51fb\u70b9\u8d5e");
                // The assignment inside the call sets the field and passes true. The pre-increment
                // passes the new count, so a count of 5 is shown as 6.
                NewsDetailPresenter.setZanNum(itl_bottom_zan, liked = true, ++likeCount);
            }
        }
    }

    /**
     * 获取IBean
     *
     * @return 根据不同需求返回对应的值
     */
    @Override
    public NewsDetailBean getBean() {
        return article;
    }

    /**
     * 获取新闻详情失败
     *
     * @param msg
     * @param code
     */
    public void getNewsFail(String msg, int code) {
        // The timer returned by the failure handler is kept so onDestroy can cancel it.
        timer = NewsDetailPresenter.getNewsDetailFail(ll_bottom, lv_loading, code, msg, news_id, this, true);
    }

    /**
     * 获取新闻详情成功
     *
     * @param response
     */
    public void getNewsSuccess(final NewsDetailResponse response) {
        // The cached or network callback can arrive after the activity has been closed.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // A missing article shows the loading view's 404 error state.
        if (response == null || response.article == null) {
            Utils.showLoadingError(lv_loading, 404);
            return;
        }
        article = response.article;
        //小程序新闻，跳小程序
        if (article.doc_type == 3 && article.web_link != null && (article.web_link.contains(getResources().getString(R.string.news_openMiniProgramNewsOpenMiniProgramActivity)) || article.web_link.contains(getResources().getString(R.string.news_openMiniProgramNewsOpenMiniProgramActivityToZhiFuBao)))) {
            JumpUtils.activityJump(this, article.web_link);
            finish();
            return;
        }

        // Runs before the redirect check, so the countdown can appear even when the presenter
        // redirects.
        tryShowCountdown();

        if (titleView != null) {
            setTitleRefreshIcon();
        }
        //重定向接口
        if (presenter.isNeedRedirectUrl(this, article)) {
            return;
        }

        // Later like and collection requests use the article's id_2 instead of the id from the
        // intent.
        mRequest.id = article.id_2;
        isKeep = article.followed;
        likeCount = article.like_count;
        liked = article.liked;
        title = article.doc_title;
        commentNum = article.comment_count;
        String summary = article.summary;
        if (article.channel_category_id == 3 && getResources().getBoolean(R.bool.news_detail_local_number_share_summary)) {
            summary = article.parent_channel_name + article.channel_name;
        }
        Pair<Boolean, String> coverUrl = article.getShareCoverUrl();
        shareBean = new UMengToolsInit.ShareBean(article.doc_title, TextUtils.isEmpty(article.share_url) ? article.url : article.share_url, coverUrl.second, article.getShare_desc());
        // A true first value in the cover pair marks the share as type 2.
        if (coverUrl.first) {
            shareBean.type = 2;
        }
        // The last argument is true unless the app config reports isDJNews.
        NewsDetailPresenter.initBottomLayout(ll_bottom, itl_comment, itl_bottom_zan, itl_bottom_share, itl_collection, rtv_bottom_comment, article, useNewStyle(), !AppBaseConfigUtils.getInstance().isDJNews());
        //判断是否A3，是则处理底部栏
        if (article.doc_type == 8 && article.comment_level == 0 && !article.like_enabled) {
            //底部栏
            Utils.setVisibilityIfChanged(ll_bottom, View.GONE);
            //右上角 收藏
            if (titleView != null) {
                Utils.setVisibilityIfChanged(titleView.getImb_right_one(), View.VISIBLE);
                titleView.setRightOneImge(article.followed ? R.drawable.newsdetailspage_bottomtool_collection_selected : R.drawable.newsdetailspage_bottomtool_collection_default);
                titleView.getImb_right_one().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsDetailWebActivity.this.onClick(itl_collection);
                    }
                });
            }
        }
        String url = presenter.getUrl(getIntent(), article);
        if (bwv_news_tab != null)
            bwv_news_tab.setOnScrollListener(new BaseWebView.OnScrollListener() {
                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                    // Keeps only the maximum offset. Scrolling back up never lowers scrollHeight.
                    if (t > scrollHeight) {
                        scrollHeight = t;
                    }
                }
            });

        //直播页面
        if (url.contains("djlive=1")) {
            if (livePortViewModel == null)
                livePortViewModel = new ViewModelProvider(this).get(LivePortViewModel.class);
            livePortViewModel.setLiveId(article.mlf_id);
            livePortViewModel.startCountDown();
        }
        if (jsProxy == null) {
            jsProxy = JsProxy.getInstance(this);
        }
        // A true result from beforeInitUrl means the presenter has dealt with the URL, so the web
        // view is not initialised here.
        if (!presenter.beforeInitUrl(this, url)) {
            javaScriptObjectInterface = presenter.initUrlWebView(this, url, bwv_news_tab, false, jsProxy);
        }
        //判断请求接口返回是否要求展示分享,再判断是否支持分享
        boolean showShare = false;
        if (article.support_share) {//分享
            // Sharing is offered only when the article supports it and the digit read from the URL
            // with argument 0 is non-zero.
            int gazeControlDigit = Utils.getGazeControlDigit(presenter.getUrl(getIntent(), article), 0);
            showShare = gazeControlDigit != 0;
        }
        if (news_detail_Top_showShare) {
            Utils.setVisibilityIfChanged(titleView.getTv_right_one(), showShare ? View.VISIBLE : View.GONE);

        } else {
            Utils.setVisibilityIfChanged(titleView.getTv_right_one(), View.GONE);
        }
        //底部分享
        if (!news_detail_bottom_showShare) Utils.setVisibilityIfChanged(itl_bottom_share, View.GONE);
        else
            Utils.setVisibilityIfChanged(itl_bottom_share, showShare ? View.VISIBLE : View.GONE);
        // Called here because the onPageStart run from onResume happens before the article exists
        // and skips analytics.
        onPageStart();
        uploadLoadTimePair = NewsApplication.scheduleReadTime(true, article.id_2, response.t);
    }

    /**
     * 网络请求
     */
    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(news_id)) {
            mRequest = new GetNewsDetailRequest(news_id);
            // The chained assignment stores the intent's chlId on both the request and the field.
            chlId = mRequest.chlId = JumpUtils.getString("chlId", getIntent());
            showProgressDialog("\u6b63\u5728\u52a0\u8f7d");
            // The lambdas return Unit.INSTANCE to satisfy the Kotlin function types that
            // ArticleCache expects.
            ArticleCache.INSTANCE.requestData(NewsDetailWebActivity.this, mRequest, response -> {
                getNewsSuccess(response);
                return Unit.INSTANCE;
            }, (msg, code) -> {
                getNewsFail(msg, code);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Request code 2 binds these two handlers to the collection request.
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    public void newsCollectionFail(String msg, int code) {
        ToastUtils.showTopToast(this, msg);
    }

    @MvpNetResult(netRequestCode = 2)
    public void newsCollectionSuccess(BaseResponse newsCollectionResponse) {
        // isKeep still holds the old state here, so false selects the first message and the
        // selected icon.
        ToastUtils.showToast(this, !isKeep ? "\u6536\u85cf\u6210\u529f" : "\u53d6\u6d88\u6536\u85cf\u6210\u529f");
        NewsDetailPresenter.setBottomCollectionText(itl_collection, !isKeep);
        if (article != null && titleView != null && article.doc_type == 8 && article.comment_level == 0 && !article.like_enabled) {
            titleView.setRightOneImge(!isKeep ? R.drawable.newsdetailspage_bottomtool_collection_selected : R.drawable.newsdetailspage_bottomtool_collection_default);
        }
        if (article != null) {
            SWBuilder builder = SWUtil.createBuilder(!isKeep ? "news_collect" : "news_collect_cancel");
            builder.put("news_id", article.id_2);
            SWUtil.send(builder);
            Analytics.createPageBuilder(getApplicationContext(), !isKeep ? "A0024" : "A0124", "\u65b0\u95fb\u8be6\u60c5\u9875", false).setEventName(!isKeep ? "\u70b9\u51fb\u6536\u85cf" : "\u53d6\u6d88\u6536\u85cf")
                    .setObjectId(article.mlf_id).setSelfObjectId(article.id_2).setClassId(article.channel_id).setClassShortName(article.channel_name)
                    .setObjectName(article.doc_title).setLinkUrl(article.url).setObjectTypeCode("C01").build().send();
            //更新缓存
            if (ArticleCache.INSTANCE.containCache(article.id_2)) {
                NewsDetailResponse countDetail = ArticleCache.INSTANCE.getDataFromCache(article.id_2);
                if (countDetail != null && countDetail.article != null) {
                    countDetail.article.followed = !isKeep;
                    ArticleCache.INSTANCE.putMap(article.id_2, countDetail);
                }
            }
        }

        // The toggle comes last because every statement above relies on the value from before it.
        isKeep = !isKeep;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pending action only runs if the user is logged in after returning. Code 1001 retries
        // collection, 3001 opens the reply screen and 10090 repeats the like path from
        // collectionOrZan.
        if (XSBCoreApplication.getInstance().isLogin()) {
            if (requestCode == 1001) {//收藏
                collectionOrZan(true);
            } else if (requestCode == 3001) {//说说
                NewsDetailPresenter.jump(null, this, article, R.id.rtv_say, -1);
            } else if (requestCode == 10090) {//点赞
                presenter.newsZan(mRequest.id, liked);
                if (!liked) {
                    new NewsDetailPresenter().onCommentZanEvent(this, article, "\u65b0\u95fb\u8be6\u60c5\u9875", "\u70b9\u51fb\u70b9\u8d5e");
                    NewsDetailPresenter.setZanNum(itl_bottom_zan, liked = true, ++likeCount);
                }
            }
            // After any of the three login flows, the page reloads when gaze_reload equals "0".
            if ((requestCode == 1001 || requestCode == 3001 || requestCode == 10090) && XSBCoreApplication.getInstance().isLogin() && TextUtils.equals("0", gaze_reload)) {
                if (bwv_news_tab != null) bwv_news_tab.reload();
            }
        }
    }

    @Override//底部栏动画结束回调
    public void onAnimationIng(int factor, int originIndex, int toIndex) {
        // Equal origin and target indexes mean the animation has finished.
        if (originIndex == toIndex) isBottomAnim = false;
    }

    @OnClick({R2.id.itl_comment, R2.id.itl_bottom_zan, R2.id.itl_collection, R2.id.rtv_bottom_comment, R2.id.itl_bottom_share})
    public void onClick(View view) {
        int id = view.getId();
        // The comment list opens without login, while the other branch calls checkLogin with code
        // 0 first. Both pass the id, title and comment count, plus the image-comment flag once the
        // article has loaded.
        if (id == R.id.itl_comment || id == R.id.rtv_say) {
            // 评论列表无需登录，说说需要登录
            if (id != R.id.itl_comment && !Utils.checkLogin(this, 0)) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", news_id);
            bundle.putString("STRING_KEY", title);
            bundle.putLong("INT_KEY", commentNum);
            if (article != null) {
                bundle.putBoolean("enableImage", article.support_image_comment);
            }
            JumpUtils.activityJump(NewsDetailWebActivity.this, id == R.id.itl_comment ? R.string.NewsDetailCommentActivity : R.string.NewsReplyNewsDetailActivity, bundle);
        } else if (id == R.id.itl_bottom_zan) {//点赞
            collectionOrZan(false);
        } else if (id == R.id.itl_collection) {//收藏
            collectionOrZan(true);
        } else if (id == R.id.itl_bottom_share) {//底部 分享按钮
            // The share button is attached to the article before onRightClick runs with type 4.
            if (article != null)
                article.setItl_bottom_share(itl_bottom_share);
            onRightClick(view, 4);
        } else if (view.getId() == R.id.rtv_bottom_comment) {//底部 说说按钮
            // Code 3001 makes onActivityResult open the reply screen after login.
            if (!Utils.checkLogin(this, 3001)) return;
            NewsDetailPresenter.jump(null, this, article, id, -1);
        }
    }

    @Override
    protected void onDestroy() {
        // Read time is sent with startReadTime from initView, measured over the whole activity
        // life.
        if (article != null)
            NewsApplication.sendReadTime(article.id_2, startReadTime, true);
        // Cancels the timer created by getNewsFail, if any.
        if (timer != null) timer.cancel();

        if (article != null) {
            //阅读进度
            String percent = "1";
            // readPercent yields a fraction, so "0.35" becomes "35.0". If parsing throws, the
            // default "1" is sent.
            try {
                float v = Float.parseFloat(readPercent());
                percent = String.valueOf(v * 100);
            } catch (Exception e) {
            }
            SWUtil.send(SWUtil.createBuilder("news_page_view").put("news_id", article.id_2).put("channel", String.valueOf(1)).put("percent", percent).put("view_start", view_start).put("view_end", String.valueOf(System.currentTimeMillis() / 1000)));
            NewsBean newsBean = article;
            AnalyticsProxy.postEvent("leave", newsBean.id_2, newsBean.mlf_id, newsBean.url, null, null);
            KafkaProperties kafkaProperties = new KafkaProperties();
            kafkaProperties.setContentId(article.id_2);
            kafkaProperties.setChannelId(article.channel_id);
            kafkaProperties.setUrl(article.url);
            // Duration is measured from comeInTime, which onPageStart resets on every resume, so
            // it covers only the last visible stretch.
            kafkaProperties.setDuration(System.currentTimeMillis() - comeInTime);
            XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.LEAVE.getValue(), kafkaProperties));
        }
        NewsApplication.reset();
        // Cancels the read-time task scheduled in getNewsSuccess before super tears down the
        // activity.
        NewsApplication.cancelScheduled(uploadLoadTimePair);
        super.onDestroy();

    }

    @Override
    public void onPageStart() {
        // comeInTime is reset even while the article is still loading.
        comeInTime = System.currentTimeMillis();
        if (article != null) {
            // Runs from onResume and getNewsSuccess. Each run after loading builds a new page
            // builder and sends a new come-in report.
            analyticsBuilder = Analytics.createPageBuilder(getApplicationContext(), "APS0010", "\u65b0\u95fb\u8be6\u60c5\u9875", true).setEventName("\u9875\u9762\u505c\u7559\u65f6\u957f")
                    .setObjectId(article.mlf_id).setSelfObjectId(article.id_2).setClassId(article.channel_id).setClassShortName(article.channel_name)
                    .setObjectName(article.doc_title).setLinkUrl(article.url).setObjectTypeCode("C01");
            analytics = analyticsBuilder.build();
            resumeTime = System.currentTimeMillis();
            AnalyticsProxy.postEvent("comeIn", article.id_2, article.mlf_id, getWebUrl(), null, null);
            KafkaProperties kafkaProperties = new KafkaProperties();
            kafkaProperties.setContentId(article.id_2);
            kafkaProperties.setUrl(article.url);
            kafkaProperties.setChannelId(article.channel_id);
            XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.COMEIN.getValue(), kafkaProperties));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (builder != null) {
            builder.getExtras().put("readPercent", readPercent());
            Utils.sendSWStatisticsEventDuration(builder, start);
        }

        if (analytics != null) {
            // resumeTime becomes the visible duration, for example a resume at 1000 ms and a pause
            // at 6000 ms gives 5000. Durations of 10 ms or less send nothing.
            resumeTime = System.currentTimeMillis() - resumeTime;
            if (resumeTime > 10) {
                String readPercent = readPercent();
                analyticsBuilder.setPagePercent(readPercent);
                analytics.sendLegacy();
                // Cleared so a repeat pause sends nothing until onPageStart builds a new event.
                analytics = null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // article can still be null on the first resume, before the request returns.
        presenter.onSHWAnalyticsEvent(article, 0, null);
        onPageStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Argument 1 here pairs with 0 in onResume to mark leaving and entering.
        presenter.onSHWAnalyticsEvent(article, 1, null);
    }

    /**
     * 语音转播,对应前端的playVoice
     */
    @Override
    public void playVoice() {
        // Nothing is played until the article has loaded.
        if (article != null) AudioPlayerCompat.playBean(article, System.currentTimeMillis());
    }

    public String readPercent() {
        // Combines the web view's content with the furthest scroll offset recorded by the scroll
        // listener.
        return NewsDetailPresenter.readPercent(bwv_news_tab, scrollHeight, true);
    }

    //重新加载网页
    @Override
    public void reloadWeb() {
        // Unlike getNewsSuccess, this skips beforeInitUrl and always initialises the web view with
        // a fresh URL.
        String url = presenter.getUrl(getIntent(), article);
        if (jsProxy == null) {
            jsProxy = JsProxy.getInstance(this);
        }
        javaScriptObjectInterface = presenter.initUrlWebView(this, url, bwv_news_tab, false, jsProxy);
    }

    /**
     * 初始化layout
     *
     * @param presenter 为了得到 newsBean
     */
    @Override
    public void initView(BaseWebPresenter presenter) {
        // Config flags are read before loadData, whose success handler uses them to decide share
        // visibility.
        news_detail_bottom_showShare = Boolean.TRUE.equals(AppBaseConfigUtils.getInstance().getNews_detail_bottom_showShare());
        news_detail_Top_showShare = getResources().getBoolean(R.bool.news_detail_Top_showShare);
        view_start = String.valueOf(System.currentTimeMillis() / 1000);
        initWbViewSetting();
        newsBean = NewsJumpUtils.getNewsBeanFromIntent(getIntent());
        // news_id must be set before loadData, which makes no request when it is empty.
        news_id = JumpUtils.getString("id", getIntent());

        ShareUtils.setTitleRightDrawable(titleView, R.drawable.app_navigation_icon_share);
        // The title share stays hidden until getNewsSuccess decides whether sharing is allowed.
        Utils.setVisibilityIfChanged(titleView.getTv_right_one(), View.GONE);
        if (lv_loading != null) lv_loading.setReloadListener(this);

        loadData();
        if (titleView != null) {
            Utils.setVisibilityIfChanged(titleView.getView_statusBar(), View.GONE);
        }
        ClickTracker.setComment_short_word(rtv_bottom_comment);
        // Start of the reading time that onDestroy sends with the article id.
        startReadTime = System.currentTimeMillis();
    }

}
