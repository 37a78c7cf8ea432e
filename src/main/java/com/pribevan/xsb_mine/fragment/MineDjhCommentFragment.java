/*
 * Shows the user's own comments as a paged list and lets the user open or delete them. The list is
 * fetched directly with Api.getDjhComments using the page field. Results and errors go to the base
 * getListSuccess and getListFailed helpers, and both spinners are then stopped. The XRecyclerView
 * listener and the request callbacks share page: refresh resets it, load-more raises it, and a
 * failed load-more lowers it. Deletes go through the presenter, and their results arrive in the
 * handlers marked with netRequestCode 3. Refresh and load-more gestures are also reported through
 * StatUtil.
 */
package com.pribevan.xsb_mine.fragment;

import android.content.Intent;
import android.view.View;

import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.melnefen.torvitix.newsdetail.HeadLineNewsDetailActivty;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.commone.api.Api;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.adapter.MineCommentDjhAdapter;
import com.pribevan.xsb_mine.bean.MineCommentBean;
import com.pribevan.xsb_mine.presenter.MineCommentPresenter;
import com.pribevan.xsb_mine.response.MineCommentResponse;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_mine.utils.StatUtil;
import com.pribevan.xsb_news.bean.MineDjhCommentBean;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：我的评论页
 */
public class MineDjhCommentFragment<P> extends MineListFragment<MineCommentPresenter> {
    MineCommentBean mCommentBean;
    /**
     * 1-based page number read when each request is built; it is reset by onFlash, raised by
     * loadMore and lowered by a failed MORE request.
     */
    int page=1;
    @Override
    protected int getEmptyIcon() {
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
    protected BaseRecyclerAdapter getAdapter() {
        MineCommentDjhAdapter  mineCommentAdapter= new MineCommentDjhAdapter();
        // Tapping a row opens HeadLineNewsDetailActivty, passing the id of the comment's source
        // item as the "id" extra.
        mineCommentAdapter.setItemListener(new MineCommentDjhAdapter.OnItemlListener() {
            @Override
            public void onItemClick(int position,MineDjhCommentBean data) {
                Intent intent = new Intent();
                intent.putExtra("id",data.getSource().getId());
                intent.setClass(getMyContext(), HeadLineNewsDetailActivty.class);
                startActivity(intent);
            }
        });
        return mineCommentAdapter;
    }

    @Override
    protected void loadData(Long from) {
        // The from argument is ignored. The request uses whatever page currently holds, because
        // this path does not reset it, and is tagged as FLASH.
        getData(LoadType.FLASH);
    }

    public List getResponseList(MineCommentResponse response) {
        return response.getComment_list();
    }

    public boolean hasMore(MineCommentResponse response) {
        // Reports more data based only on the comment_list of the response, as judged by
        // RecyclerViewUtil.hasMoreData.
        return RecyclerViewUtil.hasMoreData(getResponseList(response));
    }

    @Override
    public void afterSingleLogin() {
        // Reloads only once the adapter exists, so a login event that arrives before the list is
        // set up triggers nothing.
        if (mAdapter != null) {
            loadData(LoadType.LOAD, null);
        }
    }

    /*********************************数据 start**************************************/

    /**
     * 获取评论列表接口成功
     */
    @MvpNetResult
    public void getCommentListSuccess(MineCommentResponse response){
    }

    private void getData(LoadType loadType) {
        // The type is stored in the shared mLoadType before sending, so it reflects the request
        // now in flight.
        mLoadType = loadType;
        // The page value is read once here; later changes to page do not affect this request.
        BaseTask<List<MineDjhCommentBean>> request = CreateTaskFactory.createService(Api.class).getDjhComments(this.page);
        request.setCallback(new ApiCallback< List<MineDjhCommentBean>>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String msg, int requestCode) {
                // This runs before the attachment check, so the counter is corrected even when the
                // fragment is gone. The page > 1 guard keeps page at 1 or higher.
                if (loadType == LoadType.MORE && MineDjhCommentFragment.this.page > 1) {
                    MineDjhCommentFragment.this.page--;
                }
                // The UI calls below need an attached fragment and a context, so a late callback
                // is dropped here.
                if (!MineDjhCommentFragment.this.isAdded() || getContext() == null){
                    return;
                }
                getListFailed(msg, requestCode);
                // Both indicators are stopped whichever one started, so a refresh or load-more
                // spinner never stays running after an error.
                mXrvData.stopFlashOrLoad(LoadType.FLASH);
                mXrvData.stopFlashOrLoad(LoadType.MORE);
            }

            @Override
            public void onSuccess(List<MineDjhCommentBean> data) {
                if (!MineDjhCommentFragment.this.isAdded() || getContext() == null){
                    return;
                }
                // A full page means there may be more. For example, 20 items keeps load-more on,
                // while 19 marks the last page.
                getListSuccess(data,data.size()>=20);//每页数据为20条
                mXrvData.stopFlashOrLoad(LoadType.FLASH);
                mXrvData.stopFlashOrLoad(LoadType.MORE);
            }

        });
        // The request is sent only after the callback is attached, so the result always has a
        // receiver.
        request.exe();
    }




    /**
     * 获取评论列表接口失败
     */
    @MvpNetResult(isSuccess = false)
    public void getCommentListFail(String msg,int requestCode){
        // The presenter-driven failure path ends in the same base helper as the direct request's
        // onError.
        getListFailed(msg,requestCode);
    }

    @Override
    public void initView(View view, MineCommentPresenter presenter) {
        super.initView(view, presenter);
        mXrvData.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void onFlash() {
                // A pull-to-refresh always starts again from the first page.
                MineDjhCommentFragment.this.page = 1;
                getData(LoadType.FLASH);
            }

            @Override
            public void loadMore() {
                // The page is raised before the request, and onError lowers it again, so a
                // failed load-more retries that page on the next try.
                MineDjhCommentFragment.this.page++;
                getData(LoadType.MORE);
            }
        });
    }

    @Override
    protected void onRefreshEvent() {
        // Builds the map with an anonymous HashMap subclass and an instance initializer, using
        // fixed label values and event code A0011.
        StatUtil.onEvent(new HashMap<String, String>() {{
            put("se_name", "\u6211\u7684\u8bc4\u8bba\u2192\u4e0b\u62c9\u5237\u65b0");
            put("ce_name", "Refresh");
            put("event_code", "A0011");
            put("page_type", "\u6211\u7684\u8bc4\u8bba\u9875");
        }});
    }

    @Override
    protected void onLoadMoreEvent() {
        // Same shape as the refresh event, with event code A0012 and ce_name "Load".
        StatUtil.onEvent(new HashMap<String, String>() {{
            put("se_name", "\u6211\u7684\u8bc4\u8bba\u2192\u4e0a\u62c9\u52a0\u8f7d");
            put("ce_name", "Load");
            put("event_code", "A0012");
            put("page_type", "\u6211\u7684\u8bc4\u8bba\u9875");
        }});
    }

    /*********************************点击事件 start**************************************/

    /**
     * 删除评论
     */
    public void delete(int position, boolean preToast, String id, int type) {
        // The row position is saved before the presenter call so the delete result handlers can
        // act on that row.
        mItemPosition = position;
        presenter.delete(getActivity(), preToast, id, type);
    }


    /*********************************delete start**************************************/

    /**
     * 删除评论成功
     */
    @MvpNetResult(netRequestCode = 3)
    public void deleteSuccess(BaseResponse data) {//删除评论成功
        // Paired with deleteFailed through netRequestCode 3, and shows the delete-success text
        // through the base helper.
        deleteItemSuccess(getString(R.string.xsb_mine_comment_delete_success));
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 3)
    public void deleteFailed(String msg, int requestCodeMvp) {
        deleteItemFailed(msg);
    }

}
