/*
 * Presenter for a vertical video pager that requests the next batch of videos for the given
 * request, tagging the task with the load type and code 0.
 */
package com.pribevan.xsb_news.presenter;

import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.fragment.NewsDetailVerticalVideoViewPagerFragment;
import com.pribevan.xsb_news.request.NewsDetailVerticalVideoViewPagerRequest;

public class NewsDetailVerticalVideoViewPagerPresenter extends IBasePresenter<NewsDetailVerticalVideoViewPagerFragment> {

    public void loadData(LoadType loadType, NewsDetailVerticalVideoViewPagerRequest request) {
        // The load type is passed through so the task can tell an initial load from a refresh or
        // load-more.
        CreateTaskFactory.createTask(v, loadType, NewsApplication.getApi().getVideoListMore(request), 0);
    }
}
