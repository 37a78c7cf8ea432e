/*
 * Edit-tab screen variant that loads its tab list through the presenter's subordinate-tab call,
 * using a request the owning fragment injects with setRequest before getNewsTab runs. Results for
 * request code 1 arrive in the two annotated handlers. On success it caches the response's own
 * area, merges the fetched areas with the tabs currently in the adapter, persists the result and
 * repopulates the adapter.
 */
package com.pribevan.subordinate.fragment;

import android.view.View;

import com.pribevan.utils.Utils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_local.request.GetNewsLocalTabRequest;
import com.pribevan.xsb_local.response.OtherCityListResponse;
import com.pribevan.xsb_news.fragment.EditNewTabFragment;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.List;

public class SubordinateEditTabFragment extends EditNewTabFragment {
    GetNewsLocalTabRequest request;

    @Override
    public void getNewsTab() {
        presenter.getSubordinateTab(request);
    }

    /**
     * Sets isFail before passing the message and code to the inherited failure handler.
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void getTabFail(String message, int code) {
        isFail = true;
        super.newsTabFail(message, code);
    }

    @MvpNetResult(netRequestCode = 1)
    public void newsTabSuccess(OtherCityListResponse response) {
        isFail = false;
        disMissProgress();
        newsTabSuccess(response, false);
    }

    public void setRequest(GetNewsLocalTabRequest request) {
        this.request = request;
    }
    @Override
    public void initView(View view, NewsFragmentPresenter presenter) {
        super.initView(view, presenter);
        // Sort mode is entered only after the base setup has created mAdapter.
        mAdapter.enterSortMode();

    }

    /**
     * When marching is true, the merge and persist steps are skipped and response.areas is shown
     * as received. A null response still saves a null own area to the cache and empties the
     * adapter.
     */
    public void newsTabSuccess(OtherCityListResponse response, boolean marching) {
        NewsFragmentPresenter.saveCacheChooseSubordinate("cacheSubordinateKey", response == null ? null : response.own_area);
        List<NewsTab> areas = null;

        if (!marching && null != response) {
            List<NewsTab> tabSubs = mAdapter.getMyTabs();
            // response.areas is overwritten with the merged list, so the setTabs call below shows
            // merged data.
            areas = response.areas = ((NewsFragmentPresenter) presenter).getMatchingData(tabSubs, response.areas);
            ((NewsFragmentPresenter) presenter).saveLocalTab(areas, null, request);
        }

        if (null != response) {
            mAdapter.setTabs(response.areas, null);

            // Bounds check: with currentPos 3 and three areas, nothing changes and currentTab
            // keeps its previous value.
            if (currentPos >= 0 && currentPos < Utils.sizeOf(response.areas)) {
                currentTab = response.areas.get(currentPos);
            }
        } else {
            mAdapter.setTabs(null, null);
        }
        mAdapter.notifyDataSetChanged();
    }
}
