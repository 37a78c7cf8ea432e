package com.pribevan.mvp;

import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClassUtils;
import com.pribevan.mvp.utils.LoadingViews;

/**
 * A view-binding screen with a presenter: the first type argument names the binding (laid out as
 * in {@link BaseVBActivity}), the second the presenter, built before initView.
 */
public abstract class BaseVBPActivity<VB extends ViewBinding, P extends IBasePresenter> extends BaseActivity<P> {
    public VB mViewBinding;

    @Override
    public final void initView(P p) {
        mViewBinding = LoadingViews.inflateBinding(this, getLayoutInflater(), null);
        LoadingViews.setBindingContent(this, mViewBinding, getTitleViewTitle());
        initView(mViewBinding, p);
    }

    public abstract void initView(VB binding, P presenter);

    public CharSequence getTitleViewTitle() {
        return null;
    }

    @Override
    public P getPresenter() {
        return ClassUtils.getPresenter(this, 1);
    }
}
