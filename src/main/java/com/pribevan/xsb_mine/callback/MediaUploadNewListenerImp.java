/*
 * Gives an empty body for every video and image upload callback it overrides. A caller can
 * subclass it and override only the events it cares about, such as successAll or
 * onUploadImageSuccess. Nothing here keeps state or reacts to progress, cancel or failure; any
 * handling lives in the subclass.
 */
package com.pribevan.xsb_mine.callback;

import com.pribevan.xsb_uploader_image.response.UploadFileResponse;
import com.pribevan.xsb_uploader_media.IMediaUploadNewListener;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;

import java.util.List;

/**
 * <p>
 * <p>
 * 多媒体上传，默认的回调
 */
public class MediaUploadNewListenerImp extends IMediaUploadNewListener {

    @Override
    public void successAll() {

    }

    @Override
    public void onUploadVideoCanceled(String filePath, int errorCode) {

    }

    @Override
    public void onUploadVideoProgress(long totalSize, long progress, boolean isVideo, String fileName) {

    }

    @Override
    public void onUploadVideoSuccess(List<UploadedVideo> successList, List<UploadedVideo> failureList) {

    }

    @Override
    public void onUploadVideoSingleResult(UploadedVideo response, boolean isSuc, String fileName, int endCount) {

    }

    @Override
    public void onUploadImageSingleResult(UploadFileResponse response, boolean isSuc, String fileName, int endCount) {

    }

    @Override
    public void onUploadImageCanceled(String filePath, int errorCode) {

    }

    @Override
    public void onUploadImageSuccess(List<UploadFileResponse> successList, List<UploadFileResponse> failureList) {

    }
}
