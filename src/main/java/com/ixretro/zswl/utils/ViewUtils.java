/*
 * closeKeyboard hides the soft keyboard of a text field. sharePopWindow builds a white bottom
 * pop-up in code with three rows: share, copy link and cancel. Every row dismisses the pop-up
 * first. The share row then reports a stat through UserStat and passes url, title, content and
 * image to CommentShare. The copy row puts the url on the clipboard.
 */
package com.ixretro.zswl.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixretro.zswl.userstat.UserStat;

/**
 * View helpers: closing the keyboard and the share pop-up of articles (system share or copy link).
 */
public class ViewUtils {
    public static void closeKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the field, so the field must be attached to a window for the
        // keyboard to close. A missing input service is ignored.
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static PopupWindow sharePopWindow(final Activity activity, View anchor, int type, final String title, String image,
                                             final String content, String column, String time, String page,
                                             final String contentId, final String url, final int originId) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        // The last argument makes the pop-up focusable, so it takes key and touch input while
        // shown.
        final PopupWindow pw = new PopupWindow(box, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView share = new TextView(activity);
        share.setText("分享");
        share.setPadding(40, 30, 40, 30);
        share.setOnClickListener(v -> {
            pw.dismiss();
            UserStat.xhw_sendLikeStat(originId, type, url);
            new CommentShare(activity, url, title, content, image).shareMessage();
        });
        TextView copy = new TextView(activity);
        copy.setText("复制链接");
        copy.setPadding(40, 30, 40, 30);
        copy.setOnClickListener(v -> {
            pw.dismiss();
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The title becomes the clip's label and the url its text.
            cm.setPrimaryClip(ClipData.newPlainText(title, url));
            Toast.makeText(activity, "链接已复制", Toast.LENGTH_SHORT).show();
        });
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setPadding(40, 30, 40, 30);
        cancel.setOnClickListener(v -> pw.dismiss());
        box.addView(share);
        box.addView(copy);
        box.addView(cancel);
        // A background has to be set for the outside-touchable flag to close the pop-up when the
        // user touches outside it.
        pw.setBackgroundDrawable(new ColorDrawable(0));
        pw.setOutsideTouchable(true);
        // Shown full width at the bottom of the anchor's window. The pop-up is returned so the
        // caller can dismiss it.
        pw.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return pw;
    }
}
