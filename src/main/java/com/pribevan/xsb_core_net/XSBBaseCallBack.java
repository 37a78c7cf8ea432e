/*
 * Adapts ApiCallback to RT-wrapped responses. onSuccess unwraps the RT and treats any code other
 * than CreateTaskFactory.successCode as an error. On success it caches the whole RT under cacheKey
 * and hands the data to success(). Every error goes through the application's errorCodeIntercept,
 * then to a one-shot OnErrorListener or to the subclass's error().
 */
package com.pribevan.xsb_core_net;

import com.core.network.callback.ApiCallback;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;

/**
 * 提供常用的页面交互参数及给与必要的提示信息
 *
 * @param <T> 返回结果类型
 */
public abstract class XSBBaseCallBack<T> implements ApiCallback<RT<T>> {

    /**
     * One-shot listener: it is cleared after its first use, so later errors fall through to
     * error().
     */
    private OnErrorListener onErrorListener;
    public abstract static class OnErrorListener {
        /**
         * 数据请求错误时回调
         *
         * @param code  错误号
         * @param error 错误提示
         */
        public abstract void onError(int code,
                                     String error);
    }

    /**
     * 数据请求错误时回调,有错误监听先交给监听处理
     */
    @Override
    public void onError(String error,
                        int errorCode) {
        // 10086: 服务器拥挤
        if (errorCode == 10086) {
            error = XSBCoreApplication.getInstance()
                                      .getString(R.string.xsb_core_net_toCrowded);
        }
        // When the application intercepts the error, the listener is bypassed and error() is still
        // called.
        boolean intercept = XSBCoreApplication.getInstance()
                                              .errorCodeIntercept(error, errorCode);
        if (null != onErrorListener && !intercept) {
            onErrorListener.onError(errorCode, error);
            onErrorListener = null;
        } else {
            error(error, errorCode);
        }
    }

    public abstract void success(T result,
                                 boolean isFromCache);

    public abstract void error(String error,
                               int code);

    private String cacheKey;

    /**
     * The key is passed to Utils.putToCache. A null or empty key turns caching off. Returns this
     * for chaining.
     */
    public XSBBaseCallBack<T> setIsCache(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    @Override
    public void onSuccess(RT<T> netBaseBean) {
        if (netBaseBean == null) {
            // A null body is reported with NET_api_result_error, used both as the string resource
            // for the message and as the error code.
            onError(XSBCoreApplication.getInstance().getString(XSBNetErrorCode.NET_api_result_error),
                    XSBNetErrorCode.NET_api_result_error);
            return;
        }
        int netBeanCode = netBaseBean.code;
        if (netBeanCode != CreateTaskFactory.successCode) {
            String netBeanMsg = netBaseBean.message;
            if (netBeanCode == 10086) {
                netBeanMsg = XSBCoreApplication.getInstance().getString(R.string.xsb_core_net_toCrowded);
            }
            onError(netBeanMsg, netBaseBean.code);
        } else {
            // Caching happens before success() runs. This path always reports isFromCache as
            // false.
            Utils.putToCache(cacheKey, netBaseBean);
            T mvpNet = netBaseBean.data;
            success(mvpNet, false);
        }
    }

    /**
     * Cancellation is ignored, so neither success() nor error() is called.
     */
    @Override
    public void onCancel() {

    }

}
