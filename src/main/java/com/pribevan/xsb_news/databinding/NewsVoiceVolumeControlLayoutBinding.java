/*
 * Holds direct references to the views of the news_voice_volume_control_layout layout: a
 * LinearLayout root, two RecyclerViews and a RoundTextView. Both inflate overloads end in bind,
 * which looks up each child by id. The holder is built only when all three are found; otherwise
 * bind throws, naming the first id that was missing.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsVoiceVolumeControlLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvRight;

  @NonNull
  public final RecyclerView rlvleft;

  @NonNull
  public final RoundTextView rtvTime;

  private NewsVoiceVolumeControlLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvRight, @NonNull RecyclerView rlvleft,
      @NonNull RoundTextView rtvTime) {
    this.rootView = rootView;
    this.rlvRight = rlvRight;
    this.rlvleft = rlvleft;
    this.rtvTime = rtvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsVoiceVolumeControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is returned detached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsVoiceVolumeControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterward. Passing parent still lets the
    // inflater build matching layout params. When attachToParent is true, parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.news_voice_volume_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsVoiceVolumeControlLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup. When a lookup returns null, the break therefore
    // leaves id naming that view. For example, if rlvRight is found but rlvleft is not, id holds
    // R.id.rlvleft and the code after the block reports that name.
    missingId: {
      id = R.id.rlvRight;
      RecyclerView rlvRight = ViewBindings.findChildViewById(rootView, id);
      if (rlvRight == null) {
        break missingId;
      }

      id = R.id.rlvleft;
      RecyclerView rlvleft = ViewBindings.findChildViewById(rootView, id);
      if (rlvleft == null) {
        break missingId;
      }

      id = R.id.rtvTime;
      RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvTime == null) {
        break missingId;
      }

      return new NewsVoiceVolumeControlLayoutBinding((LinearLayout) rootView, rlvRight, rlvleft,
          rtvTime);
    }
    // Reached only through a break; getResourceName turns the failing int id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
