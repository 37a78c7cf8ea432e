package com.pribevan.xsb_uploader_media;

/**
 * An IMediaUploadListener that also hears the video byte progress.
 */
public interface IMediaUploadProgressListener extends IMediaUploadListener {
    void onUploadVideoProgress(long totalBytesWritten, long totalBytesToBeWritten, boolean isSingleIncrement, String key);
}
