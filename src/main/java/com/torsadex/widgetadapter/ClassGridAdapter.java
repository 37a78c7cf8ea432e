/*
 * Extends CourseGridAdapter to show class cards. Each constructor installs a click listener that
 * opens the item's own url, or else a target built from a string resource and the item id, and
 * passes the item in a Bundle under "bean". setViewData fills one card. It picks grid or list
 * wording from the adapter's layout type and hides a count label when its count is empty or "0".
 */
package com.torsadex.widgetadapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.utils.JumpUtils;
import com.torsadex.widgetadapter.bean.GridItemData;

import java.util.List;

/**
 * 班级卡片：封面、名称、在学人数、课程数；点击打开班级详情
 */
public class ClassGridAdapter extends CourseGridAdapter {

    /**
     * Starts with no data and delegates to the list constructor, so the click listener is still
     * installed.
     */
    public ClassGridAdapter() {
        this(null);
    }

    public ClassGridAdapter(List<GridItemData> data) {
        super(data);
        setOnItemClickListener(new OnItemClickListener<GridItemData>() {
            @Override
            public void onItemClick(View view, GridItemData item, int position) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", item);
                // The fallback target is the resource string, then "?id=" and item.id; item.url
                // wins whenever it is non-empty.
                String url = view.getResources().getString(R.string.FamilyEducationClassDetailActivity) + "?id=" + item.id;
                JumpUtils.activityJump(view.getContext(), !TextUtils.isEmpty(item.url) ? item.url : url, bundle);
            }
        });
    }

    @Override
    protected void setViewData(TorsaDexBaseViewHolder holder, GridItemData item, int position) {
        // The grid layout uses short labels; any other layout uses prefixed ones.
        boolean isGrid = getLayout() == TorsaDexBaseAdapter.LAYOUT_NORMAL_CLASS_GRID;
        ImageView img_pic = holder.getView(R.id.img_pic);
        // In grid mode the size goes on the fl_pic frame when the layout has one; otherwise it
        // goes on the image itself.
        View applyLayoutView = isGrid && holder.getView(R.id.fl_pic) != null ? holder.getView(R.id.fl_pic) : img_pic;
        holder.applyLayoutSize(applyLayoutView, getLayout());
        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(item.getRealTitle());
        TextView tv_studentNum = holder.getView(R.id.tv_studentNum);
        String studentNum = item.getStudentNum();
        // A null, empty or "0" count hides the label; the text is still set below.
        tv_studentNum.setVisibility(TextUtils.isEmpty(studentNum) || TextUtils.equals("0", studentNum) ? View.GONE : View.VISIBLE);
        tv_studentNum.setText(isGrid ? studentNum + "在学" : "在学人数：" + studentNum);
        TextView tv_time = holder.getView(R.id.tv_time);
        String courseNum = item.courseNum;
        tv_time.setVisibility(TextUtils.isEmpty(courseNum) || TextUtils.equals("0", courseNum) ? View.GONE : View.VISIBLE);
        // For example, courseNum "3" gives "3门课程" in grid mode and "课程数：3门课程" otherwise.
        tv_time.setText((isGrid ? "" : "课程数：") + courseNum + "门课程");
        Constants.loadImage(img_pic, item.getCover(1));
    }
}
