/*
 * Builds the screen for MineAddressActivity from the xsb_mine_activity_address layout, using the
 * activity's swipe-back wrapper when it supplies one, and then sets up a title bar by reflection.
 * The one- and two-argument constructors install the layout as the activity's content. The
 * three-argument constructor instead builds a detached view, kept in `view`, for a caller to place
 * in a parent. initTitleView acts only on a view whose class name ends in "TitleView": it
 * registers it with the activity and calls its setters by name, printing and skipping any
 * reflection failure.
 */
package com.pribevan.xsb_mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

/**
 * 布局注解处理类
 */
public class MineAddressActivity_LayoutAnn {

    /**
     * 布局view，必须用public,否责不能被外界获取
     */
    public View view;

    /**
     * Returns null after the one- and two-argument constructors, since only the three-argument one
     * assigns `view`.
     */
    public View getView() {
        return view;
    }
    /**
     * A titleId of 0 means no title view is looked up, so initTitleView returns at once and the
     * title text is not applied.
     */
    public MineAddressActivity_LayoutAnn(MineAddressActivity pAct) {
        this(pAct, 0);
    }

    public MineAddressActivity_LayoutAnn(MineAddressActivity pAct, int titleId) {
        //从注解中获取layout id信息
        int pLayoutId = R.layout.xsb_mine_activity_address;
        //如果注解中没有配置layout id,则调用BaseActivity的layoutId()方法
        if (pLayoutId == 0) {
            // Fallback to the activity's own layout id when the fixed layout constant is 0.
            pLayoutId = pAct.layoutId();
        }
        //根据需要执行右滑销毁
        View pContentView = pAct.createSwipeBackView(pLayoutId);
        // A null swipe-back view means the layout is set directly with no wrapper.
        if (pContentView != null) {
            pAct.setContentView(pContentView);
        } else {
            //普通的setContentView()的用法
            pAct.setContentView(pLayoutId);
        }

        //获取titleView 最外层的view
        View pTitle = titleId == 0 ? null : pAct.findViewById(titleId);
        // Only the title string resource is supplied; the zero image id and null arrays skip every
        // other setter.
        initTitleView(pAct, pTitle, null, R.string.xsb_mine_info_addressTitle, 0, null, null);
    }

    public MineAddressActivity_LayoutAnn(MineAddressActivity pAct, int titleId, ViewGroup viewGroup) {
        view = pAct.createSwipeBackView(R.layout.xsb_mine_activity_address);
        if (view == null) {
            // With attachToRoot false the parent only supplies layout parameters; the view is not
            // added to it.
            view = LayoutInflater.from(pAct).inflate(R.layout.xsb_mine_activity_address, viewGroup, false);
        }
        //获取titleView 最外层的view
        View pTitle = titleId == 0 ? null : view.findViewById(titleId);
        initTitleView(pAct, pTitle, null, R.string.xsb_mine_info_addressTitle, 0, null, null);
    }

    /**
     * 初始化TitleView
     */
    private void initTitleView(
            MineAddressActivity pAct,
            View pTitle,
            String title,
            int titleId,
            int pLeftOneImgId,
            int[] pRightImgId,
            int[] pRightTextId) {

        // Matching is by class-name suffix, so any class whose name ends in "TitleView" is
        // accepted.
        if (pTitle == null || !pTitle.getClass().getName().endsWith("TitleView")) {
            return;
        }
        // The title view is registered before any setter runs, so the activity keeps it even if a
        // reflective call below throws.
        pAct.setTitleView(pTitle);
        try {
            if (titleId != 0) {
                // getDeclaredMethod looks only at methods declared on the runtime class itself, so
                // an inherited setter is not found and the NoSuchMethodException lands in the
                // catch below.
                pTitle.getClass().getDeclaredMethod("setTitle", Integer.TYPE).invoke(pTitle, titleId);
            } else {
                pTitle.getClass().getDeclaredMethod("setTitle", String.class).invoke(pTitle, title);
            }
            if (pLeftOneImgId != 0) {
                // A positive id is passed through, a negative one sends 0, and 0 skips the call.
                if (pLeftOneImgId > 0) {
                    pTitle.getClass().getDeclaredMethod("setLeftOneImge", Integer.TYPE).invoke(pTitle, pLeftOneImgId);
                } else if (pLeftOneImgId < 0) {
                    pTitle.getClass().getDeclaredMethod("setLeftOneImge", Integer.TYPE).invoke(pTitle, 0);
                }
            }

            if (pRightImgId != null) {
                // Arrays of any length other than 1 or 2 are ignored.
                if (pRightImgId.length == 1) {
                    pTitle.getClass().getDeclaredMethod("setRightOneImge", Integer.TYPE).invoke(pTitle, pRightImgId[0]);
                } else if (pRightImgId.length == 2) {
                    pTitle.getClass().getDeclaredMethod("setRightOneImge", Integer.TYPE).invoke(pTitle, pRightImgId[0]);
                    pTitle.getClass().getDeclaredMethod("setRightTwoImge", Integer.TYPE).invoke(pTitle, pRightImgId[1]);
                }
            }

            if (pRightTextId != null) {
                if (pRightTextId.length == 1) {
                    // A zero string id sends null text instead of looking up a resource.
                    pTitle.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(pTitle, pRightTextId[0] != 0?pAct.getString(pRightTextId[0]):null);
                } else if (pRightTextId.length == 2) {
                    pTitle.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(pTitle, pRightTextId[0] != 0?pAct.getString(pRightTextId[0]):null);
                    pTitle.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(pTitle, pRightTextId[1] != 0?pAct.getString(pRightTextId[1]):null);
                }
            }

        } catch (Exception e) {
            // A failure stops the remaining setters, but the title view stays registered.
            e.printStackTrace();
        }
    }
}
