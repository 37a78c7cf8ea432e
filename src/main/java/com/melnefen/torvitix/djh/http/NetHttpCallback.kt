/*
 * Callback contract that reports either a typed result or the error that ended the call.
 */
package com.melnefen.torvitix.djh.http

interface NetHttpCallback<T> {
    fun onSuccess(data: T)
    fun onFailure(error: Throwable)
}
