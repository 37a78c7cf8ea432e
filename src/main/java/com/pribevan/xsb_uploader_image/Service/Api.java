/*
 * Declares the HTTP endpoints for image upload as methods that return a BaseTask wrapping an RT
 * result. There are three pairs of a token fetch and a completion call: a general media path, a
 * forum path under bbs/api and a live path under back-live. A direct POST upload is declared as
 * well.
 */
package com.pribevan.xsb_uploader_image.Service;

import com.core.network.BaseTask;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_uploader_image.response.UploadFileResponse;
import com.pribevan.xsb_uploader_image.response.UploadTokenResponse;

public interface Api {
    /***
     * 获取图片上传信息
     */
    @GET("media/getPictureToken")
    BaseTask<RT<UploadTokenResponse>> getXsbToken();

    /***
     * 图片保存接口
     */
    @GET("media/pictureComplete?fileId=%s")
    BaseTask<RT<UploadFileResponse>> saveImgInfo_Xsb(String fileId);

    /**
     * 论坛获取图片上传token
     */
    @GET("bbs/api/media/getPictureToken")
    BaseTask<RT<UploadTokenResponse>> getToken();

    /***
     * 论坛图片保存接口
     */
    @GET("bbs/api/media/pictureComplete?fileId=%s")
    BaseTask<RT<UploadFileResponse>> saveImgInfo_forum(String fileId);

   // 兼容直播			直播图片上传的token获取       模块名称_后台名称
    @GET("back-live/api/file/uploadInfo")
    BaseTask<RT<UploadTokenResponse>> getLiveToken();
    @GET("back-live/api/file/imgComplete?key=%s")
    BaseTask<RT<UploadFileResponse>> saveImgInfoLive(String key);

    /**
     * Takes no parameters. UploadImagePresenter.upload attaches the file itself under the part
     * name "file" with putFile, and sets ApiType.POST_UPLOAD before sending.
     */
    @POST("file/upload")
    BaseTask<RT<UploadFileResponse>> uploadFile();
}
