/*
 * Binds the double-column fragment to its layout and, where the given id points at a title view,
 * configures that view by reflection. One constructor sets the content view on the fragment and
 * looks the title up with fragment.findViewById. The other inflates the layout into view without
 * attaching it to rootContainer and looks the title up inside that view. initTitleView accepts
 * only a view whose class name ends in "TitleView", registers it with the fragment, then calls its
 * setters by name.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.pribevan.xsb_news.R;

public class NewsDoubleColumnsFragment_LayoutAnn
{
    //外部可以知道当前对应的View是啥
    public View view;

    public View getView()
    {
        return view;
    }

    public NewsDoubleColumnsFragment_LayoutAnn(NewsDoubleColumnsFragment fragment)
    {
        // Passing 0 means no title view is looked up.
        this(fragment, 0);
    }

    public NewsDoubleColumnsFragment_LayoutAnn(NewsDoubleColumnsFragment fragment, int activity_layoutId)
    {
        // Falls back to the fragment's own layoutId() only if the layout resource constant is 0.
        fragment.setContentView(R.layout.news_fragment_news_double_columns == 0 ? fragment.layoutId() : R.layout.news_fragment_news_double_columns);
        // Both constructors pass a null title and zero or null for every other option, so with
        // these calls initTitleView sets only the title, to null through the String overload.
        initTitleView(fragment, activity_layoutId == 0 ? null : fragment.findViewById(activity_layoutId), null, 0, 0, null, null);
    }

    public NewsDoubleColumnsFragment_LayoutAnn(NewsDoubleColumnsFragment fragment, int fragment_layoutId, ViewGroup rootContainer)
    {
        // Inflated with attachToRoot false, so the caller must add view to a parent; getView
        // returns it, and it stays null after the other constructors.
        view = fragment.getLayoutInflater().inflate(R.layout.news_fragment_news_double_columns, rootContainer, false);
        initTitleView(fragment, fragment_layoutId == 0 ? null : view.findViewById(fragment_layoutId), null, 0, 0, null, null);
    }

    private void initTitleView(NewsDoubleColumnsFragment obj, View rootView, String title, @StringRes int stringId, int backId, int[] rightImgesId, int[] rightTextsId)
    {
        // Any other view, or a missing id, leaves the fragment without a title view.
        if (rootView == null || !rootView.getClass().getName().endsWith("TitleView"))
            return;
        obj.setTitleView(rootView);
        // getDeclaredMethod finds only methods declared on the view's exact class, not inherited
        // ones, and a failure in any call jumps to the catch and skips the remaining setters.
        try
        {
            // A nonzero string resource id takes precedence over the title text.
            if (stringId != 0)
            {
                rootView.getClass().getDeclaredMethod("setTitle", int.class).invoke(rootView, stringId);
            } else
            {
                rootView.getClass().getDeclaredMethod("setTitle", String.class).invoke(rootView, title);
            }
            // A positive backId sets that image as the left icon, a negative one sets 0, and zero
            // skips the call.
            if (backId != 0)
            {
                if (backId > 0)
                    rootView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(rootView, backId);
                else if (backId < 0)
                    rootView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(rootView, 0);
            }
            if (rightImgesId != null)
            {
                // Arrays of one or two ids fill the right slots in order; any other length is
                // ignored.
                if (rightImgesId.length == 1)
                {
                    rootView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(rootView, rightImgesId[0]);
                } else if (rightImgesId.length == 2)
                {
                    rootView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(rootView, rightImgesId[0]);
                    rootView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(rootView, rightImgesId[1]);
                }
            }
            if (rightTextsId != null)
            {
                if (rightTextsId.length == 1)
                {
                    // A zero entry passes null text instead of resolving a string resource.
                    rootView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(rootView, rightTextsId[0] != 0 ? obj.getString(rightTextsId[0]) : null);
                } else if (rightTextsId.length == 2)
                {
                    rootView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(rootView, rightTextsId[0] != 0 ? obj.getString(rightTextsId[0]) : null);
                    rootView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(rootView, rightTextsId[1] != 0 ? obj.getString(rightTextsId[1]) : null);
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
