/*
 * Shows one emoji group as a grid. The group descriptor arrives through the fragment arguments
 * under GROUP_DESC_KEY and onCreate reads it. onCreateView then builds a RecyclerView with a
 * GridLayoutManager sized to the group's column count and puts an EmojiGridViewAdapter over the
 * group. The listener stored by setOnItemClickListener is handed to that adapter only inside
 * onCreateView, so it must be set before the view is created.
 */
package com.tormenix.xsb_richEditText.emojipanel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormenix.xsb_richEditTex.R;

public class EmojiFragment extends Fragment {
	public static final String GROUP_DESC_KEY = "EMOJI_GROUP_DESC";

	private EmojiGroupDesc groupDesc;
	private Context context;

	private EmojiGridViewAdapter.OnItemClickListener itemClickListener;

	public void setOnItemClickListener(EmojiGridViewAdapter.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this.getContext();
		// The stored value is cast as it is; an absent key yields null.
		groupDesc = (EmojiGroupDesc)getArguments().get(GROUP_DESC_KEY);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Without a descriptor no layout is inflated, and the fragment shows nothing.
		if (groupDesc == null) {
			return null;
		}

		final View view =  inflater.inflate(R.layout.are_emoji_panel, container,false);
		final RecyclerView gridView = view.findViewById(R.id.rteEmojiPanelGridView);
		gridView.setLayoutManager(new GridLayoutManager(context, groupDesc.numColumns));
		EmojiGridViewAdapter emojiGridViewAdapter = new EmojiGridViewAdapter(groupDesc);
		gridView.setAdapter(emojiGridViewAdapter);
		emojiGridViewAdapter.setOnItemClickListener(itemClickListener);


		return view;
	}
}
