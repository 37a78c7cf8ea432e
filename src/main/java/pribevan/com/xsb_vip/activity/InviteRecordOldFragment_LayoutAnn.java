/*
 * Creates the layout for an InviteRecordOldFragment and can set up a title-bar view through
 * reflection. It uses the same layout resource as the invite-record fragment's layout class. The
 * one- and two-argument constructors set the layout as the fragment's content. The three-argument
 * constructor stores the built view for getView without attaching it. Any view found by id is
 * passed to initTitleView, which acts only on classes whose names end in TitleView.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;
import android.view.ViewGroup;

import pribevan.com.xsb_vip.R;

public class InviteRecordOldFragment_LayoutAnn
{
	public View view;

	public View getView() {
		return view;
	}

	public InviteRecordOldFragment_LayoutAnn(InviteRecordOldFragment fragment) {
		this(fragment, 0);
	}

	public InviteRecordOldFragment_LayoutAnn(InviteRecordOldFragment fragment, int swipeBackLayoutId) {
		int id = R.layout.member_fragment_invite_record;
		// layoutId() is used only if the layout constant is 0.
		id = id == 0 ? fragment.layoutId() : id;
		View view = fragment.createSwipeBackView(id);
		// A null result from createSwipeBackView falls back to inflating the content from the
		// layout id.
		if (view != null)
			fragment.setContentView(view);
		else
			fragment.setContentView(id);
		// With an id of 0 no view is looked up and initTitleView returns at once. All arguments
		// here are empty defaults, so a matching view only gets registered and receives
		// setTitle(null).
		initTitleView(fragment, swipeBackLayoutId == 0 ? null : fragment.findViewById(swipeBackLayoutId), null, 0, 0, null, null);
	}

	public InviteRecordOldFragment_LayoutAnn(InviteRecordOldFragment fragment, int swipeBackLayoutId, ViewGroup swipeBakLayoutParent)
	{
		// Only builds the view. The caller gets it from getView and must attach it.
		view = fragment.createSwipeBackView(R.layout.member_fragment_invite_record);

		// Looks up the title view inside the built view instead of the fragment's content.
		initTitleView(fragment, swipeBackLayoutId == 0 ? null : view.findViewById(swipeBackLayoutId), null, 0, 0, null, null);

	}

	//仅对类名以TitleView结尾的view生效，通过反射设置标题栏属性
	private void initTitleView(InviteRecordOldFragment fragment, View swipeBackLayoutId, String title, int title_id, int leftImage_id,
			int[] rightImage_id, int[] rightText_id)
	{
		if(null == swipeBackLayoutId || !swipeBackLayoutId.getClass().getName().endsWith("TitleView"))
		{
			return;
		}

		// Registration happens before the reflective calls and stays even when one of them throws.
		fragment.setTitleView(swipeBackLayoutId);
		try
		{
			// A nonzero title_id calls setTitle(int); 0 calls setTitle(String) with whatever title
			// is, including null.
			if(title_id != 0)
				swipeBackLayoutId.getClass().getDeclaredMethod("setTitle", int.class).invoke(swipeBackLayoutId, title_id);
			else
				swipeBackLayoutId.getClass().getDeclaredMethod("setTitle", String.class).invoke(swipeBackLayoutId, title);

			// Values above 0 set the left image. Values below 0 send 0 to setLeftOneImge, and a
			// value of 0 skips the left image.
			if(leftImage_id != 0)// leftImage_id > 0显示leftImage_id -1隐藏leftImage
			{
				if(leftImage_id > 0)
				{
					swipeBackLayoutId.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(swipeBackLayoutId,
							leftImage_id);
				} else if(leftImage_id < 0)
				{
					swipeBackLayoutId.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(swipeBackLayoutId, 0);
				}
			}


			if(null != rightImage_id)
			{
				// Lengths other than 1 or 2 apply no right images.
				if(rightImage_id.length == 1)
				{
					swipeBackLayoutId.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(swipeBackLayoutId,
							rightImage_id[0]);
				} else if(rightImage_id.length == 2)
				{
					swipeBackLayoutId.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(swipeBackLayoutId,
							rightImage_id[0]);
					swipeBackLayoutId.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(swipeBackLayoutId,
							rightImage_id[1]);
				}
			}

			if(null != rightText_id)
			{
				if(rightText_id.length == 1)
				{
					// A resource id of 0 becomes null text instead of a resource lookup.
					swipeBackLayoutId.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(swipeBackLayoutId,
							rightText_id[0] == 0 ? null : fragment.getString(rightText_id[0]));
				} else if(rightText_id.length == 2)
				{
					swipeBackLayoutId.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(swipeBackLayoutId,
							rightText_id[0] == 0 ? null : fragment.getString(rightText_id[0]));
					swipeBackLayoutId.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(swipeBackLayoutId,
							rightText_id[1] == 0 ? null : fragment.getString(rightText_id[1]));
				}
			}
		} catch(Exception e)
		{
			// The first failing reflective call stops the remaining ones, and the error is only
			// printed.
			e.printStackTrace();
		}

	}

}
