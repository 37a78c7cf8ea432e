/*
 * Drives a three-column picture grid for composing a post, where the last cell is normally an add
 * button. addPic inserts a picture just before that cell and trims the list to maxCount. removePic
 * deletes one and restores the add button when none is left, and getSourceImages collects the
 * picture sources without the button. bindView sizes each cell from the height worked out in the
 * constructor, loads the image by its kind and wires the cell and delete clicks. Every change
 * calls notifyDataSetChanged, so all rows rebind and their position tags stay current.
 */
package com.melnefen.torvitix.djh.adapter.send;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnefen.torvitix.DjhApplication;
import com.melnefen.torvitix.attendance.utils.AppConstant;
import com.melnefen.torvitix.attendance.utils.AppUtils;
import com.melnefen.torvitix.attendance.utils.KtFlowKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.send.BBsThemeAddPic;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

public class FreelySendWtouTiaoAdapter extends BaseRecyclerAdapter<BBsThemeAddPic> {
    /**
     * Cell height in pixels, set once in the constructor and applied by bindView to every cell.
     */
    private int itemSize;
    private View.OnClickListener clickListener;
    /**
     * Upper bound on list length with the add button included, enforced only by addPic.
     */
    private int maxCount;

    /**
     * With, say, a 1080 px screen, space_12 of 36 px and space_6 of 18 px, the cell size is (1080
     * − 72 − 108) / 3 = 300 px; integer division drops any remainder.
     */
    public FreelySendWtouTiaoAdapter(int item_res, Context context, int maxCount) {
        super(item_res);
        this.maxCount = maxCount;
        // three columns across the screen width, minus outer and inner spacing
        itemSize = (AppUtils.getScreenWidth() - context.getResources().getDimensionPixelOffset(R.dimen.space_12) * 2 -
                context.getResources().getDimensionPixelOffset(R.dimen.space_6) * (6)) / 3;
    }

    private void removeSoleItem() {
        if (getItemCount() == 1) {
            removeData(0);
        }
    }

    @Override
    public void addData(List<BBsThemeAddPic> data) {
        // Clearing first turns this into a replace rather than an append, so calling it twice does
        // not duplicate the grid.
        getData().clear();
        super.addData(data);
    }

    /**
     * Needs at least one item already in the list, normally the add button, because it inserts at
     * size − 1; on an empty list that index is −1 and the insert throws. With maxCount 9, eight
     * pictures plus the button become ten items, and removing index 9 drops the button, leaving
     * nine pictures and no add cell.
     */
    public void addPic(BBsThemeAddPic picPath) {
        getData().add(getData().size() - 1, picPath);
        if (getData().size() > maxCount) {
            getData().remove(maxCount);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindView(BaseByViewHolder<BBsThemeAddPic> holder, BBsThemeAddPic item, int position) {
        // Height comes from itemSize, and the top margin spaces the rows apart.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize);
        layoutParams.topMargin = DjhApplication.getApplication().getResources().getDimensionPixelOffset(R.dimen.space_12);
        holder.getView(R.id.root_id).setLayoutParams(layoutParams);
        // The root tag carries the adapter position, so the shared clickListener can tell which
        // cell was tapped.
        holder.getView(R.id.root_id).setTag(position);
        holder.getView(R.id.root_id).setOnClickListener(clickListener);


        String tag = (String) holder.getView(R.id.netimg_night_img_id).getTag();
        ImageView imageView = holder.getView(R.id.netimg_night_img_id);
        if (!item.equals(tag)) {
            // Network pictures load through KtFlowKt.display and local ones through
            // DjhApplication.displayResource, both with the delete badge shown; the add button
            // hides the badge and shows the add icon instead.
            if (!item.isAddButton() && item.isNetPic()) {//如果网络图片
                KtFlowKt.display(imageView,item.getSource_image());

                holder.setVisible(R.id.delete_grid_img, true);
            } else if(!item.isAddButton()) {
                holder.setVisible(R.id.delete_grid_img, true);
                DjhApplication.displayResource(item.getSource_image(), imageView);
            } else {
                holder.setVisible(R.id.delete_grid_img, false);
                KtFlowKt.displayResource(imageView,R.mipmap.freely_ht_add_icon);
            }
        }
        holder.getView(R.id.netimg_night_img_id).setTag(item.getSource_image());
        holder.getView(R.id.delete_grid_img).setTag(position);
        holder.getView(R.id.delete_grid_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was stored at bind time and stays valid because each removal calls
                // notifyDataSetChanged, which rebinds every row.
                int pos = (int) v.getTag();
                // removePic also puts the add button back at the end if none is left.
                removePic(pos);
                // The event carries code 9014 and the position that was removed.
                EventBus.getDefault().post(new AppConstant().setCode(9014).setIndex(pos));
            }
        });


    }

    public void clearData() {
        getData().clear();
        notifyDataSetChanged();

    }

    public void removePic(int index) {
        BBsThemeAddPic deleteItem = getData().get(index);
        // Removes by object rather than by index, so the first element equal to deleteItem is the
        // one dropped.
        getData().remove(deleteItem);
        /**
         * 如果删除后数据中没有添加按钮了，则将添加按钮添加到数据当中
         */
        boolean isAddButton = false;
        for (BBsThemeAddPic localItem : getData()) {
            if (localItem.isAddButton()) {
                isAddButton = true;
            }
        }
        // Restores the add cell after deleting from a full grid whose button addPic had trimmed;
        // appending at the end keeps it after the pictures, where addPic expects it.
        if (!isAddButton) {
            BBsThemeAddPic addButton = new BBsThemeAddPic();
            addButton.setAddButton(true);
            addButton.setSource_image("");
            getData().add(addButton);
        }
        notifyDataSetChanged();
    }

    public ArrayList<String> getSourceImages() {
        ArrayList<String> paths = new ArrayList<>();
        for (BBsThemeAddPic item : getData()) {
            // Skips the add button by its flag, so the result holds only picture sources, in grid
            // order.
            if (!item.isAddButton()) paths.add(item.getSource_image());
        }
        return paths;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
