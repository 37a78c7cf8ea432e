package com.pribevan.xsb_uploader_video.i;

/**
 * A VideoUploader listener that also hears the byte progress.
 */
public interface IUploadVideoProgressListener extends IUploadVideoListener {
    void onUploadVideoProgress(long totalBytesWritten, long totalBytesToBeWritten, boolean isSingleIncrement, String key);
}
