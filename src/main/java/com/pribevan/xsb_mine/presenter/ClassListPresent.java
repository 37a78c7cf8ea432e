/*
 * Presenter for CoursesListFragment that fetches the class list with one unpaged request, passing
 * 0 as the code to getHttpData.
 */
package com.pribevan.xsb_mine.presenter;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb_mine.fragment.CoursesListFragment;
import com.pribevan.xsb_mine.utils.ApiUtil;

public class ClassListPresent extends IBasePresenter<CoursesListFragment> {

    public void getClassesList() {
        getHttpData(ApiUtil.api().getClassesList(), 0);
    }
}
