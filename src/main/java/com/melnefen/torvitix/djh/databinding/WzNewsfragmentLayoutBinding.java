/*
 * Holds typed references to every view of the wz_newsfragment_layout layout, plus the
 * WenzhangViewModel bound to it, so screen code can reach views without looking them up by id. A
 * concrete subclass looks the views up, passes them all to the protected constructor, and
 * implements setWz to bind the model. Callers obtain an instance through the static inflate or
 * bind methods, which go through ViewDataBinding and pick the concrete class registered for this
 * layout id. Each overload without a component argument delegates to one that takes
 * DataBindingUtil.getDefaultComponent(), so the two families only differ in where the component
 * comes from.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.model.WenzhangViewModel;
import com.melnefen.torvitix.view.SkinImageView;
import com.melnefen.torvitix.view.loopview.LooperVerticalView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribevan.view.webview.BaseWebView;

import me.jingbin.library.ByRecyclerView;

/**
 * Abstract because the model-to-view logic lives in the subclass; callers hold this type and read
 * views through its public final fields, each of which is assigned exactly once in the constructor
 * and marked non-null.
 */
public abstract class WzNewsfragmentLayoutBinding extends ViewDataBinding {
  /**
   * A Barrier draws nothing itself; ConstraintLayout places it at the outer edge of the views it
   * references so that other views can be constrained to that edge, which moves as those views
   * grow or shrink.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView daytx;

  @NonNull
  public final CustormListTextTitle daytxt;

  @NonNull
  public final ImageView dcicon;

  @NonNull
  public final CustormListTextTitle dcl;

  @NonNull
  public final CustormListTextTitle dclnum;

  @NonNull
  public final CustormListTextTitle dctxt;

  @NonNull
  public final ImageView fg1;

  @NonNull
  public final ImageView fg2;

  @NonNull
  public final ImageView fg3;

  @NonNull
  public final ImageView fg4;

  @NonNull
  public final ImageView ftclick;

  @NonNull
  public final ImageView fy;

  @NonNull
  public final ImageView fyzsq;

  @NonNull
  public final SkinImageView gif;

  @NonNull
  public final ConstraintLayout group1;

  @NonNull
  public final ConstraintLayout group2;

  @NonNull
  public final ConstraintLayout group3;

  @NonNull
  public final ImageView hf;

  @NonNull
  public final ImageView hfzsq;

  @NonNull
  public final Barrier jbbarrier;

  @NonNull
  public final ImageView jbday;

  @NonNull
  public final ImageView jbdaybg;

  @NonNull
  public final ImageView jbicon;

  @NonNull
  public final ByRecyclerView jblist;

  @NonNull
  public final ImageView jbmounth;

  @NonNull
  public final ImageView jbmounthbg;

  @NonNull
  public final CustormListTextTitle jbtxt;

  @NonNull
  public final ImageView jbweek;

  @NonNull
  public final ImageView jbweekbg;

  @NonNull
  public final ImageView jbxian;

  @NonNull
  public final CustormListTextTitle jjcs;

  @NonNull
  public final CustormListTextTitle jjcsnum;

  /**
   * A SmartRefreshLayout is a pull-to-refresh container; reaching it through this field lets the
   * screen finish or trigger a refresh without searching the hierarchy.
   */
  @NonNull
  public final SmartRefreshLayout list;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LooperVerticalView lpview;

  @NonNull
  public final CustormListTextTitle more1;

  @NonNull
  public final CustormListTextTitle more2;

  @NonNull
  public final CustormListTextTitle more3;

  @NonNull
  public final CustormListTextTitle more4;

  @NonNull
  public final CustormListTextTitle more7;

  @NonNull
  public final CustormListTextTitle more8;

  @NonNull
  public final CustormListTextTitle more9;

  @NonNull
  public final CustormListTextTitle mounthtxt;

  /**
   * The three ViewPager fields and the three DslTabLayout fields are independent references; this
   * class does not connect any tab layout to a pager.
   */
  @NonNull
  public final ViewPager page1;

  @NonNull
  public final ViewPager page2;

  @NonNull
  public final ViewPager page3;

  @NonNull
  public final ImageView pl;

  @NonNull
  public final ImageView plzsq;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView sendft;

  @NonNull
  public final ImageView spicon;

  @NonNull
  public final ByRecyclerView sprecycle;

  @NonNull
  public final CustormListTextTitle sptxt;

  @NonNull
  public final DslTabLayout tablayout1;

  @NonNull
  public final DslTabLayout tablayout2;

  @NonNull
  public final DslTabLayout tablayout3;

  @NonNull
  public final ImageView telsearch;

  @NonNull
  public final ImageView topbg;

  @NonNull
  public final CustormListTextTitle weektxt;

  @NonNull
  public final ByRecyclerView wzdc;

  @NonNull
  public final BaseWebView wztb;

  @NonNull
  public final CustormListTextTitle ybj;

  @NonNull
  public final CustormListTextTitle ybjnum;

  @NonNull
  public final CustormListTextTitle ycs;

  @NonNull
  public final CustormListTextTitle ycsnum;

  @NonNull
  public final ImageView yhficon;

  @NonNull
  public final CustormListTextTitle yhftext;

  @NonNull
  public final ImageView yjbg;

  @NonNull
  public final ImageView yjicon;

  @NonNull
  public final CustormListTextTitle yjtxt;

  @NonNull
  public final ImageView yzbicon;

  @NonNull
  public final CustormListTextTitle yzbtext;

  @NonNull
  public final CustormListTextTitle zlnum;

  @NonNull
  public final CustormListTextTitle zltxt;

  @Bindable
  protected WenzhangViewModel mWz;

  /**
   * Views arrive in the same order as the field declarations, so the subclass must pass them
   * positionally in that order; _localFieldCount tells the base class how many observable model
   * fields it has to watch.
   */
  protected WzNewsfragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView daytx, CustormListTextTitle daytxt, ImageView dcicon,
      CustormListTextTitle dcl, CustormListTextTitle dclnum, CustormListTextTitle dctxt,
      ImageView fg1, ImageView fg2, ImageView fg3, ImageView fg4, ImageView ftclick, ImageView fy,
      ImageView fyzsq, SkinImageView gif, ConstraintLayout group1, ConstraintLayout group2,
      ConstraintLayout group3, ImageView hf, ImageView hfzsq, Barrier jbbarrier, ImageView jbday,
      ImageView jbdaybg, ImageView jbicon, ByRecyclerView jblist, ImageView jbmounth,
      ImageView jbmounthbg, CustormListTextTitle jbtxt, ImageView jbweek, ImageView jbweekbg,
      ImageView jbxian, CustormListTextTitle jjcs, CustormListTextTitle jjcsnum,
      SmartRefreshLayout list, ImageView logo, LooperVerticalView lpview, CustormListTextTitle more1,
      CustormListTextTitle more2, CustormListTextTitle more3, CustormListTextTitle more4,
      CustormListTextTitle more7, CustormListTextTitle more8, CustormListTextTitle more9,
      CustormListTextTitle mounthtxt, ViewPager page1, ViewPager page2, ViewPager page3, ImageView pl,
      ImageView plzsq, NestedScrollView scroll, ImageView search, ImageView sendft, ImageView spicon,
      ByRecyclerView sprecycle, CustormListTextTitle sptxt, DslTabLayout tablayout1,
      DslTabLayout tablayout2, DslTabLayout tablayout3, ImageView telsearch, ImageView topbg,
      CustormListTextTitle weektxt, ByRecyclerView wzdc, BaseWebView wztb, CustormListTextTitle ybj,
      CustormListTextTitle ybjnum, CustormListTextTitle ycs, CustormListTextTitle ycsnum,
      ImageView yhficon, CustormListTextTitle yhftext, ImageView yjbg, ImageView yjicon,
      CustormListTextTitle yjtxt, ImageView yzbicon, CustormListTextTitle yzbtext,
      CustormListTextTitle zlnum, CustormListTextTitle zltxt) {
    // The base class stores the binding component and root view and sizes its table of field
    // observers from _localFieldCount before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.daytx = daytx;
    this.daytxt = daytxt;
    this.dcicon = dcicon;
    this.dcl = dcl;
    this.dclnum = dclnum;
    this.dctxt = dctxt;
    this.fg1 = fg1;
    this.fg2 = fg2;
    this.fg3 = fg3;
    this.fg4 = fg4;
    this.ftclick = ftclick;
    this.fy = fy;
    this.fyzsq = fyzsq;
    this.gif = gif;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.hf = hf;
    this.hfzsq = hfzsq;
    this.jbbarrier = jbbarrier;
    this.jbday = jbday;
    this.jbdaybg = jbdaybg;
    this.jbicon = jbicon;
    this.jblist = jblist;
    this.jbmounth = jbmounth;
    this.jbmounthbg = jbmounthbg;
    this.jbtxt = jbtxt;
    this.jbweek = jbweek;
    this.jbweekbg = jbweekbg;
    this.jbxian = jbxian;
    this.jjcs = jjcs;
    this.jjcsnum = jjcsnum;
    this.list = list;
    this.logo = logo;
    this.lpview = lpview;
    this.more1 = more1;
    this.more2 = more2;
    this.more3 = more3;
    this.more4 = more4;
    this.more7 = more7;
    this.more8 = more8;
    this.more9 = more9;
    this.mounthtxt = mounthtxt;
    this.page1 = page1;
    this.page2 = page2;
    this.page3 = page3;
    this.pl = pl;
    this.plzsq = plzsq;
    this.scroll = scroll;
    this.search = search;
    this.sendft = sendft;
    this.spicon = spicon;
    this.sprecycle = sprecycle;
    this.sptxt = sptxt;
    this.tablayout1 = tablayout1;
    this.tablayout2 = tablayout2;
    this.tablayout3 = tablayout3;
    this.telsearch = telsearch;
    this.topbg = topbg;
    this.weektxt = weektxt;
    this.wzdc = wzdc;
    this.wztb = wztb;
    this.ybj = ybj;
    this.ybjnum = ybjnum;
    this.ycs = ycs;
    this.ycsnum = ycsnum;
    this.yhficon = yhficon;
    this.yhftext = yhftext;
    this.yjbg = yjbg;
    this.yjicon = yjicon;
    this.yjtxt = yjtxt;
    this.yzbicon = yzbicon;
    this.yzbtext = yzbtext;
    this.zlnum = zlnum;
    this.zltxt = zltxt;
  }

  /**
   * Declared abstract so each concrete binding decides how a new model is stored and when views
   * are refreshed; getWz below only reads mWz.
   */
  public abstract void setWz(@Nullable WenzhangViewModel Wz);

  @Nullable
  public WenzhangViewModel getWz() {
    // Returns null until mWz has been assigned.
    return mWz;
  }

  @NonNull
  public static WzNewsfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was installed through DataBindingUtil, and is null if none
    // was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WzNewsfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for
    // wz_newsfragment_layout; when attachToRoot is true the new view is added to root, and root
    // still supplies the layout parameters either way.
    return ViewDataBinding.<WzNewsfragmentLayoutBinding>inflateInternal(inflater, R.layout.wz_newsfragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WzNewsfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new view stays detached and its XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WzNewsfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<WzNewsfragmentLayoutBinding>inflateInternal(inflater, R.layout.wz_newsfragment_layout, null, false, component);
  }

  public static WzNewsfragmentLayoutBinding bind(@NonNull View view) {
    // Meant for a view that was already inflated from this layout; bind relies on the tag the
    // binding system put on that view and fails with an exception when it is absent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WzNewsfragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first because the base bind method takes it before the view; the cast
    // holds only if the layout id maps to a subclass of this type.
    return (WzNewsfragmentLayoutBinding)bind(component, view, R.layout.wz_newsfragment_layout);
  }
}
