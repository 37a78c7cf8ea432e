/*
 * Binds an emoji group's drawable resource ids to a grid, with one ImageView per id, and reports
 * taps. The item count is the length of imageResIds. Each holder's click handler looks up the
 * tapped position when the click happens, then passes the view, that position and the resource id
 * at that index to the listener set through setOnItemClickListener.
 */
package com.tormenix.xsb_richEditText.emojipanel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormenix.xsb_richEditTex.R;

public class EmojiGridViewAdapter
		extends RecyclerView.Adapter<EmojiGridViewAdapter.ViewHolder> {
	private EmojiGroupDesc groupDesc;

	public EmojiGridViewAdapter(EmojiGroupDesc groupDesc) {
		this.groupDesc = groupDesc;
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// Position indexes imageResIds directly, and it stays within 0..length-1 because
		// getItemCount returns that length.
		holder.imageView.setImageResource(groupDesc.imageResIds[position]);
	}

	@Override
	public int getItemCount() {
		return groupDesc.imageResIds.length;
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

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no listener set, taps are ignored.
					if (getOuterAdapter().itemClickListener != null) {
						// The position is read when the click happens rather than captured in the
						// constructor, because one holder is reused for different positions.
						int position = getBindingAdapterPosition();

						itemClickListener.onItemClick(v, position, groupDesc.imageResIds[position]);
					}

				}
			});
		}

		final EmojiGridViewAdapter getOuterAdapter() {
			return EmojiGridViewAdapter.this;
		}

	}

	public interface OnItemClickListener {
		void onItemClick(View v, int position, int imageResId);
	}

	OnItemClickListener itemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.itemClickListener = onItemClickListener;
	}
}
