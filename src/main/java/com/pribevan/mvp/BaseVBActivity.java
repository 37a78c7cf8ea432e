package com.pribevan.mvp;

import androidx.viewbinding.ViewBinding;

import com.lorvivan.base.BaseViewModel;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClassUtils;
import com.pribevan.mvp.utils.LoadingViews;
import com.pribevan.view.LoadingView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A {@link BaseActivity} whose layout is the view binding named by its type argument. A title
 * view with id xsb_view_title in the layout becomes the title bar; a layout without one gets a
 * title bar on top when {@link #getTitleViewTitle()} gives a title.
 */
public abstract class BaseVBActivity<VB extends ViewBinding> extends BaseActivity<IBasePresenter> {
    public VB mViewBinding;

    @Override
    public final void initView(IBasePresenter p) {
        mViewBinding = LoadingViews.inflateBinding(this, getLayoutInflater(), null);
        LoadingViews.setBindingContent(this, mViewBinding, getTitleViewTitle());
        initView(mViewBinding);
    }

    /**
     * 初始化视图
     */
    public abstract void initView(VB mViewBinding);

    /**
     * Whether the layout goes inside the swipe-back container; a screen that must not slide away
     * answers false.
     */
    public boolean createSwipeBackView() {
        return true;
    }

    /**
     * The title bar text; null leaves the title as the layout has it (or none).
     */
    public CharSequence getTitleViewTitle() {
        return null;
    }

    /**
     * The activity's title (setTitle) shows in the title bar: the page's, else the layout's first
     * (an include with its own id renames the bar's xsb_view_title).
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        android.widget.TextView text = titleView != null ? titleView.findViewById(R.id.xsb_title_text) : findViewById(R.id.xsb_title_text);
        if (text != null)
            text.setText(title);
    }

    /**
     * No presenter unless a subclass names one (see BaseVBPActivity).
     */
    @Override
    public IBasePresenter getPresenter() {
        return ClassUtils.getPresenter(this, 1);
    }

    public void initLoadingView(BaseViewModel loadingViewModel, LoadingView loadingHolder, Function0<Unit> action) {
        initLoadingView(loadingViewModel, loadingHolder, null, action);
    }

    /**
     * Shows loadingViewModel's loading state in loadingHolder (and ends refreshLayout's refresh
     * and load-more); the reload button runs action.
     */
    public void initLoadingView(BaseViewModel loadingViewModel, LoadingView loadingHolder, RefreshLayout refreshLayout, Function0<Unit> action) {
        LoadingViews.bind(this, loadingViewModel, loadingHolder, refreshLayout, action);
    }
}
