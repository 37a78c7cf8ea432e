/*
 * Builds one EmojiFragment per EmojiGroup in the constructor and serves those same instances from
 * getItem. Each fragment gets its group's listener, and its desc serialized under GROUP_DESC_KEY.
 * The page count is therefore fixed by the groups passed at construction.
 */
package com.tormenix.xsb_richEditText.emojipanel;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class EmojiPagerAdapter extends FragmentStatePagerAdapter {
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	private ArrayList<EmojiGroup> groups;

	private Context context;

	public EmojiPagerAdapter(Context context, ArrayList<EmojiGroup> groups, FragmentManager fm) {
		super(fm);
		this.context = context;
		this.groups = groups;

		createFragments();
	}

	private void createFragments() {
		// A null or empty list fails with IllegalArgumentException during construction.
		if (this.groups == null || this.groups.size() == 0) {
			throw new IllegalArgumentException("Emoji Groups cannot be empty!!");
		}

		for (EmojiGroup group : groups) {
			EmojiFragment fragment = new EmojiFragment();
			fragment.setOnItemClickListener(group.listener);

			Bundle b = new Bundle();
			b.putSerializable(EmojiFragment.GROUP_DESC_KEY, group.desc);

			fragment.setArguments(b);

			fragments.add(fragment);
		}
	}

	public void setGroups(ArrayList<EmojiGroup> groups) {
		this.groups = groups;
	}

	@Override
	public int getCount() {
		// This counts the fragments already built, not the current groups field.
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
}
