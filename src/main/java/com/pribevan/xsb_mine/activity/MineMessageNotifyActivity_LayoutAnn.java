/*
 * Sets up the notification activity's layout and optional title bar. The two-argument form
 * installs the layout as the activity's content, wrapped by createSwipeBackView when that returns
 * a view. The three-argument form instead builds a detached view that getView() returns. Both then
 * look up a title view by id and pass it to initTitleView, which configures it by reflection only
 * when its class name ends with "TitleView".
 */
package com.pribevan.xsb_mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

public class MineMessageNotifyActivity_LayoutAnn{
        /**
         * Set only by the three-argument constructor; it stays null otherwise.
         */
        public View view;

    public View getView() {
         return this.view;
    }

    public MineMessageNotifyActivity_LayoutAnn(MineMessageNotifyActivity overallActivity) {
	 
		 // An id of 0 means no title view is looked up, so no title is configured.
		 this(overallActivity, 0);
    }
    
    public MineMessageNotifyActivity_LayoutAnn(MineMessageNotifyActivity overallActivity, int swipeBackViewId) {
        int layoutId = 0;
         layoutId = R.layout.xsb_mine_activity_message_notify;
        // falls back to the activity's own layoutId() when no layout is set
        if(layoutId == 0) {
            layoutId = overallActivity.layoutId();
        }
        // A non-null wrapper from createSwipeBackView becomes the content in place of the raw
        // layout.
        View swipeBackView = overallActivity.createSwipeBackView(layoutId);
        if(swipeBackView != null) {
            overallActivity.setContentView(swipeBackView);
        } else {
            overallActivity.setContentView(layoutId);
        }
        View titleView = null;
        // With id 0 the title view stays null and initTitleView does nothing.
        if(swipeBackViewId != 0) {
            titleView = overallActivity.findViewById(swipeBackViewId);
        }
        initTitleView(overallActivity, titleView, "通知中心", 0, 0, null, null);
    }
     public MineMessageNotifyActivity_LayoutAnn(MineMessageNotifyActivity overallActivity, int swipeBackViewId, ViewGroup view) {

         // Inflating with attachToRoot false uses the parent only for layout params and leaves the
         // view unattached.
         this.view =  overallActivity.createSwipeBackView(R.layout.xsb_mine_activity_message_notify);
        if(this.view == null) {
            this.view = LayoutInflater.from(overallActivity).inflate(R.layout.xsb_mine_activity_message_notify, view, false);
        }
        View titleView = null;
        if(swipeBackViewId != 0) {
            titleView = this.view.findViewById(swipeBackViewId);
        }
        initTitleView(overallActivity, titleView, "通知中心", 0, 0, null, null);
    }

    /**
     * The parameter named swipeBackViewId is the title View found by id, not an id.
     */
    private void initTitleView(MineMessageNotifyActivity _overallActivity, View swipeBackViewId, String titleStr, int titleStr_id, int leftImage, int[] rightImages, int[] rightTexts) {
        // getDeclaredMethod finds only methods declared on that exact class, so setters inherited
        // from a superclass are not found.
        if(swipeBackViewId != null && swipeBackViewId.getClass().getName().endsWith("TitleView")) {
            _overallActivity.setTitleView(swipeBackViewId);

            try {
                // A nonzero string resource id takes precedence over titleStr.
                if(titleStr_id != 0) {
                    swipeBackViewId.getClass().getDeclaredMethod("setTitle", int.class).invoke(swipeBackViewId, titleStr_id);
                } else {
                    swipeBackViewId.getClass().getDeclaredMethod("setTitle", String.class).invoke(swipeBackViewId, titleStr);
                }

                // A positive leftImage sets that image, a negative one passes 0, and 0 leaves the
                // left image untouched.
                if(leftImage != 0) {
                    if(leftImage > 0) {
                        swipeBackViewId.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(swipeBackViewId, leftImage);
                    } else if(leftImage < 0) {
                        swipeBackViewId.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(swipeBackViewId, 0);
                    }
                }

                // Only arrays of length 1 or 2 are applied; other lengths are ignored.
                if(rightImages != null) {
                    if(rightImages.length == 1) {
                        swipeBackViewId.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(swipeBackViewId, rightImages[0]);
                    } else if(rightImages.length == 2) {
                        swipeBackViewId.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(swipeBackViewId, rightImages[0]);
                        swipeBackViewId.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(swipeBackViewId, rightImages[1]);
                    }
                }

                if(rightTexts != null) {
                    if(rightTexts.length == 1) {
                        // A zero resource id passes a null text instead of looking up a string.
                        swipeBackViewId.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(swipeBackViewId, rightTexts[0] != 0?_overallActivity.getString(rightTexts[0]):null);
                    } else if(rightTexts.length == 2) {
                        swipeBackViewId.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(swipeBackViewId, rightTexts[0] != 0?_overallActivity.getString(rightTexts[0]):null);
                        swipeBackViewId.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(swipeBackViewId, rightTexts[1] != 0?_overallActivity.getString(rightTexts[1]):null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
