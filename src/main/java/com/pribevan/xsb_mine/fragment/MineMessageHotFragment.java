/*
 * Shows the hot push-notification list as a paged XRecyclerView with a LoadingView overlay.
 * initView builds the adapter, wires refresh, load-more and item clicks, then issues the first
 * request. loadData records the request kind in mLoadType and asks the presenter for a page.
 * Results come back through getHotListSuccess or getHotListFailed, which read mLoadType to finish
 * the matching indicator, so it must be set before each request. Paging uses the sort_number of
 * the last shown item as the cursor, and null for a first page.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;

import butterknife.BindView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.adapter.MineHotListAdapter;
import com.pribevan.xsb_mine.bean.PushNotifiesBean;
import com.pribevan.xsb_mine.presenter.MineMessagePresenter;
import com.pribevan.xsb_mine.response.HotResponse;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;

import java.util.List;

/**
 * 消息-热点推送列表
 */
public class MineMessageHotFragment extends BaseFragment<MineMessagePresenter> {
    @BindView(R2.id.rv_data)
    XRecyclerView rv_data;
    /**
     * Null until initView runs, which afterSingleLogin relies on.
     */
    MineHotListAdapter mHotListAdapter;
    @BindView(R2.id.lv_loading)
    LoadingView lv_loading;
    /**
     * Kind of the latest request; written by loadData and read when its result arrives.
     */
    LoadType mLoadType;


    @Override
    public void initView(View view, MineMessagePresenter presenter) {
        rv_data.setXsb_view_xRecyclerView_load_more_no(XSBCoreApplication.getInstance().getString(R.string.mineMessageHotFragment_recyclerViewEnd));
        // Assigning inside the call sets the field before the listeners below read it.
        rv_data.setAdapter(mHotListAdapter = new MineHotListAdapter(R.layout.xsb_mine_item_hot));
        rv_data.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {
                int itemCount = mHotListAdapter.getItemCount();
                // With an empty list no request is sent, so load-more does nothing; with 20 items
                // the cursor is the sort_number of the item at index 19.
                if (itemCount > 0) {
                    PushNotifiesBean bean = mHotListAdapter.getData().get(itemCount - 1);
                    loadData(0, LoadType.MORE, bean.sort_number);
                }
            }

            @Override
            public void onFlash() {
                // A null cursor asks for the list from the start.
                loadData(0, LoadType.FLASH, null);
            }
        });

        // 列表点击
        mHotListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Data of any other type is ignored, so no jump happens.
                if (data instanceof PushNotifiesBean) {
                    PushNotifiesBean bean = (PushNotifiesBean) data;
                    JumpUtils.activityJump(view.getContext(), bean.url);
                }
            }
        });
        // The first load uses LOAD so the full-screen loading view shows.
        loadData(0, LoadType.LOAD, null);
    }

    @Override
    public void afterSingleLogin() {
        // A null adapter means initView has not run and the bound views are not ready, so nothing
        // is reloaded.
        if (mHotListAdapter != null) {//retry
            loadData(0, LoadType.LOAD, null);
        }
    }

    /**
     * 获取热点列表失败
     */
    @MvpNetResult(netRequestCode = 4, isSuccess = false)
    public void getHotListFailed(String msg, int code) {
        getListFailed(0, msg, code);

    }

    protected void getListFailed(int loadType, String msg, int code) {
        rv_data.stopFlashOrLoad(mLoadType);
        // The reload action restarts with LOAD and a null cursor, so a failed load-more retries
        // from the first page.
        RecyclerViewUtil.showErrorLayout(lv_loading, code, R.mipmap.defaultpage_news, msg, null, new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                loadData(loadType, LoadType.LOAD, null);
                return true;
            }
        });
    }

    /**
     * 获取热点列表成功
     */
    @MvpNetResult(netRequestCode = 4)
    public void getHotListSuccess(HotResponse response) {
        getListSuccess(0, response.push_notifies);
    }

    /**
     * 获取列表成功
     */
    private void getListSuccess(int loadType, List data) {
        // The empty layout shows only when both the adapter and the new page are empty; an empty
        // page on a filled list still reaches notifyComplete, where hasMoreData decides whether
        // paging can go on.
        if (mHotListAdapter.getItemCount() == 0 && (data == null || data.size() == 0)) {//空布局
            RecyclerViewUtil.showErrorLayout(lv_loading, 0, R.mipmap.defaultpage_news, "暂无" + getString(R.string.xsb_mine_message_hot), null, null);
            return;
        }
        rv_data.notifyComplete(mLoadType, data, RecyclerViewUtil.hasMoreData(data));
        lv_loading.stopLoading();
    }

    private void loadData(final int loadType, LoadType type, Long last_sort_number) {
        String msg = getString(R.string.xsb_mine_loading);
        this.mLoadType = type;
        // Only LOAD shows the loading view; refresh and load-more use the list's own indicators.
        if (type == LoadType.LOAD)
            lv_loading.startLoading(msg);
        presenter.getHotList(last_sort_number);
    }
}
