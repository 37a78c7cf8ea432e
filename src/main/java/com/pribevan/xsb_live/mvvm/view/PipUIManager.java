/*
 * Hides every recorded direct child of a container except one chosen view, then puts back the
 * exact visibility each had. collectSiblingIds fills the shared id set, hideSiblingViews saves
 * each visible state and sets GONE, and restoreSiblingViews replays and clears the saved states,
 * so calls go collect, hide, restore.
 */
package com.pribevan.xsb_live.mvvm.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * PIP UI 管理器
 * 负责处理PIP模式下UI的隐藏、恢复和收集
 */
public class PipUIManager {
    private final Activity activity;
    
    // 兄弟元素ID集合
    private final Set<Integer> siblingIds = new HashSet<>();
    // 原始可见性保存
    private final Map<Integer, Integer> savedVisibilities = new HashMap<>();
    
    public PipUIManager(Activity activity) {
        this.activity = activity;
    }
    
    /**
     * 收集容器中除排除视图外的直接子视图ID
     */
    public void collectSiblingIds(ViewGroup constraintLayout, int toExclude) {
        int childCount = constraintLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = constraintLayout.getChildAt(i);
            int id = child.getId();
            if (toExclude != id) {
                siblingIds.add(id);
            }
        }
    }
    
    /**
     * 隐藏兄弟元素
     */
    public void hideSiblingViews() {
        // Views already GONE are not saved, so a second hide before a restore records nothing for
        // views the first hide set GONE.
        savedVisibilities.clear();
        for (int id : siblingIds) {
            View v = activity.findViewById(id);
            if (v != null && v.getVisibility() != View.GONE) {
                savedVisibilities.put(id, v.getVisibility());
                v.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * 恢复兄弟元素
     */
    public void restoreSiblingViews() {
        for (int id : siblingIds) {
            View v = activity.findViewById(id);
            if (v != null) {
                // Only ids saved by hide are restored; a view missing at hide time keeps whatever
                // visibility it has now.
                Integer vis = savedVisibilities.get(id);
                if (vis != null) {
                    v.setVisibility(vis);
                }
            }
        }
        savedVisibilities.clear();
    }
}
