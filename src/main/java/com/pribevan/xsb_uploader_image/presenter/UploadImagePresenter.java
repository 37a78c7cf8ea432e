/*
 * Uploads a local image file to a view by one of two routes. The upload overloads POST it through
 * the app's own api via getHttpData. uploadImage sends it straight to cloud storage with an
 * already fetched token, through the video module's ChunkUploader. When the chunked upload
 * succeeds, saveImg hands the token and path to the view if it is an ImageUploader; progress and
 * failures reach that view the same way. cancel sets mCancel, a flag that uploadImage and its
 * callbacks read. It also cancels the in-flight task and tells the view.
 */
package com.pribevan.xsb_uploader_image.presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONException;
import com.core.network.BaseTask;
import com.core.network.api.ApiCall;
import com.core.network.api.ApiType;
import com.core.network.okhttp.SSLSocketManager;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb_core_net.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_uploader_image.ImageUploader;
import com.pribevan.xsb_uploader_image.i.IUploadImageView;
import com.pribevan.xsb_uploader_image.response.UploadTokenResponse;
import com.pribevan.xsb_uploader_image.utils.ApiUtil;
import com.pribevan.xsb_uploader_video.VideoUploader;
import com.pribevan.xsb_uploader_video.slice.utils.ChunkUploader;
import com.pribevan.xsb_uploader_video.slice.utils.UploadCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class UploadImagePresenter extends IBasePresenter<IUploadImageView> {

    /**
     * Holds the task from the latest upload overload, so cancel can reach its ApiCall; each new
     * upload overwrites it.
     */
    private BaseTask baseTask;
    /**
     * Set by cancel and nothing in this class sets it back to false. Once set, uploadImage returns
     * at once and the chunk callbacks stay silent.
     */
    boolean mCancel = false;
    Call uploadFileTask;

    public void cancel() {
        mCancel = true;
        // Only calls that were executed and are not yet canceled get cancel(). Any exception here
        // is printed and swallowed, so the view still receives onUploadImageCanceled.
        try {
            if (baseTask != null) {
                if (baseTask.getApiCall() != null) {
                    ApiCall apiCall = baseTask.getApiCall();
                    if (apiCall.isExecuted() && !apiCall.isCanceled()) {
                        apiCall.cancel();
                    }
                }
            }
            if (uploadFileTask != null) {
                if (uploadFileTask.isExecuted() && !uploadFileTask.isCanceled()) {
                    uploadFileTask.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        v.onUploadImageCanceled();
    }

    /**
     * 保存图片信息
     *
     * @param uploadTokenResponse 得到token的返回的数据
     * @param filePath            文件本地路径
     */
    public void saveImg(UploadTokenResponse uploadTokenResponse, String filePath) {
        // Only an ImageUploader view receives the save request; any other view gets nothing.
        if (v instanceof ImageUploader) {
            ((ImageUploader) v).saveImg(uploadTokenResponse, filePath);
        }
    }

    /**
     * 上传图片
     *
     * @param filePath
     */
    public void upload(String filePath) {
        // Builds the POST task with the file under the part name "file" and passes it to
        // getHttpData with 0 as the second argument.
        baseTask = ApiUtil.api().uploadFile();
        baseTask.setApiType(ApiType.POST_UPLOAD);
        baseTask.putFile("file", filePath);
        getHttpData(baseTask, 0);
    }

    /**
     * 上传图片
     *
     * @param filePath
     */
    public void uploadImage(String filePath, UploadTokenResponse uploadTokenResponse) {
        if (mCancel) {
            return;
        }
        try {
            // A response without uploadToken is reported to an ImageUploader view as the failure
            // "上传文件失败" for this path.
            if (uploadTokenResponse.uploadToken != null) {   //获取上传凭证成功
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                if (XSBCoreApplication.getInstance().getString(R.string.HttpsTrust).equals("1")) {
                    SSLSocketManager sslManager = new SSLSocketManager();
                    builder.sslSocketFactory(sslManager.getSSLSocketFactory(), sslManager.getX509TrustManager()).hostnameVerifier(sslManager.getHostnameVerifier());
                }
                Map<String, Object> file = new HashMap<>();
                file.put("file", filePath);
                Map<String, Object> params = new HashMap<>();
                params.put("key", uploadTokenResponse.uploadToken.key);
                // The form params depend on cloudType. For 1 they are key and token. For 2 they
                // are key, name (the local file path), policy, OSSAccessKeyId, callback and
                // signature, which takes the token value. For 4 they are key, id, an empty
                // callbackUrl and currentPartNum 0. Any other value sends only key.
                if (uploadTokenResponse.uploadToken.cloudType == 1) {
                    params.put("token", uploadTokenResponse.uploadToken.token);
                } else if (uploadTokenResponse.uploadToken.cloudType == 2) {
                    params.put("name", filePath);
                    params.put("policy", uploadTokenResponse.uploadToken.policy);
                    params.put("OSSAccessKeyId", uploadTokenResponse.uploadToken.accessid);
                    params.put("callback", uploadTokenResponse.uploadToken.callback);
                    params.put("signature", uploadTokenResponse.uploadToken.token);
                } else if (uploadTokenResponse.uploadToken.cloudType == 4) {
                    params.put("id", uploadTokenResponse.uploadToken.id);
                    params.put("callbackUrl", "");
                    params.put("currentPartNum", 0);
                }
                //上传视频参数转换
                com.pribevan.xsb_uploader_video.response.UploadTokenResponse tokenResponse = new com.pribevan.xsb_uploader_video.response.UploadTokenResponse();
                com.pribevan.xsb_uploader_video.response.UploadToken uploadToken = new com.pribevan.xsb_uploader_video.response.UploadToken();
                uploadToken.id = uploadTokenResponse.uploadToken.id;
                uploadToken.callback = uploadTokenResponse.uploadToken.callback;
                uploadToken.token = uploadTokenResponse.uploadToken.token;
                uploadToken.uploadUrl = uploadTokenResponse.uploadToken.uploadUrl;
                uploadToken.key = uploadTokenResponse.uploadToken.key;
                uploadToken.accessid = uploadTokenResponse.uploadToken.accessid;
                uploadToken.policy = uploadTokenResponse.uploadToken.policy;
                uploadToken.expire = uploadTokenResponse.uploadToken.expire;
                uploadToken.cloudType = uploadTokenResponse.uploadToken.cloudType;
                uploadToken.videoId = uploadTokenResponse.uploadToken.videoId;
                tokenResponse.uploadToken = uploadToken;
                new ChunkUploader(tokenResponse, filePath, params).uploadFileByChunk(new UploadCallback() {
                    @Override
                    public void onProgress(long now, long max) {
                        // Each progress report is posted to the main looper, so updateProgress and
                        // the view run on the main thread.
                        new Handler(Looper.getMainLooper()).post(() -> updateProgress(now, max));
                    }

                    @Override
                    public void onSuccess() {
                        VideoUploader.println("上传成功");
                        // On success the image is saved only if cancel has not been called
                        // meanwhile.
                        if (!mCancel) {
                            System.out.println("----------uploadImage--onResponse---------->" + uploadTokenResponse);
                            saveImg(uploadTokenResponse, filePath);
                        }
                    }

                    @Override
                    public void onFailure(@Nullable String errorMessage) {
                        // Chunk upload failures pass the uploader's message, which may be null, to
                        // the view unless the upload was canceled.
                        if (!mCancel) {
                            if (v instanceof ImageUploader) {
                                ((ImageUploader) v).onUploadImgFailed(errorMessage, filePath);
                            }
                        }
                    }
                });

            } else {
                if (v instanceof ImageUploader) {
                    ((ImageUploader) v).onUploadImgFailed("上传文件失败", filePath);
                }
            }
        } catch (JSONException e) {
            if (!mCancel) {
                if (v instanceof ImageUploader) {
                    ((ImageUploader) v).onUploadImgFailed(e.getMessage(), filePath);
                }
            }
        }
    }

    /**
     * Image progress goes through the view's onUploadVideoProgress, with isBreak false and "image"
     * in the path argument.
     */
    private void updateProgress(long uploadBytes, long totalBytes) {
        if (v instanceof ImageUploader) {
            ((ImageUploader) v).onUploadVideoProgress(uploadBytes, totalBytes, false, "image");
        }
    }

    /**
     * 上传图片
     *
     * @param filePath
     */
    public void upload(String filePath, int reportType) {
        // Same task as the one-argument upload, but filePath and reportType are passed on to the
        // three-argument getHttpData.
        baseTask = ApiUtil.api().uploadFile();
        baseTask.setApiType(ApiType.POST_UPLOAD);
        baseTask.putFile("file", filePath);
        getHttpData(baseTask, filePath, reportType);

    }
}
