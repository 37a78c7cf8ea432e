/*
 * Wraps Activity.overridePendingTransition and View.setAnimation with fixed pairs of animation
 * resources, so callers pick a transition by method name. Each Activity method must run right
 * after startActivity or finish, because the platform applies the override only to the transition
 * that was just requested.
 */
package com.melnefen.torvitix.newsdetail;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.melnefen.torvitix.djh.R;

public class ActivityStartAndFinshAnimation {

	public static void ActivityStartAnimation(Activity context) {

		((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

	}

	public static void ActivityStartDownUp(Activity context) {

		((Activity) context).overridePendingTransition(R.anim.push_down_up, R.anim.push_activity_stay);

	}
	public static void ActivityStartAlphaViable(Activity context) {

		((Activity) context).overridePendingTransition(R.anim.push_activity_alpha_visable, R.anim.push_activity_alpha_visable);

	}
	public static void ActivityFinishUpDown(Activity context) {

		// Passing 0 as the enter animation leaves the incoming activity unanimated, so only the
		// closing one plays push_up_down.
		context.overridePendingTransition(0, R.anim.push_up_down);

	}

	public static void ActivityFinishAlphaGone(Activity context) {

		context.overridePendingTransition(0, R.anim.push_activity_alpha_gone);

	}

	public static void ActivityFinish(Activity context) {

		((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

	}

	/**
	 * Uses the same two resources as ActivityFinish, with enter and exit swapped.
	 */
	public static void ActivityFinish1(Activity context) {

		((Activity) context).overridePendingTransition(R.anim.push_right_out, R.anim.push_right_in);

	}
	/**
	 * view2 gets the entering push_left_in animation and view1 the leaving push_left_out;
	 * startShowTopAnimation uses the push_right pair for the opposite direction.
	 */
	public static void startShowNextAnimation(View view1, View view2, Activity context) {
		view2.setAnimation(AnimationUtils.loadAnimation(context, R.anim.push_left_in));
		view1.setAnimation(AnimationUtils.loadAnimation(context, R.anim.push_left_out));
	}
	public static void startShowTopAnimation(View view1, View view2,Activity context) {
		view1.setAnimation(AnimationUtils.loadAnimation(context, R.anim.push_right_in));
		view2.setAnimation(AnimationUtils.loadAnimation(context, R.anim.push_right_out));
	}

}
