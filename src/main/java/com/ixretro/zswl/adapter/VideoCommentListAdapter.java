/*
 * Lists comments in a plain ListView adapter that reuses a ViewHolder for each row, showing
 * avatar, nick name, text, time and like count. Tapping the like count calls doLove, which sends a
 * GET to the comment vote endpoint through xUtils with the stored token. A non-empty JSON array in
 * the reply counts as success; the local like count of that row then goes up by one and the list
 * is redrawn. More comments are added through notifyDataSetChanged(List), which appends to the
 * same list.
 */
package com.ixretro.zswl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.CommonBean;
import com.ixretro.zswl.bean.LoveResponse;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.view.CircleImageView;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VideoCommentListAdapter extends BaseAdapter {
    /**
     * List shared with the caller: getList returns it, and both the append overload and doLove
     * change it in place.
     */
    private List<CommonBean> mList;
    private Context mContext;
    private LayoutInflater mInflator;

    public VideoCommentListAdapter(Context context, List<CommonBean> mList) {
        this.mContext=context;
        this.mInflator = LayoutInflater.from(mContext);
        this.mList=mList;
    }

    public List<CommonBean> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // With no items, this returns the Integer 0 instead of a CommonBean.
        if (mList != null && mList.size() > 0) {
            return mList.get(position);
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends instead of replacing, so passing the current contents again doubles them; mList must
     * be non-null.
     */
    public void notifyDataSetChanged(List<CommonBean> list) {
        mList.addAll(list);
        super.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The row is inflated only when no recycled view is offered. The holder is kept in the
        // view's tag, so later binds skip findViewById.
        if (convertView == null) {
            Log.e("getview", "1");
            convertView = mInflator.inflate(R.layout.video_list_new_item1, null);
            viewHolder = new ViewHolder();
            viewHolder.mImageView_head = convertView.findViewById(R.id.myImageView_head_img);
            viewHolder.myTextView_username = convertView.findViewById(R.id.myTextView_username);
            viewHolder.myTextView_title = convertView.findViewById(R.id.myTextView_title);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.myTextView_live = convertView.findViewById(R.id.myTextView_live);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final CommonBean commonBean = mList.get(position);

        // The avatar gets 5px rounded corners, and the default head is shown when the load fails
        // or the URL is null.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5));
        options.error(R.drawable.mine_head);
        options.fallback(R.drawable.mine_head);
        Glide.with(mContext)
                .load(commonBean.getMember_info().getAvatar_url())
                .apply(options)
                .into(viewHolder.mImageView_head);
        viewHolder.myTextView_username.setText(commonBean.getMember_info().getNick_name());
        viewHolder.myTextView_title.setText(commonBean.getContent());
        viewHolder.tv_time.setText(commonBean.getCreated_at());
        // The like count goes through StringUtil.StrTrimInt before it is shown.
        viewHolder.myTextView_live.setText(StringUtil.StrTrimInt(commonBean.getLike_num()) + "");

        // A new listener is set on every bind, so a recycled view always points at its current
        // position and comment id.
        viewHolder.myTextView_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLove(commonBean.getId(),position,mContext);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView myTextView_live;
        TextView myTextView_title;
        TextView myTextView_username;
        CircleImageView mImageView_head;
        ImageView videoMark;
        LinearLayout rl_guzhang;
        TextView tv_time;
    }

    /**
     * Votes for the comment with this id. position is the row index captured at bind time; after a
     * successful reply, the entry at that index is updated.
     */
    public void doLove(int id,final int position,final Context context){
        String baseUrl="https://mapi.newsapp.example/api/v1/comment_vote.php?site_id=21&app_uniqueid=article&&id=" + id;
        String url=baseUrl + "&access_token=" + PreferencesUtil.getTokenHoge(context);

        // the access token is kept out of the log
        Log.e("result",baseUrl);
        RequestParams params=new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("点赞返回数据",result);
                Gson gson=new Gson();
                // The reply is parsed as a JSON array of LoveResponse. A null or empty result
                // shows the failure toast and leaves the count unchanged.
                List<LoveResponse> list=gson.fromJson(result,new TypeToken<List<LoveResponse>>(){}.getType());
                if(list!=null&&list.size()>0){
                    Toast.makeText(context,"点赞成功",Toast.LENGTH_SHORT).show();
                    // The count is raised locally by one, not read from the reply.
                    mList.get(position).setLike_num(mList.get(position).getLike_num()+1);
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(context,"点赞失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network or server error shows the same failure toast as an empty reply.
                Toast.makeText(context,"点赞失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
