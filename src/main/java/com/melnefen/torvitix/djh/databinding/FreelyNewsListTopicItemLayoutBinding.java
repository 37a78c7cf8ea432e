/*
 * Binds the freely_news_list_topic_item_layout layout, whose root is a LinearLayout. It exposes a
 * RoundedImageView, a CustormListTextTitle and the root itself. inflate creates the tree and
 * passes it to bind, which looks up the two children by ID. bind throws a NullPointerException
 * naming the first ID it cannot find.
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

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public final class FreelyNewsListTopicItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView faceId;

  /**
   * rootId and rootView refer to the same LinearLayout. rootId is public, while rootView is
   * reached through getRoot.
   */
  @NonNull
  public final LinearLayout rootId;

  @NonNull
  public final CustormListTextTitle titleId;

  private FreelyNewsListTopicItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView faceId, @NonNull LinearLayout rootId,
      @NonNull CustormListTextTitle titleId) {
    this.rootView = rootView;
    this.faceId = faceId;
    this.rootId = rootId;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyNewsListTopicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyNewsListTopicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the layout root, not the parent, is what
    // gets bound. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.freely_news_list_topic_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyNewsListTopicItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.face_id;
      RoundedImageView faceId = ViewBindings.findChildViewById(rootView, id);
      if (faceId == null) {
        break missingId;
      }

      // rootId is the root itself, cast rather than looked up. The cast runs between the two
      // lookups, so a root that is not a LinearLayout throws a ClassCastException before title_id
      // is even checked.
      LinearLayout rootId = (LinearLayout) rootView;

      id = R.id.title_id;
      CustormListTextTitle titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      return new FreelyNewsListTopicItemLayoutBinding((LinearLayout) rootView, faceId, rootId,
          titleId);
    }
    // id holds face_id or title_id, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
