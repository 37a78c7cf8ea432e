/*
 * Binds an EmojiJsonGroup's emoji map to square grid cells and loads each image with Glide. The
 * path comes from ConstantsKtKt.getImagePath, which takes the position and the map. Cell and image
 * sizes are worked out on every bind from itemSize, the column count and dimension resources. Each
 * bind also installs a click handler that hands the view, the current adapter position, the group
 * and the image path to the listener set by setOnItemClickListener.
 */
package com.tormenix.xsb_richEditText.emojipanel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.ConstantsKtKt;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.EmojiJsonGroup;
import com.pribevan.utils.LogUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class EmojiJsonGridViewAdapter
        extends RecyclerView.Adapter<EmojiJsonGridViewAdapter.ViewHolder> {
    private EmojiJsonGroup groupDesc;
    /**
     * Taken once in the constructor from DensityUtil.getScreenWidth; every size in
     * onBindViewHolder is a share of this value.
     */
    int itemSize = 0;

    public EmojiJsonGridViewAdapter(EmojiJsonGroup groupDesc) {
        this.groupDesc = groupDesc;
        itemSize = DensityUtil.getScreenWidth(XSBCoreApplication.getInstance());
    }


    @Override
    public int getItemCount() {
        // A missing group or a missing map gives zero items.
        if (groupDesc == null || groupDesc.getEmojiMap() == null) {
            return 0;
        }
        return groupDesc.getEmojiMap().size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Each cell is a square one column's share of itemSize wide; for example, 1080 across 8
        // columns gives 135, and integer division drops any remainder.
        int viewWidthH = itemSize / groupDesc.getNumColumns();
        layoutParams.height = viewWidthH;
        layoutParams.width = viewWidthH;
        holder.itemView.setLayoutParams(layoutParams);
        String path = ConstantsKtKt.getImagePath(position, groupDesc.getEmojiMap());
        LogUtils.logCallback("---------EmojiJsonGridViewAdapter----onBindViewHolder--------->" + path);
        ViewGroup.LayoutParams imgLayoutParams = holder.imageView.getLayoutParams();
        // This is the same object as imgLayoutParams, so the width and height set below land on
        // one set of params.
        ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();

        int widthAndHeight = 0;
        if (groupDesc.getBaseEmoji()) {
            widthAndHeight = holder.imageView.getResources().getDimensionPixelSize(R.dimen.emoji_size);
        } else {
            int distance = holder.itemView.getResources().getDimensionPixelSize(R.dimen.emoji_size_other_space);
            // Other emoji fill their share of the row minus gaps, with columns+1 gaps of distance
            // across the row; for example, 4 columns and a 20px gap give (1080 - 5*20)/4 = 245.
            widthAndHeight = (itemSize - (groupDesc.getNumColumns() + 1) * distance) / groupDesc.getNumColumns();
        }
        lp.width = widthAndHeight;
        imgLayoutParams.height = widthAndHeight;
        Glide.with(holder.imageView).load(path).into(holder.imageView);
        // The handler is replaced on every bind so that it carries this bind's path; the position
        // itself is read when the click happens.
        holder.itemView.setOnClickListener(view -> dispatchItemClick(holder, path, view));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.are_emoji_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.rteEmojiItemImageView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, EmojiJsonGroup groupDesc, String path);
    }

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    private void dispatchItemClick(ViewHolder holder, String imagePath, View view) {
        if (this.itemClickListener != null) {
            int position = holder.getBindingAdapterPosition();
            itemClickListener.onItemClick(view, position, groupDesc, imagePath);
        }
    }
}
