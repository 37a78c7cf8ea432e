/*
 * Shows the signed-in user's own news comments as a paged list built on MineListFragment, with the
 * presenter fetching each page and the annotated result methods handing it back to the base list.
 * Each comment row's like, content and article views share one click listener. It reads the row's
 * MineCommentBean from the view tag and then likes the comment, opens a reply screen or opens the
 * article. A long press asks the presenter to delete the comment. When the app runs as DJ news,
 * each page is first enriched by posting the ids of rows with is_normal == 1 to a search endpoint,
 * copying back title, type and cover, and falling back to the plain page if that call fails.
 */
package com.pribevan.xsb_mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.common.reflect.TypeToken;
import com.melnefen.torvitix.attendance.utils.AppUtils;
import com.melnefen.torvitix.djh.activity.video.DjhChannelVideoPlayerActivity;
import com.melnefen.torvitix.djh.bean.DjhCommentInfoRequest;
import com.melnefen.torvitix.djh.bean.DjhCommentListBean;
import com.melnefen.torvitix.djh.http.NetHttpCallback;
import com.melnefen.torvitix.djh.http.NetHttpKt;
import com.melnefen.torvitix.newsdetail.RxBaseUrl;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.adapter.MineCommentAdapter;
import com.pribevan.xsb_mine.bean.MineCommentBean;
import com.pribevan.xsb_mine.presenter.MineCommentPresenter;
import com.pribevan.xsb_mine.response.MineCommentResponse;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_mine.utils.StatUtil;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsCommentHeaderViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 我的评论-新闻评论内容
 */
public class MineNewsCommentFragment<P> extends MineListFragment<MineCommentPresenter> {
    //当前点击的评论
    MineCommentBean mCommentBean;

    /**
     * Passes loadId unchanged to the presenter's comment list request.
     */
    @Override
    protected void loadData(Long loadId) {
        //我的评论
        presenter.getMyCommentList(loadId);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Builds the adapter and also stores it in the inherited mAdapter field, which
        // afterSingleLogin checks before reloading; false is passed unchanged to the
        // MineCommentAdapter constructor.
        return mAdapter = new MineCommentAdapter(false).setSaySomethingListener(new NewsCommentHeaderViewHolder.OnSaySomethingClickListener() {

            @Override
            public void onClick(View v) {
                // Stores the tapped row's bean in the field, so the analytics maps built further
                // down read this same bean; a view with no tag ends the click here.
                mCommentBean = (MineCommentBean) v.getTag(R.id.xsb_view_tag_item);
                if (mCommentBean == null) {
                    return;
                }
                if (v.getId() == R.id.itl_zan) {//赞
                    // An already liked comment only shows a toast and makes no request, but the
                    // Support analytics event below is still sent in both branches.
                    if (mCommentBean.liked) {
                        ToastUtils.showTopToast(getContext(), getString(R.string.xsb_mine_comment_already_zan));
                    } else {
                        // Local state changes before the server call: like_count 4 becomes 5 and
                        // the label shows parserLongNum(5); the zero-count fallback text appears
                        // only if like_count was negative before the increment.
                        mCommentBean.liked = true;
                        mCommentBean.like_count = mCommentBean.like_count + 1;
                        // The label is redrawn only when the tapped view is an ImgTextLayout; the
                        // model and the request change either way.
                        if (v instanceof ImgTextLayout) {
                            ((ImgTextLayout) v).setChoose(true)
                                    .setText(mCommentBean.like_count <= 0 ? ((ImgTextLayout) v).getContext().getString(com.pribevan.xsb_news_common.R.string.news_comment_zan_text) :
                                            NewsCommonUtils.parserLongNum(mCommentBean.like_count));
                        }
                        presenter.zan(mCommentBean.id);
                    }
                    // Anonymous HashMap subclass filled in its initializer; String.valueOf turns a
                    // null field into the text "null", while se_ilurl below is put raw and may be
                    // null.
                    StatUtil.onEvent(new HashMap<String, String>() {
                        {
                            put("se_name", "我的评论→点击“点赞”");
                            put("ce_name", "Support");
                            put("event_code", "A0021");
                            put("page_type", "我的评论页");
                            put("newsID", String.valueOf(mCommentBean.mlf_id));
                            put("selfNewsID", String.valueOf(mCommentBean.channel_article_id));
                            put("newsTitle", String.valueOf(mCommentBean.title));
                            put("supportType", "评论");
                            put("selfChannelID", String.valueOf(mCommentBean.channel_id));
                            put("channelName", String.valueOf(mCommentBean.channel_name));
                        }
                    });
                } else if (v.getId() == R.id.rtv_content) {//回复评论
                    // The reply screen gets the commenter's nick_name, the article id as "id" and
                    // this comment's id as "parent_id"; its route comes from a string resource.
                    Bundle bundle = new Bundle();
                    bundle.putString("userName", mCommentBean.nick_name);
                    bundle.putString("id", mCommentBean.channel_article_id);
                    bundle.putString("parent_id", mCommentBean.id);
                    JumpUtils.activityJump(MineNewsCommentFragment.this, MineNewsCommentFragment.this.getString(R.string.NewsReplyCommentActivity), bundle);
                } else if (v.getId() == R.id.ll_article) {
                    // The analytics event is sent before the navigation check, so it is logged
                    // even when channel_article_id is empty and nothing opens.
                    StatUtil.onEvent(new HashMap<String, String>() {
                        {
                            put("se_name", "我的评论→点击评论中的新闻链接");
                            put("ce_name", "AppContentClick");
                            put("event_code", "800015");
                            put("page_type", "我的评论页");
                            put("newsID", String.valueOf(mCommentBean.mlf_id));
                            put("selfNewsID", String.valueOf(mCommentBean.channel_article_id));
                            put("newsTitle", String.valueOf(mCommentBean.title));
                            put("selfChannelID", String.valueOf(mCommentBean.channel_id));
                            put("channelName", String.valueOf(mCommentBean.channel_name));
                            put("objectType", "评论新闻链接");
                            put("se_ilurl", mCommentBean.url);
                            put("se_objectType", "C01");
                        }
                    });
                    //点击跳转详情
                    if (!TextUtils.isEmpty(mCommentBean.channel_article_id)) {
                        // Native screens are used only for is_normal == 1 rows without a url: type
                        // 0 opens the article detail and any other type opens the video player.
                        // channel_article_id must be numeric here, because Integer.parseInt throws
                        // otherwise.
                        if (mCommentBean.is_normal == 1 && TextUtils.isEmpty(mCommentBean.url)) {
                            if (mCommentBean.type == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", Integer.parseInt(mCommentBean.channel_article_id));
                                JumpUtils.activityJump(requireActivity(), getResources().getString(R.string.DJ_PATH_NEWS_DETAIL2), bundle);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("id", Integer.parseInt(mCommentBean.channel_article_id));
                                DjhChannelVideoPlayerActivity.Companion.startSortVideoPlayer(requireActivity(), intent);
                            }
                        } else {
                            // Every other case builds a NewsBean that carries only id_2 and url
                            // and leaves the routing to NewsUtil.newsJump.
                            NewsBean newsBean = new NewsBean();
                            newsBean.id_2 = mCommentBean.channel_article_id;
                            newsBean.url = mCommentBean.url;
                            NewsUtil.newsJump(newsBean, getMyContext());
                        }
                    }
                }
            }

            // Deletes the long-pressed comment, passing its own flag and id with type 0.
            @Override
            public void onLongClick(View v, NewsCommentBean newsCommentBean, int position) {
                LogUtils.logCallback("---------onLongClick-------->");
                //删除评论
                delete(position, newsCommentBean.own, newsCommentBean.id, 0);
            }
        });
    }

    /**
     * 删除评论
     */
    public void delete(int position, boolean is_self, String id, int type) {
        // The row position is saved before the request is sent.
        mItemPosition = position;
        presenter.delete(getActivity(), is_self, id, type);
    }


    /**
     * 获取评论列表
     */
    @MvpNetResult(isSuccess = false)
    public void getCommentListFail(String errorMessage, int errorCode) {
        getListFailed(errorMessage, errorCode);
    }

    @MvpNetResult
    public void getCommentListSuccess(MineCommentResponse mineCommentResponse) {
        // Only DJ news builds enrich the page before showing it; other builds hand the raw list to
        // getListSuccess at once.
        if (AppBaseConfigUtils.getInstance().isDJNews()) {
            getDjhCommentInfo(mineCommentResponse);
        } else {
            getListSuccess(getResponseList(mineCommentResponse), hasMore(mineCommentResponse));
        }
    }

    /**
     * 杜甫号 获取接口信息
     */
    private void getDjhCommentInfo(MineCommentResponse mineCommentResponse) {
        // A null or empty page is delivered as is, with no lookup.
        List mineCommentBeans = getResponseList(mineCommentResponse);
        if (mineCommentBeans == null || mineCommentBeans.isEmpty()) {
            getListSuccess(mineCommentBeans, hasMore(mineCommentResponse));
            return;
        }
        // Collects the ids of rows with is_normal == 1; this parse has no numeric check, so such
        // rows must carry numeric ids.
        List<Integer> completionIds = new ArrayList<>();
        for (int i = 0; i < mineCommentBeans.size(); i++) {
            //非正常 正常内容取新闻详情接口 type 0-普通稿件 1-视频稿件
            if (((MineCommentBean) mineCommentBeans.get(i)).is_normal == 1) {
                completionIds.add(Integer.parseInt(((MineCommentBean) mineCommentBeans.get(i)).channel_article_id));
            }
        }
        // If no row needs enrichment, the network call is skipped.
        if (completionIds.isEmpty()) {
            getListSuccess(mineCommentBeans, hasMore(mineCommentResponse));
            return;
        }
        DjhCommentInfoRequest djhCommentInfoRequest = new DjhCommentInfoRequest(completionIds);
        // The TypeToken keeps the generic List<DjhCommentListBean> type for deserializing the
        // response; the request body wraps the collected ids.
        NetHttpKt.post(this, RxBaseUrl.topics + "/news/search", new TypeToken<List<DjhCommentListBean>>() {
        }.getType(), djhCommentInfoRequest, new NetHttpCallback<List<DjhCommentListBean>>() {
            @Override
            public void onSuccess(List<DjhCommentListBean> djhCommentListBeanList) {
                if (!(djhCommentListBeanList == null || djhCommentListBeanList.isEmpty())) {
                    // Indexes the results by id; if an id is returned twice, HashMap.put keeps the
                    // later entry.
                    Map<Integer, DjhCommentListBean> djhCommentBeanMap = new HashMap<>();
                    for (DjhCommentListBean djhCommentBean : djhCommentListBeanList) {
                        djhCommentBeanMap.put(djhCommentBean.getId(), djhCommentBean);
                    }
                    for (int i = 0; i < mineCommentBeans.size(); i++) {
                        //非正常 正常内容取新闻详情接口
                        String channelArticle = ((MineCommentBean) mineCommentBeans.get(i)).channel_article_id;
                        // Every row is matched here, not only is_normal == 1 rows, and rows with
                        // empty or non-numeric ids are skipped because of the isNumeric check.
                        if (!TextUtils.isEmpty(channelArticle) && AppUtils.isNumeric(channelArticle)) {
                            int id = Integer.parseInt(channelArticle);
                            if (djhCommentBeanMap.containsKey(id)) {
                                DjhCommentListBean djhCommentBean = djhCommentBeanMap.get(id);
                                // Copies title, type and cover into the row; the copied type later
                                // decides between the article detail and the video player in the
                                // click handler.
                                if (djhCommentBean != null) {
                                    ((MineCommentBean) mineCommentBeans.get(i)).title = djhCommentBean.getTitle();
                                    ((MineCommentBean) mineCommentBeans.get(i)).type = djhCommentBean.getType();
                                    ((MineCommentBean) mineCommentBeans.get(i)).list_pic = AppUtils.toListPic(djhCommentBean.getFace());
                                }
                            }
                        }
                    }
                }
                // The page is delivered even when the response is null or empty; hasMore is always
                // computed from the original response list.
                getListSuccess(mineCommentBeans, hasMore(mineCommentResponse));
            }

            @Override
            public void onFailure(@NotNull Throwable error) {
                // A failed lookup still shows the page, just without the enriched fields, rather
                // than reporting a list failure.
                getListSuccess(mineCommentBeans, hasMore(mineCommentResponse));
            }
        });
    }

    /**
     * Dereferences the response, so it must not be null; the raw list is cast to MineCommentBean
     * where it is used.
     */
    public List getResponseList(MineCommentResponse mineCommentResponse) {
        return mineCommentResponse.getComment_list();
    }

    public boolean hasMore(MineCommentResponse mineCommentResponse) {
        // The more-pages flag is derived only from the returned comment list, through
        // RecyclerViewUtil.
        return RecyclerViewUtil.hasMoreData(getResponseList(mineCommentResponse));
    }


    //删除评论成功
    @MvpNetResult(netRequestCode = 2)
    public void deleteSuccess(BaseResponse baseResponse) {
        deleteItemSuccess(getString(R.string.xsb_mine_comment_delete_success));
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    public void deleteFailed(String errorMessage, int erroerCode) {
        deleteItemFailed(errorMessage);
    }

    @Override
    public void afterSingleLogin() {
        // Reloads only after the adapter exists, through the inherited two-argument loadData with
        // LoadType.LOAD rather than the one-argument override.
        if (mAdapter != null) {
            loadData(LoadType.LOAD, null);
        }
    }

    @Override
    protected int getEmptyIcon() {
        // The icon, title and action resources below configure the base class's empty-list view.
        return R.mipmap.default_page_empty_comment;
    }

    @Override
    protected int getEmptyTitleRes() {
        return R.string.xsb_mine_comment_empty;
    }

    @Override
    protected int getEmptyActionRes() {
        return R.string.xsb_mine_comment_go;
    }

    @Override
    protected void onRefreshEvent() {
        // Analytics for pull-to-refresh; onLoadMoreEvent below sends the matching load-more event.
        StatUtil.onEvent(new HashMap<String, String>() {
            {
                put("se_name", "我的评论→下拉刷新");
                put("ce_name", "Refresh");
                put("event_code", "A0011");
                put("page_type", "我的评论页");
            }
        });
    }

    @Override
    protected void onLoadMoreEvent() {
        StatUtil.onEvent(new HashMap<String, String>() {
            {
                put("se_name", "我的评论→上拉加载");
                put("ce_name", "Load");
                put("event_code", "A0012");
                put("page_type", "我的评论页");
            }
        });
    }

}
