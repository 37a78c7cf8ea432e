/*
 * Displays one EmojiJsonGroup as a grid page with a backspace button. The group arrives serialized
 * in the arguments under GROUP_DESC_KEY and is read in onCreate. onCreateView then sizes a
 * GridLayoutManager from the group's column count, attaches an EmojiJsonGridViewAdapter over the
 * group, and forwards the item and backspace listeners. Both listeners are read only in
 * onCreateView, so they must be set before the view is created; if they are set later, they do not
 * reach the adapter or the button.
 */
package com.tormenix.xsb_richEditText.emojipanel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.utils.EmojiJsonGroup;

public class EmojiJsonFragment extends Fragment {
    public static final String GROUP_DESC_KEY = "EMOJI_GROUP_DESC";

    private EmojiJsonGroup groupDesc;
    private Context context;

    private EmojiJsonGridViewAdapter.OnItemClickListener itemClickListener;
    private View.OnClickListener backspaceListener;

    public void setOnItemClickListener(EmojiJsonGridViewAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnBackspaceClickListener(View.OnClickListener onClickListener) {
        this.backspaceListener = onClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getContext();
        Bundle b = getArguments();
        // With no arguments, groupDesc stays null.
        if (b != null) {
            groupDesc = (EmojiJsonGroup) b.getSerializable(GROUP_DESC_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.are_emoji_panel, container, false);
        final RecyclerView gridView = view.findViewById(R.id.rteEmojiPanelGridView);
        gridView.setLayoutManager(new GridLayoutManager(context, groupDesc.getNumColumns()));
        EmojiJsonGridViewAdapter emojiGridViewAdapter = new EmojiJsonGridViewAdapter(groupDesc);
        gridView.setAdapter(emojiGridViewAdapter);
        // The listener may be null here, and the adapter then ignores taps.
        emojiGridViewAdapter.setOnItemClickListener(itemClickListener);
        ImageView backSpace = view.findViewById(R.id.img_backspace);
        // The button is shown and given the listener only when a group was supplied.
        if (groupDesc != null) {
            //每个表情分组增加一个删除图标
            backSpace.setVisibility(View.VISIBLE);
            backSpace.setOnClickListener(backspaceListener);
        }
        return view;
    }
}
