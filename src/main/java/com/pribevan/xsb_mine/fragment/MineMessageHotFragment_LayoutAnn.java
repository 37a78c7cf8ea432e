/*
 * Binds MineMessageHotFragment to the xsb_mine_layout_recyclerview layout and optionally hands it
 * a title view. The one- and two-argument constructors set the layout as the fragment's content,
 * while the three-argument one inflates it into view without attaching it. Each then passes the
 * view found by id type to initTitleView. That method acts only on a view whose class name ends in
 * TitleView, registers it with the fragment and configures it by reflection; with the empty
 * arguments used here only setTitle(String) is called, with null.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;

import com.pribevan.xsb_mine.R;

public class MineMessageHotFragment_LayoutAnn {


/**
 * Set only by the constructor that takes a parent; otherwise getView returns null.
 */
public View view;
public MineMessageHotFragment_LayoutAnn(MineMessageHotFragment fragment)
{
    // Type 0 means no title view is looked up.
    this(fragment, 0);
}
  public MineMessageHotFragment_LayoutAnn(MineMessageHotFragment fragment, int type)
{
  int mineMessageHotFragment_LayoutAnn_LayoutId = R.layout.xsb_mine_layout_recyclerview;
  // Android resource ids are nonzero, so the layoutId fallback is not taken.
  fragment.setContentView(mineMessageHotFragment_LayoutAnn_LayoutId==0?fragment.layoutId():mineMessageHotFragment_LayoutAnn_LayoutId);
   View view=type==0?null:fragment.findViewById(type);
   initTitleView(fragment, view, null, 0, 0, null, null);
}
private  void initTitleView(MineMessageHotFragment fragment, View titleView, String title, int titleRes, int leftImageRes, int[] rightImageRes, int[] rightTextRes) {
  if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
      fragment.setTitleView(titleView);
      //configure titleView via reflection
      try {
          if (titleRes != 0) titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleRes);
          else titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);

          // A positive value sets that image, a negative one clears it with 0, and zero leaves it
          // unchanged.
          if (leftImageRes != 0) {
              if (leftImageRes > 0)
                  titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImageRes);
              else if (leftImageRes < 0)
                  titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
          }
          if (rightImageRes != null) {
              if (rightImageRes.length == 1)
                  titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImageRes[0]);
              else if (rightImageRes.length == 2) {
                  titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImageRes[0]);
                  titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImageRes[1]);
              }
          }
          if (rightTextRes != null) {
              if (rightTextRes.length == 1)
                  titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextRes[0] == 0 ? null : fragment.getString(rightTextRes[0]));
              else if (rightTextRes.length == 2) {
                  titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextRes[0] == 0 ? null : fragment.getString(rightTextRes[0]));
                  titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTextRes[1] == 0 ? null : fragment.getString(rightTextRes[1]));
              }
          }
      } catch (Exception e) {
          // One try block covers every reflective call, so the first failure skips all later ones.
          e.printStackTrace();
      }
  }
}
  public android.view.View getView() {
    return view;
  }

public MineMessageHotFragment_LayoutAnn(MineMessageHotFragment fragment, int type, android.view.ViewGroup parent)
{
  // With attachToRoot false the parent only supplies layout params; the caller must add getView()
  // to a parent itself.
  view=fragment.getLayoutInflater().inflate(R.layout.xsb_mine_layout_recyclerview, parent, false);
   View titleView=type==0?null:view.findViewById(type);
   initTitleView(fragment, titleView, null, 0, 0, null, null);
}
}
