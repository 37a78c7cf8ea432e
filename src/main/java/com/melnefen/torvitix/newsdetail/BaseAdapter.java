/*
 * Keeps an in-memory set of news ids that have been marked read and recolors list text views to
 * match. `writeItemRead` records an id, and its positional overload also refreshes that row with a
 * "position" payload. `getItemIsRead` answers the lookup that `setReadView` and
 * `setReadViewNewsTime` use to pick a skin color. Subclasses fill in `convert` and the night-mode
 * hooks.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.view.View;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.adapter.BaseViewHolder;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseAdapter<T> extends SuperBaseAdapter<T> {
    /**
     * Read ids, stored as both key and value. The map is created on the first write, so null means
     * nothing has been marked read yet.
     */
    private HashMap<Integer, Integer> mHashMap;
    /**
     * Last data position given to the positional `writeItemRead`; stays -1 until that is called.
     */
    protected int changPosition = -1;
    protected Context mContext;

    public BaseAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public ArrayList<T> getAllData() {
        return (ArrayList<T>) mData;
    }

    @Override
    public T getItem(int position) {
        // Returns null instead of throwing when there is no data or the position is past the end.
        // Negative positions are not checked here.
        if (mData == null || mData.size() <= position)
            return null;
        return mData.get(position);
    }

    public void getReadData(String tag)
    {
    }

    public void writeItemRead(String tag, int newsId,int position)
    {
        if (mHashMap == null)
            mHashMap=new HashMap<>();
        // Marking the same id twice just overwrites the entry, so repeats are harmless.
        mHashMap.put(newsId,newsId);
        // Example: with 2 header views, data position 3 refreshes adapter row 3 + 2 + 1 = 6.
        this.changPosition = position;
        // adapter position is shifted by the header views
        notifyItemChanged(position + getHeaderViewCount() + 1, "position");
    }
    public void writeItemRead(String tag, int newsId)
    {
       if (mHashMap == null)
           mHashMap=new HashMap<>();
        mHashMap.put(newsId,newsId);
    }
    public boolean getItemIsRead(int newsId)
    {
        if (mHashMap==null)
            return false;
        else
        if (mHashMap.containsKey(newsId))
            return true;
        else
            return false;
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, T item, int position) {
    }

    protected void setViewNight(View view)
    {}
    /**
     * If the holder has no view for `viewID`, this returns without doing anything. Otherwise it
     * applies the read or the unread skin color, based on `getItemIsRead`.
     */
    protected void setReadView(BaseViewHolder viewHolder, int viewID, int newsId) {
        if (viewHolder.getView(viewID) == null)
            return;
        if (getItemIsRead(newsId))
            viewHolder.l(viewID, XSBCoreApplication.getInstance().getResources().getColor(R.color.skin_list_item_read_txt_color));
        else
            viewHolder.l(viewID, XSBCoreApplication.getInstance().getResources().getColor(R.color.skin_day_column_list_txt_color));
    }
    protected void setReadViewNewsTime(BaseViewHolder viewHolder, int viewID, int newsId) {
        if (viewHolder.getView(viewID) == null)
            return;
        if (getItemIsRead(newsId))
            viewHolder.l(viewID, XSBCoreApplication.getInstance().getResources().getColor(R.color.skin_list_item_read_txt_color));
        else
            viewHolder.l(viewID, XSBCoreApplication.getInstance().getResources().getColor(R.color.skin_list_item_read_txt_color));
    }
    protected void changeListViewNight(View view)
    {}
}
