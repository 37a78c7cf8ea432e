/*
 * Sends a video report through the app API using the base presenter's getHttpData, tagging the
 * call with request code 0.
 */
package com.pribevan.community.presenter;

import com.pribevan.application.NewsApplication;
import com.pribevan.community.activity.CommunityReportVideoActivity;
import com.pribevan.community.request.ReportVideoRequest;
import com.pribevan.mvp.presenter.IBasePresenter;

public class CommunityReportPresenter extends IBasePresenter<CommunityReportVideoActivity> {

    public void report(ReportVideoRequest request) {
        getHttpData(NewsApplication.getApi().reportVideo(request), 0);
    }
}
