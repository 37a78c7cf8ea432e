/*
 * Serves one EmojiJsonFragment page for each EmojiJsonGroup in the list. getItem builds a new
 * fragment each time it is called, passes the group through the fragment's arguments, and hands
 * over whichever item and backspace listeners are stored at that moment. Both setters must
 * therefore run before the pager creates its pages, or those pages will not get the listeners.
 */
package com.tormenix.xsb_richEditText.emojipanel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pribevan.utils.EmojiJsonGroup;

import java.util.List;

public class EmojiJsonPagerAdapter extends FragmentStatePagerAdapter {
    RadioGroup radioGroup;
    List<EmojiJsonGroup> groups;
    EmojiJsonGridViewAdapter.OnItemClickListener itemClickListener;
    View.OnClickListener backspaceListener;

    public EmojiJsonPagerAdapter(Context context, List<EmojiJsonGroup> groups, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.groups = groups;
    }


    public void setBackspaceListener(View.OnClickListener onClickListener) {
        backspaceListener = onClickListener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    @Override
    public Fragment getItem(int position) {
        EmojiJsonGroup emojiGroup = groups.get(position);
        EmojiJsonFragment fragment = new EmojiJsonFragment();
        fragment.setOnItemClickListener(itemClickListener);
        fragment.setOnBackspaceClickListener(backspaceListener);
        Bundle b = new Bundle();
        // The group travels as a Serializable in the Bundle, which is the form EmojiJsonFragment
        // reads back in onCreate.
        b.putSerializable(EmojiJsonFragment.GROUP_DESC_KEY, emojiGroup);
        fragment.setArguments(b);
        return fragment;
    }

    public void setItemClickListener(EmojiJsonGridViewAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
