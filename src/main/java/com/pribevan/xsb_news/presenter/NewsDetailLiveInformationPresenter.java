package com.pribevan.xsb_news.presenter;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_news.fragment.NewsDetailLiveInformationFragment;
import com.pribevan.xsb_news.request.NewsDetailLiveInformationRequest;

/**
 * Presenter of the live tabs (information feed, comments, material lists). The list request comes
 * from the fragment's getTask, so each tab picks its own endpoint; the load type travels with the
 * request and comes back as the last argument of the fragment's @MvpNetResult methods, which are
 * chosen by requestCode (0: a page, 1: the information poll).
 */
public class NewsDetailLiveInformationPresenter extends IBasePresenter<NewsDetailLiveInformationFragment> {

    public void loadData(LoadType loadType, NewsDetailLiveInformationRequest request, int requestCode) {
        if (v == null) return;
        // Only the first load shows the loading view; refresh, load-more and the poll run quietly.
        if (loadType == LoadType.LOAD) v.showProgressDialog("正在加载");
        getHttpData(v.getTask(request), loadType, requestCode);
    }
}
