// Stand-in for the DCloud uni-MP SDK (not served). The host engine is not rebuilt: a released wgt
// (a zip with manifest.json) is unpacked under files/apps/<appid>/www, and opening it shows
// DCUniMPActivity, a page with the mini program's name (manifest.json "name") and its capsule close.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPOnCapsuleCloseButtontCallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPOnCapsuleMenuButtontCallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private Context context;
    private boolean initialized;
    IUniMPOnCloseCallBack closeCallBack;
    IDCUniMPOnCapsuleCloseButtontCallBack capsuleCloseCallBack;
    /**
     * The event and menu callbacks are stored but never called in this stub. The SDK calls them
     * when a mini program sends an event or a capsule menu item is tapped.
     */
    IOnUniMPEventCallBack eventCallBack;
    IDCUniMPOnCapsuleMenuButtontCallBack menuCallBack;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public boolean isInitialize() {
        return initialized;
    }

    /**
     * The config is ignored, and the callback hears true at once, before this returns.
     */
    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        this.context = context.getApplicationContext();
        initialized = true;
        if (callback != null) {
            callback.onInitFinished(true);
        }
    }

    public String getAppBasePath(Context context) {
        return new File((context != null ? context : this.context).getFilesDir(), "apps").getAbsolutePath();
    }

    File runPath(String appid) {
        return new File(new File(getAppBasePath(context), appid), "www");
    }

    public boolean isExistsApp(String appid) {
        return new File(runPath(appid), "manifest.json").isFile();
    }

    /** Unpacks the wgt into the app's run path; answers 1 when it holds a manifest.json, else -1. */
    public void releaseWgtToRunPath(String appid, UniMPReleaseConfiguration config, ICallBack callBack) {
        // config.password is never read. The SDK uses it to decrypt an encrypted wgt, while this
        // code unzips the file as it is.
        File www = runPath(appid);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(config.wgtPath))) {
            www.mkdirs();
            byte[] buf = new byte[4096];
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                File out = new File(www, e.getName());
                if (!out.getCanonicalPath().startsWith(www.getCanonicalPath())) {
                    continue;
                }
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    for (int n; (n = zip.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                    }
                }
            }
        } catch (Exception e) {
            callBack.onCallBack(-1, e.getMessage());
            return;
        }
        callBack.onCallBack(isExistsApp(appid) ? 1 : -1, null);
    }

    /**
     * config.extraData is not passed on, and no mini-program code runs; only the placeholder page
     * opens.
     */
    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration config) throws Exception {
        if (!isExistsApp(appid)) {
            throw new Exception("uni-app " + appid + " is not released");
        }
        String manifest = new String(Files.readAllBytes(new File(runPath(appid), "manifest.json").toPath()), StandardCharsets.UTF_8);
        Intent intent = new Intent(context, DCUniMPActivity.class)
                .putExtra("appid", appid)
                .putExtra("name", new org.json.JSONObject(manifest).optString("name", appid))
                .putExtra("path", config == null ? null : config.path);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return DCUniMPActivity.handle(appid);
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        closeCallBack = callBack;
    }

    public void setCapsuleCloseButtonClickCallBack(IDCUniMPOnCapsuleCloseButtontCallBack callBack) {
        capsuleCloseCallBack = callBack;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    public void setDefMenuButtonClickCallBack(IDCUniMPOnCapsuleMenuButtontCallBack callBack) {
        menuCallBack = callBack;
    }

    /**
     * The intent starts from the application context in a new task, not in the mini program's own
     * task as the SDK does.
     */
    public void startActivityForUniMPTask(String appid, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
