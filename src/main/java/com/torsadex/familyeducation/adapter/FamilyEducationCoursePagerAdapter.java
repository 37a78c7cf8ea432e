/*
 * Supplies one page per course classify to a ViewPager, choosing the fragment class by whether the
 * classify has children. Each fragment receives its classify and a fixed sort order. getItem
 * records every fragment it creates in a position-indexed list, so getFragment can reach the page
 * fragments later.
 */
package com.torsadex.familyeducation.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torsadex.familyeducation.bean.CourseClassify;
import com.torsadex.familyeducation.fragment.FamilyEducationCourseClassifiesFragment;
import com.torsadex.familyeducation.fragment.FamilyEducationCourseMoreClassifiesFragment;
import com.pribevan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FamilyEducationCoursePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Position-indexed record of the fragments created by getItem; positions not created yet hold
     * null.
     */
    List<Fragment> fragments = new ArrayList<>();
    public static final String COURSE_CLASSIFY_KEY = "CourseClassify_KEY";
    List<CourseClassify> classifies;

    public FamilyEducationCoursePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns null both for positions past the list and for padded positions.
     */
    public Fragment getFragment(int position) {
        return position >= fragments.size() ? null : fragments.get(position);
    }

    /**
     * Only stores the list; the page count changes once notifyDataSetChanged is called.
     */
    public void setClassifies(List<CourseClassify> classifies) {
        this.classifies = classifies;
    }

    @Override
    public int getCount() {
        return Utils.sizeOf(classifies);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        CourseClassify classify = classifies.get(position);
        Fragment fragment = null;
        // A classify without children gets the flat list fragment; one with children gets the
        // fragment for sub-classifies.
        if (Utils.isEmpty(classify.children)) {
            fragment = new FamilyEducationCourseClassifiesFragment();
        } else {
            fragment = new FamilyEducationCourseMoreClassifiesFragment();
        }
        Bundle arguments = new Bundle();
        // Every page sorts by the -createdTime key and receives its classify under
        // COURSE_CLASSIFY_KEY.
        arguments.putString("sort", "-createdTime");
        arguments.putSerializable(COURSE_CLASSIFY_KEY, classify);
        fragment.setArguments(arguments);
        // Each call builds a new fragment, so the contains check always passes. The list is
        // padded up to position and the entry at position is replaced, leaving others in place.
        if (!fragments.contains(fragment)) {
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragments.set(position, fragment);
        }
        return fragment;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Tab titles come from the name of the classify at the same index.
        return classifies.get(position).name;
    }
}
