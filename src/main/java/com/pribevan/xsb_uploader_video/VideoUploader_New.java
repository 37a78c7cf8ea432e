/*
 * Uploads a list of video files one at a time and carries on past failures. Every file gets its
 * own onUploadVideoSingleResult, and at the end the listener receives both successList and
 * failList. The queue's head is removed when its token is requested. Each of the four outcome
 * handlers (token failure, upload failure, save failure, success) then repeats one step: request
 * the next path with mPresenter.getType(), or, if the queue is empty, clear the flag and report
 * both lists. Refusals and cancellation are reported through onUploadVideoCanceled with a message
 * and a code rather than as failures.
 */
package com.pribevan.xsb_uploader_video;

import android.content.Context;
import android.text.TextUtils;

import com.pribevan.mvp.utils.ClassUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;
import com.pribevan.xsb_uploader_video.i.IUploadVideoProgressNewListener;
import com.pribevan.xsb_uploader_video.i.IUploadVideoView;
import com.pribevan.xsb_uploader_video.presenter.VideoApiPresenter;
import com.pribevan.xsb_uploader_video.response.SaveVideoResponse;
import com.pribevan.xsb_uploader_video.response.UploadToken;
import com.pribevan.xsb_uploader_video.response.UploadTokenResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频上传
 * 内部处理服务器动态获取token失败，提交文件失败
 */
public class VideoUploader_New implements IUploadVideoView{
    /**
     * Guards against starting a second batch. It is cleared only when the queue runs out or on
     * cancellation.
     */
    protected boolean mIsUploading;
    protected VideoApiPresenter mPresenter = (VideoApiPresenter) ClassUtils.getPresenter(this);
    protected IUploadVideoProgressNewListener mIUploadVideoListener;
    /**
     * Paths not yet requested. Unlike VideoUploader, the head is removed when its token is
     * requested, not when the token arrives.
     */
    protected List<String> mPathList;
    /**
     * Each holds results in the order they arrived. Both lists survive cancelUpload and are
     * cleared only by the next accepted upload.
     */
    protected List<UploadedVideo> successList;
    protected List<UploadedVideo> failList;

    @Override
    public VideoApiPresenter initPresenter() {
        return new VideoApiPresenter();
    }

    @Override
    public void disMissProgress() {

    }

    @Override
    public void showProgressDialog(String message) {

    }

    @Override
    public void disMissProgressError(String message, int code) {

    }

    @Override
    public void showProgressDialog(String message, boolean cancelable) {

    }

    @Override
    public Context getMyContext() {
        return XSBCoreApplication.getInstance().getApplicationContext();
    }

    public boolean isUploading() {
        return mIsUploading;
    }

    public void cancelUpload() {
        mIsUploading = false;
        if (mPathList != null) {
            mPathList.clear();
        }
        mPresenter.cancel();
    }


    public void upload(List<String> uriList, IUploadVideoProgressNewListener listener, int reqType) {
        if (mIsUploading) {
            if (listener != null) {
                // Refusals use codes -1000 (a batch is already running) and -2000 (nothing to
                // upload) and leave the running batch's state and listener untouched.
                listener.onUploadVideoCanceled("已经有文件正在上传",-1000);
            }
            return;
        }

        if (uriList == null || uriList.size() == 0) {
            if (listener != null) {
                listener.onUploadVideoCanceled("没有文件要上传",-2000);
            }
            return;
        }

        mIsUploading = true;
        mIUploadVideoListener = listener;

        if (mPathList == null) {
            mPathList = new ArrayList<>();
        } else {
            mPathList.clear();
        }
        mPathList.addAll(uriList);

        if (successList == null) {
            successList = new ArrayList<>();
        } else {
            successList.clear();
        }
        if (failList == null) {
            failList = new ArrayList<>();
        } else {
            failList.clear();
        }
        mPresenter.reset(reqType);
        // The first path gets reqType directly. Later paths read it back through
        // mPresenter.getType() after reset has stored it.
        mPresenter.getToken(mPathList.remove(0), 0,reqType);
    }

    /**
     * Records the failure for this file and moves on to the next one.
     */
    @MvpNetResult(isSuccess = false)
    public void onGetTokenFailed(String msg, int code, String filePath) {
        // A failed entry carries only its original path.
        UploadedVideo video = new UploadedVideo();
        video.originalFilePath = filePath;
        failList.add(video);
        if (mIUploadVideoListener != null) {
            mIUploadVideoListener.onUploadVideoSingleResult(video,false,msg,code);
        }
        // Example with paths A and B where A's token request fails: failList becomes [A] and B is
        // requested next. Once B finishes, the listener receives both lists.
        if (mPathList.size() > 0) {
            // Later files are requested with the reqType passed to upload, as held by the presenter.
            mPresenter.getToken(mPathList.remove(0),0,mPresenter.getType());
        } else {
            mIsUploading = false;
            if (mIUploadVideoListener != null) {
                // This is called even when every file failed. In that case successList is empty
                // and failList holds every path.
                mIUploadVideoListener.onUploadVideoSuccess(successList,failList);
            }
        }
    }


    /**
     * 获取上传token下来成功
     *
     * @param response 上传token
     */
    @MvpNetResult
    public void onGetTokenSuccess(UploadTokenResponse response, String filePath) {
        if (!mPresenter.isCancel()) {
            //没有uploadToken时，用返回的各字段组装一个
            if (response.uploadToken == null&&response.id!=0) {
                UploadToken uploadToken = new UploadToken();
                response.uploadToken = uploadToken;
                uploadToken.id = response.id;
                uploadToken.videoId = response.videoId;
                uploadToken.cloudType = response.cloudType;
                uploadToken.key = response.key;
                uploadToken.token = response.token;
                uploadToken.uploadUrl = response.uploadUrl;

                uploadToken.accessid = response.accessid;
                uploadToken.policy = response.policy;
                uploadToken.expire = response.expire;
                uploadToken.callback = response.callback;
            }
            // The path comes from the callback argument rather than the queue, because the queue's
            // head was already removed when this path's token was requested.
            mPresenter.uploadVideo(filePath, response,mPresenter.getType());

        }
    }

    /**
     * 上传视频本身
     *
     * @param uploadedSize    已上传成功字节
     * @param total       文件字节总量
     * @param isFinished  是否上传成功
     * @param filePath    正在上传的文件
     */
    @Override
    public void onUploadVideoProgress(long uploadedSize, long total, boolean isFinished, String filePath) {
        if(mIUploadVideoListener!=null){
            mIUploadVideoListener.onUploadVideoProgress(uploadedSize, total, isFinished, filePath);
        }
    }

    /**
     * 上传取消
     */
    @Override
    public void onUploadVideoCanceled() {
        mIsUploading = false;
        if (mIUploadVideoListener != null) {
            // Cancellation is reported as "取消" with code -1, and the collected lists are not
            // delivered.
            mIUploadVideoListener.onUploadVideoCanceled("取消",-1);
        }
    }

    /**
     * 上传视频本身失败
     *
     * @param errorInfo 错误信息
     */
    @Override
    public void onUploadVideoFailed(String errorInfo,String originalFilePath) {
        UploadedVideo video = new UploadedVideo();
        video.originalFilePath = originalFilePath;
        failList.add(video);
        if (mIUploadVideoListener != null) {
            // Upload failures always report code -1, whereas token failures pass on the server's
            // code.
            mIUploadVideoListener.onUploadVideoSingleResult(video,false,errorInfo,-1);
        }
        if (mPathList.size() > 0) {
            mPresenter.getToken(mPathList.remove(0),0,mPresenter.getType());
        } else {
            mIsUploading = false;
            if (mIUploadVideoListener != null) {
                mIUploadVideoListener.onUploadVideoSuccess(successList,failList);
            }
        }
    }

    /**
     * 单个视频完成，还有剩余文件时继续获取token上传
     *
     */
    @Override
    public void onUploadVideoSuccess(UploadedVideo video,String originalFilePath) {
        // The callback's path overwrites whatever path the video already carried, so every success
        // entry records its input file.
        video.originalFilePath = originalFilePath;
        successList.add(video);
        if (mIUploadVideoListener != null) {
            // Success uses code 0 and the message "上传" + path + "成功".
            mIUploadVideoListener.onUploadVideoSingleResult(video,true,"上传"+originalFilePath+"成功",0);
        }
        if (mPathList.size() > 0) {
            mPresenter.getToken(mPathList.remove(0),0,mPresenter.getType());
        } else {
            mIsUploading = false;
            if (mIUploadVideoListener != null) {
                mIUploadVideoListener.onUploadVideoSuccess(successList,failList);
            }
        }
    }

    /**
     * 提交视频成功
     */
    @MvpNetResult(netRequestCode = 1)
    public void onSaveVideoSuccess(SaveVideoResponse response, String originalFilePath) {
        if (!mPresenter.isCancel()) {
            UploadedVideo video = new UploadedVideo();

            video.setMvideo(response.getMvideo());
            video.id = response.videoId;
            video.nativeVideoId = response.nativeVideoId;
            // The URL is chosen in order: the first ratios entry's url if it is non-empty,
            // otherwise any non-empty videoUrl left by setMvideo, otherwise response.video_url.
            String url = response.ratios==null||response.ratios.size()==0?null:response.ratios.get(0).url;
            if (TextUtils.isEmpty(url)) {
                video.videoUrl = TextUtils.isEmpty(video.videoUrl) ? response.video_url : video.videoUrl;
            }else {
                video.videoUrl = url;
            }
            // A non-zero video_id replaces the id taken from videoId and also fills video_id. For
            // example, 42 gives both the value "42".
            if (response.video_id != 0) {
                video.video_id = video.id = String.valueOf(response.video_id);
            }
            video.cover = response.cover;
            onUploadVideoSuccess(video, originalFilePath);
        }
    }

    /**
     * 提交视频失败，只是代表提交视频失败了
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void onSaveVideoFailed(String msg, int code, String filePath) {
        UploadedVideo video = new UploadedVideo();
        video.originalFilePath = filePath;
        failList.add(video);
        if (mIUploadVideoListener != null) {
            // The server's code is not passed on here. Save failures are always reported with -1.
            mIUploadVideoListener.onUploadVideoSingleResult(video,false,msg,-1);
        }
        if (mPathList.size() > 0) {
            mPresenter.getToken(mPathList.remove(0),0,mPresenter.getType());
        } else {
            mIsUploading = false;
            if (mIUploadVideoListener != null) {
                mIUploadVideoListener.onUploadVideoSuccess(successList,failList);
            }
        }

    }
}
