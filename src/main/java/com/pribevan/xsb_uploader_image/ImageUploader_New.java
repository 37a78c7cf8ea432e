/*
 * Uploads a batch of image files one at a time through the presenter, in a list mode that gathers
 * URLs and ends on the first failure, and a result mode that records each file's outcome and
 * always runs to the end. Both modes share the pending-path queue mPathList and the volatile
 * mIsUploading gate, take one path per request, and take the next only when a result callback
 * arrives while still uploading. Starting either mode clears the other mode's listener, and cancel
 * clears the queue and cancels the presenter if a batch was running.
 */
package com.pribevan.xsb_uploader_image;

import android.content.Context;

import com.pribevan.mvp.utils.ClassUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_uploader_image.i.IUploadImageListener;
import com.pribevan.xsb_uploader_image.i.IUploadImageResultListener;
import com.pribevan.xsb_uploader_image.i.IUploadImageView;
import com.pribevan.xsb_uploader_image.presenter.UploadImagePresenter;
import com.pribevan.xsb_uploader_image.response.UploadFileResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片
 */
public class ImageUploader_New implements IUploadImageView {
    private UploadImagePresenter mPresenter = (UploadImagePresenter) ClassUtils.getPresenter(this);
    /**
     * Set by either upload and cleared by cancel or when the queue empties; while it is true both
     * uploads reject new batches with -1000.
     */
    private volatile boolean mIsUploading;
    /**
     * Pending paths; the head is removed before each request, so the queue is empty while the last
     * file is in flight.
     */
    private List<String> mPathList;
    private List<String> mUrlList;

    private IUploadImageListener mIUploadImageListener;
    private IUploadImageResultListener mIUploadImageResultListener;

    private List<UploadFileResponse> successList;
    private List<UploadFileResponse> failList;

    /**
     * 取消上传
     */

    public void cancel() {
        // A result arriving after cancel is still recorded, and in result mode still reported per
        // file, but with the queue empty and the flag false no further path is taken and no final
        // callback fires.
        boolean wasUploading = mIsUploading;
        mIsUploading = false;
        if (mPathList != null) {
            mPathList.clear();
        }
        if (mUrlList != null) {
            mUrlList.clear();
        }
        if (wasUploading) {
            mPresenter.cancel();
        }
    }


    @Override
    public void showProgressDialog(String msg) {

    }

    @Override
    public void showProgressDialog(String msg, boolean canBackExit) {

    }

    @Override
    public void disMissProgress() {

    }

    @Override
    public void disMissProgressError(String msg, int code) {

    }


    @Override
    public Context getMyContext() {
        return XSBCoreApplication.getInstance().getApplicationContext();
    }

    @Override
    public UploadImagePresenter initPresenter() {
        return new UploadImagePresenter();
    }


    /**
     * 是否正在上传
     */
    public boolean isUploading() {
        return mIsUploading;
    }


    /**
     * 获取上传图片保存下来的结果（单张）
     *
     * @param response
     */
    @MvpNetResult
    public void onUploadImageSuccess(UploadFileResponse response) {
        mUrlList.add(response.getUrl());

        // Example with two paths: upload takes the first, the first success takes the second, and
        // the second success finds the queue empty, clears the flag and hands the listener a copy
        // of both URLs.
        if (mPathList.size() > 0) {//有剩余文件
            if (mIsUploading) {//仍然在上传进行中，则继续
                mPresenter.upload(mPathList.remove(0));
            }
        } else {//没有剩余文件
            if (mIsUploading) {//仍然在上传进行中，则结束，并回调成功
                if (mIUploadImageListener != null) {
                    // Cleared before the callback so that an upload started from the listener is
                    // accepted.
                    mIsUploading = false;
                    mIUploadImageListener.onUploadImageSuccess(new ArrayList<>(mUrlList));
                } else {
                    mIsUploading = false;
                }
            }
        }
    }

    /**
     * 获取上传图片保存下来的失败的结果
     *
     * @param msg
     * @param code
     */
    @MvpNetResult(isSuccess = false)
    public void onUploadImageFailed(String msg, int code) {
        // One failure ends a list-mode batch; leftover paths are dropped when the next upload
        // clears the queue.
        if (mIsUploading) {//仍然在上传进行中
            if (mIUploadImageListener != null) {
                mIsUploading = false;
                mIUploadImageListener.onUploadImageFailed(msg, code);
            } else {
                mIsUploading = false;
            }
        }
    }

    @Override
    public void onUploadImageCanceled() {
        // Normally only one listener is set, because each upload overload nulls the other.
        mIsUploading = false;
        if (mIUploadImageListener != null) {
            mIUploadImageListener.onUploadImageCanceled();
        }
        if (mIUploadImageResultListener != null) {
            mIUploadImageResultListener.onUploadImageCanceled("上传取消", -1);
        }
    }


    public void uoload(String path, IUploadImageListener listener) {
        // Wraps a single path in a one-element list.
        upload(new ArrayList<String>() {{
            add(path);
        }}, listener);
    }

    /**
     * 上传图片
     *
     * @param pathList 短图片绝对路径
     */
    public void upload(List<String> pathList, IUploadImageListener listener) {
        // -1000 means a batch is already running and -2000 a null or empty list; neither changes
        // the current state.
        if (mIsUploading) {
            if (null != listener) {
                listener.onUploadImageFailed("已经有文件正在上传", -1000);
            }
            return;
        }

        if (pathList == null || pathList.size() == 0) {
            if (null != listener) {
                listener.onUploadImageFailed("没有文件要上传", -2000);
            }
            return;
        }

        mIsUploading = true;
        mIUploadImageListener = listener;
        mIUploadImageResultListener = null;

        if (mPathList == null) {
            mPathList = new ArrayList<>();
        } else {
            mPathList.clear();
        }
        // Copied, so removing from the queue never changes the caller's list.
        mPathList.addAll(pathList);

        if (mUrlList == null) {
            mUrlList = new ArrayList<>();
        } else {
            mUrlList.clear();
        }

        mPresenter.upload(mPathList.remove(0));
    }


    /**
     * 上传图片
     *
     * @param pathList 短图片绝对路径
     */
    public void upload(List<String> pathList, IUploadImageResultListener listener) {
        if (mIsUploading) {
            if (null != listener) {
                listener.onUploadImageCanceled("已经有文件正在上传", -1000);
            }
            return;
        }

        if (pathList == null || pathList.size() == 0) {
            if (null != listener) {
                listener.onUploadImageCanceled("没有文件要上传", -2000);
            }
            return;
        }

        mIsUploading = true;
        mIUploadImageResultListener = listener;
        mIUploadImageListener = null;

        if (mPathList == null) {
            mPathList = new ArrayList<>();
        } else {
            mPathList.clear();
        }
        mPathList.addAll(pathList);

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

        // Result mode passes 1, the value in the netRequestCode of onUploadImageResultSuccess and
        // onUploadImageResultFailed.
        mPresenter.upload(mPathList.remove(0), 1);
    }


    /**
     * 获取一次上传图片的其中一张图片保存下来的结果
     */
    @MvpNetResult(netRequestCode = 1, isSuccess = true)
    public void onUploadImageResultSuccess(UploadFileResponse response, String picPath) {
        // Tags the server response with the local path so the listener can match results to files.
        response.setOriginalFilePath(picPath);
        successList.add(response);

        if (mIUploadImageResultListener != null) {
            mIUploadImageResultListener.onUploadImageSingleResult(response, true, "上传" + picPath + "成功", 0);
        }

        if (mPathList.size() > 0) {//有剩余文件
            if (mIsUploading) {//仍然在上传进行中，则继续
                mPresenter.upload(mPathList.remove(0), 1);
            }
        } else {//没有剩余文件
            if (mIsUploading) {//仍然在上传进行中，则结束，并回调成功
                if (mIUploadImageResultListener != null) {
                    mIsUploading = false;
                    // Hands over successList and failList themselves, not copies; the next
                    // result-mode upload clears and refills them.
                    mIUploadImageResultListener.onUploadImageSuccess(successList, failList);
                } else {
                    mIsUploading = false;
                }
            }
        }
    }


    /**
     * 获取一次上传的其中一张图片失败的情况下的结果
     *
     * @param code
     * @param msg
     */
    @MvpNetResult(netRequestCode = 1, isSuccess = false)
    public void onUploadImageResultFailed(String msg, int code, String path) {
        // A failed file becomes an empty response carrying only its path; the batch goes on, and
        // the final callback is onUploadImageSuccess even if every file failed.
        UploadFileResponse response = new UploadFileResponse();
        response.setOriginalFilePath(path);
        failList.add(response);

        if (mIUploadImageResultListener != null) {
            mIUploadImageResultListener.onUploadImageSingleResult(response, false, msg, -1);
        }

        if (mPathList.size() > 0) {//有剩余文件
            if (mIsUploading) {//仍然在上传进行中，则继续
                mPresenter.upload(mPathList.remove(0), 1);
            }
        } else {//没有剩余文件
            if (mIsUploading) {//仍然在上传进行中，则结束，并回调成功
                if (mIUploadImageResultListener != null) {
                    mIsUploading = false;
                    mIUploadImageResultListener.onUploadImageSuccess(successList, failList);
                } else {
                    mIsUploading = false;
                }
            }
        }
    }
}
