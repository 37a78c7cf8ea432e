package com.pribevan.xsb_uploader_media;

import com.pribevan.xsb_uploader_image.response.UploadFileResponse;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;

import java.util.List;

/**
 * Listener of MediaUploader.upload_new: per-file and per-list results of the picture stage and
 * the video stage, successAll once the last stage ends, and cantUpload when nothing was started.
 */
public abstract class IMediaUploadNewListener {
    public abstract void onUploadImageSingleResult(UploadFileResponse response, boolean isSuccess, String message, int code);

    public abstract void onUploadImageSuccess(List<UploadFileResponse> successList, List<UploadFileResponse> failList);

    public abstract void onUploadImageCanceled(String reason, int code);

    public abstract void onUploadVideoProgress(long totalBytesWritten, long totalBytesToBeWritten, boolean isSingleIncrement, String key);

    public abstract void onUploadVideoSingleResult(UploadedVideo response, boolean isSuccess, String message, int code);

    public abstract void onUploadVideoSuccess(List<UploadedVideo> successList, List<UploadedVideo> failList);

    public abstract void onUploadVideoCanceled(String reason, int code);

    public abstract void successAll();

    /** Nothing was uploaded: another upload runs, or there are no files. */
    public void cantUpload(String message, int code) {
    }
}
