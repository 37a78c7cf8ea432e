/*
 * Uploads one audio file by asking the presenter for an upload token, then having it send the
 * file, and reports progress, cancellation, failure and the final save result to a single
 * IUploadAudioListener. The class acts as the presenter's view: the dialog methods do nothing, and
 * the context is the application's. upload stores the listener and resets the presenter. The token
 * callbacks receive a Pair of path and size, and a token success hands that pair and the token
 * response on to uploadVideo. After cancelUpload, results from the token and save callbacks are
 * dropped by checking mPresenter.isCancel().
 */
package com.pribevan.xsb_uploader_video;

import android.content.Context;
import android.util.Pair;

import com.pribevan.mvp.utils.ClassUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;
import com.pribevan.xsb_uploader_video.i.IUploadAudioListener;
import com.pribevan.xsb_uploader_video.i.IUploadVideoView;
import com.pribevan.xsb_uploader_video.presenter.AudioApiPresenter;
import com.pribevan.xsb_uploader_video.response.SaveAudioResponse;
import com.pribevan.xsb_uploader_video.response.UploadTokenResponse;

/**
 * 音频上传
 * 内部处理动态获取token失败，提交失败
 */
public class AudioUploader implements IUploadVideoView {
    /**
     * Replaced by every call to upload, so only the latest caller hears about results, including
     * results from an earlier upload that is still running.
     */
    protected IUploadAudioListener mIUploadVideoListener;
    /**
     * Obtained once when the object is constructed. initPresenter returns an AudioApiPresenter,
     * which matches this cast.
     */
    protected AudioApiPresenter mPresenter = (AudioApiPresenter) ClassUtils.getPresenter(this);

    /**
     * Only the presenter is told. The listener stays set, and the callbacks below suppress token
     * and save results by testing isCancel().
     */
    public void cancelUpload() {
        mPresenter.cancel();
    }

    @Override
    public AudioApiPresenter initPresenter() {
        return new AudioApiPresenter();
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
        // Uses the application context, so the uploader does not hold a reference to any screen.
        return XSBCoreApplication.getInstance().getApplicationContext();
    }

    /**
     * @param originalFilePath 原始文件路径
     * @param listener     上传结果监听回调
     */
    public void upload(String originalFilePath, Long filesize, IUploadAudioListener listener,int reqType ) {
        mIUploadVideoListener = listener;
        // Reset runs before getToken so the new request starts under this call's reqType.
        mPresenter.reset(reqType);
        mPresenter.getToken(originalFilePath, filesize);
    }


    @MvpNetResult(isSuccess = false)
    public void onGetTokenFailed(String msg, int code, Pair<String, Long> pair) {
        if (mIUploadVideoListener != null) {
            if (!mPresenter.isCancel()) {
                // pair.first is the file path that was handed to getToken, so the listener learns
                // which file failed.
                mIUploadVideoListener.onUploadVideoFailed(msg, pair.first);
            }
        }
    }

    /**
     * 获取上传token下来成功
     */
    @MvpNetResult
    public void onGetTokenSuccess(UploadTokenResponse response, Pair<String, Long> pair) {
        // The pair still holds the path and size from upload, and both go to uploadVideo along
        // with the token response.
        if (!mPresenter.isCancel()) {
            mPresenter.uploadVideo(pair.first, pair.second, response);
        }
    }

    /**
     * 上传文件本身
     * @param progress    已上传成功字节
     * @param total       文件字节总量
     * @param isFinished  是否上传成功
     * @param originalFilePath 当前上传的文件路径
     */
    @Override
    public void onUploadVideoProgress(long progress, long total, boolean isFinished,String originalFilePath) {
        // There is no null check, so this relies on upload having set the listener before any
        // progress arrives.
        mIUploadVideoListener.onUploadVideoProgress(progress, total, isFinished,originalFilePath);
    }

    /**
     * 上传取消
     */
    @Override
    public void onUploadVideoCanceled() {
        if (mIUploadVideoListener != null) {
            mIUploadVideoListener.onUploadVideoCanceled();
        }
    }

    /**
     * 上传文件本身失败
     *
     */
    @Override
    public void onUploadVideoFailed(String errorInfo,String originalFilePath) {
        if (mIUploadVideoListener != null) {
            mIUploadVideoListener.onUploadVideoFailed(errorInfo,originalFilePath);
        }
    }

    /**
     * Left empty. Audio completion is reported from onSaveVideoSuccess with a SaveAudioResponse
     * instead of an UploadedVideo.
     */
    @Override
    public void onUploadVideoSuccess(UploadedVideo video,String originalFilePath) {
    }

    /**
     * 提交成功
     */
    @MvpNetResult(netRequestCode = 1)
    public void onSaveVideoSuccess(SaveAudioResponse response, String originalFilePath) {
        // A save result that arrives after cancelUpload is dropped here.
        if (!mPresenter.isCancel()) {
            if (mIUploadVideoListener != null) {
                mIUploadVideoListener.onUploadVideoSuccess(response,originalFilePath);
            }
        }
    }

    /**
     * 提交失败，只是代表提交失败了
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void onSaveVideoFailed(String msg, int code, String originalFilePath) {
        if (mIUploadVideoListener != null) {
            // As with token failures, nothing is reported once the upload has been cancelled.
            if (!mPresenter.isCancel()) {
                mIUploadVideoListener.onUploadVideoFailed(msg, originalFilePath);
            }
        }
    }
}
