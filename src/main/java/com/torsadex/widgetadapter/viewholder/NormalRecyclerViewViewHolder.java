/*
 * Shows a titled block of course items as either a two-column grid or a single-column list, chosen
 * per item from the data's displayStyle. The constructor wires the title row's click, which reads
 * back from the view's tag the data stored by bindItem, so bindItem must run before a tap can
 * work. createAdapter, the two layout type getters and getDefaultTitleRes are public overridable
 * methods, so subclasses can supply their own adapter, item layouts and fallback page.
 */
package com.torsadex.widgetadapter.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsadex.widgetadapter.CourseGridAdapter;
import com.torsadex.widgetadapter.R;
import com.torsadex.widgetadapter.TorsaDexBaseAdapter;
import com.torsadex.widgetadapter.TorsaDexBaseViewHolder;
import com.torsadex.widgetadapter.bean.GridItemData;
import com.torsadex.widgetadapter.bean.TorsaDexBaseGridData;
import com.torsadex.widgetadapter.bean.TorsaDexBaseItemBean;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.utils.JumpUtils;

import java.util.List;

public class NormalRecyclerViewViewHolder extends TorsaDexBaseViewHolder {
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    TextView titleView;
    View titleLayout;

    public NormalRecyclerViewViewHolder(View itemView, int type) {
        super(itemView, type);
        recyclerView = getView(R.id.rlv_grid);
        titleView = getView(R.id.tv_title);
        titleLayout = getView(R.id.ll_title);
        // Only the TYPE_COMPLETE_DATA variant wires this button, and the null check covers layouts
        // that lack tv_completeData.
        if (type == TorsaDexBaseAdapter.TYPE_COMPLETE_DATA) {
            TextView tvCompleteData = getView(R.id.tv_completeData);
            if (tvCompleteData != null) {
                tvCompleteData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtils.activityJump(v.getContext(), R.string.FamilyEducationCompleteDataActivity, 10);
                    }
                });
            }

        }

        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the TorsaDexBaseGridData stored by bindItem.
                TorsaDexBaseGridData itemBean = (TorsaDexBaseGridData) v.getTag();
                String categoryId = itemBean.categoryId;
                String url = itemBean.title_router_url;
                Bundle bundle = new Bundle();
                // A categoryId of "0" is left out of the bundle; any other value, including null,
                // is put in.
                if (!TextUtils.equals("0", categoryId)) {
                    bundle.putString("categoryId", categoryId);
                }
                bundle.putParcelable("bean", itemBean);
                // An empty title_router_url falls back to the string from getDefaultTitleRes, and
                // the whole data bean travels along as the Parcelable "bean".
                JumpUtils.activityJump(v.getContext(), TextUtils.isEmpty(url) ? v.getResources().getString(getDefaultTitleRes()) : url, bundle);
            }
        });
    }

    //创建适配器
    public BaseRecyclerAdapter createAdapter(List<GridItemData> data) {
        // Called afresh on every bind; subclasses override it to show other item types.
        return new CourseGridAdapter(data);
    }

    public int getGridLayoutType() {
        return TorsaDexBaseAdapter.LAYOUT_NORMAL_COURSE_GRID;
    }

    public int getLinearLayoutType() {
        return TorsaDexBaseAdapter.LAYOUT_LINEAR;
    }

    public int getDefaultTitleRes() {
        return R.string.FamilyEducationCourseActivity;
    }

    @Override
    public void bindItem(TorsaDexBaseItemBean bean, int pos) {
        // Only the exact value "distichous" selects the grid; anything else, including null, gives
        // a vertical list.
        boolean isGridLayout = TextUtils.equals("distichous", bean.data.displayStyle);
        BaseRecyclerAdapter adapter = createAdapter(bean.data.items);
        adapter.setLayout(isGridLayout ? getGridLayoutType() : getLinearLayoutType());
        // A new adapter and layout manager are made on each bind, so nothing from the previously
        // bound item carries over.
        layoutManager = isGridLayout ? new GridLayoutManager(itemView.getContext(), 2) : new LinearLayoutManager(itemView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        titleView.setText(bean.data.title);
        // Stores the bound data for the title click handler to read.
        titleLayout.setTag(bean.data);
    }
}
