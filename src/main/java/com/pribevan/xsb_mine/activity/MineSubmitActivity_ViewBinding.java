/*
 * Binds MineSubmitActivity's view fields to views found by id under a source view, and forwards
 * text edits in the content field to the activity's afterTextChanged. The constructor looks up
 * each view, casts it where a type is needed and writes it into the activity's fields, then
 * attaches one TextWatcher. unbind reverses this: it nulls the fields and detaches that same
 * watcher instance, and it may run only once per binding.
 */
package com.pribevan.xsb_mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.xsb_mine.R;

public class MineSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks a binding that is already released and makes a
     * second unbind throw.
     */
    private MineSubmitActivity target;
    private View contentView;
    /**
     * Kept together with contentView so unbind can remove the exact watcher instance it added,
     * since a new instance would not match.
     */
    private TextWatcher textWatcher;

    @UiThread
    public MineSubmitActivity_ViewBinding(MineSubmitActivity activity) {
        // Searches from the window's decor view, so every bound id must exist somewhere in the
        // activity's view hierarchy.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MineSubmitActivity_ViewBinding(final MineSubmitActivity target, View source) {
        this.target = target;
        // The description string names both the field and the method, and it appears in the
        // failure message when the id is absent from source.
        contentView = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'afterTextChanged'");
        target.mEtContent = Utils.castView(contentView, R.id.et_content, "field 'mEtContent'", EditText.class);
        // Only afterTextChanged is forwarded to the activity; the other two callbacks do nothing.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) contentView).addTextChangedListener(textWatcher);
        target.mTvWordsTotal = Utils.findRequiredViewAsType(source, R.id.tv_words_total, "field 'mTvWordsTotal'", TextView.class);
        target.mTvWordsLeft = Utils.findRequiredViewAsType(source, R.id.tv_words_left, "field 'mTvWordsLeft'", TextView.class);
        target.mContactView = Utils.findRequiredView(source, R.id.ll_contact, "field 'mContactView'");
        target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mRvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhotos'", RecyclerView.class);
        target.mDeleteBtn = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDeleteBtn'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the activity's fields can still be
        // nulled below.
        MineSubmitActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContent = null;
        target.mTvWordsTotal = null;
        target.mTvWordsLeft = null;
        target.mContactView = null;
        target.mEtContact = null;
        target.mEtPhone = null;
        target.mRvPhotos = null;
        target.mDeleteBtn = null;
        ((TextView) contentView).removeTextChangedListener(textWatcher);
        // The watcher was removed just above through the saved contentView, so both references can
        // now be dropped.
        textWatcher = null;
        contentView = null;
    }
}
