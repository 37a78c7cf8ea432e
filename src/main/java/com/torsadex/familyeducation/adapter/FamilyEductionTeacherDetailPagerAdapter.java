/*
 * Serves a fixed pair of course list fragments, supplied by the caller, to a ViewPager.
 */
package com.torsadex.familyeducation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torsadex.familyeducation.fragment.FamilyEducationCourseClassifiesFragment;

import java.util.List;

public class FamilyEductionTeacherDetailPagerAdapter extends FragmentStatePagerAdapter {

    List<FamilyEducationCourseClassifiesFragment> fragments;
    public FamilyEductionTeacherDetailPagerAdapter( FragmentManager fm, List<FamilyEducationCourseClassifiesFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        // The count is fixed at 2, so the list passed to the constructor must hold at least two
        // fragments.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
