/*
 * Binds the emoji menu layout. inflate loads editor_menu_emoji_fragment_layout and passes its root
 * to bind. bind looks up the one vp_grid_view child and wraps it with the root in an immutable
 * holder, or throws if the child is absent.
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
import com.melnefen.torvitix.view.PageGridView;

public final class EditorMenuEmojiFragmentLayoutBinding implements ViewBinding {
  /**
   * 根view
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 分页表情View
   */
  @NonNull
  public final PageGridView vpGridView;

  /**
   * Private, so instances come only from bind, which has already confirmed that vpGridView exists.
   */
  private EditorMenuEmojiFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PageGridView vpGridView) {
    this.rootView = rootView;
    this.vpGridView = vpGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorMenuEmojiFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the XML layout params of the root are not applied and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorMenuEmojiFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent here only supplies layout params, and attaching is done
    // by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.editor_menu_emoji_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorMenuEmojiFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception, with
    // id naming the missing view.
    missingId: {
      PageGridView vpGridView = ViewBindings.findChildViewById(rootView, R.id.vp_grid_view);
      if (vpGridView == null) {
        id = R.id.vp_grid_view;
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new EditorMenuEmojiFragmentLayoutBinding((LinearLayout) rootView, vpGridView);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
