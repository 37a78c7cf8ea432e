/*
 * Uploads a list of video files one at a time and stops the whole batch at the first failure.
 * mIsUploading allows only one batch at a time. mPathList is the queue of files still waiting, and
 * mUploadedVideoList collects the finished videos in order. upload copies the paths and asks the
 * presenter for a token. A token success removes the head path and uploads it, and a save success
 * turns the response into an UploadedVideo and passes it to onUploadVideoSuccess. That method
 * either requests the next token or hands the whole list to the listener. Any failure or
 * cancellation clears the flag and ends the batch.
 */
package com.pribevan.xsb_uploader_video;

import android.content.Context;
import android.text.TextUtils;

import com.pribevan.mvp.utils.ClassUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;
import com.pribevan.xsb_uploader_video.i.IUploadVideoListener;
import com.pribevan.xsb_uploader_video.i.IUploadVideoProgressListener;
import com.pribevan.xsb_uploader_video.i.IUploadVideoView;
import com.pribevan.xsb_uploader_video.presenter.VideoApiPresenter;
import com.pribevan.xsb_uploader_video.response.SaveVideoResponse;
import com.pribevan.xsb_uploader_video.response.UploadTokenResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频上传
 * 内部处理服务器动态获取token失败，提交文件失败
 */
public class VideoUploader implements IUploadVideoView{
    /**
     * True from the moment upload accepts a batch until it completes, fails or is cancelled. While
     * it is true, further upload calls are refused.
     */
    protected boolean mIsUploading;
    protected VideoApiPresenter mPresenter = (VideoApiPresenter) ClassUtils.getPresenter(this);
    protected IUploadVideoListener mIUploadVideoListener;
    /**
     * Paths not yet sent. Each token success removes one from the front.
     */
    protected List<String> mPathList;
    /**
     * Results in upload order. This whole list is what the listener receives at the end.
     */
    protected List<UploadedVideo> mUploadedVideoList;

    public static void println(String content) {
    }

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

    /**
     * The queue and the collected results are emptied before the presenter is cancelled, so a
     * later batch starts from nothing left over.
     */
    public void cancelUpload() {
        mIsUploading = false;
        if (mPathList != null) {
            mPathList.clear();
        }
        if (mUploadedVideoList != null) {
            mUploadedVideoList.clear();
        }
        mPresenter.cancel();
    }

    /**
     * @param uri      文件的路径
     * @param listener 上传结果监听回调
     */
    public void upload(String uri, IUploadVideoListener listener, int reqType) {
        // Wraps the single path in a one-element list so it goes through the same busy and empty
        // checks as a batch.
        upload(new ArrayList<String>() {
            {
                add(uri);
            }
        }, listener, reqType);
    }

    public void upload(List<String> uriList, IUploadVideoListener listener, int reqType) {
        // While a batch is running, the new caller gets a failure message, and the running batch
        // keeps its own listener.
        if (mIsUploading) {
            if (listener != null) {
                listener.onUploadVideoFailed("已经有文件正在上传");
            }
            return;
        }

        // A null or empty list is rejected without touching any state.
        if (uriList == null || uriList.size() == 0) {
            if (listener != null) {
                listener.onUploadVideoFailed("没有文件要上传");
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
        // The caller's paths are copied, so changing their list later does not alter this queue.
        mPathList.addAll(uriList);

        if (mUploadedVideoList == null) {
            mUploadedVideoList = new ArrayList<>();
        } else {
            mUploadedVideoList.clear();
        }

        mPresenter.reset(reqType);
        // getToken is given the whole remaining queue. The token callbacks below then work on the
        // queue's head.
        mPresenter.getToken(mPathList);
    }

    @MvpNetResult(isSuccess = false)
    public void onGetTokenFailed(String msg, int code, String filePath) {
        // The flag is cleared even when the upload was cancelled, but the message is only
        // delivered if it was not. For example, msg "timeout" with path "/a.mp4" becomes
        // "timeout:/a.mp4", and with an empty path it stays "timeout".
        mIsUploading = false;
        if (mIUploadVideoListener != null) {
            if (!mPresenter.isCancel()) {
                mIUploadVideoListener.onUploadVideoFailed(msg + (TextUtils.isEmpty(filePath) ? "" : (":" + filePath)));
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
            // The head path is removed here, so the queue loses exactly one entry per file that
            // reaches the upload step.
            mPresenter.uploadVideo(mPathList.remove(0), response,0);
        }
    }

    /**
     * 上传视频本身
     *
     * @param progress    已上传成功字节
     * @param total       文件字节总量
     * @param isFinished  是否上传成功
     * @param filePath    正在上传的文件
     */
    @Override
    public void onUploadVideoProgress(long progress, long total, boolean isFinished, String filePath) {
        // Progress only reaches listeners that also implement IUploadVideoProgressListener. For
        // any other listener it is dropped.
        if (mIUploadVideoListener instanceof IUploadVideoProgressListener) {
            ((IUploadVideoProgressListener) mIUploadVideoListener).onUploadVideoProgress(progress, total, isFinished, filePath);
        }
    }

    /**
     * 上传取消
     */
    @Override
    public void onUploadVideoCanceled() {
        mIsUploading = false;
        if (mIUploadVideoListener != null) {
            mIUploadVideoListener.onUploadVideoCanceled();
        }
    }

    /**
     * 上传视频本身失败
     *
     * @param errorInfo 错误信息
     */
    @Override
    public void onUploadVideoFailed(String errorInfo,String originalFilePath) {
        // Ends the batch. Paths still queued stay there until the next upload or cancelUpload
        // clears them, and the failing path is not passed on.
        mIsUploading = false;
        if (mIUploadVideoListener != null) {
            mIUploadVideoListener.onUploadVideoFailed(errorInfo);
        }
    }

    /**
     * 单个视频完成，还有剩余文件时继续获取token上传
     *
     */
    @Override
    public void onUploadVideoSuccess(UploadedVideo video,String originalFilePath) {
        // Example with three paths: after the first save the queue holds two, so another token is
        // requested. After the third save the queue is empty, so the listener receives all three
        // videos together.
        mUploadedVideoList.add(video);
        if (mPathList.size() > 0) {
            mPresenter.getToken(mPathList);
        } else {
            mIsUploading = false;
            if (mIUploadVideoListener != null) {
                mIUploadVideoListener.onUploadVideoSuccess(mUploadedVideoList);
            }
        }
    }

    /**
     * 提交视频成功
     */
    @MvpNetResult(netRequestCode = 1)
    public void onSaveVideoSuccess(SaveVideoResponse response, String originalFilePath) {
        if (!mPresenter.isCancel()) {
            // The numeric video_id becomes the string id. The original path is attached so callers
            // can match each result to its input file.
            UploadedVideo video = new UploadedVideo(String.valueOf(response.video_id), response.video_url);
            video.originalFilePath = originalFilePath;
            video.cover =response.cover;
            onUploadVideoSuccess(video, originalFilePath);
        }
    }

    /**
     * 提交视频失败，只是代表提交视频失败了
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void onSaveVideoFailed(String msg, int code, String filePath) {
        // Same message format as a token failure. The batch ends here, and later saves are not
        // attempted.
        mIsUploading = false;
        if (mIUploadVideoListener != null) {
            if (!mPresenter.isCancel()) {
                mIUploadVideoListener.onUploadVideoFailed(msg + (TextUtils.isEmpty(filePath) ? "" : (":" + filePath)));
            }
        }
    }
}
