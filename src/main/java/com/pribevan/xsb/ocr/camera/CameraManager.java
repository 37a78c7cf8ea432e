package com.pribevan.xsb.ocr.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The back camera of the OCR screen: opens it on the screen's surface, runs its preview and hands one
 * preview frame (NV21, with its width and height as arg1/arg2) to a handler each time one is asked for.
 */
public class CameraManager {
    private final Context context;
    private Camera camera;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            Camera theCamera = Camera.open();
            if (theCamera == null)
                throw new IOException("no back camera");
            camera = theCamera;
        }
        camera.setPreviewDisplay(holder);
        camera.setDisplayOrientation(90);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
        previewHandler = null;
    }

    /** the next preview frame goes to handler as message */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            camera.setOneShotPreviewCallback(this::onPreviewFrame);
        }
    }

    private synchronized void onPreviewFrame(byte[] data, Camera camera) {
        Handler handler = previewHandler;
        if (handler == null || data == null)
            return;
        previewHandler = null;
        Camera.Size size = camera.getParameters().getPreviewSize();
        handler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
    }
}
