/*
 * Shows the account's inviters in a paged XRecyclerView. initView installs the adapter and the
 * refresh and load-more listener, then loads page 1. A refresh reloads page 1, and load-more asks
 * for current + 1. Each callback passes its load type back to the list so the matching loading
 * state ends. Only a successful response moves current to the page it requested.
 */
package com.pribevan.xsb_mine.activity;

import com.pribevan.mvp.BaseVBActivity;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.adapter.MineInvitationMeListAdapter;
import com.pribevan.xsb_mine.databinding.XsbMineActivityMineInvitationMeListBinding;
import com.pribevan.xsb_mine.request.MyInvitationListRequest;
import com.pribevan.xsb_mine.response.MineInvitationMeListResponse;
import com.pribevan.xsb_mine.utils.ApiUtil;

/**
 * 邀请我的人: the account's inviters (account/my_inviter_list), page by page, opened from the
 * personal info screen's filled-in 邀请人 row.
 */
public class MineInvitationMeListActivity extends BaseVBActivity<XsbMineActivityMineInvitationMeListBinding> {
    //当前页数
    private int current = 1;

    @Override
    public CharSequence getTitleViewTitle() {
        return "邀请我的人";
    }

    @Override
    public void initView(XsbMineActivityMineInvitationMeListBinding viewBinding) {
        viewBinding.crvList.setAdapter(new MineInvitationMeListAdapter(R.layout.xsb_mine_item_mine_invitation_me_list));
        viewBinding.crvList.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {
                // current changes only on success, so a failed load-more retries the same page.
                // For example, after page 2 has loaded, current is 2. If page 3 fails, current
                // stays 2 and the next attempt asks for page 3 again.
                loadData(LoadType.MORE, current + 1);
            }

            @Override
            public void onFlash() {
                loadData(LoadType.FLASH, 1);
            }
        });
        loadData(LoadType.LOAD, 1);
    }

    /**
     * 请求第 page 页的邀请人
     */
    private void loadData(final LoadType loadType, final int page) {
        MyInvitationListRequest request = new MyInvitationListRequest();
        request.current = page;
        CreateTaskFactory.createTask(ApiUtil.api().getMyInviterList(request), new NetCallBack() {
            @MvpNetResult(isSuccess = false)
            public void fail(String msg, int code) {
                mViewBinding.crvList.stopFlashOrLoad(loadType, msg);
            }

            @MvpNetResult
            public void success(MineInvitationMeListResponse response) {
                current = page;
                // A null response is passed on as no records and no further pages, so the loading
                // state ends without reading fields of null.
                mViewBinding.crvList.notifyComplete(loadType, response == null ? null : response.records, response != null && response.has_more);
            }
        });
    }
}
