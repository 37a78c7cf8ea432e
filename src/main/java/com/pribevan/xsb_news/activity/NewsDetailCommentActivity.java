/*
 * Shows the comment list for a news item or, when the intent's TYPE_KEY is 1, for a video set, in
 * an XRecyclerView whose header holds the title, the comment count and a hot/latest sort selector.
 * initView builds the header and a single GetNewsCommentRequest that every load reuses and changes
 * in place. Sort changes and pull-to-refresh reset its sort_type and start cursor, loadMore
 * advances the cursor, and loadData hands the request to the presenter. Results come back through
 * the @MvpNetResult methods, matched by netRequestCode 1 for list loads and 6 for deletion.
 * Actions that need login first record their target, then resume in onActivityResult under the
 * request code given to Utils.checkLogin.
 */
package com.pribevan.xsb_news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.AnalyticsProxy;

import com.pribevan.application.NewsApplication;
import com.pribevan.community.request.CommunityZanRequest;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.utils.CommonExtKt;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.widget.CommentSelector;
import com.pribevan.widget.CommentType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.fragment.NewsCommentOperateDialog;
import com.pribevan.xsb_news.presenter.NewsCommentPresenter;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.request.GetNewsCommentRequest;
import com.pribevan.xsb_news.request.GetNewsCommentZanRequest;
import com.pribevan.xsb_news.response.NewsCommentResponse;
import com.pribevan.xsb_news_common.adapter.NewsCommentAdapter;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsCommentHeaderViewHolder;
import com.pribevan.xsb_news_common.bean.CommunityVideoBean;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.pribevan.xsb_statistics.SWUtil;

/**
 * 描述：评论列表
 */
public class NewsDetailCommentActivity extends BaseActivity<NewsCommentPresenter> implements NewsCommentHeaderViewHolder.OnSaySomethingClickListener, OnItemClickListener<NewsCommentBean>, LoadingView.ReloadListener, XRecyclerView.XRecyclerViewListener {
    /**
     * Intent key whose non-empty value is copied into the request's video_rel_id in initView.
     */
    public static final String video_rel_idKey = "video_rel_id";
    /**
     * Bundle key that jumpReply sets to 1 in the header bundle before passing it to the reply
     * dialog.
     */
    public static final String IS_COMMENT_TO_REPLAY = "IS_COMMENT_TO_REPLAY";

    @BindView(R.id.xrv_data)
    XRecyclerView xrv_data;
    View headerView;

    //新闻头部评论数
    TextView rtv_title, rtv_commentCount, tv_tag;
    private CommentSelector mCommentSelector;      // 评论排序选择控件
    /**
     * Type of the most recent load. The result callbacks read it to tell the list whether to
     * replace, refresh or append, so it must be set before each request, as loadData does.
     */
    LoadType loadType;
    @BindView(R.id.lv_loading)
    LoadingView lv_loading;
    NewsCommentAdapter adapter;
    @BindView(R.id.rtv_comment)
    TextView rtv_comment;

    /**
     * Only the value 1 is ever tested. It turns off the sort selector, the first-entry hint, the
     * long-press menu and news analytics, and it moves the intent id to the request's second
     * argument.
     */
    int type;//评论类型，1 为视频集

    /**
     * One request object serves every load. Its sort_type and start are mutated in place rather
     * than rebuilt.
     */
    GetNewsCommentRequest mRequest;
    /**
     * Starts at -1 until the first count arrives. setCommentCount clamps anything below zero to 0,
     * so a delete before any load shows the zero text.
     */
    long comment_count = -1;
    /**
     * Bundle returned when the header is filled. jumpReply reuses it, jumpReplyComment reads its
     * enableImage flag, and both check it for null first.
     */
    Bundle bundle;

    // 统计
    Analytics analytics;
    //com.pribevan.community
    CommunityVideoBean communityVideoBean;
    public String classID;//频道id
    public String classShortName;//频道名称


    /**
     * 当前的评论的排序类型（默认最新）
     */
    private CommentType requestType = CommentType.LATEST;
    /**
     * 热评论的当前页码
     */
    private int hotPageNum = 1;
    /**
     * 热评优先
     */
    private boolean mHotFirst = false;

    /**
     * Reads the mode from the intent, builds the header, wires the adapter and listeners, and
     * configures the request before the first load. The request's sort_type and start must be set
     * before loadData runs so the first page matches the selector's sort.
     */
    @Override
    public void initView(NewsCommentPresenter presenter) {
        type = JumpUtils.getInt("TYPE_KEY", getIntent());
        // A boolean resource chooses whether hot comments are the default. When it is true, the
        // first request asks for HOT starting at page 1.
        mHotFirst = getResources().getBoolean(R.bool.news_comment_hot_first);
        if (mHotFirst) {
            requestType = CommentType.HOT;
        }
        //首次进入提示
        boolean isFirstIn = true;
        // Video-set mode never shows the first-entry hint. It reads extra intent data that
        // onActivityResult later uses for analytics.
        if (type == 1) {
            isFirstIn = false;
            communityVideoBean = getIntent().getParcelableExtra("communityVideoBean");
            classID = getIntent().getStringExtra("classID");
            classShortName = getIntent().getStringExtra("classShortName");
        } else {
            // The flag is read and then cleared at once, so in news mode the hint dialog appears
            // only on the first visit.
            isFirstIn = SPUtil.get().getBoolean("isFirstInCommentList", true);
            SPUtil.get().put("isFirstInCommentList", false);
        }

        headerView = LayoutInflater.from(this).inflate(R.layout.news_header_news_comment, xrv_data, false);

        CardView cv_card = headerView.findViewById(R.id.cv_card);
        tv_tag = headerView.findViewById(R.id.tv_tag);
        rtv_title = headerView.findViewById(R.id.rtv_title);
        rtv_title.setMaxLines(3);

        /**
         * 评论选择控件
         */
        mCommentSelector = headerView.findViewById(R.id.comment_selector);

        // The header layout may lack the selector, so the listener is only attached when the view
        // is found.
        if (mCommentSelector != null) {
            Utils.setVisibilityIfChanged(mCommentSelector, View.VISIBLE);
            mCommentSelector.setSelectorListener(new CommentSelector.SelectorListener() {
                @Override public void selectHot() {
                    LogUtils.logDebugLong("user select hot");
                    // Passing false resets the request only when the sort actually changes. The
                    // list is reloaded as a LOAD either way.
                    onChangeRequestType(CommentType.HOT, false);
                    loadData(LoadType.LOAD);
                }

                @Override public void selectLatest() {
                    LogUtils.logDebugLong("user select latest");
                    onChangeRequestType(CommentType.LATEST, false);
                    loadData(LoadType.LOAD);
                }
            });
        }

        if (type == 1) {
            // Video-set mode hides the selector, so its comments keep the initial sort.
            Utils.setVisibilityIfChanged(mCommentSelector, View.GONE);
        }

        Utils.setVisibilityIfChanged(cv_card, type == 1 ? View.GONE : View.VISIBLE);
        rtv_commentCount = headerView.findViewById(R.id.rtv_commentCount);

        xrv_data.addHeaderView(headerView);
        // Fills the header title and count from the intent and returns the bundle that later goes
        // to the reply dialog.
        bundle = NewsCommentPresenter.initNewsTitleAndCommentNun(getIntent(), tv_tag, rtv_title, rtv_commentCount);

        Utils.setVisibilityIfChanged(tv_tag, View.GONE);
        adapter = new NewsCommentAdapter(R.layout.news_item_news_comment).setSaySomethingListener(this);
        adapter.setOnItemClickListener(this);
        xrv_data.setAdapter(adapter);

        xrv_data.setXRecyclerViewListener(this);
        // The same intent id goes into the first constructor argument for news and the second for
        // a video set; the unused argument is null.
        mRequest = new GetNewsCommentRequest(type == 1 ? null : JumpUtils.getString("id", getIntent()), type == 1 ? JumpUtils.getString("id", getIntent()) : null);
        // sort_type is 0 for LATEST and 1 for HOT. With mHotFirst true, this evaluates to 1.
        mRequest.sort_type = this.requestType == CommentType.LATEST
                ? 0
                : 1;
        // Sets the initial start cursor for the chosen sort: null for latest, "1" for hot.
        resetRequestParams();
        String videoId = JumpUtils.getString(video_rel_idKey, getIntent());
        if (!TextUtils.isEmpty(videoId)) mRequest.video_rel_id = videoId;
        lv_loading.setReloadListener(this);
        loadData(LoadType.LOAD);
        //首次进入提示
        if (isFirstIn && type != 1) {
            // The hint dialog closes when its ll_dialog container is tapped.
            final XSBDialog dialog = XSBDialog.buildDialog(this).setContentLayoutRes(R.layout.news_dialog_first_in_comment).showOptionalFullScreen(true);
            View viewById = dialog.findViewById(R.id.ll_dialog);
            if (viewById != null) {
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
        ClickTracker.setComment_long_word(rtv_comment);

    }

    /**
     * 改变请求接口的参数类型
     * <p>
     * 如果变更类型，就重置请求参数
     *
     * @param newType newType 最新的评论类型
     */
    private void onChangeRequestType(CommentType newType, boolean forceRefresh) {
        // Unless forced, picking the sort already in use leaves the request untouched and keeps
        // its cursor.
        if (!forceRefresh && this.requestType == newType) {
            return;
        }
        // Changing sort also resets the cursor, because latest and hot use different start
        // formats. This only prepares the request, so callers run loadData afterwards.
        this.requestType = newType;
        mRequest.sort_type = this.requestType == CommentType.LATEST
                ? 0
                : 1;
        // 重置请求参数，重置后再加载
        resetRequestParams();
    }


    @Override public void showProgressDialog(String msg) {
        lv_loading.startLoading(msg);
    }

    @Override public void disMissProgress() {
        lv_loading.stopLoading();
    }

    /**
     * 加载评论列表，传递评论id
     *
     * @param loadType loadType
     */
    public void loadData(LoadType loadType) {
        // The load type is stored before the async request so the success or failure callback
        // knows how to finish the list.
        this.loadType = loadType;
        presenter.getCommentList(mRequest, loadType, type);
    }

    private boolean refreshAfterLogin() {
        // Only news mode refreshes the list after returning from login.
        return type != 1;
    }

    /**
     * 重置请求参数
     */
    private void resetRequestParams() {
        // Example: switching to HOT sets hotPageNum to 1 and start to "1", and loadMore then sends
        // "2", "3" and so on.
        if (requestType == CommentType.LATEST) {
            // 最新的评论，start是具体的最后一条的评论id，起始值是 null
            mRequest.start = null;
        } else {
            // 热门的评论，start是页码，起始值是 1
            hotPageNum = 1;
            mRequest.start = String.valueOf(hotPageNum);
        }
    }


    /**
     * Handles request code 1. It updates the header count, hands the page to the list with the
     * stored loadType, and reports more pages only when Utils.hasAtLeast20 holds for this page.
     */
    @MvpNetResult(netRequestCode = 1)
    public void getCommentListSuccess(NewsCommentResponse response) {
        setCommentCount(response.comment_count);
        xrv_data.notifyComplete(loadType, response.comment_list, Utils.hasAtLeast20(response.comment_list));
        disMissProgress();
    }

    /**
     * Handles a successful delete (code 6) by decrementing the local count rather than reloading,
     * then removing the bean from the adapter data and logging the deletion.
     */
    @MvpNetResult(netRequestCode = 6)
    public void commentDelSuccess(BaseResponse baseResponse, NewsCommentBean bean) {
        comment_count--;
        setCommentCount(comment_count);
        // indexOf relies on NewsCommentBean equality. If the bean is no longer listed, only the
        // count and toast change.
        int indexOf = adapter.getData().indexOf(bean);
        if (indexOf != -1) {
            adapter.getData().remove(indexOf);
            adapter.notifyDataSetChanged();
        }
        ToastUtils.showToast(this,"删除成功");
        SWUtil.track(SWUtil.createEvent("news_comment_delete").put("comment", bean.content).put("news_id", bean.channel_article_id).put("page_type", "评论页"));
        NewsBean newsBean = NewsCommentPresenter.getNewsDetailBean(getIntent());
        if (newsBean != null) {
            Analytics.createPageBuilder(this, "A0123", "评论页", false)
                    .setEventName("删除评论")
                    .setObjectId(newsBean.mlf_id)
                    .setSelfObjectId(newsBean.id_2)
                    .setClassId(newsBean.channel_id)
                    .setClassShortName(newsBean.channel_name)
                    .setObjectName(newsBean.doc_title == null ? newsBean.list_title : newsBean.doc_title)
                    .setLinkUrl(newsBean.url)
                    .setObjectTypeCode("C01")
                    .build()
                    .send();
        }


    }

    /**
     * A failed delete only shows the server message; the list and count stay as they were.
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 6)
    public void commentDelSuccess(String msg, int code, NewsCommentBean bean) {
        ToastUtils.showTopToast(this, msg);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void getCommentListFail(String msg, int code) {
        // A failed list load stops the refresh or load-more spinner and shows the loading view's
        // error state for the code.
        xrv_data.stopFlashOrLoad(loadType, getString(R.string.news_load_more_error));
        Utils.showLoadingError(lv_loading, code);
        // Undoes the page increment made in loadMore so a retry asks for the same hot page. For
        // example, if page 3 fails, hotPageNum drops back to 2 and the next loadMore sends "3"
        // again.
        if (loadType == LoadType.MORE && this.hotPageNum > 0) {
            this.hotPageNum -= 1;
        }
    }


    /**
     * Clamps negative counts to 0, stores the result, and shows either the formatted count header
     * or the zero-count text. For example, both 0 and -2 show the zero text.
     */
    public void setCommentCount(long count) {
        if (count < 0) {
            count = 0;
        }
        this.comment_count = count;
        // 顶部评论总数
        if (this.comment_count > 0) {
            rtv_commentCount.setText(String.format(rtv_commentCount.getContext().getString(R.string.news_news_detail_comment_header), Utils.formatNumber(count)));
        } else {
            rtv_commentCount.setText(getString(R.string.news_news_detail_comment_header_0));
        }
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onFlash() {
        // Pull-to-refresh restarts from the first cursor of the current sort before reloading.
        resetRequestParams();
        loadData(LoadType.FLASH);
    }

    /**
     * 上拉加载
     */
    @Override
    public void loadMore() {
        // The next cursor comes from the last loaded item: its id for video-set latest, its
        // sort_number for news latest, or the next page number for hot. With an empty list, start
        // is left as it was.
        int sizeOf = Utils.sizeOf(adapter.getData());
        if (sizeOf > 0) {
            if (type == 1) {
                if (requestType == CommentType.LATEST) {
                    mRequest.start = adapter.getData().get(sizeOf - 1).id;
                } else {
                    // 热门 评论 start 值是 页码数
                    mRequest.start = String.valueOf(++this.hotPageNum);
                }
            } else if (requestType == CommentType.LATEST) {
                mRequest.start = adapter.getData().get(sizeOf - 1).sort_number;
            } else {
                mRequest.start = String.valueOf(++this.hotPageNum);
            }

        }
        // The load is issued before the statistics call, and the statistics are sent only in news
        // mode.
        loadData(LoadType.MORE);
        if (type != 1) {
            NewsDetailPresenter newsDetailPresenter = new NewsDetailPresenter();
            NewsDetailBean newsDetailBean = NewsCommentPresenter.getNewsDetailBean(getIntent());
            Utils.sendSWStatistics(newsDetailPresenter.getSWBuilder("上拉加载", "A0012", "Load", "评论页", newsDetailBean)
                    .putEntry(null, "se_objectType", "C01"));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        NewsApplication.reset();
    }

    /**
     * 控件重新加载监听
     *
     * @param view view
     * @return true：表示交给自己控制重新加载，会先隐藏按钮
     * false：表示自己不控制，交给调用者控制
     */
    @Override
    public boolean reLoad(View view) {
        // A retry from the loading view reloads with the current request. Returning true tells
        // LoadingView this screen handles the reload.
        loadData(LoadType.LOAD);
        return true;
    }

    /**
     * 恢复登录状态之后，刷新一次评论数据
     */
    private void refreshCommentListAfterLogin() {
        if (!refreshAfterLogin()) {
            return;
        }
        // 更新按钮选中状态
        if (mCommentSelector != null) {
            // 热评在前，但是选择的是热评类型，显示热评即可
            if (mHotFirst && requestType == CommentType.HOT) {
                onChangeRequestType(CommentType.HOT, true);
                loadData(LoadType.LOAD);
                return;
            }
            // 热评在后，但是选择的是最新类型，显示最新即可
            if (!mHotFirst && requestType == CommentType.LATEST) {
                onChangeRequestType(CommentType.LATEST, true);
                loadData(LoadType.LOAD);
                return;
            }
            // Otherwise the selector is moved to its default tab. Any reload then depends on the
            // selector calling the listener set in initView.
            mCommentSelector.selectDefault();
        }
    }

    /**
     * 登录回来直接跳转到评论回复页
     */
    public void jumpReply() {
        // 一般情况下点击底部评论按钮时才调用jumpReply()方法
        if (bundle != null) {
            // The flag is written into the shared header bundle itself, so it stays set for later
            // calls too.
            bundle.putInt(IS_COMMENT_TO_REPLAY, 1);
        }
        // Replies to the article itself. The last argument is false here and true in
        // jumpReplyComment.
        NewsDetailPresenter.showNewsReplyNewsDetailDialog(this, bundle, 1, false);
    }

    /**
     * Comment last tapped in the list, kept so onActivityResult can open its reply after a login
     * under code 4001.
     */
    private NewsCommentBean bean;

    /**
     * ButterKnife binds only rtv_comment. The itl_zan branch reads its comment from the view's
     * xsb_view_tag_item tag.
     */
    @Override @OnClick(R.id.rtv_comment)
    public void onClick(View v) {
        if (v.getId() == R.id.rtv_comment) {
            // When not logged in, checkLogin returns false and the reply resumes in
            // onActivityResult under code 3001.
            if (!Utils.checkLogin(this, 3001)) {
                return;
            }
            jumpReply();
        } else if (v.getId() == R.id.itl_zan) {
            // The view and comment are saved before the login check so a login round trip with
            // code 100901 can still finish the like.
            zanViewOnClickTem = v;
            zanBean = ((NewsCommentBean) v.getTag(R.id.xsb_view_tag_item));
            if (!Utils.checkLogin(this, 100901)) {
                return;
            }
            doLike(v);
        }
    }

    /**
     * Like view last tapped; it is handed to the presenter when the like resumes after login.
     */
    View zanViewOnClickTem;
    private NewsCommentBean zanBean;


    /**
     * Sends the like for zanBean through the presenter. It uses the community-post endpoint with
     * CommunityZanRequest(id, 2) in video-set mode and the comment endpoint otherwise. Tracking
     * fires only in news mode for comments not yet liked, but the request is sent in every case.
     */
    private void doLike(View v) {
        if (type != 1) {
            if (!zanBean.liked) {
                LogUtils.logCallback("----------onClick-------------->" + type);
                SWUtil.track(SWUtil.createEvent("news_comment_like").put("news_id", zanBean.channel_article_id));
                NewsBean newsBean = NewsCommentPresenter.getNewsDetailBean(getIntent());
                // newsBean is checked for null here, as in commentDelSuccess.
                if (newsBean != null) {
                Analytics.createPageBuilder(this, "A0021", "评论页", false)
                        .setEventName("评论点赞")
                        .setObjectId(newsBean.mlf_id)
                        .setSelfObjectId(newsBean.id_2)
                        .setClassId(newsBean.channel_id)
                        .setClassShortName(newsBean.channel_name)
                        .setObjectName(newsBean.doc_title == null ? newsBean.list_title : newsBean.doc_title)
                        .setLinkUrl(newsBean.url)
                        .setObjectTypeCode("C01")
                        .build()
                        .send();
                AnalyticsProxy.postEvent("praise", newsBean.id_2, newsBean.mlf_id, newsBean.url, null, null);

                // Report properties carry the article's id_2 and channel id and are sent as a
                // PRAISE report through the core application.
                KafkaProperties kp = new KafkaProperties();
                kp.setContentId(newsBean.id_2);
                kp.setChannelId(newsBean.channel_id);
                XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.PRAISE.getValue(), kp));
                }

            }
        }
        //调用接口
        presenter.commentZan(this, zanBean, v, type == 1
                ? NewsApplication.getApi().likeCommunityPost(new CommunityZanRequest(zanBean.id, 2))
                : NewsApplication.getApi().likeComment(new GetNewsCommentZanRequest(zanBean.id)));

    }

    @Override
    public void onLongClick(View view, final NewsCommentBean comment, int position) {
        // Video-set comments get no operate menu.
        if (type == 1) {
            //视频集评论不显示操作菜单
            return;
        }

        // Copy is offered only for comments with non-empty content whose type is 1. Delete is tied
        // to comment.own.
        boolean canCopy = !TextUtils.isEmpty(comment.content);
        NewsCommentOperateDialog.showDialog(getSupportFragmentManager(),
                comment.own, canCopy && comment.type == 1, new NewsCommentOperateDialog.OperateListener() {

                    @Override
                    public void clickCopy() {
                        CommonExtKt.copyToClipBoard(NewsDetailCommentActivity.this, comment.content);
                        ToastUtils.showTopToast(NewsDetailCommentActivity.this, getResources().getString(R.string.news_comment_copy_success));
                    }

                    @Override
                    public void clickDelete() {
                        // The presenter handles the delete with this activity as the result
                        // target, so the outcome arrives at the netRequestCode 6 methods.
                        NewsCommentPresenter.onLongClick(NewsDetailCommentActivity.this, NewsDetailCommentActivity.this, comment);
                    }

                    @Override
                    public void clickReport() {
                        // Starts the report flow for this comment id immediately by calling the
                        // listener's onClick directly.
                        ShareUtils.createReportClickListener(NewsDetailCommentActivity.this, comment.id, 4)
                                .onClick(0);
                    }

                    @Override
                    public void clickReply() {
                        if (!Utils.checkLogin(NewsDetailCommentActivity.this, 4001)) {
                            return;
                        }
                        jumpReplyComment(comment);
                    }
                });
    }

    @Override
    public void onItemClick(View view, NewsCommentBean bean, int position) {
        // Stored before the login check so the reply can resume in onActivityResult.
        this.bean = bean;
        // 登录后才能回复
        if (!Utils.checkLogin(this, 4001)) {
            return;
        }
        jumpReplyComment(bean);
    }

    private void jumpReplyComment(NewsCommentBean newsCommentBean) {
        // A null comment is ignored, which covers a login return before any item was tapped.
        if (newsCommentBean == null) {
            return;
        }
        Bundle bundle = new Bundle();

        bundle.putString("userName", newsCommentBean.nick_name);
        // Video sets reply under the intent id, while news comments reply under the comment's own
        // article id.
        bundle.putString("id", type == 1 ? JumpUtils.getString("id", getIntent()) : newsCommentBean.channel_article_id);
        bundle.putString("parent_id", newsCommentBean.id);
        bundle.putInt("TYPE_KEY", type);
        if (this.bundle != null) {
            // enableImage is copied from the header bundle and defaults to false when the key is
            // absent.
            bundle.putBoolean("enableImage", this.bundle.getBoolean("enableImage", false));
        }

        // 点击评论列表中的评论
        NewsDetailPresenter.showNewsReplyNewsDetailDialog(this, bundle, 1, true);
        if (type != 1) {
            NewsDetailPresenter newsDetailPresenter = new NewsDetailPresenter();
            NewsDetailBean newsDetailBean = NewsCommentPresenter.getNewsDetailBean(getIntent());
            Utils.sendSWStatistics(newsDetailPresenter.getSWBuilder("点击回复", "900010", "Comment", "评论页", newsDetailBean)
                    .putEntry(null, "se_objectType", "C01")
                    .putParam("commentType", "评论"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (type != 1) {
            // A new page-stay tracker is built on every resume and sent on pause, so each visible
            // stretch is reported once.
            analytics = Analytics.createPageBuilder(this, "A0010", "评论页", true)
                    .setEventName("评论页停留时长")
                    .build();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (type != 1) {
            if (analytics != null) analytics.sendLegacy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results resume the pending action; a cancelled login drops it.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3001) {
                // Login started from the comment button opens the article reply and then refreshes
                // the list for the new login state.
                jumpReply();
                // 登录回来之后，刷新评论列表
                refreshCommentListAfterLogin();
            } else if (requestCode == 4001) {
                jumpReplyComment(bean);
                // 登录回来之后，刷新评论列表
                refreshCommentListAfterLogin();
            } else if (requestCode == 1) {
                // Code 1 matches the value both reply paths pass to showNewsReplyNewsDetailDialog.
                // The event is sent only when communityVideoBean was read in video-set mode, and
                // RESULT_OK is passed back to the caller either way.
                if (communityVideoBean != null) {
                    Analytics.createPageBuilder(this.getApplicationContext(), "A0023", "评论页", false)
                            .setEventName("发表评论成功")
                            .setSelfObjectId(communityVideoBean.id)
                            .setClassId(classID)
                            .setClassShortName(classShortName)
                            .setObjectName(TextUtils.isEmpty(communityVideoBean.thread_title) ? communityVideoBean.thread_content : communityVideoBean.thread_title)
                            .setLinkUrl(communityVideoBean.share_url)
                            .setObjectTypeCode("C01")
                            .build()
                            .send();
                }
                setResult(RESULT_OK);
            } else if (requestCode == 100901) {
                // Finishes the like that was saved before the login check.
                doLike(zanViewOnClickTem);
            }
        }
    }
}
