/*
 * Installs the course detail screen's layout on its activity and can hand a title view to that
 * activity. The two- and one-argument constructors set the content view: they use the view from
 * the activity's createSwipeBackView when it returns one, and otherwise set the layout id
 * directly. The three-argument constructor only builds that swipe-back view, keeps it in the
 * public field and returns it through getView. Each constructor then passes the view found under
 * the given id (0 meaning none) to initTitleView, which sets the view's title and buttons by
 * reflection.
 */
package com.torsadex.familyeducation.activity;

import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

import java.lang.reflect.Method;

public class FamilyEducationCourseDetailActivity_LayoutAnn
{
	/**
	 * Set only by the three-argument constructor; it stays null after the other two.
	 */
	public View view;
	public View getView()
	{
		return view;
	}

	public FamilyEducationCourseDetailActivity_LayoutAnn(FamilyEducationCourseDetailActivity activity)
	{
		this(activity, 0);
	}
	public FamilyEducationCourseDetailActivity_LayoutAnn(FamilyEducationCourseDetailActivity activity, int view_title)
	{
		int layoutId = R.layout.familyeducation_activity_course_detail;
		// Falls back to the activity's own layoutId() when the resource constant is 0.
		if (layoutId == 0)
		{
			layoutId = activity.layoutId();
		}
		// A non-null swipe-back view becomes the content; with null, the layout is inflated from
		// its id instead.
		View _view = activity.createSwipeBackView(layoutId);
		if (_view != null)
		{
			activity.setContentView(_view);
		} else
		{
			activity.setContentView(layoutId);
		}
		// The title lookup runs after setContentView, so findViewById searches the content just
		// installed.
		initTitleView(activity, view_title == 0 ? null : activity.findViewById(view_title), null, 0, 0, null, null);
	}

	public FamilyEducationCourseDetailActivity_LayoutAnn(FamilyEducationCourseDetailActivity activity, int view_title, ViewGroup chileBack)
	{
		// This view is not set as content; the title is looked up inside it with
		// view.findViewById, so the lookup works before it is attached anywhere.
		view = activity.createSwipeBackView(R.layout.familyeducation_activity_course_detail);
		initTitleView(activity, view_title == 0 ? null : view.findViewById(view_title), null, 0, 0, null, null);
	}

	/**
	 * Acts only when the runtime class name ends in "TitleView". getDeclaredMethod sees only
	 * methods declared on that exact class, so an inherited or missing setter throws, and the
	 * catch below skips every later step. Arrays of length 1 or 2 fill one or two right slots;
	 * other lengths are ignored.
	 */
	private void initTitleView(FamilyEducationCourseDetailActivity activity, View view_title, String title, int title_res, int leftOne_res, int[] rightOne_res, int[] rightOne_text)
	{
		if (view_title != null && view_title.getClass().getName().endsWith("TitleView"))
		{
			activity.setTitleView(view_title);
			try
			{
				// title_res wins when non-zero; otherwise the String title is passed, even when it
				// is null.
				if (title_res != 0)
				{
					Method method = view_title.getClass().getDeclaredMethod("setTitle", int.class);
					method.invoke(view_title, title_res);
				} else
				{
					Method method = view_title.getClass().getDeclaredMethod("setTitle", String.class);
					method.invoke(view_title, title);
				}
				if (leftOne_res != 0)
				{
					// A negative value clears the image, e.g. -1 becomes setLeftOneImge(0).
					if (leftOne_res > 0)
					{
						Method method = view_title.getClass().getDeclaredMethod("setLeftOneImge", int.class);
						method.invoke(view_title, leftOne_res);
					} else if (leftOne_res < 0)
					{
						Method method = view_title.getClass().getDeclaredMethod("setLeftOneImge", int.class);
						method.invoke(view_title, 0);
					}
				}
				if (rightOne_res != null)
				{
					if (rightOne_res.length == 1)
					{
						Method method = view_title.getClass().getDeclaredMethod("setRightOneImge", int.class);
						method.invoke(view_title, rightOne_res[0]);
					} else if (rightOne_res.length == 2)
					{
						Method method = view_title.getClass().getDeclaredMethod("setRightOneImge", int.class);
						method.invoke(view_title, rightOne_res[0]);
						method = view_title.getClass().getDeclaredMethod("setRightTwoImge", int.class);
						method.invoke(view_title, rightOne_res[1]);
					}
				}
				if (rightOne_text != null)
				{
					if (rightOne_text.length == 1)
					{
						Method method = view_title.getClass().getDeclaredMethod("setRightOneText", String.class);
						// A resource id of 0 gives a null text rather than a getString lookup.
						method.invoke(view_title, rightOne_text[0] == 0 ? null : activity.getString(rightOne_text[0]));
					} else if (rightOne_text.length == 2)
					{
						Method method = view_title.getClass().getDeclaredMethod("setRightOneText", String.class);
						method.invoke(view_title, rightOne_text[0] == 0 ? null : activity.getString(rightOne_text[0]));
						method = view_title.getClass().getDeclaredMethod("setRightTwoText", String.class);
						method.invoke(view_title, rightOne_text[1] == 0 ? null : activity.getString(rightOne_text[1]));
					}
				}
			} catch (Exception e)
			{
				// Setters that already ran stay in effect when a later one fails.
				e.printStackTrace();
			}
		}
	}
}
