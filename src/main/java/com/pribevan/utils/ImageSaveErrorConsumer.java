/*
 * Handles a failed image copy started by UtilsClosure4, on the main thread: it prints the error,
 * shows a fixed toast when enabled, then tells the listener if one is set.
 */
package com.pribevan.utils;

import io.reactivex.functions.Consumer;

class ImageSaveErrorConsumer implements Consumer<Throwable> {

    final UtilsClosure4 target;

    ImageSaveErrorConsumer(UtilsClosure4 target) {
        this.target = target;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();

        if (target.showToast) {
            ToastUtils.showToast(target.context, "\u4fdd\u5b58\u5931\u8d25");
        }

        if (target.listener != null) {
            // The localized message can be null and is passed on as it is.
            target.listener.onSaveImageFailed(throwable.getLocalizedMessage());
        }
    }
}
