/*
 * Binds each post item to a card row: masked author name, an optional recommend badge on the first
 * row, content with a leading hashtag highlighted, avatar, one background picture and the like,
 * favorite and comment counts. The liked state lives in PreferencesUtil keyed by item id. convert
 * reads it on every bind. The like click writes it, changes the item's like count, reports the
 * change through CheckLikeNum and then redraws the whole list. The CheckLikeNum listener must be
 * set through getCheckLikeListener before a logged-in user taps like, because the click handler
 * calls it directly.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.bean.SubjectsBean;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.utils.UrlUtils;
import com.ixretro.zswl.view.CircleImageView;

import java.util.regex.Pattern;

public class SubjectsAdapter extends BaseQuickAdapter<SubjectsBean.Data, BaseViewHolder> {

    private Context context;
    /**
     * Receives like toggles; it is set through getCheckLikeListener.
     */
    private CheckLikeNum checkLikeNum;
    /**
     * When true, the row at adapter position 0 shows the tv_recommend badge.
     */
    private boolean isVisible;

    public SubjectsAdapter(Context context, boolean isVisible) {
        super(R.layout.item_subjects);
        this.context = context;
        this.isVisible=isVisible;
    }

    @Override
    protected void convert(final BaseViewHolder holder,  final SubjectsBean.Data item) {
        TextView tvLocation = holder.getView(R.id.tv_location);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        CheckBox mCbLikeNum = (CheckBox) holder.getView(R.id.cb_like_num);
        CheckBox cbCollectionNum = (CheckBox) holder.getView(R.id.cb_collection_num);

        ImageView ivBg = holder.getView(R.id.iv_bg);
        CircleImageView civUser = holder.getView(R.id.civ_user);
        tvLocation.setText(item.getAddress());

        // Background options: the default news image is used both while loading and on error.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.bg_news_item_default);
        options.placeholder(R.drawable.bg_news_item_default);

        // Avatar options: the default head on error, but the news image while loading.
        RequestOptions options3 = new RequestOptions();
        options3.error(R.drawable.mine_head);
        options3.placeholder(R.drawable.bg_news_item_default);

        // The nick name goes through setNumeric, so an 11-digit all-numeric name is shown masked.
        holder.setText(R.id.tv_name,setNumeric(item.getNick_name()));
        // Both branches set the visibility because holders are reused; without the else, a
        // recycled first row would keep its badge.
        if (isVisible==true&&holder.getAdapterPosition()==0){
            holder.setVisible(R.id.tv_recommend,true);
        }else {
            holder.setVisible(R.id.tv_recommend,false);
        }
        //点赞状态
        if (PreferencesUtil.getLivesId(context,item.getId())==null||PreferencesUtil.getLivesId(context,item.getId()).isEmpty()){
            mCbLikeNum.setChecked(false);
        }else {
            mCbLikeNum.setChecked(true);
        }

        // The CheckBox flips itself on tap. The handler then stores the new state, and
        // notifyDataSetChanged makes convert set the box again from preferences.
        mCbLikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored token, the box is forced back to unchecked, a toast asks the
                // user to log in again and the login screen opens; the like state and count stay
                // unchanged.
                if (PreferencesUtil.getToken(context) == null || PreferencesUtil.getToken(context).isEmpty()) {
                    mCbLikeNum.setChecked(false);
                    ToastUtil.showToast("登录超时,请重新登录");
                    context.startActivity(new Intent(context, LoginOrRegisterActivity.class));
                    return;
                }
                // The toggle follows the stored state, not the CheckBox. If the item is not liked
                // yet, one is added, the id is saved and true goes to the listener; if it is
                // liked, one is subtracted, the id is cleared and false goes to the listener.
                if (PreferencesUtil.getLivesId(context,item.getId())==null||PreferencesUtil.getLivesId(context,item.getId()).isEmpty()){
                    item.setLikes(item.getLikes()+1);
                    PreferencesUtil.save_like(context,item.getId());
                    checkLikeNum.checkNum(item.getId(),true);
                }else {
                    item.setLikes(item.getLikes()-1);
                    PreferencesUtil.cancel_like(context,item.getId());
                    checkLikeNum.checkNum(item.getId(),false);
                }
                // Redraws every row, so this row's counter shows the changed getLikes value.
                notifyDataSetChanged();
            }
        });

        // A leading "#topic#" is shown in red. For "#news#hello", split gives ["", "news",
        // "hello"], and removing 6 chars (4 + 2 hashes) leaves "hello". Text that does not
        // start with "#" is shown as is.
        if (item.getContent()!=null&&!item.getContent().isEmpty()){
            StringBuilder builder = new StringBuilder(item.getContent());
            String[] s = item.getContent().split("#");
            if (s.length>1&&item.getContent().startsWith("#")){
                // Both the topic and the rest are HTML-escaped before Html.fromHtml, so angle
                // brackets or ampersands in a post show as text; only the font tag around the
                // topic is markup.
                String s1=builder.replace(0,s[1].length()+2,"").toString();
                holder.setText(R.id.tv_content,Html.fromHtml("<font color='#ec5563'>#"+TextUtils.htmlEncode(s[1])+"#</font>" + TextUtils.htmlEncode(s1)));
            }else {
                holder.setText(R.id.tv_content,item.getContent());
            }
        }else {
            holder.setText(R.id.tv_content,item.getContent());
        }
        holder.setText(R.id.tv_time,item.getTime());
        Glide.with(context).load(UrlUtils.addHomeUrl(item.getAvatar_url())).apply(options3).into(civUser);

        // A non-empty video URL takes precedence over images, and its URL goes to the background
        // view. With a background, the time, name and location turn white and use the light
        // location icon. Without one, the view is hidden, the text is dark and the black icon is
        // used. Each branch sets all of these because recycled holders keep the previous row's
        // colors.
        if (item.getVideo_url()!=null&&!item.getVideo_url().isEmpty()){
            ivBg.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.view_bg,true);
            Glide.with(context).load(UrlUtils.addHomeUrl(item.getVideo_url())).apply(options).into(ivBg);
            tvTime.setTextColor(context.getResources().getColor(R.color.white));
            tvName.setTextColor(context.getResources().getColor(R.color.white));
            tvLocation.setTextColor(context.getResources().getColor(R.color.white));
            tvLocation.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_location), null, null, null);
        }else if (item.getImages()!=null&&!item.getImages().isEmpty()){
            ivBg.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.view_bg,true);
            // Only the first image is shown.
            Glide.with(context).load(UrlUtils.addHomeUrl(item.getImages().get(0).getUrl())).apply(options).into(ivBg);
            tvTime.setTextColor(context.getResources().getColor(R.color.white));
            tvName.setTextColor(context.getResources().getColor(R.color.white));
            tvLocation.setTextColor(context.getResources().getColor(R.color.white));
            tvLocation.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_location), null, null, null);
        }else {
            ivBg.setVisibility(View.GONE);
            holder.setVisible(R.id.view_bg,false);
            tvTime.setTextColor(context.getResources().getColor(R.color.text_color));
            tvName.setTextColor(context.getResources().getColor(R.color.text_color));
            tvLocation.setTextColor(context.getResources().getColor(R.color.text_color));
            tvLocation.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_location_black), null, null, null);

        }

        // Each count is joined with "" so setText receives a string, not an int that would be read
        // as a resource id.
        holder.setText(R.id.tv_like,""+item.getLikes());
        holder.setText(R.id.tv_collection,""+item.getFavorites());
        holder.setText(R.id.tv_comment,""+item.getComments());

    }

    /**
     * Called with the item id and whether the item is now liked.
     */
    public interface CheckLikeNum{
        void checkNum(int id,boolean isSubsStar);
    }
    public void getCheckLikeListener(CheckLikeNum listener){
        this.checkLikeNum=listener;
    }
    /**
     * Masks an 11-character all-digit string by keeping the first 3 and the last 4 characters:
     * "13812345678" becomes "138****5678". Any other value is returned unchanged, including null,
     * an empty string or a name that contains letters.
     */
    public String setNumeric(String num) {
        boolean isNum = num != null && Pattern.compile("[0-9]*").matcher(num).matches();
        if (num!=null&& isNum&&num.length()==11) {
            return num.substring(0,3)+"****"+num.substring(7, num.length());
        } else {
            return num;
        }
    }

}
