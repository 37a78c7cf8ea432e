package com.selrovel.passport.listener;
import com.selrovel.passport.Entity.ImageInfo;

/**
 * A slider/word captcha image with its key.
 */
public interface ZbImageListener extends IFailure {
    void onSuccess(ImageInfo imageInfo);
}
