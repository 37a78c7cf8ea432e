/*
 * Holds typed references to the views of windows_rear_seeding_layout, whose root must be a
 * LinearLayout. The inflate methods inflate the layout and pass the result to bind. bind looks up
 * six descendant views by ID in a fixed order and constructs the binding only when all six exist.
 * If any lookup fails, bind throws a NullPointerException naming the first missing ID.
 */
package com.lorvivan.listen_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvivan.listen_news.R;
import com.lorvivan.view.RRTextView;

public final class WindowsRearSeedingLayoutBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a different root type throws ClassCastException
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RRTextView floatId;

  @NonNull
  public final LinearLayout openClickId;

  @NonNull
  public final ImageView openClickImgId;

  @NonNull
  public final ImageView playClickId;

  @NonNull
  public final LinearLayout playCloseId;

  /**
   * Found by R.id.root_id among the root's descendants, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout rootId;

  private WindowsRearSeedingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RRTextView floatId, @NonNull LinearLayout openClickId,
      @NonNull ImageView openClickImgId, @NonNull ImageView playClickId,
      @NonNull LinearLayout playCloseId, @NonNull LinearLayout rootId) {
    this.rootView = rootView;
    this.floatId = floatId;
    this.openClickId = openClickId;
    this.openClickImgId = openClickImgId;
    this.playClickId = playClickId;
    this.playCloseId = playCloseId;
    this.rootId = rootId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowsRearSeedingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowsRearSeedingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below, and a null parent
    // with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.windows_rear_seeding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowsRearSeedingLayoutBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so the throw below can name the lookup that failed.
    int id;
    // Labeled block: each null result breaks out to the throw, and only a full set returns from
    // inside.
    missingId: {
      id = R.id.float_id;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // a view of another type fails the cast to RRTextView.
      RRTextView floatId = ViewBindings.findChildViewById(rootView, id);
      if (floatId == null) {
        break missingId;
      }

      id = R.id.open_click_id;
      LinearLayout openClickId = ViewBindings.findChildViewById(rootView, id);
      if (openClickId == null) {
        break missingId;
      }

      id = R.id.open_click_img_id;
      ImageView openClickImgId = ViewBindings.findChildViewById(rootView, id);
      if (openClickImgId == null) {
        break missingId;
      }

      id = R.id.play_click_id;
      ImageView playClickId = ViewBindings.findChildViewById(rootView, id);
      if (playClickId == null) {
        break missingId;
      }

      id = R.id.play_close_id;
      LinearLayout playCloseId = ViewBindings.findChildViewById(rootView, id);
      if (playCloseId == null) {
        break missingId;
      }

      id = R.id.root_id;
      LinearLayout rootId = ViewBindings.findChildViewById(rootView, id);
      if (rootId == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null.
      return new WindowsRearSeedingLayoutBinding((LinearLayout) rootView, floatId, openClickId,
          openClickImgId, playClickId, playCloseId, rootId);
    }
    // For example, if play_click_id is absent, id still holds that value and getResourceName gives
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
