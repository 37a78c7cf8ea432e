/*
 * Reuses NormalRecyclerViewViewHolder and overrides only its hooks: a ClassGridAdapter for the
 * items, the class grid and class horizontal layout constants, and the class screen string as the
 * default title.
 */
package com.torsadex.widgetadapter.viewholder;

import android.view.View;

import com.pribevan.adapter.BaseRecyclerAdapter;
import com.torsadex.widgetadapter.ClassGridAdapter;
import com.torsadex.widgetadapter.R;
import com.torsadex.widgetadapter.TorsaDexBaseAdapter;
import com.torsadex.widgetadapter.bean.GridItemData;

import java.util.List;

/**
 * 班级列表模块（classroom_list）：与课程列表相同的标题和列表，条目是班级
 */
public class NormalClassRecyclerViewViewHolder extends NormalRecyclerViewViewHolder {

    public NormalClassRecyclerViewViewHolder(View itemView, int type) {
        super(itemView, type);
    }

    @Override
    public BaseRecyclerAdapter createAdapter(List<GridItemData> data) {
        return new ClassGridAdapter(data);
    }

    @Override
    public int getGridLayoutType() {
        return TorsaDexBaseAdapter.LAYOUT_NORMAL_CLASS_GRID;
    }

    @Override
    public int getLinearLayoutType() {
        return TorsaDexBaseAdapter.LAYOUT_NORMAL_CLASS_HORIZONTAL;
    }

    @Override
    public int getDefaultTitleRes() {
        return R.string.FamilyEducationClassActivity;
    }
}
