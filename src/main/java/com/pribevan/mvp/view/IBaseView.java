package com.pribevan.mvp.view;

import android.content.Context;

import com.pribevan.mvp.presenter.IBasePresenter;

/**
 * What a presenter may ask of its screen: a context and the progress dialog.
 */
public interface IBaseView {
    Context getMyContext();

    <P extends IBasePresenter> P initPresenter();

    void showProgressDialog(String message);

    void showProgressDialog(String message, boolean cancelable);

    void disMissProgress();

    void disMissProgressError(String message, int errorCode);

    /** A short notice over the screen (a toast), for errors and for successes alike. */
    default void showErrorTip(String message, boolean success) {
        com.pribevan.utils.ToastUtils.show(getMyContext(), message);
    }
}
