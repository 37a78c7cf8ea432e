/*
 * Declares the upload endpoints as annotated methods. Each returns a BaseTask wrapping an RT
 * response, and the presenters call them through ApiUtil.api(). The presenters add parameters or
 * headers to the returned task before passing it to getHttpData. Endpoints come as token requests,
 * which start an upload, and completion requests, which save the record once the file is sent.
 * They are spread over the default, back-live, bbs and media path groups, and both video and audio
 * completion calls take SaveVideoRequest.
 */
package com.pribevan.xsb_uploader_video.Service;

import com.core.network.BaseTask;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_uploader_video.request.SaveVideoRequest;
import com.pribevan.xsb_uploader_video.request.UploadTokenRequest;
import com.pribevan.xsb_uploader_video.response.SaveAudioResponse;
import com.pribevan.xsb_uploader_video.response.SaveVideoResponse;
import com.pribevan.xsb_uploader_video.response.UploadTokenResponse;

public interface Api {
    /**
     * Default video token request; the presenter also puts libType, file name, size and chunk
     * parameters on the task.
     */
    @GET("video/upload_token")
    BaseTask<RT<UploadTokenResponse>> getUploadToken(UploadTokenRequest body);

    @POST("video/complete")
    BaseTask<RT<SaveVideoResponse>> saveVideoInfo(SaveVideoRequest body);

    //直播间发起的视频
    @GET("back-live/api/file/videoComplete")
    BaseTask<RT<SaveVideoResponse>> saveVideoInfoLive(SaveVideoRequest body);
    @GET("audio/upload_token")
    BaseTask<RT<UploadTokenResponse>> getAudioUploadToken(UploadTokenRequest bo);

    /**
     * Audio completion reuses SaveVideoRequest but returns SaveAudioResponse.
     */
    @POST("audio/complete")
    BaseTask<RT<SaveAudioResponse>> saveAudioInfo(SaveVideoRequest body);

    @GET("media/audioComplete")
    BaseTask<RT<SaveAudioResponse>> saveXSBAudioInfo(SaveVideoRequest body);



    /**
     * Takes no body, so for live uploads the generated file name reaches the server only through
     * the parameters the presenter puts on the task.
     */
    @GET("back-live/api/file/uploadInfo")
        //获取上传token
    BaseTask<RT<UploadTokenResponse>> getUploadTokenLive();





    //bbs
    @GET("bbs/api/media/getVideoToken")
    BaseTask<RT<UploadTokenResponse>> getUploadToken_forum();
    @GET("bbs/api/media/getAudioToken")
    BaseTask<RT<UploadTokenResponse>> getBBSAudioUploadToken(UploadTokenRequest body);



    @GET("media/getVideoToken")
    BaseTask<RT<UploadTokenResponse>> getXsbVideoUploadToken();

    @GET("media/videoComplete")
    BaseTask<RT<SaveVideoResponse>> saveVideoInfo_Xsb(SaveVideoRequest body);

    @GET("bbs/api/media/videoComplete")
    BaseTask<RT<SaveVideoResponse>> saveVideoInfo_forum(SaveVideoRequest body);

    @GET("bbs/api/media/audioComplete")
    BaseTask<RT<SaveAudioResponse>> saveBBSAudioInfo(SaveVideoRequest body);

    @GET("media/getAudioToken")
    BaseTask<RT<UploadTokenResponse>> getXSBAudioUploadToken(UploadTokenRequest bo);
}
