package com.pribevan.xsb_core_net.config;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 请求体参数拓展拦截器: the place for parameters every request body carries. The request
 * parameters of this build are all set by the tasks themselves, so the request goes on unchanged.
 */
public class RequestBodyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
