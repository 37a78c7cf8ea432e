/*
 * Wraps the vh_watch_tv_list_single_video_item layout: a ConstraintLayout root holding one
 * RRImageView. The inflate overloads inflate the layout and optionally attach it to a parent. bind
 * then finds that single child and throws, naming its id, if the child is absent.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvivan.view.RRImageView;
import com.pribevan.xsb_news.R;

public final class VhWatchTvListSingleVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRImageView vwtlsviHeadRiv;

  private VhWatchTvListSingleVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRImageView vwtlsviHeadRiv) {
    this.rootView = rootView;
    this.vwtlsviHeadRiv = vwtlsviHeadRiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhWatchTvListSingleVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhWatchTvListSingleVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is done manually after inflation; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.vh_watch_tv_list_single_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhWatchTvListSingleVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one lookup, the only way out of this block without returning is a missing
    // vwtlsvi_head_riv, which the code after the block reports.
    missingId: {
      id = R.id.vwtlsvi_head_riv;
      RRImageView vwtlsviHeadRiv = ViewBindings.findChildViewById(rootView, id);
      if (vwtlsviHeadRiv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // instead of the NPE below.
      return new VhWatchTvListSingleVideoItemBinding((ConstraintLayout) rootView, vwtlsviHeadRiv);
    }
    // getResourceName turns the numeric id into the readable name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
