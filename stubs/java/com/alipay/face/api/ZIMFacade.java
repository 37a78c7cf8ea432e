// Stand-in for com.alipay.face.api.ZIMFacade (Aliyun ZIM real-person face SDK, not served by any
// registry). getMetaInfos gives the device facts the app's server hands to the face service, as
// JSON. verify collects the face as the SDK does, with the device's front camera: one picture,
// taken with the camera permission granted; no front camera, no permission or a camera error ends
// with 1001 (system error). A taken picture ends with 1000 (collection done). There is no face
// cloud here to compare it with: whether the person passed is what the app's server answers when
// the app asks it by the certify id (face_verify/describe).
package com.alipay.face.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {
    public static final String SDK_VERSION = "1.0.0-stand-in";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    ZIMFacade(Context context) {
        this.context = context;
    }

    /** Starts the SDK's services; the stand-in has none to start. */
    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            String version = "";
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // the app's own package is always there
            }
            meta.put("apdidToken", "");
            meta.put("appName", context.getPackageName());
            meta.put("appVersion", version);
            meta.put("bioMetaInfo", "");
            meta.put("deviceModel", Build.MODEL);
            meta.put("deviceType", "android");
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("sdkVersion", SDK_VERSION);
            meta.put("securityVersion", SDK_VERSION);
            meta.put("voiceSdkVersion", SDK_VERSION);
            meta.put("zimVer", SDK_VERSION);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }

    /**
     * Collects the face of the person in front of the front camera for certifyId; the callback
     * gets the result on the main thread.
     */
    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        int front = frontCamera();
        if (front < 0
                || context.checkPermission(Manifest.permission.CAMERA, android.os.Process.myPid(), android.os.Process.myUid())
                != PackageManager.PERMISSION_GRANTED) {
            respond(callback, new ZIMResponse(1001, front < 0 ? "no front camera" : "camera not available"));
            return;
        }
        final Camera camera;
        try {
            camera = Camera.open(front);
            camera.startPreview();
        } catch (RuntimeException e) {
            respond(callback, new ZIMResponse(1001, e.getMessage()));
            return;
        }
        camera.takePicture(null, null, (data, c) -> {
            camera.stopPreview();
            camera.release();
            respond(callback, new ZIMResponse(1000, "face collected"));
        });
    }

    private void respond(ZIMCallback callback, ZIMResponse response) {
        main.post(() -> callback.response(response));
    }

    private static int frontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return -1;
    }
}
