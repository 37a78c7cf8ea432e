/*
 * Callback taking one non-null value of type T in onAction.
 */
package com.melnefen.torvitix.newsdetail;

import androidx.annotation.NonNull;

public interface Action<T> {
    abstract void onAction(@NonNull T t);
}
