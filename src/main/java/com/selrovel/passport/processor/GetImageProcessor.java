/*
 * Converts a successful captcha answer's data to ImageInfo, keeping the image as base64 text, and
 * hands it to the ZbImageListener without decoding it.
 */
package com.selrovel.passport.processor;

import com.selrovel.passport.Entity.ImageInfo;
import com.selrovel.passport.listener.ZbImageListener;

/**
 * A slider/word captcha image.
 */
public class GetImageProcessor extends ResponseProcessor.Processor<ImageInfo> {
    private final ZbImageListener listener;

    public GetImageProcessor(ZbImageListener listener) {
        super(ImageInfo.class);
        this.listener = listener;
    }

    @Override
    void onResult(ImageInfo result) {
        listener.onSuccess(result);
    }
}
