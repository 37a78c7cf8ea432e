/*
 * Shows the local-number classifications as a tabbed ViewPager and reports how long the page stays
 * open. initView reads the entry bean from the intent, sets the title and the search button,
 * starts the loading view and calls getData. getData asks the presenter for the list, and the
 * answer arrives in getMoreLocalNumberSuccess or getMoreLocalNumberFail through the @MvpNetResult
 * annotations. On success the adapter is built, one of two tab-strip stubs is inflated and the
 * page that matches the entry bean is selected. onResume and onPause share the start field to time
 * each visit.
 */
package com.pribevan.xsb_news.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.adapter.NewsLocalNumberListPagerAdapter;
import com.pribevan.xsb_news.presenter.NewsLocalNumberDetailPresenter;
import com.pribevan.xsb_news.response.NewsMoreLocalNumberResponse;
import com.pribevan.xsb_news_common.bean.NewsMoreLocalNumberBean;
import com.pribevan.xsb_statistics.SWBuilder;
import com.pribevan.xsb_statistics.SWUtil;

public class NewsLocalNumberListActivity extends BaseActivity<NewsLocalNumberDetailPresenter> {

	@BindView(R2.id.mvp_news)
	@Nullable
	ViewPager mvp_news;
	@BindView(R2.id.lv_loading)
	@Nullable
	LoadingView lv_loading;
	@BindView(R2.id.vs_tabImgBg)
	ViewStub vs_tabImgBg;
	@BindView(R2.id.vs_tabNoImgBg)
	ViewStub vs_tabNoImgBg;

	/**
	 * Set to true as soon as any classification has a non-empty background_url. Nothing shown here
	 * sets it back to false.
	 */
	boolean hasTitleImg;
	NewsLocalNumberListPagerAdapter pagerAdapter;
	NewsMoreLocalNumberBean moreLocalNumberBean;

	/**
	 * Statistics builder shared by onResume, which sends the page event, and onPause, which sends
	 * the stay duration.
	 */
	SWBuilder builder = Utils.buildStatisticsBuilder("地方号列表页", "A0010", "PageStay", "地方号列表页");
	@Override
	public void initView(NewsLocalNumberDetailPresenter presenter) {
		Intent intent = getIntent();
		intent.getStringExtra("NewsLocalNumberChannelActivityKey");
		// Matched later with indexOf, so a tab is preselected only when an element of the response
		// equals this bean.
		moreLocalNumberBean = intent.getParcelableExtra("NewsLocalNumberChannelPositionActivityKey");
		String title = getString(R.string.NewsLocalNumberListActivityTitle);
		if (!TextUtils.isEmpty(title) && titleView != null)
			titleView.setTitle(title);
		// the title's right button opens the local-number search (onRightOneClick)
		if (titleView != null) {
			titleView.setRightOneImge(R.drawable.app_navigation_searchbar_search);
			titleView.getImb_right_one().setContentDescription("搜索");
		}
		if (lv_loading != null) {
			lv_loading.startLoading("正在加载");
			// Retry after a failure goes through the same getData path as the first load.
			// Returning true reports that the reload was handled.
			lv_loading.setReloadListener(new LoadingView.ReloadListener() {
				@Override
				public boolean reLoad(View view) {
					getData();
					return true;
				}
			});
		}
		getData();
	}

	/**
	 * Stamped in onResume and read in onPause, so each pause reports the time since the most
	 * recent resume.
	 */
	long start;

	@Override
	protected void onPause() {
		super.onPause();
		Utils.sendSWStatisticsEventDuration(builder, start);
	}

	@Override
	protected void onResume() {
		super.onResume();
		start = System.currentTimeMillis();
		Utils.sendSWStatisticsEvent(builder);
	}

	//跳转地方号搜索页
	@Override
	protected void onRightOneClick(View v) {
		JumpUtils.activityJump(this, R.string.news_NewsLocalNumberSearchActivity);
	}
	//点击返回
	@Override
	protected void onLeftOneClick(View v) {
		super.onLeftOneClick(v);
		SWUtil.sendEvent(SWBuilder.create("点击返回", "130006",null,"地方号列表页")
				.putParam("clickTabName","返回")
		);
	}

	public void getData() {
		presenter.getMoreLocalNumber();
	}

	//查询全部地方号
	@MvpNetResult
	public void getMoreLocalNumberSuccess(NewsMoreLocalNumberResponse response) {
		// All three views must be bound. If any is null, only the loading view is stopped below.
		if (mvp_news != null && vs_tabImgBg != null && vs_tabNoImgBg != null) {
			if (response.local_number_classfications != null) {
				for (NewsMoreLocalNumberBean numberBean : response.local_number_classfications) {
					if (!TextUtils.isEmpty(numberBean.background_url)) {
						hasTitleImg = true;
						break;
					}
				}
			}
			pagerAdapter = new NewsLocalNumberListPagerAdapter(getSupportFragmentManager());
			pagerAdapter.hasTitleImg = hasTitleImg;
			pagerAdapter.setData(response.local_number_classfications);
			mvp_news.setAdapter(pagerAdapter);
			ViewPagerTabLayout tabLayout;
			// Exactly one stub is inflated: the image-background strip when hasTitleImg is true,
			// the plain one otherwise.
			if (hasTitleImg)
				tabLayout = (ViewPagerTabLayout) vs_tabImgBg.inflate();
			else
				tabLayout = (ViewPagerTabLayout) vs_tabNoImgBg.inflate();
			tabLayout.setupWithViewPager(mvp_news);
			// With one classification or none, the tab strip is GONE. For example, sizeOf
			// returning 1 hides it and 2 shows it.
			Utils.setVisibilityIfChanged(tabLayout, Utils.sizeOf(response.local_number_classfications) > 1 ? View.VISIBLE : View.GONE);

			//position 判断定位
			int position = response.local_number_classfications == null ? -1 : response.local_number_classfications.indexOf(moreLocalNumberBean);
			if (position != -1)
				mvp_news.setCurrentItem(position);
		}

		if (lv_loading != null)
			lv_loading.stopLoading();
	}

	/**
	 * The error is shown on the loading view, and its reload listener retries through getData.
	 */
	@MvpNetResult(isSuccess = false)
	public void getMoreLocalNumberFail(String emsg, int code) {
		Utils.showLoadingErrorWithMessage(lv_loading, emsg, code);
	}
}
