/*
 * Sets up the teacher detail screen's layout and its title bar in the same way as the study
 * screen. The layout is inflated through the activity's swipe-back helper and then either
 * installed as content or kept for getView. The title view found by id is filled by reflection.
 * Here the title is left null and only the second right-hand icon is given, the share drawable.
 */
package com.torsadex.familyeducation.activity;

import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

public  class FamilyEductionTeacherDetailActivity_LayoutAnn {
	public View view;
    /**
     * With id 0 no title view is looked up, so initTitleView does nothing and view stays null.
     */
    public FamilyEductionTeacherDetailActivity_LayoutAnn(FamilyEductionTeacherDetailActivity context) {
	   this(context,0);
	}
	/* 通过反射设置 TitleView 的标题、左右图标和右侧文字 **/
 	private void initTitleView(com.torsadex.familyeducation.activity.FamilyEductionTeacherDetailActivity context, View subView, String title, int titleId, int leftId, int[] rightImagId, int[] rightTextId) {
                // A null view, or one whose class name lacks the TitleView suffix, is left
                // untouched and is not registered on the activity.
                if(null!=subView&&subView.getClass().getName().endsWith("TitleView")) {
	                context.setTitleView(subView);
	                try {
		                if (titleId != 0) {
			                subView.getClass().getDeclaredMethod("setTitle", int.class).invoke(subView, titleId);
		                } else {
		                	// With titleId 0 the String overload is used, so the title passed in
		                	// (null from both constructors) is set as it is.
		                	subView.getClass().getDeclaredMethod("setTitle", String.class).invoke(subView, title);
		                }
			 			if (leftId != 0) {
				 			if (leftId > 0) {
				 				subView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(subView, leftId);
				 			} else if (leftId < 0) {
				 				subView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(subView, 0);
				 			}
			 			}
				 		if (rightImagId != null) {
					 		if (rightImagId.length == 1) {
					 			subView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(subView, rightImagId[0]);
					 		} else if (rightImagId.length == 2) {
					 			subView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(subView, rightImagId[0]);
					 			subView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(subView, rightImagId[1]);
					 		}
				 		}
				 		if (rightTextId != null) {
					 		if (rightTextId.length == 1) {
					 			subView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(subView,rightTextId[0] != 0 ? context.getString(rightTextId[0]) : null);
					 		} else if (rightTextId.length == 2) {
					 			subView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(subView, rightTextId[0] == 0 ? null :context.getString(rightTextId[0]));
					 			subView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(subView, rightTextId[1] != 0 ? context.getString(rightTextId[1]):null);
					 		}
				 		}
		            } catch (Exception e) {
			            // Any reflection failure is printed and the rest of the setup is skipped,
			            // so the title settings after the failing call are not applied.
			            e.printStackTrace();
		            }
                }
	}

   public View getView(){
   		return view;
   }

	public FamilyEductionTeacherDetailActivity_LayoutAnn(FamilyEductionTeacherDetailActivity activity, int titleViewId) {
		int layoutId= R.layout.familyeducation_activity_teacher_detail;
		if(layoutId==0) {
			layoutId= activity.layoutId();
		}
		View resultView= activity.createSwipeBackView(layoutId);
		// If the swipe-back helper returns null, the layout id is set directly.
		if(resultView!=null){
			activity.setContentView(resultView);
		}else {
			activity.setContentView(layoutId);
		}
        this.initTitleView(activity,titleViewId==0?null:activity.findViewById(titleViewId),
		null, 0,0,new int[] {0, R.drawable.app_navigation_icon_share}, null);
    }
	public FamilyEductionTeacherDetailActivity_LayoutAnn(FamilyEductionTeacherDetailActivity activity, int titleViewId, ViewGroup parent) {
		// This variant does not call setContentView; the inflated view is only stored for getView.
		this.view =activity.createSwipeBackView( R.layout.familyeducation_activity_teacher_detail);
        this.initTitleView(activity,titleViewId==0?null:view.findViewById(titleViewId),null, 0,0,new int[] {0, R.drawable.app_navigation_icon_share}, null);
	}
}
