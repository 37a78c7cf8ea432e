/*
 * Batch-level callbacks: success hands back all uploaded videos at once, failure only a reason
 * string, and cancel nothing.
 */
package com.pribevan.xsb_uploader_video.i;

import com.pribevan.xsb_uploader_video.bean.UploadedVideo;

import java.util.List;

/**
 * Result of a VideoUploader batch.
 */
public interface IUploadVideoListener {
    void onUploadVideoSuccess(List<UploadedVideo> videos);

    void onUploadVideoFailed(String reason);

    void onUploadVideoCanceled();
}
