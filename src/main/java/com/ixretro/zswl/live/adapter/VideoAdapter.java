/*
 * Binds NewsContentBean items to ListView rows inflated from item_video_neo, reusing child views
 * through a ViewHolder stored as the row tag. When built with type 1, a row shows the status box
 * in place of the time. Otherwise it shows the formatted duration. Each bind sizes the cover to
 * the display width at a 414:233 aspect and loads index_pic through Glide or a gray loader, per
 * the global gray mode. It also toggles the top and hot badges and shows the parsed comment count.
 */
package com.ixretro.zswl.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.UrlUtils;

import java.util.List;

public class VideoAdapter extends BaseAdapter {
    private Context context;
    private List<NewsContentBean> mList;
    /**
     * Only the value 1 changes output; any other value gets the duration layout.
     */
    private int type = 0;

    public VideoAdapter(Context context, List<NewsContentBean> mList, int type) {
        this.context = context;
        this.mList = mList;
        this.type = type;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so it does not follow an item when the list changes.
        return position;
    }

    /**
     * Child views of one row, looked up once when the row is inflated.
     */
    class ViewHolder {
        ImageView mIvContent;
        LinearLayout mTvState;
        TextView mTvTitle;
        TextView mTvTime;
        TextView tv_biao2;
        TextView tv_biao3;
        TextView tv_comment;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row takes its holder from the tag set here, so findViewById is skipped on
        // reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_neo, null);
            viewHolder = new ViewHolder();
            viewHolder.mIvContent = (ImageView) convertView.findViewById(R.id.iv_content);
            viewHolder.mTvState = (LinearLayout) convertView.findViewById(R.id.live_status_box);
            viewHolder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.mTvTime = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_biao2 = convertView.findViewById(R.id.tv_biao2);
            viewHolder.tv_biao3 = convertView.findViewById(R.id.tv_biao3);
            viewHolder.tv_comment = convertView.findViewById(R.id.tv_comment);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        NewsContentBean bean = mList.get(i);
        // Both branches set the visibility of the status box and the time, so a recycled row does
        // not keep the previous item's layout; with type 1 the time text is left as it was but
        // hidden.
        if (type == 1) {
            viewHolder.mTvState.setVisibility(View.VISIBLE);
            viewHolder.mTvTime.setVisibility(View.GONE);
        } else {
            viewHolder.mTvTime.setText(bean.getFormat_duration() + "");
            viewHolder.mTvState.setVisibility(View.GONE);
            viewHolder.mTvTime.setVisibility(View.VISIBLE);
        }
        viewHolder.mTvTitle.setText(StringUtil.StrTrim(bean.getTitle()));


        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.mIvContent.getLayoutParams();
        layoutParams.width = width;
        // Same sizing as the live rows, e.g. width 720 gives 720 * 233 / 414 = 405 pixels high.
        layoutParams.height = width * 233 / 414;
        viewHolder.mIvContent.setLayoutParams(layoutParams);

        if (DataModule.appSetting.grayMode) {
            MyUtils.glideLoadGrayImage(context, viewHolder.mIvContent, UrlUtils.addHomeUrl(bean.getIndex_pic()));
        } else {
            Glide.with(context).load(UrlUtils.addHomeUrl(bean.getIndex_pic())).into(viewHolder.mIvContent);
        }
        // is_top and is_hot are each concatenated to text and parsed by StrTrimInt, and a badge
        // shows only when its flag parses to 1.
        if (StringUtil.StrTrimInt(bean.getIs_top() + "") == 1) {
            viewHolder.tv_biao2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_biao2.setVisibility(View.GONE);
        }
        if (StringUtil.StrTrimInt(bean.getIs_hot() + "") == 1) {
            viewHolder.tv_biao3.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_biao3.setVisibility(View.GONE);
        }
        // comment_num is parsed by StrTrimInt before display, so the text shown is that integer
        // rather than the raw field.
        viewHolder.tv_comment.setText(StringUtil.StrTrimInt(bean.getComment_num()) + "");
        return convertView;
    }
}
