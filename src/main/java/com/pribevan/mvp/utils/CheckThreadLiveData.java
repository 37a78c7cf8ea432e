package com.pribevan.mvp.utils;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * MutableLiveData that may be set from any thread: a value set off the main thread is posted to
 * it instead of failing.
 */
public class CheckThreadLiveData<T> extends MutableLiveData<T> {
    public CheckThreadLiveData() {
        super();
    }

    public CheckThreadLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            super.postValue(value);
        }
    }
}
