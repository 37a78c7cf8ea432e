/*
 * Binds tag child beans into a list: onCreateView inflates the category item layout without
 * attaching it to the parent, and onBindView writes the bean's tagName into the view with id text.
 */
package com.pribevan.xsb_mine.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pribevan.multitype.BaseViewHolder;
import com.pribevan.multitype.ItemBinder;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.response.TagsAndChannelsResponse;

public class TextItemBinder extends ItemBinder<TagsAndChannelsResponse.TagsBean.ChildrenBean> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves attaching the row to the list itself.
        return inflater.inflate(R.layout.xsb_mine_item_category, parent, false);
    }

    @Override
    public void onBindView(@NonNull BaseViewHolder holder, @NonNull TagsAndChannelsResponse.TagsBean.ChildrenBean item) {
        holder.setText(R.id.text,item.tagName);
    }
}
