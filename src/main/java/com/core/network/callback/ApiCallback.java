package com.core.network.callback;

/**
 * Result of a task, called on the main thread.
 *
 * @param <T> the type the response body is parsed into
 */
public interface ApiCallback<T> {

    /**
     * The body parsed into T; null when the body is empty or does not parse.
     */
    void onSuccess(T data);

    /**
     * @param errorMessage what went wrong
     * @param errorCode    the HTTP status, or -1 when the server could not be reached and 408 on a time-out
     */
    void onError(String errorMessage, int errorCode);

    /**
     * The request was cancelled before its result came.
     */
    default void onCancel() {
    }
}
