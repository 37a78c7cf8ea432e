/*
 * Used as with().loadFile(path, type).setUpLoadListener(listener).launch(). launch checks the file
 * on the calling thread and sends a multipart POST through the shared client. It wraps the file
 * part in ProgressBody so each chunk written reports a percentage. OkHttp's callbacks run off the
 * main thread, so their results are posted to mMain before the listener hears them. start() and
 * the failure for a missing file are called directly on the calling thread.
 */
package com.melnefen.torvitix.newsdetail;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads one local file (image, video, audio or other file) of a web page's upload request to the
 * channel backend ("upload", multipart: type and file) and reports start, progress, the stored
 * file's address and failure on the main thread.
 */
public class UploadFileUtils {
    /**
     * One client serves every upload, so all instances share its connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private String mPath;
    private String mType;
    private OnUpLoadListener mListener;

    public static UploadFileUtils with() {
        return new UploadFileUtils();
    }

    public UploadFileUtils loadFile(String path, String type) {
        mPath = path;
        mType = type;
        return this;
    }

    public UploadFileUtils setUpLoadListener(OnUpLoadListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        // start comes before any check, so the listener hears start and then onUploadFailed when
        // the path is null or not a regular file.
        if (mListener != null) mListener.start();
        File file = mPath == null ? null : new File(mPath);
        if (file == null || !file.isFile()) {
            if (mListener != null) mListener.onUploadFailed();
            return;
        }
        RequestBody fileBody = new ProgressBody(RequestBody.create(file, MediaType.parse("application/octet-stream")));
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", mType == null ? "file" : mType)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request = new Request.Builder()
                .url(XSBCoreApplication.getInstance().getBaseUrl() + "upload")
                .post(body)
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mMain.post(() -> {
                    if (mListener != null) mListener.onUploadFailed();
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String text;
                try (Response r = response) {
                    // try-with-resources closes the response in every case. A non-2xx answer or a
                    // missing body leaves text null, which ends in onUploadFailed.
                    text = r.isSuccessful() && r.body() != null ? r.body().string() : null;
                }
                UploadEntity entity = null;
                try {
                    entity = text == null ? null : new Gson().fromJson(text, UploadEntity.class);
                } catch (RuntimeException ignored) {
                }
                final UploadEntity result = entity;
                mMain.post(() -> {
                    if (mListener == null) return;
                    // A parsed answer without any address counts as failed, so onComplete always
                    // gets at least one URL.
                    if (result == null || result.getUrl() == null || result.getUrl().isEmpty()) {
                        mListener.onUploadFailed();
                    } else {
                        mListener.onComplete(result);
                    }
                });
            }
        });
    }

    /** The file part, telling the listener how many bytes of it have gone out. */
    private class ProgressBody extends RequestBody {
        private final RequestBody mDelegate;

        ProgressBody(RequestBody delegate) {
            mDelegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return mDelegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mDelegate.contentLength();
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            // At least 1, so the division is always defined. For a 200000-byte file, 50000 bytes
            // written give progress 25, and the last write gives 100.
            final long all = Math.max(1, contentLength());
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(@NonNull Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // Each write posts its own message, so the listener may hear many updates,
                    // including the same percentage more than once.
                    final int progress = (int) (written * 100 / all);
                    mMain.post(() -> {
                        if (mListener != null) mListener.onUpload(progress, 100);
                    });
                }
            });
            mDelegate.writeTo(counting);
            // The counting buffer holds bytes until flushed; without this the end of the file
            // would not reach the request sink. Each writeTo call counts again from zero.
            counting.flush();
        }
    }

    public interface OnUpLoadListener {
        void start();

        void onUpload(int progress, int all);

        void onComplete(UploadEntity d);

        void onUploadFailed();
    }
}
