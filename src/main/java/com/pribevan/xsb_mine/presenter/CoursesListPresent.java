/*
 * Presenter for CoursesListFragment that requests courses with a MyStudyRequest built from the
 * public offset and the fixed value 30, under code 0.
 */
package com.pribevan.xsb_mine.presenter;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb_mine.fragment.CoursesListFragment;
import com.pribevan.xsb_mine.request.MyStudyRequest;
import com.pribevan.xsb_mine.utils.ApiUtil;

public class CoursesListPresent extends IBasePresenter<CoursesListFragment> {

    /**
     * Read on every getCoursesList call and never changed in this class, so the caller must
     * advance or reset it between pages.
     */
    public int offset = 0;

    public void getCoursesList() {
        getHttpData(ApiUtil.api().getCoursesList(new MyStudyRequest(offset, 30)), 0);
    }
}
