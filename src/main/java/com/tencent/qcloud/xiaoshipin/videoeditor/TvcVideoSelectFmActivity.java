/*
 * Shows the frames of the video being edited as a horizontal thumbnail strip, lets the user tap
 * one to preview it large, and saves the chosen frame when leaving. The adapter owns the bitmap
 * list. A tap writes the item's position into the activity's mSelectPosition and updates mBgImg.
 * onBackPressed reads that shared position to pick the bitmap to save. Thumbnails are loaded once
 * in onCreate, after the adapter is attached.
 */
package com.tencent.qcloud.xiaoshipin.videoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.xiaoshipin.R;
import com.tencent.qcloud.xiaoshipin.common.activity.TCBaseActivity;
import com.tencent.qcloud.xiaoshipin.common.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class TvcVideoSelectFmActivity extends TCBaseActivity {
    private ImageView mBgImg;
    private RecyclerView mRecyclerView;
    private RecyclerviewAdapter mRecyclerviewAdapter;
    /**
     * Index into the adapter's data of the previewed frame; it starts at 0, so the first thumbnail
     * is saved if the user never taps one.
     */
    private int mSelectPosition;

    private void getThumbnail() {
        mRecyclerviewAdapter.addData(TCVideoEditerWrapper.getInstance().getAllThumbnails());
        // Preview starts on the first thumbnail, matching the default mSelectPosition of 0.
        if (mRecyclerviewAdapter.getItemCount() > 0) {
            mBgImg.setImageBitmap(mRecyclerviewAdapter.getItem(0));
        }
    }

    @Override
    public void onBackPressed() {
        // With no thumbnails, getItem yields null and that null is passed to saveConv as is.
        FileUtils.saveConv(mRecyclerviewAdapter.getItem(this.mSelectPosition));
        super.onBackPressed();
    }

    /**
     * Closes the screen the same way as Back, so the selected frame is saved here too.
     */
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_bubble_fm_layout);
        this.mBgImg = (ImageView) findViewById(R.id.fm_img_id);
        this.mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_img_id);
        TvcVideoSelectFmActivity tvcVideoSelectFmActivity = this;
        this.mRecyclerviewAdapter = new RecyclerviewAdapter(tvcVideoSelectFmActivity);
        this.mRecyclerView.setAdapter(this.mRecyclerviewAdapter);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(tvcVideoSelectFmActivity, RecyclerView.HORIZONTAL, false));
        getThumbnail();
    }

    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> {
        private List<Bitmap> data = new ArrayList<>();
        private Context context;

        public RecyclerviewAdapter(Context context) {
            this.context = context;
        }

        /**
         * Appends rather than replaces, so calling it twice would list each frame twice.
         */
        public void addData(List<Bitmap> list) {
            this.data.addAll(list);
            notifyDataSetChanged();
        }

        public void addDataItem(Bitmap bitmap) {
            this.data.add(bitmap);
            // Only the new last slot is announced, so existing rows are not rebound.
            notifyItemInserted(this.data.size() - 1);
        }

        public Bitmap getItem(int position) {
            // This guards only the empty case; a position past the end of a non-empty list still
            // throws IndexOutOfBoundsException.
            if (this.data.size() > 0) {
                return this.data.get(position);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return this.data.size();
        }

        @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onBindViewHolder(@NonNull TvcVideoSelectFmActivity.RecyclerviewAdapter.ViewHolder holder, final int position) {
            holder.icon.setImageBitmap(this.data.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time, which stays correct here because
                    // items are only appended, never removed or reordered.
                    TvcVideoSelectFmActivity.this.mSelectPosition = position;
                    TvcVideoSelectFmActivity.this.mBgImg.setImageBitmap((Bitmap) RecyclerviewAdapter.this.data.get(position));
                }
            });
        }

        @NonNull
        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing parent with false applies its layout params without attaching the view,
            // since RecyclerView attaches the view itself.
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.fragment_bubble_fm_item_layout, parent, false);
            return new ViewHolder(itemView);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView icon;

            public ViewHolder(View itemView) {
                super(itemView);
                this.icon = (ImageView) itemView.findViewById(R.id.fm_item_list_img_id);
            }
        }
    }
}
