/*
 * Mixes four row kinds in one song list by item type. Type 1 is a layout with no bound data, type
 * 2 a nested two-column grid of music groups, type 3 a section heading, and any other type an
 * ordinary song row from the base adapter. getItemViewLayoutId and convert branch on the same type
 * values, so the two must change together. The group list for the grid comes from setMusicGroups
 * rather than from the row item.
 */
package com.melnefen.torvitix.djh.adapter.music;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.adapter.BaseViewHolder;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;
import com.melnefen.torvitix.djh.bean.music.MusicGroupBean;
import com.melnefen.torvitix.djh.bean.music.MusicListItemBean;

import java.util.List;

public class LiteSearchMusicMainAdapter extends LiteMusicBaseAdapter {
    private Context context;
    private List<MusicGroupBean> musicGroups;

    public LiteSearchMusicMainAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, MusicListItemBean item, int position) {
        if (item.getType() == 1) {

        } else if (item.getType() == 2) {
            // A fresh grid adapter is built on every bind, so addData, which appends, never
            // doubles the groups. musicGroups must be set beforehand, because adding a null list
            // throws.
            LiteSearchMusicSortItemAdapter mAdapter = new LiteSearchMusicSortItemAdapter(context);
            RecyclerView mRecyView = (RecyclerView) holder.getView(R.id.lite_search_music_list_main_recy_id);
            GridLayoutManager mLayoutManger = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
            mRecyView.setLayoutManager(mLayoutManger);
            mRecyView.setAdapter(mAdapter);
            mAdapter.addData(musicGroups);
        } else if (item.getType() == 3) {
            // The heading's click target is hidden for the literal category title checked here and
            // for items with id 0, and getTitle must not be null.
            if (item.getTitle().equals("歌单分类")){
                holder.setVisible(R.id.search_music_lite_title_click_id,false);
            }else {
                if (item.getId()==0){
                    holder.setVisible(R.id.search_music_lite_title_click_id,false);
                }else {
                    holder.setVisible(R.id.search_music_lite_title_click_id,true);
                }
            }
            holder.setOnItemChildClickListener(R.id.search_music_lite_title_click_id,new SuperBaseAdapter.OnItemChildClickListener());
            holder.setText(R.id.search_music_lite_title_id, item.getTitle());
        } else {
            super.convert(holder, item, position);
        }


    }

    @Override
    protected int getItemViewLayoutId(int position, MusicListItemBean item) {
        if (item.getType() == 1) {
            return R.layout.lite_search_muisc_list_fg_layout;
        } else if (item.getType() == 2) {
            return R.layout.lite_search_music_list_sort_main_layout;
        } else if (item.getType() == 3) {
            return R.layout.lite_search_music_list_title_layout;
        } else {
            return super.getItemViewLayoutId(position, item);
        }
    }


    public void setMusicGroups(List<MusicGroupBean> musicGroups) {
        this.musicGroups = musicGroups;
    }


}
