/*
 * Binds the agent tab layout to a NewsAgentTabFragment, either as the fragment's content view or
 * as an inflated view kept in a field, and optionally hands a title view to the fragment. Each
 * constructor passes fixed empty title arguments to initTitleView. That method drives the title
 * view through reflective setter calls, so it works with any class whose name ends in TitleView.
 */
package com.pribevan.xsb_news.newsAgent;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.pribevan.xsb_news.R;

public class NewsAgentTabFragment_LayoutAnn {
/**
 * Set only by the constructor that takes a parent; the other two leave it null.
 */
public View view;

public View getView() {
        return view;
        }

public NewsAgentTabFragment_LayoutAnn(NewsAgentTabFragment f) {
        this(f,0);
        }

public NewsAgentTabFragment_LayoutAnn(NewsAgentTabFragment f, @IdRes int title) {
        // Falls back to the fragment's own layoutId only if the layout constant is 0.
        f.setContentView(R.layout.news_fragment_newsagent_tab ==0?f.layoutId():R.layout.news_fragment_newsagent_tab);
// A title id of 0 means no title view is looked up, so initTitleView returns at once.
final View v_title=title==0?null:f.findViewById(title);
        initTitleView(f,v_title,null,0,0,null,null);
        }

public NewsAgentTabFragment_LayoutAnn(NewsAgentTabFragment f, @IdRes int title, ViewGroup parent) {
        // Inflates without attaching, so the parent only supplies layout params and the caller
        // must add the view itself.
        this.view= f.getLayoutInflater().inflate(R.layout.news_fragment_newsagent_tab, parent, false);
final View v_title=title==0?null:view.findViewById(title);
        initTitleView(f,v_title,null,0,0,null,null);
        }

    private void initTitleView(NewsAgentTabFragment fragment, View view_title, String title, @StringRes int title_res, @DrawableRes int left_res, @DrawableRes int[] right_res, @StringRes int[] rightTexts) {
        // Views whose class name does not end with TitleView are ignored and never registered with
        // the fragment.
        if (view_title == null||!view_title.getClass().getName().endsWith("TitleView")) return;
        fragment.setTitleView(view_title);
        try {
            // With title_res 0 the String overload is called instead; every constructor here
            // passes a null title.
            if (title_res != 0) {
                view_title.getClass().getDeclaredMethod("setTitle", int.class).invoke(view_title, title_res);
            } else view_title.getClass().getDeclaredMethod("setTitle", String.class).invoke(view_title, title);
            // A positive id sets the left image and a negative one passes 0 to clear it; 0 leaves
            // it unchanged.
            if (left_res != 0) {
                if (left_res > 0)
                    view_title.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view_title, left_res);
                else if (left_res < 0)
                    view_title.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view_title, 0);
            }

            // Only arrays of length 1 or 2 are applied; other lengths are skipped silently.
            if (right_res != null) {
                if (right_res.length == 1)
                    view_title.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view_title, right_res[0]);
                else if (right_res.length == 2) {
                    view_title.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view_title, right_res[0]);
                    view_title.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(view_title, right_res[1]);
                }
            }
            // A text id of 0 becomes a null string instead of a resource lookup.
            if (rightTexts != null) {
                if (rightTexts.length == 1)
                    view_title.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view_title, rightTexts[0]==0?null:fragment.getString( rightTexts[0]));
                else if (rightTexts.length == 2) {
                    view_title.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view_title, rightTexts[0]==0?null:fragment.getString(rightTexts[0]));
                    view_title.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(view_title, rightTexts[1]==0?null:fragment.getString(rightTexts[1]));
                }
            }
        } catch (Exception e) {
            // getDeclaredMethod sees only methods declared on the exact class, not inherited ones,
            // so a missing setter ends the remaining steps here with just a printed trace.
            e.printStackTrace();
        }


    }
}
