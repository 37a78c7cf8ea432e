/*
 * Shows tabs of course or classroom categories, one FamilyEducationCourseClassifiesFragment per
 * page. loadData asks for course or classroom categories depending on the host activity, and it
 * runs again through the loading view's reload. getTabsSuccess fills the pager adapter, keeps all
 * pages alive and binds the tabs. It then loads the first page by calling the page listener for
 * position 0 itself. On failure, loadingView shows an error image.
 */
package com.torsadex.familyeducation.fragment;

import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torsadex.familyeducation.FamilyEductionUtils;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.R2;
import com.torsadex.familyeducation.activity.FamilyEducationClassActivity;
import com.torsadex.familyeducation.activity.FamilyEducationCourseActivity;
import com.torsadex.familyeducation.adapter.FamilyEducationCoursePagerAdapter;
import com.torsadex.familyeducation.api.Api;
import com.torsadex.familyeducation.api.ApiUtils;
import com.torsadex.familyeducation.response.CourseCategoriesResponse;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;

public class FamilyEducationCourseFragment extends BaseFragment<IBasePresenter> {
    @BindView(R2.id.loading_view)
    LoadingView loadingView;
    @BindView(R2.id.tab_classify)
    public ViewPagerTabLayout tab_classify;

    @BindView(R2.id.vp_parent)
    public ViewPager vp_parent;

    FamilyEducationCoursePagerAdapter pagerAdapter;

    Api api = ApiUtils.Companion.getApi();

    @Override
    public void initView(View rootView, IBasePresenter presenter) {
        // Pages are nested fragments, so they live in the child fragment manager.
        pagerAdapter = new FamilyEducationCoursePagerAdapter(getChildFragmentManager());
        loadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                loadData();
                return true;
            }
        });
        // Kept in simpleOnPageChangeListener so getTabsSuccess can fire it for page 0. The pager
        // does not report the starting page as a selection.
        vp_parent.addOnPageChangeListener(simpleOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Fragment fragment = pagerAdapter.getFragment(position);
                if (fragment instanceof FamilyEducationCourseClassifiesFragment) {
                    FamilyEducationCourseClassifiesFragment fragment1 = (FamilyEducationCourseClassifiesFragment) fragment;
                    // A page not yet added has no bound views or request from initView, so it is
                    // skipped.
                    if (fragment1.isAdded()) {
                        // isLoadData guards LOAD, so selecting a page again does not refetch it.
                        fragment1.loadData(LoadType.LOAD);
                    }
                }
            }
        });
        loadData();
    }

    public void loadData() {
        loadingView.startLoading();
        getHttpData(FamilyEductionUtils.isNotFamilyEducationClassActivity(getActivity()) ?
                api.getCourseCategories() : api.getClassroomCategories(), 0);
    }

    ViewPager.SimpleOnPageChangeListener simpleOnPageChangeListener;

    /**
     * Picks the empty text and image by host activity, checking the class activity first, with a
     * generic fallback. The result is returned as a (message, image id) pair.
     */
    public Pair<String, Integer> getEmptyMsg() {
        int errorImgId;
        String errorMsg;
        if (getActivity() instanceof FamilyEducationClassActivity) {
            errorImgId = R.mipmap.class_course_empty_collection;
            errorMsg = "班级筹备中，敬请期待";
        } else if (getActivity() instanceof FamilyEducationCourseActivity) {
            errorImgId = R.mipmap.course_empty_collection;
            errorMsg = "备课中，敬请期待";
        } else {
            errorImgId = R.mipmap.course_empty_collection;
            errorMsg = "暂时还没有数据，敬请期待";
        }
        return new Pair<>(errorMsg, errorImgId);
    }

    @MvpNetResult(isSuccess = false)
    public void getTabFail(String error, int errorCode) {
        FamilyEductionUtils.showLoadErrorWithImage(loadingView, error, errorCode, true);
    }

    @MvpNetResult
    public void getTabsSuccess(CourseCategoriesResponse response) {
        loadingView.stopLoading();
        pagerAdapter.setClassifies(response.tasks);
        vp_parent.setAdapter(pagerAdapter);
        // Keeps every category page alive, so switching tabs never destroys a loaded page. This is
        // skipped when the list is empty.
        if (!Utils.isEmpty(response.tasks))
            vp_parent.setOffscreenPageLimit(response.tasks.size());
        tab_classify.setupWithViewPager(vp_parent);
        // Deferred to a later turn of the message queue, after the pager has had a chance to add
        // page 0, so its isAdded check can pass.
        vp_parent.post(new Runnable() {
            @Override
            public void run() {
                simpleOnPageChangeListener.onPageSelected(0);
            }
        });

        // With no categories, the empty message covers the pager.
        if (response.tasks == null || response.tasks.size() == 0) {
            Pair<String, Integer> empay = getEmptyMsg();
            FamilyEductionUtils.showLoadError(loadingView, empay.first, empay.second);
        }
        // Tabs are hidden for zero or one category. Three categories show them, while one does
        // not.
        tab_classify.setVisibility(response.tasks == null || response.tasks.size() == 0 ||
                response.tasks.size() == 1 ? View.GONE : View.VISIBLE);
    }
}
