/*
 * Shows a grid of selectable avatar images, three per row, and tracks a single selection.
 * onBindViewHolder loads each image, stores the Avatar and its position as view tags, and sizes
 * and aligns the cell. onClick reads those tags back, moves the selected flag from the old Avatar
 * to the new one, redraws the list and reports the choice to the OnSelectListener. Callers fill
 * the data through getData(), which creates the list on first use.
 */
package com.pribevan.xsb_mine.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.Avatar;
import com.pribevan.xsb_mine.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class MineAvatarAdapter extends RecyclerView.Adapter<MineAvatarViewHolder> implements View.OnClickListener {
    private Context context;
    private List<Avatar> avatars;
    private int itemWidth;
    private int layoutRes;
    /**
     * Holds the Avatar whose selected flag was last set by a click. setSelectedAvatar replaces
     * this reference without changing any selected flag.
     */
    private Avatar selectedAvatar;
    private OnSelectListener selectListener;

    public Avatar getSelectedAvatar() {
        return selectedAvatar;
    }

    public MineAvatarAdapter(Context context, int layoutRes, OnSelectListener selectListener) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.selectListener = selectListener;
        // Column width is the screen width minus 19dp on both sides, split three ways. For
        // example, a 1080px screen at density 3 gives (1080 - 57*2) / 3 = 322px.
        itemWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 19.0F) * 2) / 3;
    }

    @Override
    public void onBindViewHolder(@NonNull MineAvatarViewHolder viewHolder, int position) {
        Avatar avatar = avatars.get(position);
        ImageView imageView = viewHolder.itemView.findViewById(R.id.iv_avatar);
        ImageUtil.disPlay(context, avatar.image_url, imageView);
        imageView.setTag(R.id.xsb_view_tag_item, avatar);
        imageView.setTag(R.id.xsb_view_tag_item_position, position);
        imageView.setOnClickListener(this);

        // 根据列位置设置一行排三个，对齐
        LinearLayout linearLayout = viewHolder.itemView.findViewById(R.id.ll_avatar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // Left, centre and right gravity by column keep the outer cells flush with the edges and
        // the middle cell centred; position 4 is column 1 and is centred.
        switch (position % 3) {
            case 0:
                linearLayout.setGravity(Gravity.LEFT);
                break;
            case 1:
                linearLayout.setGravity(Gravity.CENTER);
                break;
            case 2:
                linearLayout.setGravity(Gravity.RIGHT);
                break;
        }
        params.width = itemWidth;
        linearLayout.setLayoutParams(params);

        View borderView = viewHolder.itemView.findViewById(R.id.v_border);
        // The border's selected state follows the Avatar's own flag, so the highlight survives
        // view recycling.
        borderView.setSelected(avatar.selected);
    }

    @NonNull
    @Override
    public MineAvatarViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(layoutRes, viewGroup, false);
        return new MineAvatarViewHolder(itemView);
    }

    /**
     * Returns the live backing list. Adding to it does not notify the adapter, so callers must do
     * that themselves.
     */
    public List<Avatar> getData() {
        if (avatars == null) {
            avatars = new ArrayList<>();
        }
        return avatars;
    }

    @Override
    public int getItemCount() {
        // Until getData() is first called the list is null and the grid is empty.
        return avatars == null ? 0 : avatars.size();
    }

    public void setSelectedAvatar(Avatar avatar) {
        selectedAvatar = avatar;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_avatar) {
            Avatar avatar = (Avatar)v.getTag(R.id.xsb_view_tag_item);
            // This is a reference comparison. Clicking the already selected avatar skips the
            // redraw but still notifies the listener.
            if (selectedAvatar != avatar) {
                if (selectedAvatar != null) {
                    selectedAvatar.selected = false;
                }
                selectedAvatar = avatar;
                avatar.selected = true;

                // A full refresh is needed because both the old and the new cell's border change,
                // and the old cell's position is not stored.
                notifyDataSetChanged();
            }
            if (selectListener != null) {
                int position = (Integer)v.getTag(R.id.xsb_view_tag_item_position);
                selectListener.onSelect(avatar, position);
            }
        }
    }

    public interface OnSelectListener {
        void onSelect(Avatar avatar, int position);
    }
}
