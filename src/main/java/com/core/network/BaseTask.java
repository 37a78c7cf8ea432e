/*
 * Builds and sends one HTTP request per exe call and hands the parsed result to an ApiCallback.
 * exe calls onSetupParams, resolves the url through ApiManager and builds the request from
 * collectParams. It then enqueues the request on the shared client and registers the ApiCall with
 * ApiCallManager under the tag. ResultCallback retries a failed connection once on the backup url.
 * deliver then unregisters the call and runs the callback on the main thread, or reports onCancel
 * when the call was canceled. Values passed to put stay in the task across exe calls.
 */
package com.core.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.core.network.api.ApiCall;
import com.core.network.api.ApiTask;
import com.core.network.api.ApiType;
import com.core.network.callback.ApiCallback;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request: a subclass names the api ({@link #getApi()}) and fills the parameters in
 * {@link #onSetupParams(Object...)}; {@link #exe(Object...)} sends it with the shared client and hands
 * the body, parsed into {@link #getReturnType()}, to the callback on the main thread.
 * <p>
 * GET and DELETE send the parameters in the query; POST, PUT and PATCH as a form, or as a JSON body
 * when {@link #setJsonParams(boolean)} is on; POST_UPLOAD as a multipart body with the files.
 *
 * @param <T> the type the response body is parsed into
 */
public abstract class BaseTask<T> implements ApiTask {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Every uploaded file is sent with this generic type, whatever its content.
     */
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private ApiCallback<T> callback;
    private ApiType apiType = ApiType.GET;
    /**
     * Values from put, applied last by collectParams, so they override entries of the same name
     * from paramsMap and the request object.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    /**
     * Part name to file path, read only for POST_UPLOAD; these entries override same-named ones in
     * filesMap.
     */
    private final Map<String, String> files = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * The map is stored as given and only read when the request is built.
     */
    private Map<String, Object> paramsMap;
    private Map<String, String> filesMap;
    private Object requestObject;
    private boolean jsonParams;
    private Type returnType;
    private Object tag;
    private ApiCall apiCall;
    /**
     * With false, exe resolves the api as "/" + api against the base url, which drops the base
     * url's path: a base path of /v1/ with api user/info gives /user/info on the base host.
     */
    private boolean hasNetUrlPath = true;

    public BaseTask() {
    }

    public BaseTask(ApiCallback<T> callback) {
        this.callback = callback;
    }

    public BaseTask(ApiCallback<T> callback, ApiType apiType) {
        this.callback = callback;
        this.apiType = apiType;
    }

    /**
     * The path (resolved against the base url) or full url of the request.
     */
    public abstract String getApi();

    /**
     * Called by {@link #exe(Object...)} with its arguments, to {@link #put} the parameters.
     */
    public abstract void onSetupParams(Object... params);

    /**
     * A null value is stored, but the query, multipart and form builders skip it.
     */
    public void put(String key, Object value) {
        params.put(key, value);
    }

    public void putFile(String key, String filePath) {
        files.put(key, filePath);
    }

    @Override
    public BaseTask<T> addHeader(String name, String value) {
        // A null name or value adds nothing; a repeated name replaces the earlier value.
        if (name != null && value != null) {
            headers.put(name, value);
        }
        return this;
    }

    public BaseTask<T> setParamsMap(Map<String, Object> paramsMap) {
        this.paramsMap = paramsMap;
        return this;
    }

    public BaseTask<T> setFilesMap(Map<String, String> filesMap) {
        this.filesMap = filesMap;
        return this;
    }

    /**
     * An object whose fields are sent as the parameters (or as the JSON body).
     */
    public BaseTask<T> setReuestObject(Object requestObject) {
        // A Map is used as it is; anything else goes through fastjson's toJSON, and a result that
        // is not a map adds no parameters.
        this.requestObject = requestObject;
        return this;
    }

    /**
     * Read only for PUT, PATCH and POST bodies; GET, DELETE and POST_UPLOAD ignore it.
     */
    public BaseTask<T> setJsonParams(boolean jsonParams) {
        this.jsonParams = jsonParams;
        return this;
    }

    public boolean isJsonParams() {
        return jsonParams;
    }

    public BaseTask<T> setApiType(ApiType apiType) {
        this.apiType = apiType;
        return this;
    }

    public ApiType getApiType() {
        return apiType;
    }

    /**
     * Any ApiCallback is taken: callers' callbacks differ from T in the nullability of its type
     * arguments only.
     */
    @SuppressWarnings("unchecked")
    public void setCallback(ApiCallback callback) {
        this.callback = callback;
    }

    public ApiCallback getCallback() {
        return callback;
    }

    /**
     * ApiCallManager compares tags by identity (==), and a call with a null tag is never
     * registered there, so cancel(tag) cannot reach it.
     */
    public BaseTask<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * A type set here wins over both reflection lookups in getReturnType.
     */
    public void setReturnType(Type returnType) {
        this.returnType = returnType;
    }

    /**
     * The type the body is parsed into: the one set, else the type argument the subclass gives
     * BaseTask, else the one the callback gives ApiCallback (the first of them with no type variable).
     */
    public Type getReturnType() {
        if (returnType != null) {
            return returnType;
        }
        // Walks up to the class that directly extends BaseTask, so a subclass of a subclass still
        // finds the type argument; c ends as null if no such class is found.
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != BaseTask.class) {
            c = c.getSuperclass();
        }
        // class UserTask extends BaseTask<User> yields User; class ListTask<E> extends
        // BaseTask<List<E>> has a type variable, so the lookup falls through to the callback.
        if (c != null && c.getGenericSuperclass() instanceof ParameterizedType) {
            Type type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            if (isConcrete(type)) {
                return type;
            }
        }
        if (callback != null) {
            // Checks each class of the callback's hierarchy, both its interfaces and its
            // superclass: an anonymous new ApiCallback<List<Item>>() {...} declares
            // ApiCallback<List<Item>> directly and yields List<Item>.
            for (Class<?> k = callback.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
                List<Type> supers = new ArrayList<>(Arrays.asList(k.getGenericInterfaces()));
                supers.add(k.getGenericSuperclass());
                for (Type t : supers) {
                    if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ApiCallback.class) {
                        Type type = ((ParameterizedType) t).getActualTypeArguments()[0];
                        if (isConcrete(type)) {
                            return type;
                        }
                    }
                }
            }
        }
        // Nothing concrete was found, so parse hands fastjson Object.class.
        return Object.class;
    }

    /**
     * Concrete means no type variable anywhere: User and List<String> pass, List<E> fails. Any
     * other kind of Type, such as a type variable or a generic array, counts as not concrete.
     */
    private static boolean isConcrete(Type type) {
        if (type instanceof Class) {
            return true;
        }
        if (type instanceof ParameterizedType) {
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (!isConcrete(arg)) {
                    return false;
                }
            }
            return true;
        }
        if (type instanceof WildcardType) {
            // A wildcard is judged by its first upper bound; "? super X" has Object as that bound
            // and counts as concrete.
            return isConcrete(((WildcardType) type).getUpperBounds()[0]);
        }
        return false;
    }

    public boolean getHasNetUrlPath() {
        return hasNetUrlPath;
    }

    /**
     * false: the api path goes right after the host, without the app's api path (net_url_path).
     */
    public void setHasNetUrlPath(boolean hasNetUrlPath) {
        this.hasNetUrlPath = hasNetUrlPath;
    }

    public ApiCall getApiCall() {
        return apiCall;
    }

    /**
     * Sets up the parameters with the given values and sends the request.
     *
     * @return the running call, registered under the task's tag
     */
    public ApiCall exe(Object... params) {
        // Runs first, so its put calls are in place before the request is built.
        onSetupParams(params);
        final Object callTag = tag;
        Request request;
        try {
            String url = ApiManager.getUrl(getApi(), false);
            HttpUrl base = hasNetUrlPath || url == null ? null : HttpUrl.parse(ApiManager.getBaseUrl());
            // An api that already starts with "http" is a full url and is never rewritten.
            if (base != null && getApi() != null && !getApi().startsWith("http")) {
                url = base.resolve("/" + getApi()).toString();
            }
            request = buildRequest(url);
        } catch (Exception e) {
            final String message = e.getMessage();
            ApiManager.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(message, -1);
                    }
                }
            });
            return null;
        }
        // Registered before enqueueing, so cancel(tag) can reach the call as soon as it is in
        // flight.
        final ApiCall call = new ApiCall(ApiManager.getClient().newCall(request), callTag);
        apiCall = call;
        ApiCallManager.get().add(call);
        // false marks the first attempt, which may still fall back to the backup host.
        call.getCall().enqueue(new ResultCallback(call, false));
        return call;
    }

    /**
     * Later sources win: a request object {page:1, size:10}, paramsMap {size:20} and put("page",
     * 2) give page=2, size=20, in the order page, size.
     */
    private Map<String, Object> collectParams() {
        Map<String, Object> all = new LinkedHashMap<>();
        if (requestObject != null) {
            Object json = requestObject instanceof Map ? requestObject : JSON.toJSON(requestObject);
            if (json instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                    all.put(String.valueOf(e.getKey()), e.getValue());
                }
            }
        }
        if (paramsMap != null) {
            all.putAll(paramsMap);
        }
        all.putAll(params);
        return all;
    }

    /**
     * Scalars go as plain text; anything else goes as JSON text, so a list of 1 and 2 is sent as
     * [1,2].
     */
    private static String text(Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character) {
            return String.valueOf(value);
        }
        return JSON.toJSONString(value);
    }

    private Request buildRequest(String url) {
        Map<String, Object> all = collectParams();
        Request.Builder builder = new Request.Builder();
        // Headers are applied for every request type.
        for (Map.Entry<String, String> h : headers.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        // A null apiType is treated as GET.
        ApiType type = apiType == null ? ApiType.GET : apiType;
        if (type == ApiType.GET || type == ApiType.DELETE) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : all.entrySet()) {
                if (e.getValue() != null) {
                    urlBuilder.addQueryParameter(e.getKey(), text(e.getValue()));
                }
            }
            builder.url(urlBuilder.build());
            // DELETE sends its parameters in the query and carries no body.
            if (type == ApiType.DELETE) {
                builder.delete();
            }
            return builder.build();
        }
        builder.url(url);
        RequestBody body;
        // Multipart puts all text parts first, then the file parts.
        if (type == ApiType.POST_UPLOAD) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : all.entrySet()) {
                if (e.getValue() != null) {
                    multipart.addFormDataPart(e.getKey(), text(e.getValue()));
                }
            }
            Map<String, String> allFiles = new LinkedHashMap<>();
            if (filesMap != null) {
                allFiles.putAll(filesMap);
            }
            allFiles.putAll(files);
            for (Map.Entry<String, String> f : allFiles.entrySet()) {
                // Entries with a null or empty path are skipped.
                if (TextUtils.isEmpty(f.getValue())) {
                    continue;
                }
                File file = new File(f.getValue());
                multipart.addFormDataPart(f.getKey(), file.getName(), RequestBody.create(file, FILE_TYPE));
            }
            body = multipart.build();
            builder.post(body);
            return builder.build();
        }
        if (jsonParams) {
            // When the request object is the only source, it is serialized directly and keeps its
            // nested structure; once paramsMap or any put value is present, the merged flat map is
            // sent instead.
            String json = (paramsMap == null && params.isEmpty() && requestObject != null)
                    ? JSON.toJSONString(requestObject) : JSON.toJSONString(all);
            body = RequestBody.create(json, JSON_TYPE);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : all.entrySet()) {
                if (e.getValue() != null) {
                    form.add(e.getKey(), text(e.getValue()));
                }
            }
            body = form.build();
        }
        // POST and any other type not named here go out as POST.
        switch (type) {
            case PUT:
                builder.put(body);
                break;
            case PATCH:
                builder.patch(body);
                break;
            default:
                builder.post(body);
                break;
        }
        return builder.build();
    }

    private void deliver(final ApiCall call, final Runnable result) {
        // Removed before the main-thread hop, so a later cancel(tag) no longer finds the call.
        ApiCallManager.get().remove(call);
        ApiManager.runOnMain(new Runnable() {
            @Override
            public void run() {
                // Without a callback the result is dropped.
                if (callback == null) {
                    return;
                }
                // Cancellation is checked on the main thread at delivery, so a cancel that lands
                // after the response but before this runs still produces onCancel instead of
                // onSuccess.
                if (call.isCanceled()) {
                    callback.onCancel();
                } else {
                    result.run();
                }
            }
        });
    }

    /**
     * Parses the body into the return type; null when it is empty or does not fit.
     */
    @SuppressWarnings("unchecked")
    protected T parse(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        Type type = getReturnType();
        // A String return type receives the raw body without parsing.
        if (type == String.class) {
            return (T) body;
        }
        try {
            // A body that does not fit the type gives null, and onSuccess then receives null just
            // as it does for an empty body.
            return JSON.parseObject(body, type);
        } catch (Exception e) {
            return null;
        }
    }

    private final class ResultCallback implements Callback {
        private final ApiCall call;
        /**
         * true for the attempt on the backup url, which reports its failure without retrying, so
         * there are at most two attempts.
         */
        private final boolean onBackup;

        ResultCallback(ApiCall call, boolean onBackup) {
            this.call = call;
            this.onBackup = onBackup;
        }

        @Override
        public void onFailure(Call okCall, IOException e) {
            // A retry happens only for the first attempt of a call that was not canceled and did
            // not fail with an InterruptedIOException, which includes socket timeouts.
            if (!call.isCanceled() && !onBackup && !(e instanceof InterruptedIOException)) {
                // the host could not be reached: try once more on the backup host, if there is one
                String backup = ApiManager.getUrl(getApi(), true);
                // Rewrites the path as exe does, but against the backup url instead of the base
                // url.
                HttpUrl backupBase = hasNetUrlPath || backup == null ? null : HttpUrl.parse(backup);
                if (backupBase != null && getApi() != null && !getApi().startsWith("http")) {
                    HttpUrl resolved = backupBase.resolve("/" + getApi());
                    backup = resolved == null ? null : resolved.toString();
                }
                // A backup that equals the url that just failed, as when there is no separate
                // backup host, is not tried.
                if (backup != null && !backup.equals(okCall.request().url().toString())) {
                    try {
                        Call retry = ApiManager.getClient().newCall(buildRequest(backup));
                        // The same ApiCall, still registered under the tag, is pointed at the
                        // retry call.
                        call.setCall(retry);
                        retry.enqueue(new ResultCallback(call, true));
                        return;
                    } catch (Exception ignored) {
                        // no usable backup url: report the first failure
                    }
                }
            }
            final String message = e.getMessage();
            // Timeouts and interruptions are reported as 408, other failures as -1; a canceled
            // call still passes through deliver, which reports onCancel instead.
            final int code = e instanceof InterruptedIOException ? 408 : -1;
            deliver(call, new Runnable() {
                @Override
                public void run() {
                    callback.onError(message, code);
                }
            });
        }

        @Override
        public void onResponse(Call okCall, Response response) {
            String body = null;
            // The body is closed here; an error while reading it is handled like a connection
            // failure and may lead to the backup retry.
            try (ResponseBody responseBody = response.body()) {
                if (responseBody != null) {
                    body = responseBody.string();
                }
            } catch (IOException e) {
                onFailure(okCall, e);
                return;
            }
            // A non-success status goes to onError with its code and message, or "HTTP 500" style
            // text when the message is empty; error statuses never go to the backup host.
            if (!response.isSuccessful()) {
                final int code = response.code();
                final String message = TextUtils.isEmpty(response.message()) ? "HTTP " + code : response.message();
                deliver(call, new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(message, code);
                    }
                });
                return;
            }
            // Parsing runs on OkHttp's callback thread, before the switch to the main thread.
            final T data = parse(body);
            deliver(call, new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(data);
                }
            });
        }
    }
}
