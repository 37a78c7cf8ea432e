/*
 * Hosts a child fragment that the application listener creates for the path stored in this tab's
 * arguments, placed in the fl_content container. initView first finds the owning news fragment,
 * then creates the child with its own initial load disabled and adds it. loadData runs at most
 * once while hasLoad stays true. It forwards a refresh to the child when the child is a
 * BaseFragment, or otherwise reports an action code and the path to the listener.
 */
package com.pribevan.xsb_news.newsOtherSdkFragment;

import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_news.INewsFragment;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.fragment.NewsFragment;
import com.pribevan.xsb_news.fragment.NewsTabFragment;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;

public class NewsOtherSdkTabFragment extends NewsTabFragment {


    Fragment fragment;
    String path;

    /**
     * Reads args_tab_path from the arguments; returns null when there are no arguments or the key
     * is absent.
     */
    public String getPath() {
        BaseBundle bundle = getArguments();
        if (bundle != null) return bundle.getString("args_tab_path");
        return null;
    }

    @Override
    public void loadData(LoadType load) {
        if (hasLoad) return;
        hasLoad = true;
        if (getNewsFragment() != null && load != LoadType.FLASH) {//加载导航头部(刷新状态不更新导航头部)
            getNewsFragment().initNavTitle(this);
        }
        // Maps the load type to a code: LOAD gives 1, FLASH gives 2, MORE gives 3 and any other
        // type gives 0.
        int type = 1;
        if (load != LoadType.LOAD) {
            type = load == LoadType.FLASH ? 2 : load == LoadType.MORE ? 3 : 0;
        }
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).notifyFragmentFlash();
        } else NewsApplication.getListener().onNewsAction(type, getPath());
    }

    @Override
    public void notifyFragmentFlash() {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).notifyFragmentFlash();
            // Only for a BaseFragment child does the parent's refresh layout get closed, with a
            // delay argument of 1000.
            if (getNewsFragment() != null) getNewsFragment().closeSmartRefreshLayout(1000);
        }
    }

    @Override
    public void initView(View rootview, NewsFragmentPresenter newFragmentPresent) {
        Fragment parent = getParentFragment();
        // A direct INewsFragment parent wins; otherwise the grandparent is used only if it is a
        // NewsFragment.
        if (parent instanceof INewsFragment) newsFragment = (INewsFragment) parent;
        else if (parent != null && parent.getParentFragment() instanceof NewsFragment)
            newsFragment = (NewsFragment) parent.getParentFragment();

        fragment = NewsApplication.getListener().createFragment(rootview, getPath());
        // Turning off the child's own first load leaves its loading to loadData and
        // notifyFragmentFlash.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setInitLoadData(false);
        }
        // commitAllowingStateLoss lets the add go through even after state is saved, at the risk
        // of the transaction being lost on restore.
        if (fragment != null)
            getChildFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitAllowingStateLoss();
    }
}
