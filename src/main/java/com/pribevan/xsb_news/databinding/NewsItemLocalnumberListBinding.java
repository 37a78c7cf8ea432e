/*
 * Binds a list row layout to typed fields for a CircleImageView header image, an ImageView
 * attention icon, two RoundTextView texts and a plain View line, all under a LinearLayout root.
 * Both inflate methods create the view without the inflater attaching it, optionally add it to the
 * parent, and then call bind. bind searches the five children in a fixed order and stops at the
 * first one missing, throwing with that view's resource name. A returned holder therefore always
 * has all five child fields non-null, and getRoot returns the LinearLayout root.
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

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemLocalnumberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  /**
   * Typed as a plain ImageView, unlike the header image, which must be a CircleImageView.
   */
  @NonNull
  public final ImageView imgAttention;

  @NonNull
  public final RoundTextView rtvName;

  @NonNull
  public final RoundTextView rtvSynopsis;

  @NonNull
  public final View viewLine;

  private NewsItemLocalnumberListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull ImageView imgAttention,
      @NonNull RoundTextView rtvName, @NonNull RoundTextView rtvSynopsis,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.imgAttention = imgAttention;
    this.rtvName = rtvName;
    this.rtvSynopsis = rtvSynopsis;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemLocalnumberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemLocalnumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is done
    // separately.
    View root = inflater.inflate(R.layout.news_item_localnumber_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemLocalnumberListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Order is header, attention, name, synopsis, line. If the attention icon is absent, for
    // example, id is left at the attention id and the three lookups after it are skipped.
    missingId: {
      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.img_attention;
      ImageView imgAttention = ViewBindings.findChildViewById(rootView, id);
      if (imgAttention == null) {
        break missingId;
      }

      // The lookup uses R.id.rtv_Name exactly as written, with the capital N.
      id = R.id.rtv_Name;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      id = R.id.rtv_synopsis;
      RoundTextView rtvSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (rtvSynopsis == null) {
        break missingId;
      }

      // The last check accepts any View type for the line.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new NewsItemLocalnumberListBinding((LinearLayout) rootView, civHeader, imgAttention,
          rtvName, rtvSynopsis, viewLine);
    }
    // The numeric id is converted to its resource name so the exception identifies which of the
    // five views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
