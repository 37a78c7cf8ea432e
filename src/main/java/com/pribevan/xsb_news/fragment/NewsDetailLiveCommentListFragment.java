/*
 * The live comment list of a news detail page, built on NewsDetailLiveInformationFragment. It
 * supplies the comment list API task, the adapter, and the last sort_number as the paging key. A
 * tap replies to a comment, and a long press on a type 1 comment offers copy, report and reply.
 * Replying needs a login: without one, the tapped comment and its position are remembered, login
 * opens with request code 4001, and onActivityResult repeats the tap after a successful login. All
 * replies share one cached request whose parent id is overwritten each time.
 */
package com.pribevan.xsb_news.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.core.network.BaseTask;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.application.NewsApplication;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.CommonExtKt;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.fragment.NewsCommentInputFragment.OnStartRecordingListener;
import com.pribevan.xsb_news.presenter.NewsDetailLiveInformationPresenter;
import com.pribevan.xsb_news.request.NewsDetailLiveCommentRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveInformationRequest;
import com.pribevan.xsb_news.response.NewsDetailLiveCommentResponse;
import com.pribevan.xsb_news_common.adapter.NewsCommentAdapter;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsCommentHeaderViewHolder;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsCommentViewHolder;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.pribevan.xsb_news_common.utils.MediaPlayerUtil;

public class NewsDetailLiveCommentListFragment extends NewsDetailLiveInformationFragment<NewsDetailLiveInformationPresenter> implements OnItemClickListener<NewsCommentBean>, NewsCommentHeaderViewHolder.OnSaySomethingClickListener {
    /**
     * Created lazily from the superclass's onair_id and q, and reused for every reply after that.
     */
    NewsDetailLiveCommentRequest commentRequest;
    /**
     * item and position keep the comment that was waiting on login, so onActivityResult can replay
     * the tap.
     */
    NewsCommentBean item;
    int position;
    NewsCommentInputFragment inputFragment;
    /**
     * Passed to the adapter when it is created, so it must be set before initAdapter runs; setting
     * it later does not reach an adapter that already exists.
     */
    NewsCommentViewHolder.OnPlayListener onPlayListener;

    @Override
    public void onClick(View v) {

    }


    /**
     * -----------------网络请求-----------------------------------
     */

    @MvpNetResult
    public void getCommentListSuccess(NewsDetailLiveCommentResponse data, LoadType type) {
        disMissProgress();
        // The page goes to the list with the given LoadType, and the final flag is
        // Utils.hasAtLeast5 of the returned items.
        rcv_content.notifyComplete(type, data.result_list, Utils.hasAtLeast5(data.result_list));
    }

    @MvpNetResult(isSuccess = false)
    public void getCommentListFail(String errorMsg, int errorCode, LoadType type) {
        disMissProgress();
        // After the progress indicator closes, failure handling is passed to the superclass's
        // information failure path.
        super.getInformationFail(errorMsg, errorCode, type);
    }


    /**
     * 初始化commentRequest
     *
     * @param parent_comment_id 父评论id
     * @return commentRequest
     */
    public NewsDetailLiveCommentRequest getCommentRequest(String parent_comment_id) {
        // The request is built only once. Every later call only changes parent_comment_id, so each
        // reply overwrites the parent id set by the reply before it.
        if (commentRequest == null) {
            commentRequest = new NewsDetailLiveCommentRequest(onair_id, q);
        }
        commentRequest.parent_comment_id = parent_comment_id;
        return commentRequest;
    }


    @Override
    public String getLastSortNumber() {
        // The sort_number of the last loaded comment is the paging key; for example, with 20
        // comments it comes from index 19. An empty adapter gives null.
        int adaperCount = Utils.sizeOf(newsCommentAdapter.getData());
        if (adaperCount > 0) {
            return newsCommentAdapter.getData().get(adaperCount - 1).sort_number;
        }
        return null;
    }

    @Override
    public BaseTask getTask(NewsDetailLiveInformationRequest request) {
        return NewsApplication.getApi().getLiveCommentList(request);
    }

    /**
     * 重写方法------------------------------
     */

    @Override
    public BaseRecyclerAdapter initAdapter() {
        // getLastSortNumber and isAdapterEmpty read this field, so they depend on initAdapter
        // having run first.
        newsCommentAdapter = new NewsCommentAdapter(R.layout.news_item_news_comment);
        newsCommentAdapter.setPlayListener(onPlayListener);
        newsCommentAdapter.setSaySomethingListener(this).setOnItemClickListener(this);
        newsCommentAdapter.setSayEnabled(true);
        return newsCommentAdapter;
    }

    @Override
    public void loopGetData() {
    }

    @Override
    boolean isAdapterEmpty() {
        if (Utils.isEmpty(newsCommentAdapter.getData())) {
            return true;
        }
        return false;
    }

    private NewsCommentAdapter newsCommentAdapter;

    public void setOnPlayListener(NewsCommentViewHolder.OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    @Override
    public void onLongClick(View view, NewsCommentBean item, int position) {
        // Only comments of type 1 open the action menu; other types ignore the long press.
        if (item.type != 1) return;
        NewsCommentOperateDialog.showDialog(getChildFragmentManager(), false, true, false, new NewsCommentOperateDialog.OperateListener() {
            @Override
            public void clickDelete() {

            }

            @Override
            public void clickCopy() {
                // Copying needs an activity for the clipboard and the toast, so nothing happens
                // once the fragment is detached.
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                CommonExtKt.copyToClipBoard(activity, item.content);
                ToastUtils.showTopToast(activity, getResources().getString(R.string.news_comment_copy_success));
            }

            @Override
            public void clickReport() {
                ShareUtils.createReportClickListener(NewsDetailLiveCommentListFragment.this, item.id, 4).onClick(0);
            }

            @Override
            public void clickReply() {
                // Stores the comment in the same fields as onItemClick does, so a login started
                // from this menu is also replayed by onActivityResult.
                NewsDetailLiveCommentListFragment.this.item = item;
                NewsDetailLiveCommentListFragment.this.position = position;
                if (!XSBCoreApplication.getInstance().isLogin()) {
                    JumpUtils.activityJump(NewsDetailLiveCommentListFragment.this, R.string.loginregister_login_path,
                            4001);
                } else {
                    OnStartRecordingListener listener = null;
                    if (getActivity() instanceof OnStartRecordingListener) {
                        listener = (OnStartRecordingListener) getActivity();
                    }
                    showCommentDialog(NewsDetailLiveCommentListFragment.this.item.id, listener);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared media player helper is shut down together with the view, so no comment audio
        // keeps playing after the list is gone.
        MediaPlayerUtil.INSTANCE.onDestroy();
    }

    /**
     * 输入框------------------------
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and 4001 is the request code of the login jump. Login is
        // checked again before the stored comment's tap is replayed, with a null view.
        if (resultCode == -1 && requestCode == 4001) {
            boolean isLogin = XSBCoreApplication.getInstance().isLogin();
            if (item != null && isLogin)
                onItemClick(null, item, position);
        }
    }

    public void showCommentDialog(String parent_comment_id, OnStartRecordingListener startRecordingListener) {
        NewsDetailLiveCommentRequest commentRequest = getCommentRequest(parent_comment_id);
        if (commentRequest != null) {
            // Each reply opens a new input dialog, and the field keeps only the latest one.
            inputFragment = new NewsCommentInputFragment(getActivity(), false);
            inputFragment.setStartRecordingListener(startRecordingListener);
            inputFragment.setCommentRequest(commentRequest);
            inputFragment.show();
        }
    }

    @Override
    public void onItemClick(View view, NewsCommentBean commentBean, int position) {
        item = commentBean;
        this.position = position;
        if (!XSBCoreApplication.getInstance().isLogin()) {
            JumpUtils.activityJump(this, R.string.loginregister_login_path,
                    4001);
        } else {
            OnStartRecordingListener listener = null;
            if (getActivity() instanceof OnStartRecordingListener) {
                listener = (OnStartRecordingListener) getActivity();
            }
            showCommentDialog(commentBean.id, listener);
        }
    }
}
