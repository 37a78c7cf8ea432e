/*
 * Makes IMediaUploadNewListener a concrete class whose callbacks all do nothing, for image and
 * video uploads alike, so an anonymous subclass need not implement the results it ignores.
 */
package com.tormenix.xsb_richEditText.imp;

import com.pribevan.xsb_uploader_image.response.UploadFileResponse;
import com.pribevan.xsb_uploader_media.IMediaUploadNewListener;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;

import java.util.List;

/**
 * IMediaUploadNewListener with empty bodies: the forum's upload callers override only the results
 * they act on.
 */
public class IMediaUploadNewListenerImp extends IMediaUploadNewListener {
    @Override
    public void onUploadImageSingleResult(UploadFileResponse response, boolean isSuccess, String message, int code) {
    }

    @Override
    public void onUploadImageSuccess(List<UploadFileResponse> successList, List<UploadFileResponse> failList) {
    }

    @Override
    public void onUploadImageCanceled(String reason, int code) {
    }

    /**
     * Progress comes as bytes written against bytes expected; an override that shows a fraction
     * has to divide them itself and guard a zero total.
     */
    @Override
    public void onUploadVideoProgress(long totalBytesWritten, long totalBytesToBeWritten, boolean isSingleIncrement, String key) {
    }

    @Override
    public void onUploadVideoSingleResult(UploadedVideo response, boolean isSuccess, String message, int code) {
    }

    @Override
    public void onUploadVideoSuccess(List<UploadedVideo> successList, List<UploadedVideo> failList) {
    }

    @Override
    public void onUploadVideoCanceled(String reason, int code) {
    }

    /**
     * Left empty here, so a subclass that must act once every upload has finished has to override
     * it.
     */
    @Override
    public void successAll() {
    }
}
