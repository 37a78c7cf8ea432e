/*
 * Serves a ready-made list of voice-album fragments to a FragmentStatePagerAdapter, titling each
 * page by the fragment's type.
 */
package com.pribevan.xsb_news.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.fragment.NewsVoiceAlbumCommentFragment;
import com.pribevan.xsb_news.fragment.NewsVoiceAlbumRecommendFragment;

import java.util.List;

public class NewsVoiceAlbumPagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments;

    public NewsVoiceAlbumPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        return Utils.sizeOf(fragments);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = fragments.get(position);
        // A comment fragment is titled "评论" and a recommend fragment "推荐"; any other fragment
        // falls back to "节目".
        return fragment instanceof NewsVoiceAlbumCommentFragment ? "评论" : (fragment instanceof NewsVoiceAlbumRecommendFragment ? "推荐" : "节目");
    }
}
