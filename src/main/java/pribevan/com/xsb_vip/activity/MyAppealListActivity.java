/*
 * Displays the user's appeals in a ViewPager with three pages, each an AppealListFragment for one
 * review status, linked to a ViewPagerFelTabLayout. initView builds the adapter first and then
 * binds the tabs, so the tab bar can take its labels from getPageTitle.
 */
package pribevan.com.xsb_vip.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tormenix.presenter.PointDetailPresenter;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.view.tablayout.ViewPagerFelTabLayout;

import pribevan.com.xsb_vip.R2;
import pribevan.com.xsb_vip.fragment.AppealListFragment;

/**
 * 我的申诉列表页面
 */
public class MyAppealListActivity extends BaseActivity<PointDetailPresenter> {

    @BindView(R2.id.vtl_vTab) ViewPagerFelTabLayout vtl_vTab;
    @BindView(R2.id.vp_container) public ViewPager vp_container;
    /**
     * Indexed by page position 0 to 2 and used as the tab labels.
     */
    private String[] titles = {"待审核", "已通过", "未通过"};
    public FragmentStatePagerAdapter adapter;

    private void setAdapter() {
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager())
        {

            @Override
            public int getCount() {
                // Fixed at 3 to match the length of titles; a larger count would overrun the array
                // in getPageTitle.
                return 3;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The position tells the fragment which status list to show.
                return AppealListFragment.newInstance(position);
            }


            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        vp_container.setAdapter(adapter);

        // This must follow setAdapter so the tabs can read the page count and titles.
        vtl_vTab.setupWithViewPager(vp_container);
    }


    @Override
    public void initView(PointDetailPresenter presenter) {
        setAdapter();
        // Applied after the tabs are populated from the pager.
        vtl_vTab.setForceEqualWidthWhenThree(true);
    }
}
