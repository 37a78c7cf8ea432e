/*
 * Builds and runs network request tasks. createService returns a dynamic proxy: each interface
 * method call reads the method's verb, parameter and cache annotations and returns a configured
 * XSBBaseTask instead of performing a call. The createTask overloads attach a callback to such a
 * task and execute it. When the application has no session id, they go through getSessionId, which
 * queues the request and replays or fails it once a session request finishes. Results reach the
 * host reflectively: getResultObservable finds the host's MvpNetResult methods whose request code
 * and flags match and invokes them on the main thread. Shared state is the static successCode plus
 * the application singleton's pending-task list and in-flight session call.
 */
package com.pribevan.xsb_core_net.factory;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.core.network.ApiCallManager;
import com.core.network.ApiManager;
import com.core.network.BaseTask;
import com.core.network.api.ApiCall;
import com.core.network.api.ApiType;
import com.core.network.callback.ApiCallback;
import com.tencent.mmkv.MMKV;
import com.pribevan.xsb_core_net.InitSessionIdCallBack;
import com.pribevan.xsb_core_net.R;
import com.pribevan.xsb_core_net.Utils;
import com.pribevan.xsb_core_net.XSBBaseCallBack;
import com.pribevan.xsb_core_net.XSBBaseTask;
import com.pribevan.xsb_core_net.annotation.DELETE;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.JSONPARAMS;
import com.pribevan.xsb_core_net.annotation.MvpNetIsCache;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.annotation.PARAMS;
import com.pribevan.xsb_core_net.annotation.PATCH;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.annotation.PUT;
import com.pribevan.xsb_core_net.annotation.UPLOAD;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseRequest;
import com.pribevan.xsb_core_net.basebean.InitSessionResponse;
import com.pribevan.xsb_core_net.basebean.RT;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 请求任务管理工厂类
 * 本类包装了整个网络请求流程，调用者可以自行的构造自己的API定义
 * <p>
 * 请求结果通过host中带有@{@link MvpNetResult}注解的方法回调
 *
 * 注意：
 *     本工厂类定义了一系列ApiHttp注解
 *     @{@link GET}
 *     @{@link POST}
 *     @{@link DELETE}
 *     @{@link PUT}
 *     @{@link PATCH}
 *     @{@link UPLOAD}
 *     @{@link PARAMS} 标记最后一个参数为请求参数
 *     @{@link JSONPARAMS} 请求body为json参数 对应XSBBaseTask.setJsonParams
 *
 *
 *     对应的@{@link MvpNetIsCache}来作为是否开启网络框架的缓存功能
 *     缓存key由请求path和请求参数生成 @{@link XSBBaseTask#setCacheKey(String)}
 *
 *
 * <p>
 */
public class CreateTaskFactory {

    /**
     * 请求结果成功 约定结果code
     */
    public static int successCode;

    /**
     * Wipes every key from the default MMKV instance and then its in-memory cache as well.
     */
    public static void clearAllCache() {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        defaultMMKV.clearAll();
        defaultMMKV.clearMemoryCache();//清除内存缓存
    }

    /**
     * 用接口动态代理 注入对应的网络请求回调结果
     *
     * @param iTaskService
     * @param <T>
     * @return
     */
    public static <T> T createService(final Class<T> iTaskService) {
        // Re-read from the string resource on every createService call; Integer.parseInt throws
        // NumberFormatException if the resource is not a plain integer, so a bad value fails here
        // before any proxy is built.
        successCode = Integer.parseInt(XSBCoreApplication.getInstance().getString(R.string.successCode));
        Utils.validateServiceInterface(iTaskService);
        // The proxy never performs network I/O itself: each call returns a new XSBBaseTask, which
        // the caller must still pass to a createTask overload, where the session check, callback
        // and execution happen.
        return (T) Proxy.newProxyInstance(iTaskService.getClassLoader(), new Class[]{iTaskService}, new InvocationHandler() {

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

                // Methods declared by Object, such as toString or hashCode, are invoked on this
                // InvocationHandler instance instead of being treated as API definitions, so they
                // never reach getPath.
                final Class<?> declaringClass = method.getDeclaringClass();
                if (declaringClass == Object.class) {
                    return method.invoke(this, args);
                }
                /**
                 * 最后一个参数作为请求参数
                 */
                Object callBackObj = null;
                // Only the final argument is treated as the payload; with no arguments it stays
                // null, which becomes a null request object below, or an IllegalArgumentException
                // for an UPLOAD method.
                if (args != null && args.length != 0) {
                    callBackObj = args[args.length - 1];
                }

                XSBBaseTask taskInfo = new XSBBaseTask();
                //反射获取对应的请求API path
                Pair<String, ApiType> pathPair = getPath(method);
                ApiType apiType = pathPair.second;
                String path = pathPair.first;
                //返回类型通过反射获取得了
                Type typeArguments = method.getGenericReturnType();
                // The type Utils.getRawType derives from the declared return type is kept on the
                // task and later handed to CacheObservable as returnType in createTask.
                Type rawType = Utils.getRawType(typeArguments);
                taskInfo.setReturnType(rawType);

                UPLOAD upload = method.getAnnotation(UPLOAD.class);
                // Upload methods must take a Map as their last argument; anything else, including
                // no argument, throws instead of creating a task. The cast is unchecked, so the
                // map's entry types are not verified here.
                if (upload != null) {
                    if (callBackObj instanceof Map) {
                        taskInfo.setFilesMap((Map<String, String>) callBackObj);
                    } else {
                        throw new IllegalArgumentException("上传文件 必须是Map<String,String>作为参数");
                    }
                } else {
                    // For non-upload methods a Map payload becomes the parameter map and any other
                    // value, including null, becomes the request object.
                    if (callBackObj instanceof Map) {
                        taskInfo.setParamsMap((Map<String, Object>) callBackObj);
                    } else {
                        taskInfo.setReuestObject(callBackObj);
                    }
                }
                Object paramsBody = null;
                boolean jsonParms=false;
                //获取请求body方式 对应@{@link PARAMS} @{@link JSONPARAMS}
                if (args != null && args.length > 0) {
                    // getParameterAnnotations is indexed by the last argument, so PARAMS and
                    // JSONPARAMS only take effect on the final parameter; annotations on earlier
                    // parameters are ignored.
                    Annotation[] annotations = method.getParameterAnnotations()[args.length - 1];
                    for (Annotation annotation : annotations) {
                        if (annotation instanceof PARAMS) {
                            paramsBody = args[args.length - 1];
                        }
                        if (annotation instanceof JSONPARAMS) {
                            jsonParms=true;
                        }
                    }
                }

                // String.format receives the whole args array as its varargs, so the first %s
                // takes args[0], the second args[1], and so on; "user/%s/info" called with ("42",
                // map) becomes "user/42/info". The request object is then replaced by the PARAMS
                // argument, which is null when no parameter carries PARAMS.
                if (path != null && path.contains("%s") && args != null && args.length > 0) {
                    //path包含%s 将参数格式化进去
                    path = String.format(path, args);
                    taskInfo.setReuestObject(paramsBody);
                }
                taskInfo.setJsonParams(jsonParms);
                taskInfo.setApiType(apiType);
                taskInfo.setApi(path);


                //是否开启缓存
                MvpNetIsCache mvpNetIsCache = method.getAnnotation(MvpNetIsCache.class);
                // Without MvpNetIsCache the task gets no cache mode and createTask executes it
                // directly.
                boolean isCache = mvpNetIsCache != null;
                if (isCache) {
                    // The key is the MD5 of the resolved path followed by Utils.paramsToString of
                    // every argument, so two calls share a cache entry only when both the
                    // formatted path and the argument string match.
                    taskInfo.setCacheKey(Utils.MD5(path + Utils.paramsToString(args)))
                         .setCacheMode(mvpNetIsCache.cacheMode());
                }

                return taskInfo;
            }

        });

    }

    /**
     * 创建网络请求Task
     *
     * @param host        当前页面生命周期 通过host进行 每个请求的生命周期操作
     * @param baseTask    自定义的请求API Task
     * @param netWorkCode 方便区分 在Observable生命周期回调
     * @param <V>
     * @param <T>
     */
    public static <V, T> ApiCall createTask(V host, BaseTask<RT<T>> baseTask, int netWorkCode) {
        // Passes no paramsOrTag, so MvpNetResult methods receive only the result, or the message
        // and code on error.
        return createTask(host, null, baseTask, netWorkCode);
    }

    /**
     * 通过解析注解方式获取API path
     *
     * @param method
     * @return 请求path和请求类型
     * <p>
     * 结合注解@{@link GET} @{@link POST} @{@link PUT} @{@link PATCH} @{@link UPLOAD} @{@link DELETE}
     * <p>
     * 没有请求注解时 path为null
     */
    private static Pair<String, ApiType> getPath(Method method) {

        String path = null;
        // GET is the default: a method with no verb annotation gets a null path and ApiType.GET.
        ApiType apiType = ApiType.GET;
        Annotation[] annotations = method.getAnnotations();
        // The first verb annotation found ends the loop via break, so if a method carried two, the
        // order returned by getAnnotations decides which one wins.
        for (Annotation annotation : annotations) {
            if (annotation instanceof GET) {
                GET get = (GET) annotation;
                path = get.value();
                // A non-empty value takes precedence. The string resource named by urlRes is used
                // only when value is empty and urlRes is positive; otherwise the empty value is
                // returned as the path.
                if (TextUtils.isEmpty(path) && get.urlRes() > 0) {
                    path = XSBCoreApplication.getInstance().getString(((GET) annotation).urlRes());
                }
                break;
            } else if (annotation instanceof POST) {
                apiType = ApiType.POST;
                POST post = (POST) annotation;
                path = post.value();
                if (TextUtils.isEmpty(path) && post.urlRes() > 0) {
                    path = XSBCoreApplication.getInstance().getString(((POST) annotation).urlRes());
                }
                break;
            } else if (annotation instanceof PUT) {
                apiType = ApiType.PUT;
                PUT put = (PUT) annotation;
                path = put.value();
                if (TextUtils.isEmpty(path) && put.urlRes() > 0) {
                    path = XSBCoreApplication.getInstance().getString(((PUT) annotation).urlRes());
                }
                break;
            } else if (annotation instanceof PATCH) {
                apiType = ApiType.PATCH;
                PATCH patch = (PATCH) annotation;
                path = patch.value();
                if (TextUtils.isEmpty(path) && patch.urlRes() > 0) {
                    path = XSBCoreApplication.getInstance().getString(((PATCH) annotation).urlRes());
                }
                break;
            } else if (annotation instanceof UPLOAD) {
                // Uploads map to POST_UPLOAD, the type createService pairs with the file map it
                // requires.
                apiType = ApiType.POST_UPLOAD;
                UPLOAD upload = (UPLOAD) annotation;
                path = upload.value();
                if (TextUtils.isEmpty(path) && upload.urlRes() > 0) {
                    path = XSBCoreApplication.getInstance().getString(upload.urlRes());
                }
                break;
            } else if (annotation instanceof DELETE) {
                apiType = ApiType.DELETE;
                DELETE delete = (DELETE) annotation;
                path = delete.value();
                if (TextUtils.isEmpty(path) && delete.urlRes() > 0) {
                    path = XSBCoreApplication.getInstance().getString(((DELETE) annotation).urlRes());
                }
                break;
            }
        }
        return new Pair<>(path, apiType);
    }


    @SuppressLint("CheckResult")
    private static <V> void getResultObservable(final BaseTask taskInfo, V host, final int netRequestCode, final boolean isSuccessful, final boolean isFromCacheSuccessful, final Object... args) {
        //host 为空时 我们认为是静默请求 将不再有 请求结果回调
        if (host == null) {
            // A null host means a silent request: no result method is looked up and the task's tag
            // is left as it is.
            return;
        }
        // The application sees every result first; when it intercepts, the tag is cleared here
        // because no result method will run to clear it.
        if (XSBCoreApplication.getInstance().isInterceptResponse(taskInfo, host, netRequestCode, isSuccessful, isFromCacheSuccessful, args)) {
            taskInfo.setTag(null);
            return;
        }
        // Only methods declared directly on the host's class are scanned, so MvpNetResult methods
        // inherited from a superclass are not found. The scan runs on the io scheduler and each
        // matching method is invoked on the main thread.
        Observable.fromArray(host.getClass().getDeclaredMethods())
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<Method>() {
                    @Override
                    public boolean test(Method method) throws Exception {
                        if (method.isAnnotationPresent(MvpNetResult.class)) {
                            method.setAccessible(true);
                            MvpNetResult mvpNetResult = method.getAnnotation(MvpNetResult.class);
                            //是否为从缓存获取成功的请求
                            if (isFromCacheSuccessful && isSuccessful && mvpNetResult.isFromCache()) {

                                // Methods marked isFromCache match only successful cache results.
                                // Methods without it match both network and cache results whose
                                // success flag equals their isSuccess. A cached success with code
                                // 3 reaches both a netRequestCode=3 isSuccess method and one that
                                // also sets isFromCache; a network success reaches only the first.
                                return netRequestCode == mvpNetResult.netRequestCode() && mvpNetResult.isSuccess() && mvpNetResult.isFromCache();
                            }
                            return netRequestCode == mvpNetResult.netRequestCode() && mvpNetResult.isSuccess() == isSuccessful && !mvpNetResult.isFromCache();
                        } else {
                            return false;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Method>() {
                    @Override
                    public void accept(Method method) throws Exception {
                        try {
                            // The arguments are tried as given first; if that invocation throws,
                            // it is retried with the last argument dropped. An error sent as
                            // (message, code, paramsOrTag) can thus reach a method taking only
                            // (message, code). Both failures are printed and otherwise swallowed.
                            method.invoke(host, args);
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                //兼容 error网络回调 非最后一个参为 错误类型
                                Object[] rests = new Object[args.length - 1];
                                System.arraycopy(args, 0, rests, 0, args.length - 1);
                                method.invoke(host, rests);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        // Runs once per matching method; when no method matches, the consumer is
                        // never called and the tag stays set.
                        taskInfo.setTag(null);
                    }

                });
    }

    /**
     * 获取完sessionId继续执行请求
     */
    public static <V, T> ApiCall getSessionId(V host, Object paramsObject, BaseTask<RT<T>> baseTask, int netWorkCode) {
        // The request is queued before the in-flight check, so a call arriving while a session
        // request is already running is still replayed or failed with the others.
        TaskBean taskBean=new TaskBean<>(host,paramsObject,baseTask,netWorkCode);
        XSBCoreApplication.getInstance().putTaskBeanWithNoSession(taskBean);//缓存没sessionid的请求数据
        // Only one session request runs at a time: while the marker is set, further callers just
        // queue and get back the in-flight ApiCall rather than a call for their own request.
        if (XSBCoreApplication.getInstance().getSessionIdApiCallTask == null) {//正在获取sessionid 则不再发起请求
            XSBBaseTask task = new XSBBaseTask();
            task.setApiType(ApiType.POST);
            task.setApi(XSBCoreApplication.getInstance().getInitSessionIdUrl());
            task.setCallback(new ApiCallback<RT<InitSessionResponse>>() {
                @Override
                public void onSuccess(RT<InitSessionResponse> data) {
                    // On acceptance each queued request goes back through createTask, which
                    // executes it when a session id is now present, and the queue is emptied
                    // afterwards. A rejected response is routed to onError so queued requests get
                    // a failure, with a fixed message and code -1 when data is null.
                    if (XSBCoreApplication.getInstance().initSessionIdSuccess(data)) {//成功
                        List<TaskBean> taskBeanWithNoSession=XSBCoreApplication.getInstance().getTaskBeanWithNoSession();//缓存没sessionid的请求数据
                        if(taskBeanWithNoSession!=null&&taskBeanWithNoSession.size()>0) {//有缓存过来 再次执行一次
                            for(TaskBean taskBean:taskBeanWithNoSession) {
                               createTask(taskBean.tag,taskBean.paramsObject,taskBean.baseTask,taskBean.netRequestCode);
                            }
                            XSBCoreApplication.getInstance().cleanTaskBeanWithNoSession();
                        }
                    } else {
                         onError(data == null ? "请求签名无效" : data.message, data == null ? -1 : data.code);
                    }
                    // The marker is cleared only after the queue has been handled, so the next
                    // request without a session id starts a fresh session call.
                    XSBCoreApplication.getInstance().getSessionIdApiCallTask=null;
                }

                @Override
                public void onCancel() {
                    // A cancelled session request only clears the marker; queued requests stay
                    // queued for the next session call.
                    XSBCoreApplication.getInstance().getSessionIdApiCallTask = null;
                }

                @Override
                public void onError(String errorMessage, int errorCode) {
                    List<TaskBean> taskBeanWithNoSession=XSBCoreApplication.getInstance().getTaskBeanWithNoSession();//缓存没sessionid的请求数据
                    if(taskBeanWithNoSession!=null&&taskBeanWithNoSession.size()>0) {
                        for(TaskBean taskBean:taskBeanWithNoSession) {
                            if (taskBean.paramsObject != null) {
                                // Queued requests get the same error argument shapes as
                                // createTask's error path, with paramsObject appended only when it
                                // was given.
                                getResultObservable(taskBean.baseTask, taskBean.tag, taskBean.netRequestCode, false, false, errorMessage, errorCode, taskBean.paramsObject);
                            } else {
                                getResultObservable(taskBean.baseTask, taskBean.tag, taskBean.netRequestCode, false, false, errorMessage, errorCode);
                            }
                        }
                        XSBCoreApplication.getInstance().cleanTaskBeanWithNoSession();
                    }
                    XSBCoreApplication.getInstance().getSessionIdApiCallTask = null;
                }
            });
            // The session call is not tagged with a host, so removeApiCall on one page does not
            // cancel the shared session request.
            XSBCoreApplication.getInstance().getSessionIdApiCallTask = task.exe();
        }

        return XSBCoreApplication.getInstance().getSessionIdApiCallTask;
    }

    /**
     * 获取初始化sessionId
     * @param callback sessionId获取结果回调
     * 注意 该apiCall 不加入引用管理 不能主动调用cancle方法
     */
    public static  void initSessionId(InitSessionIdCallBack callback) {
        // Runs a standalone session request that does not touch the pending-task queue or the
        // in-flight marker used by getSessionId, so it can overlap with one started there.
        XSBBaseTask task = new XSBBaseTask();
        task.setApiType(ApiType.POST);
        task.setApi(XSBCoreApplication.getInstance().getInitSessionIdUrl());
        task.setCallback(new ApiCallback<RT<InitSessionResponse>>() {
            @Override
            public void onSuccess(RT<InitSessionResponse> data) {
                // Push binding happens only when initSessionIdSuccess accepts the response, but
                // the caller's onSuccess runs either way, so callers must check the data
                // themselves.
                if (XSBCoreApplication.getInstance().initSessionIdSuccess(data)) {//成功
                    XSBCoreApplication.getInstance().bindPushCliendId();//绑定用户推送id
                }
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                if (callback != null) {
                    callback.onError(errorMessage, errorCode);
                }
            }
        });
        //不添加tag到task中了，以免被手动取消了
        task.exe();
    }

    /**
     * 取消所有再请求的引用
     */
    public static <V> void removeApiCall(V host) {
        // Passes the host to ApiCallManager.cancel; the createTask overloads set that same object
        // as the task tag.
        ApiCallManager.get().cancel(host);
    }

    /**
     * 创建网络请求Task
     *
     * @param baseTask    自定义的请求API Task
     * @param netWorkCode 方便区分 在Observable生命周期回调
     * @param host        当前页面生命周期 通过host进行 每个请求的生命周期操作
     * @param <V>
     * @param <T>
     */
    public static <V, T> ApiCall createTask(BaseTask<RT<T>> baseTask, int netWorkCode, V host) {
        // Same as the host-first overload, with the arguments reordered.
        return createTask(host, null, baseTask, netWorkCode);
    }

    /**
     * 创建网络请求Task
     *
     * @param host        当前页面生命周期 通过host进行 每个请求的生命周期操作
     * @param baseTask    自定义的请求API Task
     * @param <V>
     * @param <T>
     */
    public static <V, T> ApiCall createTask(BaseTask<RT<T>> baseTask, V host) {
        // Uses request code 0, so the host's MvpNetResult methods must declare netRequestCode 0 to
        // match.
        return createTask(host, null, baseTask, 0);
    }

    /**
     * 创建一个网络请求Task
     *
     * @param host          当前页面生命周期 通过host进行 每个请求的生命周期操作
     * @param paramsOrTag   paramsOrTag当前页面生命周期的一些参数 最后用该参数进行 网络请求回调
     * @param baseTask      自定义的请求API Task
     * @param netRequestCode 方便区分 在Observable生命周期回调
     * @param <V>
     * @param <T>
     */
    public static <V, T> ApiCall createTask(final V host, final Object paramsOrTag, final BaseTask<RT<T>> baseTask, final int netRequestCode) {
        // With no session id the request is queued rather than sent, and the returned ApiCall is
        // the shared session call; the task itself is executed later by the replay in
        // getSessionId.
        if (XSBCoreApplication.getInstance().getSessionId() == null) {
           return getSessionId(host, paramsOrTag,  baseTask, netRequestCode);
        }
        // The host is set as the tag so removeApiCall can cancel this call; the cancel and result
        // paths clear it again.
        baseTask.setTag(host);
        //自定义的实现网络回调结果类 可以直接继承或者自己实现
        final XSBBaseCallBack<T> callback = new XSBBaseCallBack<T>() {

            @Override
            public void onCancel() {
                super.onCancel();
                baseTask.setTag(null);
            }

            @Override
            public void error(String errorMessage, int errorCode) {
                if (paramsOrTag != null) {
                    getResultObservable(baseTask, host, netRequestCode, false, false, errorMessage, errorCode, paramsOrTag);
                } else {
                    getResultObservable(baseTask, host, netRequestCode, false, false, errorMessage, errorCode);
                }
            }

            @Override
            public void success(T data, boolean isFromCache) {
                if (ApiManager.isDebuggable()) {
                    Log.e("HttpRetrofitUtils", "--createTask-success-->");
                }
                if (paramsOrTag != null) {
                    getResultObservable(baseTask, host, netRequestCode, true, isFromCache, data, paramsOrTag);
                } else {
                    getResultObservable(baseTask, host, netRequestCode, true, isFromCache, data);
                }

            }

        };
        baseTask.setCallback(callback);
        // Starts with no error listener; only the AFTER mode installs one below.
        callback.setOnErrorListener(null);
        // Tasks that are not XSBBaseTask, or that carry no cache mode because their method lacked
        // MvpNetIsCache, are executed at once without cache handling.
        if(!(baseTask instanceof XSBBaseTask)) {
            return baseTask.exe();
        }
        XSBBaseTask xsbBaseTask=(XSBBaseTask)baseTask;
        if (xsbBaseTask.getCacheMode() == null) {
            return baseTask.exe();
        }
        MvpNetIsCache.CacheMode cacheMode=xsbBaseTask.getCacheMode();
        final String cacheKey=xsbBaseTask.getCacheKey();
        final Type returnType=xsbBaseTask.getReturnType();
        if (cacheMode!= null) {//支持本地缓存 根据请求参数作为key进行本地缓存返回值
            // Tells the callback which cacheKey the response belongs to.
            callback.setIsCache(cacheKey);//标记请求结果会保存到cacheKey
            switch (cacheMode) {
                case AFTER://请求失败时 读取缓存
                    // In AFTER mode the network call goes first and the cache is consulted only on
                    // error. The listener removes itself before each final report, whether that is
                    // a cache success or the original error.
                    callback.setOnErrorListener(new XSBBaseCallBack.OnErrorListener() {
                        @SuppressLint("CheckResult")
                        @Override
                        public void onError(int code, String message) {
                            // This error code skips the cache and is reported as-is.
                            if (code == 10020) {
                                //该错误码直接回调错误 不读取缓存
                                callback.setOnErrorListener(null);
                                callback.onError(message, code);
                            } else {
                                //读取缓存
                                 new CacheObservable<>(cacheKey,returnType).subscribeOn(Schedulers.io())
                                        .observeOn(Schedulers.io()).subscribe(new Consumer<RT<T>>() {
                                    @Override
                                    public void accept(RT<T> httpDataResponse) throws Exception {
                                        if (ApiManager.isDebuggable()) {
                                            Log.e("HttpRetrofitUtils", "----->fromCache:" + httpDataResponse);
                                        }
                                        callback.setOnErrorListener(null);
                                        callback.success(httpDataResponse.data,true);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        callback.setOnErrorListener(null);
                                        callback.onError(message, code);
                                    }
                                });
                            }
                        }
                    });
                    return baseTask.exe();
                // FIRST reports any cached value and then always runs the network request, whether
                // or not the read succeeded, so a host can receive a cache success followed by the
                // network result for the same request code.
                case FIRST://先读取对应的缓存 再进行网络请求
                    new CacheObservable<>(cacheKey,returnType).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<RT<T>>() {
                        @Override
                        public void accept(RT<T> httpDataResponse) throws Exception {
                            if (ApiManager.isDebuggable()) {
                                Log.e("HttpRetrofitUtils", "----->fromCache:" + httpDataResponse);
                            }
                            callback.success(httpDataResponse.data,true);
                            baseTask.exe();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            baseTask.exe();
                        }
                    });
                    break;
                // ONLY_IF_SUCCESS uses the cache alone when the read succeeds and sends the
                // network request only when the read fails.
                case ONLY_IF_SUCCESS://优先从缓存里读取 没有的情况 进行网络请求
                    new CacheObservable<>(cacheKey,returnType).subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io()).subscribe(new Consumer<RT<T>>() {
                        @Override
                        public void accept(RT<T> httpDataResponse) throws Exception {
                            if (ApiManager.isDebuggable()) {
                                Log.e("HttpRetrofitUtils", "----->fromCache:" + httpDataResponse);
                            }
                            callback.success(httpDataResponse.data,true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (ApiManager.isDebuggable()) {
                                Log.e("HttpRetrofitUtils", "---accept-ONLY_IF_SUCCESS->");
                            }
                            baseTask.exe();
                        }
                    });
                    break;
                // ONLY_TO_CACHE, and any other mode, sends the request right away; setIsCache
                // above still associates the result with cacheKey.
                case ONLY_TO_CACHE://直接进行网络请求
                default:
                    return baseTask.exe();

            }

        }
        // Reached by FIRST and ONLY_IF_SUCCESS, whose network call is started later from the cache
        // callbacks, so there is no ApiCall to return here.
        return null;
    }


    /**
     * 在 executor 中执行后台任务
     *
     * @param task     后台任务
     * @param executor 执行任务的线程池
     * @param delay    延迟执行的毫秒数
     */
    public static <P, R> void createTask(final Task<P, R> task, final Executor executor, int delay) {
        // The outer runnable only hands the task to the executor, so a delay posts it on the main
        // looper first while the task still runs on the executor. With delay 0 or negative it is
        // submitted from the calling thread immediately.
        Runnable run = new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        task.run();
                    }
                });
            }
        };
        if (delay > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(run, delay);
        } else {
            run.run();
        }
    }

    /**
     * 创建网络请求Task
     *
     * @param host        当前页面生命周期 通过host进行 每个请求的生命周期操作
     * @param apiType     请求的api地址
     * @param paramsMap   请求提交的参数
     * @param apiCallback 接收请求结果的回调
     * @param <V>
     * @param <T>
     */
    public static <V, T> ApiCall createTask(V host, String apiType, Map<String, Object> paramsMap, final ApiCallback apiCallback) {
        // Sends the request straight to apiCallback, skipping the session check, cache handling
        // and MvpNetResult dispatch; no api type is set on the task here.
        XSBBaseTask task = new XSBBaseTask();
        task.setApi(apiType).setParamsMap(paramsMap);
        task.setCallback(apiCallback);
        return task.setTag(host).exe();
    }

    /**
     * 创建网络请求Task 结果通过host中的@{@link MvpNetResult}方法回调
     *
     * @param host        当前页面生命周期 通过host进行 每个请求的生命周期操作
     * @param apiType     请求的api地址
     * @param paramsMap   请求提交的参数
     * @param netWorkCode 方便区分 在Observable生命周期回调
     * @param <V>
     * @param <T>
     */
    public static <V, T> ApiCall createTask(V host, String apiType, Map<String, Object> paramsMap, int netWorkCode) {
        // Unlike the callback overloads, this goes through createTask with the host, so it needs a
        // session id and reports to MvpNetResult methods; no api type is set on the task.
        XSBBaseTask task = new XSBBaseTask();
        task.setApi(apiType).setParamsMap(paramsMap);
        return createTask(host, task, netWorkCode);
    }

    /**
     * 创建POST网络请求Task
     *
     * @param host        当前页面生命周期 通过host进行 每个请求的生命周期操作
     * @param apiType     请求的api地址
     * @param paramsObj   post请求提交的参数
     * @param apiCallback 接收请求结果的回调
     * @param <V>
     * @param <T>
     */
    public static <V, T> ApiCall createTask(V host, String apiType, BaseRequest paramsObj, ApiCallback apiCallback) {
        // Posts paramsObj as the request object directly to apiCallback with the host as tag,
        // without the session check or MvpNetResult dispatch.
        XSBBaseTask task = new XSBBaseTask();
        task.setApi(apiType).setReuestObject(paramsObj);
        task.setCallback(apiCallback);
        task.setApiType(ApiType.POST);
        return task.setTag(host).exe();
    }

}
