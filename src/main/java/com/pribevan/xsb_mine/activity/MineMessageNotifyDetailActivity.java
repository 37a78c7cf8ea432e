/*
 * Shows one notification message in detail, with a web-rendered body inside a list header and a
 * comment list beneath it. initView reads the ids and the preview flag from the intent and must
 * run before any request, since every request and every callback uses them. loadDataDetail sends
 * request code 0, whose results arrive in onGetDetailSuccess or onGetFail through their
 * @MvpNetResult tags. 200 ms later onLoadWebFish requests comment pages (code 1, handled by
 * onGetMoreComment*) and marks the message read. mine_comments and the adapter's data are also
 * changed by the posting callback in onClick and by the item-click closure classes.
 */
package com.pribevan.xsb_mine.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.pribevan.dialog.ShareDialog;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.webview.BaseNativeWebView;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.web.BaseWebPresenter;
import com.pribevan.web.IWebView;
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event;
import com.pribevan.web.weblistener.JsProxy;
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;
import com.pribevan.web.weblistener.NewsWebOnTouchListener;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.adapter.MineMessageNotifyDetailAdapter;
import com.pribevan.xsb_mine.bean.MineMessageNotifyBean;
import com.pribevan.xsb_mine.bean.MineMessageNotifyDetailComment;
import com.pribevan.xsb_mine.request.MessageNotifyCommentRequest;
import com.pribevan.xsb_mine.request.MessageNotifyDetailCommentRequest;
import com.pribevan.xsb_mine.request.MessageNotifyDetailReadRequest;
import com.pribevan.xsb_mine.response.MessageNotifyCommentResponse;
import com.pribevan.xsb_mine.response.MineMessageNotifyDetailResponse;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_news.fragment.NewsCommentInputFragment;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MineMessageNotifyDetailActivity extends BaseActivity<NewsDetailPresenter> implements IWebView {
    @BindView(R.id.xrv_content)
    XRecyclerView xrv_content;
    @BindView(R.id.rtv_comment)
    TextView rtv_comment;
    @BindView(R.id.lv_loading)
    LoadingView lv_loading;
    @BindView(R.id.fl_comment)
    View fl_comment;
    MineMessageNotifyDetailAdapter adapter;
    /**
     * The "my" comments from the last LOAD page, or null when there were none. The posting
     * callback in onClick and the removal callback in MineMessageNotifyDetailActivityClosure2x1x1
     * check whether it is empty to decide whether the "我的留言" section header must be inserted or
     * removed.
     */
    public List<MineMessageNotifyDetailComment> mine_comments;
    private BaseNativeWebView bwv_news_detail;//新闻详情
    public static final int TO_LOGIN_REQUEST = 1991;
    /**
     * Request code for the login screen opened by initView when nl == 2. onActivityResult reloads
     * the detail after a login or finishes the activity without one.
     */
    public static final int TO_LOGIN_REQUEST_LOAD_DETAIL = 6011;
    BroadcastReceiver receiver;
    /**
     * Notification id. It comes from notifyBean.link_content, or from the intent's "id" extra when
     * no bean was passed, and is sent as notify_id in every comment and read request.
     */
    String id_2;
    String link_channel_id;
    NewsJavaScriptObjectInterface javaScriptObjectInterface;
    UMengToolsInit.ShareBean shareBean;//分享内容
    ShareDialog shareDialog;
    /**
     * 是否预览页  0 否  1 是
     */
    int isPreview;
    NewsCommentInputFragment inputFragment;
    /**
     * Reused paging request whose current field is the page cursor. A LOAD sets it to 1 and a MORE
     * adds 1. A failed MORE takes the 1 back, and a success overwrites it with the server's
     * selected.current.
     */
    MessageNotifyDetailCommentRequest loadMoreCommentRequest;
    Zjrb_Save_cp_subscribe_event events;//订阅关联事件
    /**
     * Both are read from the presenter's URL params in initView and handed to the web view when
     * the first detail response arrives.
     */
    String csscss;
    String jsjs;
    /**
     * Inflated on the first detail response and kept. Later responses re-add this same view, so
     * the title, subtitle and web view are not built again.
     */
    View webHeader;
    public MineMessageNotifyBean notifyBean;

    private JsProxy jsProxy;

    /**
     * 获取js回调
     */
    @Override
    public NewsJavaScriptObjectInterface getJavaScriptObjectInterface() {
        return javaScriptObjectInterface;
    }

    @Override
    public IBaseWebView getWebView() {
        return bwv_news_detail;
    }

    @Override
    public View getWebViewParentView() {
        return xrv_content;
    }

    /**
     * 弹出评论发布框
     */
    public NewsCommentInputFragment getShowCommentDialog(NewsCommentInputFragment.OnImg_sendClickListener listener) {
        NewsCommentInputFragment inputFragment = new NewsCommentInputFragment(this);
        inputFragment.show();
        inputFragment.resetBottomLayout();
        inputFragment.setImgSendClickListener(listener);
        return inputFragment;
    }

    @SuppressLint("NotifyDataSetChanged")
    @MvpNetResult(isSuccess = true, netRequestCode = 0)
    public void onGetDetailSuccess(MineMessageNotifyDetailResponse result) {
        xrv_content.removeAllHeaderView();
        if (result == null || result.notify == null) {
            return;
        }
        //设置分享按钮
        if (titleView != null) {
            // The share button appears only when is_share == 1. initView hides it until then.
            Utils.setVisibilityIfChanged(titleView.getTv_right_one(), result.notify.is_share == 1 ? View.VISIBLE : View.GONE);
        }
        //分享内容
        shareBean = new UMengToolsInit.ShareBean(result.notify.title, JumpUtils.getString(null, getIntent()), result.notify.push_icon, result.notify.push_summary);
        // Only the first response fills in the title and subtitle. A reload reuses the header and
        // keeps the text it already shows.
        if (webHeader == null) {
            webHeader = getHeaderView();
            //标题
            TextView rtv_title = webHeader.findViewById(R.id.rtv_title);
            rtv_title.setText(result.notify.title);
            //时间、用户
            TextView rtv_subTitle = webHeader.findViewById(R.id.rtv_subTitle);
            //都为空隐藏
            if (result.notify.date_time == 0 && TextUtils.isEmpty(result.notify.user)) {
                NewsCommonUtils.setVisibility(rtv_subTitle, View.GONE);
            } else {
                NewsCommonUtils.setVisibility(rtv_subTitle, View.VISIBLE);
                if (TextUtils.isEmpty(result.notify.user)) {
                    rtv_subTitle.setText(NewsCommonUtils.displayTimeByMS(result.notify.date_time));
                } else {
                    rtv_subTitle.setText(String.format("%s    %s", result.notify.user, result.notify.date_time == 0 ? "" : NewsCommonUtils.displayTimeByMS(result.notify.date_time)));
                }
            }
            //初始化
            if (bwv_news_detail == null) {
                bwv_news_detail = webHeader.findViewById(com.pribevan.xsb_news.R.id.bwv_news_detail);
                if (bwv_news_detail != null) {
                    bwv_news_detail.requestFocus();
                    bwv_news_detail.requestFocusFromTouch();
                    bwv_news_detail.requestFocus(View.FOCUS_DOWN);
                    bwv_news_detail.setUrlJsAndCss(jsjs, csscss);
                    //字体大小
                    var textSize = NewsWebOnTouchListener.getTextSize(SPUtil.get().getInt("font_size", XSBCoreApplication.getInstance().getResources().getInteger(R.integer.default_textSize)));
                    bwv_news_detail.setTextSize(textSize);
                    jsProxy = JsProxy.getInstance(this);
                    //js网页交互
                    javaScriptObjectInterface = presenter.initWebView(bwv_news_detail, result.notify.content, result.notify.content_js_list, result.notify.content_css_list, jsProxy);
                }
            }
        }
        //header
        xrv_content.addHeaderView(webHeader);

        // Hides the comment bar when the response's is_preview is 1. The same rule, using the
        // intent's preview flag, was applied in initView, and this line applies it to the response.
        NewsCommonUtils.setVisibility(fl_comment, result.notify.is_preview == 1 ? View.GONE : View.VISIBLE);

        adapter.setSourceType(result.notify.is_preview);
        adapter.notifyDataSetChanged();
        // Comments and the read mark are requested 200 ms after the header is attached, not at
        // once.
        xrv_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoadWebFish();
            }
        }, 200);

    }

    @MvpNetResult(isSuccess = true, netRequestCode = 1)
    public void onGetMoreCommentSuccess(MineMessageNotifyDetailResponse result, LoadType type) {
        if (loadMoreCommentRequest != null && result.selected != null) {
            loadMoreCommentRequest.current = result.selected.current;
        }
        LogUtils.logCallback("--------onGetMoreSuccess--------------->" + type);
        if (type == LoadType.LOAD) {
            List<MineMessageNotifyDetailComment> comments = new ArrayList<>();
            if (!NewsCommonUtils.isListEmpty(result.my)) {
                comments.add(new MineMessageNotifyDetailComment(1, "我的留言"));
                for (MineMessageNotifyDetailComment comment : result.my) {
                    comment.isInMine = true;
                    if (!NewsCommonUtils.isListEmpty(comment.children)) {
                        for (MineMessageNotifyDetailComment child : comment.children) {
                            child.isInMine = true;
                        }
                    }
                }
                comments.addAll(result.my);
            }
            if (result.selected != null && !NewsCommonUtils.isListEmpty(result.selected.records)) {
                comments.add(new MineMessageNotifyDetailComment(2, "精选留言"));
                comments.addAll(result.selected.records);
            }
            // The same list object that was just flagged and added, or null when the response had
            // no own comments.
            mine_comments = result.my;
            xrv_content.notifyComplete(type, comments, result.hasMore());
        } else {
            // A MORE page appends only selected records. A missing selected block appends an empty
            // list.
            xrv_content.notifyComplete(type, result.selected != null ? result.selected.records : new ArrayList<>(), result.hasMore());
        }
        hideLoading(true);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    @SuppressLint("NotifyDataSetChanged")
    public void onGetMoreCommentFail(String msg, int code, LoadType type) {
        hideLoading(true);
        if (type == LoadType.MORE) {
            loadMoreCommentRequest.current--;
        }
        xrv_content.stopFlashOrLoad(LoadType.MORE, getString(R.string.news_load_more_error));
        if (type == LoadType.LOAD) {
            adapter.notifyDataSetChanged();
        }
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 0)
    public void onGetFail(String msg, int code) {
        hideLoading(true);
        if (Utils.isEmpty(adapter.getData())) {
            RecyclerViewUtil.showErrorLayout(lv_loading, code, R.mipmap.defaultpage_news, msg, null, new LoadingView.ReloadListener() {
                @Override
                public boolean reLoad(View view) {
                    loadDataDetail();
                    return true;
                }
            });
        } else {
            ToastUtils.showTopToast(this, msg);
        }
    }

    public View getHeaderView() {
        // Inflated against xrv_content for layout params but not attached, because addHeaderView
        // does the attaching.
        return LayoutInflater.from(this).inflate(R.layout.xsb_mine_header_message_notify_title, xrv_content, false);
    }


    /**
     * Always loads the first comment page. Outside preview it also marks the message read, and
     * sets RESULT_OK whether that request succeeds or fails.
     */
    public void onLoadWebFish() {
        loadDataComment(LoadType.LOAD);
        //非预览时标记已读
        if (isPreview != 1) {
            MessageNotifyDetailReadRequest readRequest = new MessageNotifyDetailReadRequest(id_2, link_channel_id);
            CreateTaskFactory.createTask(new NetCallBack() {
                @MvpNetResult(isSuccess = false)
                public void fail(String msg, int code) {
                    setResult(RESULT_OK);

                }

                @MvpNetResult
                public void success(BaseResponse result) {
                    setResult(RESULT_OK);
                }
            }, ApiUtil.api().readNotify(readRequest), 0);
        }

    }

    /**
     * In preview this only stops the loading view and sends nothing. Otherwise it updates the
     * shared paging request. Example: a LOAD sends page 1, and a load-more then sends page 2.
     */
    public void loadDataComment(LoadType type) {
        if (isPreview == 1) {
            hideLoading(true);
            return;
        }
        if (loadMoreCommentRequest == null) {
            loadMoreCommentRequest = new MessageNotifyDetailCommentRequest();
        }
        loadMoreCommentRequest.notify_id = id_2;
        if (type == LoadType.LOAD) {
            loadMoreCommentRequest.current = 1;
        } else {
            loadMoreCommentRequest.current++;
        }
        getHttpData(ApiUtil.api().getNotifyCommentList(loadMoreCommentRequest), type,1);
    }

    /**
     * An argument of false starts the loading animation and true stops it. Nothing happens before
     * the view is bound.
     */
    public void hideLoading(boolean isSuccess) {
        if (lv_loading != null) {
            if (!isSuccess) {
                lv_loading.startLoading();
            } else {
                lv_loading.stopLoading();
            }
        }
    }

    @OnClick(R.id.rtv_comment)
    public void onClick(View view) {
        if (view.getId() == R.id.rtv_comment) {
            if (!XSBCoreApplication.getInstance().isLogin()) {
                //需要登陆
                JumpUtils.activityJump(MineMessageNotifyDetailActivity.this, R.string.loginregister_login_path, 4001);
            } else {
                final MessageNotifyCommentRequest commentRequest = new MessageNotifyCommentRequest();
                commentRequest.notify_id = id_2;
                commentRequest.preview_id = null;//默认为null
                inputFragment = getShowCommentDialog(new NewsCommentInputFragment.OnImg_sendClickListener() {
                    @Override
                    public boolean onClick(String msg) {
                        commentRequest.content = msg;
                        MineMessageNotifyDetailActivity.this.showProgressDialog("正在提交...", true);
                        CreateTaskFactory.createTask(new NetCallBack() {
                            @MvpNetResult(isSuccess = true)
                            @SuppressLint("NotifyDataSetChanged")
                            public void onCommentSuccess(MessageNotifyCommentResponse result) {
                                MineMessageNotifyDetailActivity.this.disMissProgress();
                                inputFragment.onCommentSuccess(result);
                                // The new comment is shown first. With no own comments yet, data
                                // becomes [header, comment, ...] and two items are announced at
                                // position 2. Otherwise it goes in at data index 1, just under the
                                // header, announced at 3. Recycler positions are taken as data
                                // index + 2.
                                if (result != null && result.comment != null) {
                                    result.comment.isInMine = true;
                                    if (NewsCommonUtils.isListEmpty(mine_comments)) {
                                        mine_comments = new ArrayList<>();
                                        mine_comments.add(result.comment);
                                        adapter.getData().addAll(0, mine_comments);
                                        adapter.getData().add(0, new MineMessageNotifyDetailComment(1, "我的留言"));
                                        adapter.notifyItemRangeInserted(2, 2);
                                    } else {
                                        mine_comments.add(result.comment);
                                        adapter.getData().add(1, result.comment);
                                        adapter.notifyItemInserted(3);
                                    }
                                }
                            }

                            @MvpNetResult(isSuccess = false)
                            public void onCommentFail(String error, int code) {
                                MineMessageNotifyDetailActivity.this.disMissProgress();
                                inputFragment.onCommentFail(error, code);
                                LogUtils.logCallback("-----onCommentFail---onClick---------->" + error);
                            }
                        }, ApiUtil.api().commentNotify(commentRequest), 0);
                        return false;
                    }

                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //分享的activity的返回值
        UMengTools.onActivityResult(this, requestCode, resultCode, data);
        if (bwv_news_detail != null) {
            bwv_news_detail.onActivityResult(requestCode, resultCode, data);
            NewsJavaScriptObjectInterface.onActivityResult(javaScriptObjectInterface, resultCode, requestCode, this.bwv_news_detail, data);
        }
        if (jsProxy != null) {
            jsProxy.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            // This is the comment login started by onClick. The comment dialog is reopened only if
            // the user is now logged in.
            if (requestCode == 4001) {//登录后评论
                if (XSBCoreApplication.getInstance().isLogin()) {
                    onClick(rtv_comment);

                }
            } else if (requestCode == TO_LOGIN_REQUEST_LOAD_DETAIL || requestCode == 50101) {//判断是否登录 刷新数据 未登录则销毁界面
                if (XSBCoreApplication.getInstance().isLogin()) {
                    loadDataDetail();
                } else {
                    finish();
                }
            }

        }
    }

    /**
     * Starts the loading view, then sends request code 0. Preview uses the preview endpoint with
     * the id alone; otherwise the id and channel id are sent.
     */
    public void loadDataDetail() {
        hideLoading(false);
        getHttpData(isPreview != 1 ? ApiUtil.api().getNotifyDetail(id_2, link_channel_id) : ApiUtil.api().getNotifyPreviewDetail(id_2), 0);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver set up by registerNetReceiver and releases jsProxy. Exceptions
        // are swallowed, and one from unregisterReceiver also skips the jsProxy cleanup.
        super.onDestroy();
        try {
            if (receiver != null) {

                unregisterReceiver(receiver);

            }
            if (jsProxy != null) {
                jsProxy.onDestroy();
                jsProxy = null;
            }
        } catch (Exception e) {
            //没有注册过
        }

    }


    @Override
    public void onLoadUrlTitle(IBaseWebView webView, String url_title) {

    }

    @Override
    public void onLocationCallBack(AMapLocation loc, int locationCode) {
        // Passes the location result on to the page's JS through the web view.
        NewsJavaScriptObjectInterface.onLocationCallBack(this.bwv_news_detail, loc);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (bwv_news_detail != null) {
            bwv_news_detail.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        NewsJavaScriptObjectInterface.onRequestPermissionsResult(javaScriptObjectInterface, requestCode, permissions, grantResults, this.bwv_news_detail);
        if (jsProxy != null) {
            jsProxy.onRequestPermissionsResult(requestCode, Arrays.asList(permissions), Arrays.asList(new int[][]{grantResults}));
        }
    }

    @Override
    public void registerNetReceiver() {
        receiver = new BaseWebPresenter(MineMessageNotifyDetailActivity.this).getNetChangeReceiver();
        //注册网络改变监听器
        registerReceiver(receiver, VideoPlayerViewManager.getNetChangeIntentFilter());
    }

    @Override
    public void onRightClick(View view, int viewId) {
        // A right-button id of 4 opens the share dialog. shareBean stays null until a detail
        // response has arrived.
        if (4 == viewId) {
            //获取分享信息
            shareDialog = ShareUtils.showShareDialog(this, shareBean, null);
        }
    }

    @Override
    public void subscribe_event(String channelId, String requestType, String isGzfw, String isShowDialog) {
        // Each call builds a new BaseWebPresenter that acts on the current web view.
        new BaseWebPresenter(MineMessageNotifyDetailActivity.this).subscribe_event(getWebView(), channelId, requestType, isGzfw, isShowDialog);
    }

    @Override
    public void saveSubscribeEvent(Zjrb_Save_cp_subscribe_event zjrb_save_cp_subscribe_event) {
        this.events = zjrb_save_cp_subscribe_event;
    }

    @Override
    public Zjrb_Save_cp_subscribe_event getSubscribeEvent() {
        return events;
    }

    @Override
    public void initView(NewsDetailPresenter presenter) {
        notifyBean = getIntent().getParcelableExtra("MineMessageNotifyBeanKey");
        int nl = JumpUtils.getInt("nl", getIntent());
        isPreview = JumpUtils.getInt("preview", getIntent());

        //预览不显示评论按钮
        NewsCommonUtils.setVisibility(fl_comment, isPreview == 1 ? View.GONE : View.VISIBLE);

        if (titleView != null) {
            // 设置右边
            ShareUtils.setTitleRightDrawable(titleView, R.drawable.app_navigation_icon_share);
            Utils.setVisibilityIfChanged(titleView.getTv_right_one(), View.GONE);
        }
        if (notifyBean != null) {
            id_2 = notifyBean.link_content;
            link_channel_id = notifyBean.link_channel_id;
        } else {
            id_2 = JumpUtils.getString("id", getIntent());
            link_channel_id = JumpUtils.getString("link_channel_id", getIntent());
        }

        csscss = presenter.getUrlParamsString("csscss");
        jsjs = presenter.getUrlParamsString("jsjs");
        adapter = new MineMessageNotifyDetailAdapter();
        xrv_content.setAdapter(adapter);
        xrv_content.setLayoutManager(new LinearLayoutManager(this));
        xrv_content.setFlashEnable(false).setIsHuiTan(false);
        xrv_content.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void onFlash() {

            }

            @Override
            public void loadMore() {
                loadDataComment(LoadType.MORE);
            }
        });
        adapter.setOnItemViewClickListener(new MineMessageNotifyDetailActivityClosure2(this));

        if (nl == 2) {
            if (XSBCoreApplication.getInstance().isLogin()) {
                loadDataDetail();
            } else {
                JumpUtils.activityJump(MineMessageNotifyDetailActivity.this, R.string.loginregister_login_path, TO_LOGIN_REQUEST_LOAD_DETAIL);
            }
        } else {
            loadDataDetail();
        }
    }

}
