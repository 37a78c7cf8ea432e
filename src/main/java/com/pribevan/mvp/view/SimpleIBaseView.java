/*
 * Base view for the MVP setup that builds its presenter as soon as it is constructed and gives
 * empty progress-dialog callbacks, so subclasses override only the ones they use.
 */
package com.pribevan.mvp.view;

import android.content.Context;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClassUtils;

public abstract class SimpleIBaseView<P extends IBasePresenter> implements IBaseView {
    public P presenter;

    /**
     * initPresenter runs here, before any subclass field initializers, so an override must not
     * rely on subclass fields.
     */
    public SimpleIBaseView() {
        presenter = initPresenter();
    }

    @Override
    public Context getMyContext() {
        return null;
    }

    @Override
    public P initPresenter() {
        return ClassUtils.getPresenter(this);
    }

    @Override
    public void showProgressDialog(String info) {

    }

    @Override
    public void showProgressDialog(String info, boolean isChange) {

    }

    @Override
    public void disMissProgress() {

    }

    @Override
    public void disMissProgressError(String errorInfo, int errorType) {

    }
}
