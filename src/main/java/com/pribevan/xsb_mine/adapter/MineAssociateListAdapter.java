/*
 * Message list adapter that turns each AssociateBean's message_type into a layout resource and
 * uses that resource id itself as the RecyclerView view type. getViewHolder maps the view type
 * back to the matching holder class. setViewData checks both the view type and the holder's class
 * before casting it and calling its bind method. Item data always comes from the base adapter's
 * getData list.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.AssociateBean;

/**
 * <p>
 *     Description 消息列表数据
 */
public class MineAssociateListAdapter  extends BaseRecyclerAdapter<AssociateBean, BaseRecycleViewHolder> {

    /**
     * Types 1 to 4 share one layout; 14, 13 and 16 each get their own; every other value, e.g. 7,
     * falls to the simple layout.
     */
    @LayoutRes
    private int layoutForType(int type) {
        if (type ==1 || type ==2 || type ==3 || type==4) {
            return R.layout.xsb_mine_item_association;
        } else if (type == 14) {
            return R.layout.xsb_mine_item_association_attention;
        }else if (type == 13) {
            return R.layout.xsb_mine_item_association_collection;
        } else if (type == 16) {
            return R.layout.xsb_mine_item_association_score;
        } else {
            return R.layout.xsb_mine_item_association_simple;
        }
    }

    /**
     * Reads straight from getData, so an out-of-range position throws IndexOutOfBoundsException.
     */
    public AssociateBean getAssociate(int position) {
        return getData().get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids are distinct ints, so they double as view types with no separate constant
        // table.
        return layoutForType(getAssociate(position).message_type);
    }

    @Override
    protected BaseRecycleViewHolder getViewHolder(View convertView, int viewType) {
        if (viewType == R.layout.xsb_mine_item_association) {
            return new MineAssociateViewHolder(convertView, viewType);
        } else if (viewType == R.layout.xsb_mine_item_association_simple) {
            return new MineAssociateSimpleViewHolder(convertView, viewType);
        } else if (viewType == R.layout.xsb_mine_item_association_attention) {
            return new MineAssociateAttentionViewHolder(convertView, viewType);
        }else if (viewType == R.layout.xsb_mine_item_association_score){
            return new MineAssociateScoreViewHolder(convertView,viewType);
        }else if (viewType == R.layout.xsb_mine_item_association_collection){
            return new MineAssociateCollectionViewHolder(convertView,viewType);
        }
        // Any view type not matched above falls back to the general message holder.
        return new MineAssociateViewHolder(convertView, viewType);
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, AssociateBean bean, int position) {
        if (holder == null) return;
        AssociateBean itemBean = getAssociate(position);
        // Each bind runs only when the view type and the holder class agree; a mismatch leaves the
        // row unbound rather than failing the cast.
        int itemType = holder.getItemViewType();
        if (itemType == R.layout.xsb_mine_item_association && holder instanceof MineAssociateViewHolder) {
            ((MineAssociateViewHolder) holder).bindData(position, itemBean);
        }
        if (itemType == R.layout.xsb_mine_item_association_simple && holder instanceof MineAssociateSimpleViewHolder) {
            ((MineAssociateSimpleViewHolder) holder).bindAssociate(position, itemBean);
        }
        if (itemType == R.layout.xsb_mine_item_association_attention && holder instanceof MineAssociateAttentionViewHolder) {
            ((MineAssociateAttentionViewHolder) holder).bindAssociate(position, itemBean);
        }
        if (itemType == R.layout.xsb_mine_item_association_score && holder instanceof MineAssociateScoreViewHolder){
            ((MineAssociateScoreViewHolder) holder).bindAssociate(position,itemBean);
        }
        if (itemType == R.layout.xsb_mine_item_association_collection && holder instanceof MineAssociateCollectionViewHolder){
            ((MineAssociateCollectionViewHolder) holder).bindAssociate(position,itemBean);
        }
    }

}
