/*
 * Lists the user's forum comments with delete buttons, reusing the paging and result handling of
 * MineNewsCommentFragment. loadData turns the current load type into a page number. The failure
 * callback rolls that number back for load-more, so a retry asks for the same page.
 */
package com.pribevan.xsb_mine.fragment;

import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.adapter.NewsForumCommentAdapter;
import com.pribevan.xsb_mine.bean.MineForumCommentBean;
import com.pribevan.xsb_mine.presenter.MineCommentPresenter;
import com.pribevan.xsb_mine.response.MineCommentResponse;
import com.pribevan.xsb_mine.utils.ApiUtil;

import java.util.List;

public class MineForumCommentFragment extends MineNewsCommentFragment<MineCommentPresenter> {

    /**
     * Page number, sent to the forum comment endpoint as a string.
     */
    public int current = 1;

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        mAdapter = new NewsForumCommentAdapter()
                .setOnDelClickListener(new NewsForumCommentAdapter.OnDelClickListener() {
                    @Override
                    public void onDelClick(int position, MineForumCommentBean data) {
                        delete(position, true, data.id, 1);
                    }
                });
        return mAdapter;
    }

    @Override
    protected int getEmptyActionRes() {
        return 0;
    }

    @Override
    protected void loadData(Long lastId) {
        // LOAD and FLASH start again at page 1, and any other type advances one page: after pages
        // 1 and 2, a load-more asks for page 3.
        if (mLoadType == LoadType.LOAD || mLoadType == LoadType.FLASH) {
            current = 1;
        } else {
            current++;
        }
        getHttpData(ApiUtil.api().getForumCommentList(String.valueOf(current)), 0);
    }

    /**
     * Both delete callbacks carry netRequestCode 2, which sets them apart from the untagged list
     * callbacks.
     */
    @Override
    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    public void deleteFailed(String msg, int errorCode) {
        super.deleteFailed(msg, errorCode);
    }

    @MvpNetResult(netRequestCode = 2)
    public void deleteSuccess(String response) {
        deleteItemSuccess(getString(R.string.xsb_mine_comment_delete_success));
    }

    @Override
    @MvpNetResult
    public void getCommentListSuccess(MineCommentResponse response) {
        super.getCommentListSuccess(response);
    }

    @Override
    @MvpNetResult(isSuccess = false)
    public void getCommentListFail(String errorMsg, int errorCode) {
        // Undoes the increment from loadData, so a failed request for page 3 leaves current at 2,
        // and the next load-more asks for page 3 again.
        if (mLoadType == LoadType.MORE) {
            current--;
        }
        super.getCommentListFail(errorMsg, errorCode);
    }

    @Override
    public void afterSingleLogin() {
        // Reloads only once getAdapter has created mAdapter.
        if (mAdapter != null) {
            loadData(LoadType.LOAD, null);
        }
    }

    @Override
    public boolean hasMore(MineCommentResponse model) {
        return model.hasMore();
    }

    @Override
    public List getResponseList(MineCommentResponse model) {
        return model.getComment_forum_list();
    }
}
