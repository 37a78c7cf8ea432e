/*
 * Binds the local number cell layout: a LinearLayout root with a CircleImageView imgHeader and a
 * TextView tvName. Both inflate methods inflate without attaching, add the root to the parent when
 * asked, and then go through bind. NewsRecommendLocalNumberViewHolder calls bind on each cell's
 * view every time a cell is bound. bind looks up both children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_news_common.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * One local number (地方号) cell: its picture and name.
 */
public final class NewsItemNewsLocalnumberMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgHeader;

  @NonNull
  public final TextView tvName;

  private NewsItemNewsLocalnumberMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgHeader,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsLocalnumberMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to be read against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsLocalnumberMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout's root, which bind
    // needs, not the parent.
    View root = inflater.inflate(R.layout.news_item_news_localnumber_more_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsLocalnumberMoreItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that fails breaks out to the error path, with id still holding the id that was
    // not found.
    missingId: {
      // img_header is looked up first, so when both children are missing the error names
      // img_header.
      id = R.id.img_header;
      CircleImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with a
      // ClassCastException.
      return new NewsItemNewsLocalnumberMoreItemBinding((LinearLayout) rootView, imgHeader, tvName);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
