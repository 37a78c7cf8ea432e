/*
 * Shows the paged comment list of an article inside the voice album screen and lets the user reply
 * to, like, copy, report or delete comments. initView builds a header holding the comment count
 * and wires the adapter and list listeners. It then reads the article id and the enableImage flag
 * from the arguments and starts the first load. Requests go out through CreateTaskFactory, and the
 * @MvpNetResult methods receive the results, update the count and feed the list. Reply and like
 * need a login: they first open login with request code 4001 or 10090, and onActivityResult
 * resumes them from the comment or view kept in fields.
 */
package com.pribevan.xsb_news.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.pribevan.application.NewsApplication;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.CommonExtKt;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.activity.NewsVoiceAlbumActivity;
import com.pribevan.xsb_news.presenter.NewsCommentPresenter;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.request.GetNewsCommentRequest;
import com.pribevan.xsb_news.request.GetNewsCommentZanRequest;
import com.pribevan.xsb_news.response.NewsCommentResponse;
import com.pribevan.xsb_news_common.adapter.NewsCommentAdapter;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsCommentHeaderViewHolder;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;

public class NewsVoiceAlbumCommentFragment extends BaseFragment implements XRecyclerView.XRecyclerViewListener, OnItemClickListener<NewsCommentBean>
        , NewsCommentHeaderViewHolder.OnSaySomethingClickListener {
    @BindView(R.id.xrc_content)
    XRecyclerView xrc_content;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    NewsCommentAdapter adapter;
    /**
     * Comment chosen for a reply; kept so a reply cut short by login (request 4001) can continue
     * in onActivityResult.
     */
    NewsCommentBean commentItem;
    TextView rtv_commentCount;
    GetNewsCommentRequest commentRequest;
    /**
     * Filled by onClick from the clicked view's tag, together with zanViewOnClickTem, so doLike
     * can run again after login returns with request 10090.
     */
    NewsCommentBean beanForLike;
    View zanViewOnClickTem;
    /**
     * Raw count from the last response, lowered by one per deletion; it can go negative, since
     * only the displayed value is clamped.
     */
    long comment_count;
    View headerView;
    public static final int TO_REPLY_COMMENT_CODE = 20212;
    String articleId;
    private boolean enableImage = false;//是否允许图片评论

    public String getId(Bundle arguments) {
        // With no arguments this returns null, and the comment request is then built with a null
        // id.
        return arguments != null ? arguments.getString("id") : null;
    }

    @Override
    public void initView(View contentView, IBasePresenter presenter) {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.news_header_news_comment, xrc_content, false);
        Utils.setVisibilityIfChanged((CardView) headerView.findViewById(R.id.cv_card), View.GONE);
        rtv_commentCount = headerView.findViewById(R.id.rtv_commentCount);
        rtv_commentCount.setTextSize(12f);
        rtv_commentCount.setTextColor(getResources().getColor(R.color.c_636363));
        xrc_content.addHeaderView(headerView);
        adapter = new NewsCommentAdapter(R.layout.news_item_news_comment);
        adapter.setSaySomethingListener(this);
        adapter.setOnItemClickListener(this);
        xrc_content.setTag(this);
        xrc_content.setAdapter(adapter);
        xrc_content.setXRecyclerViewListener(this);
        loadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                loadData(LoadType.LOAD);
                return false;
            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            enableImage = bundle.getBoolean("enableImage", false);
        }
        // The id is also kept in articleId because each reply jump needs it.
        commentRequest = new GetNewsCommentRequest(articleId = getId(bundle));
        loadData(LoadType.LOAD);
        // Registered after the first load starts; the listener fires on the next layout pass of
        // the count text.
        adjustLoadingMargin();
    }

    /**
     * 将Loading放到评论数下方
     */
    private void adjustLoadingMargin() {
        //等待评论数布局完成之后再去设置Loading的上边距
        rtv_commentCount.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Bottom edge of the count text; e.g. a bottom of 120px at density 2 gives 120 +
                // 50 = 170px of top margin.
                int height = rtv_commentCount.getBottom();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) loadingView.getLayoutParams();
                //间隔25dp
                params.topMargin = height + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
                loadingView.setLayoutParams(params);
                // Removing the listener right away means the margin is adjusted only once.
                rtv_commentCount.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onItemClick(View view, NewsCommentBean commentItem, int position) {
        // Taps are dropped on a double click, or while the host activity's content layout is
        // intercepting touches.
        if (ClickTracker.isDoubleClick() || getNewsVoiceAlbumActivity().ll_content.isInterceptTouchEvent) {
            return;
        }
        // Stored before the login check so the same comment is replied to once login returns with
        // 4001.
        this.commentItem = commentItem;
        if (!XSBCoreApplication.getInstance().isLogin()) {
            JumpUtils.activityJump(this, R.string.loginregister_login_path, 4001);
            return;
        }
        NewsDetailPresenter.jumpComment(this, commentItem, articleId, TO_REPLY_COMMENT_CODE, enableImage);
    }

    @Override
    public void loadMore() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            // Paging cursor: start is set to the sort_number of the last comment in the adapter;
            // with an empty list it keeps its previous value.
            commentRequest.start = ((NewsCommentBean) adapter.getData().get(Utils.sizeOf(adapter.getData()) - 1)).sort_number;
        }
        loadData(LoadType.MORE);
    }

    @Override
    public void onFlash() {
        // Clearing the cursor makes a refresh fetch from the first page again.
        commentRequest.start = null;
        loadData(LoadType.FLASH);
    }

    public void loadData(LoadType loadType) {
        if (loadType == LoadType.LOAD) {
            // Only the initial load shows the full loading view; refresh and load-more rely on the
            // list's own indicators.
            loadingView.startLoading();
        }
        CreateTaskFactory.createTask(this, loadType, NewsApplication.getApi().getCommentList(commentRequest), 0);
    }

    @MvpNetResult
    public void getDataSuccess(NewsCommentResponse response, LoadType loadType) {
        loadingView.stopLoading();
        // The empty state appears only for an empty first load or refresh; an empty load-more page
        // leaves the list as it is.
        if ((loadType == LoadType.LOAD || loadType == LoadType.FLASH) && Utils.isEmpty(response.comment_list)) {
            Utils.showLoadingError(loadingView, getResources().getString(R.string.xsb_mine_comment_empty), -2, true);
        }
        setCommentCount(response.comment_count);
        xrc_content.notifyComplete(loadType, response.comment_list, Utils.hasAtLeast20(response.comment_list));
    }

    @MvpNetResult(isSuccess = false)
    public void getDataFail(String err_msg, int code, LoadType loadType) {
        // For refresh and load-more, the list's indicator is also stopped with a generic message;
        // the loading view shows the error in every case.
        if (loadType != LoadType.LOAD) xrc_content.stopFlashOrLoad(loadType, getString(R.string.news_load_more_error));
        Utils.showLoadingError(loadingView, err_msg, code, false);
    }

    /**
     * 显示评论总数,数字加粗
     */
    public void setCommentCount(long count) {
        comment_count = count;
        // Negative counts are displayed as 0, while comment_count keeps the raw value.
        count = count < 0 ? 0 : count;
        SpannableString string = new SpannableString("共 " + Utils.formatNumber(count) + " 条");
        // The span runs from index 2 to length minus 2, which bolds only the number; e.g. for a
        // count of 5 the text is "共 5 条" (length 5), so index 2 to 3 covers "5".
        string.setSpan(new StyleSpan(Typeface.BOLD), 2, string.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rtv_commentCount.setText(string);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing resumes if the user is still logged out, e.g. after cancelling the login screen.
        if (XSBCoreApplication.getInstance().isLogin()) {
            if (requestCode == 4001) {
                //如果登录成功直接跳评论界面
                jumpToComment(commentItem, TO_REPLY_COMMENT_CODE);
            } else if (requestCode == 10090) {
                //如果登录成功直接点赞
                doLike(zanViewOnClickTem);
            }
        }
    }

    public void jumpToComment(NewsCommentBean bean, int requestCode) {
        NewsDetailPresenter.jumpComment(this, bean, articleId, requestCode, enableImage);
    }

    @Override
    public void onClick(View view) {
        // The view and its comment are stored before the login check, so the 10090 result can like
        // the same comment.
        this.zanViewOnClickTem = view;
        beanForLike = (NewsCommentBean) view.getTag(R.id.xsb_view_tag_item);
        //未登录时先跳转登录,登录后再点赞
        if (!XSBCoreApplication.getInstance().isLogin()) {
            JumpUtils.activityJump(this, R.string.loginregister_login_path, 10090);
            return;
        }
        doLike(view);
    }

    private void doLike(View view) {
        // A view with no comment tag leaves beanForLike null, and then the like is skipped.
        if (beanForLike != null) {
            NewsDetailPresenter.commentZan(this, beanForLike, view, NewsApplication.getApi().likeComment(new GetNewsCommentZanRequest(beanForLike.id)));
        }
    }


    @Override
    public void onLongClick(View view, final NewsCommentBean bean, int position) {
        // The dialog's options depend on whether the comment is the user's own and whether its
        // type is 1.
        NewsCommentOperateDialog.showDialog(getChildFragmentManager(), bean.own, bean.type == 1, new NewsCommentOperateDialog.OperateListener() {
            @Override
            public void clickCopy() {
                //复制评论
                CommonExtKt.copyToClipBoard(getActivity(), bean.content);
                ToastUtils.showTopToast(getActivity(), getResources().getString(R.string.news_comment_copy_success));
            }

            @Override
            public void clickReply() {
                // Set before the login check so onActivityResult can finish the reply after
                // request 4001.
                commentItem = bean;
                if (!Utils.checkLoginFragment(NewsVoiceAlbumCommentFragment.this, 4001)) return;
                NewsDetailPresenter.jumpComment(NewsVoiceAlbumCommentFragment.this, commentItem, articleId, TO_REPLY_COMMENT_CODE, enableImage);
            }

            @Override
            public void clickReport() {
                //发起举报
                ShareUtils.createReportClickListener(NewsVoiceAlbumCommentFragment.this, bean.id, 4).onClick(0);
            }

            @Override
            public void clickDelete() {
                //调用删除评论接口
                NewsCommentPresenter.onLongClick(getActivity(), NewsVoiceAlbumCommentFragment.this, bean);
            }
        });
    }

    /**
     * 删除评论成功
     */
    @MvpNetResult(netRequestCode = 0x06)
    public void commentDelSuccess(BaseResponse baseResponse, NewsCommentBean bean) {
        // The count drops even when the bean is not found in the list below.
        setCommentCount(--comment_count);
        // indexOf matches through NewsCommentBean.equals; -1 means the comment is no longer
        // listed.
        int position = adapter.getData().indexOf(bean);
        if (position != -1) {
            adapter.getData().remove(position);
            adapter.notifyDataSetChanged();
        }
        // Deleting the last visible comment switches to the same empty state as an empty first
        // load.
        if (Utils.isEmpty(adapter.getData())) {
            Utils.showLoadingError(loadingView, getResources().getString(R.string.xsb_mine_comment_empty), -2, true);
        }
        ToastUtils.showToast(getNewsVoiceAlbumActivity(), "删除成功");

    }

    @MvpNetResult(netRequestCode = 0x06, isSuccess = false)
    public void commentDelFail(String err_msg, int code, NewsCommentBean bean) {
        ToastUtils.showTopToast(getNewsVoiceAlbumActivity(), err_msg);
    }

    NewsVoiceAlbumActivity getNewsVoiceAlbumActivity() {
        // The cast throws ClassCastException when another activity hosts this fragment;
        // onItemClick and the delete toasts depend on it.
        return ((NewsVoiceAlbumActivity) getActivity());
    }

}
