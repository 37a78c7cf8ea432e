/*
 * Typed access to the single ByRecyclerView of djh_circie_organizer_fragmeng_layout. inflate
 * builds the layout unattached, adds it to parent if asked and hands it to bind, which requires
 * the list to exist.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;

import me.jingbin.library.ByRecyclerView;

/**
 * View binding of djh_circie_organizer_fragmeng_layout: the curator list of a circle.
 */
public final class DjhCircieOrganizerFragmengLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ByRecyclerView list;

  private DjhCircieOrganizerFragmengLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ByRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjhCircieOrganizerFragmengLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjhCircieOrganizerFragmengLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false takes layout params from parent without adding
    // the view; with attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.djh_circie_organizer_fragmeng_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjhCircieOrganizerFragmengLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.list;
    // findChildViewById searches only the root's children by id; the root itself is never matched.
    ByRecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list != null) {
      // The cast requires a LinearLayout root; any other root throws ClassCastException.
      return new DjhCircieOrganizerFragmengLayoutBinding((LinearLayout) rootView, list);
    }
    // getResourceName turns the id into its full resource name, so the failure names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
