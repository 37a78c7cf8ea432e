/*
 * Drives one audio upload in three steps: a token request for a freshly generated file name, a
 * chunked upload of the local file with ChunkUploader, then a completion request that saves the
 * record. getToken starts the chain, and the upload callback's onSuccess calls saveVideo.
 * Progress, failure and cancel outcomes go to the IUploadVideoView v. The mCancel flag is shared
 * by all steps: cancel sets it and stops in-flight requests, and reset must clear it before a new
 * upload, or getToken and uploadVideo return at once.
 */
package com.pribevan.xsb_uploader_video.presenter;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONException;
import com.core.network.BaseTask;
import com.core.network.api.ApiCall;
import com.core.network.okhttp.SSLSocketManager;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb_core_net.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_uploader_video.VideoUploader;
import com.pribevan.xsb_uploader_video.i.IUploadVideoView;
import com.pribevan.xsb_uploader_video.request.SaveVideoRequest;
import com.pribevan.xsb_uploader_video.request.UploadTokenRequest;
import com.pribevan.xsb_uploader_video.response.UploadTokenResponse;
import com.pribevan.xsb_uploader_video.slice.utils.ChunkUploader;
import com.pribevan.xsb_uploader_video.slice.utils.FileExtKt;
import com.pribevan.xsb_uploader_video.slice.utils.UploadCallback;
import com.pribevan.xsb_uploader_video.utils.ApiUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class AudioApiPresenter extends IBasePresenter<IUploadVideoView> {

    public final static String tokenId = "#$%^" + "xxx_tokenId_xxx";

    SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set by cancel and cleared only by reset; checked before each step and inside the upload
     * callbacks so nothing further starts after a cancel.
     */
    boolean mCancel = false;
    BaseTask getTokenTask;
    BaseTask completeTask;
    Call uploadFileTask;
    /**
     * Stored by reset and read by saveVideo to build the type sent in the completion request.
     */
    int mType;

    /**
     * Sets mCancel first so callbacks arriving meanwhile see it. Each request is cancelled only if
     * it has started and is not already cancelled. If anything throws, the stack trace is printed
     * and onUploadVideoCanceled is not reached.
     */
    public void cancel() {
        mCancel = true;
        try {
            if (getTokenTask != null && getTokenTask.getApiCall() != null) {
                ApiCall apiCall = getTokenTask.getApiCall();
                if (apiCall.isExecuted() && !apiCall.isCanceled()) {
                    apiCall.cancel();
                }
            }
            if (uploadFileTask != null && uploadFileTask.isExecuted() && !uploadFileTask.isCanceled()) {
                uploadFileTask.cancel();
            }
            if (completeTask != null && completeTask.getApiCall() != null) {
                ApiCall apiCall = completeTask.getApiCall();
                if (apiCall.isExecuted() && !apiCall.isCanceled()) {
                    apiCall.cancel();
                }
            }

            v.onUploadVideoCanceled();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getToken(String url, Long videoDuration) {
        if (mCancel) return;
        // Builds the server-side name from the base name. For "clip.m4a", dotIndex is 4 and the
        // suffix is ".m4a", giving the yyyy-MM-dd date, "_", a random UUID and ".m4a". A name with
        // no dot gets no extension, and if this block throws, the plain base name is kept.
        String fileName = new File(url).getName();
        try {
            String suffix;
            File f = new File(fileName);
            fileName = f.getName();
            int dotIndex = fileName.lastIndexOf('.');
            suffix = (dotIndex < 0) ? "" : fileName.substring(dotIndex);
            suffix = suffix.contains(java.io.File.separator) ? "" : suffix;
            String dateStr = mDateFormat.format(new Date());
            fileName = dateStr + "_" + UUID.randomUUID() + suffix;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Checked again so a cancel that arrives while the name is built stops the token request.
        if (mCancel) return;
        // The local path and duration are handed to getHttpData together with the token task and
        // code 0.
        Pair<String, Long> param = new Pair<>(url, videoDuration);
        getTokenTask = ApiUtil.api().getAudioUploadToken(new UploadTokenRequest(fileName));
        File file = new File(url);
        long fileSize = file.length();
        fileSize = file.length();
        // libType is "702" here, against "701" in the video presenter. The chunk size and part
        // count come from FileExtKt, and the size is the file's current length.
        getTokenTask.put("libType", "702");
        getTokenTask.put("fileName", fileName);
        getTokenTask.put("file_name", fileName);
        getTokenTask.put("filePartSize", FileExtKt.getFILE_CHUNK_SIZE());
        getTokenTask.put("fileSize", fileSize);
        getTokenTask.put("filePartNum", FileExtKt.partCount(file));
        getHttpData(getTokenTask, param, 0);
    }

    public boolean isCancel() {
        return mCancel;
    }

    /**
     * Call before each upload: it clears the cancel flag and stores the type saveVideo reads.
     */
    public void reset(int type) {
        this.mCancel = false;
        this.mType = type;
    }

    /**
     * Sends the completion request after a successful upload. Type 7 is sent as 2 and 8 as 3,
     * while any other type passes unchanged, so mType 5 is sent as 5. Duration and the file's
     * current length go in the request; this method does not check mCancel, the upload callback
     * does.
     */
    public void saveVideo(long id, String url, Long videoDuration) {
        int type = mType;
        if (type == 7) {
            type = 2;
        } else if (type == 8) {
            type = 3;
        }
        SaveVideoRequest saveVideoRequest = new SaveVideoRequest(type, id);
        saveVideoRequest.duration = videoDuration;
        saveVideoRequest.size = new File(url).length();
        completeTask = ApiUtil.api().saveAudioInfo(saveVideoRequest);

        // Code 1 here against 0 for the token request, with the path as the extra argument.
        getHttpData(completeTask, url, 1);
    }

    /**
     * Builds the form fields for ChunkUploader from the token response and starts the chunked
     * upload. A null uploadToken is reported to the view as a failure without uploading, and a
     * JSONException is reported unless the upload was cancelled.
     */
    public void uploadVideo(String localUrl, Long videoDuration, UploadTokenResponse uploadTokenResponse) {
        if (mCancel) return;
        try {
            if (uploadTokenResponse.uploadToken != null) {
                //拼接上传参数
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                String https = XSBCoreApplication.getInstance().getString(R.string.HttpsTrust);
                if (https.equals("1")) {
                    SSLSocketManager sslSocketManager = new SSLSocketManager();
                    builder.sslSocketFactory(sslSocketManager.getSSLSocketFactory(), sslSocketManager.getX509TrustManager())
                            .hostnameVerifier(sslSocketManager.getHostnameVerifier());
                }
                Map<String, String> picturePaths = new HashMap<>();
                picturePaths.put("file", localUrl);
                Map params2 = new HashMap<>();
                // key is put for every cloudType; a cloudType other than 1, 2 or 4 adds nothing
                // more.
                params2.put("key", uploadTokenResponse.uploadToken.key);
                switch (uploadTokenResponse.uploadToken.cloudType) {
                    case 1:
                        params2.put("token", uploadTokenResponse.uploadToken.token);
                        break;
                    // For type 2 the token value goes under "signature", with policy, access id
                    // and callback beside it, and "name" is the local path.
                    case 2:
                        params2.put("name", localUrl);
                        params2.put("policy", uploadTokenResponse.uploadToken.policy);
                        params2.put("OSSAccessKeyId", uploadTokenResponse.uploadToken.accessid);
                        params2.put("callback", uploadTokenResponse.uploadToken.callback);
                        params2.put("signature", uploadTokenResponse.uploadToken.token);
                        break;
                    // Type 4 sends the upload id, part number 0 and an empty callbackUrl.
                    case 4:
                        params2.put("id",uploadTokenResponse.uploadToken.id);
                        params2.put("callbackUrl","");
                        params2.put("currentPartNum",0);
                        break;
                }



             new ChunkUploader(uploadTokenResponse,localUrl, params2)
                    .uploadFileByChunk(new UploadCallback() {

                        @Override
                        public void onProgress(long fileLength, long currLength) {
                            // Progress is posted to the main looper before reaching the view,
                            // tagged "audio".
                            Handler mHandler = new Handler(Looper.getMainLooper());
                            mHandler.post(()-> v.onUploadVideoProgress(fileLength,currLength, false, "audio"));
                        }

                        @Override
                        public void onSuccess() {
                            VideoUploader.println("上传成功");
                            if (!mCancel) {
                                // Completion is sent with the upload id taken from the token
                                // response.
                                saveVideo(uploadTokenResponse.uploadToken.id, localUrl, videoDuration);
                            }
                        }

                        @Override
                        public void onFailure(@Nullable String errMsg) {
                            // Unlike progress, failure reaches the view on the callback's own
                            // thread.
                            if (!mCancel) {
                                v.onUploadVideoFailed(errMsg, localUrl);
                            }
                        }
                    });

            } else {
                v.onUploadVideoFailed("上传文件失败", localUrl);
            }
        } catch (JSONException e) {
            if (!mCancel) {
                v.onUploadVideoFailed(e.getMessage(), localUrl);
            }
        }
    }
}
