package com.pribevan.xsb_uploader_video.i;

import com.pribevan.xsb_uploader_video.bean.UploadedVideo;

import java.util.List;

/**
 * Listener of VideoUploader_New: progress, each file's result, and the batch's success and
 * failure lists.
 */
public interface IUploadVideoProgressNewListener {
    void onUploadVideoProgress(long totalBytesWritten, long totalBytesToBeWritten, boolean isSingleIncrement, String key);

    void onUploadVideoSingleResult(UploadedVideo result, boolean isSuccess, String message, int code);

    void onUploadVideoSuccess(List<UploadedVideo> succeedList, List<UploadedVideo> failList);

    void onUploadVideoCanceled(String canceledReason, int code);
}
