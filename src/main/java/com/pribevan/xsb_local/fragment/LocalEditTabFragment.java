/*
 * Adapts the news tab editor for local areas. The inherited tab request does nothing here, and the
 * area list returned under request code 1 fills the adapter. Failures go to the parent handler,
 * and the adapter switches to local mode once the parent has built the views.
 */
package com.pribevan.xsb_local.fragment;

import android.view.View;

import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_local.response.OtherCityListResponse;
import com.pribevan.xsb_news.fragment.EditNewTabFragment;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;

public class LocalEditTabFragment extends EditNewTabFragment {

    @Override
    public void getNewsTab() {
    }

    @MvpNetResult(netRequestCode = 1)
    public void getTabSuccess(OtherCityListResponse body) {
        disMissProgress();
        // Only the areas list from the response reaches the adapter; the second argument is null.
        mAdapter.setData(body.areas, null);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void newsTabFail(String message, int code) {
        super.newsTabFail(message, code);
    }

    @Override
    public void initView(View view, NewsFragmentPresenter presenter) {
        super.initView(view, presenter);
        mAdapter.configLocalMode();
    }
}
