/*
 * Base adapter for song rows that marks at most one row as playing by its position, held in
 * playPosition, with -1 meaning none. convert gives the playing row a 65 dp wide add button and
 * the pause icon, and every other row a zero-width button and the play icon, alongside the cover,
 * title, singer and favourite state. animateWidth lets a caller slide that button open or shut on
 * a live view. setPlayPosition only records the new index and refreshes a row when playback is
 * cleared.
 */
package com.melnefen.torvitix.djh.adapter.music;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melnefen.torvitix.attendance.utils.KtFlowKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.adapter.BaseAdapter;
import com.melnefen.torvitix.djh.adapter.base.adapter.BaseViewHolder;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;
import com.melnefen.torvitix.djh.bean.music.MusicListItemBean;
import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class LiteMusicBaseAdapter extends BaseAdapter<MusicListItemBean> {
    /**
     * Adapter position of the playing song, or -1 when none is playing.
     */
    private int playPosition = -1;

    public LiteMusicBaseAdapter(Context context) {
        super(context);

    }


    @Override
    protected void convert(BaseViewHolder helper, MusicListItemBean item, int pos) {
        // Widths are set on both branches so a recycled row never keeps the open width of the row
        // it showed before.
        if (pos == playPosition) {
            // 65 dp converted to pixels for the current screen density, the same width that
            // animateWidth opens to.
            int w = DensityUtil.dip2px(XSBCoreApplication.getInstance(), 65);
            helper.getView(R.id.music_list_icon_click_add).getLayoutParams().width = w;
            helper.getView(R.id.music_list_icon_click_add).requestLayout();
            helper.setImageResource(R.id.music_list_icon_click_play_id, R.mipmap.music_new_play_video_puse);
        } else {
            int w = 0;
            helper.getView(R.id.music_list_icon_click_add).getLayoutParams().width = w;
            helper.getView(R.id.music_list_icon_click_add).requestLayout();
            helper.setImageResource(R.id.music_list_icon_click_play_id, R.mipmap.music_new_play_video);
        }
        // Only a collected value of exactly 1 shows the favourite icon; 0 or any other value shows
        // the empty one.
        if (item.getCollected() == 1) {
            helper.setImageResource(R.id.music_list_icon_click_fave, R.mipmap.atals_fave_yes);
        } else {
            helper.setImageResource(R.id.music_list_icon_click_fave, R.mipmap.atals_fave_no);
        }
        KtFlowKt.display((ImageView) helper.getView(R.id.music_list_icon_id), item.getFace());
        helper.setText(R.id.music_list_title_id, item.getTitle());
        helper.setText(R.id.music_list_sm_id, item.getSinger());
        helper.setOnItemChildClickListener(R.id.music_list_icon_click_fave,new SuperBaseAdapter.OnItemChildClickListener());
        helper.setOnItemChildClickListener(R.id.music_list_icon_click_add,new SuperBaseAdapter.OnItemChildClickListener());

    }

    @Override
    protected int getItemViewLayoutId(int position, MusicListItemBean item) {
        return R.layout.lite_music_list_item_layout;
    }


    public int getPlayPosition() {
        return playPosition;
    }


    /**
     * Animates the view's width between 0 and 65 dp over 200 ms, opening when open is true and
     * closing otherwise. The view is made visible first in both cases, so a closed view ends
     * visible with width 0.
     */
    public void animateWidth(View view, boolean open) {
        // 目标宽度
        final int targetWidth = DensityUtil.dip2px(XSBCoreApplication.getInstance(), 65);
        final ValueAnimator animator;

        if (open) {
            // 展开时，属性值从0到目标宽度
            animator = ValueAnimator.ofInt(0, targetWidth);
        } else {
            // 收缩时，属性值从目标宽度到0
            animator = ValueAnimator.ofInt(targetWidth, 0);
        }

        // 可见
        view.setVisibility(View.VISIBLE);

        // 监听动画执行过程中属性值的变化
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取此刻属性值的变化（属性值已经随着动画改变了该动画的当前值）
                int currentWidth = (int) animation.getAnimatedValue();
                // 修改宽度
                view.getLayoutParams().width = currentWidth;
                // Writing the width into the layout params has no effect until a new layout pass
                // runs.
                view.requestLayout();
            }

        });

        // 配置动画
        // 时长200毫秒
        animator.setDuration(200);
        // 开始执行动画
        animator.start();

    }

    /**
     * Stores the new index, but only when it is -1 is the old row rebound, so moving playback to
     * another row leaves both rows as drawn until the caller animates or refreshes them.
     */
    public void setPlayPosition(int playPosition) {
        int oldPosition = this.playPosition;
        this.playPosition = playPosition;
        if (playPosition == -1)
            notifyItemChanged(oldPosition);
    }
}
