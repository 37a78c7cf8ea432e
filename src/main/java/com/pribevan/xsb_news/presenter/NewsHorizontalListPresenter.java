/*
 * Requests a page of horizontal list items from getBannerList using the departure, begin time, end
 * time and the activity's PAGE_SIZE, and hands the task to getHttpData with code 0.
 */
package com.pribevan.xsb_news.presenter;

import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb_news.activity.NewsHorizontalListActivity;
import com.pribevan.xsb_news.request.NewsHorizontalListRequest;

public class NewsHorizontalListPresenter extends IBasePresenter<NewsHorizontalListActivity> {
    public void getHorizontalMessageList(int departure, Long begin_time, Long end_time) {
        getHttpData(NewsApplication.getApi().getBannerList(new NewsHorizontalListRequest(
                departure, begin_time, NewsHorizontalListActivity.PAGE_SIZE, end_time)), 0);
    }
}
