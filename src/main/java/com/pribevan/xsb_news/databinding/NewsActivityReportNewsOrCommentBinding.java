/*
 * Binds news_activity_report_news_or_comment, a ConstraintLayout root with an edit text, a
 * RecyclerView, a RoundTextView and an included title layout. Unlike the plain view fields,
 * xsbViewTitle is a nested LayoutTitleViewBinding: bind finds the included view by id and then
 * binds it in turn. The three plain views are resolved first, so a missing one is reported before
 * the nested binding is attempted.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.databinding.LayoutTitleViewBinding;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsActivityReportNewsOrCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundEditTextView edtContent;

  @NonNull
  public final RecyclerView rlvContent;

  @NonNull
  public final RoundTextView tvSubmit;

  /**
   * Holds a binding wrapping the view found under xsb_view_title rather than that view itself; the
   * title's children are reached through it.
   */
  @NonNull
  public final LayoutTitleViewBinding xsbViewTitle;

  private NewsActivityReportNewsOrCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundEditTextView edtContent, @NonNull RecyclerView rlvContent,
      @NonNull RoundTextView tvSubmit, @NonNull LayoutTitleViewBinding xsbViewTitle) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.rlvContent = rlvContent;
    this.tvSubmit = tvSubmit;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityReportNewsOrCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityReportNewsOrCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; parent only lends layout params, and
    // attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.news_activity_report_news_or_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityReportNewsOrCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtContent;
      RoundEditTextView edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.rlvContent;
      RecyclerView rlvContent = ViewBindings.findChildViewById(rootView, id);
      if (rlvContent == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      RoundTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.xsb_view_title;
      // Looked up as a plain View and then handed to LayoutTitleViewBinding.bind; a missing
      // include is reported here under xsb_view_title.
      View xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsbViewTitle == null) {
        break missingId;
      }
      // Runs only after the include was found; any failure inside the nested bind comes from
      // LayoutTitleViewBinding, not from this method's missingId path.
      LayoutTitleViewBinding binding_xsbViewTitle = LayoutTitleViewBinding.bind(xsbViewTitle);

      // The cast requires a ConstraintLayout root.
      return new NewsActivityReportNewsOrCommentBinding((ConstraintLayout) rootView, edtContent,
          rlvContent, tvSubmit, binding_xsbViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
