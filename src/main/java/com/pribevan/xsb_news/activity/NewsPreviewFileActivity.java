/*
 * Shows an attachment passed in the intent as "appendixKey", downloads it into the app media
 * directory and opens it. initView resolves localFile from the attachment name, rejects names that
 * resolve outside that directory, and labels rtv_down as open or download depending on whether the
 * file exists. onClick either opens the existing file or creates an empty placeholder and streams
 * the response into it on an OkHttp background thread, switching to the UI thread for visibility
 * changes. Permission requests 700 (write, for download) and 800 (read, for opening) are replayed
 * from onRequestPermissionsResult once granted, and onDestroy cancels the pending call.
 */
package com.pribevan.xsb_news.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.Target;
import com.core.network.okhttp.SSLSocketManager;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.FileOpenUtilsKt;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.NewsFileUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.dialog.XSBBottomDialog;
import com.pribevan.widget.DownloadProgressView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.adapter.NewsDetailAppendixAdapter;
import com.pribevan.xsb_news.bean.Appendix;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.selrovel.core.common.glide.GlideApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description:  文件预览
 */
public class NewsPreviewFileActivity extends BaseActivity<NewsDetailPresenter> {
    /**
     * Labels shown on rtv_down: "打开" when the local file exists and can be opened, "下载" when it
     * still has to be downloaded.
     */
    public static final String openingText = "打开", downText = "下载";
    @BindView(R2.id.civ_img)
    ImageView civ_img;
    @BindView(R2.id.rtv_fileName)
    TextView rtv_fileName;
    @BindView(R2.id.downloadProgressView)
    DownloadProgressView downloadProgressView;

    @BindView(R2.id.preview_Content)
    FrameLayout preview_Content;
    @BindView(R2.id.img_file)
    ImageView img_file;
    @BindView(R2.id.rl_file)
    View rl_file;
    @BindView(R2.id.rtv_fileSize)
    TextView rtv_fileSize;
    @BindView(R2.id.rtv_error)
    TextView rtv_error;
    @BindView(R2.id.rtv_down)
    RoundTextView rtv_down;
    /**
     * Read from the intent in initView; if the extra is absent it stays null and no other field is
     * set up.
     */
    Appendix appendix;
    /**
     * Target of the download. It is null when the attachment name resolved outside the media
     * directory, which makes every download or open click do nothing.
     */
    File localFile;
    /**
     * isDownloading is set before the request is enqueued and cleared on success, failure and
     * destroy, so a second click cannot start a parallel download into the same file.
     */
    boolean isDownloading, preOpen;

    @OnClick({R2.id.rtv_down, R2.id.rtv_error})
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the error text retries by running the same path as the download button, but only
        // while the error is visible.
        if (id == R.id.rtv_error) {
            if (rtv_error.getVisibility() == View.VISIBLE) {
                onClick(rtv_down);
            }
        } else if (id == R.id.rtv_down) {
            // A null localFile also takes this branch, and then nothing happens.
            if (localFile==null||localFile.exists()) {//文件存在且不在下载
                if (!isDownloading&&localFile!=null){
                  open(localFile.getPath());
                }
            } else {
                if (TextUtils.isEmpty(appendix.file_url)) {
                    ToastUtils.showToast(this, "地址无效");
                    return;
                }
                // Returns false while the write permission is still being requested; the grant
                // later re-enters onClick through request code 700.
                boolean checkWritePerm = Utils.requestActivityPermissions(NewsPreviewFileActivity.this, XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain), 700, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkWritePerm) {
                    // Visibility order is size, error, download button, progress: here the button
                    // is replaced by the progress view.
                    showWitch(View.VISIBLE, View.INVISIBLE, View.GONE, View.VISIBLE);
                }
                if (!checkWritePerm || isDownloading) {
                    return;
                }
                // The empty file is created before the request, so a second click sees an existing
                // file and returns. Failure paths delete it again, and initView deletes it if it
                // is left empty.
                if (!localFile.exists()) {
                    try {
                        if (!localFile.createNewFile()) {
                            showError();
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        showError();
                        return;
                    }
                } else {
                    return;
                }
                isDownloading = true;
                LogUtils.logCallback("-------下载地址---------->" + appendix.file_url);
                Request request = new Request.Builder().url(appendix.file_url).get().build();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // SSLSocketManager supplies the socket factory, trust manager and hostname
                // verifier used for HTTPS on this client.
                SSLSocketManager mSSLSocketManager = new SSLSocketManager();
                builder.sslSocketFactory(mSSLSocketManager.getSSLSocketFactory(), mSSLSocketManager.getX509TrustManager()).hostnameVerifier(mSSLSocketManager.getHostnameVerifier());
                Call call = builder.build().newCall(request);
                // Kept so onDestroy can cancel the request; OkHttp reports a cancelled enqueued
                // call through onFailure, which removes the partial file.
                downLoadCall = call;
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        isDownloading = false;
                        // Removing the partial file makes the next click start a fresh download
                        // instead of opening a truncated file.
                        if (localFile.exists()) {
                            localFile.delete();
                        }
                        // A nonzero code is a string resource id, shown as a toast with the
                        // download button restored. A code of 0 means no specific message, so the
                        // generic error view is shown.
                        int errorCode = NewsFileUtils.getNetErrorCode(e);
                        if (errorCode == 0) {
                            showError();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showWitch(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.GONE);
                                    rtv_down.setText(downText);
                                    if (!isFinishing()) {
                                        ToastUtils.showTopToast(NewsPreviewFileActivity.this, getString(errorCode));
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Any status other than 200, or a missing body, closes the body and goes
                        // through onFailure with a null exception.
                        if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                            InputStream inputStream = null;
                            FileOutputStream outputStream = null;
                            try {
                                long totalLength = response.body().contentLength();
                                inputStream = response.body().byteStream();
                                outputStream = new FileOutputStream(localFile);
                                byte[] buffer = new byte[1024];
                                long currentLength = 0;
                                int length;
                                while ((length = inputStream.read(buffer)) != -1) {
                                    outputStream.write(buffer, 0, length);
                                    currentLength += length;
                                    // Percentage from bytes so far: 512 of 2048 bytes gives 0.25 ×
                                    // 100 = 25. When the server sends no length, contentLength is
                                    // -1, and -1 is passed instead of the ratio.
                                    int progress = (int) (currentLength * 1.0F / totalLength * 100);
                                    showDownProgress(totalLength != -1 ? progress : -1);
                                }
                                outputStream.flush();
                                isDownloading = false;
                                // Asks the media scanner to index the finished file.
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(localFile)));
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showWitch(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.GONE);
                                            rtv_down.setText(openingText);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    open(localFile.getPath());
                                }
                            } catch (IOException e) {
                                // A read or write error mid-stream is handled like a network
                                // failure, which deletes the partial file; the streams are still
                                // closed in finally.
                                onFailure(call, e);
                            } finally {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                            }
                            // Runs after success and after a mid-stream failure alike. open checks
                            // that the file still exists, so in the failure case nothing is
                            // opened.
                            if (localFile != null) {//是否打开文件
                                open(localFile.getPath());
                            }
                        } else {
                            if (response.body() != null) {
                                response.body().close();
                            }
                            onFailure(call, null);
                        }
                    }
                });
            }
        }
    }

    Call downLoadCall;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDownloading = false;
        if (downLoadCall != null) {
            downLoadCall.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 700 was requested by the download path and 800 by open. Each grant replays the
        // action that asked for it, and a denial leaves the screen as it was.
        if (requestCode == 700) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onClick(rtv_down);
            }
        }
        if (requestCode == 800) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                open(localFile.getPath());
            }
        }
    }

    @Override
    protected void onRightOneClick(View v) {
        XSBBottomDialog.show(this, new XSBBottomDialog.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String model, int position, XSBBottomDialog dialog) {
                dialog.dismiss();
                if (position == 0) {
                    openByOtherApp();
                }
            }
        }, new String[]{"用其他应用打开"});
    }

    public void open(String path) {
        // Request code 800 routes the grant back to open; until then the call returns without
        // opening.
        boolean checkWritePerm = Utils.requestActivityPermissions(NewsPreviewFileActivity.this, XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain), 800, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!checkWritePerm) {
            return;
        }
        if (localFile != null && localFile.exists()) {
            // open is also called from the OkHttp callback thread, so the file is opened on the UI
            // thread.
            runOnUiThread(() -> FileOpenUtilsKt.openFile(this, path));
        }
    }

    public void openByOtherApp() {
        // The dialog's only item, opening in another app, just shows a "暂不支持" toast after 300 ms.
        new Handler().postDelayed(() -> ToastUtils.showToast(this, "暂不支持"), 300);
    }

    /**
     * Compares canonical paths, which resolve "..", "." and symbolic links. The separator suffix
     * stops a sibling with a longer name from matching: for dir /data/media, /data/media2/x does
     * not start with /data/media/. A name such as ../x resolves to /data/x and is rejected, and
     * any IOException also counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Swaps the file card for an image view and loads path at its original size, using a plain
     * color as placeholder and error image. It then shows the right side of the title bar.
     */
    public void openImg(String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.setVisibilityIfChanged(rl_file, View.GONE);
                Utils.setVisibilityIfChanged(img_file, View.VISIBLE);
                GlideApp.with(NewsPreviewFileActivity.this).load(path).override(Target.SIZE_ORIGINAL).error(R.color.color_img_bg_line).placeholder(R.color.color_img_bg_line).centerInside().into(img_file);
                Utils.setVisibilityIfChanged(titleView.getLl_right(), View.VISIBLE);
            }
        });
    }

    public void showDownProgress(int progress) {
        // Called from the download thread for each chunk of up to 1024 bytes; it receives -1 when
        // the total size is unknown.
        downloadProgressView.setProgress(progress);
    }

    public void showError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showWitch(View.GONE, View.VISIBLE, View.GONE, View.GONE);
                // The message depends on current connectivity: a network error text when offline,
                // otherwise a text saying the file has expired or was cleared.
                if (!NetUtils.isNetworkAvailable(NewsPreviewFileActivity.this)) {
                    rtv_error.setText("网络连接失败，请检查网路链接");
                } else {
                    rtv_error.setText("文件已过期或已被清理");
                }
            }
        });

    }

    public void showWitch(int sizeShow, int errorShow, int downShow, int downloadProgressShow) {
        Utils.setVisibilityIfChanged(rtv_fileSize, sizeShow);
        Utils.setVisibilityIfChanged(rtv_error, errorShow);
        Utils.setVisibilityIfChanged(rtv_down, downShow);
        Utils.setVisibilityIfChanged(downloadProgressView, downloadProgressShow);
    }

    @Override
    public void initView(NewsDetailPresenter presenter) {
        appendix = getIntent().getParcelableExtra("appendixKey");
        if (appendix != null) {
            NewsDetailAppendixAdapter.setFileIcon(civ_img, appendix.file_type);
            rtv_fileName.setText(appendix.name);
            rtv_fileSize.setText(String.format("文件大小：%s", Utils.formatFileSize(appendix.size)));
            NewsDetailAppendixAdapter.setFileIcon(img_file, appendix.file_type);
            localFile = new File(Utils.getAppMediaDir(this), appendix.name);
            // The "." child canonicalises to the media directory itself, so only names that
            // resolve inside it are accepted.
            if (!isInsideDir(new File(Utils.getAppMediaDir(this), "."), localFile)) {
                localFile = null;
                showError();
                return;
            }
            // A zero-length file is a leftover placeholder from an unfinished download. Deleting
            // it makes the screen offer a download again instead of opening an empty file.
            if (localFile.exists() && localFile.length() == 0) {//删除空的文件
                localFile.delete();
            }
            Utils.setVisibilityIfChanged(rl_file, View.VISIBLE);
            Utils.setVisibilityIfChanged(img_file, View.GONE);
            // The right-side title actions stay hidden while the file card is shown.
            Utils.setVisibilityIfChanged(titleView.getLl_right(), View.GONE);
            if (!localFile.exists()) {
                rtv_down.setText(downText);
            } else {
                rtv_down.setText(openingText);
                // An already downloaded file is opened right away on entry.
                open(localFile.getPath());
            }

        }

    }


}
