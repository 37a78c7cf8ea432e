/*
 * Sets up a CommunityVideoViewPagerFragment_New's layout and configures its title bar by
 * reflection. The two-argument constructor makes the layout the fragment's content view, finds the
 * title view by id, and passes it to initTitleView with one left image and one right close image.
 * The three-argument constructor inflates the layout unattached, stores it in view for getView,
 * and searches for the title there. initTitleView registers the title view with the fragment, then
 * calls its setters by name.
 */
package com.pribevan.community.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.pribevan.xsb_news.R;

public class CommunityVideoViewPagerFragment_New_LayoutAnn {
	public View view;
	public CommunityVideoViewPagerFragment_New_LayoutAnn(CommunityVideoViewPagerFragment_New fragment) {
		// An id of 0 means no title lookup, so initTitleView returns at once and nothing is set.
		this(fragment,0);
	}

	public CommunityVideoViewPagerFragment_New_LayoutAnn(CommunityVideoViewPagerFragment_New fragment, @IdRes int titleView_id) {
		// When the layout constant is 0, the fragment's layoutId() is used instead.
		if(R.layout.news_fragment_community_viewpager == 0){
			fragment.setContentView(fragment.layoutId());
		}else{
			fragment.setContentView(R.layout.news_fragment_community_viewpager);
		}
		// A zero id gives null here, which disables the title setup.
		View inject_addExtra_titleView = titleView_id == 0 ? null : fragment.findViewById(titleView_id);
		initTitleView(fragment,inject_addExtra_titleView,null, 0, R.mipmap.videopage_navigation_btn_video_nomal_white,new int[]{R.mipmap.app_navigation_icon_close_white}, null);
	}

	public CommunityVideoViewPagerFragment_New_LayoutAnn(CommunityVideoViewPagerFragment_New fragment, @IdRes int titleView_id, ViewGroup parent) {
		// attachToRoot is false, so parent only provides layout parameters and the fragment's
		// content view stays unset.
		view = fragment.getLayoutInflater().inflate(R.layout.news_fragment_community_viewpager, parent, false);
		// The search runs inside the new view, since the fragment has no content view on this
		// path.
		View inject_addExtra_titleView = titleView_id == 0 ? null : view.findViewById(titleView_id);
		initTitleView(fragment,inject_addExtra_titleView,null, 0, R.mipmap.videopage_navigation_btn_video_nomal_white,new int[]{R.mipmap.app_navigation_icon_close_white}, null);
	}

	public View getView() {
		return view;
	}
	
	private void initTitleView(CommunityVideoViewPagerFragment_New fragment, View titleView, String title, @StringRes int titleRes, @DrawableRes int leftImge, @DrawableRes int[] rightImge, @StringRes int[] rightText){
		// Views qualify by class-name suffix; any other view is skipped, and the fragment gets no
		// title view.
		if(titleView == null || !titleView.getClass().getName().endsWith("TitleView"))
			return;
		fragment.setTitleView(titleView);
		try {
			if(titleRes != 0){
				// getDeclaredMethod finds only methods declared on the exact runtime class; if one
				// is missing, the throw skips all remaining setters.
				titleView.getClass().getDeclaredMethod("setTitle",int.class).invoke(titleView, titleRes);
			}else {
				// The constructors always pass titleRes 0 and a null title, so setTitle(String)
				// gets null.
				titleView.getClass().getDeclaredMethod("setTitle",String.class).invoke(titleView, title);
			}
			
			if(leftImge != 0){
				// A positive id is applied, and a negative value clears the image by passing 0.
				if(leftImge > 0){
					titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView, leftImge);	
				}else if(leftImge < 0){
					titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView, 0);	
				}
				
			}
			if(rightImge != null){
				// Lengths other than 1 or 2 are ignored; the constructors pass one element, so
				// only setRightOneImge runs.
				if(rightImge.length == 1){
					titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView, rightImge[0]);	
				}else if(rightImge.length == 2){
					titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView, rightImge[0]);	
					titleView.getClass().getDeclaredMethod("setRightTwoImge",int.class).invoke(titleView, rightImge[1]);	
				}
			}
			if(rightText != null){
				if(rightText.length == 1){
					// Id 0 becomes null text rather than a getString lookup.
					titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView, rightText[0] == 0 ? null : fragment.getString(rightText[0]));	
				}else if(rightText.length == 2){
					titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView, rightText[0] == 0 ? null : fragment.getString(rightText[0]));	
					titleView.getClass().getDeclaredMethod("setRightTwoText",String.class).invoke(titleView, rightText[1] == 0 ? null : fragment.getString(rightText[1]));	
				}
			}
		} catch (Exception e) {
			// Failures are printed and swallowed; setters already called keep their effect.
			e.printStackTrace();
		}
		
	}
}
