/*
 * Binds the news_item_qukan_program layout, a LinearLayout root with three RoundTextViews and one
 * ImageView. Both inflate overloads inflate the layout and pass its root to bind, which resolves
 * each child by id in order and constructs the binding only when all four are found. A missing
 * child throws with that child's resource name.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemQukanProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvName;

  /**
   * This field is typed as an ImageView, unlike the other rtv fields, and is looked up as one.
   */
  @NonNull
  public final ImageView rtvPlaying;

  @NonNull
  public final RoundTextView rtvTime;

  @NonNull
  public final RoundTextView tvIcon;

  private NewsItemQukanProgramBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView rtvName,
      @NonNull ImageView rtvPlaying, @NonNull RoundTextView rtvTime,
      @NonNull RoundTextView tvIcon) {
    this.rootView = rootView;
    this.rtvName = rtvName;
    this.rtvPlaying = rtvPlaying;
    this.rtvTime = rtvTime;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemQukanProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): nothing is attached and no parent
    // supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemQukanProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below rather than by the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_qukan_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemQukanProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // R.id.rtv_name is a different resource from R.id.rtv_Name used in this package's grid
    // binding, because resource names are case-sensitive; a layout defining only one of them fails
    // here.
    missingId: {
      id = R.id.rtv_name;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      id = R.id.rtv_playing;
      ImageView rtvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (rtvPlaying == null) {
        break missingId;
      }

      id = R.id.rtv_time;
      RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvTime == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      RoundTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new NewsItemQukanProgramBinding((LinearLayout) rootView, rtvName, rtvPlaying, rtvTime,
          tvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
