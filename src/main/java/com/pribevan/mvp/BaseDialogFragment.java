/*
 * DialogFragment counterpart of BaseActivity with the same view interface. The layout comes from
 * the annotation-driven inflate in onCreateView, which also binds views, sets the status bar,
 * creates the presenter and calls initView. Title clicks, swipe-to-dismiss and progress dialogs
 * mirror the activity, but close the dialog instead of finishing. onDestroy releases the dialog
 * and views before the presenter.
 */
package com.pribevan.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.pribevan.lib_annotation.LayoutAnnInit;
import com.pribevan.lib_annotation.LayoutAnnInterface;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClassUtils;
import com.pribevan.mvp.utils.ProgressDialogUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.mvp.widget.CustomProgressDialog;
import com.pribevan.mvp.widget.MySlidingPaneLayout;
import com.pribevan.mvp.widget.TitleView;

/**
 * 所有基于 BaseDialogFragment 的基类
 * <p>
 * Description: 基于 DialogFragment 的封装,与 BaseActivity 实现相同的视图接口
 */

public abstract class BaseDialogFragment<P extends IBasePresenter> extends DialogFragment implements LayoutAnnInterface, IBaseView, TitleView.OnLeftClickListener
        , TitleView.OnRightClickListener {
    CustomProgressDialog dialog;
    public P presenter;
    public TitleView titleView;
    public MySlidingPaneLayout slidingPaneLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Frameless style with the app's dialog theme. It is set in onCreate so it applies before
        // the dialog is built.
        super.onCreate(savedInstanceState);
        // 设置Dialog的样式和主题
        setStyle(STYLE_NO_FRAME, R.style.XSB_APP_Theme_DialogFragment);
    }

    /**
     * Deliberately empty: the dialog's content comes only from the view returned by onCreateView.
     */
    @Override
    public void setContentView(int layoutResID) {
        // DialogFragment 不需要设置内容视图
    }

    @Override
    public void setContentView(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the annotated layout into the container, with xsb_view_title as the title id.
        // ButterKnife then binds against this root rather than an activity window.
        View v = LayoutAnnInit.inflate(this, container, R.id.xsb_view_title);
        ButterKnife.bind(this, v);
        StatusBarUtils.setStatusBarTextColor(getActivity(), titleView);
        // The presenter is resolved before initView, so subclasses receive it there. It is
        // recreated whenever the view is created again.
        presenter = ClassUtils.getPresenter(BaseDialogFragment.this);
        initView(v, presenter);
        return v;
    }

    /**
     * 初始化视图
     *
     * @param presenter 持有对应Presenter类的对象
     */
    public abstract void initView(View rootView, P presenter);


    @Override
    public <T extends View> T findViewById(int id) {
        // Returns null until onCreateView has returned its view and again after the view is
        // destroyed.
        return getView() == null ? null : getView().findViewById(id);
    }

    @Override
    public void setTitleView(View vTitle) {
        // vTitle must be a non-null TitleView. There is no null guard before the cast and the
        // listener calls.
        titleView = (TitleView) vTitle;
        titleView.setOnLeftClickListener(this);
        titleView.setOnRightClickListener(this);

    }

    @Override
    public View createSwipeBackView(int id) {
        slidingPaneLayout = MySlidingPaneLayout.getMySlidingPaneLayout(getContext())
                .setListener(new MySlidingPaneLayout.OnSwipeBackListener() {
                    @Override
                    public void onPanelOpened(View panel) {
                        BaseDialogFragment.this.onPanelOpened(panel);
                    }

                    @Override
                    public void onPanelSlide(View panel, float slideOffset) {
                        BaseDialogFragment.this.onPanelSlide(panel, slideOffset);
                    }

                    @Override
                    public void tryCaptureViewListener(View panel) {
                        BaseDialogFragment.this.tryCaptureViewListener(panel);
                    }
                })
                .addView(id, true);
        return slidingPaneLayout;
    }

    public void tryCaptureViewListener(View view_Body) {
    }

    public void onPanelSlide(View panel, float slideOffset) {

    }

    /**
     * 侧滑打开时关闭弹框
     *
     * @param panel
     */
    public void onPanelOpened(View panel) {
        dismiss();
    }

    @Override
    public void onLeftClick(View v, int clickType) {
        switch (clickType) {
            case 0:
                onLeftOneClick(v);
                break;
            case 1:
                onLeftTwoClick(v);
                break;
        }
    }

    @Override
    public void onRightClick(View v, int width) {
        switch (width) {
            case 2:
                onRightOneClick(v);
                break;
            case 3:
                onRightTwoClick(v);
                break;
            case 4:
                onRightOneClick(v);
                break;
            case 5:
                onRightTwoClick(v);
                break;
        }
    }

    protected void onLeftOneClick(View v) {
        // The first left action closes only the dialog.
        dismiss();
    }

    protected void onLeftTwoClick(View v) {
        // The second left action finishes the host activity, if the fragment is still attached.
        if (getActivity() != null)
            getActivity().finish();
    }

    protected void onRightOneClick(View v) {
    }

    protected void onRightTwoClick(View v) {
    }

    @Override
    public void showProgressDialog(String pMessage, boolean isCancelable) {
        // Uses the host activity as the dialog's context. A detached fragment passes null for it.
        dialog = ProgressDialogUtils.showProgressDialog(getActivity(), dialog, pMessage, isCancelable);
    }

    @Override
    public void showProgressDialog(String message) {
        showProgressDialog(message,true);
    }

    @Override
    public void disMissProgress() {
        ProgressDialogUtils.disProgressDialog(dialog);
    }

    @Override
    public void disMissProgressError(String error, int code) {
        disMissProgress();

    }

    @Override
    public void onDestroy() {
        ProgressDialogUtils.destroyDialog(dialog);
        ProgressDialogUtils.destroyView(slidingPaneLayout, titleView);
        // The presenter is destroyed after the framework's onDestroy. There is no removeApiCall
        // fallback when the presenter is null.
        super.onDestroy();
        if (presenter!=null){
            presenter.onDestroy();
        }
    }

    /**
     * 返回自定义布局的 layout_id
     */
    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    public P initPresenter() {
        return null;
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }
}
