/*
 * Hosts StudyStatisticFragment, copying two intent extras into fresh fragment arguments: the
 * white-list flag, which defaults to false, and the credit list.
 */
package com.torsadex.familyeducation.activity;

import android.os.Bundle;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.fragment.FamilyEducationStudyFragment;
import com.torsadex.familyeducation.fragment.StudyStatisticFragment;

/**
 * 我的学习：学分与学习记录（StudyStatisticFragment），白名单标记和学分年度列表由学习首页带来
 */
public class LearnStatisticActivity extends BaseActivity<IBasePresenter> {

    @Override
    public void initView(IBasePresenter presenter) {
        // Skipped when a restored fragment already fills fl_content.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            StudyStatisticFragment fragment = new StudyStatisticFragment();
            Bundle arguments = new Bundle();
            // The keys are FamilyEducationStudyFragment's constants, so sender and receiver must
            // use the same ones.
            arguments.putBoolean(FamilyEducationStudyFragment.WHITE_LIST_KEY, getIntent().getBooleanExtra(FamilyEducationStudyFragment.WHITE_LIST_KEY, false));
            // A missing list extra is passed on as null.
            arguments.putParcelableArrayList(FamilyEducationStudyFragment.CREDIT_LIST_KEY, getIntent().getParcelableArrayListExtra(FamilyEducationStudyFragment.CREDIT_LIST_KEY));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
        }
    }
}
