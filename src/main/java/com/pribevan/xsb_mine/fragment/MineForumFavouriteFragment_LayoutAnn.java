/*
 * Builds the favourites fragment's view from the comment-list layout and wires an optional title
 * bar by reflection. The two-argument constructor sets the layout straight onto the fragment. The
 * three-argument one inflates it into the view field, which getView returns. Both constructors
 * pass a view id to initTitleView, which acts only when that id finds a view whose class name ends
 * in "TitleView". For this fragment initTitleView gets no title text, a left icon of 0 and no
 * right-hand items, so only the title view registration and an empty setTitle call take effect.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

import java.lang.reflect.Method;

/**
 * 自动生成 Fragment 布局。
 */
public class MineForumFavouriteFragment_LayoutAnn {
    /**
     * Set only by the inflating constructor; it stays null when the layout is set directly on the
     * fragment.
     */
    public View view;

    public MineForumFavouriteFragment_LayoutAnn(MineForumFavouriteFragment mineForumFavouriteFragment) {
        this(mineForumFavouriteFragment, 0);
    }

    public MineForumFavouriteFragment_LayoutAnn(MineForumFavouriteFragment mineForumFavouriteFragment, int i) {
        {
            int layoutId = R.layout.xsb_mine_comment_activity_list;
            // Falls back to the fragment's own layoutId() only when the resource id is 0.
            mineForumFavouriteFragment.setContentView((layoutId != 0) ? layoutId : mineForumFavouriteFragment.layoutId());
        }
        // An id of 0 means no title view is looked up, and initTitleView then returns at once.
        initTitleView(mineForumFavouriteFragment, (i == 0) ? null : mineForumFavouriteFragment.findViewById(i), null, 0, 0, null, null);
    }

    public MineForumFavouriteFragment_LayoutAnn(MineForumFavouriteFragment mineForumFavouriteFragment, int i, ViewGroup viewGroup) {

        // attachToRoot is false, so the parent only supplies layout parameters and the caller must
        // attach the view.
        this.view = mineForumFavouriteFragment.getLayoutInflater().inflate(R.layout.xsb_mine_comment_activity_list, viewGroup, false);
        initTitleView(mineForumFavouriteFragment, (i == 0) ? null : this.view.findViewById(i), null, 0, 0, null, null);
    }

    /**
     * i is a title string resource and str is used when i is 0. i2 sets the left icon when
     * positive, clears it to 0 when negative, and leaves it alone at 0. iArr holds right icons and
     * iArr2 holds right text resource ids.
     */
    private void initTitleView(MineForumFavouriteFragment mineForumFavouriteFragment, View view, String str, int i, int i2, int[] iArr, int[] iArr2) {

        if ((view == null) || !(view.getClass().getName().endsWith("TitleView"))) {
            return;
        }
        // The title view is registered before any reflective call, so it stays set even if a
        // setter below fails.
        mineForumFavouriteFragment.setTitleView(view);
        try {
            if (i != 0) {
                // getDeclaredMethod only finds methods declared on the view's exact class, not
                // inherited ones.
                Method declaredMethod = view.getClass().getDeclaredMethod("setTitle", int.class);
                declaredMethod.invoke(view, i);
            } else {
                Method declaredMethod = view.getClass().getDeclaredMethod("setTitle", String.class);
                declaredMethod.invoke(view, str);
            }
            if (i2 != 0) {
                if (i2 > 0) {
                    Method declaredMethod = view.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    declaredMethod.invoke(view, i2);
                } else if (i2 < 0) {
                    Method declaredMethod = view.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    declaredMethod.invoke(view, 0);
                }

            }
            // Only arrays of length 1 or 2 are applied; other lengths are ignored.
            if (iArr != null) {
                if (iArr.length == 1) {
                    Method declaredMethod = view.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    declaredMethod.invoke(view, iArr[0]);
                } else if (iArr.length == 2) {
                    Method declaredMethod = view.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    declaredMethod.invoke(view, iArr[0]);
                    declaredMethod = view.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                    declaredMethod.invoke(view, iArr[1]);
                }
            }
            if (iArr2 != null) {
                if (iArr2.length == 1) {
                    Method declaredMethod = view.getClass().getDeclaredMethod("setRightOneText", String.class);
                    // A resource id of 0 is passed on as null text instead of being looked up.
                    String one = iArr2[0] != 0 ? mineForumFavouriteFragment.getString(iArr2[0]) : null;
                    declaredMethod.invoke(view, one);
                } else if (iArr2.length == 2) {
                    Method declaredMethod = view.getClass().getDeclaredMethod("setRightOneText", String.class);
                    String one = iArr2[0] != 0 ? mineForumFavouriteFragment.getString(iArr2[0]) : null;
                    declaredMethod.invoke(view, one);
                    declaredMethod = view.getClass().getDeclaredMethod("setRightTwoText", String.class);
                    String two = iArr2[1] != 0 ? mineForumFavouriteFragment.getString(iArr2[1]) : null;
                    declaredMethod.invoke(view, two);
                }
            }
        } catch (Exception e) {
            // Any missing method or failed call is printed, and the setters after it are skipped.
            e.printStackTrace();
        }


    }

    public View getView() {
        return this.view;
    }
}
