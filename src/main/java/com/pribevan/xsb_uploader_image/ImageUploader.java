/*
 * Uploads a batch of image files one at a time, in two modes that share the pending-path queue
 * mPathList and the mIsUploading gate. In list mode each path goes to the presenter's upload,
 * returned URLs collect in mUrlList, and the first failure ends the batch. In result mode getToken
 * requests a token from one of three endpoints chosen by type and hands the reply to the
 * presenter's uploadImage, and saveImg, given that reply, requests the matching save endpoint.
 * Each file then lands in successList or failList before the next path is taken. Either mode
 * reports once when the queue empties, and cancel sets isCancel, drops the pending callback and
 * clears the queue.
 */
package com.pribevan.xsb_uploader_image;

import android.content.Context;
import android.util.Log;

import com.core.network.BaseTask;
import com.core.network.api.ApiCall;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.utils.ClassUtils;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_uploader_image.i.IUploadImageListener;
import com.pribevan.xsb_uploader_image.i.IUploadImageResultListener;
import com.pribevan.xsb_uploader_image.i.IUploadImageView;
import com.pribevan.xsb_uploader_image.presenter.UploadImagePresenter;
import com.pribevan.xsb_uploader_image.response.UploadFileResponse;
import com.pribevan.xsb_uploader_image.response.UploadToken;
import com.pribevan.xsb_uploader_image.response.UploadTokenResponse;
import com.pribevan.xsb_uploader_image.utils.ApiUtil;
import com.pribevan.xsb_uploader_video.slice.utils.FileExtKt;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片
 */
public class ImageUploader implements IUploadImageView {
    private UploadImagePresenter mPresenter = (UploadImagePresenter) ClassUtils.getPresenter(this);
    /**
     * Only the result-mode upload resets this; list-mode upload neither reads nor resets it.
     */
    boolean isCancel;
    /**
     * Picks the endpoints in getToken and saveImg: 5 uses the live endpoints with an Authorization
     * header, 6 to 8 the Xsb ones, and any other value the default ones.
     */
    public int type;
    /**
     * Volatile because network callbacks may read it on other threads; both upload overloads
     * reject a new batch while it is true, and each result callback checks it before taking the
     * next path.
     */
    private volatile boolean mIsUploading;
    /**
     * Queue of paths still to upload; its head is removed just before each request, so it is
     * already empty while the last file is in flight.
     */
    private List<String> mPathList;
    /**
     * URLs gathered in list mode, in the order the presenter reports successes.
     */
    private List<String> mUrlList;

    private IUploadImageListener mIUploadImageListener;
    private IUploadImageResultListener mIUploadImageResultListener;

    /**
     * Result-mode outcomes; both lists are cleared at the start of each result-mode batch and
     * copied when handed to the listener.
     */
    private List<UploadFileResponse> successList;
    private List<UploadFileResponse> failList;

    /**
     * 取消上传
     */

    public void cancel() {
        // Set first so getToken and saveImg return early for any callback still in flight; this
        // flag is reset, with a new presenter, when a new result-mode upload starts.
        this.isCancel = true;
        // netCallBackToken holds whichever callback was created last, token or save, so only that
        // one is removed.
        CreateTaskFactory.removeApiCall(netCallBackToken);
        boolean wasUploading = mIsUploading;
        mIsUploading = false;
        if (mPathList != null) {
            mPathList.clear();
        }
        if (mUrlList != null) {
            mUrlList.clear();
        }
        // The presenter is cancelled only if a batch was running, so calling cancel while idle
        // just clears state.
        if (wasUploading) {
            mPresenter.cancel();
        }
        if (baseTask != null && baseTask.getApiCall() != null) {
            ApiCall apiCall = baseTask.getApiCall();
            if (apiCall.isExecuted() && !apiCall.isCanceled()) {
                apiCall.cancel();
            }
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

        // Example with three paths: upload takes the first, leaving two; the first two successes
        // each take the next one, and the third finds the queue empty and reports all three URLs.
        if (mPathList.size() > 0) {//有剩余文件
            if (mIsUploading) {//仍然在上传进行中，则继续
                mPresenter.upload(mPathList.remove(0));
            }
        } else {//没有剩余文件
            if (mIsUploading) {//仍然在上传进行中，则结束，并回调成功
                if (mIUploadImageListener != null) {
                    // The flag is cleared before the listener runs so that an upload started from
                    // inside the callback is not rejected with -1000; the URL list is copied so
                    // later clearing does not reach the listener.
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
        // In list mode one failure ends the whole batch; the remaining paths stay in mPathList
        // until the next upload clears them.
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
        // Both listeners are notified if set, since neither upload overload clears the other
        // mode's listener.
        mIsUploading = false;
        if (mIUploadImageListener != null) {
            mIUploadImageListener.onUploadImageCanceled();
        }
        if (mIUploadImageResultListener != null) {
            mIUploadImageResultListener.onUploadImageCanceled("上传取消", -1);
        }
    }


    public void uoload(String path, IUploadImageListener listener) {
        // Wraps the single path in a one-element list and defers to the list-mode upload.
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
        // Rejects with -1000 while a batch is running and with -2000 for a null or empty list,
        // without touching the current state.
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

        if (mPathList == null) {
            mPathList = new ArrayList<>();
        } else {
            mPathList.clear();
        }
        // The paths are copied, so removing from the queue never changes the caller's list.
        mPathList.addAll(pathList);

        if (mUrlList == null) {
            mUrlList = new ArrayList<>();
        } else {
            mUrlList.clear();
        }

        // Taking the first path here starts the chain; later paths are taken only from
        // onUploadImageSuccess.
        mPresenter.upload(mPathList.remove(0));
    }

    private BaseTask baseTask;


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
        if (isCancel) {
            // The cancelled presenter skips uploadImage for good, so a new one serves this batch.
            isCancel = false;
            mPresenter = (UploadImagePresenter) ClassUtils.getPresenter(this);
        }
        mIUploadImageResultListener = listener;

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

        // Unlike list mode, the first step for each file is a token request, not the presenter's
        // upload.
        getToken(mPathList.remove(0));
    }

    NetCallBack netCallBackToken;

    public void getToken(String path) {
        if (isCancel) {
            return;
        }
        File file = new File(path);
        String postVideoName = file.getName();
        BaseTask<RT<UploadTokenResponse>> baseTask;
        if (type == 5) {
            baseTask = ApiUtil.api().getLiveToken();
            baseTask.addHeader("Authorization", SPUtil_MMKV.get().getString("token"));
        } else if (type == 6 || type == 7 || type == 8) {
            baseTask = ApiUtil.api().getXsbToken();
        } else {
            baseTask = ApiUtil.api().getToken();
        }
        long fileSize = file.length();
        fileSize = file.length();
        // The token request carries the file name under two keys, plus its size and the part size
        // and part count from the chunk helpers; a missing file gives a length of 0.
        baseTask.put("libType", "703");
        baseTask.put("fileName", postVideoName);
        baseTask.put("file_name", postVideoName);
        baseTask.put("filePartSize", FileExtKt.getFILE_CHUNK_SIZE());
        baseTask.put("fileSize", fileSize);
        baseTask.put("filePartNum", FileExtKt.partCount(file));
        //获取token与之后的组装
        CreateTaskFactory.createTask(netCallBackToken = new NetCallBack() {

            @MvpNetResult(isSuccess = true)
            public void success(UploadTokenResponse data) {
                // Some token replies carry the fields flat rather than in uploadToken; when
                // uploadToken is missing and id is nonzero they are copied into a new UploadToken
                // so saveImg can read data.uploadToken. A reply with neither is passed on
                // unchanged.
                if (data.uploadToken == null && data.id != 0) {
                    data.uploadToken = new UploadToken();
                    data.uploadToken.id = data.id;
                    data.uploadToken.videoId = data.videoId;
                    data.uploadToken.cloudType = data.cloudType;
                    data.uploadToken.key = data.key;
                    data.uploadToken.token = data.token;
                    data.uploadToken.uploadUrl = data.uploadUrl;
                    data.uploadToken.accessid = data.accessid;
                    data.uploadToken.policy = data.policy;
                    data.uploadToken.expire = data.expire;
                    data.uploadToken.callback = data.callback;
                }
                mPresenter.uploadImage(path, data);

            }

            @MvpNetResult(isSuccess = false)
            public void fail(String hit, int code) {
                // A token failure counts as a failure of this file only, and the batch moves on.
                onUploadImageResultFailed(hit, code, path);
            }

        }, baseTask, 0);
    }


    /**
     * Progress reaches the result listener only if its runtime class has a public
     * onUploadVideoProgress taking boxed Long, Long, Boolean and String; a method with primitive
     * parameters is not found, and every reflection error is swallowed, so such listeners get no
     * progress.
     */
    public void onUploadVideoProgress(long bytesWritten, long contentLength, boolean done, String path) {
        Log.e("onUploadVideoProgress", "bytesWritten:" + bytesWritten + ",contentLength:" + contentLength + ",mIUploadImageResultListener:" + mIUploadImageResultListener);
        if (mIUploadImageResultListener != null) {
            try {
                Method declaredMethod = mIUploadImageResultListener.getClass().getMethod("onUploadVideoProgress", Long.class, Long.class, Boolean.class, String.class);
                Log.e("onUploadVideoProgress", "declaredMethod:" + declaredMethod);
                declaredMethod.invoke(mIUploadImageResultListener, bytesWritten, contentLength, done, path);
            } catch (Exception e) {

            }
        }
    }

    public void saveImg(UploadTokenResponse data, String path) {
        if (isCancel) {
            return;
        }
        // Without a reply carrying uploadToken no save request is made and no result callback
        // fires for this path.
        if (data != null && data.uploadToken != null) {

            BaseTask<RT<UploadFileResponse>> baseTask1;
            if (type == 5) {
                baseTask1 = ApiUtil.api().saveImgInfoLive(String.valueOf(data.uploadToken.id));
                baseTask1.addHeader("Authorization", SPUtil_MMKV.get().getString("token"));
            } else if (type == 6 || type == 7 || type == 8) {
                baseTask1 = ApiUtil.api().saveImgInfo_Xsb(String.valueOf(data.uploadToken.id));
            } else {
                baseTask1 = ApiUtil.api().saveImgInfo_forum(String.valueOf(data.uploadToken.id));
            }
            //保存与之后的组装
            CreateTaskFactory.createTask(netCallBackToken = new NetCallBack() {

                @MvpNetResult(isSuccess = true)
                public void success(UploadFileResponse data) {
                    System.out.println("----------saveImg--success---------->" + data);
                    onUploadImageResultSuccess(data, path);
                }

                @MvpNetResult(isSuccess = false)
                public void fail(String hit, int code) {
                    System.out.println("----------saveImg--fail---------->" + hit);
                    onUploadImageResultFailed(hit, code, path);
                }

            }, baseTask1, 0);
        }
    }


    @MvpNetResult(netRequestCode = 1, isSuccess = true)
    public void onUploadImageResultSuccess(UploadFileResponse data, String path) {
        // Records the local path on the server response so the listener can match results to
        // files.
        data.setOriginalFilePath(path);
        successList.add(data);

        if (mIUploadImageResultListener != null) {
            mIUploadImageResultListener.onUploadImageSingleResult(data, true, "上传" + path + "成功", 0);
        }

        // Example with paths a and b: a's result pops b and calls getToken; b's result finds the
        // queue empty, clears mIsUploading and reports copies of both lists.
        if (mPathList.size() > 0) {//有剩余文件
            if (mIsUploading) {//仍然在上传进行中，则继续
                getToken(mPathList.remove(0));
            }
        } else {//没有剩余文件
            if (mIsUploading) {//仍然在上传进行中，则结束，并回调成功
                if (mIUploadImageResultListener != null) {
                    mIsUploading = false;
                    mIUploadImageResultListener.onUploadImageSuccess(new ArrayList<>(successList), new ArrayList<>(failList));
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
        // A failed file is recorded as an empty response holding only its path, and the batch
        // continues; the final callback is onUploadImageSuccess even when every file failed.
        UploadFileResponse data = new UploadFileResponse();
        data.setOriginalFilePath(path);
        failList.add(data);

        if (mIUploadImageResultListener != null) {
            mIUploadImageResultListener.onUploadImageSingleResult(data, false, msg, -1);
        }

        if (mPathList.size() > 0) {//有剩余文件
            if (mIsUploading) {//仍然在上传进行中，则继续
                getToken(mPathList.remove(0));
            }
        } else {//没有剩余文件
            if (mIsUploading) {//仍然在上传进行中，则结束，并回调成功
                if (mIUploadImageResultListener != null) {
                    mIsUploading = false;
                    mIUploadImageResultListener.onUploadImageSuccess(new ArrayList<>(successList), new ArrayList<>(failList));
                } else {
                    mIsUploading = false;
                }
            }
        }
    }

    /**
     * Maps a failed save onto the per-file failure path with code -1, treating s as the file path.
     */
    public void onUploadImgFailed(String error, String s) {//保存图片服务失败
        onUploadImageResultFailed(error, -1, s);
    }

    public void saveImg(String postId, String path) {

    }


    /**
     * Read by getToken and saveImg at request time, so a change during a batch applies from the
     * next file on.
     */
    public void setType(int type) {
        this.type = type;
    }
}
