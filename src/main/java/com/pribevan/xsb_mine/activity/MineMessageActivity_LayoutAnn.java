/*
 * Sets the message center layout as the activity's content, using the swipe-back wrapper from
 * createSwipeBackView and falling back to the plain layout when that returns null. If a title view
 * id is given, that view is configured by reflection in initTitleView with the message center
 * title string. The three-argument constructor instead inflates the same layout into the public
 * view field without setting it as content, and getView returns it.
 */
package com.pribevan.xsb_mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

public class MineMessageActivity_LayoutAnn {
	public MineMessageActivity_LayoutAnn(MineMessageActivity activity) {
		// Passing 0 means no title view is looked up, so initTitleView receives null and does
		// nothing.
		this(activity,0);
	}

	public MineMessageActivity_LayoutAnn(MineMessageActivity activity, int titleViewId) {
		super();
		int layoutResID = R.layout.xsb_mine_activity_message_center;
		// A zero layout id falls back to the activity's own layoutId().
		if (layoutResID == 0) layoutResID = activity.layoutId();

		View contentView = activity.createSwipeBackView(layoutResID);
		if (contentView != null) {
			activity.setContentView(contentView);
		} else {
			activity.setContentView(layoutResID);
		}

		View titleView = null;
		if (titleViewId != 0) titleView = activity.findViewById(titleViewId);
        initTitleView(activity,titleView,null,R.string.xsb_mine_message_center,0,null,null);
	}

    public MineMessageActivity_LayoutAnn(MineMessageActivity activity, int titleViewId,ViewGroup parentVew) {
        view = activity.createSwipeBackView(R.layout.xsb_mine_activity_message_center);
        if (view == null) view = LayoutInflater.from(activity).inflate(R.layout.xsb_mine_activity_message_center, null);

        View titleView = null;
        if (titleViewId != 0) titleView = view.findViewById(titleViewId);
        initTitleView(activity,titleView,null,R.string.xsb_mine_message_center,0,null,null);
    }

    public View getView() {
        return view;
    }

    public View view;
	private void initTitleView(MineMessageActivity activity,View titleView,String title,
		    int titleResId, int leftOneImgeResId,
			int[] rightImgeResId, int[] rightTextResId) {
		// Only a view whose class name ends in TitleView is used, and it is registered with the
		// activity before its setters run.
		if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
			activity.setTitleView(titleView);
			try {
				if (titleResId != 0) {
					// getDeclaredMethod finds only methods declared on the view's own class, not
					// inherited ones. A missing method throws, the exception is printed, and all
					// later setters are skipped. A nonzero titleResId takes priority over title,
					// and the callers here pass a string resource, so setTitle(int) is used.
					titleView.getClass().getDeclaredMethod("setTitle",int.class).invoke(titleView,titleResId);
				}else {
					titleView.getClass().getDeclaredMethod("setTitle",String.class).invoke(titleView,title);
				}
				
				if (leftOneImgeResId != 0) {
					// A negative image id is passed on as 0.
					if (leftOneImgeResId > 0) {
						titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView,leftOneImgeResId);
					}else {
						titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView, 0);
					}
				}
				
				// Arrays of length 1 or 2 set one or two right-hand items, and any other length is
				// ignored. A zero text id becomes a null string.
				if (rightImgeResId != null) {
					if (rightImgeResId.length == 1) {
						titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rightImgeResId[0]);
					}else if (rightImgeResId.length == 2) {
						titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rightImgeResId[0]);
						titleView.getClass().getDeclaredMethod("setRightTwoImge",int.class).invoke(titleView,rightImgeResId[1]);
					}
				}
				
				if (rightTextResId != null) {
					if (rightTextResId.length == 1) {
						titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView,rightTextResId[0] == 0 ? null :activity.getString(rightTextResId[0]));
					}else if (rightTextResId.length == 2) {
						titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView,rightTextResId[0] == 0 ? null :activity.getString(rightTextResId[0]));
						titleView.getClass().getDeclaredMethod("setRightTwoText",String.class).invoke(titleView,rightTextResId[1] == 0 ? null :activity.getString(rightTextResId[1]));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
