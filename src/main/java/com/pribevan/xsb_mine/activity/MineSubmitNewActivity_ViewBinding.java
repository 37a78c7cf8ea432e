/*
 * Binds MineSubmitNewActivity's views by id under a source view. It binds the same content, word
 * count, contact, phone, photo list and delete fields as MineSubmitActivity_ViewBinding, plus
 * category, location, feedback count and a clickable feedback row. Two listeners connect views to
 * the activity: a TextWatcher that forwards afterTextChanged on the content field, and a debounced
 * click listener that forwards clicks on the feedback row to onClick. unbind clears every bound
 * field and detaches both listeners, and it may run only once per binding.
 */
package com.pribevan.xsb_mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_mine.R;

public class MineSubmitNewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value makes any later unbind throw IllegalStateException.
     */
    private MineSubmitNewActivity target;

    /**
     * Held with textWatcher so unbind can remove the exact watcher it added from the same view.
     */
    private View contentView;
    private TextWatcher textWatcher;

    /**
     * Kept separately because target.ll_feedClick is set to null in unbind before the click
     * listener is removed.
     */
    private View feedClickView;

    @UiThread
    public MineSubmitNewActivity_ViewBinding(MineSubmitNewActivity activity) {
        // Searches from the window's decor view, so every id bound below must exist in the
        // activity's view hierarchy.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MineSubmitNewActivity_ViewBinding(final MineSubmitNewActivity target, View source) {
        this.target = target;
        // The description names both the field and the afterTextChanged method, and it appears in
        // the failure message if the id is missing.
        contentView = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'afterTextChanged'");
        target.mEtContent = Utils.castView(contentView, R.id.et_content, "field 'mEtContent'", EditText.class);
        // Only afterTextChanged reaches the activity; beforeTextChanged and onTextChanged are
        // empty.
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

        target.rl_category = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
        target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
        target.et_location = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'et_location'", TextView.class);
        // Cast to CircleImageView, so the view with this id in the layout must be of that type, or
        // the binding fails here.
        target.tv_arraw = Utils.findRequiredViewAsType(source, R.id.tv_arraw, "field 'tv_arraw'", CircleImageView.class);
        target.category_divider = Utils.findRequiredView(source, R.id.category_divider, "field 'category_divider'");
        target.ll_feedBackNum = Utils.findRequiredView(source, R.id.ll_feedBackNum, "field 'll_feedBackNum'");
        target.rtv_feedBackNum = Utils.findRequiredViewAsType(source, R.id.rtv_feedBackNum, "field 'rtv_feedBackNum'", TextView.class);
        target.ll_feedClick = Utils.findRequiredView(source, R.id.ll_feedClick, "field 'll_feedClick' and method 'onClick'");
        feedClickView = target.ll_feedClick;
        // The listener captures target, so clicks reach the activity's onClick with the clicked
        // view, and a quick repeat tap is filtered by the debouncing base class.
        feedClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the fields below can still be nulled
        // through it.
        MineSubmitNewActivity target = this.target;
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

        // These fields are cleared in the same set that the constructor assigned; a field added to
        // one list must also be added to the other.
        target.rl_category = null;
        target.tv_category = null;
        target.et_location = null;
        target.tv_arraw = null;
        target.category_divider = null;
        target.ll_feedBackNum = null;
        target.rtv_feedBackNum = null;
        target.ll_feedClick = null;

        ((TextView) contentView).removeTextChangedListener(textWatcher);
        // The watcher was removed just above through the saved contentView, because the activity's
        // field no longer holds the view.
        textWatcher = null;
        contentView = null;

        // Removing the listener drops the view's reference to the anonymous listener, which in
        // turn holds the activity.
        feedClickView.setOnClickListener(null);
        feedClickView = null;
    }
}
