package com.pribevan.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The device's display and camera for the camera screens' job tests: the camera is allowed, a screen's
 * surfaces are created as the display creates them once it shows, and a preview frame (NV21, 640x480, the
 * camera's preview size) shows a QR code held before the camera.
 */
public final class CameraFrames {
    private CameraFrames() {
    }

    public static void allow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    public static void surfacesCreated(Activity screen) {
        surfacesCreated(screen.getWindow().getDecorView());
    }

    private static void surfacesCreated(View view) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                surfacesCreated(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** one preview frame of camera: a QR code of text on white, or white only when text is null */
    public static void show(Camera camera, String text) throws Exception {
        int width = 640;
        int height = 480;
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, 0, width * height, (byte) 235);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 320, 320,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int left = (width - code.getWidth()) / 2;
            int top = (height - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        nv21[(top + y) * width + left + x] = 16;
                    }
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
    }
}
