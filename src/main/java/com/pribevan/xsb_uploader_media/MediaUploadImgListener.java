/*
 * Turns the image and video upload callbacks into three hooks for subclasses,
 * onMediaUploadSuccess, onMediaUploadFailed and onMediaUploadCanceled, which are empty here. A
 * batch result becomes one success or one failure. Per-file results, progress and video
 * cancellation are ignored.
 */
package com.pribevan.xsb_uploader_media;

import com.pribevan.xsb_uploader_image.response.UploadFileResponse;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;

import java.util.ArrayList;
import java.util.List;

public class MediaUploadImgListener extends IMediaUploadNewListener {

    @Override
    public void onUploadImageSuccess(List<UploadFileResponse> responses, List<UploadFileResponse> errorImages) {
        if (null == errorImages || errorImages.isEmpty()) {
            if (null != responses) {
                List<String> imgUrls = new ArrayList<>();
                for (int i = 0; i < responses.size(); i++) {
                    imgUrls.add(responses.get(i).imgUrl);
                }
                List<UploadedVideo> videos = null;
                onMediaUploadSuccess(imgUrls, videos);
                return;
            }
        }
        onMediaUploadFailed(0, "图片上传失败");
    }

    @Override
    public void onUploadImageSingleResult(UploadFileResponse response, boolean isSuccess, String path, int uploadCount) {

    }

    @Override
    public void successAll() {
    }

    @Override
    public void onUploadVideoSuccess(List<UploadedVideo> videos, List<UploadedVideo> failureVideos) {
        // Any failed video, or a null videos list, reports failure with code 0. Otherwise the
        // videos are passed on with a null image list.
        if ((failureVideos != null && !failureVideos.isEmpty()) || videos == null) {
            onMediaUploadFailed(0, "图片上传失败");
        } else {
            onMediaUploadSuccess(null, videos);
        }
    }

    @Override
    public void onUploadVideoSingleResult(UploadedVideo response, boolean isSuccess, String path, int uploadCount) {

    }

    @Override
    public void onUploadVideoProgress(long percent, long max, boolean isBreak, String path) {


    }

    /**
     * Image cancellation maps to onMediaUploadCanceled; video cancellation does nothing.
     */
    @Override
    public void onUploadImageCanceled(String filePath, int size) {
        onMediaUploadCanceled();
    }

    @Override
    public void onUploadVideoCanceled(String filePath, int size) {

    }

    public void onMediaUploadCanceled() {
    }

    public void onMediaUploadFailed(int code, String reason) {
    }

    ;

    //上传成功      imgUrls 图片    mVideoResponses 视频
    public void onMediaUploadSuccess(List<String> imgUrls, List<UploadedVideo> mVideoResponses) {
    }

    ;
}
