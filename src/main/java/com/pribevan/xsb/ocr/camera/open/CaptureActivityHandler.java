package com.pribevan.xsb.ocr.camera.open;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pribevan.xsb.ocr.CameraPreviewActivity;
import com.pribevan.xsb.ocr.camera.CameraManager;

/**
 * Drives the OCR screen's camera: starts the preview and asks for a frame, which goes to the screen as a
 * bitmap (CameraPreviewActivity.rotateMyBitmap). The screen asks for the next frame with message 1006.
 */
public final class CaptureActivityHandler extends Handler {
    /** the screen's "look again" */
    private static final int RESTART_PREVIEW = 1006;
    private static final int PREVIEW_FRAME = 1005;
    private final CameraPreviewActivity activity;
    private final CameraManager cameraManager;
    private boolean running = true;

    public CaptureActivityHandler(CameraPreviewActivity activity, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        restartPreview();
    }

    @Override
    public void handleMessage(Message message) {
        if (!running)
            return;
        if (message.what == RESTART_PREVIEW) {
            restartPreview();
        } else if (message.what == PREVIEW_FRAME) {
            activity.rotateMyBitmap(toBitmap((byte[]) message.obj, message.arg1, message.arg2));
        }
    }

    private void restartPreview() {
        cameraManager.requestPreviewFrame(this, PREVIEW_FRAME);
        activity.drawViewfinder();
    }

    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        removeMessages(RESTART_PREVIEW);
        removeMessages(PREVIEW_FRAME);
    }

    /** an NV21 preview frame as an ARGB bitmap */
    private static Bitmap toBitmap(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        for (int j = 0; j < height; j++) {
            int uv = width * height + (j >> 1) * width;
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++) {
                int y = nv21[j * width + i] & 0xff;
                if ((i & 1) == 0) {
                    v = (nv21[uv++] & 0xff) - 128;
                    u = (nv21[uv++] & 0xff) - 128;
                }
                int r = clamp(y + (int) (1.402f * v));
                int g = clamp(y - (int) (0.344f * u + 0.714f * v));
                int b = clamp(y + (int) (1.772f * u));
                argb[j * width + i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
