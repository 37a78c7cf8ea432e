/*
 * Static helpers for the family-education screens: finishing activities that are in
 * picture-in-picture mode, deriving a server root address from the app's base URL, null-tolerant
 * size checks on collections and maps, a class-type test, and two routines that switch a
 * LoadingView into its error state with a reload prompt. None of them keeps state; each reads what
 * it needs from AppManager or the XSBCoreApplication singleton on every call.
 */
package com.torsadex.familyeducation;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.torsadex.familyeducation.activity.FamilyEducationClassActivity;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.Collection;
import java.util.Map;
import java.util.Stack;

public class FamilyEductionUtils {

    public static void finishPictureInPictureActivities() {
        // isInPictureInPictureMode exists only from API 24 (N), so on older devices this method
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Stack<Activity> activityStack = AppManager.getActivityStack();
            for (int i = 0; i < activityStack.size(); i++) {
                Activity activity = activityStack.get(i);
                // Activities that are already finishing are skipped, so finish() is not called on
                // them again.
                if (activity != null && !activity.isFinishing() && activity.isInPictureInPictureMode()) {
                    activity.finish();
                }
            }
        }
    }

    public static String getServerRootUrl() {
        String url = XSBCoreApplication.getInstance().getBaseUrl();
        String entry_app = XSBCoreApplication.getInstance().getResources().getString(R.string.net_url_path);
        // Example: with a path string p and a base URL root/p/, replace removes every "/p" and
        // returns root/. contains tests for p while replace looks for "/p", so p without a leading
        // slash leaves the URL unchanged.
        if (url.contains(entry_app)) {
            return url.replace("/" + entry_app, "");
        } else {
            return url;
        }
    }

    public static boolean isCollectionSizeAtLeast(Collection collection, int lessEleNum) {
        // True only for a non-null collection holding at least lessEleNum elements; null gives
        // false instead of throwing.
        return collection != null && collection.size() >= lessEleNum;
    }

    public static boolean hasAtLeastTenEntries(Map map) {
        // The same null-tolerant test with a fixed threshold of ten entries.
        return map != null && map.size() >= 10;
    }

    public static boolean isNotFamilyEducationClassActivity(Activity activity) {
        return !((activity) instanceof FamilyEducationClassActivity);
    }

    /**
     * 显示异常界面
     *
     * @param imgLoading   异常界面
     * @param error        异常文案
     * @param errorImageId 异常图片资源Id
     */
    public static void showLoadError(LoadingView imgLoading, String error, int errorImageId) {
        if (imgLoading == null) {
            return;
        }
        Utils.setVisibilityIfChanged(imgLoading, View.VISIBLE);
        // Only null is replaced by the default retry text; an empty string is kept as given.
        if (error == null) {
            error = "加载错误，请重新尝试";
        }
        imgLoading.setReloadText("重新加载").stopLoadingError(errorImageId, error, false);
        // Runs after the switch to the error state and recolours the empty-text view with the
        // _9CA1A7 colour resource.
        imgLoading.getTv_emptyText().setTextColor(XSBCoreApplication.getInstance().getResources().getColor(R.color._9CA1A7));
    }

    /**
     * 显示异常界面
     *
     * @param imgLoading    异常界面
     * @param error         异常文案
     * @param isReloadError 是否显示404异常图片
     */
    public static void showLoadErrorWithImage(LoadingView imgLoading, String error, int imgErrorFlag, boolean isReloadError) {
        if (imgLoading == null) {
            return;
        }
        int imgErrorId = R.mipmap.default_page_404;
        // imgErrorFlag only sets the reload flag: any nonzero value turns it on. The image depends
        // on isReloadError alone, which picks the 404 image or 0.
        boolean isReload = imgErrorFlag != 0;
        Utils.setVisibilityIfChanged(imgLoading, View.VISIBLE);
        if (error == null) {
            error = "加载错误，请重新尝试";
        }
        imgLoading.setReloadText("重新加载").stopLoadingError(isReloadError ? imgErrorId : 0, error, isReload);

        imgLoading.getTv_emptyText().setTextColor(XSBCoreApplication.getInstance().getResources().getColor(R.color._9CA1A7));
    }
}
