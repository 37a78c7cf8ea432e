/*
 * Binds the forum_add_topic_layout layout, whose root is a LinearLayout, to typed references to
 * ten of its descendant views. Either inflate overload loads the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each child by ID in a fixed order and hands
 * them all to the private constructor. A binding exists only when all ten views were found;
 * otherwise bind throws before any object is built.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

/**
 * Holds no state beyond view references set once in the constructor; callers reach children
 * through the public fields and the root through getRoot.
 */
public final class ForumAddTopicLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clChooseTopicTag;

    @NonNull
    public final ConstraintLayout clTopicTag;

    @NonNull
    public final ConstraintLayout conLayoutTopic;

    @NonNull
    public final ImageView imgTopicTag;

    @NonNull
    public final View lineVer;

    @NonNull
    public final RecyclerView rvChooseTopicTag;

    @NonNull
    public final RecyclerView rvTopicTag;

    @NonNull
    public final View scrollBottomLine;

    @NonNull
    public final RoundTextView tvTopicName;

    @NonNull
    public final View viewLineHor;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private ForumAddTopicLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clChooseTopicTag, @NonNull ConstraintLayout clTopicTag,
            @NonNull ConstraintLayout conLayoutTopic, @NonNull ImageView imgTopicTag,
            @NonNull View lineVer, @NonNull RecyclerView rvChooseTopicTag,
            @NonNull RecyclerView rvTopicTag, @NonNull View scrollBottomLine,
            @NonNull RoundTextView tvTopicName, @NonNull View viewLineHor) {
        this.rootView = rootView;
        this.clChooseTopicTag = clChooseTopicTag;
        this.clTopicTag = clTopicTag;
        this.conLayoutTopic = conLayoutTopic;
        this.imgTopicTag = imgTopicTag;
        this.lineVer = lineVer;
        this.rvChooseTopicTag = rvChooseTopicTag;
        this.rvTopicTag = rvTopicTag;
        this.scrollBottomLine = scrollBottomLine;
        this.tvTopicName = tvTopicName;
        this.viewLineHor = viewLineHor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForumAddTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater drops the root's own layout_* attributes, so the caller
        // must supply layout params when adding the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForumAddTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the root's layout params are built for
        // that parent while the inflater still returns this layout's root; attaching here would
        // return the parent instead, which bind could not cast to LinearLayout.
        View root = inflater.inflate(R.layout.forum_add_topic_layout, parent, false);
        // attachToParent true with a null parent fails at addView, so that combination needs a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForumAddTopicLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // Each step sets id before its lookup, so a break leaves the block with id naming exactly
        // the absent view; if only clTopicTag is missing, the first lookup succeeds, the second
        // breaks, and the message names clTopicTag.
        missingId: {
            id = R.id.clChooseTopicTag;
            ConstraintLayout clChooseTopicTag = ViewBindings.findChildViewById(rootView, id);
            if (clChooseTopicTag == null) {
                break missingId;
            }

            id = R.id.clTopicTag;
            ConstraintLayout clTopicTag = ViewBindings.findChildViewById(rootView, id);
            if (clTopicTag == null) {
                break missingId;
            }

            id = R.id.conLayoutTopic;
            ConstraintLayout conLayoutTopic = ViewBindings.findChildViewById(rootView, id);
            if (conLayoutTopic == null) {
                break missingId;
            }

            id = R.id.imgTopicTag;
            ImageView imgTopicTag = ViewBindings.findChildViewById(rootView, id);
            if (imgTopicTag == null) {
                break missingId;
            }

            id = R.id.lineVer;
            View lineVer = ViewBindings.findChildViewById(rootView, id);
            if (lineVer == null) {
                break missingId;
            }

            id = R.id.rvChooseTopicTag;
            RecyclerView rvChooseTopicTag = ViewBindings.findChildViewById(rootView, id);
            if (rvChooseTopicTag == null) {
                break missingId;
            }

            id = R.id.rvTopicTag;
            RecyclerView rvTopicTag = ViewBindings.findChildViewById(rootView, id);
            if (rvTopicTag == null) {
                break missingId;
            }

            id = R.id.scrollBottomLine;
            View scrollBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (scrollBottomLine == null) {
                break missingId;
            }

            id = R.id.tvTopicName;
            RoundTextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicName == null) {
                break missingId;
            }

            id = R.id.viewLineHor;
            View viewLineHor = ViewBindings.findChildViewById(rootView, id);
            if (viewLineHor == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here even after all ten lookups succeeded.
            return new ForumAddTopicLayoutBinding((LinearLayout) rootView, clChooseTopicTag,
                    clTopicTag, conLayoutTopic, imgTopicTag, lineVer, rvChooseTopicTag, rvTopicTag,
                    scrollBottomLine, tvTopicName, viewLineHor);
        }
        // Reached only through a break; the numeric ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
