/*
 * Gives typed access to the twenty-five child views of the app_clock_sign_head_layout layout. The
 * two inflate methods build the tree from that layout and always hand its root to bind. bind looks
 * up each child by id in one fixed sequence and gives up with an exception at the first id it
 * cannot find. Only when all of them are present does it call the private constructor, so an
 * instance never holds a partial set of views. getRoot then gives the ConstraintLayout that owns
 * them all.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.melnefen.torvitix.attendance.R;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;

import me.jingbin.library.ByRecyclerView;

/**
 * The fields are final and filled only through bind, so every field refers to a view inside the
 * tree that getRoot returns, and none is null.
 */
public final class AppClockSignHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bg1, bg2, gline1 to gline4 and selectCal are typed only as View, so callers have just the base
   * View methods on them unless they cast.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final CalendarView calenderview;

  @NonNull
  public final RoundTextView ckgz;

  @NonNull
  public final RoundTextView dkbt;

  @NonNull
  public final RoundTextView dkbtbg;

  /**
   * dkbttime is a TextClock, the framework widget that formats the current time and keeps it up to
   * date by itself.
   */
  @NonNull
  public final TextClock dkbttime;

  @NonNull
  public final RoundTextView dkxx;

  @NonNull
  public final CircleImageView face;

  @NonNull
  public final View gline1;

  @NonNull
  public final View gline2;

  @NonNull
  public final View gline3;

  @NonNull
  public final View gline4;

  @NonNull
  public final ByRecyclerView gridview;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundTextView locremark;

  @NonNull
  public final RoundTextView mounth;

  @NonNull
  public final RoundTextView name;

  @NonNull
  public final RoundTextView nick;

  @NonNull
  public final View selectCal;

  /**
   * space and space1 are Space views, yet bind requires them like any other child, so removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space space1;

  /**
   * topgroup is a ConstraintLayout Group, a helper whose visibility is applied to the views it
   * references; bind finds it by id like a real child.
   */
  @NonNull
  public final Group topgroup;

  @NonNull
  public final ImageView xljt;

  @NonNull
  public final RoundTextView ydkdkbttime;

  /**
   * There are twenty-six parameters, the root followed by the children in bind's lookup order;
   * many share the type RoundTextView (name and nick, for example), so misordering them compiles
   * but binds the wrong view.
   */
  private AppClockSignHeadLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull CalendarView calenderview, @NonNull RoundTextView ckgz,
      @NonNull RoundTextView dkbt, @NonNull RoundTextView dkbtbg, @NonNull TextClock dkbttime,
      @NonNull RoundTextView dkxx, @NonNull CircleImageView face, @NonNull View gline1,
      @NonNull View gline2, @NonNull View gline3, @NonNull View gline4,
      @NonNull ByRecyclerView gridview, @NonNull ImageView icon, @NonNull RoundTextView locremark,
      @NonNull RoundTextView mounth, @NonNull RoundTextView name, @NonNull RoundTextView nick,
      @NonNull View selectCal, @NonNull Space space, @NonNull Space space1,
      @NonNull Group topgroup, @NonNull ImageView xljt, @NonNull RoundTextView ydkdkbttime) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.calenderview = calenderview;
    this.ckgz = ckgz;
    this.dkbt = dkbt;
    this.dkbtbg = dkbtbg;
    this.dkbttime = dkbttime;
    this.dkxx = dkxx;
    this.face = face;
    this.gline1 = gline1;
    this.gline2 = gline2;
    this.gline3 = gline3;
    this.gline4 = gline4;
    this.gridview = gridview;
    this.icon = icon;
    this.locremark = locremark;
    this.mounth = mounth;
    this.name = name;
    this.nick = nick;
    this.selectCal = selectCal;
    this.space = space;
    this.space1 = space1;
    this.topgroup = topgroup;
    this.xljt = xljt;
    this.ydkdkbttime = ydkdkbttime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static AppClockSignHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppClockSignHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from adding the root to parent while still letting parent
    // shape its layout params; bind therefore receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.app_clock_sign_head_layout, parent, false);
    // When this is true, parent must not be null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppClockSignHeadLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before searching, so that id still holds the failing value when the
      // block is left; with bg1 present and bg2 absent, the message names bg2.
      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.calenderview;
      CalendarView calenderview = ViewBindings.findChildViewById(rootView, id);
      if (calenderview == null) {
        break missingId;
      }

      id = R.id.ckgz;
      RoundTextView ckgz = ViewBindings.findChildViewById(rootView, id);
      if (ckgz == null) {
        break missingId;
      }

      id = R.id.dkbt;
      RoundTextView dkbt = ViewBindings.findChildViewById(rootView, id);
      if (dkbt == null) {
        break missingId;
      }

      id = R.id.dkbtbg;
      RoundTextView dkbtbg = ViewBindings.findChildViewById(rootView, id);
      if (dkbtbg == null) {
        break missingId;
      }

      id = R.id.dkbttime;
      TextClock dkbttime = ViewBindings.findChildViewById(rootView, id);
      if (dkbttime == null) {
        break missingId;
      }

      id = R.id.dkxx;
      RoundTextView dkxx = ViewBindings.findChildViewById(rootView, id);
      if (dkxx == null) {
        break missingId;
      }

      // face is a CircleImageView, so the cast to it is done inside the generic lookup; a
      // different widget under this id would fail with ClassCastException.
      id = R.id.face;
      CircleImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.gline1;
      View gline1 = ViewBindings.findChildViewById(rootView, id);
      if (gline1 == null) {
        break missingId;
      }

      id = R.id.gline2;
      View gline2 = ViewBindings.findChildViewById(rootView, id);
      if (gline2 == null) {
        break missingId;
      }

      id = R.id.gline3;
      View gline3 = ViewBindings.findChildViewById(rootView, id);
      if (gline3 == null) {
        break missingId;
      }

      id = R.id.gline4;
      View gline4 = ViewBindings.findChildViewById(rootView, id);
      if (gline4 == null) {
        break missingId;
      }

      id = R.id.gridview;
      ByRecyclerView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.locremark;
      RoundTextView locremark = ViewBindings.findChildViewById(rootView, id);
      if (locremark == null) {
        break missingId;
      }

      id = R.id.mounth;
      RoundTextView mounth = ViewBindings.findChildViewById(rootView, id);
      if (mounth == null) {
        break missingId;
      }

      id = R.id.name;
      RoundTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nick;
      RoundTextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.selectCal;
      View selectCal = ViewBindings.findChildViewById(rootView, id);
      if (selectCal == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.topgroup;
      Group topgroup = ViewBindings.findChildViewById(rootView, id);
      if (topgroup == null) {
        break missingId;
      }

      id = R.id.xljt;
      ImageView xljt = ViewBindings.findChildViewById(rootView, id);
      if (xljt == null) {
        break missingId;
      }

      id = R.id.ydkdkbttime;
      RoundTextView ydkdkbttime = ViewBindings.findChildViewById(rootView, id);
      if (ydkdkbttime == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; bind on a view of another type throws
      // ClassCastException even when every child is found.
      return new AppClockSignHeadLayoutBinding((ConstraintLayout) rootView, bg1, bg2, calenderview,
          ckgz, dkbt, dkbtbg, dkbttime, dkxx, face, gline1, gline2, gline3, gline4, gridview, icon,
          locremark, mounth, name, nick, selectCal, space, space1, topgroup, xljt, ydkdkbttime);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName turns
    // it into a package:type/entry name such as one ending in id/calenderview for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
