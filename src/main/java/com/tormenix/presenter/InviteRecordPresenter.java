/*
 * Presenter for invite-record lists. It requests pages of 20 from either the current or the "old"
 * invite-record endpoint, both tagged 1. It then pushes results or failures into an
 * `XRecyclerView` plus `LoadingView` pair. The attached view's type decides which list field of
 * the response is shown.
 */
package com.tormenix.presenter;

import com.tormenix.Constant.Constants;
import com.tormenix.api.ApiProxy;
import com.tormenix.bean.RecordBean;
import com.tormenix.reqeustparams.RecordParams;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.utils.NetUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.Collection;
import java.util.List;

import pribevan.com.xsb_vip.R;
import pribevan.com.xsb_vip.activity.InviteRecordOldFragment;

public class InviteRecordPresenter extends IBasePresenter<IBaseView> {
    public void getData(Long startId) {
        RecordParams params = new RecordParams();
        // `hasMoreData` compares against `Constants.PAGE_SIZE`, not this literal.
        params.size = 20;
        params.start = startId;
        getHttpData(ApiProxy.getInstance().getInviteRecord(params), 1);
    }

//    老拉新
    public void getOldData(Long startId) {
        RecordParams params = new RecordParams();
        params.size = 20;
        params.start = startId;
        getHttpData(ApiProxy.getInstance().getOldInviteRecord(params), 1);
    }

    /**
     * A page at least `PAGE_SIZE` long counts as "more to load". A null or shorter page ends
     * paging: with a page size of 20, 19 items means no more.
     */
    public boolean hasMoreData(Collection object) {
        return object != null && object.size() >= Constants.PAGE_SIZE;
    }

    public void recordDataFail(XRecyclerView swipeRefreshLayout, LoadType type, BaseRecyclerAdapter adapter, LoadingView loadView, String defaultFailTips) {
        // The list always stops its refresh or load-more state with the generic load-more error
        // text.
        swipeRefreshLayout.stopFlashOrLoad(type, XSBCoreApplication.getInstance().getResources().getString(R.string.news_load_more_error));
        // A full-page error appears only on a LOAD with an empty adapter. It shows the no-network
        // image and text when offline, else the caller's tip.
        if (type == LoadType.LOAD && (adapter.getData() == null || adapter.getData().size() == 0)) {
            if (!NetUtils.isNetworkAvailable(XSBCoreApplication.getInstance())) {
                loadView.stopLoadingError(R.mipmap.default_page_network, XSBCoreApplication.getInstance().getResources().getString(R.string.xsb_core_net_noNet), true);
            } else {
                loadView.stopLoadingError(R.mipmap.defaultpage_load, defaultFailTips, true);
            }
        }
    }

    public void refreshRecyclerView(RecordBean recordBean, BaseRecyclerAdapter adapter, LoadingView loadView, XRecyclerView recyclerView, LoadType type, String defaultEmptyTips) {
        List<RecordBean.InviteesBean> beans = null;
        if (recordBean != null) {
//            老拉新tab数据处理
            if (v instanceof InviteRecordOldFragment) {
                beans = recordBean.wake_up_list;
            } else {
                beans = recordBean.invitees;
            }
        }
        // The empty-state page needs both an empty adapter and an empty response. An empty page
        // when items already exist goes to `notifyComplete` with `hasMore` false.
        if (adapter.getItemCount() == 0 && (beans == null || beans.size() == 0)) {
            loadView.stopLoadingError(R.mipmap.bg_invite_empty, defaultEmptyTips, false);
        } else {
            recyclerView.notifyComplete(type, beans, hasMoreData(beans));
            loadView.stopLoading();
        }
    }
}
