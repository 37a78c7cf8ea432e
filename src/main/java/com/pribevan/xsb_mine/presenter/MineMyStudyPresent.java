package com.pribevan.xsb_mine.presenter;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb_mine.activity.MineMyStudyActivity;

/**
 * Presenter of MineMyStudyActivity (my courses / my classes): the screen's two tab fragments load
 * their own lists, so the activity asks nothing of it.
 */
public class MineMyStudyPresent extends IBasePresenter<MineMyStudyActivity> {
}
