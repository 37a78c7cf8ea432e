package com.pribevan.scanner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.pribevan.mvp.R;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.Nav;
import com.pribevan.scanner.utils.QrBarToolUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 扫一扫 (route ScannerActivityPath, xsb_mvp_Search_QR_JumpPath): reads a QR or bar code through the back
 * camera's preview frames. The code's text goes back as the result under SCANNER_RESULT_KEY; when the
 * caller's handlerResultTypeKey is not 0 (the sidebar, the search title, a page that needs no result) the
 * scanner also opens what the code holds: a route path, a link, else the text on the scan result screen.
 * Back or 取消 ends it cancelled.
 */
public class ScannerActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String SCANNER_RESULT_KEY = "SCANNER_RESULT_KEY";
    public static final String HANDLER_RESULT_TYPE_KEY = "handlerResultTypeKey";
    private static final int REQUEST_CAMERA = 1;

    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private SurfaceView surfaceView;
    private SurfaceHolder surface;
    private Camera camera;
    private boolean decoding;
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanner_activity);
        surfaceView = findViewById(R.id.scanner_surface);
        findViewById(R.id.scanner_close).setOnClickListener(v -> onBackPressed());
        surfaceView.getHolder().addCallback(this);
        Utils.requestActivityPermissions(this, getString(R.string.permissions_camera_explain), REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        decoder.shutdownNow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ToastUtils.showToast(this, "没有相机权限，无法扫码");
            finish();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surface = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surface = null;
        closeCamera();
    }

    /** opens the back camera once the screen is shown, its surface is there and the camera is allowed */
    private void openCamera() {
        if (camera != null || surface == null || done || !resumed()
                || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            return;
        try {
            camera = Camera.open();
            if (camera == null) throw new IOException("no back camera");
            camera.setPreviewDisplay(surface);
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            closeCamera();
            ToastUtils.showToast(this, "相机打开失败");
        }
    }

    private boolean resumed() {
        return getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED);
    }

    private void closeCamera() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /** each preview frame is read on the decoder thread; frames that come while one is read are skipped */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (decoding || done || data == null) return;
        decoding = true;
        Camera.Size size = camera.getParameters().getPreviewSize();
        decoder.execute(() -> {
            Result result = QrBarToolUtils.decodeYuv(data, size.width, size.height);
            main.post(() -> {
                decoding = false;
                if (result != null && !TextUtils.isEmpty(result.getText()) && !done) onCode(result.getText());
            });
        });
    }

    private void onCode(String text) {
        done = true;
        closeCamera();
        // a leading byte-order mark is not part of the code's text
        if (text.startsWith("\ufeff")) text = text.replace("\ufeff", "");
        setResult(RESULT_OK, new Intent().putExtra(SCANNER_RESULT_KEY, text));
        if (getIntent().getIntExtra(HANDLER_RESULT_TYPE_KEY, 1) != 0) open(text);
        finish();
    }

    /** a route path (starting with /) or a link opens its screen; any other text shows on the scan result screen */
    private void open(String text) {
        Nav nav = new Nav(this);
        boolean opened = text.startsWith("/") ? nav.toPath(text, -1) : nav.to(text, -1);
        if (!opened) {
            Bundle bundle = new Bundle();
            bundle.putString(ScannerResultActivity.RESULT_KEY, text);
            JumpUtils.activityJump(this, R.string.ScannerResultActivityPath, bundle);
        }
    }
}
