/*
 * Shows the detail screen of an audio album: it loads the album article over the network, fills
 * the header (title, play count, introduction, cover with a background colour taken from the
 * cover), builds a tabbed pager of episode, comment and recommendation fragments, and wires the
 * bottom bar actions for collect, like, comment and share. Until the first successful response
 * `article` is null, and most handlers return early or skip work. Once it is set, `ll_content`
 * sees every touch first, and both its translation callback and the scroll listener fade the
 * toolbar title. Actions that need login resume in onActivityResult under codes 1001, 3001 and
 * 10090. Analytics start on load and on each resume, are sent on pause, and finish with read time
 * and leave events on destroy.
 */
package com.pribevan.xsb_news.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.AnalyticsProxy;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.application.NewsApplication;
import com.pribevan.dialog.ShareDialog;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.MyViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.widget.NewsVoiceAlbumPagerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.adapter.NewsVoiceAlbumIllustrationAdapter;
import com.pribevan.xsb_news.adapter.NewsVoiceAlbumPagerAdapter;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.fragment.NewsVoiceAlbumCommentFragment;
import com.pribevan.xsb_news.fragment.NewsVoiceAlbumProgrammeFragment;
import com.pribevan.xsb_news.fragment.NewsVoiceAlbumRecommendFragment;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.NewsReadCountdownView;
import com.selrovel.core.common.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class NewsVoiceAlbumActivity extends BaseActivity implements NewsVoiceAlbumPagerView.OnTranslationYChangeListener {
    /**
     * Both flags are read once in initView and only checked when the detail response arrives, so
     * changing them later has no effect on the shown buttons.
     */
    boolean news_detail_Top_showShare = true,//标题栏中的分享按钮显示
            news_detail_bottom_showShare;//底部菜单分享按钮显示
    @BindView(R2.id.itl_bottom_share)
    ImgTextLayout itl_bottom_share;
    /**
     * Built on each successful load; showShare may rewrite its link before opening the dialog, and
     * it stays null until the first load succeeds.
     */
    UMengToolsInit.ShareBean shareBean;
    @BindView(R2.id.rtv_playNum)
    RoundTextView rtv_playNum;
    @BindView(R2.id.civ_img)
    ImageView civ_img;
    /**
     * Null until a response with a non-null article arrives; touch routing, analytics and the
     * click handlers test it before use.
     */
    NewsDetailBean article;
    @BindView(R2.id.vp_content)
    ViewPager vp_content;
    NewsVoiceAlbumPagerAdapter pagerAdapter;
    /**
     * Kept so showShare can read the episode that is currently playing.
     */
    NewsVoiceAlbumProgrammeFragment programmeFragment;
    @BindView(R2.id.ll_content)
    public NewsVoiceAlbumPagerView ll_content;
    @BindView(R2.id.cl_scrollContent)
    View cl_scrollContent;
    @BindView(R2.id.sl_scroll)
    ScrollView sl_scroll;
    @BindView(R2.id.vtl_vTab)
    ViewPagerTabLayout vtl_vTab;
    @BindView(R2.id.head_illustration)
    MyViewPager head_illustration;
    @BindView(R2.id.fl_illustration)
    View fl_illustration;
    @BindView(R2.id.rtv_introduction)
    RoundTextView rtv_introduction;
    @BindView(R2.id.lv_loading)
    LoadingView lv_loading;
    Analytics.AnalyticsBuilder analyticsBuilder;
    Analytics analytics;
    NewsVoiceAlbumIllustrationAdapter topImgAdapter;
    /**
     * Scroll distance past which the toolbar title is fully shown: the content's top padding minus
     * 30dp. Example: 200px padding at density 3 gives 200 - 90 = 110px.
     */
    int scrollBy;
    GetNewsDetailRequest mRequest;
    @BindView(R2.id.rtv_bottom_comment)
    RoundTextView rtv_bottom_comment;
    @BindView(R2.id.itl_comment)
    ImgTextLayout itl_comment;
    @BindView(R2.id.itl_bottom_zan)
    ImgTextLayout itl_bottom_zan;
    /**
     * Set once in initView and used in onDestroy to measure total read time; a reload does not
     * reset it.
     */
    long startReadTime;
    @BindView(R2.id.img_share)
    View img_share;
    @BindView(R2.id.rtv_name)
    RoundTextView rtv_name;
    @BindView(R2.id.itl_collection)
    ImgTextLayout itl_collection;
    @BindView(R2.id.rtv_collection)
    RoundTextView rtv_collection;
    @BindView(R2.id.ll_bottom)
    @Nullable
    public LinearLayout ll_bottom;
    @BindView(R2.id.fl_content)
    @Nullable
    FrameLayout fl_content;
    /**
     * Holds the handler and runnable returned by scheduleReadTime so onDestroy can cancel the
     * pending upload.
     */
    Pair<Handler, Runnable> uploadLoadTimePair;
    @BindView(R2.id.ll_title)
    View ll_title;
    @BindView(R2.id.rtv_title)
    TextView rtv_title;
    String articleId,audioid;
    /**
     * Keeps the countdown view from being added twice if addReadCountdown is called again.
     */
    private boolean hasShowCountdown = false;
    //传了倒计时参数，设置了默认倒计时时长 显示已读秒数
    private void addReadCountdown() {
        if (hasShowCountdown) return;//已经显示过就不再显示
        // The duration comes from the launch intent; zero or a negative value means no countdown
        // view is created.
        int defaultReadCountdownTime = NewsCommonUtils.getDefaultReadCountdownTime(NewsCommonUtils.getReadCountdownFromUrl(JumpUtils.getString(null, getIntent())));
        if (defaultReadCountdownTime > 0) {
            NewsReadCountdownView newsReadCountdownView = new NewsReadCountdownView(this);
            newsReadCountdownView.setCountdownTime(defaultReadCountdownTime);
            FrameLayout.LayoutParams rl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            rl.gravity = Gravity.END | Gravity.TOP;
            // The view is placed at the top end of the content frame, 66dp down and 5dp in from
            // the end edge.
            rl.topMargin = DensityUtil.dip2px(this, 66);
            rl.rightMargin = DensityUtil.dip2px(this, 5);
            // fl_content is an optional binding; when it is absent the countdown is still started
            // and the flag set, so no later attempt adds the view.
            if (fl_content != null)
                fl_content.addView(newsReadCountdownView, rl);
            newsReadCountdownView.startCountdown();
            hasShowCountdown = true;
        }
    }

    /**
     * The event code depends on direction: collecting sends A0024 and uncollecting sends A0124.
     * Nothing is sent while the article is unloaded.
     */
    public void collectionAnalytics(boolean isCollection) {
        if (article == null) return;
        Analytics.createPageBuilder(getApplicationContext()
                , isCollection ? "A0024" : "A0124"
                , "新闻详情页", false)
                .setEventName(isCollection ? "点击收藏" : "取消收藏")
                .setObjectId(article.mlf_id)
                .setSelfObjectId(article.id_2)
                .setClassId(article.channel_id)
                .setClassShortName(article.channel_name)
                .setObjectName(article.doc_title)
                .setLinkUrl(article.url)
                .setObjectTypeCode("C01")
                .build().send();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Before the article loads, touches dispatch normally. After that, ll_content.onTouch gets
        // each event first, and when it returns true the child views never see that event.
        return article == null ? super.dispatchTouchEvent(ev) : (ll_content.onTouch(ev) || super.dispatchTouchEvent(ev));
    }

    @Override
    public void initView(IBasePresenter mPresenter) {
        // Boolean.TRUE.equals turns a missing (null) config value into false.
        news_detail_bottom_showShare = Boolean.TRUE.equals(AppBaseConfigUtils.getInstance().getNews_detail_bottom_showShare());
        news_detail_Top_showShare = getResources().getBoolean(R.bool.news_detail_Top_showShare);
        audioid = JumpUtils.getString("audioid", getIntent());

        articleId = JumpUtils.getString("id", getIntent());
        // Built once from the intent's id and from_channel and reused by every reload.
        mRequest = new GetNewsDetailRequest(articleId, JumpUtils.getString("from_channel", getIntent()));
        ll_content.setOnTranslationYChangeListener(this);
        // scrollBy is read from the original top padding before the padding is rewritten on the
        // next line.
        scrollBy = cl_scrollContent.getPaddingTop() - DensityUtil.dip2px(this, 30);
        // The bottom padding is replaced with ll_content's show height, which leaves that much
        // extra scroll room at the end of the content.
        cl_scrollContent.setPadding(cl_scrollContent.getPaddingLeft(), cl_scrollContent.getPaddingTop(), cl_scrollContent.getPaddingRight(), ll_content.getShowHeight());
        sl_scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // At scroll position 0 nothing changes, so the title keeps the alpha set by the
                // pager callback.
                if (sl_scroll.getScrollY() > 0) {
                    float marginTop = ll_content.getMarginTop();
                    // While ll_content's top margin is below its content_translationY, the scroll
                    // position does not control the title.
                    if (marginTop < ll_content.content_translationY) return;
                    // Past scrollBy the title fades fully in, below it fully out. Example with
                    // scrollBy 110: scrollY 150 gives alpha 1, scrollY 60 gives alpha 0.
                    rtv_title.animate().alpha(sl_scroll.getScrollY() > scrollBy ? 1 : 0).start();
                }
            }
        });
        lv_loading.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                // Returning true reports that the reload was handled after restarting the request.
                loadDetail();
                return true;
            }
        });

        // The request starts before the read timer and the countdown, and those two run whatever
        // the request's outcome.
        loadDetail();
        startReadTime = System.currentTimeMillis();
        addReadCountdown();
    }

    public void loadDetail() {
        // The loading view is stopped only at the end of the success handler; on failure Utils
        // shows the error state, whose reload listener calls back into this method.
        lv_loading.startLoading();
        CreateTaskFactory.createTask(new NetCallBack() {
            @MvpNetResult(isSuccess = false)
            public void getNewsVoiceAlbumFail(String msg, int code) {
                Utils.showLoadingErrorWithMessage(lv_loading, msg, code);
            }

            @MvpNetResult
            public void getNewsVoiceAlbumSuccess(NewsDetailResponse mResponse) {
                // A null response or article returns here, leaving every view as it was.
                if (mResponse == null) return;
                if (mResponse.article == null) return;
                article = mResponse.article;
                rtv_name.setText(article.doc_title);
                // Empty play count hides the badge; otherwise the text gets a suffix, e.g. "350"
                // becomes "350 播放".
                if (TextUtils.isEmpty(article.play_count_general))
                    Utils.setVisibilityIfChanged(rtv_playNum, View.GONE);
                else
                    Utils.setVisibilityIfChanged(rtv_playNum, View.VISIBLE).setText(article.play_count_general + " 播放");
                // Without an abstract the layout's own introduction text stays, and a different
                // tab margin is applied further down.
                if (!TextUtils.isEmpty(article.conabstract))
                    rtv_introduction.setText("专辑简介：\n" + article.conabstract);
                setCollectionText();
                //底部菜单栏
                NewsDetailPresenter.initBottomLayout(ll_bottom, itl_comment, itl_bottom_zan, itl_bottom_share, itl_collection, rtv_bottom_comment, article, true, !AppBaseConfigUtils.getInstance().isDJNews());
                // The comment item is hidden right after the bottom bar is set up, but INVISIBLE
                // keeps its space in the row.
                Utils.setVisibilityIfChanged(itl_comment, View.INVISIBLE);
                // If the cover fails, the default mipmap is shown; both listener methods return
                // false so Glide still places the image itself.
                GlideApp.with(civ_img).load(article.icon_url)
                        .error(R.mipmap.news_item_news_localnumber_img_default)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The muted colour of the loaded cover is painted onto the scroll
                                // view and the title bar, so the header matches the cover.
                                Utils.extractPaletteColor(resource, new Utils.PaletteAsyncListener() {
                                    @Override
                                    public void onColorExtracted(int mutedColor) {
                                        sl_scroll.setBackgroundColor(mutedColor);
                                        ll_title.setBackgroundColor(mutedColor);
                                    }
                                });
                                return false;
                            }
                        }).into(civ_img);
                // The top share icon needs both the resource flag and the article's support_share;
                // either false hides it.
                if (news_detail_Top_showShare)
                    Utils.setVisibilityIfChanged(img_share, article.support_share ? View.VISIBLE : View.GONE);
                else
                    Utils.setVisibilityIfChanged(img_share, View.GONE);

                // The bottom share item follows the same rule, using the remote config flag
                // instead.
                if (!news_detail_bottom_showShare)
                    Utils.setVisibilityIfChanged(itl_bottom_share, View.GONE);
                else
                    Utils.setVisibilityIfChanged(itl_bottom_share, article.support_share ? View.VISIBLE : View.GONE);

                // The list stays null when both related lists are empty, so no recommendation tab
                // is added later.
                ArrayList<NewsBean> relateArticles = null;
                if (!Utils.isEmpty(mResponse.article.related_news) || !Utils.isEmpty(mResponse.article.related_subjects))
                    relateArticles = new ArrayList<>();
                //添加相关推荐
                NewsDetailActivity.addRecommend(relateArticles, article.related_subjects, true);
                // Related subjects are passed before related news.
                NewsDetailActivity.addRecommend(relateArticles, article.related_news, false);
                //  初始化分享bean
                Pair<Boolean, String> pair = article.getShareCoverUrl();
                // The link falls back to article.url when share_url is empty.
                shareBean = new UMengToolsInit.ShareBean(article.doc_title, TextUtils.isEmpty(article.share_url) ? article.url : article.share_url, pair.second, article.subtitle);
                if (pair.first) shareBean.type = 2;
                //集数，评论，推荐fragment
                List<Fragment> fragments = new ArrayList<>(3);
                // Tab order is episodes, then comments if enabled, then recommendations if
                // present, so positions after the first shift when comments are off.
                programmeFragment = new NewsVoiceAlbumProgrammeFragment();
                Bundle bundle = new Bundle();
                // audioid is passed only when the launch intent carried one.
                if (!TextUtils.isEmpty(audioid)) {
                    bundle.putString("audioid", audioid);
                }
                // Besides the total episode count and the id, the first list picture is passed as
                // the cover, or an empty string when there are no pictures.
                bundle.putInt("allNumberKey", mResponse.article.related_count);
                bundle.putString("id", mResponse.article.id_2);
                bundle.putString("coverImgKey",
                        (mResponse.article.list_pics == null || mResponse.article.list_pics.size() == 0) ? "" : mResponse.article.list_pics.get(0));
                programmeFragment.setArguments(bundle);
                fragments.add(programmeFragment);
                //评论fragment
                if (article.comment_level != 0) {
                    Fragment commentFragment = new NewsVoiceAlbumCommentFragment();
                    bundle = new Bundle();
                    bundle.putString("id", mResponse.article.id_2);
                    bundle.putBoolean("enableImage", mResponse.article.support_image_comment);
                    commentFragment.setArguments(bundle);
                    fragments.add(commentFragment);
                }
                //推荐fragment
                if (!Utils.isEmpty(relateArticles)) {
                    Fragment recommendFragment = new NewsVoiceAlbumRecommendFragment();
                    bundle = new Bundle();
                    bundle.putParcelableArrayList("RECOMMEND_KEY", relateArticles);
                    recommendFragment.setArguments(bundle);
                    fragments.add(recommendFragment);
                }
                pagerAdapter = new NewsVoiceAlbumPagerAdapter(getSupportFragmentManager(), fragments);
                // The offscreen limit equals the page count (one to three), so every page stays
                // alive while switching tabs.
                vp_content.setOffscreenPageLimit(fragments.size());
                vp_content.setAdapter(pagerAdapter);
                vtl_vTab.setupWithViewPager(vp_content);
                // Tab clicks are swallowed while ll_content reports it is intercepting touches.
                vtl_vTab.setOnTabClickInterceptListener(new ViewPagerTabLayout.OnTabClickInterceptListener() {
                    @Override
                    public boolean shouldIntercept() {
                        return ll_content.isInterceptTouchEvent;
                    }
                });
                Utils.setVisibilityIfChanged(fl_illustration, View.GONE);
                // The title bar's measured height becomes the threshold used in
                // onTranslationYChange to decide when the title appears.
                ll_content.setTab_top(ll_title.getMeasuredHeight());
                if (TextUtils.isEmpty(article.conabstract)) {
                    // Without an abstract a separate dimension sets how far the tab area sits.
                    ll_content.setChangeViewHeight((int) getResources().getDimension(R.dimen.news_voice_album_tab_marginTop_noConabstract));
                }
                rtv_title.setText(mResponse != null && mResponse.article != null ? mResponse.article.doc_title : "");
                // The title starts hidden and only the scroll listener or pager callback fades it
                // in.
                rtv_title.setAlpha(0);
                // The returned pair is stored so onDestroy can cancel the scheduled upload.
                uploadLoadTimePair = NewsApplication.scheduleReadTime(true, article != null ? article.id_2 : null, mResponse.t);
                lv_loading.stopLoading();
                // Needed here because the onResume before loading returned early while the article
                // was still null.
                onPageStart();
            }
        }, NewsApplication.getApi().getNewsDetail(mRequest), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The share SDK callback is forwarded on every result; the retries below run only for a
        // logged-in user.
        super.onActivityResult(requestCode, resultCode, data);
        //友盟分享回调
        UMengTools.onActivityResult(this, requestCode, resultCode, data);
        if (!XSBCoreApplication.getInstance().isLogin()) return;
        // Each request code matches the one passed to Utils.checkLogin, so the action that asked
        // for login is retried.
        if (requestCode == 1001) {
            if (XSBCoreApplication.getInstance().isLogin())
                onCollectionClick();
        } else if (requestCode == 3001) {
            if (XSBCoreApplication.getInstance().isLogin())
                onClick(findViewById(R.id.rtv_bottom_comment));
        } else if (requestCode == 10090) {
            if (XSBCoreApplication.getInstance().isLogin()) {
                // Repeats the like from onClick, with the same local count update, but sends no
                // analytics events.
                NewsDetailPresenter.newsZan(article, this, article.id_2, article.liked);
                if (!article.liked) {
                    article.liked = true;
                    long value = ++article.like_count;
                    NewsDetailPresenter.setZanNum(itl_bottom_zan, true, value);
                }
            }
        }
    }

    @OnClick({R2.id.rtv_collection, R2.id.img_back, R2.id.img_share, R2.id.itl_collection, R2.id.itl_bottom_zan, R2.id.rtv_bottom_comment, R2.id.itl_bottom_share})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickTracker.isDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.rtv_collection || id == R.id.itl_collection) {
            onCollectionClick();
        } else if (id == R.id.itl_bottom_zan) {
            if (article == null) return;
            // When this returns false the handler stops; code 10090 brings the like back through
            // onActivityResult.
            if (!Utils.checkLogin(this, 10090)) return;
            // The server is told the current liked state; if the article was already liked nothing
            // changes locally and no events are sent.
            NewsDetailPresenter.newsZan(article, this, article.id_2, article.liked);
            if (article.liked) return;
            article.liked = true;
            // The count is bumped before display, e.g. 41 becomes 42 and the item shows 42 as
            // liked.
            long value = ++article.like_count;
            NewsDetailPresenter.setZanNum(itl_bottom_zan, true, value);
            Analytics.createPageBuilder(getApplicationContext()
                    , "A0021"
                    , "新闻详情页", false)
                    .setEventName("点击点赞")
                    .setObjectId(article.mlf_id)
                    .setSelfObjectId(article.id_2)
                    .setClassId(article.channel_id)
                    .setClassShortName(article.channel_name)
                    .setObjectName(article.doc_title)
                    .setLinkUrl(article.url)
                    .setObjectTypeCode("C01")
                    .build().send();

            // The like is reported to three channels: the page analytics above, this event proxy,
            // and Kafka.
            AnalyticsProxy.postEvent("praise", article.id_2, article.mlf_id, article.url, null, null);
            KafkaProperties kafkaProperties = new KafkaProperties();
            kafkaProperties.setContentId(article.id_2);
            kafkaProperties.setChannelId(article.channel_id);
            XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.PRAISE.getValue(), kafkaProperties));
        } else if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.img_share || id == R.id.itl_bottom_share) {
            // The share item is attached to the article before the dialog opens.
            if (article != null)
                article.setItl_bottom_share(itl_bottom_share);
            showShare();
        } else if (id == R.id.itl_comment) {
            vp_content.setCurrentItem(1);
        } else if (id == R.id.rtv_bottom_comment) {
            // Without login the comment action resumes later through request code 3001.
            if (!Utils.checkLogin(this, 3001)) return;
            NewsDetailPresenter.jump(null, this, article, id, -1);
        }
    }

    /**
     * Sends the current followed state; the reply comes back to onCollectionSuccess or
     * onCollectionFail by net request code 2.
     */
    public void onCollectionClick() {
        if (article == null) return;
        if (!Utils.checkLogin(this, 1001))
            return;
        // The local followed flag is not changed here, only after the server reports success.
        NewsDetailPresenter.newsCollection(this, article.id_2, article.followed);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    public void onCollectionFail(String msg, int code) {
        // On failure the followed state is left as it was and only the message is shown.
        ToastUtils.showTopToast(this, msg);
    }

    @MvpNetResult(netRequestCode = 2)
    public void onCollectionSuccess(BaseResponse newResponse) {
        // The flag is flipped only after success, so the toast, analytics code and labels all use
        // the new state; true sends A0024.
        article.followed = !article.followed;
        ToastUtils.showToast(this, article.followed ? "收藏成功" : "取消收藏成功");
        collectionAnalytics(article.followed);
        setCollectionText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending upload is cancelled before the final read time, measured from startReadTime,
        // is sent.
        NewsApplication.reset();
        NewsApplication.cancelScheduled(uploadLoadTimePair);
        // With no loaded article, no read time, leave or Kafka event is sent.
        if (article != null) {
            NewsApplication.sendReadTime(article.id_2, startReadTime, true);
            AnalyticsProxy.postEvent("leave", article.id_2, article.mlf_id, article.url, null, null);
            KafkaProperties kafkaProperties = new KafkaProperties();
            kafkaProperties.setContentId(article.id_2);
            kafkaProperties.setChannelId(article.channel_id);
            XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.LEAVE.getValue(), kafkaProperties));
        }
    }

    public void onPageStart() {
        if (article == null) return;
        // The dwell builder is rebuilt on every call; together with the comeIn and Kafka events it
        // is sent on load and again on each resume.
        analyticsBuilder = Analytics.createPageBuilder(getApplicationContext()
                , "APS0010"
                , "新闻详情页", true)
                .setEventName("页面停留时长")
                .setObjectId(article.mlf_id)
                .setSelfObjectId(article.id_2)
                .setClassId(article.channel_id)
                .setClassShortName(article.channel_name)
                .setObjectName(article.doc_title)
                .setLinkUrl(article.url)
                .setObjectTypeCode("C01");
        AnalyticsProxy.postEvent("comeIn", article.id_2, article.mlf_id, article.url, null, null);
        // Stored so onPause can send the dwell time for this visit.
        analytics = analyticsBuilder.build();
        KafkaProperties kafkaProperties = new KafkaProperties();
        kafkaProperties.setContentId(article.id_2);
        kafkaProperties.setChannelId(article.channel_id);
        XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.COMEIN.getValue(), kafkaProperties));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (analytics != null) {
            // Sent then cleared, so a second pause with no resume in between sends nothing.
            analytics.sendLegacy();
            analytics = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the article loads this call does nothing; the success handler makes the first
        // real start.
        onPageStart();
    }

    @Override
    public void onTranslationYChange(float translationY) {
        // Once the content is scrolled past scrollBy the scroll listener controls the title and
        // this callback leaves it alone.
        if (sl_scroll.getScrollY() >= scrollBy) return;
        // At or above the tab threshold the title shows. Example with tab_top 150: translation 120
        // shows it, 300 hides it.
        if (translationY <= ll_content.getTab_top()) {
            rtv_title.animate().alpha(1).start();
        } else {
            rtv_title.animate().alpha(0).start();
        }
    }

    public void setCollectionText() {
        // Needs a loaded article; it is called only from the success handlers after article is
        // set.
        rtv_collection.setText(article.followed ? "已收藏" : "+ 收藏");
        // Collected albums use a fixed colour resource for the label background, otherwise the app
        // theme colour.
        rtv_collection.setRoundBg(article.followed ? getResources().getColor(R.color.c_40000000) : AppBaseConfigUtils.getInstance().getAppThemeColor());
        NewsDetailPresenter.setBottomCollectionText(itl_collection, article.followed);
    }

    @Override
    public void setStatusBarTextColor() {
        // Uses the title view's status bar view when present, else the layout's view_status_bar.
        StatusBarUtils.setStatusBar(this, titleView == null ? findViewById(R.id.view_status_bar) : titleView.getView_statusBar());
        StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
    }

    public void showShare() {
        // The currently playing episode id is appended so the shared link opens that episode. The
        // link is rebuilt from the article's original link each time, so only one audioid is added.
        if (programmeFragment != null && !TextUtils.isEmpty(programmeFragment.currentPlayingId) && shareBean != null && !TextUtils.isEmpty(shareBean.link) && article != null) {
            String baseLink = TextUtils.isEmpty(article.share_url) ? article.url : article.share_url;
            shareBean.link = Uri.parse(baseLink).buildUpon().appendQueryParameter("audioid", programmeFragment.currentPlayingId).build().toString();
        }
        // The report option and its listener are added only when an article is loaded; shareBean
        // is passed even if it is still null.
        ShareUtils.showShareDialogWithOptions(this, shareBean, article, null, null, article != null ? ShareUtils.createReportClickListener(this, article.id_2, 3) : null,
                article != null ? XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_report_dialog, ShareDialog.SHARE_REPORT_TITLE) : null);
    }
}
