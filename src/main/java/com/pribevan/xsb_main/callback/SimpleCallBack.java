/*
 * Lets a request callback implement only onSuccess: errors and cancellations reach the empty
 * methods below and are dropped.
 */
package com.pribevan.xsb_main.callback;

import androidx.annotation.Nullable;

import com.core.network.callback.ApiCallback;

/**
 * 只关心成功结果的请求回调：失败和取消默认不处理
 */
public abstract class SimpleCallBack<T> implements ApiCallback<T> {

    @Override
    public abstract void onSuccess(T data);

    @Override
    public void onError(@Nullable String msg, int status_code) {
    }

    @Override
    public void onCancel() {
    }
}
