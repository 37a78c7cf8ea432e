/*
 * Handles a successful image copy started by UtilsClosure4, on the main thread: it notifies the
 * listener first, then shows a fixed toast when enabled.
 */
package com.pribevan.utils;

import io.reactivex.functions.Consumer;

class ImageSaveSuccessConsumer implements Consumer<String> {

    final UtilsClosure4 target;

    ImageSaveSuccessConsumer(UtilsClosure4 target) {
        this.target = target;
    }

    @Override
    public void accept(String url) throws Exception {
        if (target.listener != null) {
            // The value passed on is the source URL that UtilsClosure4 emits, not the path of the
            // saved file.
            target.listener.hasSaved(url);
        }

        if (target.showToast) {
            ToastUtils.showToast(target.context, "\u56fe\u7247\u5df2\u4fdd\u5b58\u5230\u672c\u5730");
        }
    }
}
