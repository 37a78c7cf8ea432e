/*
 * Holds typed references to the views of the editor_menu_style_fragment_layout resource, whose
 * root is a ConstraintLayout. The inflate methods build the view tree and pass its root to bind.
 * bind looks up each required child by id and stops at the first one that is absent; otherwise it
 * hands all of them to the private constructor. Callers reach the root through getRoot and the
 * children through public final fields, which are set once and never reassigned.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

/**
 * Instances come only from bind, since the constructor is private, so an existing binding has
 * every field non-null.
 */
public final class EditorMenuStyleFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alige1;

  @NonNull
  public final ImageView alige2;

  @NonNull
  public final ImageView alige3;

  @NonNull
  public final ImageView ccc;

  @NonNull
  public final Guideline gline;

  @NonNull
  public final ImageView hfg;

  @NonNull
  public final ImageView indent;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout lin4;

  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final LinearLayout root2;

  @NonNull
  public final LinearLayout root3;

  @NonNull
  public final LinearLayout root4;

  @NonNull
  public final ImageView sort1;

  @NonNull
  public final ImageView sort2;

  @NonNull
  public final Space space;

  /**
   * Field names drop the underscore of their ids, so style1 is bound from R.id.style_1 and style10
   * from R.id.style_10.
   */
  @NonNull
  public final LinearLayout style1;

  @NonNull
  public final LinearLayout style10;

  @NonNull
  public final LinearLayout style11;

  @NonNull
  public final LinearLayout style13;

  @NonNull
  public final LinearLayout style2;

  @NonNull
  public final LinearLayout style3;

  /**
   * Unlike the other style fields, this one is a RoundTextView rather than a LinearLayout, so code
   * that handles the style views by type must treat it separately.
   */
  @NonNull
  public final RoundTextView style4;

  @NonNull
  public final LinearLayout style5;

  @NonNull
  public final LinearLayout style6;

  @NonNull
  public final LinearLayout style7;

  @NonNull
  public final LinearLayout style8;

  @NonNull
  public final LinearLayout style9;

  /**
   * Parameters follow the order in which bind looks the views up, which is lexicographic by field
   * name (style10 comes before style2); swapping two arguments of the same type would still
   * compile but would bind the wrong views.
   */
  private EditorMenuStyleFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alige1, @NonNull ImageView alige2, @NonNull ImageView alige3,
      @NonNull ImageView ccc, @NonNull Guideline gline, @NonNull ImageView hfg,
      @NonNull ImageView indent, @NonNull LinearLayout lin1, @NonNull LinearLayout lin2,
      @NonNull LinearLayout lin3, @NonNull LinearLayout lin4, @NonNull LinearLayout root1,
      @NonNull LinearLayout root2, @NonNull LinearLayout root3, @NonNull LinearLayout root4,
      @NonNull ImageView sort1, @NonNull ImageView sort2, @NonNull Space space,
      @NonNull LinearLayout style1, @NonNull LinearLayout style10, @NonNull LinearLayout style11,
      @NonNull LinearLayout style13, @NonNull LinearLayout style2, @NonNull LinearLayout style3,
      @NonNull RoundTextView style4, @NonNull LinearLayout style5, @NonNull LinearLayout style6,
      @NonNull LinearLayout style7, @NonNull LinearLayout style8, @NonNull LinearLayout style9) {
    this.rootView = rootView;
    this.alige1 = alige1;
    this.alige2 = alige2;
    this.alige3 = alige3;
    this.ccc = ccc;
    this.gline = gline;
    this.hfg = hfg;
    this.indent = indent;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.lin4 = lin4;
    this.root1 = root1;
    this.root2 = root2;
    this.root3 = root3;
    this.root4 = root4;
    this.sort1 = sort1;
    this.sort2 = sort2;
    this.space = space;
    this.style1 = style1;
    this.style10 = style10;
    this.style11 = style11;
    this.style13 = style13;
    this.style2 = style2;
    this.style3 = style3;
    this.style4 = style4;
    this.style5 = style5;
    this.style6 = style6;
    this.style7 = style7;
    this.style8 = style8;
    this.style9 = style9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, not a copy; every named child lives below it.
    return rootView;
  }

  @NonNull
  public static EditorMenuStyleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorMenuStyleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent,
    // while a non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.editor_menu_style_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static EditorMenuStyleFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it, so reaching the
    // return inside means all 30 views were found.
    missingId: {
      id = R.id.alige1;
      // Returns null when no view below rootView has this id; the result is cast to the declared
      // local type, so a view of another class fails here with ClassCastException.
      ImageView alige1 = ViewBindings.findChildViewById(rootView, id);
      if (alige1 == null) {
        break missingId;
      }

      id = R.id.alige2;
      ImageView alige2 = ViewBindings.findChildViewById(rootView, id);
      if (alige2 == null) {
        break missingId;
      }

      id = R.id.alige3;
      ImageView alige3 = ViewBindings.findChildViewById(rootView, id);
      if (alige3 == null) {
        break missingId;
      }

      id = R.id.ccc;
      ImageView ccc = ViewBindings.findChildViewById(rootView, id);
      if (ccc == null) {
        break missingId;
      }

      id = R.id.gline;
      Guideline gline = ViewBindings.findChildViewById(rootView, id);
      if (gline == null) {
        break missingId;
      }

      id = R.id.hfg;
      ImageView hfg = ViewBindings.findChildViewById(rootView, id);
      if (hfg == null) {
        break missingId;
      }

      id = R.id.indent;
      ImageView indent = ViewBindings.findChildViewById(rootView, id);
      if (indent == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.lin4;
      LinearLayout lin4 = ViewBindings.findChildViewById(rootView, id);
      if (lin4 == null) {
        break missingId;
      }

      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.root2;
      LinearLayout root2 = ViewBindings.findChildViewById(rootView, id);
      if (root2 == null) {
        break missingId;
      }

      id = R.id.root3;
      LinearLayout root3 = ViewBindings.findChildViewById(rootView, id);
      if (root3 == null) {
        break missingId;
      }

      id = R.id.root4;
      LinearLayout root4 = ViewBindings.findChildViewById(rootView, id);
      if (root4 == null) {
        break missingId;
      }

      id = R.id.sort1;
      ImageView sort1 = ViewBindings.findChildViewById(rootView, id);
      if (sort1 == null) {
        break missingId;
      }

      id = R.id.sort2;
      ImageView sort2 = ViewBindings.findChildViewById(rootView, id);
      if (sort2 == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // From here on the ids use an underscore form (style_1) while the locals and fields do not.
      id = R.id.style_1;
      LinearLayout style1 = ViewBindings.findChildViewById(rootView, id);
      if (style1 == null) {
        break missingId;
      }

      id = R.id.style_10;
      LinearLayout style10 = ViewBindings.findChildViewById(rootView, id);
      if (style10 == null) {
        break missingId;
      }

      id = R.id.style_11;
      LinearLayout style11 = ViewBindings.findChildViewById(rootView, id);
      if (style11 == null) {
        break missingId;
      }

      id = R.id.style_13;
      LinearLayout style13 = ViewBindings.findChildViewById(rootView, id);
      if (style13 == null) {
        break missingId;
      }

      id = R.id.style_2;
      LinearLayout style2 = ViewBindings.findChildViewById(rootView, id);
      if (style2 == null) {
        break missingId;
      }

      id = R.id.style_3;
      LinearLayout style3 = ViewBindings.findChildViewById(rootView, id);
      if (style3 == null) {
        break missingId;
      }

      id = R.id.style_4;
      // Looked up as RoundTextView, so the layout's style_4 must be that class or a subclass of
      // it.
      RoundTextView style4 = ViewBindings.findChildViewById(rootView, id);
      if (style4 == null) {
        break missingId;
      }

      id = R.id.style_5;
      LinearLayout style5 = ViewBindings.findChildViewById(rootView, id);
      if (style5 == null) {
        break missingId;
      }

      id = R.id.style_6;
      LinearLayout style6 = ViewBindings.findChildViewById(rootView, id);
      if (style6 == null) {
        break missingId;
      }

      id = R.id.style_7;
      LinearLayout style7 = ViewBindings.findChildViewById(rootView, id);
      if (style7 == null) {
        break missingId;
      }

      id = R.id.style_8;
      LinearLayout style8 = ViewBindings.findChildViewById(rootView, id);
      if (style8 == null) {
        break missingId;
      }

      id = R.id.style_9;
      LinearLayout style9 = ViewBindings.findChildViewById(rootView, id);
      if (style9 == null) {
        break missingId;
      }

      // The cast of rootView runs only after every child is found, so a root of another type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new EditorMenuStyleFragmentLayoutBinding((ConstraintLayout) rootView, alige1, alige2,
          alige3, ccc, gline, hfg, indent, lin1, lin2, lin3, lin4, root1, root2, root3, root4,
          sort1, sort2, space, style1, style10, style11, style13, style2, style3, style4, style5,
          style6, style7, style8, style9);
    }
    // Reached only through a break, while id still holds the failing lookup's id. For example, if
    // alige1 and alige2 exist but alige3 does not, the message names alige3 even when later views
    // are also missing. getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
