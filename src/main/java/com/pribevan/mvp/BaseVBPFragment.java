/*
 * Fragment base whose root view is the view binding named by its first type argument, inflated by
 * LoadingViews.inflateBinding; a view with id xsb_view_title in it becomes the title view. The
 * final initView forwards the binding and the presenter from getPresenter to the subclass's
 * initView.
 */
package com.pribevan.mvp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClassUtils;
import com.pribevan.mvp.utils.LoadingViews;

/**
 * A view-binding fragment with a presenter: the first type argument names the binding, the
 * second the presenter, built before initView.
 */
public abstract class BaseVBPFragment<VB extends ViewBinding, P extends IBasePresenter> extends BaseFragment<P> {
    /**
     * Null until createRootView runs; initView reads it, so it is only set when initView comes
     * after createRootView.
     */
    public VB mViewBinding;

    @Override
    protected View createRootView(LayoutInflater inflater, ViewGroup container) {
        mViewBinding = LoadingViews.inflateBinding(this, inflater, container);
        // A layout without an xsb_view_title view skips setTitleView and keeps no title view.
        View title = mViewBinding.getRoot().findViewById(R.id.xsb_view_title);
        if (title != null)
            setTitleView(title);
        return mViewBinding.getRoot();
    }

    @Override
    public final void initView(View rootView, P presenter) {
        initView(mViewBinding, presenter);
    }

    public abstract void initView(VB binding, P presenter);

    @Override
    public P getPresenter() {
        return ClassUtils.getPresenter(this, 1);
    }
}
