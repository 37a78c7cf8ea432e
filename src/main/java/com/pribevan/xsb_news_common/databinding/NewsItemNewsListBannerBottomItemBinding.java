/*
 * Binds the thumbnail layout, a FrameLayout root holding one ImageView, imgItem. Both inflate
 * methods inflate without attaching, add the root to the parent when asked, and then go through
 * bind. bind looks the child up by id and throws a NullPointerException naming the id when it is
 * absent. The root is cast to FrameLayout, so binding a view of another type fails with a
 * ClassCastException.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pribevan.xsb_news_common.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * One thumbnail of the banner's bottom strip.
 */
public final class NewsItemNewsListBannerBottomItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgItem;

  private NewsItemNewsListBannerBottomItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgItem) {
    this.rootView = rootView;
    this.imgItem = imgItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListBannerBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to be read against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListBannerBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false, so inflate returns the layout's own root
    // rather than the parent, and bind gets that root.
    View root = inflater.inflate(R.layout.news_item_news_list_banner_bottom_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListBannerBottomItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets a failed lookup jump to the error path below, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      return new NewsItemNewsListBannerBottomItemBinding((FrameLayout) rootView, imgItem);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
