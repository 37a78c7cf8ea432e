package com.pribevan.xsb_core_net.factory;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.RT;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.NoSuchElementException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * Emits the reply cached under a key (written by Utils.putToCache), parsed into the task's return
 * type (an RT&lt;T&gt;) and marked as from cache; fails with NoSuchElementException when nothing usable is cached.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CacheObservable<T> extends Observable {
    private final String cacheKey;
    private final Type returnType;

    public CacheObservable(String cacheKey, Type returnType) {
        this.cacheKey = cacheKey;
        this.returnType = returnType;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        observer.onSubscribe(Disposables.empty());
        RT<T> rt = null;
        try {
            String json = MMKV.defaultMMKV().decodeString(cacheKey);
            if (TextUtils.isEmpty(json)) {
                // written to preferences when MMKV could not store it
                json = XSBCoreApplication.getInstance().getSharedPreferences(cacheKey, Context.MODE_PRIVATE).getString(cacheKey, null);
            }
            if (!TextUtils.isEmpty(json)) {
                rt = JSON.parseObject(json, returnType);
            }
        } catch (Exception e) {
            observer.onError(e);
            return;
        }
        if (rt == null) {
            observer.onError(new NoSuchElementException("no cache for " + cacheKey));
            return;
        }
        rt.isFromCache = true;
        observer.onNext(rt);
        observer.onComplete();
    }
}
