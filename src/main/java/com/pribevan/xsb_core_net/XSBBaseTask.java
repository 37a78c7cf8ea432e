/*
 * Holds the API path, cache key and cache mode for one request whose response is an RT<T>. exe
 * delegates to BaseTask and keeps the returned ApiCall so that getApiCall can hand it out later.
 */
package com.pribevan.xsb_core_net;

import com.core.network.BaseTask;
import com.core.network.api.ApiCall;
import com.pribevan.xsb_core_net.annotation.MvpNetIsCache;
import com.pribevan.xsb_core_net.basebean.RT;

public class XSBBaseTask<T> extends BaseTask<RT<T>> {
    protected String api;
    protected String cacheKey;
    protected MvpNetIsCache.CacheMode cacheMode;
    /**
     * This stays null until exe has run.
     */
    ApiCall apiCall;
    public XSBBaseTask(String api,
                       String key,
                       MvpNetIsCache.CacheMode cacheMode) {
        this.api = api;
        cacheKey = key;
        this.cacheMode = cacheMode;
    }
    /**
     * Leaves api, cacheKey and cacheMode null until the setters are called.
     */
    public XSBBaseTask() {
    }

    @Override
    public void onSetupParams(Object...params) {

    }

    @Override
    public ApiCall exe(Object...params) {
        apiCall = super.exe(params);
        return apiCall;
    }

    @Override
    public String getApi() {
        return api;
    }

    @Override
    public ApiCall getApiCall() {
        return apiCall;
    }

    /**
     * Setters return this as a raw XSBBaseTask for chaining, so the type argument is lost in the
     * chain.
     */
    public XSBBaseTask setApi(String api) {
        this.api = api;
        return this;
    }

    public XSBBaseTask setCacheMode(MvpNetIsCache.CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public XSBBaseTask setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public MvpNetIsCache.CacheMode getCacheMode() {
        return cacheMode;
    }
}
