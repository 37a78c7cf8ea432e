/*
 * Binds each bean's getName result into the single text view of one item layout, which is used for
 * every position.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.adapter.BaseViewHolder;

public class ComplaintSelectDialogAdapter extends BaseAdapter<ComplaintParameterBean>
{

    public ComplaintSelectDialogAdapter(Context context)
    {
        super(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComplaintParameterBean bean, int position)
    {
        // getName picks the first non-empty name field of the bean.
        holder.setText(R.id.complaint_item_txt_id, bean.getName());
        super.convert(holder, bean, position);
    }


    @Override
    protected int getItemViewLayoutId(int position, ComplaintParameterBean bean)
    {
        return R.layout.complaint_select_dialog_item_layout;
    }
}
