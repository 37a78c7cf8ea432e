/*
 * Copies views from an inflated dialog layout into fields of the dialog and sends taps on the
 * submit button to its onClick, then undoes all of this in unbind. The constructor looks up each
 * view by id and fails fast if a required view is absent or of the wrong type. The constructor
 * must run before any of the dialog's fields are used, and unbind should be called once, when the
 * views are torn down.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public class NewsReplyNewsDetailDialog_ViewBinding implements Unbinder {
    private NewsReplyNewsDetailDialog target;

    /**
     * Kept apart from the target's field so that unbind can still remove the click listener after
     * it has set rtv_submit to null.
     */
    private View submitView;

    @UiThread
    public NewsReplyNewsDetailDialog_ViewBinding(NewsReplyNewsDetailDialog target, View source) {
        this.target = target;

        View view;
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rtv_submit, "field 'rtv_submit' and method 'onClick'");
        target.rtv_submit = Utils.castView(view, R.id.rtv_submit, "field 'rtv_submit'", RoundTextView.class);
        submitView = view;
        // The debouncing listener lets through only one of several taps that arrive in quick
        // succession, so a double tap on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rtv_textCount = Utils.findRequiredViewAsType(source, R.id.rtv_textCount, "field 'rtv_textCount'", RoundTextView.class);
        target.rtv_hasInput_textCount =
                Utils.findRequiredViewAsType(source, R.id.rtv_hasInput_textCount, "field 'rtv_hasInput_textCount'", RoundTextView.class);
        target.imgOpenEmoji = Utils.findRequiredViewAsType(source, R.id.imgOpenEmoji, "field 'imgOpenEmoji'", ImageView.class);
        target.flEmojiContain = Utils.findRequiredViewAsType(source, R.id.flEmojiContain, "field 'flEmojiContain'", FrameLayout.class);
        // The id v_viewDrag is bound to the field named dialogView.
        target.dialogView = Utils.findRequiredView(source, R.id.v_viewDrag, "field 'dialogView'");
        target.mSelectImageRv = Utils.findRequiredViewAsType(source, R.id.rcv_select_image, "field 'mSelectImageRv'", RecyclerView.class);
        target.mSelectImageIv = Utils.findRequiredViewAsType(source, R.id.img_select_image, "field 'mSelectImageIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsReplyNewsDetailDialog target = this.target;
        // A second call to unbind throws here rather than clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_content = null;
        target.rtv_submit = null;
        target.rtv_textCount = null;
        target.rtv_hasInput_textCount = null;
        target.imgOpenEmoji = null;
        target.flEmojiContain = null;
        target.dialogView = null;
        target.mSelectImageRv = null;
        target.mSelectImageIv = null;

        // Removing the listener drops the anonymous class, which holds a reference to the target
        // dialog.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
