/*
 * DiffUtil callback for two lists of MineShowItem rows. Rows count as the same item when their
 * summary strings match. They count as unchanged only if title, imageUrl, showDot and badgeCount
 * all match too. A null list reports size zero, so DiffUtil sees it as empty.
 */
package com.pribevan.xsb_mine.callback;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.pribevan.xsb_mine.adapter.MineShowItemAdapter;

import java.util.List;

public class MyDiffCallback extends DiffUtil.Callback {

    private final List<MineShowItemAdapter.MineShowItem> oldList;
    private final List<MineShowItemAdapter.MineShowItem> newList;

    public MyDiffCallback(List<MineShowItemAdapter.MineShowItem> list, List<MineShowItemAdapter.MineShowItem> list2) {
        oldList = list;
        newList = list2;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MineShowItemAdapter.MineShowItem oldItemsBean = oldList.get(oldItemPosition);
        MineShowItemAdapter.MineShowItem newItemsBean = newList.get(newItemPosition);
        //比较标题 是否相同
        if (!TextUtils.equals(oldItemsBean.title, newItemsBean.title)) {
            return false;
        }
        //图标是否相同
        if (!TextUtils.equals(oldItemsBean.imageUrl, newItemsBean.imageUrl)) {
            return false;
        }
        //小点是否显示
        if (oldItemsBean.showDot != newItemsBean.showDot) {
            return false;
        }
        //显示的徽章数字
        if (oldItemsBean.badgeCount != newItemsBean.badgeCount) {
            return false;
        }
        return true;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        MineShowItemAdapter.MineShowItem oldItemsBean = oldList.get(oldItemPosition);
        MineShowItemAdapter.MineShowItem newItemsBean = newList.get(newItemPosition);
        // TextUtils.equals treats two null summaries as equal, so rows without a summary all match
        // each other.
        return TextUtils.equals(oldItemsBean.summary, newItemsBean.summary);
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }
}
