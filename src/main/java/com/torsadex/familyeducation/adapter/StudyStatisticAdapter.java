/*
 * Binds study statistic rows through StudyStatisticsHolder, handing each item to the holder
 * together with a shared edit mode flag.
 */
package com.torsadex.familyeducation.adapter;

import android.view.View;

import com.torsadex.familyeducation.adapter.viewholder.StudyStatisticsHolder;
import com.torsadex.familyeducation.bean.StudyStatisticBean;
import com.pribevan.adapter.BaseRecyclerAdapter;

public class StudyStatisticAdapter extends BaseRecyclerAdapter<StudyStatisticBean, StudyStatisticsHolder> {

    /**
     * Shared by all rows; the holder decides how edit mode changes a row.
     */
    private boolean editMode = false;

    public StudyStatisticAdapter(int itemLayoutId) {
        super(itemLayoutId);
    }

    @Override
    protected StudyStatisticsHolder getViewHolder(View view, int layoutResID) {
        return new StudyStatisticsHolder(view, layoutResID);
    }

    @Override
    protected void setViewData(StudyStatisticsHolder holder, StudyStatisticBean o, int position) {
        holder.bindData(o, editMode);
    }

    /**
     * Rebinds every row so that all holders see the new mode at once.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
