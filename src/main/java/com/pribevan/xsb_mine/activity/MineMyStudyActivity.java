/*
 * Shows two pages in a swipeable pager with matching tabs, plus a button that opens another screen
 * through a route name. Both pages are instances of the same course fragment and differ only in an
 * integer type argument, 1 or 2, stored under FRAGMENT_TYPE_KEY. initView builds the fragments,
 * hands them to a pager adapter and then links the tab strip to the pager.
 */
package com.pribevan.xsb_mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torsadex.familyeducation.fragment.FamilyEducationCourseClassifiesFragment;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.databinding.XsbMineActivityMineMyStudyBinding;
import com.pribevan.xsb_mine.presenter.MineMyStudyPresent;
import com.pribevan.xsb_mine.utils.RouterUtil;

import java.util.ArrayList;
import java.util.List;

public class MineMyStudyActivity extends BaseActivity<MineMyStudyPresent> {
    /**
     * Filled in initView. Its order must match mTabTitles, because the adapter reads both lists by
     * the same position.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private XsbMineActivityMineMyStudyBinding mViewBinding;
    private final String FRAGMENT_TYPE_KEY = "FRAGMENT_TYPE_KEY";
    /**
     * Two tab titles: index 0 labels the type-1 page and index 1 labels the type-2 page.
     */
    private String[] mTabTitles = new String[]{"\u6211\u7684\u8bfe\u7a0b", "\u6211\u7684\u73ed\u7ea7"};
    
    @Override
    public void initView(MineMyStudyPresent present) {
        // Binds from the view with id root, so that view must already be in the content when
        // initView runs.
        mViewBinding = XsbMineActivityMineMyStudyBinding.bind(findViewById(R.id.root));
        mViewBinding.btnSubscribeSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route target is read from a string resource, not taken from a class
                // reference.
                RouterUtil.startActivity(MineMyStudyActivity.this,
                        MineMyStudyActivity.this.getString(R.string.FamilyEducationCompleteDataActivity));
            }
        });

        //我的课程
        FamilyEducationCourseClassifiesFragment myCourseFragment = new FamilyEducationCourseClassifiesFragment();
        Bundle myCourseBundle = new Bundle();
        // The receiving fragment reads this key; the first page gets 1 and the second page gets 2.
        myCourseBundle.putInt(FRAGMENT_TYPE_KEY, 1);
        myCourseFragment.setArguments(myCourseBundle);

        //我的班级
        FamilyEducationCourseClassifiesFragment myClassFragment = new FamilyEducationCourseClassifiesFragment();
        Bundle myClassBundle = new Bundle();
        myClassBundle.putInt(FRAGMENT_TYPE_KEY, 2);
        myClassFragment.setArguments(myClassBundle);

        mFragments.add(myCourseFragment);
        mFragments.add(myClassFragment);

        mViewBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Two fragments are added above, so positions run 0 to 1, which also keeps
                // getPageTitle inside mTabTitles.
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTitles[position];
            }
        });
        // Creates one tab per adapter page, labels it with getPageTitle, and keeps tab and page
        // selection in step.
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager);
    }

}
