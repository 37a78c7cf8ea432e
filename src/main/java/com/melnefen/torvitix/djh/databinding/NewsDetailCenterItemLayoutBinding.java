/*
 * Binds a LinearLayout item whose root also serves as centerRootId, plus seven looked-up
 * descendants: two ImageViews, three LinearLayouts, a CustormListTextTitle and a RoundTextView.
 * Both inflate overloads delegate to bind, the only caller of the private constructor. bind casts
 * the root first and then resolves the seven ids in order, throwing with the first missing id's
 * resource name. It constructs the binding only when every lookup succeeds, so no public field is
 * ever null.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class NewsDetailCenterItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout centerRootId;

    @NonNull
    public final ImageView commentFxImgId;

    @NonNull
    public final LinearLayout commentZanId;

    @NonNull
    public final ImageView commentZanImgId;

    @NonNull
    public final LinearLayout detailCenterTopShapeId;

    @NonNull
    public final CustormListTextTitle likeCountId;

    @NonNull
    public final RoundTextView mzRemarkId;

    @NonNull
    public final LinearLayout mzRootRemarkId;

    private NewsDetailCenterItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout centerRootId, @NonNull ImageView commentFxImgId,
            @NonNull LinearLayout commentZanId, @NonNull ImageView commentZanImgId,
            @NonNull LinearLayout detailCenterTopShapeId,
            @NonNull CustormListTextTitle likeCountId, @NonNull RoundTextView mzRemarkId,
            @NonNull LinearLayout mzRootRemarkId) {
        this.rootView = rootView;
        this.centerRootId = centerRootId;
        this.commentFxImgId = commentFxImgId;
        this.commentZanId = commentZanId;
        this.commentZanImgId = commentZanImgId;
        this.detailCenterTopShapeId = detailCenterTopShapeId;
        this.likeCountId = likeCountId;
        this.mzRemarkId = mzRemarkId;
        this.mzRootRemarkId = mzRootRemarkId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsDetailCenterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsDetailCenterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; the root is added to parent below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.news_detail_center_item_layout, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because parent is
        // dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsDetailCenterItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            // The root is cast before any lookup, unlike the other bindings here, so a root that
            // is not a LinearLayout fails with ClassCastException even when children are missing.
            // Leaving id unassigned is valid Java because every break follows an assignment.
            LinearLayout centerRootId = (LinearLayout) rootView;

            // The ids are checked in constructor order: if comment_zan_id and like_count_id are
            // both absent, only comment_zan_id is named, since it is looked up first.
            id = R.id.comment_fx_img_id;
            ImageView commentFxImgId = ViewBindings.findChildViewById(rootView, id);
            if (commentFxImgId == null) {
                break missingId;
            }

            id = R.id.comment_zan_id;
            LinearLayout commentZanId = ViewBindings.findChildViewById(rootView, id);
            if (commentZanId == null) {
                break missingId;
            }

            id = R.id.comment_zan_img_id;
            ImageView commentZanImgId = ViewBindings.findChildViewById(rootView, id);
            if (commentZanImgId == null) {
                break missingId;
            }

            id = R.id.detail_center_top_shape_id;
            LinearLayout detailCenterTopShapeId = ViewBindings.findChildViewById(rootView, id);
            if (detailCenterTopShapeId == null) {
                break missingId;
            }

            id = R.id.like_count_id;
            // Typed as CustormListTextTitle, so a view of another class under this id fails the
            // assignment with ClassCastException rather than counting as missing.
            CustormListTextTitle likeCountId = ViewBindings.findChildViewById(rootView, id);
            if (likeCountId == null) {
                break missingId;
            }

            id = R.id.mz_remark_id;
            RoundTextView mzRemarkId = ViewBindings.findChildViewById(rootView, id);
            if (mzRemarkId == null) {
                break missingId;
            }

            id = R.id.mz_root_remark_id;
            LinearLayout mzRootRemarkId = ViewBindings.findChildViewById(rootView, id);
            if (mzRootRemarkId == null) {
                break missingId;
            }

            // rootView is cast a second time here; it is the same object already held in
            // centerRootId.
            return new NewsDetailCenterItemLayoutBinding((LinearLayout) rootView, centerRootId,
                    commentFxImgId, commentZanId, commentZanImgId, detailCenterTopShapeId,
                    likeCountId, mzRemarkId, mzRootRemarkId);
        }
        // The name comes from the last assigned id; for example, a missing mz_root_remark_id
        // produces a message ending in id/mz_root_remark_id after all six earlier lookups have
        // passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
