/*
 * Static helpers with no shared state. They build in-app route addresses, point intents at this
 * app's own activities, show and hide the soft keyboard, and show a delete-confirmation dialog.
 * They also format upload progress text, read screen metrics, map a picked Uri to a file path, and
 * pull a title and lead image from a parsed jsoup page.
 */
package com.tormenix.xsb_richEditText.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditTex.databinding.AreDialogDelImgBinding;

import java.util.List;
import java.util.Locale;

/**
 * 社区模块的页面工具：路由地址、本应用内的页面解析、收起键盘
 */
public class Util {

    /**
     * 路由 path（如 /imagepicker/main）补全为本应用的地址 scheme://host/path；已是完整地址的原样返回
     */
    public static String resolveUrl(Context context, String path) {
        if (path == null || path.contains("://")) {
            return path;
        }
        return context.getString(R.string.default_scheme) + "://" + context.getString(R.string.default_host) + path;
    }

    /**
     * 在本应用内找能处理 intent 的页面；找到时 intent 指向该页面，找不到返回 null
     */
    public static Intent resolveSelfActivityIntent(Context context, Intent intent) {
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
        if (apps != null) {
            // The first match from this app wins. The intent passed in is changed in place and
            // returned, so the caller's own reference also becomes explicit.
            for (ResolveInfo info : apps) {
                if (context.getPackageName().equals(info.activityInfo.packageName)) {
                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    return intent;
                }
            }
        }
        // Also null when only other apps can handle the intent.
        return null;
    }

    /**
     * 收起弹窗里的软键盘
     */
    public static void hideDialogKeyboard(Dialog dialog) {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        // With nothing focused, the decor view still supplies the dialog window's token.
        View view = dialog.getCurrentFocus();
        if (view == null) {
            view = dialog.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 删除确认框：点“确定”（rt_ok）或“取消”（rt_cancel）都先关闭弹框，再把点击交给 listener
     */
    public static Dialog showDeleteImageDialog(Context context, View.OnClickListener listener) {
        // Passing nulls keeps every text from the layout.
        return showDeleteImageDialog(context, listener, null, null, null);
    }

    /**
     * 删除确认框，带标题与两个按钮的文字（为 null 的保留布局里的文字）
     */
    public static Dialog showDeleteImageDialog(Context context, View.OnClickListener listener, String title, String cancelText, String okText) {
        Dialog dialog = new Dialog(context);
        AreDialogDelImgBinding binding = AreDialogDelImgBinding.inflate(LayoutInflater.from(context));
        if (title != null) {
            binding.rtvTitle.setText(title);
        }
        if (cancelText != null) {
            binding.rtCancel.setText(cancelText);
        }
        if (okText != null) {
            binding.rtOk.setText(okText);
        }
        // Both buttons share this one handler. The dialog is dismissed before the listener runs,
        // so the listener must tell ok from cancel by the clicked view's id.
        View.OnClickListener click = v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        };
        binding.rtOk.setOnClickListener(click);
        binding.rtCancel.setOnClickListener(click);
        // The dialog is shown before it is returned, so the caller gets a visible dialog it can
        // dismiss itself.
        dialog.setContentView(binding.getRoot());
        dialog.show();
        return dialog;
    }

    /** 让 view 获焦并弹出软键盘 */
    public static void showSoftInput(View view) {
        if (view == null) return;
        // Focus is requested first because the input method attaches to the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** 收起 view 所在窗口的软键盘 */
    public static void hideViewKeyboard(View view, Activity activity) {
        if (view == null || activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** 收起 activity 当前焦点处的键盘 */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still provides a window token to hide against.
        hideViewKeyboard(focus != null ? focus : activity.getWindow().getDecorView(), activity);
    }

    /** 上传进度文字, 如 "正在上传（2/3）..."; 没有待传文件(0/0)时是发布中 */
    public static String uploadProgressText(int current, int total) {
        // Checked before formatting so "0/0" is never shown; otherwise (2, 3) gives the 2/3 form.
        // A fixed Locale.CHINA keeps the digits the same whatever the device locale.
        if (total == 0) return "正在发布...";
        return String.format(Locale.CHINA, "正在上传（%d/%d）...", current, total);
    }

    /** 屏幕宽高(px) */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Values follow the current orientation, so width and height swap when the screen rotates.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int dpToPx(Context context, int dp) {
        // Rounded rather than truncated: 3 dp at density 2.75 is 8.25 and gives 8 px, while 5 dp
        // is 13.75 and gives 14.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** 选择器返回的 Uri 所指的本地文件路径: file 取其路径, content 查它的 _data 列; 取不到为 null */
    public static class GetPathFromUri4kitkat {
        public static String getPath(Context context, Uri uri) {
            if (uri == null) return null;
            // A file Uri carries its path directly; every other scheme goes to the content
            // resolver.
            if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
            // try-with-resources closes the cursor on every way out of the block, including the
            // early returns.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                // A provider without the _data column gives index -1, so the check avoids reading
                // a missing column.
                if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.MediaColumns.DATA) >= 0) {
                    return cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                }
            } catch (RuntimeException e) {
                // Query failures, such as a security or argument exception, end in null instead of
                // propagating.
                return null;
            }
            return null;
        }
    }

    /** 网页的标题: og:title, 没有时取 title; 都没有为 "" */
    public static String getPageTitle(org.jsoup.nodes.Document document) {
        // selectFirst gives null when the tag is absent. An og:title with empty content also falls
        // back to the title element.
        org.jsoup.nodes.Element og = document.selectFirst("meta[property=og:title]");
        String title = og != null ? og.attr("content") : "";
        return title.isEmpty() ? document.title() : title;
    }

    /** 网页的头图: og:image, 没有时取第一张标明了宽度且不小于 100 的图(没有标明的也取), 为绝对地址; 没有为 "" */
    public static String findFirstLargeImageUrl(org.jsoup.nodes.Document document) {
        org.jsoup.nodes.Element og = document.selectFirst("meta[property=og:image]");
        // absUrl resolves against the document's base URI. A relative og:image with no base comes
        // back empty and is skipped.
        if (og != null && !og.absUrl("content").isEmpty()) return og.absUrl("content");
        for (org.jsoup.nodes.Element img : document.select("img[src]")) {
            // Non-digits are stripped, so "120px" reads as 120 and "50%" as 50.
            String width = img.attr("width").replaceAll("\\D", "");
            // An image with width 80 is skipped. A width of 100 or more, or no width at all, takes
            // the image.
            if (width.isEmpty() || Integer.parseInt(width) >= 100) return img.absUrl("src");
        }
        return "";
    }
}
