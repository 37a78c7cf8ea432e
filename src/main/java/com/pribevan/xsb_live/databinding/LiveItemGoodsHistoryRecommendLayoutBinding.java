/*
 * Gives typed access to the picture and title views of a history-recommendation goods item.
 * inflate creates the item view and hands it to bind, which resolves both children by id. If a
 * child is absent, bind throws NullPointerException naming the first one missing, so a returned
 * binding never holds a null view.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.R;

/**
 * A view Binding object class for the {@link R.layout#live_item_goods_history_recommend_layout} layout.
 */
public final class LiveItemGoodsHistoryRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final RoundTextView tvTitle;

  private LiveItemGoodsHistoryRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPic, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemGoodsHistoryRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container, the same as inflate(inflater, null,
    // false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemGoodsHistoryRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind always receives the item root; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_item_goods_history_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemGoodsHistoryRecommendLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks imgPic, then tvTitle; breaking out leaves id at the lookup that failed, and the
    // message below reports it.
    missingId: {
      id = R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast succeeds only when the layout root is a ConstraintLayout.
      return new LiveItemGoodsHistoryRecommendLayoutBinding((ConstraintLayout) rootView, imgPic,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
