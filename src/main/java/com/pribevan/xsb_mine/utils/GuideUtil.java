package com.pribevan.xsb_mine.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.databinding.XsbMineGuideMineInfo1Binding;
import com.pribevan.xsb_mine.databinding.XsbMineGuideMineInfo2Binding;

/**
 * The one-time guides laid over a screen; a tap on a guide removes it.
 */
public class GuideUtil {

    /**
     * The personal info screen's guide: with the "fill in invitation code" row (first login) or
     * without it.
     */
    public static void MineInfoActivity_Guide(Activity activity, boolean hasInvitation) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup guide = hasInvitation
                ? XsbMineGuideMineInfo1Binding.inflate(activity.getLayoutInflater(), decor, false).getRoot()
                : XsbMineGuideMineInfo2Binding.inflate(activity.getLayoutInflater(), decor, false).getRoot();
        guide.setOnClickListener(v -> decor.removeView(guide));
        decor.addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
