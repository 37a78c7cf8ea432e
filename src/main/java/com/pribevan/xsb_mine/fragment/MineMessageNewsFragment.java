/*
 * Shows a paged list of replies to the user's news comments, with the same load, refresh and
 * load-more flow as the hot list: loadData stores the request kind in mLoadType and calls the
 * presenter, and getReplyListSuccess or getReplyListFailed read mLoadType when the result returns.
 * Taps inside an item reach one listener that branches on the tapped view's id. The like button
 * updates the item at once and sends a like request, the content opens the reply thread, and the
 * article block opens the article. The tapped item is read from the view's tag and kept in
 * mCommentBean.
 */
package com.pribevan.xsb_mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.adapter.MineCommentAdapter;
import com.pribevan.xsb_mine.bean.MineCommentBean;
import com.pribevan.xsb_mine.presenter.MineMessagePresenter;
import com.pribevan.xsb_mine.response.MineCommentResponse;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsCommentHeaderViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.List;

/**
 * 回复我的新闻评论
 */
public class MineMessageNewsFragment extends BaseFragment<MineMessagePresenter> {
    @BindView(R2.id.rv_data)
    XRecyclerView rv_data;
    MineCommentAdapter mCommentAdapter;
    @BindView(R2.id.lv_loading)
    LoadingView lv_loading;
    LoadType mLoadType;

    @Override
    public void initView(View view, MineMessagePresenter presenter) {
        rv_data.setAdapter(mCommentAdapter = new MineCommentAdapter(true));
        mCommentAdapter.setSaySomethingListener(new NewsCommentHeaderViewHolder.OnSaySomethingClickListener() {
            @Override
            public void onClick(View view) {
                // Views without the item tag end the handler here.
                mCommentBean = (MineCommentBean) view.getTag(R.id.xsb_view_tag_item);
                if (mCommentBean == null) return;
                if (view.getId() == R.id.itl_zan) {
                    // Runs on every tap of the like button, before the already-liked check.
                    presenter.swMaiMaZanEvent(mCommentBean);
                    // A repeat like shows a toast and sends no request, leaving the count
                    // unchanged.
                    if (mCommentBean.liked) {//已赞
                        //已经赞过这条了
                        ToastUtils.showTopToast(getContext(), getString(R.string.xsb_mine_comment_already_zan));
                        return;
                    }
                    // The bean is updated before the request is sent: like_count 4 becomes 5 and
                    // the button shows the parserLongNum form of 5.
                    mCommentBean.liked = true;
                    mCommentBean.like_count += 1L;  //更新数值
                    if (view instanceof ImgTextLayout) {//赞按钮
                        ImgTextLayout underZan = (ImgTextLayout) view;
                        // The default like text shows only when the count is still at most 0.
                        underZan.setChoose(true).setText(mCommentBean.like_count <= 0 ?
                                underZan.getContext().getString(com.pribevan.xsb_news_common.R.string.news_comment_zan_text) : NewsCommonUtils.parserLongNum(mCommentBean.like_count));
                    }
                    presenter.zan(mCommentBean.id);
                } else if (view.getId() == R.id.rtv_content) {
                    //跳转该条回复详情
                    Bundle bundle = new Bundle();
                    // id carries the article id and parent_id this comment's id; the target
                    // activity name comes from a string resource.
                    bundle.putString("userName", mCommentBean.nick_name);
                    bundle.putString("id", mCommentBean.channel_article_id);
                    bundle.putString("parent_id", mCommentBean.id);
                    JumpUtils.activityJump((Fragment) MineMessageNewsFragment.this, getString(R.string.NewsReplyCommentActivity), bundle);
                } else if (view.getId() == R.id.ll_article) {
                    //跳转对应文章前检查文章id是否为空
                    if (TextUtils.isEmpty(mCommentBean.channel_article_id))
                        return;
                    // Only id_2 and url are filled, from the comment's article fields, before
                    // NewsUtil.newsJump.
                    NewsBean bean = new NewsBean();
                    bean.id_2 = mCommentBean.channel_article_id;
                    bean.url = mCommentBean.url;
                    NewsUtil.newsJump(bean, getMyContext());
                }
            }

            @Override
            public void onLongClick(View view, NewsCommentBean commentBean, int idx) {

            }
        });
        rv_data.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {
                int itemCount = mCommentAdapter.getItemCount();
                if (itemCount > 0) {
                    NewsCommentBean bean = mCommentAdapter.getData().get(itemCount - 1);
                    // sort_number is a String here; a null or non-numeric value makes
                    // Long.parseLong throw NumberFormatException.
                    loadData(1, LoadType.MORE, Long.parseLong(bean.sort_number));
                }
            }

            @Override
            public void onFlash() {
                loadData(1, LoadType.FLASH, null);
            }
        });
        loadData(1, LoadType.LOAD, null);
    }

    @Override
    public void afterSingleLogin() {
        // Same guard as the hot list: no reload before initView has created the adapter.
        if (mCommentAdapter != null) {//retry
            loadData(1, LoadType.LOAD, null);
        }
    }

    //当前点击某条回复
    MineCommentBean mCommentBean;


    /**
     * 获取我的回复列表-失败
     */
    @MvpNetResult(isSuccess = false)
    public void getReplyListFailed(String msg, int code) {
        // 1 marks this list; getListFailed hands it back to loadData on retry.
        getListFailed(1, msg, code);

    }

    protected void getListFailed(int loadType, String msg, int code) {
        rv_data.stopFlashOrLoad(mLoadType);
        RecyclerViewUtil.showErrorLayout(lv_loading, code, R.mipmap.defaultpage_news, msg, null, new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                // A retry restarts from the first page with the full loading view.
                loadData(loadType, LoadType.LOAD, null);
                return true;
            }
        });
    }

    /**
     * 我的回复-获取我的回复列表成功
     */
    @MvpNetResult
    public void getReplyListSuccess(MineCommentResponse response) {
        getListSuccess(1, response.getComment_list());
    }


    /**
     * 获取列表成功
     */
    private void getListSuccess(int type, List data) {
        // The empty layout shows only when the adapter and the new page are both empty.
        if (mCommentAdapter.getItemCount() == 0 && (data == null || data.size() == 0)) {//空布局
            RecyclerViewUtil.showErrorLayout(lv_loading, 0, R.mipmap.defaultpage_news, "暂无" + getString(R.string.xsb_mine_message_reply), null, null);
            return;
        }
        rv_data.notifyComplete(mLoadType, data, RecyclerViewUtil.hasMoreData(data));
        lv_loading.stopLoading();
    }

    private void loadData(final int type, LoadType loadType, Long last_sort_number) {
        String msg = getString(R.string.xsb_mine_loading);
        // Set before the request because the result callbacks read it.
        this.mLoadType = loadType;
        if (loadType == LoadType.LOAD)
            lv_loading.startLoading(msg);
        //我的回复，新闻评论
        presenter.getMyReplyList(last_sort_number);
    }
}
