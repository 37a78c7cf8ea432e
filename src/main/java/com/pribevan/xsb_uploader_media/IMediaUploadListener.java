/*
 * Callbacks for a media upload: one success call with image URLs and uploaded videos, one for
 * cancellation, one for failure.
 */
package com.pribevan.xsb_uploader_media;

import com.pribevan.xsb_uploader_video.bean.UploadedVideo;

import java.util.List;

public interface IMediaUploadListener {
    //上传成功
    void onMediaUploadSuccess(List<String> responseList, List<UploadedVideo> mVideoResponses);

    //上传取消
    void onMediaUploadCanceled();

    /**
     * 上传失败
     *
     * @param code
     * @param reason
     */
    void onMediaUploadFailed(int code, String reason);
}
