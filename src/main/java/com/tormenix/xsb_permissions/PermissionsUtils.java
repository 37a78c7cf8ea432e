/*
 * Checks and requests Android runtime permissions for an Activity or Fragment. adaptPermissions
 * maps external storage permissions to the media permissions on Android 13 and above, and every
 * check and request passes through it. checkAndRequestCore drops permissions that are already
 * granted and requests the rest; when explain text is given, it first shows a popup at the top of
 * the window. That popup is tracked in the static pendingPopup so dismissPopup can close it. The
 * host's permission result callback should call onRequestPermissionsResult, which closes the popup
 * and shows a long toast for permissions the system will no longer prompt for.
 */
package com.tormenix.xsb_permissions;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.lang.ref.WeakReference;

/**
 * 运行时权限控制工具类
 */

public class PermissionsUtils {
    /**
     * The explanation popup on screen, if any. It is held weakly so a popup or its window is not
     * kept alive here. showPopup sets it on the UI thread, dismissPopup clears it, and a skipped
     * showExplainPopup also drops it.
     */
    public static WeakReference<PopupWindow> pendingPopup;

    /**
     * Only a move gesture closes the popup, through the popup stored in the view's tag, the popup
     * passed in and the tracked reference; errors from dismissing are ignored. Every touch is
     * consumed because it always returns true.
     */
    private static boolean dismissOnTouch(PopupWindow popupWindow, View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            Log.e("PermissionsUtils", "----popupWindow---->" + motionEvent.getAction());
            try {
                if (view.getTag() instanceof PopupWindow) {
                    ((PopupWindow) view.getTag()).dismiss();
                }
                popupWindow.dismiss();
                dismissPopup();
            } catch (Exception e) {
            }
        }
        return true;

    }

    PopupWindow popupWindow = null;

    /**
     * Posting to the decor view runs this on the UI thread after any pending layout, and closing
     * the tracked popup first means only the newest popup is tracked.
     */
    private static void showPopup(PopupWindow popupWindow, Activity activity) {
        activity.getWindow().getDecorView().post(() -> {
            dismissPopup();
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
            pendingPopup = new WeakReference<PopupWindow>(popupWindow);
        });
    }

    /**
     * 被拒绝后行为
     *
     * @param context
     */
    public static void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        dismissPopup();
        if (context == null) return;
        if (permissions != null && permissions.length > 0) {
            List<String> needPermissions = new ArrayList<>();
            for (String p : permissions) {
                if (getPermissionStatus(context, p) == PackageManager.PERMISSION_DENIED) {
                    needPermissions.add(p);
                }
            }
            if (needPermissions.size() > 0) {
                List<String> denyPermissions = new ArrayList<>();
                for (String permission : needPermissions) {
                    if (!(ActivityCompat.shouldShowRequestPermissionRationale(context, permission))) {
                        denyPermissions.add(permission);
                    }
                }
                // The toast is skipped when none of the permissions has a readable label.
                if (denyPermissions.size() > 0 && !TextUtils.isEmpty(getPermissionLabels(context, denyPermissions))) {
                    showForbiddenToast(context, getPermissionLabels(context, denyPermissions) + "权限被禁止，请去设置中打开");
                }
            }

        }

    }

    /**
     * 显示权限被禁止的提示
     */
    private static void showForbiddenToast(Context context, CharSequence text) {

        // Reuses the explanation popup layout, restyled with the forbidden background and 55 px
        // padding, as a custom long-duration toast.
        View view = LayoutInflater.from(context).inflate(R.layout.permissions_explain_popup, null);
        TextView tvText = view.findViewById(R.id.tvText);
        tvText.setBackgroundResource(R.drawable.toast_permission_forbid_bg);
        tvText.setPadding(55, 55, 55, 55);
        tvText.setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Android 13 及以上将读写外部存储权限替换为 READ_MEDIA_IMAGES、READ_MEDIA_VIDEO、READ_MEDIA_AUDIO，并去除重复的权限
     *
     * @param permissions 需要适配的权限列表
     */
    public static String[] adaptPermissions(@Nullable String... permissions) {
        // Below Android 13, or for a null array, the input comes back as the same array. Elements
        // must be non-null, since equals is called on each one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || null == permissions) {
            return permissions;
        }

        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // Read and write storage map to the same three media permissions, added once. Example:
            // {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA} becomes {READ_MEDIA_IMAGES,
            // READ_MEDIA_VIDEO, READ_MEDIA_AUDIO, CAMERA}.
            if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (!permissionList.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
                    permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                }
                if (!permissionList.contains(Manifest.permission.READ_MEDIA_VIDEO)) {
                    permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
                }
                if (!permissionList.contains(Manifest.permission.READ_MEDIA_AUDIO)) {
                    permissionList.add(Manifest.permission.READ_MEDIA_AUDIO);
                }

            } else {
                // Other permissions keep their first position, and later duplicates are dropped.
                if (!permissionList.contains(permission)) {
                    permissionList.add(permission);
                }
            }
        }
        // An empty input gives an empty list, so the original empty array is returned.
        return permissionList.size() != 0 ? permissionList.toArray(new String[0]) : permissions;
    }

    /**
     * @param activity    需要检查运行时权限的activity
     * @param requestCode 请求码
     * @param permissions 需要请求的权限列表
     */
    public static boolean checkAndRequest(@NonNull Activity activity, int requestCode, String... permissions) {
        return checkAndRequestCore(activity, null, null, requestCode, permissions);
    }

    /**
     * @param fragment    需要检查运行时权限的fragment
     * @param requestCode 请求码
     * @param permissions 需要请求的权限列表
     */
    public static boolean checkAndRequestForFragment(@NonNull Fragment fragment, int requestCode, String... permissions) {
        return checkAndRequestCore(null, fragment, null, requestCode, permissions);
    }

    /**
     * @param activity     需要检查运行时权限的activity
     * @param requestCode  请求码
     * @param explain      说明原因
     * @param permissions  需要请求的权限列表
     */
    public static boolean checkAndRequestWithRationale(@NonNull Activity activity, String explain, int requestCode, String... permissions) {
        return checkAndRequestCore(activity, null, explain, requestCode, permissions);
    }

    /**
     * @param fragment     需要检查运行时权限的fragment
     * @param requestCode  请求码
     * @param explain      说明原因
     * @param permissions  需要请求的权限列表
     */
    public static boolean checkAndRequestForFragmentWithRationale(@NonNull Fragment fragment, String explain, int requestCode, String... permissions) {
        return checkAndRequestCore(null, fragment, explain, requestCode, permissions);
    }

    /**
     * Returns true when there is nothing to request, meaning no permissions were given or all are
     * granted. Returns false when both hosts are null or when a request has been started; the
     * outcome then arrives in the host's permission result callback. A fragment takes priority
     * over an activity. Example: CAMERA granted and ACCESS_FINE_LOCATION denied requests only
     * ACCESS_FINE_LOCATION and returns false.
     */
    public static boolean checkAndRequestCore(Activity activity, Fragment fragment, String explain, int requestCode, String... permissions) {
        if (null == permissions || permissions.length == 0) return true;

        if (activity == null && fragment == null) return false;
        String[] adaptPermissions = adaptPermissions(permissions);
        int len = adaptPermissions.length;
        ArrayList<String> needApplyPermissions = new ArrayList<>(len);
        needApplyPermissions.addAll(Arrays.asList(adaptPermissions));
        // With no activity, the fragment's context is used; a fragment that is not attached gives
        // a null context, and every permission then reads as -1, so all are requested.
        Context context = (activity == null) ? fragment.getContext() : activity;
        for (String permission : adaptPermissions) {
            if (getPermissionStatus(context, permission) == PackageManager.PERMISSION_GRANTED) {
                needApplyPermissions.remove(permission);
            }
        }

        if (needApplyPermissions.size() == 0) {
            return true;
        }
        String[] permissionArrays = needApplyPermissions.toArray(new String[needApplyPermissions.size()]);
        if (fragment != null) {
            requestPermissions(fragment, explain, requestCode, permissionArrays);
        } else {
            requestPermissions(activity, explain, requestCode, permissionArrays);
        }
        return false;

    }

    /**
     * 判断单个权限的状态
     *
     * @param permission 权限
     * @return 当前权限状态
     * {@link PackageManager#PERMISSION_GRANTED GRANTED} ， {@link PackageManager#PERMISSION_DENIED DENIED},
     * 权限为null返回GRANTED，context为null返回 -1
     */
    public static int getPermissionStatus(Context context, String permission) {
        // A null permission counts as granted, and a null context gives -1, which matches neither
        // GRANTED nor DENIED. On Android 13 and above a storage permission is checked as
        // READ_MEDIA_IMAGES, the first of its three replacements.
        if (permission == null) {
            return PackageManager.PERMISSION_GRANTED;
        } else if (context == null) {
            return -1;
        } else {
            String[] adaptPermissions = adaptPermissions(permission);

            if (adaptPermissions != null && adaptPermissions.length > 0) {
                permission = adaptPermissions[0];
            }
            return ContextCompat.checkSelfPermission(context, permission);
        }
    }


    /**
     * 请求权限
     *
     * @param activity     activity
     * @param permissions  请求的权限组
     * @param requestCode  请求码
     * @param explain      权限使用说明文字
     */
    public static void requestPermissions(Activity activity, String explain, int requestCode, String... permissions) {
        // The popup runs through a posted runnable, so it shows on the next UI pass, alongside the
        // system permission dialog requested right after.
        if (activity == null) return;
        showExplainPopup(activity, explain, requestCode, permissions);
        ActivityCompat.requestPermissions(activity, adaptPermissions(permissions), requestCode);

    }

    /**
     * 请求权限
     *
     * @param fragment     fragment
     * @param permissions  请求的权限组
     * @param requestCode  请求码
     * @param explain      权限使用说明文字
     */
    public static void requestPermissions(Fragment fragment, String explain, int requestCode, String... permissions) {
        if (fragment == null) return;
        // A fragment with no activity gets no popup, because showExplainPopup returns early on a
        // null activity; the request itself still goes through the fragment, which receives the
        // result.
        showExplainPopup(fragment.getActivity(), explain, requestCode, permissions);
        fragment.requestPermissions(adaptPermissions(permissions), requestCode);

    }

    /**
     * 请求权限，不显示说明
     */
    public static void requestWithoutExplain(Activity activity, String explain, int requestCode, String... permissions) {
        // Requests directly and shows no explanation popup.
        if (activity == null) return;
        ActivityCompat.requestPermissions(activity, adaptPermissions(permissions), requestCode);
    }

    /**
     * 请求权限，不显示说明
     */
    public static void requestWithoutExplainForFragment(Fragment fragment, String explain, int requestCode, String... permissions) {
        if (fragment == null) return;
        fragment.requestPermissions(adaptPermissions(permissions), requestCode);
    }


    /**
     * Errors from dismissing are ignored, and the reference is cleared either way, so a second
     * call does nothing.
     */
    public static void dismissPopup() {
        if (pendingPopup != null && pendingPopup.get() != null) {
            try {
                pendingPopup.get().dismiss();
            } catch (Exception ignored) {

            }
            pendingPopup.clear();
            pendingPopup = null;
        }
    }

    /**
     * 显示运行时权限说明PopupWindow
     *
     * @param activity    activity
     * @param explain     权限说明
     * @param requestCode 请求码
     * @param permissions 权限组
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void showExplainPopup(Activity activity, String explain, int requestCode, String... permissions) {
        // Missing text, a finishing or destroyed activity, or no permissions shows nothing. In
        // that case only the tracked reference is dropped; no popup is dismissed.
        if (TextUtils.isEmpty(explain) || activity == null || activity.isFinishing() || activity.isDestroyed() || permissions == null || permissions.length <= 0) {
            if (pendingPopup != null) {
                pendingPopup.clear();
                pendingPopup = null;
            }
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.permissions_explain_popup, null);
        TextView tvText = view.findViewById(R.id.tvText);
        tvText.setText(explain);
        // Full width and content height, raised to elevation 100 so it draws above other content.
        // Outside touches are accepted.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(100);
        popupWindow.setTouchable(true);
        // The tag lets dismissOnTouch reach this popup from the touched view.
        tvText.setTag(popupWindow);
        tvText.setOnTouchListener((v, me) -> dismissOnTouch(popupWindow, v, me));
        try {
            showPopup(popupWindow, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取权限名称
     */

    public static String getPermissionLabel(Context context, String permission) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Uses the system's display label for the permission; an unknown name logs the stack
            // trace and returns null.
            CharSequence label = packageManager.getPermissionInfo(permission, 0).loadLabel(packageManager);
            return label.toString();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins the non-empty labels with commas. Example: labels A and B give "A,B". A null or empty
     * list gives null, and a list where no permission has a label gives "".
     */
    public static String getPermissionLabels(Context context, List<String> permissions) {
        if (null == permissions || permissions.size() == 0) return null;
        StringBuilder stringBuilder = new StringBuilder();
        for (String permission : permissions) {
            String label = getPermissionLabel(context, permission);
            if (!TextUtils.isEmpty(label)) {
                stringBuilder.append(label).append(",");
            }
        }
        // Each label is followed by a comma, so any result has at least two characters, and
        // removing the final character drops the trailing comma.
        return stringBuilder.length() > 1 ? stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).toString() : "";
    }
}
