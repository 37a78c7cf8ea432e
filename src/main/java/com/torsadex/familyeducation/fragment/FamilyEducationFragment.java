/*
 * Hosts a two-page pager for the family-education screen, with page 0 as the online-study fragment
 * and page 1 as the expert-service fragment. The tab layout follows the pager. The search button
 * opens a route picked by the current page. Refresh requests go to the visible page's child.
 * Selecting the expert page, or a change in this fragment's visibility, makes the expert page run
 * its update script.
 */
package com.torsadex.familyeducation.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.R2;
import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class FamilyEducationFragment extends BaseTitleFragment<IBasePresenter> {
    @BindView(R2.id.vp_familyEdu)
    ViewPager vp_familyEdu;
    @BindView(R2.id.tab_title)
    ViewPagerTabLayout tab_title;
    FamilyEducationStudyFragment studyFragment;//在线学习
    FamilyEducationExpertFragment expertFragment;//专家服务

    @OnClick(R2.id.img_search)
    public void onClick(View view) {
        if(view.getId() == R.id.img_search){//搜索
            // only the expert search page gets the query parameters
            String url = vp_familyEdu.getCurrentItem()==0 ? getResources().getString(R.string.familySearchActivity)
                    : getResources().getString(R.string.familySearchActivity_expert)+"?tenantId="+ XSBCoreApplication.getInstance().getTENANT_ID()+"&gaze_control=01";
            // Starts the route chosen above, with this fragment as the caller.
            JumpUtils.activityJump(this,url);
        }
    }

    @Override
    public void initView(View rootView, IBasePresenter iBasePresenter) {
        // Both children are created here and returned as-is by getItem; instantiateItem keeps the
        // fields pointing at the pager's fragments, including ones restored from saved state.
        studyFragment = new FamilyEducationStudyFragment();
        expertFragment = new FamilyEducationExpertFragment();
        vp_familyEdu.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Fixed at two pages; every method here treats any position other than 0 as the
                // expert page.
                return 2;
            }

            @NonNull
            @Override
            public Fragment getItem(int i) {
                return i == 0 ? studyFragment : expertFragment;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // super may return a fragment already held by the child fragment manager instead
                // of calling getItem, so the fields are reassigned from its result.
                Fragment f = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    studyFragment = (FamilyEducationStudyFragment) f;
                } else {
                    expertFragment = (FamilyEducationExpertFragment) f;
                }
                return f;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return position==0? "在线学习" : "专家服务";
            }
        });
        tab_title.setupWithViewPager(vp_familyEdu);
        vp_familyEdu.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Runs each time the pager lands on page 1, so the expert page updates whenever it
                // is shown.
                if(position == 1){//专家服务
                    expertFragment.loadUpdatePageJs();
                }
            }
        });
    }

    @Override
    public void notifyFragmentFlash() {
        // Only the visible page is refreshed; the other keeps its current state.
        if(vp_familyEdu.getCurrentItem() == 0){
            studyFragment.notifyFragmentFlash();
        }else { //专家页面刷新
            expertFragment.notifyFragmentFlash();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when the fragment is hidden and when it is shown, since hidden is not checked. The
        // expert page's own null check covers calls before its views exist.
        super.onHiddenChanged(hidden);
        if(null !=expertFragment){
            expertFragment.loadUpdatePageJs();
        }
    }
}
