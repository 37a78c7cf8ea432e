/*
 * Binds views from the course detail layout into the activity's fields and forwards their clicks
 * to the activity's onClick. The constructor looks up each id under source, casting where the
 * field has a type, and keeps its own reference to every clickable view. unbind uses those
 * references to remove the listeners after it has nulled the activity's fields. The activity
 * reference doubles as the bound flag, so unbind can succeed only once.
 */
package com.torsadex.familyeducation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsadex.familyeducation.R;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;

public class FamilyEducationCourseDetailActivity_ViewBinding implements Unbinder
{
	/**
	 * Non-null while bound; unbind sets it to null and checks it first.
	 */
	private FamilyEducationCourseDetailActivity activity;

	/**
	 * These references exist only so unbind can clear the listeners. tv_share and rtv_continue
	 * have no activity field, so these are their only handles.
	 */
	private View viewTvShare;
	private View viewTvJoinClass;
	private View viewRbOne;
	private View viewRtvContinue;
	private View viewImgBack;
	private View viewImgPicInPic;
	private View viewRbTwo;

	@UiThread
	public FamilyEducationCourseDetailActivity_ViewBinding(FamilyEducationCourseDetailActivity target)
	{
		// The default source is the decor view, so ids are searched across the whole window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FamilyEducationCourseDetailActivity_ViewBinding(final FamilyEducationCourseDetailActivity activity,
			View source)
	{
		this.activity = activity;

		// A missing id or a view of another type makes the lookup throw IllegalStateException,
		// with the quoted description in the message.
		activity.vpv_video = Utils.findRequiredViewAsType(source, R.id.vpv_video, "field 'vpv_video'", VideoPlayerView.class);
		activity.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
		activity.xrv_content = Utils
				.findRequiredViewAsType(source, R.id.xrv_content, "field 'xrv_content'", XRecyclerView.class);
		activity.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
		View view;
		// The view is fetched untyped first, so the same reference can be cast into the field and
		// also receive the listener.
		view = Utils.findRequiredView(source, R.id.tv_joinClass, "field 'tv_joinClass' and method 'onClick'");
		activity.tv_joinClass = Utils.castView(view, R.id.tv_joinClass, "field 'tv_joinClass'", TextView.class);
		viewTvJoinClass = view;
		// All seven listeners call the one activity.onClick, which must tell the sources apart by
		// v. DebouncingOnClickListener drops further clicks until it re-enables itself after the
		// current one.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				activity.onClick(v);
			}
		});
		activity.fl_cover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'fl_cover'", FrameLayout.class);
		
		view = Utils.findRequiredView(source, R.id.rb_one, "field 'rb_one' and method 'onClick'");
		activity.rb_one = Utils.castView(view, R.id.rb_one, "field 'rb_one'", RadioButton.class);
		viewRbOne = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				activity.onClick(v);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.rb_two, "field 'rb_two' and method 'onClick'");
		activity.rb_two = Utils.castView(view, R.id.rb_two, "field 'rb_two'", RadioButton.class);
		viewRbTwo = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				activity.onClick(v);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.img_picInPic, "field 'img_picInPic' and method 'onClick'");
		// Assigned without castView, so no type check is made for this view.
		activity.img_picInPic = view;
		viewImgPicInPic = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				activity.onClick(v);
			}
		});
		
		activity.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", RadioGroup.class);
		// Plain findRequiredView with no type, so any view with this id is accepted.
		activity.fl_content = Utils.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
		activity.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
		activity.ll_parent = Utils.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
		view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
		activity.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
		viewImgBack = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				activity.onClick(v);
			}
		});
		
		// The description names only the method because no field receives this view.
		view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
		viewTvShare = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				activity.onClick(v);
			}
		});

		view = Utils.findRequiredView(source, R.id.rtv_continue, "method 'onClick'");
		viewRtvContinue = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				activity.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// Copied to a local before the field is cleared, so the steps below can still reach the
		// activity.
		FamilyEducationCourseDetailActivity target = this.activity;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before any other work, so a second call fails the check above.
		activity = null;

		// Drops the activity's references to every bound view.
		target.vpv_video = null;
		target.img_cover = null;
		target.xrv_content = null;
		target.loadingView = null;
		target.tv_joinClass = null;
		target.fl_cover = null;
		target.rb_one = null;
		target.rb_two = null;
		target.img_picInPic = null;
		target.rg_tab = null;
		target.fl_content = null;
		target.view_status_bar = null;
		target.ll_parent = null;
		target.img_back = null;

		// Listeners are removed through the kept references because the activity fields were just
		// nulled, and two of these views never had an activity field.
		viewTvJoinClass.setOnClickListener(null);
		viewTvJoinClass = null;
		viewRbOne.setOnClickListener(null);
		viewRbOne = null;
		viewRbTwo.setOnClickListener(null);
		viewRbTwo = null;
		viewImgPicInPic.setOnClickListener(null);
		viewImgPicInPic = null;
		viewImgBack.setOnClickListener(null);
		viewImgBack = null;
		viewTvShare.setOnClickListener(null);
		viewTvShare = null;

		viewRtvContinue.setOnClickListener(null);
		viewRtvContinue = null;
	}
}
