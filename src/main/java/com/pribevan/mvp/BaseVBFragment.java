package com.pribevan.mvp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClassUtils;
import com.pribevan.mvp.utils.LoadingViews;

/**
 * A {@link BaseFragment} whose view is the view binding named by its type argument.
 */
public abstract class BaseVBFragment<VB extends ViewBinding> extends BaseFragment<IBasePresenter> {
    public VB mViewBinding;

    @Override
    protected View createRootView(LayoutInflater inflater, ViewGroup container) {
        mViewBinding = LoadingViews.inflateBinding(this, inflater, container);
        View title = mViewBinding.getRoot().findViewById(R.id.xsb_view_title);
        if (title != null)
            setTitleView(title);
        return mViewBinding.getRoot();
    }

    @Override
    public final void initView(View rootView, IBasePresenter presenter) {
        initView(mViewBinding);
    }

    /**
     * 初始化视图
     */
    public abstract void initView(VB mViewBinding);

    /**
     * No presenter unless a subclass names one (see BaseVBPFragment).
     */
    @Override
    public IBasePresenter getPresenter() {
        return ClassUtils.getPresenter(this, 1);
    }
}
