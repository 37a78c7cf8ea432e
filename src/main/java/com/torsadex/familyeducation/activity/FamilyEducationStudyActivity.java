/*
 * Shows FamilyEducationStudyFragment on its own screen inside fl_content.
 */
package com.torsadex.familyeducation.activity;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.fragment.FamilyEducationStudyFragment;

/**
 * 在线学习：学习首页（FamilyEducationStudyFragment）作为单独页面
 */
public class FamilyEducationStudyActivity extends BaseActivity<IBasePresenter> {

    @Override
    public void initView(IBasePresenter presenter) {
        // Adds the fragment only when none is attached, since a restored one already fills the
        // container.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new FamilyEducationStudyFragment()).commitAllowingStateLoss();
        }
    }
}
