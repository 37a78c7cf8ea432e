/*
 * Binds a schedule of programs, each row showing a start time, a name and an icon for type 2, and
 * marks the one program that is playing. The playing program is held in one field, and setting it
 * redraws every row. Each bind compares ids: the matching row gets an animated GIF indicator and
 * theme-colored text. Other rows hide the indicator and color their text by play_state.
 */
package com.pribevan.xsb_news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsQuKanProgram;
import com.selrovel.core.common.glide.GlideApp;

public class QuKanProgramAdapter extends BaseRecyclerAdapter<NewsQuKanProgram, BaseRecycleViewHolder> {

    /**
     * Null means no row is marked. Rows match by id only, so a different instance with the same id
     * still counts as playing.
     */
    NewsQuKanProgram playingProgram;

    public QuKanProgramAdapter() {
        super(R.layout.news_item_qukan_program);
    }


    /**
     * TextUtils.equals treats two nulls as equal, so a program with a null id matches a playing
     * program whose id is also null.
     */
    boolean isPlaying(NewsQuKanProgram program) {
        return playingProgram != null && TextUtils.equals(program.id, playingProgram.id);
    }

    public void setPlayingProgram(NewsQuKanProgram program) {
        this.playingProgram = program;
        // Refreshes everything because both the previously playing row and the new one change
        // look, and the old row's position is not kept.
        notifyDataSetChanged();
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, NewsQuKanProgram item, int position) {
        TextView timeView = holder.getView(R.id.rtv_time);
        TextView iconView = holder.getView(R.id.tv_icon);
        Utils.setVisibilityIfChanged(iconView, item.type == 2 ? View.VISIBLE : View.GONE);
        TextView nameView = holder.getView(R.id.rtv_name);
        timeView.setText(item.play_start_time);
        nameView.setText(item.name);

        ImageView playingView = holder.getView(R.id.rtv_playing);
        playingView.setColorFilter(AppBaseConfigUtils.getInstance().getAppThemeColor());

        if (isPlaying(item)) {
            Utils.setVisibilityIfChanged(playingView, View.VISIBLE);
            GlideApp.with(playingView)
                    .asGif()
                    .load(R.mipmap.news_icon_news_voice_playing)
                    .into(playingView);
        } else {
            // Loading the same resource as a bitmap replaces any GIF left on a recycled view, so a
            // reused view stops animating before it is hidden.
            GlideApp.with(playingView)
                    .asBitmap()
                    .load(R.mipmap.news_icon_news_voice_playing)
                    .into(playingView);
            Utils.setVisibilityIfChanged(playingView, View.GONE);
        }
        Utils.setVisibilityIfChanged(playingView, isPlaying(item) ? View.VISIBLE : View.GONE);

        // A playing row takes the theme color. Otherwise play_state 1 or 2 selects the _222222
        // color resource, and any other state selects _9CA1A7.
        int themeColor = isPlaying(item) ? AppBaseConfigUtils.getInstance().getAppThemeColor() : item.play_state == 1 || item.play_state == 2 ?
                timeView.getResources().getColor(R.color._222222) :
                timeView.getResources().getColor(R.color._9CA1A7);
        timeView.setTextColor(themeColor);
        nameView.setTextColor(themeColor);
    }


}
