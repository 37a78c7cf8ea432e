/*
 * Binds the dialog_text_input layout, a LinearLayout root with ten required children. They include
 * an input ConstraintLayout, a RoundEditTextView, a FrameLayout container, four ImageViews, a
 * RecyclerView and two RoundTextViews. Both inflate overloads funnel into bind. bind looks up
 * every child in a fixed order and either constructs the holder or throws a NullPointerException
 * naming the first absent id.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.R;

public final class DialogTextInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clInput;

    @NonNull
    public final RoundEditTextView etInput;

    @NonNull
    public final FrameLayout flEmojiContain;

    @NonNull
    public final ImageView imgOpenEmoji;

    @NonNull
    public final ImageView imgOpenVoice;

    @NonNull
    public final ImageView imgSelectPic;

    @NonNull
    public final ImageView imgSelectVideo;

    /**
     * The binding only holds this RecyclerView; it sets no adapter or layout manager, so whoever
     * uses the binding must configure it.
     */
    @NonNull
    public final RecyclerView rvImgs;

    @NonNull
    public final RoundTextView tvCommentCount;

    @NonNull
    public final RoundTextView tvSubmit;

    /**
     * The argument order must match the call in bind, because several parameters share a type. For
     * example, swapping two ImageViews or the two RoundTextViews would still compile but would put
     * views in the wrong fields.
     */
    private DialogTextInputBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clInput, @NonNull RoundEditTextView etInput,
            @NonNull FrameLayout flEmojiContain, @NonNull ImageView imgOpenEmoji,
            @NonNull ImageView imgOpenVoice, @NonNull ImageView imgSelectPic,
            @NonNull ImageView imgSelectVideo, @NonNull RecyclerView rvImgs,
            @NonNull RoundTextView tvCommentCount, @NonNull RoundTextView tvSubmit) {
        this.rootView = rootView;
        this.clInput = clInput;
        this.etInput = etInput;
        this.flEmojiContain = flEmojiContain;
        this.imgOpenEmoji = imgOpenEmoji;
        this.imgOpenVoice = imgOpenVoice;
        this.imgSelectPic = imgSelectPic;
        this.imgSelectVideo = imgSelectVideo;
        this.rvImgs = rvImgs;
        this.tvCommentCount = tvCommentCount;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachment happens on the next lines, and it
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTextInputBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookups run in the same order as the fields, so the reported id is the earliest
            // missing one in that sequence. If only tv_submit were missing, all nine earlier
            // lookups would succeed first.
            id = R.id.clInput;
            ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
            if (clInput == null) {
                break missingId;
            }

            // The resource id here is et_input while the field is etInput. Searches must use the
            // snake_case id, as do tv_comment_count and tv_submit below.
            id = R.id.et_input;
            RoundEditTextView etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.flEmojiContain;
            FrameLayout flEmojiContain = ViewBindings.findChildViewById(rootView, id);
            if (flEmojiContain == null) {
                break missingId;
            }

            id = R.id.imgOpenEmoji;
            ImageView imgOpenEmoji = ViewBindings.findChildViewById(rootView, id);
            if (imgOpenEmoji == null) {
                break missingId;
            }

            id = R.id.imgOpenVoice;
            ImageView imgOpenVoice = ViewBindings.findChildViewById(rootView, id);
            if (imgOpenVoice == null) {
                break missingId;
            }

            id = R.id.imgSelectPic;
            ImageView imgSelectPic = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectPic == null) {
                break missingId;
            }

            id = R.id.imgSelectVideo;
            ImageView imgSelectVideo = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectVideo == null) {
                break missingId;
            }

            id = R.id.rvImgs;
            RecyclerView rvImgs = ViewBindings.findChildViewById(rootView, id);
            if (rvImgs == null) {
                break missingId;
            }

            id = R.id.tv_comment_count;
            RoundTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            RoundTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all ten children are found, so a wrong
            // root type gives a ClassCastException and not a missing-view error.
            return new DialogTextInputBinding((LinearLayout) rootView, clInput, etInput,
                    flEmojiContain, imgOpenEmoji, imgOpenVoice, imgSelectPic, imgSelectVideo, rvImgs,
                    tvCommentCount, tvSubmit);
        }
        // id holds whichever lookup last failed. For example, a layout without rvImgs yields a
        // message ending in the package:id/rvImgs form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
