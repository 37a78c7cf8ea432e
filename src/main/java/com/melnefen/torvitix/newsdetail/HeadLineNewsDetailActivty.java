/*
 * Shows one topic article: requestData fetches the detail bean by the "id" extra, from a preview
 * path for drafts or the public path otherwise. setDetailData renders it as plain text or HTML,
 * with an optional video, picture grid and circle link, and then comments and stats load. The bean
 * is kept as the WebView's tag; click handlers, like, follow, share, collection and the stats
 * callbacks all read it, and most do nothing until it is set. A "news_type" extra of 1 marks a
 * draft: it skips integral time and stats, shows the current user as author and hides the bottom
 * bars. The video view follows the activity's resume, pause, destroy and back press, and
 * play-state callbacks apply the requested or saved seek positions.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.utils.kt.KtUtilsKt;
import com.bumptech.glide.Glide;
import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.melnefen.torvitix.attendance.utils.FollowUtils;
import com.melnefen.torvitix.attendance.utils.KtFlowKt;
import com.melnefen.torvitix.attendance.utils.ToastUtils;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.djh.bean.HeadLineDetailBean;
import com.melnefen.torvitix.djh.bean.HeadLinePicture;
import com.melnefen.torvitix.djh.bean.StatsPostBean;
import com.melnefen.torvitix.djh.bean.comment.CommentListNewBean;
import com.melnefen.torvitix.djh.bean.send.CircleSquareListBean;
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean;
import com.melnefen.torvitix.djh.http.NetHttpCallback;
import com.melnefen.torvitix.djh.http.NetHttpKt;
import com.melnefen.torvitix.djh.utils.RequestMethod;
import com.melnefen.torvitix.djh.utils.VideoUtils;
import com.melnefen.torvitix.view.edittext.StripUnderline;
import com.melnefen.torvitix.view.ButtonClickUtils;
import com.melnefen.torvitix.view.goodview.GoodView;
import com.melnefen.torvitix.view.gridimageview.ImageInfo;
import com.melnefen.torvitix.view.gridimageview.NineGridView;
import com.melnefen.torvitix.view.gridimageview.NineGridViewClickAdapter;
import com.pribevan.commone.api.Api;
import com.pribevan.community.response.CommunityVideoListResponse;
import com.pribevan.mvp.bean.DoTaskBean;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.IntegralTaskHelper;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.config.MyDeviceInfo;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.request.NewsDetailVideoReadRequest;
import com.pribevan.xsb_news_common.NewsCommonApi;
import com.pribevan.xsb_news_common.bean.StatsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 说明：资讯详情
 */
public class HeadLineNewsDetailActivty extends DetailBaseNewsActivity<HeadLineDetailBean> implements OnVideoViewStateChangeListener {


    /**
     * Created only by initVideo when the article has a video URL, so it stays null otherwise;
     * every lifecycle method checks it before use.
     */
    private OrageDetailIjkVideoView mOrageDetailIjkVideoView;
    private LoadingView mLoadingView;
    private NineGridView mNineGridView;
    /**
     * Built together with the video view in initVideo; setDetailData checks it for null before
     * passing the duration, and onPlayStateChanged reads its URL as the saved-progress key.
     */
    private OrageStandardVideoController controller;
    private ConsecutiveScrollerLayout mConsecutiveScrollerLayout;
    /**
     * The body's original pixel size, captured on the first text render so later renders scale
     * from this base instead of compounding. With base 42px and factor 1.2, every render gives
     * 50.4px rather than 50.4, then 60.48.
     */
    private float mBodyBaseTextSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already true while the base class runs its own
        // setup.
        isNavigationClick = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void addIntegalTime() {
        // Drafts (news_type 1) accrue no integral reading time; every other article defers to the
        // base behaviour.
        int news_type = getIntent().getIntExtra("news_type", 0);
        if(news_type==1)
            return;
        super.addIntegalTime();
    }

    @Override
    protected void addWebView() {
        // The same scroll root id is looked up twice: once as a plain View for the later
        // findViewById calls, once as the scroller used for scrolling to the top and to the
        // comments.
        mWebRoot = (View) findView(R.id.scroll_root_id);
        mConsecutiveScrollerLayout = (ConsecutiveScrollerLayout) findView(R.id.scroll_root_id);
        webView = (WebView) mWebRoot.findViewById(R.id.app_include_webview_id);
        mNineGridView=(NineGridView)mWebRoot.findViewById(R.id.gridview_id);
        mWebRoot.findViewById(R.id.headline_gz_root_txt_id).setOnClickListener(this);
        mWebRoot.findViewById(R.id.comment_user_face_id1).setOnClickListener(this);
        mWebRoot.findViewById(R.id.headline_gz_title_id).setOnClickListener(this);
        mWebRoot.findViewById(R.id.detail_circle_root_id).setOnClickListener(this);
        findViewById(R.id.comment_sc_id).setOnClickListener(this);
        // The listeners are registered before the base adds its own WebView handling.
        super.addWebView();
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Both values are set before super.onActivityCreate so the base setup already sees the
        // topic-article type; callCommentRequest later builds its comment path from mNewsType.
        mNewsType = AppAdvertEnum.TopicArticle.getIndex() + "";
        mIntegralType = "tnews";
        super.onActivityCreate(savedInstanceState);
        // emptyLayoutClick calls requestData, so the first fetch starts here. mLoadingView is
        // still null at this point, so requestData skips its posted spinner and the next line
        // starts the spinner directly.
        emptyLayoutClick();
        mLoadingView = findView(R.id.hnndl_loading_lv);
        mLoadingView.startLoading();
        // Reload from the error page just runs the fetch again; returning true reports the reload
        // as handled.
        mLoadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                requestData();
                return true;
            }
        });
    }

    @Override
    protected void requestData() {
        if (mLoadingView != null) {
            // The start is posted rather than called inline, so it runs on a later turn of the
            // main loop; the stopLoading posted in setDetailData queues behind it.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mLoadingView.startLoading();
                }
            });
        }
        // The same "id" extra, read with a default of 0, is used as the like target elsewhere.
        int id = getIntent().getIntExtra("id", 852373);
        // For id 10 this gives topics + "/news/10", or topics + "/manage/news/10/preview" when the
        // article is a draft.
        String url = isDraft() ? RxBaseUrl.topics + "/manage/news/" + id + "/preview" : RxBaseUrl.topics + "/news/" + id;
        NetHttpKt.get(this, url, HeadLineDetailBean.class, new NetHttpCallback<HeadLineDetailBean>() {
            @Override
            public void onFailure(@NotNull Throwable e) {
                // On failure the loading view shows the no-network page with a reload action,
                // which goes back through requestData.
                mLoadingView.stopLoadingError(R.mipmap.default_page_network, getString(R.string.xsb_core_net_noNet), true);
            }

            @Override
            public void onSuccess(HeadLineDetailBean bean) {
                // Rendering comes first so the bean is already stored as the WebView tag when the
                // stats callback reads it; the stats call returns early for drafts.
                applyDetailData(HeadLineNewsDetailActivty.this, bean);
                loadDJHaoCountStats(HeadLineNewsDetailActivty.this, bean.getId(), bean.getTitle());
            }
        });
    }

    @Override
    public void shareRefresh() {
        // A refresh flag makes the next comment load clear the adapter before adding, and the page
        // index returns to 1; then the detail is fetched again and the view scrolls to the top.
        isRefresh = true;
        pageIndex = 1;
        emptyLayoutClick();
        mConsecutiveScrollerLayout.scrollTo(0, 0);
    }


    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected int getActivitylayout() {
        return R.layout.headline_number_news_detail_layout;
    }

    @Override
    protected HashMap<String, String> getPageInfo() {
        HashMap<String, String> paramn = new HashMap<String, String>();
        // Page-tracking info holds only the page name under the key "PN".
        paramn.put("PN", "资讯详情");
        return paramn;
    }

    @Override
    public void click(View view) {
        // When the fast-click check fails, the tap is dropped entirely, including the base click
        // handling at the end.
        if (!ButtonClickUtils.isFastClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.comment_click_id) {
            if (!XSBCoreApplication.getInstance().isLogin(true)) {
                return;
            }
            // The reply target is cleared so a comment from this button is posted top-level, not
            // as a reply chosen earlier in goCommentDialog.
            reply = "";
            // A Boolean true tag on the comment button marks the article as closed to comments.
            if (view.getTag() != null && ((Boolean) view.getTag())) {
                ToastUtils.getInstance().showToast("本稿件不支持点评");
                return;
            }
            showCommentDialog();

        } else if (viewId == R.id.comment_zan_id) {
            if (!XSBCoreApplication.getInstance().isLogin(true)) {
                return;
            }
            // Nothing is done until the detail has loaded and its bean is stored as the tag.
            if (webView.getTag() == null) {
                return;
            }
            HeadLineDetailBean bean = (HeadLineDetailBean) webView.getTag();
            // The like is reported for analytics before the isGood check, so a repeat tap is
            // reported again even though no second like request is sent.
            if (bean.getShare() != null) {
                likeReporting(bean.getShare().getNews_id(), bean.getShare().getLink());
            }
            // isGood is set only by a successful addLike, so later taps only show the "already
            // liked" toast.
            if (isGood) {
                ToastUtils.getInstance().showToast("已赞");
                return;
            }
            String params = RxBaseUrl.topics;
            // The like targets the intent's id extra rather than the bean's id.
            addLike(getIntent().getIntExtra("id", 0), view);

        } else if (viewId == R.id.comment_fx_id || viewId == R.id.detail_more_click_id || viewId == R.id.detail_center_top_shape_id) {
            // The three share entry points behave the same: open the share flow with the bean's
            // share data and report the share, provided the detail has loaded.
            final Object tag = webView.getTag();
            if (tag != null) {
                HeadLineDetailBean bean = ((HeadLineDetailBean) tag);
                KtFlowKt.share(HeadLineNewsDetailActivty.this, bean.getShare());
                KtFlowKt.reportAnaly(bean.getShare(), 4);
            }

        } else if (viewId == R.id.shared_weixin) {
            if (webView.getTag() == null) {
                return;
            }
            HeadLineDetailBean bean = (HeadLineDetailBean) webView.getTag();
            if (bean.getShare() != null) {
                // The two share buttons differ only in the second argument passed to sharedWeiXin,
                // 0 here and 3 below.
                sharedWeiXin(bean.getShare(), 0);
            }
        } else if (viewId == R.id.shared_friend) {
            if (webView.getTag() == null) {
                return;
            }
            HeadLineDetailBean bean = (HeadLineDetailBean) webView.getTag();
            if (bean.getShare() != null) {
                sharedWeiXin(bean.getShare(), 3);
            }

        } else if (viewId == R.id.comment_sc_id) {
            if (!XSBCoreApplication.getInstance().isLogin(true)) {
                return;
            }
            if (webView.getTag() == null) {
                return;
            }
            // A "delete" extra of true flips the add flag, so the call removes the collection
            // entry instead of adding it; the release time is sent as a string and the video URL
            // is passed along.
            boolean isDelete = getIntent().getBooleanExtra("delete", false);
            HeadLineDetailBean bean = (HeadLineDetailBean) webView.getTag();
            addOrDeleteCollection(bean.getId(), bean.getTitle(), AppAdvertEnum.TopicArticle.getIndex(), bean.getReleaseTime() + "", !isDelete, 0,bean.getVideo());

        } else if (viewId == R.id.detail_comment_not_id) {
            Intent intent = new Intent();
            intent.putExtra("type", 5);
            intent.putExtra("id", getIntent().getIntExtra("id", 0));


        } else if (viewId == R.id.headling_detail_tth_gz_id) {
            // Each of the three follow buttons goes to addFllow, which decides between follow and
            // unfollow.
            addFllow();

        } else if (viewId == R.id.headline_gz_root_txt_id) {
            addFllow();

        } else if (viewId == R.id.headline_detail_gz_root_txt_id) {
            addFllow();

        } else if (viewId == R.id.comment_number_click_id) {
            goCommentTop();

        } else if (viewId == R.id.headline_gz_txt_root_id || viewId == R.id.comment_user_face_id1 || viewId == R.id.comment_user_face_id || viewId == R.id.headline_gz_title_id || viewId == R.id.headline_nick_title_id) {
            // initSetData stores the author id as this view's tag; without an author the tag stays
            // null and no profile page opens.
            if (findViewById(R.id.headline_gz_txt_root_id).getTag() != null) {
                int userid = (int) findViewById(R.id.headline_gz_txt_root_id).getTag();
                Intent intent = new Intent();
                intent.putExtra("userId", userid);
                startMyActivity(intent, FreelyUserMainActivity.class);
            }

        } else if (viewId == R.id.detail_comment_more_pl_id) {
            getComment();

        } else if (viewId == R.id.detail_circle_root_id) {
            // setCircle stores the circle id as the tag, so the tap is ignored until an article
            // with a circle has rendered.
            if (view.getTag() == null) {
                return;
            }
            int id = (int) view.getTag();
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            JumpUtils.activityJump(HeadLineNewsDetailActivty.this, R.string.circle_detail, bundle);

        }
        // The base click handler runs for every tap that passed the fast-click check, unless a
        // branch above returned early.
        super.click(view);
    }

    @Override
    protected void callCommentRequest(String comment) {
        // The comment type path is set before super builds the request; it is mNewsType followed
        // by "/".
        mCommentType = mNewsType + "/";
        super.callCommentRequest(comment);
        if (webView != null) {
            // The bean is read after the request is issued, and a comment is reported only when
            // the article carries share data.
            HeadLineDetailBean detailBean = (HeadLineDetailBean) webView.getTag();
            if (detailBean.getShare() != null) {
                commentReporting(detailBean.getShare().getNews_id(), detailBean.getShare().getLink(), comment);
            }
        }

    }


    /*预留 if底部*/
    @Override
    protected void goCommentRplies(Object o) {

    }

    @Override
    protected void goCommentDialog(Object o) {
        // Replying needs the tapped item's comment; items without one open no dialog. The comment
        // id becomes the reply target, and the hint shows the author's nickname.
        ColunmNewsListBean bean = (ColunmNewsListBean)o;
        if(bean.getComment()==null)
            return;
        reply = bean.getComment().id;
        showCommentNewsDialog("回复 " + bean.getComment().nick_name);
    }

    @Override
    protected void emptyLayoutClick() {
        // The detail is fetched again before the base resets its empty-layout state.
        requestData();
        super.emptyLayoutClick();
    }

    @Override
    protected void goCommentTop() {
        // Scrolling to the comment list needs both the scroller and the list; the call is skipped
        // when either is missing.
        if(mConsecutiveScrollerLayout!=null&&mSuperRecyclerView!=null)
            mConsecutiveScrollerLayout.scrollToChild(mSuperRecyclerView);
    }

    /*根据入口参数跳到评论区或打开评论框*/
    private void goCommentView() {
        int commentType = getIntent().getIntExtra("comment_type", 0);
        // The extra is removed after reading so later comment loads from paging or a refresh don't
        // repeat the jump or the dialog.
        getIntent().removeExtra("comment_type");
        if (commentType == 1) {
            // Type 1 scrolls to the comments after 1000 ms, giving the freshly added list time to
            // lay out; type 2 opens the comment dialog at once.
            new Handler(getMainLooper()).postDelayed(() -> goCommentTop(), 1000);
        } else if (commentType == 2) {
            showCommentDialog();
        }
    }

    private void setCommentCount(int count) {
        // The comment button is always shown; only the count badge hides when the count is 0 or
        // less.
        findViewById(R.id.comment_number_click_id).setVisibility(View.VISIBLE);
        TextView comment_count_id = (TextView) findView(R.id.comment_count_id);
        if (count > 0) {
            comment_count_id.setText(count + "");
            comment_count_id.setVisibility(View.VISIBLE);
        } else {
            comment_count_id.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initCommentRecomment(List<CommentListNewBean> commentlist, int count) {
        // CommentCount is taken only while it is still 0, so the first non-zero total sticks
        // across paging.
        if (CommentCount == 0)
            CommentCount = count;
        ColunmNewsListBean beancm = new ColunmNewsListBean();
        beancm.setGtype(1);
        List<ColunmNewsListBean> beanList = null;
        if (commentlist != null) {
            // For plain-text articles (type 1) the next page is requested right away through
            // onLoadMore, both with and without comments.
            if(webView!=null&&webView.getTag()!=null&&((HeadLineDetailBean) webView.getTag()).getType()==1)
                onLoadMore();
            setCommentCount(count);
            // The header count falls back to the list size when the server total is 0: three
            // comments with count 0 show 3.
            if (commentlist.size() > 0 && count == 0) {
                beancm.setCommentCount(commentlist.size());
            } else {
                beancm.setCommentCount(count);
            }
            beanList = addRecommentData(commentlist);
            // Above 20 comments the shown count is capped with countComment(20) and a "more
            // comments" row (gtype 3) is appended; with an empty list, isloadMore is set instead.
            if (count > 20) {
                countComment(20);
                if (!commentlist.isEmpty()) {
                    //如果当前回答未空，那么不再显示点击查看更多评论菜单
                    ColunmNewsListBean beanview = new ColunmNewsListBean();
                    beanview.setGtype(3);
                    // With CommentCount 57 the row reads "点击查看更多评论(57)".
                    beanview.setTitle(String.format("点击查看更多评论(%d)", CommentCount));
                    beanList.add(beanview);
                } else {
                    isloadMore = true;
                }
            }

        } else {
            beanList = new ArrayList<ColunmNewsListBean>();
            if(webView!=null&&webView.getTag()!=null&&((HeadLineDetailBean) webView.getTag()).getType()==1)
                onLoadMore();
        }
        // The comment header row (gtype 1) goes first unless isComment is set, and a
        // recommendation row (gtype 4) goes last unless isRecoomend is set.
        if (!isComment) {
            //加入评论头部
            beanList.add(0, beancm);
        }
        if (!isRecoomend) {
            ColunmNewsListBean beanre = new ColunmNewsListBean();
            beanre.setGtype(4);
            beanList.add(beanre);
        }
        // The adapter is cleared only on a refresh; the flag is then reset so later pages append.
        if (isRefresh)
            mNewsDetaillRecommentAdapter.clearAll();
        mNewsDetaillRecommentAdapter.setIsTopic(true);
        mNewsDetaillRecommentAdapter.addData(beanList);
        isRefresh = false;
        // The comment jump runs only after the rows have been added, so the scroll target has
        // content, and the bottom-scroll listener is attached from here.
        goCommentView();
        addScrollListener();
    }

    @Override
    protected void initLikeCount() {
        // The like count comes from the loaded bean; a count of 0 leaves the label text "点赞"
        // instead of a number.
        TextView like_count_id = (TextView) mWebRoot.findViewById(R.id.like_count_id);
        if (webView.getTag() != null) {
            HeadLineDetailBean bean = (HeadLineDetailBean) webView.getTag();
            if (bean.getLikeCount() > 0) {
                like_count_id.setVisibility(View.VISIBLE);
                like_count_id.setText(bean.getLikeCount() + "");
            } else {
                like_count_id.setText("点赞");
            }
        }
    }

    /*新闻订阅*/
    private void addFllow() {
        TextView headline_tx_txt = (TextView) mWebRoot.findViewById(R.id.headline_gz_txt_id);
        if (!XSBCoreApplication.getInstance().isLogin(true)) {
            return;
        }
        if (webView.getTag() == null) {
            return;
        }
        HeadLineDetailBean bean = (HeadLineDetailBean) webView.getTag();

        if (bean.getTopic() != null) {
            // The follow label's tag, set by addFollow, holds the current state. While it is still
            // null the bean's hasFollow decides. A followed author is unfollowed, otherwise
            // followed, by the topic's id.
            if (Boolean.TRUE.equals(headline_tx_txt.getTag()) || (headline_tx_txt.getTag() == null && bean.getTopic().isHasFollow())) {
                AddFellow(true, bean.getTopic().getId());

            } else {
                AddFellow(false, bean.getTopic().getId());
            }

        }

    }

    private void gettopicsRelief() {
        // Shows the disclaimer section below the article body.
        mWebRoot.findViewById(R.id.mz_root_remark_id).setVisibility(View.VISIBLE);
    }

    /**
     * Static entry point used from the network callback to hand the bean to the instance method.
     */
    static void applyDetailData(HeadLineNewsDetailActivty activity, HeadLineDetailBean bean) {
        activity.setDetailData(bean);
    }

    private void setDetailData(HeadLineDetailBean bean) {
        // When the topic's ident is 1, the badge is shown in both the inline header and the
        // toolbar header.
        if(bean.getTopic()!=null&&bean.getTopic().getIdent()==1){
            mWebRoot.findViewById(R.id.freely_user_v_id1).setVisibility(View.VISIBLE);
            findViewById(R.id.freely_user_v_id).setVisibility(View.VISIBLE);
        }

        extendCommentAndRecomment(bean.getExtend());
        // Every click handler and later render step reads the bean from this tag, so it must be
        // set before the rest of the rendering.
        webView.setTag(bean);
        // Non-drafts request content stats here, alongside the separate stats call requestData
        // makes after this method returns.
        if (getIntent().getIntExtra("news_type", 0) != 1) {
            /*点赞和阅读数*/
            StatsPostBean statsPostBean = new StatsPostBean();
            statsPostBean.setId(bean.getId());//id数
            statsPostBean.setTitle(bean.getTitle());
            statsPostBean.setType(AppAdvertEnum.TopicArticle.getIndex());
            getContentStats(statsPostBean);
        }


        if (getIntent().getIntExtra("news_type", 0) == 1) {
            // A draft has no author from the server, so the current user's nick, face and id fill
            // the topic; the own-article check below then matches.
            UserFollowListBean topicbean = new UserFollowListBean();
            topicbean.setName(SharedPreferencesUtil.getInstance().getUserNick());
            topicbean.setLogo(SharedPreferencesUtil.getInstance().getUserFace());
            topicbean.setId(SharedPreferencesUtil.getInstance().getUserId());
            bean.setTopic(topicbean);
        }


        if (bean.getTopic() != null) {
            // Readers of their own article see no follow buttons. A draft also loses its centre
            // row, the more, audio and comment bars, and the scroller's bottom margin drops to 0.
            if (bean.getTopic().getId() == SharedPreferencesUtil.getInstance().getUserId()) {
                mWebRoot.findViewById(R.id.headline_gz_root_txt_id).setVisibility(View.GONE);
                findViewById(R.id.headline_detail_gz_root_txt_id).setVisibility(View.GONE);
                if (getIntent().getIntExtra("news_type", 0) == 1) {
                    /*我的草稿移除行*/
                    mWebRoot.findViewById(R.id.center_root_id).setVisibility(View.GONE);
                    findViewById(R.id.detail_more_click_id).setVisibility(View.GONE);
                    findViewById(R.id.news_detail_read_mp3_root_click_id).setVisibility(View.GONE);
                    findViewById(R.id.headline_comment_root_id).setVisibility(View.GONE);
                    ((RelativeLayout.LayoutParams) findViewById(R.id.scroll_root_id).getLayoutParams()).bottomMargin =
                            0;
                    setBottum(findViewById(R.id.scroll_root_id), 0);
                }
            }
            /////判断当前用户和作者是否属于同一个用户
            mNewsDetaillRecommentAdapter.setAuthorId(bean.getTopic().getId());

        }
        if (bean.getType() == 1) {//代表是文本内容
            mWebRoot.findViewById(R.id.space1).setVisibility(View.GONE);
            TextView wtt_txt_id = (TextView) mWebRoot.findViewById(R.id.wtt_txt_id);
            // Taken only once, so repeated renders (for example after a refresh) scale from the
            // original size.
            if (mBodyBaseTextSize == 0)
                mBodyBaseTextSize = wtt_txt_id.getTextSize();
            wtt_txt_id.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBodyBaseTextSize * SharedPreferencesUtil.getInstance().getBodyTextSize());
            String content = bean.getContent();
            wtt_txt_id.setVisibility(View.VISIBLE);
            // The movement method makes links in the text respond to taps.
            wtt_txt_id.setMovementMethod(LinkMovementMethod.getInstance());
            if (bean.getTopicials() != null)
                bean.getTopicials().clear();
            if (bean.getTopicials() != null && bean.getTopicials().size() > 0) {
                for (int idex = 0; idex < bean.getTopicials().size(); idex++) {
                    content = content.replaceAll("#" + bean.getTopicials().get(idex).getTitle() + " ", "");
                    content = content.replaceAll("#" + bean.getTopicials().get(idex).getTitle(), "");
                }
                SpannableString commentList = AppconfigBase.SpannableTopicText(this, content, bean.getTopicials());
                if (StringUtil.isEmptyString(commentList.toString())) {
                    wtt_txt_id.setVisibility(View.GONE);
                } else {
                    wtt_txt_id.setText(commentList);
                }
            } else {
                if (StringUtil.isEmptyString(content)) {
                    wtt_txt_id.setVisibility(View.GONE);
                } else {
                    // Newlines become <br /> because Html.fromHtml treats a plain newline as
                    // whitespace: "a\nb" turns into "a<br />b", which keeps the line break.
                    wtt_txt_id.setText(Html.fromHtml(content.replaceAll("\n", "<br />")));
                    StripUnderline.stripUnderline(wtt_txt_id);
                }
            }
            // No page is loaded for text content, so the header data and the finish handling run
            // here directly; for HTML, initSetData runs from pageStart.
            initSetData();
            pageOnFinish();

        } else {
            // Only the first "height:100vh" becomes "height:auto", so the page height follows the
            // content rather than the viewport.
            String content = bean.getContent().replaceFirst("height:100vh", "height:auto");
            webView.setVisibility(View.VISIBLE);
            // Empty content becomes "<p></p>". Plain text gets <br /> for newlines, and content
            // without an <html> tag is wrapped in the article page template.
            if (StringUtil.isEmptyString(content)) {
                content = "<p></p>";
            } else {
                if (!AppconfigBase.stringHaveHtml(content)) {
                    content = content.replaceAll("\n", "<br />");
                }
                if (!content.contains("<html>"))
                    content = AppconfigBase.headLineHtml(content);
            }
            // The transforms run from the innermost call out: inject CSS and the lazy-load script,
            // then convert image markup, expand video URLs and take the image sources; the result
            // is loaded into the WebView.
            loadTextHtml(AppconfigBase.takeImgSrc(AppconfigBase.htmlVideoFullUrl(AppconfigBase.getStringToImg(AppconfigBase.injectCss(content, KtUtilsKt.lazyloadJs())))));
            // The image-click bridge gets the shared static picture list for the web content.
            mImageClickInterface.setAllPic(AppConfig.mNewsDetailWebPic);

        }
        // The title is written back into the intent extras so later readers of the intent see it.
        getIntent().putExtra("title", bean.getTitle());
        if (bean.getShare() != null) {
            // Start reporting passes false; finish sends the matching call with true.
            startOrEndReporting(bean.getShare().getNews_id(), bean.getShare().getLink(), false);
        }
        // Video, picture grid and circle each do nothing when the article lacks them, so
        // controller is non-null only when initVideo built it.
        initVideo(bean.getFace(), bean.getVideo());
        initPictures(bean.getPictures());
        setCircle(bean.getCircle());
        if (controller != null)
            controller.setVideo_duration(bean.getVideo_duration());
        // Posted like the start in requestData, so the stop runs after any start still waiting in
        // the queue.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mLoadingView.stopLoading();
            }
        });
    }


    @Override
    public void pageStart() {
        // The header is filled before the base handles the page start.
        initSetData();
        super.pageStart();
    }

    @Override
    public void pageOnFinish() {
        super.pageOnFinish();
        // The disclaimer is revealed once the body has finished.
        gettopicsRelief();
    }

    /*发布圈子*/

    private void setCircle(CircleSquareListBean bean) {
        // With no circle the row stays hidden and its tag unset, so taps on it do nothing.
        if (bean != null) {
            ((TextView) mWebRoot.findViewById(R.id.detail_circle_txt_id)).setText(bean.getTitle());
            mWebRoot.findViewById(R.id.detail_circle_root_id).setVisibility(View.VISIBLE);
            mWebRoot.findViewById(R.id.detail_circle_root_id).setTag(bean.getId());
        }
    }

    /**
     * 初始化图片内容
     *
     * @param pictures
     */
    private void initPictures(List<HeadLinePicture> pictures) {
        // A null or empty list leaves the grid hidden; each picture uses the same resolved URL as
        // both thumbnail and large image.
        if(pictures!=null&&pictures.size()>0){
            mNineGridView.setVisibility(View.VISIBLE);
            ArrayList<ImageInfo> imageInfo =new ArrayList<>();
            for (HeadLinePicture picture:pictures) {
                ImageInfo info=new ImageInfo();
                info.setThumbnailUrl(AppconfigBase.ImageUrl(picture.getPicture()));
                info.setBigImageUrl(AppconfigBase.ImageUrl(picture.getPicture()));
                imageInfo.add(info);
            }
            mNineGridView.setAdapter(new NineGridViewClickAdapter(this,imageInfo));
        }
    }

    /**
     * @param v_image 视频封面图
     * @param v_url   视频连接
     */
    private void initVideo(String v_image, String v_url) {
        // An empty URL means no video, leaving the video view and the controller null.
        if (StringUtil.isEmptyString(v_url)) {
            return;
        }
        // The URL is made https and then resolved the same way for the controller and the view, so
        // the controller's URL matches the key used for saved progress.
        v_url = AppconfigBase.urlToHttps(v_url);
        mOrageDetailIjkVideoView = (OrageDetailIjkVideoView) findView(R.id.headline_vedio_detail_video);
        controller = new OrageStandardVideoController(this);
        controller.setVidoeType("tvideo");
        mOrageDetailIjkVideoView.setAutoRotate(false);
        mOrageDetailIjkVideoView.setVideoController(controller);
        mOrageDetailIjkVideoView.addOnVideoViewStateChangeListener(this);
        // The custom player turns on the accurate-seek option, so seekTo lands on the requested
        // position instead of a nearby frame.
        mOrageDetailIjkVideoView.setCustomMediaPlayer(new IjkPlayer(this){
            @Override
            public void setOptions() {
                mMediaPlayer.setOption(4, "enable-accurate-seek", 1);

            }
        });
        // The view is sized by AppConfig from the screen width with ratio arguments 9 and 16
        // before it becomes visible.
        AppConfig.setViewLayoutViewHeight(mOrageDetailIjkVideoView, 9, 16, AppConfig.getScreenWidth());
        mOrageDetailIjkVideoView.setVisibility(View.VISIBLE);
        controller.setV_url(AppconfigBase.ImageUrl(v_url));
        mOrageDetailIjkVideoView.setUrl(AppconfigBase.ImageUrl(v_url));
        // Playback starts as soon as the article renders.
        mOrageDetailIjkVideoView.start();


    }


    private void initSetData() {
        // Runs from page callbacks that can arrive after the bean is cleared or the activity is
        // finishing, so both cases return early.
        if (webView.getTag() == null)
            return;
        if (isFinishing()) {
            return;
        }
        HeadLineDetailBean bean = (HeadLineDetailBean) webView.getTag();
        // Type 70 and the formatted release date go into the intent extras for later readers of
        // the intent.
        getIntent().putExtra("type", 70);
        // The release time is in seconds; multiplying by 1000L keeps the arithmetic in long,
        // because a value near 2,000,000,000 times 1000 would overflow an int.
        String time = AppConfig.getLongTime(bean.getReleaseTime() * 1000L, "yyyy年MM月dd日");
        getIntent().putExtra("time", time);
        int commentCount = bean.getCommentCount();
        boolean iscancle = false;
        // The local collection state for this article id sets the collect button through
        // likeAndDeleteCall.
        iscancle = isCollection(bean.getId(), AppAdvertEnum.TopicArticle.getIndex());
        likeAndDeleteCall(0, iscancle);
        TextView news_detail_tth_title_id = (TextView) mWebRoot.findViewById(R.id.news_detail_tth_title_id);
        TextView tth_name_id = (TextView) mWebRoot.findViewById(R.id.headling_detail_tth_name_id);
        TextView gz_title_id = (TextView) mWebRoot.findViewById(R.id.headline_gz_title_id);
        TextView nick_title_id = (TextView) findViewById(R.id.headline_nick_title_id);
        UserFollowListBean topic = bean.getTopic();
        String times = AppConfig.getLongTime(bean.getReleaseTime() * 1000L, "yyyy-MM-dd HH:mm");
        // With 0 views no read count is appended; with 1234 the line becomes the time, then "  |
        // 阅读 " and the formatted 1234.
        if (bean.getView() != 0) {
            times = times + "  |  阅读 " + AppconfigBase.formatNum(bean.getView() + "", false);
        }
        if (!StringUtil.isEmptyString(bean.getTitle())) {
            news_detail_tth_title_id.setText(bean.getTitle());
            news_detail_tth_title_id.setVisibility(View.VISIBLE);
        } else {
            mWebRoot.findViewById(R.id.space1).setVisibility(View.GONE);
        }
        String describe = "";
        describe = times;
        // The IP location text from the bean is appended after the time and read count.
        describe = describe + AppconfigBase.getIpLocaton(null, bean.getLocation());
        if (topic != null) {
            findViewById(R.id.headline_gz_txt_root_id).setVisibility(View.VISIBLE);
            // The author id stored here is what the profile tap handler reads.
            findViewById(R.id.headline_gz_txt_root_id).setTag(bean.getTopic().getId());
            gz_title_id.setText(topic.getName());
            nick_title_id.setText(topic.getName());
            ImageView headline_user_face_id = (ImageView) mWebRoot.findViewById(R.id.comment_user_face_id1);
            Glide.with(this).load(AppconfigBase.ImageUrl(topic.getLogo())).error(R.drawable.skin_user_center_face).into(headline_user_face_id);
            ImageView headline_nike_face_id = (ImageView) findViewById(R.id.comment_user_face_id);
            Glide.with(this).load(AppconfigBase.ImageUrl(topic.getLogo())).error(R.drawable.skin_user_center_face).into(headline_nike_face_id);
            // The follow buttons start from the server's hasFollow and also set the tag addFllow
            // reads.
            addFollow(topic.isHasFollow());

        } else {
            // INVISIBLE rather than GONE keeps the author row's space in the layout.
            findViewById(R.id.headline_gz_txt_root_id).setVisibility(View.INVISIBLE);
        }
        // Text articles hide the separate title; both types show the time, reads and location
        // line.
        if (bean.getType() == 1) {
            news_detail_tth_title_id.setVisibility(View.GONE);
            tth_name_id.setVisibility(View.VISIBLE);
            tth_name_id.setText(describe);
        } else {
            tth_name_id.setVisibility(View.VISIBLE);
            tth_name_id.setText(describe);
        }
        // The bean's readable flag sets up the read-aloud control.
        setPlayInitType(bean.getReadable());
    }

    /**
     * Re-applies the author name to the toolbar after a nickname update event; this does nothing
     * before the detail loads or when there is no author.
     */
    private void setUserNick() {
        if (webView.getTag() == null)
            return;
        HeadLineDetailBean bean = (HeadLineDetailBean) webView.getTag();
        if (bean.getTopic() == null) {
            return;
        }
        TextView nick_title_id = (TextView) findViewById(R.id.headline_nick_title_id);
        nick_title_id.setText(bean.getTopic().getName());

    }

    private void addScrollListener(){
        mConsecutiveScrollerLayout.setOnVerticalScrollChangeListener((scrollView, scrollY, oldScrollY, scrollState) -> {
            // isIsloadMore blocks repeated requests while the bottom stays reached; another page
            // loads only after the flag is cleared.
            if(mConsecutiveScrollerLayout.isScrollBottom()&&!isIsloadMore){
                isIsloadMore = true;
                onLoadMore();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(AppConstant event) {
        int what = event.type;
        // Type 9020 returns before super, so the base never sees it; type 9077 refreshes the
        // nickname and then passes through.
        if (what == 9020) {

            if (webView != null) {
                HeadLineDetailBean bean = (HeadLineDetailBean) webView.getTag();
            }
            return;

        } else if (what == 9077) {///用户昵称更新
            setUserNick();

        }
        super.onEventMainThread(event);
    }


    /**
     * 修改点赞和浏览数
     */
    protected void statsCallBack(StatsBean bean) {
        // The fresh view and like counts are written into the stored bean and the description line
        // is rebuilt; note the time pattern here ends with a space.
        if (webView != null && webView.getTag() != null) {
            HeadLineDetailBean detailBean = (HeadLineDetailBean) webView.getTag();
            detailBean.setView(bean.getView());
            detailBean.setLikeCount(bean.getHots());
            setLikeCount(bean.getHots());
            String times = AppConfig.getLongTime(detailBean.getReleaseTime() * 1000L, "yyyy-MM-dd HH:mm ");
            if (detailBean.getView() != 0) {
                times = times + "  |  阅读 " + AppconfigBase.formatNum(detailBean.getView() + "", false);
            }
            String describe = "";
            describe = times;
            describe = describe + AppconfigBase.getIpLocaton(null, detailBean.getLocation());
            ((TextView) mWebRoot.findViewById(R.id.headling_detail_tth_name_id)).setText(describe);
        }
        // Comments load after every stats reply, and the error path of getDJHaoCountStats does the
        // same, so comments load whether stats succeed or fail.
        getComment();

    }

    private void setLikeCount(int like) {
        TextView like_count_id = (TextView) mWebRoot.findViewById(R.id.like_count_id);
        // A count of 0 or less shows the "点赞" label instead of a number.
        if (like > 0) {
            like_count_id.setVisibility(View.VISIBLE);
            like_count_id.setText(like + "");
        } else {
            like_count_id.setText("点赞");
        }

    }

    /**
     * Updates both follow-button copies, inline and toolbar, to one state, and stores it as the
     * label's tag so the next tap knows which way to toggle.
     */
    private void addFollow(boolean isFollow) {
        TextView headline_tx_txt = (TextView) mWebRoot.findViewById(R.id.headline_gz_txt_id);
        ImageView headline_nike_face_id = (ImageView) mWebRoot.findViewById(R.id.follow_add_img_id);
        ImageView headline_nike_add_image = (ImageView) findViewById(R.id.follow_detail_add_img_id);
        LinearLayout headline_gz_root_txt_id = (LinearLayout) mWebRoot.findViewById(R.id.headline_gz_root_txt_id);
        LinearLayout headline_detail_gz_root_txt_id = (LinearLayout) findViewById(R.id.headline_detail_gz_root_txt_id);
        if (!isFollow) {
            mWebRoot.findViewById(R.id.follow_add_img_id).setVisibility(View.VISIBLE);
            headline_tx_txt.setText("关注");
            headline_nike_face_id.setVisibility(View.VISIBLE);
            headline_nike_add_image.setBackgroundResource(R.mipmap.headline_add_follow);
            headline_gz_root_txt_id.setBackgroundResource(R.drawable.headline_detail_add_follow_bg);
            headline_detail_gz_root_txt_id.setBackgroundResource(R.drawable.headline_detail_add_follow_bg);
        } else {
            headline_nike_face_id.setVisibility(View.GONE);
            headline_tx_txt.setText("已关注");
            headline_nike_add_image.setBackgroundResource(R.mipmap.headline_add_follow_yes);
            mWebRoot.findViewById(R.id.follow_add_img_id).setVisibility(View.GONE);
            headline_gz_root_txt_id.setBackgroundResource(R.drawable.headline_detail_center_add_follow_yes_bg);
            headline_detail_gz_root_txt_id.setBackgroundResource(R.drawable.headline_detail_center_add_follow_yes_bg);
        }
        headline_tx_txt.setTag(isFollow);
    }

    private void getDJHaoCountStats(int id, String title) {
        // Drafts skip the stats request, and with it the getComment call made from its callbacks.
        if (isDraft())
            return;
        DoTaskBean bean = new DoTaskBean(70, id, title);
        BaseTask<com.pribevan.xsb_news_common.bean.StatsBean> task = CreateTaskFactory.createService(NewsCommonApi.class).postStats(bean);
        task.setCallback(new ApiCallback<com.pribevan.xsb_news_common.bean.StatsBean>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String msg, int errorType) {
                getComment();
            }

            @Override
            public void onSuccess(com.pribevan.xsb_news_common.bean.StatsBean statsBean) {
                statsCallBack(statsBean);
            }

        });
        // The task runs asynchronously; statsCallBack or getComment follows when it completes.
        task.exe();

    }

    private boolean isDraft() {
        // The "news_type" extra of 1 is the only draft marker; requestData, addIntegalTime and
        // setDetailData each test the same extra.
        return getIntent().getIntExtra("news_type", 0) == 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mOrageDetailIjkVideoView != null) {
            // Playback resumes with the activity once a video view exists.
            mOrageDetailIjkVideoView.resume();
        }
    }


    @Override
    public void finish() {
        // The end of reading is reported after the base finish, only when the article loaded with
        // share data.
        super.finish();
        if (webView != null && webView.getTag() != null) {
            HeadLineDetailBean bean = (HeadLineDetailBean) webView.getTag();
            if (bean != null && bean.getShare() != null) {
                startOrEndReporting(bean.getShare().getNews_id(), bean.getShare().getLink(), true);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mOrageDetailIjkVideoView != null) {
            // Pausing with the activity stops playback while it is in the background.
            mOrageDetailIjkVideoView.pause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOrageDetailIjkVideoView != null) {
            // The player is released after the base teardown.
            mOrageDetailIjkVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        if (mOrageDetailIjkVideoView != null) {
            // The video view gets the back press first; the activity closes only when the view
            // does not consume it.
            if (!mOrageDetailIjkVideoView.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFailed(int code, retrofit2.Response<HeadLineDetailBean> response) {
        // View state 2 is shown before the base handles the failure.
        isVisableView(2);
        super.onFailed(code, response);
    }

    /**
     * Static bridge used from the fetch callback to start the stats request.
     */
    static void loadDJHaoCountStats(HeadLineNewsDetailActivty activity, int id, String title) {
        activity.getDJHaoCountStats(id, title);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // 3: playing
        if (playState == 3) {
            // The "seek" extra is a one-shot start position; it is reset to 0 so later playing
            // states don't seek again. If saved progress also exists, its seek is issued
            // afterwards.
            long seek = getIntent().getLongExtra("seek", 0);
            if (seek > 0) {
                mOrageDetailIjkVideoView.seekTo(seek);
                getIntent().putExtra("seek", 0L);
            }
        }
        if (playState == 3) {
            // The screen is kept on only while playing and released on completion.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            long savedProgress = ProgressManagerImpl.getInstance().getSavedProgress(controller.getV_url());
            if (savedProgress > 0) {
                mOrageDetailIjkVideoView.seekTo(savedProgress);
            }
        } else if (playState == 5) {
            // 5: playback completed
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Saved progress for this URL is cleared on completion so the next open starts from
            // the beginning.
            ProgressManagerImpl.getInstance().clearSavedProgressByUrl(controller.getV_url());
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * Static bridge the follow callbacks use to update the buttons.
     */
    static void applyFollow(HeadLineNewsDetailActivty activity, boolean isFollow) {
        activity.addFollow(isFollow);
    }

    @Override
    protected void callAddHeadLineSuccess(RequestMethod method) {
        // Any method other than DELETE counts as followed; nothing is updated once the WebView is
        // gone.
        boolean isAdd = !(method == RequestMethod.DELETE);
        if (webView == null)
            return;
        addFollow(isAdd);
        super.callAddHeadLineSuccess(method);
    }


    //点赞请求
    private void addLike(int id, View view) {
        // The like request goes out by article id; errors and cancels leave the UI unchanged.
        BaseTask<Response> task = CreateTaskFactory.createService(NewsCommonApi.class).likeNews(id);
        task.setCallback(new ApiCallback<Response>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String msg, int errorType) {

            }

            @Override
            public void onSuccess(Response trash) {
                TextView like_count_id = (TextView) mWebRoot.findViewById(R.id.like_count_id);
                // The displayed count is raised by one: "12" becomes "13". A non-number such as
                // "点赞" becomes "1".
                if (AppconfigBase.isInteger(like_count_id.getText().toString())) {
                    like_count_id.setText(Integer.valueOf(like_count_id.getText().toString()) + 1 + "");
                } else {
                    like_count_id.setText("1");
                }
                // Marks the article as liked and switches the icon, so further taps only toast.
                isGood = true;
                ImageView comment_zan_img_id = mWebRoot.findViewById(R.id.comment_zan_img_id);
                comment_zan_img_id.setImageResource(R.mipmap.freely_zan_yes);
                // The floating "+1" view is created once and reused for later likes.
                if (mGoodView == null) {
                    mGoodView = new GoodView(HeadLineNewsDetailActivty.this);
                }
                mGoodView.showStyledText("+1", getResources().getColor(R.color.default_red_color), 12);
                mGoodView.showAboveView(view);
                // A successful like also reports the integral task "48" with the article id; its
                // callbacks are empty.
                IntegralTaskHelper.getInstance().reportVideoRead(view.getContext(), "48", id + "", new IntegralTaskHelper.IntegralTaskCallback() {
                    @Override
                    public void onTaskSuccess(CommunityVideoListResponse bean) {

                    }

                    @Override
                    public void onTaskCancel() {

                    }

                    @Override
                    public void onTaskError(String errorMsg, int errorType) {

                    }
                });
            }
        });
        task.exe();
    }

    /**
     * first true means the author is already followed, so this unfollows; j_type is the topic id
     * passed as the follow target.
     */
    private void AddFellow(final boolean first, final int j_type) {
        if (first) {
            FollowUtils.INSTANCE.cancelFollow(j_type, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The cancel callback posts to the main looper so the toast and the button
                    // change run on the UI thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.getInstance().showToast("已取消关注");
                            // !first is false here, which sets the buttons to not followed.
                            applyFollow(HeadLineNewsDetailActivty.this, !first);
                        }
                    });

                    return null;
                }
            }, new Function2<String, Integer, Unit>() {
                @Override
                public Unit invoke(String s, Integer integer) {
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return null;
                }
            });

        } else {
            FollowUtils.INSTANCE.follow(j_type, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // After a follow, the buttons switch to followed and the task "46" is synced
                    // with the account, tenant, session and device ids.
                    applyFollow(HeadLineNewsDetailActivty.this, !first);
                    NewsDetailVideoReadRequest request = new NewsDetailVideoReadRequest(((Account) XSBCoreApplication.getInstance().getAccount()).id, XSBCoreApplication.getInstance().getTENANT_ID(), "46", "1", j_type + "", XSBCoreApplication.getInstance().getSessionId().id, MyDeviceInfo.getDeviceId());
                    BaseTask<RT<CommunityVideoListResponse>> task = CreateTaskFactory.createService(Api.class).syncDoTask(request);
                    task.setCallback(new ApiCallback<RT<CommunityVideoListResponse>>() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onError(String msg, int errorType) {

                        }

                        @Override
                        public void onSuccess(RT<CommunityVideoListResponse> communityVideoListResponseRT) {
                            // When the reply lists a completed task, the first entry's name,
                            // experience and integral gains appear in a toast.
                            if (communityVideoListResponseRT.data.notify_list.size() > 0) {
                                if (getApplicationContext() != null) {
                                    com.pribevan.utils.ToastUtils.createWhiteToastView(getApplicationContext(), "完成" + communityVideoListResponseRT.data.notify_list.get(0).name, "经验+" + communityVideoListResponseRT.data.notify_list.get(0).experience + " 积分+" + communityVideoListResponseRT.data.notify_list.get(0).integral);
                                }

                            }
                        }
                    });
                    task.exe();
                    return null;
                }
            }, new Function2<String, Integer, Unit>() {
                @Override
                public Unit invoke(String s, Integer integer) {
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return null;
                }
            });

        }
    }
}
