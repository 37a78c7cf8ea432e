/*
 * Link button: a dialog takes a URL. insertLink either wraps the selected text in a URLSpan or,
 * with only a cursor, inserts the URL text itself as a link.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.AREditText;

/**
 * 工具栏: 插入链接。输入网址后, 在光标处插入链接(有选中文字时把选中文字设为链接)。
 */
public class ARE_ToolItem_Link extends ARE_ABS_ToolItem {

    @Override
    public View getView(Context context) {
        if (mToolItemView == null) {
            createButton(context, R.drawable.are_tool_link, "链接").setOnClickListener(v -> showLinkDialog(v.getContext()));
        }
        return mToolItemView;
    }

    private void showLinkDialog(Context context) {
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        input.setHint("请输入链接地址");
        new AlertDialog.Builder(context)
                .setTitle("插入链接")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> insertLink(input.getText().toString().trim()))
                .show();
    }

    public void insertLink(String url) {
        AREditText editText = getEditText();
        if (editText == null || TextUtils.isEmpty(url)) return;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Editable editable = editText.getEditableText();
        int start = Math.max(editText.getSelectionStart(), 0);
        // Clamped because the selection getters return -1 when there is no selection.
        int end = Math.max(editText.getSelectionEnd(), start);
        if (start < end) {
            // Exclusive-exclusive, so text typed at either edge does not become part of the link.
            editable.setSpan(new URLSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            SpannableString link = new SpannableString(url);
            link.setSpan(new URLSpan(url), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Replaces the empty range at the cursor, inserting the URL as the visible text.
            editable.replace(start, end, link);
        }
    }
}
