/*
 * DiffUtil callback for two lists of MineFragmentLayoutBean entries. Entries are the same item
 * when their url strings match, and unchanged only if name, icon, needLogin and url also match.
 * type, children and desc are not compared, so a change to desc alone triggers no update. Null
 * lists report size zero.
 */
package com.pribevan.xsb_mine.callback;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.pribevan.xsb_mine.bean.MineFragmentLayoutBean;

import java.util.List;
import java.util.Objects;

public class MyMineFragmentLayoutBeanDiffCallback extends DiffUtil.Callback {

    private final List<MineFragmentLayoutBean> oldList;
    private final List<MineFragmentLayoutBean> newList;

    public MyMineFragmentLayoutBeanDiffCallback(List<MineFragmentLayoutBean> list, List<MineFragmentLayoutBean> list2) {
        oldList = list;
        newList = list2;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MineFragmentLayoutBean oldItemsBean = oldList.get(oldItemPosition);
        MineFragmentLayoutBean newItemsBean = newList.get(newItemPosition);
        //比较标题 是否相同
        if (!TextUtils.equals(oldItemsBean.name, newItemsBean.name)) {
            return false;
        }
        //图标是否相同
        if (!Objects.equals(oldItemsBean.icon, newItemsBean.icon)) {
            return false;
        }
        //是否需要登录
        if (oldItemsBean.needLogin != newItemsBean.needLogin) {
            return false;
        }
        if (!Objects.equals(oldItemsBean.url, newItemsBean.url)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        MineFragmentLayoutBean oldItemsBean = oldList.get(oldItemPosition);
        MineFragmentLayoutBean newItemsBean = newList.get(newItemPosition);
        // This identity differs from the bean's equals, which uses name; two entries with null url
        // count as the same item.
        return TextUtils.equals(oldItemsBean.url, newItemsBean.url);//以跳转地址作为唯一标识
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
