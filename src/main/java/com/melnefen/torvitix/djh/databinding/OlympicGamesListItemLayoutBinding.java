/*
 * Binds olympic_games_list_item_layout, a match list item whose ConstraintLayout root holds a
 * Guideline, an ImageView and eight CustormTextTitle views. Callers inflate it through the inflate
 * overloads or wrap an existing view with bind. bind looks up all ten ids and constructs the
 * binding only if each one is present; otherwise it throws, naming the first missing id. The
 * Guideline is a ConstraintLayout positioning helper, yet bind treats it as required just like the
 * visible views.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;

/**
 * 比赛列表子项
 *
 */
public final class OlympicGamesListItemLayoutBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline draws nothing and only anchors constraints for other children, but bind still
     * fails if it is absent.
     */
    @NonNull
    public final Guideline bar;

    @NonNull
    public final CustormTextTitle dian;

    @NonNull
    public final ImageView img;

    @NonNull
    public final CustormTextTitle one;

    @NonNull
    public final CustormTextTitle three;

    @NonNull
    public final CustormTextTitle two;

    @NonNull
    public final CustormTextTitle txt1;

    @NonNull
    public final CustormTextTitle txt2;

    @NonNull
    public final CustormTextTitle txt3;

    @NonNull
    public final CustormTextTitle txt4;

    /**
     * Eight parameters share the CustormTextTitle type. bind passes one, three, two in that order
     * to match this list, not numeric order. A swap would still compile, so this signature and the
     * call in bind must stay in step.
     */
    private OlympicGamesListItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline bar, @NonNull CustormTextTitle dian, @NonNull ImageView img,
            @NonNull CustormTextTitle one, @NonNull CustormTextTitle three,
            @NonNull CustormTextTitle two, @NonNull CustormTextTitle txt1,
            @NonNull CustormTextTitle txt2, @NonNull CustormTextTitle txt3,
            @NonNull CustormTextTitle txt4) {
        this.rootView = rootView;
        this.bar = bar;
        this.dian = dian;
        this.img = img;
        this.one = one;
        this.three = three;
        this.two = two;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OlympicGamesListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OlympicGamesListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater only derives layout parameters from parent;
        // attaching is done below. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.olympic_games_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OlympicGamesListItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that was not found.
        int id;
        // Example: with bar, dian and img present but one absent, the block exits with id equal to
        // R.id.one, the message names that id, and the six lookups for three, two and txt1 to txt4
        // are skipped.
        missingId: {
            id = R.id.bar;
            Guideline bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.dian;
            CustormTextTitle dian = ViewBindings.findChildViewById(rootView, id);
            if (dian == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.one;
            CustormTextTitle one = ViewBindings.findChildViewById(rootView, id);
            if (one == null) {
                break missingId;
            }

            // Lookups follow the alphabetical order of the id names, which is why three is checked
            // before two.
            id = R.id.three;
            CustormTextTitle three = ViewBindings.findChildViewById(rootView, id);
            if (three == null) {
                break missingId;
            }

            id = R.id.two;
            CustormTextTitle two = ViewBindings.findChildViewById(rootView, id);
            if (two == null) {
                break missingId;
            }

            id = R.id.txt1;
            CustormTextTitle txt1 = ViewBindings.findChildViewById(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt2;
            CustormTextTitle txt2 = ViewBindings.findChildViewById(rootView, id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.txt3;
            CustormTextTitle txt3 = ViewBindings.findChildViewById(rootView, id);
            if (txt3 == null) {
                break missingId;
            }

            id = R.id.txt4;
            CustormTextTitle txt4 = ViewBindings.findChildViewById(rootView, id);
            if (txt4 == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a ConstraintLayout; otherwise it
            // throws ClassCastException.
            return new OlympicGamesListItemLayoutBinding((ConstraintLayout) rootView, bar, dian,
                    img, one, three, two, txt1, txt2, txt3, txt4);
        }
        // getResourceName yields the id's package:type/entry name, so the message names the
        // missing view instead of printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
