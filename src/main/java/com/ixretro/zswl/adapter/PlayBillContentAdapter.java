/*
 * Renders a day's program schedule rows and tracks which row is on air and which one the user
 * picked. convert styles each row by comparing the program's month-day with today: earlier days
 * become grey replay rows, later days offer a subscribe checkbox, and today compares full
 * timestamps to find the live program. The live index now_pos and the chosen index select_pos are
 * adapter-wide fields, written while rows bind and on clicks, and clicks redraw every row against
 * the new values. Clicks reach OnAdapterClickListener, which setOnIitemClick must register first
 * because it is called without a null check.
 */
package com.ixretro.zswl.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.bean.PlayBillBean;
import com.ixretro.zswl.utils.PreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 节目单列表适应器
 * <p>
 * 根据当前日期与节目单日期的大小分别展示，
 * 如果当前日期等于节目单日期，需要判断当前时间与节目单时间
 */

public class PlayBillContentAdapter extends BaseQuickAdapter<PlayBillBean.Data, BaseViewHolder> {
    /**
     * Index of the row the user chose, or -1 for none; on today's list it is set to the live row
     * when that row binds.
     */
    private int select_pos = -1;
    /**
     * Index of the program airing now, assigned only while binding today's rows with isSelect
     * false; while it is -1, every unselected row of today takes the grey replay look.
     */
    private int now_pos = -1;
    /**
     * Position of the row being bound, used only to alternate backgrounds.
     */
    private int load_pos = -1;
    /**
     * Turns true on the first row click or on cancelSelectItem and is never reset here; after
     * that, today's rows stop searching for the live program and keep the last now_pos.
     */
    private boolean isSelect = false;
    private boolean isFirst = true;
    private OnAdapterClickListener listener;

    public PlayBillContentAdapter() {
        super(R.layout.item_playill);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(final BaseViewHolder helper, final PlayBillBean.Data data) {
        final ImageView ivZt = helper.getView(R.id.iv_zt);
        final TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvNow = helper.getView(R.id.tv_now);
        TextView tvTitle = helper.getView(R.id.tv_title);
        final TextView tvSubscribe = helper.getView(R.id.tv_subscribe);
        RelativeLayout rlContent = helper.getView(R.id.rl_content);
        final CheckBox mCbBox = helper.getView(R.id.cb_subscribe);

        // For a start time laid out as yyyy-MM-dd HH:mm:ss, dropping the first 11 characters
        // leaves HH:mm:ss, and cutting from index 5 leaves HH:mm, the text shown in the time
        // column.
        StringBuilder start = new StringBuilder(data.getStart_time());
        start.replace(0, 11, "");
        start.replace(5, data.getStart_time().length(), "");
        StringBuilder end = new StringBuilder(data.getEnd_time());
        end.replace(0, 11, "");
        end.replace(5, data.getStart_time().length(), "");
        tvTime.setText(start.toString());
        tvTitle.setText(data.getName());
        load_pos = helper.getAdapterPosition();

        // Even adapter positions get light grey and odd ones white, which gives alternating
        // stripes.
        if (load_pos % 2 == 0) {
            rlContent.setBackgroundColor(Color.rgb(238, 238, 238));
        } else {
            rlContent.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        mCbBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored token the tap opens login instead of subscribing. With a token,
                // the bean's check flag changes before the listener is told, so a rebind shows the
                // same state, and the index drops header rows so it matches getData().
                if (PreferencesUtil.getToken(mContext) == null || PreferencesUtil.getToken(mContext).isEmpty()) {
                    mContext.startActivity(new Intent(mContext, LoginOrRegisterActivity.class));
                } else {
                    if (mCbBox.isChecked()) {
                        mCbBox.setText("已预约");
                        getData().get(helper.getLayoutPosition() - getHeaderLayoutCount()).setCheck(true);
                        listener.onCommitSubscribe(helper.getLayoutPosition() - getHeaderLayoutCount());
                    } else {
                        mCbBox.setText("预约");
                        getData().get(helper.getLayoutPosition() - getHeaderLayoutCount()).setCheck(false);
                        listener.onCancelSubscribe(helper.getLayoutPosition() - getHeaderLayoutCount());
                    }
                }
            }
        });
        //获取节目单的开始日期
        StringBuilder start_date = new StringBuilder(data.getStart_time());
        // Dropping "yyyy-" and keeping five characters leaves MM-dd; removing the dash gives the
        // integer MMdd, which orders days within one year because the month forms the higher
        // digits. The year takes no part.
        start_date.replace(0, 5, "");
        start_date.replace(5, data.getStart_time().length(), "");
        int next_day = Integer.valueOf(start_date.toString().replaceAll("-", ""));
        //获取当前日期
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMdd");
        // Today's month-day in the same MMdd form, taken from the device clock in the default time
        // zone.
        int now_day = Integer.valueOf(simpleDateFormat.format(date));

        //当前日期大于下节目单日期
        if (now_day > next_day) {
            // Unselected past-day rows turn grey; now_pos is assigned only in today's branch, so
            // on a list of past days alone it stays -1 and every unselected row qualifies.
            if (helper.getAdapterPosition() != this.select_pos) {
                if (helper.getAdapterPosition() < this.now_pos || this.now_pos == -1) {
                    ivZt.setVisibility(View.GONE);
                    tvTime.setTextColor(mContext.getResources().getColor(R.color.gray_line));
                    tvTitle.setTextColor(mContext.getResources().getColor(R.color.gray_line));
                    mCbBox.setVisibility(View.GONE);
                }
            }

            // After a click, the chosen row gets the marker, red text and the visible subscribe
            // label, and every row's checkbox is hidden.
            if (isSelect) {
                if (this.select_pos != -1 && this.select_pos == (helper.getAdapterPosition())) {
                    ivZt.setVisibility(View.VISIBLE);
                    tvTime.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvTitle.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvSubscribe.setVisibility(View.VISIBLE);
                    mCbBox.setVisibility(View.GONE);
                } else {
                    tvSubscribe.setVisibility(View.GONE);
                    mCbBox.setVisibility(View.GONE);
                }
            }
            rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every past program can be replayed, so any row click selects it and reports
                    // isMaxd as false.
                    setItemClick(helper.getLayoutPosition() - getHeaderLayoutCount());
                    listener.onClick(helper.getLayoutPosition() - getHeaderLayoutCount(), false);
                    notifyDataSetChanged();
                }
            });
        } else if (now_day < next_day) {
            //当前日期小于节目单日期
            if (helper.getAdapterPosition() > this.now_pos && helper.getAdapterPosition() != this.select_pos) {
                ivZt.setVisibility(View.GONE);
                tvTime.setTextColor(mContext.getResources().getColor(R.color.text_color));
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_color));
                mCbBox.setVisibility(View.VISIBLE);
            }
        } else if (now_day == next_day) {

            // The current time and both program bounds become 14-digit yyyyMMddHHmmss numbers, so
            // a plain long comparison puts them in time order; stripping ':', '-' and ' ' from
            // yyyy-MM-dd HH:mm:ss gives that digit layout.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            long now_time = Long.valueOf(sdf.format(date));
            String start_time = data.getStart_time();
            start_time = start_time.replaceAll(":", "");
            start_time = start_time.replaceAll("-", "");
            start_time = start_time.replaceAll(" ", "");
            long start_value = 0;
            start_value = Long.valueOf(start_time);

            String end_time = data.getEnd_time();
            end_time = end_time.replaceAll(":", "");
            end_time = end_time.replaceAll("-", "");
            long end_value = 0;
            end_value = Long.valueOf(end_time.replaceAll(" ", ""));

            if (isSelect) {
                if (this.select_pos != -1 && this.select_pos == (helper.getAdapterPosition())) {
                    ivZt.setVisibility(View.VISIBLE);
                    tvTime.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvTitle.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvSubscribe.setVisibility(View.VISIBLE);
                    mCbBox.setVisibility(View.GONE);
                } else {
                    tvSubscribe.setVisibility(View.GONE);
                    mCbBox.setVisibility(View.GONE);
                }
            } else {
                // Before any click, the row whose interval contains the current time becomes both
                // live and selected; this happens during binding, so rows bound before it used the
                // older now_pos until the next full redraw.
                if (start_value <= now_time && now_time <= end_value) {
                    ivZt.setVisibility(View.VISIBLE);
                    tvTime.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvTitle.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvSubscribe.setVisibility(View.VISIBLE);
                    mCbBox.setVisibility(View.GONE);
                    now_pos = helper.getAdapterPosition();
                    select_pos = now_pos;
                } else {
                    tvSubscribe.setVisibility(View.GONE);
                    mCbBox.setVisibility(View.GONE);
                }
            }

            //正常及预约不可操作颜色
            if (helper.getAdapterPosition() > this.now_pos && helper.getAdapterPosition() != this.select_pos) {
                ivZt.setVisibility(View.GONE);
                tvTime.setTextColor(mContext.getResources().getColor(R.color.text_color));
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_color));
                mCbBox.setVisibility(View.GONE);
            }
            //回看颜色
            if (helper.getAdapterPosition() != this.select_pos) {
                if (helper.getAdapterPosition() < this.now_pos || this.now_pos == -1) {
                    ivZt.setVisibility(View.GONE);
                    tvTime.setTextColor(mContext.getResources().getColor(R.color.gray_line));
                    tvTitle.setTextColor(mContext.getResources().getColor(R.color.gray_line));
                    mCbBox.setVisibility(View.GONE);
                }
            }

            // When a different row is picked, the live row gets its own colour and the now label
            // so it stays easy to find; after cancelSelectItem sets select_pos to -1, this branch
            // marks the live row the same way.
            if (now_pos != this.select_pos && (now_pos == helper.getAdapterPosition())) {
                tvTime.setTextColor(mContext.getResources().getColor(R.color.scan_corner_color));
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.scan_corner_color));
                tvSubscribe.setVisibility(View.GONE);
                mCbBox.setVisibility(View.GONE);
                tvNow.setVisibility(View.VISIBLE);
            } else {
                tvNow.setVisibility(View.GONE);
            }

            // The label on the selected row reads "current" when that row is the live program and
            // "replay" otherwise.
            if (this.now_pos == this.select_pos) {
                tvSubscribe.setText("当前");
            } else {
                tvSubscribe.setText("回看");
            }

            rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only rows up to the live one respond, because later programs have not aired;
                    // isMaxd tells the listener that the live row itself was chosen. While now_pos
                    // is -1, no row in today's list responds.
                    if (helper.getLayoutPosition() - getHeaderLayoutCount() <= now_pos) {
                        setItemClick(helper.getAdapterPosition());
                        boolean isMaxd = helper.getLayoutPosition() - getHeaderLayoutCount() == now_pos;
                        listener.onClick(helper.getLayoutPosition() - getHeaderLayoutCount(), isMaxd);

                        notifyDataSetChanged();
                    }
                }
            });
        }

        // The checkbox is restored from the bean on every bind because a recycled row still holds
        // the previous entry's check; a null flag counts as unchecked.
        if (data.getCheck() != null && data.getCheck()) {
            if (data.getCheck() != null && data.getCheck()) {
                mCbBox.setChecked(true);
                mCbBox.setText("已预约");
            }
        } else {
            mCbBox.setChecked(false);
            mCbBox.setText("预约");
        }
    }
    /**
     * Stores the selection and turns off live-row detection for today's rows, then redraws.
     */
    private void setItemClick(int select_num) {
        select_pos = select_num;
        isSelect = true;
        notifyDataSetChanged();
    }
    public void setOnIitemClick(OnAdapterClickListener listener) {
        this.listener = listener;
    }

    public interface OnAdapterClickListener {
        void onCancelSubscribe(int layoutPosition);
        void onClick(int pos, boolean isMaxd);
        void onCommitSubscribe(int layoutPosition);
    }


    /**
     * Clears the selection but keeps isSelect true, so no row is drawn as selected and the live
     * row keeps its now label instead of being selected again.
     */
    public void cancelSelectItem() {
        select_pos = -1;
        isSelect = true;
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }


    /**
     * Returns the live row's index as last found during binding, or -1 if no row of today has
     * matched yet.
     */
    public int getNow_pos() {
        return now_pos;
    }

}
