/*
 * Shows music groups as tappable icon-and-name cells inside the search list's grid row. Groups are
 * appended by addData, and then the whole list is redrawn. A tap first posts an event on the
 * default EventBus, then opens the group's detail screen with its id, its name and a type of 1.
 */
package com.melnefen.torvitix.djh.adapter.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnefen.torvitix.attendance.utils.AppConstant;
import com.melnefen.torvitix.attendance.utils.KtFlowKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.activity.music.LiteMusicSortItemMainActivity;
import com.melnefen.torvitix.djh.bean.music.MusicGroupBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiteSearchMusicSortItemAdapter extends RecyclerView.Adapter<LiteSearchMusicSortItemAdapter.ViewHolder> {
    private List<MusicGroupBean> groups=new ArrayList<>();
    private Context context;

    public LiteSearchMusicSortItemAdapter(Context context) {
        this.context = context;
    }
    /**
     * Caches the text, icon and root views of one cell so that binding skips repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        private ImageView iconView;
        private LinearLayout rootLayout;
        public ViewHolder(View view) {
            super(view);
            textView=view.findViewById(R.id.lite_search_music_list_sort_txt);
            iconView=view.findViewById(R.id.lite_search_music_list_sort_icon);
            rootLayout=view.findViewById(R.id.lite_search_music_list_sort_root_id);
        }
    }
    /**
     * Appends rather than replaces, so calling it twice on one adapter lists each group twice.
     */
    public void addData(List<MusicGroupBean> list){
        groups.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KtFlowKt.display(holder.iconView,groups.get(position).getIcon());
        holder.textView.setText(groups.get(position).getName());
        // The click reads the group at the position captured when this cell was bound.
        holder.rootLayout.setOnClickListener(view -> {
            EventBus.getDefault().post( new AppConstant().setCode(9028));
            // context must be an Activity, since it is cast to start the screen for a result with
            // request code 1.
            Intent intent = new Intent();
            intent.putExtra("id", groups.get(position).getId());
            intent.putExtra("type", 1);
            intent.putExtra("title", groups.get(position).getName());
            intent.setClass(context, LiteMusicSortItemMainActivity.class);
            ((Activity) context).startActivityForResult(intent, 1);
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public LiteSearchMusicSortItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false so that RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(context).inflate(R.layout.lite_search_music_list_sort_layout, parent, false);
        return new ViewHolder(view);
    }
}
