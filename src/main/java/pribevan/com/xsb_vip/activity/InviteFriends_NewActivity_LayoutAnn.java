/*
 * Creates the content for InviteFriends_NewActivity from one layout, using
 * target.createSwipeBackView's view when it returns one. The one-argument constructor passes 0 as
 * useSwipeRoot, so no title lookup happens. The two-argument constructor installs the content on
 * the activity. The three-argument constructor only keeps the view for getView. The title
 * arguments are always null or 0. Reflection on a matching title view therefore only reaches
 * setTitleView and setTitle(String) with null. Reflection errors are caught and printed, so they
 * never propagate.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;
import android.view.ViewGroup;

import pribevan.com.xsb_vip.R;

public class InviteFriends_NewActivity_LayoutAnn
{
	public View view;

	public InviteFriends_NewActivity_LayoutAnn(InviteFriends_NewActivity target)
	{
		this(target, 0);
	}

	// Configures the title view by reflection when it is a TitleView
	private void initTitleView(InviteFriends_NewActivity target, View titleView, String title, int titleId, int leftId, int[] rightId, int[] rightTextId)
	{
		// Null views and classes whose name does not end in "TitleView" are ignored entirely.
		if (titleView != null && titleView.getClass().getName().endsWith("TitleView"))
		{
			target.setTitleView(titleView);
			try
			{
				if (titleId != 0)
				{
					// A non-zero titleId would win over the string. Here 0 is passed, so the
					// String overload runs with null.
					titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleId);
				} else
				{
					titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
				}
				// A leftId of 0, as passed here, leaves the left image alone.
				if (leftId != 0)
				{
					if (leftId > 0)
					{
						titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftId);
					} else if (leftId < 0)
					{
						titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
					}
				}
				// Null arrays skip this block. Only lengths 1 and 2 would be applied.
				if (rightId != null)
				{
					if (rightId.length == 1)
					{
						titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightId[0]);
					} else if (rightId.length == 2)
					{
						titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightId[0]);
						titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightId[1]);
					}
				}
				if (rightTextId != null)
				{
					if (rightTextId.length == 1)
					{
						// A 0 text id becomes null rather than being looked up.
						titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextId[0] != 0 ? target.getString(rightTextId[0]) : null);
					} else if (rightTextId.length == 2)
					{
						titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextId[0] != 0 ? target.getString(rightTextId[0]) : null);
						titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTextId[1] != 0 ? target.getString(rightTextId[1]) : null);
					}
				}
			} catch (Exception e)
			{
				// Setters that succeeded before the failure stay applied.
				e.printStackTrace();
			}
		}
	}

	public InviteFriends_NewActivity_LayoutAnn(InviteFriends_NewActivity target, int useSwipeRoot)
	{
		int layoutId = R.layout.member_activity_invite_friends_new;
		// Falls back to target.layoutId() only if the layout constant is 0.
		if (layoutId == 0)
		{
			layoutId = target.layoutId();
		}
		// A null result means the plain layout id is set as content.
		View swipeBackView = target.createSwipeBackView(layoutId);
		if (swipeBackView != null)
		{
			target.setContentView(swipeBackView);
		} else
		{
			target.setContentView(layoutId);
		}
		// The lookup has to come after setContentView. A useSwipeRoot of 0 passes null, which
		// skips the title setup.
		initTitleView(target, useSwipeRoot == 0 ? null : target.findViewById(useSwipeRoot), null, 0, 0, null, null);
	}

	public InviteFriends_NewActivity_LayoutAnn(InviteFriends_NewActivity target, int useSwipeRoot, ViewGroup xip)
	{
		// Leaves the activity's content untouched and stores the view for getView.
		view = target.createSwipeBackView(R.layout.member_activity_invite_friends_new);
		initTitleView(target, useSwipeRoot == 0 ? null : view.findViewById(useSwipeRoot), null, 0, 0, null, null);
	}

	/**
	 * Null for objects built by the one- or two-argument constructors.
	 */
	public View getView()
	{
		return view;
	}
}
