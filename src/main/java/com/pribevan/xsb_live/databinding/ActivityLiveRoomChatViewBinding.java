/*
 * Holds the views of the activity_live_room_chat_view layout: a ConstraintLayout root holding an
 * ImageFilterView, four image views, a RecyclerView and two RoundTextViews. inflate creates the
 * tree unattached, optionally adds it to the given parent, and hands the root to bind. bind finds
 * each child by id in a fixed order and builds the holder from them. The first id it cannot find
 * is reported as a NullPointerException with its resource name.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.R;

/**
 * The fields are final and filled once by the private constructor, so a holder always refers to
 * the same view instances it was bound with.
 */
public final class ActivityLiveRoomChatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  /**
   * Unlike imageView6 to imageView8, this field is typed as AppCompatImageView, so the layout must
   * declare that view with a compatible class.
   */
  @NonNull
  public final AppCompatImageView imageView9;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * RoundTextView comes from com.pribevan.view, so this binding depends on that module being on
   * the classpath.
   */
  @NonNull
  public final RoundTextView textView4;

  @NonNull
  public final RoundTextView textView5;

  private ActivityLiveRoomChatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageFilterView, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull AppCompatImageView imageView9, @NonNull RecyclerView recyclerView,
      @NonNull RoundTextView textView4, @NonNull RoundTextView textView5) {
    this.rootView = rootView;
    this.imageFilterView = imageFilterView;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.recyclerView = recyclerView;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is neither attached to anything
    // nor measured against a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the root of this layout, which is what bind
    // needs. The addView below then does the attaching.
    View root = inflater.inflate(R.layout.activity_live_room_chat_view, parent, false);
    if (attachToParent) {
      // Passing attachToParent true together with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomChatViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump to the error path with a single break, while
    // the success path returns from inside the block.
    missingId: {
      id = R.id.imageFilterView;
      ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView4;
      RoundTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      RoundTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // This is reached only when all eight lookups have succeeded. The cast assumes the layout's
      // root element is a ConstraintLayout.
      return new ActivityLiveRoomChatViewBinding((ConstraintLayout) rootView, imageFilterView,
          imageView6, imageView7, imageView8, imageView9, recyclerView, textView4, textView5);
    }
    // getResourceName turns the failing id into a readable name for the message; an id unknown to
    // Resources would throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
