/*
 * Puts the forum comment fragment's content view in place. Then, if a root view id is given and it
 * resolves to a view whose class name ends in TitleView, it hands that view to the fragment and
 * configures it through reflection. The first two constructors install the layout with
 * setContentView. The third inflates the layout into the given container without attaching it and
 * stores it in view.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;
import android.view.ViewGroup;

public class MineForumCommentFragment_LayoutAnn {
  /**
   * Filled only by the container constructor; getView returns null after the other two
   * constructors.
   */
  public View view;

  public MineForumCommentFragment_LayoutAnn(final MineForumCommentFragment fragment) {
    this(fragment,0);
  }

  public MineForumCommentFragment_LayoutAnn(final MineForumCommentFragment fragment, int rootId) {
    // fragment.layoutId() would be used only if the layout resource id were 0; otherwise the fixed
    // list layout is set.
    fragment.setContentView(com.pribevan.xsb_mine.R.layout.xsb_mine_comment_activity_list == 0 ? fragment.layoutId() : com.pribevan.xsb_mine.R.layout.xsb_mine_comment_activity_list);
    View rootView = rootId == 0 ? null : fragment.findViewById(rootId);
    initTitleView(fragment, rootView, null,0,0, null, null);
  }

  public MineForumCommentFragment_LayoutAnn(final MineForumCommentFragment fragment, int rootId, ViewGroup container) {
    View rootView =  fragment.getLayoutInflater().inflate(com.pribevan.xsb_mine.R.layout.xsb_mine_comment_activity_list,container,false);
    view =rootView;
    rootView = rootId == 0 ? null : rootView.findViewById(rootId);
    initTitleView(fragment, rootView, null,0,0, null, null);
  }

  public View getView() {
    return view;
  }

  /**
   * init title view  when fragment is initView.
   */
  private void initTitleView(final MineForumCommentFragment fragment, View titleView, String title, int titleRes,int leftImageRes, int[] rightImageRes, int[] rightTextRes) {
    // All three constructors pass a null title and zero or null extras, so only setTitle(String)
    // runs, with null, and the other branches are skipped. getDeclaredMethod sees only methods
    // declared on the view's own class, and any reflective failure is printed and stops the
    // remaining calls.
    if(titleView==null|| !titleView.getClass().getName().endsWith("TitleView")){
      return;
    }
    fragment.setTitleView(titleView);
    try {
      if(titleRes!=0){
        titleView.getClass().getDeclaredMethod("setTitle",int.class).invoke(titleView,titleRes);
      }else{
        titleView.getClass().getDeclaredMethod("setTitle",String.class).invoke(titleView,title);
      }
      if(leftImageRes!=0){
        // A negative image id clears the left image by passing 0.
        if(leftImageRes>0){
          titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView,leftImageRes);
        }else if(leftImageRes<0){
          titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView,0);
        }
      }
      if(rightImageRes!=null){
        if(rightImageRes.length == 1){
          titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rightImageRes[0]);
        }else if(rightImageRes.length == 2){
          titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rightImageRes[0]);
          titleView.getClass().getDeclaredMethod("setRightTwoImge",int.class).invoke(titleView,rightImageRes[1]);
        }
      }
      if(rightTextRes!=null){
        if(rightTextRes.length == 1){
          titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView,rightTextRes[0]!=0? fragment.getString(rightTextRes[0]):null);
        }else if(rightTextRes.length == 2){
          titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView,rightTextRes[0]==0?null:fragment.getString(rightTextRes[0]));
          titleView.getClass().getDeclaredMethod("setRightTwoText",String.class).invoke(titleView,rightTextRes[1]!=0? fragment.getString(rightTextRes[1]):null);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
