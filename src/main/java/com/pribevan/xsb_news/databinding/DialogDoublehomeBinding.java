/*
 * Binds the dialog_doublehome layout, with a ConstraintLayout root, to a holder that exposes its
 * card, close icon and list. inflate inflates the layout detached, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up card_main, iv_close and rv_list in that order
 * and builds the holder only if all three exist. Otherwise it throws an exception naming the first
 * id that was not found.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news.R;

public final class DialogDoublehomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  private DialogDoublehomeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardMain,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.ivClose = ivClose;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoublehomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoublehomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps attachment optional; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_doublehome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoublehomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view, so the error below names the
    // view that was absent.
    missingId: {
      id = R.id.card_main;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This lookup happens only after the card and the close icon were both found; if several are
      // missing, the earliest one in the order is reported.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogDoublehomeBinding((ConstraintLayout) rootView, cardMain, ivClose, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the missing id forms the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
