/*
 * Holds typed references to the title, gz and the ByRecyclerView list of
 * djh_active_circle_list_layout. inflate builds the layout and hands it to bind, which finds the
 * three views by id and throws as soon as one is missing.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnefen.torvitix.djh.R;

import me.jingbin.library.ByRecyclerView;

/**
 * View binding for djh_active_circle_list_layout (a circle's active accounts): the title, the
 * rules link and the list.
 */
public final class DjhActiveCircleListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gz;

  @NonNull
  public final ByRecyclerView list;

  @NonNull
  public final TextView title;

  private DjhActiveCircleListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView gz,
      @NonNull ByRecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.gz = gz;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjhActiveCircleListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjhActiveCircleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand if asked, so parent still
    // supplies the layout params. With attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.djh_active_circle_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjhActiveCircleListLayoutBinding bind(@NonNull View rootView) {
    TextView gz = rootView.findViewById(R.id.gz);
    ByRecyclerView list = rootView.findViewById(R.id.list);
    TextView title = rootView.findViewById(R.id.title);
    // All three views are required: a layout variant without one fails here rather than at its
    // first use.
    if (gz == null || list == null || title == null) {
      throw new NullPointerException("Missing required view in djh_active_circle_list_layout");
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new DjhActiveCircleListLayoutBinding((LinearLayout) rootView, gz, list, title);
  }
}
