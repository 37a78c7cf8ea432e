/*
 * Binds a screen rooted in a RelativeLayout and exposes twenty-two descendant views as final
 * fields: title-bar parts, an EditorWebView, a ByRecyclerView, a horizontally scrolling bottom
 * menu and many ImageViews. Callers obtain it through inflate, or through bind on a tree inflated
 * elsewhere; both paths end in bind, the only caller of the private constructor. bind resolves
 * every id in a fixed order and builds the binding only when all of them are found, so no field is
 * ever null. After that, getRoot hands back the RelativeLayout to be placed on screen.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.EditorWebView;
import com.pribevan.view.RoundTextView;

import me.jingbin.library.ByRecyclerView;

public final class NewEditorMainLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundTextView appTitleBack;

    @NonNull
    public final LinearLayout appTitleBackRoot;

    @NonNull
    public final RoundTextView appTitleRightId;

    @NonNull
    public final LinearLayout appTitleRightRoot;

    @NonNull
    public final RelativeLayout appTitleRootId;

    @NonNull
    public final RoundTextView appTitleTxtId;

    @NonNull
    public final LinearLayout autoRoot;

    @NonNull
    public final ImageView bq;

    @NonNull
    public final ByRecyclerView circleSendRoot;

    /**
     * Typed as EditorWebView, so if the view under R.id.editor is of another class, bind fails
     * with ClassCastException when it assigns the lookup result, not with a missing-id error.
     */
    @NonNull
    public final EditorWebView editor;

    @NonNull
    public final ImageView fgx;

    @NonNull
    public final FrameLayout flAction;

    @NonNull
    public final ImageView font;

    @NonNull
    public final ImageView ht;

    @NonNull
    public final ImageView installImg;

    @NonNull
    public final ImageView line;

    @NonNull
    public final HorizontalScrollView luBottomMenu;

    @NonNull
    public final ConstraintLayout luBottomMenuRoot;

    @NonNull
    public final ImageView qz;

    @NonNull
    public final ImageView redo;

    @NonNull
    public final ImageView sfg;

    @NonNull
    public final ImageView undo;

    /**
     * Private so that instances come only from bind, which reaches this call only once every
     * argument has been found non-null.
     */
    private NewEditorMainLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RoundTextView appTitleBack,
                                       @NonNull LinearLayout appTitleBackRoot, @NonNull RoundTextView appTitleRightId,
                                       @NonNull LinearLayout appTitleRightRoot, @NonNull RelativeLayout appTitleRootId,
                                       @NonNull RoundTextView appTitleTxtId, @NonNull LinearLayout autoRoot,
                                       @NonNull ImageView bq, @NonNull ByRecyclerView circleSendRoot, @NonNull EditorWebView editor,
                                       @NonNull ImageView fgx, @NonNull FrameLayout flAction, @NonNull ImageView font,
                                       @NonNull ImageView ht, @NonNull ImageView installImg, @NonNull ImageView line,
                                       @NonNull HorizontalScrollView luBottomMenu,
                                       @NonNull ConstraintLayout luBottomMenuRoot, @NonNull ImageView qz,
                                       @NonNull ImageView redo, @NonNull ImageView sfg, @NonNull ImageView undo) {
        this.rootView = rootView;
        this.appTitleBack = appTitleBack;
        this.appTitleBackRoot = appTitleBackRoot;
        this.appTitleRightId = appTitleRightId;
        this.appTitleRightRoot = appTitleRightRoot;
        this.appTitleRootId = appTitleRootId;
        this.appTitleTxtId = appTitleTxtId;
        this.autoRoot = autoRoot;
        this.bq = bq;
        this.circleSendRoot = circleSendRoot;
        this.editor = editor;
        this.fgx = fgx;
        this.flAction = flAction;
        this.font = font;
        this.ht = ht;
        this.installImg = installImg;
        this.line = line;
        this.luBottomMenu = luBottomMenu;
        this.luBottomMenuRoot = luBottomMenuRoot;
        this.qz = qz;
        this.redo = redo;
        this.sfg = sfg;
        this.undo = undo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewEditorMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes, so the view has no
        // container-specific layout params until someone adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewEditorMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is passed only so that matching layout params are generated; attachToRoot
        // stays false so the result is the root view itself and not the parent.
        View root = inflater.inflate(R.layout.new_editor_main_layout, parent, false);
        // Here parent is dereferenced, so a caller that asks for attachment must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child throws while the root is already a
        // child of parent.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a RelativeLayout and that contains all twenty-two ids;
     * the caller keeps ownership of the tree, and the binding only holds references to it.
     */
    @NonNull
    public static NewEditorMainLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Each break skips the return and falls through to the error lines below the block;
        // because id is assigned before each lookup, at a break it always holds the id that was
        // just sought.
        missingId:
        {
            // Lookups follow the constructor's parameter order, and the first absent id ends the
            // search: if both redo and undo are absent, only redo is reported, and undo surfaces
            // on the next run after redo is restored.
            id = R.id.app_title_back;
            // findChildViewById returns null when no view with this id is found, which is the only
            // condition that triggers a break here.
            RoundTextView appTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (appTitleBack == null) {
                break missingId;
            }

            id = R.id.app_title_back_root;
            LinearLayout appTitleBackRoot = ViewBindings.findChildViewById(rootView, id);
            if (appTitleBackRoot == null) {
                break missingId;
            }

            id = R.id.app_title_right_id;
            RoundTextView appTitleRightId = ViewBindings.findChildViewById(rootView, id);
            if (appTitleRightId == null) {
                break missingId;
            }

            id = R.id.app_title_right_root;
            LinearLayout appTitleRightRoot = ViewBindings.findChildViewById(rootView, id);
            if (appTitleRightRoot == null) {
                break missingId;
            }

            id = R.id.app_title_root_id;
            RelativeLayout appTitleRootId = ViewBindings.findChildViewById(rootView, id);
            if (appTitleRootId == null) {
                break missingId;
            }

            id = R.id.app_title_txt_id;
            RoundTextView appTitleTxtId = ViewBindings.findChildViewById(rootView, id);
            if (appTitleTxtId == null) {
                break missingId;
            }

            id = R.id.auto_root;
            LinearLayout autoRoot = ViewBindings.findChildViewById(rootView, id);
            if (autoRoot == null) {
                break missingId;
            }

            id = R.id.bq;
            ImageView bq = ViewBindings.findChildViewById(rootView, id);
            if (bq == null) {
                break missingId;
            }

            id = R.id.circle_send_root;
            // The ByRecyclerView is found the same way as the plain widgets; its adapter and other
            // setup are left to callers.
            ByRecyclerView circleSendRoot = ViewBindings.findChildViewById(rootView, id);
            if (circleSendRoot == null) {
                break missingId;
            }

            id = R.id.editor;
            EditorWebView editor = ViewBindings.findChildViewById(rootView, id);
            if (editor == null) {
                break missingId;
            }

            id = R.id.fgx;
            ImageView fgx = ViewBindings.findChildViewById(rootView, id);
            if (fgx == null) {
                break missingId;
            }

            id = R.id.fl_action;
            FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
            if (flAction == null) {
                break missingId;
            }

            id = R.id.font;
            ImageView font = ViewBindings.findChildViewById(rootView, id);
            if (font == null) {
                break missingId;
            }

            id = R.id.ht;
            ImageView ht = ViewBindings.findChildViewById(rootView, id);
            if (ht == null) {
                break missingId;
            }

            id = R.id.install_img;
            ImageView installImg = ViewBindings.findChildViewById(rootView, id);
            if (installImg == null) {
                break missingId;
            }

            id = R.id.line;
            ImageView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lu_bottom_menu;
            // Both the scroll view and its ConstraintLayout container are required, so removing
            // either from the layout makes bind throw even if no code uses it.
            HorizontalScrollView luBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (luBottomMenu == null) {
                break missingId;
            }

            id = R.id.lu_bottom_menu_root;
            ConstraintLayout luBottomMenuRoot = ViewBindings.findChildViewById(rootView, id);
            if (luBottomMenuRoot == null) {
                break missingId;
            }

            id = R.id.qz;
            ImageView qz = ViewBindings.findChildViewById(rootView, id);
            if (qz == null) {
                break missingId;
            }

            id = R.id.redo;
            ImageView redo = ViewBindings.findChildViewById(rootView, id);
            if (redo == null) {
                break missingId;
            }

            id = R.id.sfg;
            ImageView sfg = ViewBindings.findChildViewById(rootView, id);
            if (sfg == null) {
                break missingId;
            }

            id = R.id.undo;
            ImageView undo = ViewBindings.findChildViewById(rootView, id);
            if (undo == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a missing child is reported
            // before any ClassCastException from a root of the wrong type.
            return new NewEditorMainLayoutBinding((RelativeLayout) rootView, appTitleBack, appTitleBackRoot,
                    appTitleRightId, appTitleRightRoot, appTitleRootId, appTitleTxtId, autoRoot, bq,
                    circleSendRoot, editor, fgx, flAction, font, ht, installImg, line, luBottomMenu,
                    luBottomMenuRoot, qz, redo, sfg, undo);
        }
        // getResourceName turns the int id into its package:type/entry form, so a missing undo
        // view yields a message ending in id/undo instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so it propagates out of both inflate
        // overloads without any declaration.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
