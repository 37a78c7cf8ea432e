package com.pribevan.xsb_uploader_image.i;

import com.pribevan.xsb_uploader_image.response.UploadFileResponse;

import java.util.List;

/**
 * Listener of an ImageUploader batch with per-file results: each file's result, then the
 * succeeded and failed lists.
 */
public interface IUploadImageResultListener {
    void onUploadImageSingleResult(UploadFileResponse result, boolean isSuccess, String message, int code);

    void onUploadImageSuccess(List<UploadFileResponse> succeedList, List<UploadFileResponse> failList);

    void onUploadImageCanceled(String canceledReason, int code);
}
