/*
 * Binds the poster sharing layout news_poster_detail_layout, keeping typed references to its
 * RelativeLayout root, eight views found beneath it, and a second reference to the root.
 * Construction goes through the inflate overloads or directly through bind. bind checks the
 * required children in a fixed order and builds the binding only when all of them are found. If
 * any child is absent, it throws an exception naming the first missing id. The binding holds no
 * other state, so each instance only indexes the views of the tree it was given.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.SkinImageView;

import me.jingbin.library.ByRecyclerView;

/**
 * 海报分享
 */
public final class NewsPosterDetailLayoutBinding implements ViewBinding {
    /**
     * Private so the root is reached through getRoot, which returns it already typed as
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout cencalRootId;

    @NonNull
    public final SkinImageView imageId;

    @NonNull
    public final LinearLayout posterRootId;

    /**
     * Same object as rootView; bind fills it from the root instead of finding it by id.
     */
    @NonNull
    public final RelativeLayout posterSharedRootId;

    @NonNull
    public final LinearLayout premissionId;

    @NonNull
    public final Button sharedCancalId;

    @NonNull
    public final ByRecyclerView shearedRecyId;

    @NonNull
    public final CustormListTextTitle tipsRemarkId;

    @NonNull
    public final CustormListTextTitle tipsTitleId;

    /**
     * Arguments are positional and several share a type (four LinearLayout, two
     * CustormListTextTitle, two RelativeLayout), so a swapped order in the call at the end of bind
     * would still compile.
     */
    private NewsPosterDetailLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout cencalRootId, @NonNull SkinImageView imageId,
            @NonNull LinearLayout posterRootId, @NonNull RelativeLayout posterSharedRootId,
            @NonNull LinearLayout premissionId, @NonNull Button sharedCancalId,
            @NonNull ByRecyclerView shearedRecyId, @NonNull CustormListTextTitle tipsRemarkId,
            @NonNull CustormListTextTitle tipsTitleId) {
        this.rootView = rootView;
        this.cencalRootId = cencalRootId;
        this.imageId = imageId;
        this.posterRootId = posterRootId;
        this.posterSharedRootId = posterSharedRootId;
        this.premissionId = premissionId;
        this.sharedCancalId = sharedCancalId;
        this.shearedRecyId = shearedRecyId;
        this.tipsRemarkId = tipsRemarkId;
        this.tipsTitleId = tipsTitleId;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsPosterDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsPosterDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters from parent
        // without attaching it; attaching is done below only on request. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.news_poster_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsPosterDetailLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that was not found.
        int id;
        // Example: if cencal_root_id and image_id are found but poster_root_id is not, the block
        // exits with id equal to R.id.poster_root_id, and the message ends with that name; the
        // five lookups after it are never run.
        missingId: {
            id = R.id.cencal_root_id;
            LinearLayout cencalRootId = ViewBindings.findChildViewById(rootView, id);
            if (cencalRootId == null) {
                break missingId;
            }

            id = R.id.image_id;
            // findChildViewById returns a generic type, so if the layout declares another view
            // class at this id, the assignment throws ClassCastException before the null check is
            // reached.
            SkinImageView imageId = ViewBindings.findChildViewById(rootView, id);
            if (imageId == null) {
                break missingId;
            }

            id = R.id.poster_root_id;
            LinearLayout posterRootId = ViewBindings.findChildViewById(rootView, id);
            if (posterRootId == null) {
                break missingId;
            }

            // The root element itself carries this view, and findChildViewById searches only
            // beneath the root, so the view is taken by casting rootView. The cast needs the root
            // to be a RelativeLayout.
            RelativeLayout posterSharedRootId = (RelativeLayout) rootView;

            id = R.id.premission_id;
            LinearLayout premissionId = ViewBindings.findChildViewById(rootView, id);
            if (premissionId == null) {
                break missingId;
            }

            id = R.id.shared_cancal_id;
            Button sharedCancalId = ViewBindings.findChildViewById(rootView, id);
            if (sharedCancalId == null) {
                break missingId;
            }

            id = R.id.sheared_recy_id;
            ByRecyclerView shearedRecyId = ViewBindings.findChildViewById(rootView, id);
            if (shearedRecyId == null) {
                break missingId;
            }

            id = R.id.tips_remark_id;
            CustormListTextTitle tipsRemarkId = ViewBindings.findChildViewById(rootView, id);
            if (tipsRemarkId == null) {
                break missingId;
            }

            id = R.id.tips_title_id;
            CustormListTextTitle tipsTitleId = ViewBindings.findChildViewById(rootView, id);
            if (tipsTitleId == null) {
                break missingId;
            }

            return new NewsPosterDetailLayoutBinding((RelativeLayout) rootView, cencalRootId,
                    imageId, posterRootId, posterSharedRootId, premissionId, sharedCancalId,
                    shearedRecyId, tipsRemarkId, tipsTitleId);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // shows the id's name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
