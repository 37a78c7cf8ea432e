/*
 * Binds a list of LiveBean.Data items to ListView rows inflated from item_live_neo, reusing each
 * row's child views through a ViewHolder kept as the row tag. The int type given at construction
 * picks the row variant. With 2, the row shows the status box in place of the start time. With 3,
 * the like counter shows new_likes_count in place of likes. Covers are sized to the display width
 * at a fixed aspect and loaded with Glide, or through a gray loader when the global gray mode is
 * on. on_btn_like posts a like for one row and, on success, updates the shared data item and, if
 * the row view still shows that item, its counter.
 */
package com.ixretro.zswl.live.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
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
import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.LiveBean;
import com.ixretro.zswl.bean.SimpleRespBean;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.net.HttpUtils;
import com.ixretro.zswl.userstat.UserStat;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.utils.UrlUtils;
import com.ixretro.zswl.view.LoadingBaseView;

import java.util.List;

public class LivesAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up the next time getView
     * binds a row.
     */
    private List<LiveBean.Data> mList;
    /**
     * Only the values 2 and 3 change what is shown; any other value gets the default layout with
     * the start time and the likes count.
     */
    private int type = 0;

    public LivesAdapter(Context context, List<LiveBean.Data> mList, int type) {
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
        // The row id is just the position, so ids do not stay with an item when entries are
        // inserted or removed.
        return position;
    }

    /**
     * Caches a row's child views so findViewById runs only when a row is first inflated; dataIndex
     * records the position the holder was last bound to.
     */
    class ViewHolder {
        ImageView mIvContent;
        LinearLayout mTvState;
        TextView mTvTitle;
        TextView mTvTime;
        TextView tv_comment;
        TextView tv_state;
        TextView tv_love;
        TextView tv_biao2;
        TextView tv_biao3;
        TextView tv_num;
        int dataIndex;
    }


    /**
     * Does nothing, and sends no request, when PreferencesUtil already records this id as liked
     * under "local_live". tv_love is the counter view of the tapped row, and because rows are
     * recycled it is only touched in the callback if its tag still equals position.
     */
    private void on_btn_like(final int position, final TextView tv_love) {
        final LiveBean.Data content = mList.get(position);
        if (PreferencesUtil.isLiked(context, content.getId(), "local_live")) {
            return;
        }
        // The loading indicator is only shown when the context is a LoadingBaseView, and each
        // callback below hides it under the same check.
        if (context instanceof LoadingBaseView) {
            ((LoadingBaseView) context).showLoading(true);
        }
        UserStat.xhw_sendLikeStat(content.getId(), 4, "");
        // The title is URL-encoded before it is formatted into the query, and the id is formatted
        // with %d, so getId() must return an integral type or format throws.
        String url = String.format("%s&id=%d&type=%s&title=%s", "https://likes.app.example/api/likes/do?site_id=8",
                content.getId(), "local_live", Uri.encode(content.getTitle()));
        Log.v(APIConstants.LOG_TAG, url);
        // The callbacks run later, so position and tv_love are captured as finals, and content is
        // the list entry itself, so the count update lands on the model even if the row has been
        // rebound.
        HttpUtils.post(url, "", new HttpUtils.HttpCallbback() {
            @Override
            public void onSuccess(String response) {
                if (context instanceof LoadingBaseView) {
                    ((LoadingBaseView) context).showLoading(false);
                }
                Log.d(APIConstants.LOG_TAG, response);
                try {
                    SimpleRespBean bean = new Gson().fromJson(response, SimpleRespBean.class);
                    if (bean.getStatus_code() == 200) {//点赞成功了
                        // getView stores the row index in tv_love's tag as a boxed Integer, so
                        // this is true only while the view still shows this position; e.g. a tap
                        // on row 4 whose view was rebound to row 12 finds tag 12 and leaves the
                        // view alone.
                        boolean sameRow = Integer.valueOf(position).equals(tv_love.getTag());
                        if (sameRow) {
                            // When sameRow holds, the cast requires context to be an Activity;
                            // otherwise it throws and the catch below shows the failure toast
                            // before the count or the liked flag change.
                            Drawable dw = ((Activity) context).getResources().getDrawable(R.drawable.video_liked);//已赞的效果图
                            tv_love.setCompoundDrawablesWithIntrinsicBounds(dw, null, null, null);
                        }
                        // The model count rises even when the row was rebound, so the next bind of
                        // this position with type 3 shows the new value.
                        content.setNew_likes_count(content.getNew_likes_count() + 1);
                        if (sameRow && type == 3) {
                            tv_love.setText(content.getNew_likes_count() + "");
                        }
                        // Recording the like locally is what makes later calls for this id return
                        // at the first check.
                        PreferencesUtil.setLiked(context, content.getId(), "local_live");
                        ToastUtil.showToast("点赞成功！");
                    } else {
                        //点赞失败，返回点赞失败的原因
                        ToastUtil.showToast(bean.getMessage());
                    }
                } catch (Exception e) {
                    // Reached on any exception from parsing the response or from the steps above,
                    // for example a body that does not match SimpleRespBean.
                    e.printStackTrace();
                    ToastUtil.showToast("操作失败！");
                }
            }

            @Override
            public void onFailure() {
                if (context instanceof LoadingBaseView) {
                    ((LoadingBaseView) context).showLoading(false);
                }
                ToastUtil.showToast("操作失败！");
            }
        });
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_neo, null);
            viewHolder = new ViewHolder();
            viewHolder.mIvContent = (ImageView) convertView.findViewById(R.id.iv_content);
            viewHolder.mTvState = (LinearLayout) convertView.findViewById(R.id.live_status_box);
            viewHolder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.mTvTime = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_comment = convertView.findViewById(R.id.tv_comment);
            viewHolder.tv_state = convertView.findViewById(R.id.tv_state);
            viewHolder.tv_love = convertView.findViewById(R.id.tv_love);
            viewHolder.tv_biao2 = convertView.findViewById(R.id.tv_biao2);
            viewHolder.tv_biao3 = convertView.findViewById(R.id.tv_biao3);
            viewHolder.tv_num = convertView.findViewById(R.id.tv_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, not only on inflation, because a recycled row may now show another
        // position; on_btn_like compares the tv_love tag to detect that.
        viewHolder.dataIndex = i;
        viewHolder.tv_love.setTag(i);

        LiveBean.Data data = mList.get(i);
        // Each branch sets every visibility it touches, so a recycled row never keeps the layout
        // of the item it showed before.
        if (type == 2) {
            viewHolder.tv_state.setVisibility(View.VISIBLE);
            viewHolder.mTvState.setVisibility(View.VISIBLE);
            viewHolder.mTvTime.setVisibility(View.GONE);
        } else {
            viewHolder.mTvTime.setText(data.getStart_time());
            viewHolder.mTvState.setVisibility(View.GONE);
            viewHolder.mTvTime.setVisibility(View.VISIBLE);
        }
        // is_top is turned into text and parsed by StrTrimInt; the top badge shows only when that
        // yields 1 and is hidden for anything else.
        if (StringUtil.StrTrimInt(data.getIs_top() + "") == 1) {
            viewHolder.tv_biao2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_biao2.setVisibility(View.GONE);
        }
        // Same rule for is_hot and the hot badge.
        if (StringUtil.StrTrimInt(data.getIs_hot() + "") == 1) {
            viewHolder.tv_biao3.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_biao3.setVisibility(View.GONE);
        }
        viewHolder.mTvTitle.setText(mList.get(i).getTitle());
        viewHolder.tv_comment.setText(mList.get(i).getComments() + "");

        Log.d(APIConstants.LOG_TAG, "type=" + type + ", new_likes_count=" + data.getNew_likes_count());
        // The text here must match what on_btn_like changes: with type 3 it is new_likes_count,
        // which that method increments; otherwise it is likes, which it never changes.
        if (type == 3) {
            Log.d(APIConstants.LOG_TAG, "new_likes_count=" + mList.get(i).getNew_likes_count());
            viewHolder.tv_love.setText(data.getNew_likes_count() + "");
        } else {
            viewHolder.tv_love.setText(data.getLikes() + "");
        }
        viewHolder.tv_num.setText(data.getClicks() + "次播放");

        // The default display width in pixels, read again on every bind.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.mIvContent.getLayoutParams();
        layoutParams.width = width;
        // Keeps a 414:233 aspect with integer division, e.g. width 1080 gives 1080 * 233 / 414 =
        // 607 pixels high.
        layoutParams.height = width * 233 / 414;
        viewHolder.mIvContent.setLayoutParams(layoutParams);

        // Gray mode is read from the global setting on each bind, so a change to it shows on rows
        // as they are next bound.
        if (DataModule.appSetting.grayMode) {
            MyUtils.glideLoadGrayImage(context, viewHolder.mIvContent, UrlUtils.addHomeUrl(mList.get(i).getImage_url()));
        } else {
            Glide.with(context).load(UrlUtils.addHomeUrl(mList.get(i).getImage_url())).into(viewHolder.mIvContent);
        }

        return convertView;
    }
}
