/*
 * Drives a video upload in three steps: a token request for a freshly generated file name, a
 * chunked upload with ChunkUploader, then a completion request that saves the record. The public
 * getToken overloads start the chain, and velocityType picks which token and completion endpoints
 * in Api are used. uploadVideo carries velocityType into onSuccess so that saveVideo picks the
 * completion endpoint from it. Results go to the IUploadVideoView v. The mCancel flag is shared by
 * every step: cancel sets it and stops in-flight requests, and reset clears it and sets mType
 * before a new upload.
 */
package com.pribevan.xsb_uploader_video.presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONException;
import com.core.network.BaseTask;
import com.core.network.api.ApiCall;
import com.core.network.okhttp.SSLSocketManager;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.SPUtil_MMKV;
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
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class VideoApiPresenter extends IBasePresenter<IUploadVideoView> {

    public final static String tokenId = "#$%^" + "xxx_tokenId_xxx";


    SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set by cancel and cleared only by reset; checked before each step and in the upload
     * callbacks.
     */
    boolean mCancel = false;
    BaseTask getTokenTask;
    BaseTask completeTask;
    Call uploadFileTask;
    /**
     * Stored by reset; saveVideo maps it to the request type and getType exposes it.
     */
    int mType;

    /**
     * Sets mCancel first so late callbacks see it. Each request is cancelled only if started and
     * not already cancelled. If anything throws, the trace is printed and onUploadVideoCanceled is
     * skipped.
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

    /**
     * Uses only the first path in the list; an empty list throws from get(0).
     */
    public void getToken(List<String> urls) {
        if (mCancel) return;
        String url = urls.get(0);
        String fileName = new File(url).getName();
        getToken(url, fileName);
    }

    /**
     * type is passed on as the getHttpData code, and velocityType chooses the endpoints.
     */
    public void getToken(String url, int type, int velocityType) {
        if (mCancel) return;
        String fileName = new File(url).getName();
       getToken(fileName, url, type, velocityType);
    }

    private void getToken(@NonNull String fileName) {
        getToken(null, fileName);
    }

    /**
     * 获取上传token
     * @param url
     * @param fileName
     */
    private void getToken(String url, @NonNull String fileName) {
        // Same naming as the audio presenter. "movie.mp4" becomes the yyyy-MM-dd date, "_", a
        // random UUID and ".mp4", and a name without a dot gets no extension. On an exception the
        // base name is kept.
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
        if (mCancel) return;
        // Always the default video token endpoint, with libType "701" like the velocityType path.
        getTokenTask = ApiUtil.api().getUploadToken(new UploadTokenRequest(fileName));
        File file = new File(url);
        long fileSize = file.length();
        fileSize = file.length();
        getTokenTask.put("libType", "701");
        getTokenTask.put("fileName", fileName);
        getTokenTask.put("file_name", fileName);
        getTokenTask.put("filePartSize", FileExtKt.getFILE_CHUNK_SIZE());
        getTokenTask.put("fileSize", fileSize);
        getTokenTask.put("filePartNum", FileExtKt.partCount(file));

        // A null path is passed on as an empty string; the code is 0.
        getHttpData(getTokenTask, url == null ? "":url, 0);
    }

    /**
     * Same naming as above, then the token endpoint is chosen by velocityType.
     */
    private void getToken(@NonNull String fileName, String url, int type, int velocityType) {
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
        if (mCancel) return;
        UploadTokenRequest uploadTokenRequest = new UploadTokenRequest(fileName);
        // 5 uses the back-live call with the stored "token" value as Authorization header, 0 the
        // default call, and 6, 7 and 8 share the media call. Any other value, for example 3, goes
        // to the bbs call. Only the default call takes the request object; the others get the file
        // name only through the parameters put below.
        if (velocityType == 5) {
            getTokenTask = ApiUtil.api().getUploadTokenLive();
            getTokenTask.addHeader("Authorization", SPUtil_MMKV.get().getString("token"));
        } else if (velocityType == 0) {
            getTokenTask = ApiUtil.api().getUploadToken(uploadTokenRequest);
        } else if(velocityType == 6 ||  velocityType == 7 || velocityType == 8){
            getTokenTask = ApiUtil.api().getXsbVideoUploadToken();
        }else {//论坛
            getTokenTask = ApiUtil.api().getUploadToken_forum();
        }

        File file = new File(url);
        long fileSize = file.length();
        fileSize = file.length();
        getTokenTask.put("libType", "701");
        getTokenTask.put("fileName", fileName);
        getTokenTask.put("file_name", fileName);
        getTokenTask.put("filePartSize", FileExtKt.getFILE_CHUNK_SIZE());
        getTokenTask.put("fileSize", fileSize);
        getTokenTask.put("filePartNum", FileExtKt.partCount(file));

        // Here the caller's type is the getHttpData code, while saveVideo always uses 1.
        getHttpData(getTokenTask, url, type);
    }

    public int getType() {
        return mType;
    }

    public boolean isCancel() {
        return mCancel;
    }

    /**
     * Call before each upload: clears the cancel flag and sets the type saveVideo reads.
     */
    public void reset(int type) {
        this.mCancel = false;
        this.mType = type;
    }

    /**
     * 保存视频信息
     * @param id video_id
     * @param url 视频上传时的url
     * @param velocityType 判断需要调用的接口
     */
    public void saveVideo(long id, String url, int velocityType) {
        // Type 7 is sent as 2 and 8 as 3; mType 8 gives a request with type 3, and other values
        // pass unchanged.
        int type = mType;
        if (type == 7) {
            type = 2;
        } else if (type == 8) {
            type = 3;
        }
        SaveVideoRequest saveVideoRequest = new SaveVideoRequest(type, id);
        // Same grouping as the token request: 5 is back-live with the Authorization header, 0
        // default, 6 to 8 media, and anything else bbs.
        if (velocityType == 5) {
            completeTask = ApiUtil.api().saveVideoInfoLive(saveVideoRequest);
            completeTask.addHeader("Authorization", SPUtil_MMKV.get().getString("token"));
        } else if (velocityType == 0) {
            completeTask = ApiUtil.api().saveVideoInfo(saveVideoRequest);
        } else if(velocityType == 6 ||  velocityType == 7 || velocityType == 8){
            completeTask = ApiUtil.api().saveVideoInfo_Xsb(saveVideoRequest);
        }else {
            completeTask = ApiUtil.api().saveVideoInfo_forum(saveVideoRequest);
        }

        getHttpData(completeTask, url, 1);
    }

    /**
     *  分片上传
     * @param localUrl 本地路径
     * @param uploadTokenResponse --服务返回上传token等文件参数
     * @param velocityType 上传视频 需要保存视频信息（往服务器传入相关参数） 传不同type 需要调用不同的接口 由此区分接口
     */
    public void uploadVideo(String localUrl, UploadTokenResponse uploadTokenResponse, int velocityType) {
        // Returns at once after a cancel, so no chunk is sent.
        if (mCancel) return;
        try {
            // A null uploadToken is reported as a failure without uploading.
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
                params2.put("key", uploadTokenResponse.uploadToken.key);
                // key is common to all cases. For case 2 the token value goes under "signature",
                // beside policy, access id and callback, and the local path is "name". Case 4
                // sends the upload id with part number 0, and any other cloudType adds nothing.
                switch (uploadTokenResponse.uploadToken.cloudType) {
                    case 1:
                        params2.put("token", uploadTokenResponse.uploadToken.token);
                        break;
                    case 2:
                        params2.put("name", localUrl);
                        params2.put("policy", uploadTokenResponse.uploadToken.policy);
                        params2.put("OSSAccessKeyId", uploadTokenResponse.uploadToken.accessid);
                        params2.put("callback", uploadTokenResponse.uploadToken.callback);
                        params2.put("signature", uploadTokenResponse.uploadToken.token);
                        break;
                    case 4:
                        params2.put("id",uploadTokenResponse.uploadToken.id);
                        params2.put("currentPartNum",0);
                        break;
                }



                new ChunkUploader(uploadTokenResponse,localUrl, params2)
                        .uploadFileByChunk(new UploadCallback() {

                            @Override
                            public void onProgress(long fileLength, long currLength) {
                                Handler mHandler = new Handler(Looper.getMainLooper());
                                // Posted to the main looper and tagged "video".
                                mHandler.post(()-> v.onUploadVideoProgress(fileLength,currLength, false, "video"));
                            }

                            @Override
                            public void onSuccess() {
                                VideoUploader.println("上传成功");
                                if (!mCancel) {
                                    // The velocityType given to uploadVideo picks the completion
                                    // endpoint; the id comes from the token response.
                                    saveVideo(uploadTokenResponse.uploadToken.id, localUrl, velocityType);
                                }

                            }

                            @Override
                            public void onFailure(@Nullable String errMsg) {
                                if (!mCancel) {
                                    // Failure here is posted to the main looper. The null-token
                                    // and JSONException paths call the view on the current thread.
                                    new Handler(Looper.getMainLooper()).post(()->v.onUploadVideoFailed(errMsg, localUrl));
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
