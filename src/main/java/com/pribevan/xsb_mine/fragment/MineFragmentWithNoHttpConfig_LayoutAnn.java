/*
 * Builds the deprecated local-config mine fragment's view from the mine fragment layout and
 * configures its title bar by reflection. The two-argument constructor sets the layout directly on
 * the fragment. The three-argument constructor inflates the layout into the view field without
 * attaching it and exposes it through getView. Both constructors then look up a title view by id
 * and call initTitleView. With a negative left-icon argument and one right icon, that call clears
 * the left icon and shows a settings image on the right when the view is a TitleView.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

import java.lang.reflect.Method;

/**
 * 自动生成 Fragment 布局。
 */
public class MineFragmentWithNoHttpConfig_LayoutAnn {
    /**
     * Non-null only after the inflating constructor runs.
     */
    public View view;

    public MineFragmentWithNoHttpConfig_LayoutAnn(MineFragmentWithNoHttpConfig mineFragmentWithNoHttpConfig) {
        this(mineFragmentWithNoHttpConfig, 0);
    }

    public MineFragmentWithNoHttpConfig_LayoutAnn(MineFragmentWithNoHttpConfig mineFragmentWithNoHttpConfig, int i) {
        {
            int layoutId = R.layout.xsb_mine_fragment;
            // The fragment's layoutId() is consulted only if the resource id is 0.
            mineFragmentWithNoHttpConfig.setContentView((layoutId != 0) ? layoutId : mineFragmentWithNoHttpConfig.layoutId());
        }
        // Here -1 asks for the left icon to be cleared, and the one-element array sets a single
        // right icon.
        initTitleView(mineFragmentWithNoHttpConfig, (i == 0) ? null : mineFragmentWithNoHttpConfig.findViewById(i), null, 0, -1, new int[]{R.mipmap.personalpage_icon_setting}, null);
    }

    public MineFragmentWithNoHttpConfig_LayoutAnn(MineFragmentWithNoHttpConfig mineFragmentWithNoHttpConfig, int i, ViewGroup viewGroup) {

        // The parent is passed only for layout parameters, because attachToRoot is false.
        this.view = mineFragmentWithNoHttpConfig.getLayoutInflater().inflate(R.layout.xsb_mine_fragment, viewGroup, false);
        initTitleView(mineFragmentWithNoHttpConfig, (i == 0) ? null : this.view.findViewById(i), null, 0, -1, new int[]{R.mipmap.personalpage_icon_setting}, null);
    }

    /**
     * The view is configured only if its class name ends in "TitleView". Title, left icon, right
     * icons and right texts are then applied in that order through setters looked up by name.
     */
    private void initTitleView(MineFragmentWithNoHttpConfig mineFragmentWithNoHttpConfig, View view, String str, int i, int i2, int[] iArr, int[] iArr2) {

        if ((view == null) || !(view.getClass().getName().endsWith("TitleView"))) {
            return;
        }
        // Registration comes first, so the fragment keeps its title view even when a later
        // reflective call throws.
        mineFragmentWithNoHttpConfig.setTitleView(view);
        try {
            if (i != 0) {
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
            if (iArr != null) {
                // An array of length 1 fills only the first right slot. Length 2 fills both slots,
                // and any other length does nothing.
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
                    // A 0 entry produces null text rather than a resource lookup.
                    String one = iArr2[0] != 0 ? mineFragmentWithNoHttpConfig.getString(iArr2[0]) : null;
                    declaredMethod.invoke(view, one);
                } else if (iArr2.length == 2) {
                    Method declaredMethod = view.getClass().getDeclaredMethod("setRightOneText", String.class);
                    String one = iArr2[0] != 0 ? mineFragmentWithNoHttpConfig.getString(iArr2[0]) : null;
                    declaredMethod.invoke(view, one);
                    declaredMethod = view.getClass().getDeclaredMethod("setRightTwoText", String.class);
                    String two = iArr2[1] != 0 ? mineFragmentWithNoHttpConfig.getString(iArr2[1]) : null;
                    declaredMethod.invoke(view, two);
                }
            }
        } catch (Exception e) {
            // Reflection errors, such as a setter declared only on a superclass, are printed and
            // end the remaining setup silently.
            e.printStackTrace();
        }


    }

    public View getView() {
        return this.view;
    }
}
