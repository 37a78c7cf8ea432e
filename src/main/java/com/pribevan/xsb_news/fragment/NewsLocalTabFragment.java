/*
 * Acts as a news tab that hosts either a LocalFragment or a SubordinateFragment as a child in
 * fl_content, and forwards loading and refreshing to it. initView finds the enclosing
 * INewsFragment, reads the kind, id and name from the arguments, and adds the child. loadData then
 * calls the child's initViewAfter once, guarded by hasLoad. notifyFragmentFlash passes a refresh
 * on to the page currently shown in the child's pager.
 */
package com.pribevan.xsb_news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pribevan.subordinate.fragment.SubordinateFragment;
import com.pribevan.utils.Utils;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_local.fragment.LocalFragment;
import com.pribevan.xsb_news.INewsFragment;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;

public class NewsLocalTabFragment extends NewsTabFragment {
    /**
     * Argument key choosing the child; if it is absent, LocalFragment is used.
     */
    public static final String isLocalFragmentKey = "isLocalFragmentKey";
    boolean isLocalFragment ;
    SubordinateFragment<?> fragment;
    String forumId;
    @Override
    public void loadData(LoadType refreshBySwitch) {
        if(getNewsFragment()!=null) {
            if (refreshBySwitch != LoadType.FLASH) {
                getNewsFragment().initNavTitle(this);
            }
        }
        // hasLoad makes the child's initViewAfter run only on the first load.
        if(!hasLoad) {
            if (fragment != null) {
                fragment.initViewAfter();
            }
            hasLoad = true;
        }
    }

    @Override
    public void notifyFragmentFlash() {
        if (fragment != null) {
            // Needs both the child's pager and its adapter. The page at the current index may
            // still be null, in which case nothing happens.
            if (fragment.mvp_news != null && fragment.pagerAdapter != null) {
                int currentItem = fragment.mvp_news.getCurrentItem();
                NewsTabFragment newsTabFragment = fragment.pagerAdapter.getFragment(currentItem);
                if (newsTabFragment != null) {
                    newsTabFragment.notifyFragmentFlash();
                }
            }
        }
    }

    @Override
    public void initView(View contentView, NewsFragmentPresenter savedInstanceState) {
        // The INewsFragment may be the parent or the grandparent; otherwise newsFragment is left
        // unchanged.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof INewsFragment) {
            newsFragment = (INewsFragment) parentFragment;
        }else if (parentFragment!=null&&parentFragment.getParentFragment()instanceof INewsFragment) {
            newsFragment = (INewsFragment) parentFragment.getParentFragment();
        }
        getTab();
        // Missing arguments default to LocalFragment.
        isLocalFragment = getArguments()==null|| getArguments().getBoolean(isLocalFragmentKey, true);
        forumId = getArguments()==null? null :getArguments().getString("id");
        String taskName = getArguments()==null? null :getArguments().getString("name");
        fragment = isLocalFragment ? new LocalFragment() : new SubordinateFragment();
        // The id and name reach the child through setTitle, because its bundle carries only
        // isNewsTab.
        fragment.setTitle(taskName,forumId,true);
        Bundle mBundle = new Bundle();
        mBundle.putBoolean( "isNewsTab", true);
        fragment.setArguments(mBundle);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_content, fragment);
        // commitAllowingStateLoss commits even after state has been saved, so the add can be lost
        // if the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        Utils.setVisibilityIfChanged(npv_placeHolder, View.GONE);
    }
}
