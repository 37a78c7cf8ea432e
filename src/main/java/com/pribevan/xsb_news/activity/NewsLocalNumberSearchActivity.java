/*
 * Reuses NewsSearchActivity for local-number search. Each override only passes the call to super,
 * but its @MvpNetResult tag ties it to a request code: 1 for hot searches, 2 for keyword
 * suggestions and 3 for keyword results, each with a success and a failure handler. onAnimationIng
 * resets the screen to its first list state.
 */
package com.pribevan.xsb_news.activity;

import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_news.presenter.NewsSearchPresenter;
import com.pribevan.xsb_news.response.NewsHotSearchResponse;
import com.pribevan.xsb_news.response.NewsListResponse;

public class NewsLocalNumberSearchActivity extends NewsSearchActivity<NewsSearchPresenter> {

	@Override
	@MvpNetResult(netRequestCode = 1)
	protected void getHotSearchSuccess(NewsHotSearchResponse response) {
		super.getHotSearchSuccess(response);
	}

	@Override
	@MvpNetResult(isSuccess = false, netRequestCode = 1)
	protected void getHotSearchFail(String message, int code) {
		super.getHotSearchFail(message, code);
	}

	@Override
	@MvpNetResult(netRequestCode = 2)
	protected void getKeyWordSearchSuccess(NewsHotSearchResponse response) {
		super.getKeyWordSearchSuccess(response);
	}

	@Override
	@MvpNetResult(isSuccess = false, netRequestCode = 2)
	protected void getKeyWordSearchFail(String message, int code) {
		super.getKeyWordSearchFail(message, code);
	}

	@Override
	@MvpNetResult(netRequestCode = 3)
	protected void getKeyWordSearchResultSuccess(NewsListResponse response, LoadType loadType) {
		super.getKeyWordSearchResultSuccess(response, loadType);
	}

	@Override
	@MvpNetResult(isSuccess = false, netRequestCode = 3)
	protected void getKeyWordSearchResultFail(String message, int code, LoadType loadType) {
		super.getKeyWordSearchResultFail(message, code, loadType);
	}

	@Override
	public void onAnimationIng(int status, int fraction, int code) {
		disMissProgress();
		xrv_hotSearch.setAdapter(adapter.setData(null));//清空列表
		showWitchRecyclerView(1);
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}
}
