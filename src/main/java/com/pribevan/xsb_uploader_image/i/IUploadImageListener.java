package com.pribevan.xsb_uploader_image.i;

import java.util.List;

/**
 * Result of an ImageUploader batch as picture urls.
 */
public interface IUploadImageListener {
    void onUploadImageSuccess(List<String> urls);

    void onUploadImageFailed(String reason, int code);

    void onUploadImageCanceled();
}
