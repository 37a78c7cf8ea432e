/*
 * Song list adapter for favourites in search that reuses the base song row layout and binding
 * unchanged, so its rows look and behave like LiteMusicBaseAdapter's, including the playing-row
 * state.
 */
package com.melnefen.torvitix.djh.adapter.music;

import android.content.Context;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.adapter.BaseViewHolder;
import com.melnefen.torvitix.djh.bean.music.MusicListItemBean;

public class LiteSearchMusicFaveAdapter extends LiteMusicBaseAdapter {

    public LiteSearchMusicFaveAdapter(Context context) {
        super(context);

    }

    @Override
    protected void convert(BaseViewHolder holder, MusicListItemBean item, int position) {
        super.convert(holder, item, position);

    }

    @Override
    protected int getItemViewLayoutId(int position, MusicListItemBean item) {
        return R.layout.lite_music_list_item_layout;
    }
}
