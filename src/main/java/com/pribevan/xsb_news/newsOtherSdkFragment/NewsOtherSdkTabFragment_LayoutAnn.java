/*
 * Sets up the other-SDK tab layout for a NewsOtherSdkTabFragment. It either installs the layout as
 * the fragment's content or inflates it into a field for a caller-supplied parent. A title view
 * found by id is registered with the fragment and configured through reflection. All constructors
 * forward the same empty title values.
 */
package com.pribevan.xsb_news.newsOtherSdkFragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.pribevan.xsb_news.R;

public class NewsOtherSdkTabFragment_LayoutAnn {
/**
 * Stays null unless the three-argument constructor was used.
 */
public View view;

public View getView() {
        return view;
        }

public NewsOtherSdkTabFragment_LayoutAnn(NewsOtherSdkTabFragment f) {
        this(f,0);
        }

public NewsOtherSdkTabFragment_LayoutAnn(NewsOtherSdkTabFragment f, @IdRes int title) {
        // Uses the fragment's layoutId only when the layout constant equals 0.
        f.setContentView(R.layout.news_fragment_news_other_sdk_tab ==0?f.layoutId():R.layout.news_fragment_news_other_sdk_tab);
// No lookup happens for a title id of 0, and the null view makes initTitleView a no-op.
final View v_title=title==0?null:f.findViewById(title);
        initTitleView(f,v_title,null,0,0,null,null);
        }

public NewsOtherSdkTabFragment_LayoutAnn(NewsOtherSdkTabFragment f, @IdRes int title, ViewGroup parent) {
        // attachToRoot is false, so the inflated view is not yet in the parent and must be added
        // by the caller.
        this.view= f.getLayoutInflater().inflate(R.layout.news_fragment_news_other_sdk_tab, parent, false);
final View v_title=title==0?null:view.findViewById(title);
        initTitleView(f,v_title,null,0,0,null,null);
        }

    private void initTitleView(NewsOtherSdkTabFragment fragment, View view_title, String title, @StringRes int title_res, @DrawableRes int left_res, @DrawableRes int[] right_res, @StringRes int[] rightTexts) {
        // The class-name suffix check is the only type test; a non-matching view is neither
        // registered nor configured.
        if (view_title == null||!view_title.getClass().getName().endsWith("TitleView")) return;
        fragment.setTitleView(view_title);
        try {
            // A zero resource id switches to setTitle(String); the constructors always pass null
            // for that string.
            if (title_res != 0) {
                view_title.getClass().getDeclaredMethod("setTitle", int.class).invoke(view_title, title_res);
            } else view_title.getClass().getDeclaredMethod("setTitle", String.class).invoke(view_title, title);
            // Sign selects the action: above 0 sets that image, below 0 passes 0 to clear it,
            // exactly 0 does nothing.
            if (left_res != 0) {
                if (left_res > 0)
                    view_title.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view_title, left_res);
                else if (left_res < 0)
                    view_title.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view_title, 0);
            }

            // One element sets the first right image, two set both; any other length is ignored.
            if (right_res != null) {
                if (right_res.length == 1)
                    view_title.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view_title, right_res[0]);
                else if (right_res.length == 2) {
                    view_title.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view_title, right_res[0]);
                    view_title.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(view_title, right_res[1]);
                }
            }
            // Zero ids are sent as null text rather than resolved through getString.
            if (rightTexts != null) {
                if (rightTexts.length == 1)
                    view_title.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view_title, rightTexts[0]==0?null:fragment.getString( rightTexts[0]));
                else if (rightTexts.length == 2) {
                    view_title.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view_title, rightTexts[0]==0?null:fragment.getString(rightTexts[0]));
                    view_title.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(view_title, rightTexts[1]==0?null:fragment.getString(rightTexts[1]));
                }
            }
        } catch (Exception e) {
            // Any reflective failure, such as a setter declared only on a superclass and so
            // invisible to getDeclaredMethod, aborts the later setters and is only logged.
            e.printStackTrace();
        }


    }
}
