/*
 * Hosts a single FamilyEducationCourseFragment in fl_content, handing it the launching intent's
 * extras as its arguments; the class-list subclass reuses this as it is.
 */
package com.torsadex.familyeducation.activity;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.fragment.FamilyEducationCourseFragment;

/**
 * 课程列表：分类标签与各分类的课程（FamilyEducationCourseFragment 按本页面取课程分类）
 */
public class FamilyEducationCourseActivity extends BaseActivity<IBasePresenter> {

    @Override
    public void initView(IBasePresenter presenter) {
        // Skips adding a second fragment when one was restored after the activity was recreated.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            FamilyEducationCourseFragment fragment = new FamilyEducationCourseFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
        }
    }
}
