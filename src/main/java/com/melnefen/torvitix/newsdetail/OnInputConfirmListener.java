/*
 * Callback contract that receives the confirmed text from an input.
 */
package com.melnefen.torvitix.newsdetail;

/**
 * 介绍  检测输入业务回调
 */

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
