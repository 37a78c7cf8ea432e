/*
 * Per-file callbacks a presenter sends to its uploader: progress against a total, then one of
 * cancel, failure or success, where failure and success name the local file.
 */
package com.pribevan.xsb_uploader_video.i;

import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;

/**
 * What the video/audio presenters report to their uploader.
 */
public interface IUploadVideoView extends IBaseView {
    void onUploadVideoProgress(long progress, long total, boolean isFinished, String filePath);

    void onUploadVideoCanceled();

    void onUploadVideoFailed(String errorInfo, String originalFilePath);

    void onUploadVideoSuccess(UploadedVideo video, String originalFilePath);
}
