/*
 * Shows one category's subcategories as tabs over a ViewPager, each page a
 * FamilyEducationCourseClassifiesFragment for one child. The category arrives as a Serializable
 * under COURSE_CLASSIFY_KEY, and the sort string goes unchanged to every page. A
 * FragmentStatePagerAdapter on the child fragment manager creates pages on demand. Pages that go
 * off screen can be destroyed and rebuilt from the same arguments.
 */
package com.torsadex.familyeducation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.torsadex.familyeducation.R2;
import com.torsadex.familyeducation.adapter.FamilyEducationCoursePagerAdapter;
import com.torsadex.familyeducation.bean.CourseClassify;

/**
 * 带子分类的分类页：子分类标签，每个子分类一页课程（FamilyEducationCourseClassifiesFragment）
 */
public class FamilyEducationCourseMoreClassifiesFragment extends BaseFragment<IBasePresenter> {
    @BindView(R2.id.tab_classify)
    ViewPagerTabLayout tab_classify;
    @BindView(R2.id.vp_parent)
    ViewPager vp_parent;

    CourseClassify classify;

    @Override
    public void initView(View rootView, IBasePresenter presenter) {
        Bundle arguments = getArguments();
        classify = arguments == null ? null : (CourseClassify) arguments.getSerializable(FamilyEducationCoursePagerAdapter.COURSE_CLASSIFY_KEY);
        // Final so the anonymous adapter can capture it; null when absent.
        final String sort = arguments == null ? null : arguments.getString("sort");
        // Without a category or its children, no adapter is set and the pager stays empty; an
        // empty children list gives zero pages.
        if (classify == null || classify.children == null) return;
        vp_parent.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return classify.children.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                FamilyEducationCourseClassifiesFragment fragment = new FamilyEducationCourseClassifiesFragment();
                Bundle child = new Bundle();
                child.putSerializable(FamilyEducationCoursePagerAdapter.COURSE_CLASSIFY_KEY, classify.children.get(position));
                child.putString("sort", sort);
                child.putBoolean("loadDataInitView", true);
                fragment.setArguments(child);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab titles are the child names.
                return classify.children.get(position).name;
            }
        });
        // Called after setAdapter, so the tabs are built from the adapter's pages and titles.
        tab_classify.setupWithViewPager(vp_parent);
    }
}
