/*
 * Sets up the layout and the title bar for the location-list screen. The two-argument constructor
 * sets the activity's content view, using the swipe-back wrapper when the activity returns one.
 * The three-argument constructor inflates the same layout into the view field instead. Both pass
 * the title "定位" to initTitleView, which calls setters on the title view by reflection, but only
 * when its class name ends in "TitleView".
 */
package com.pribevan.community.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

/**
 * 提交社区新闻 【定位列表】
 */
public class SubmitCommunityVideoAddressListActivity_LayoutAnn {

	/**
	 * Filled only by the three-argument constructor; it stays null after the other two.
	 */
	public View view;

	public SubmitCommunityVideoAddressListActivity_LayoutAnn(SubmitCommunityVideoAddressListActivity activity) {
		// A titleViewId of 0 means no title view is looked up, so initTitleView returns at once.
		this(activity, 0);
	}

	public SubmitCommunityVideoAddressListActivity_LayoutAnn(SubmitCommunityVideoAddressListActivity activity, int titleViewId) {
		int layoutId = R.layout.news_activity_community_submit_address_list;
		// Falls back to the activity's own layoutId() when the resource id is 0.
		if (layoutId == 0) {
		    layoutId = activity.layoutId();
		}
		// A null swipe view means the plain layout is set as the content instead.
		View swipeView = activity.createSwipeBackView(layoutId);
		if (swipeView != null) {
		    activity.setContentView(swipeView);
		} else {
		    activity.setContentView(layoutId);
		}

		View titleView = titleViewId == 0 ? null : activity.findViewById(titleViewId);
		initTitleView(activity, titleView, "定位", 0, 0, null, null);
	}



	public SubmitCommunityVideoAddressListActivity_LayoutAnn(SubmitCommunityVideoAddressListActivity activity, int titleViewId, ViewGroup parent) {
		view = activity.createSwipeBackView(R.layout.news_activity_community_submit_address_list);
		if (view == null) {
		    // attachToRoot is false, so parent only supplies layout parameters and the caller has
		    // to add the view itself.
		    view = activity.getLayoutInflater().inflate(R.layout.news_activity_community_submit_address_list, parent, false);
		}
		View titleView = titleViewId == 0 ? null : view.findViewById(titleViewId);

		initTitleView(activity, titleView, "定位", 0, 0, null, null);
	}

	public View getView(){
	    return view;
	}

	private void initTitleView(SubmitCommunityVideoAddressListActivity activity, View titleView, String title, int titleResId, int leftImgResId, int[] rightImges, int[] rightTextResIds) {
		// Without a title view there is nothing to set.
		if (titleView == null) return;
		//自定义
		String titleViewClass = titleView.getClass().getName();
		if(titleViewClass.endsWith("TitleView")){
			activity.setTitleView(titleView);
			// getDeclaredMethod finds only methods declared on the title view's own class, not
			// inherited ones; any failure is printed, and the setters after it are skipped.
			try {
				if(titleResId != 0){
					titleView.getClass().getDeclaredMethod("setTitle",int.class).invoke(titleView,titleResId);
				}else{
					titleView.getClass().getDeclaredMethod("setTitle",String.class).invoke(titleView,title);
				}
				// The constructors here pass 0, so the left image is left as it is.
				if(leftImgResId > 0){
					titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView,leftImgResId);
				}else if(leftImgResId < 0){
					// a negative id clears the left image
					titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView,0);
				}
				if(rightImges != null){
					// Arrays whose length is not 1 or 2 are ignored.
					if(rightImges.length == 1){
						titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rightImges[0]);
					}else if(rightImges.length == 2){
						titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rightImges[0]);
						titleView.getClass().getDeclaredMethod("setRightTwoImge",int.class).invoke(titleView,rightImges[1]);
					}
				}
				if(rightTextResIds != null){
					if(rightTextResIds.length == 1){
						// A resource id of 0 sets the text to null.
						titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView,rightTextResIds[0] != 0 ? activity.getString(rightTextResIds[0]) : null);
					}else if(rightTextResIds.length == 2){
						titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView,rightTextResIds[0] != 0 ? activity.getString(rightTextResIds[0]) : null);
						titleView.getClass().getDeclaredMethod("setRightTwoText",String.class).invoke(titleView,rightTextResIds[1] != 0 ? activity.getString(rightTextResIds[1]) : null);
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}


}
