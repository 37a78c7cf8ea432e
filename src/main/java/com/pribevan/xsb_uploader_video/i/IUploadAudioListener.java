/*
 * Callbacks of one audio upload: progress, success with the saved audio, failure with a message,
 * or cancellation; all but cancellation carry the local file path.
 */
package com.pribevan.xsb_uploader_video.i;

import com.pribevan.xsb_uploader_video.response.SaveAudioResponse;

/**
 * Result of one AudioUploader upload.
 */
public interface IUploadAudioListener {
    void onUploadVideoProgress(long progress, long total, boolean isFinished, String originalFilePath);

    void onUploadVideoSuccess(SaveAudioResponse response, String originalFilePath);

    void onUploadVideoFailed(String errorInfo, String originalFilePath);

    void onUploadVideoCanceled();
}
