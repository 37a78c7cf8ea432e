/*
 * Downloads an APK from a URL on a background thread into update.apk in the app's external cache.
 * Once the file is written, it opens the package installer on the main thread through a
 * FileProvider URI and reports to the callback, also on the main thread. cancel() sets a flag that
 * the copy loop checks between chunks.
 */
package com.ixretro.zswl.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Self-update from the settings screen: downloads the APK to the app's external cache and opens
 * the installer; the callback reports success, failure or cancel.
 */
public class ClientUpgrade {
    public interface ClientUpgradeCallback {
        void onSuccess();

        void onFailed();

        void onCancel();
    }

    private final Activity activity;
    /**
     * Volatile so that the download thread sees a cancel() made on the UI thread.
     */
    private volatile boolean cancelled;

    public ClientUpgrade(Activity activity) {
        this.activity = activity;
    }

    public void cancel() {
        cancelled = true;
    }

    public void downloadApk(final String url, final ClientUpgradeCallback callback) {
        // Posting through the main looper makes the callbacks and the installer start run on the
        // UI thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // The name is fixed, so each download overwrites the file of the previous one.
            File out = new File(activity.getExternalCacheDir(), "update.apk");
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = conn.getInputStream(); FileOutputStream fos = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        // The flag is checked only after a chunk has been read, so a cancel takes
                        // effect at the next read.
                        if (cancelled) {
                            main.post(callback::onCancel);
                            return;
                        }
                        fos.write(buf, 0, n);
                    }
                }
                // This runs only after both streams are closed, so the installer sees the complete
                // file.
                main.post(() -> {
                    install(out);
                    callback.onSuccess();
                });
            } catch (Exception e) {
                main.post(callback::onFailed);
            }
        }).start();
    }

    private void install(File apk) {
        // getUriForFile needs a provider declared with this authority whose paths cover the
        // external cache; otherwise it throws and onSuccess is never called.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK starts it in a task
        // of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
