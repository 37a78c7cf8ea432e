/*
 * Binds a NewsBean to a news-list row without a picture: the title, audio button, local-number
 * header, tag list, and the bottom row of source, time, counts and channel. The constructor picks
 * a top or bottom title ViewStub from the view type, inflates it, and only then looks up tv_title
 * so the title view inside the stub is found. Each bind goes through setData, which lays out the
 * bottom row first and decides title-area visibility last. Several choices read app-wide switches:
 * isDJNews, and tags stored on XSBCoreApplication under R.id keys, which showNewType and
 * getTitleTop use to override resource defaults.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.BoolRes;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import cn.torvavel.news.listen.AudioPlayer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.ListenNewsPlugin;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsLocalNumberBean;
import com.pribevan.xsb_news_common.utils.CountEnum;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;
import com.selrovel.core.common.glide.GlideApp;

import java.util.List;

public class NewsNoPicViewHolder extends NewsBeanViewHolder {

    public TextView rtv_Source, rtv_zanNum, rtv_readNum, rtv_smallTitle, rtv_remark;  //稿件来源, 点赞数, 阅读数, 副标题, 摘要
    TextView rtv_commentNum, rtv_time;// 评论,时间
    TextView rtv_channel; //频道名称
    protected AlignCornerTextView tv_title;  // 标题
    protected LinearLayout tagList;
    ImageView civ_playVoice;
    /**
     * Created once per row in setTv_title and reused on every rebind; it is removed from the
     * plugin when the audio button is detached from the window.
     */
    private ListenNewsPlugin.OnPlayChangedListener playChangedListener;
    /**
     * The audio_url of the item bound now; playChangedListener compares incoming play events
     * against this, so a recycled row reacts only to its current item.
     */
    private String playVoiceUrl;

    //分割线上方的视图
    ViewStub viewStub;
    /**
     * The root of whichever title stub was inflated; setTv_title hides or shows it as a whole,
     * separately from tv_title.
     */
    protected View titleView;
    //地方号布局
    View viewStubPlaceNumber;

    /**
     * Kept from the constructor so the theme-title and title-stub checks do not depend on
     * getItemViewType(), which isPutTagBeforeTitle and setTitleTag use instead.
     */
    protected int viewType;
    /**
     * Read once from resources; true makes setTitleTag pass the tag for every type that
     * isPutTagBeforeTitle accepts, false limits the tag to TYPE_TAG_TITLE.
     */
    boolean news_isListTagBeforeTitle;
    /**
     * The bottom info row; shuffle re-chains its children only when it is a ConstraintLayout.
     */
    protected ViewGroup ll_zan;

    /**
     * Read once from the R.bool.isShowLiveButton resource; nothing in this class reads it after
     * that.
     */
    protected boolean isShowLiveButton;

    NewsNoPicViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        this.viewType = viewType;
        news_isListTagBeforeTitle = itemView.getResources().getBoolean(R.bool.news_isListTagBeforeTitle);
        civ_playVoice = itemView.findViewById(R.id.civ_playVoice);
        rtv_zanNum = itemView.findViewById(R.id.rtv_zanNum);
        rtv_commentNum = itemView.findViewById(R.id.rtv_commentNum);
        rtv_channel = itemView.findViewById(R.id.rtv_channel);
        rtv_Source = itemView.findViewById(R.id.rtv_source);
        rtv_time = itemView.findViewById(R.id.rtv_time);
        tagList = itemView.findViewById(R.id.rtv_new_left);
        viewStubPlaceNumber = itemView.findViewById(R.id.vs_PlaceNumber);
        ll_zan = itemView.findViewById(R.id.ll_zan);
        rtv_readNum = itemView.findViewById(R.id.rtv_readNum);
        // resources is not declared here; it is used like the itemView Resources and must already
        // be set by the super constructor.
        isShowLiveButton = resources.getBoolean(R.bool.isShowLiveButton);
        if (viewType == NewsBeanListAdapter.TYPE_TOPIC) {
            // Boolean.TRUE.equals treats a null config value as false, so a missing setting falls
            // back to the bottom title stub.
            viewStub = itemView.findViewById(Boolean.TRUE.equals(AppBaseConfigUtils.getInstance().getNewsIsTopicNewsTitleTop()) ? R.id.vs_topTitle : R.id.vs_bottomTitle);
        } else if (viewType == NewsBeanListAdapter.TYPE_ACTIVITY) {
            viewStub = itemView.findViewById(Boolean.TRUE.equals(AppBaseConfigUtils.getInstance().getNewsIsActivityNewsTitleTop()) ? R.id.vs_topTitle : R.id.vs_bottomTitle);
        } else if (viewType == NewsBeanListAdapter.TYPE_VIDEO) {
            viewStub = itemView.findViewById(Boolean.TRUE.equals(AppBaseConfigUtils.getInstance().getNewsIsVideoNewsTitleTop()) ? R.id.vs_topTitle : R.id.vs_bottomTitle);
        } else if (viewType == NewsBeanListAdapter.TYPE_LIVE) {
            viewStub = itemView.findViewById(Boolean.TRUE.equals(AppBaseConfigUtils.getInstance().getNewsIsLiveNewsTitleTop()) ? R.id.vs_topTitle : R.id.vs_bottomTitle);
        } else if (viewType == NewsBeanListAdapter.TYPE_VIDEO_ALBUM) {
            viewStub = itemView.findViewById(Boolean.TRUE.equals(AppBaseConfigUtils.getInstance().getNewsIsVideoAlbumNewsTitleTop()) ? R.id.vs_topTitle : R.id.vs_bottomTitle);
        } else if (viewType == NewsBeanListAdapter.TYPE_TOP_TITLE || viewType == NewsBeanListAdapter.TYPE_TOP_TITLE_EXTRA) {
            viewStub = itemView.findViewById(R.id.vs_topTitle);
        } else if (viewType == NewsBeanListAdapter.TYPE_COMM_NEWS || viewType == NewsBeanListAdapter.TYPE_COMM_NEWS_EXTRA) {
            viewStub = itemView.findViewById(Boolean.TRUE.equals(AppBaseConfigUtils.getInstance().getNewsIsCommNewsTitleTop()) ? R.id.vs_topTitle : R.id.vs_bottomTitle);
        } else if (viewType == NewsBeanListAdapter.TYPE_HORIZONTAL) {
            // The horizontal and picture types go through getTitleTop, which lets an app-wide tag
            // override the resource value; the types above read AppBaseConfigUtils instead.
            viewStub = itemView.findViewById(getTitleTop(R.bool.news_isHorizontalLayoutTitleTop) ? R.id.vs_topTitle : R.id.vs_bottomTitle);
        } else if (viewType == NewsBeanListAdapter.TYPE_HORIZONTAL_PAGER || viewType == NewsBeanListAdapter.TYPE_HORIZONTAL_PAGER_THEME) {
            viewStub = itemView.findViewById(getTitleTop(R.bool.news_isHorizontalLayoutViewpagerTitleTop) ? R.id.vs_topTitle : R.id.vs_bottomTitle);
        } else if (viewType == NewsBeanListAdapter.TYPE_SINGLE_BIG_PIC) {
            viewStub = itemView.findViewById(getTitleTop(R.bool.news_isSingleBigPicTitleTop) ? R.id.vs_topTitle : R.id.vs_bottomTitle);
        } else if (viewType == NewsBeanListAdapter.TYPE_FOUR_PIC) {
            viewStub = itemView.findViewById(getTitleTop(R.bool.news_isFourPicTitleTop) ? R.id.vs_topTitle : R.id.vs_bottomTitle);
        } else if (viewType == NewsBeanListAdapter.TYPE_VOICE_ALBUM) {
            // Voice albums also pass the chosen position to initSubTitle, a hook that does nothing
            // in this class.
            boolean isTop = getTitleTop(R.bool.news_isVoiceAlbumNewsTitleTop);
            viewStub = itemView.findViewById(isTop ? R.id.vs_topTitle : R.id.vs_bottomTitle);
            initSubTitle(isTop);
        } else {
            // Any other view type always uses the top title stub.
            viewStub = itemView.findViewById(R.id.vs_topTitle);
        }

        // A layout may have neither stub id, in which case titleView stays null and setTv_title's
        // visibility calls receive null.
        if (viewStub != null) {
            titleView = viewStub.inflate();
            viewStub.setVisibility(View.VISIBLE);
        }
        // Must run after the stub is inflated, since tv_title can live inside the inflated title
        // layout.
        initTitleView(itemView, viewType);
        rtv_smallTitle = itemView.findViewById(R.id.rtv_smallTitle);
        rtv_remark = itemView.findViewById(R.id.rtv_remark);
        if (rtv_channel != null) {
            //扩大点击面积
            NewsCommonUtils.addTouchDelegate(rtv_channel);
            // The click reads the tag at click time. setChannelText sets that tag on every bind,
            // so a recycled row opens the channel of its current item, and nothing happens when
            // original_channel_url is empty.
            rtv_channel.setOnClickListener(v -> {
                Object tag = rtv_channel.getTag();
                if (tag instanceof NewsBean) {
                    NewsBean news = (NewsBean) tag;
                    if (!TextUtils.isEmpty(news.original_channel_url)) {
                        JumpUtils.activityJump(itemView.getContext(), news.original_channel_url);
                    }
                }
            });
        }
    }

    //显示阅读、评论、点赞等计数
    private void bindCount(TextView tv, String text, NewsBean doc, CountEnum countEnum) {
        // A layout without this counter is skipped. Empty text hides the counter, so a missing
        // count leaves no gap.
        if (tv == null) return;
        if (TextUtils.isEmpty(text)) {
            NewsCommonUtils.setVisibility(tv, View.GONE);
        } else {
            NewsCommonUtils.setVisibility(tv, View.VISIBLE);
            boolean showNewType = showNewType(doc);
            // New style: no icon, and the label comes first. The text is desc, an en-quad space
            // (U+2000), then the count. %1s only sets a minimum width of one, so both strings pass
            // through unchanged.
            if (showNewType) {
                tv.setCompoundDrawables(null, null, null, null);
                tv.setCompoundDrawablePadding(0);
                tv.setText(String.format("%1s\u2000%1s", countEnum.desc(), text));
            } else {
                // DJ news clears the icon. Other apps set the enum's icon, and -1 means the enum
                // has none. In that case the drawables are left as they were, so an icon from an
                // earlier bind may stay.
                if (AppBaseConfigUtils.getInstance().isDJNews()) {
                    tv.setCompoundDrawables(null, null, null, null);
                    tv.setCompoundDrawablePadding(0);
                } else {
                    @DrawableRes
                    int drawable = countEnum.drawableId();
                    if (drawable != -1) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(itemView.getResources().getDrawable(drawable), null, null, null);
                        tv.setCompoundDrawablePadding(NewsCommonUtils.dp2px(2));
                    }
                }
                // The suffix resource is appended when it resolves to a non-empty string. For
                // example, text "12" with suffix S becomes "12S". DJ news then prefixes the desc
                // with a plain space.
                @StringRes int suffix = countEnum.suffix();
                String countStr = tv.getResources().getString(suffix);
                if (!TextUtils.isEmpty(countStr)) {
                    text += countStr;
                }
                if (AppBaseConfigUtils.getInstance().isDJNews()) {
                    tv.setText(String.format("%1s %1s", countEnum.desc(), text));
                } else {
                    tv.setText(text);
                }
            }
        }
    }

    @Override
    public void bindData(int position, NewsBean news) {
        // position is ignored; the whole bind is done by setData.
        setData(news);
    }

    /**
     * True only while the player is playing and the bean at its current index has an id equal to
     * the given one. TextUtils.equals also counts two nulls as equal.
     */
    public static boolean isPlayCurrent(String id) {
        return AudioPlayer.getInstance().isPlaying()
                && AudioPlayer.getInstance().getBeanAt(AudioPlayer.getInstance().getCurrentIndex()) != null
                && TextUtils.equals(AudioPlayer.getInstance().getBeanAt(AudioPlayer.getInstance().getCurrentIndex()).getId(), id);
    }

    private boolean isViewVisibility(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static int stringLength(String s) {
        if (s == null)
            return 0;
        return s.length();
    }

    /**
     * Playing shows the red icon tinted with the app theme color. Idle shows the grey icon and
     * clears the tint, which a recycled row may still carry from a playing item.
     */
    private void updatePlayVoiceBtnState(boolean isPlaying) {
        if (civ_playVoice != null) {
            if (isPlaying) {
                civ_playVoice.setImageResource(R.drawable.article_list_voice_play_red);
                civ_playVoice.setColorFilter(AppBaseConfigUtils.getInstance().getAppThemeColor());
            } else {
                civ_playVoice.setImageResource(R.drawable.article_list_voice_play_grey);
                civ_playVoice.clearColorFilter();
            }
        }
    }

    //统一设置时间、阅读数、评论数、点赞数、频道的文字颜色
    private void updateTextColor(NewsBean news) {
        boolean showNewType = showNewType(news);
        @ColorInt int color;
        if (showNewType) {
            color = Color.parseColor("#9CA1A7");
        } else {
            color = itemView.getResources().getColor(R.color.news_listTitleTextColor_support);
        }
        if (rtv_time != null) {
            rtv_time.setTextColor(color);
        }
        if (rtv_readNum != null) {
            rtv_readNum.setTextColor(color);
        }
        if (rtv_commentNum != null) {
            rtv_commentNum.setTextColor(color);
        }
        if (rtv_zanNum != null) {
            rtv_zanNum.setTextColor(color);
        }
        if (rtv_channel != null) {
            rtv_channel.setTextColor(color);
        }
    }

    /**
     * 是否显示时间
     */
    public boolean showTimeTv() {
        // Hook for subclasses: setTimeText shows the time only when this and the
        // news_list_show_time resource are both true.
        return true;
    }

    public boolean showPlayVoice() {
        // Hook for subclasses: setTv_title shows the audio button only when this returns true.
        return true;
    }

    /**
     * 标题区域的显示
     */
    protected void changeTitleViewVisible(NewsBean news) {
        if (viewStub == null) {
            return;
        }
        // Applies only to horizontal rows using the top title stub. The stub is hidden when the
        // item has no title and no first picture: a null or empty list_pics, or an empty first
        // entry.
        if (viewStub.getId() == R.id.vs_topTitle && viewType == NewsBeanListAdapter.TYPE_HORIZONTAL) {
            String title = news.title;
            if (title == null || TextUtils.isEmpty(title)) {
                List<String> list_pics = news.list_pics;
                if (list_pics == null || list_pics.isEmpty() || TextUtils.isEmpty(news.list_pics.get(0))) {
                    viewStub.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setData(NewsBean news) {
        // Order matters here. shuffle lays out the bottom row and tags first, and
        // changeTitleViewVisible runs last so its hiding overrides the visibility that setTv_title
        // set.
        shuffle(news);
        setTv_title(news);
        initDiFangHaoLayout(news);
        setTimeText(news);
        if (rtv_channel != null) {
            // setRtv_zanNum below calls setChannelText again, so the channel is bound twice per
            // setData.
            setChannelText(news);
        }
        setRtv_zanNum(news);
        set_ll_zanShow(news);
        setSource(news);
        changeTitleViewVisible(news);
    }

    public void initDiFangHaoLayout(final NewsBean news) {
        if (viewStubPlaceNumber != null) {
            // Shown only for local-number items that have a name. Otherwise the header is hidden,
            // so a recycled row does not keep the previous item's header.
            if (NewsCommonUtils.isDiFangHao(news) && !TextUtils.isEmpty(news.place_number_name)) {
                viewStubPlaceNumber.setVisibility(View.VISIBLE);
                ImageView imgHeader = (ImageView) viewStubPlaceNumber.findViewById(R.id.place_number_imgHeader);
                TextView title = (TextView) viewStubPlaceNumber.findViewById(R.id.place_number_titleName);
                title.setText(news.place_number_name);
                // A failed or missing avatar load falls back to the default local-number image.
                GlideApp.with(imgHeader).load(news.place_number_url).error(R.mipmap.news_item_news_localnumber_img_default).into(imgHeader);
                // The listener is replaced on every bind and captures this bind's news, so the
                // click always uses the item now shown.
                viewStubPlaceNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsLocalNumberBean newsLocalNumberBean = new NewsLocalNumberBean();
                        newsLocalNumberBean.name = news.place_number_name;
                        newsLocalNumberBean.url = news.place_number_url;
                        newsLocalNumberBean.local_url = news.local_url;
                        String channelId = null;
                        // The related channel comes from the "id" query parameter of local_url.
                        // For example, a local_url whose query has id=42 gives "42". If local_url
                        // is empty or has no id, the item's channel_id is used.
                        if (!TextUtils.isEmpty(newsLocalNumberBean.local_url)) {
                            //关联的频道
                            channelId = Uri.parse(news.local_url).getQueryParameter("id");
                        }
                        newsLocalNumberBean.related_channel_id = TextUtils.isEmpty(channelId) ? news.channel_id : channelId;
                        //用 url 做页面跳转
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("NewsLocalNumberDetailActivityKey", newsLocalNumberBean);
                        // The bean travels in the Bundle under the key
                        // "NewsLocalNumberDetailActivityKey", and local_url decides the target
                        // page.
                        JumpUtils.activityJump(v.getContext(), newsLocalNumberBean.local_url, bundle);
                    }
                });
            } else {
                viewStubPlaceNumber.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty hook called only from the constructor, for TYPE_VOICE_ALBUM, with whether the title
     * stub is on top.
     */
    public void initSubTitle(boolean isTop) {
    }

    protected void initTitleView(View itemView, int viewType) {
        tv_title = itemView.findViewById(R.id.tv_title);
        if (tv_title != null) {
            // The title starts with spannables off and a line limit from getMaxLine. setTv_title
            // changes that limit later for list_type 111.
            tv_title.disableSpannable();
            tv_title.setMaxLines(getMaxLine(viewType));
        }
    }

    /**
     * 除以下几种Item类型外，TAG放到标题前面
     */
    public boolean isPutTagBeforeTitle() {
        // Uses the adapter's current item type, not the viewType field. Every type except these
        // five gets the tag before the title, which setTitleTag uses only when
        // news_isListTagBeforeTitle is set.
        return (getItemViewType() != NewsBeanListAdapter.TYPE_TOPIC)
                && (getItemViewType() != NewsBeanListAdapter.TYPE_VIDEO)
                && (getItemViewType() != NewsBeanListAdapter.TYPE_VIDEO_ALBUM)
                && (getItemViewType() != NewsBeanListAdapter.TYPE_SINGLE_BIG_PIC)
                && (getItemViewType() != NewsBeanListAdapter.TYPE_VOICE_ALBUM);
    }

    /**
     * 设置频道名称
     */
    public void setChannelText(NewsBean news) {
        if (news.original_channel_name != null && !news.original_channel_name.isEmpty()) {
            NewsCommonUtils.setVisibility(rtv_channel, View.VISIBLE);
            String channel = news.original_channel_name;
            // Names longer than five characters are cut to five plus "...". For example, "ABCDEFG"
            // becomes "ABCDE...". The tag holds the whole bean for the click listener set in the
            // constructor.
            if (news.original_channel_name.length() > 5) {
                channel = news.original_channel_name.substring(0, 5) + "...";
            }
            rtv_channel.setText(channel);
            rtv_channel.setTag(news);
        } else {
            NewsCommonUtils.setVisibility(rtv_channel, View.GONE);
        }
    }

    public void setTimeText(NewsBean news) {
        // The time needs a non-zero published_at, an existing rtv_time, and hide_publish_time off;
        // otherwise the view is hidden.
        if (news.published_at != 0 && rtv_time != null && !news.hide_publish_time) {
            boolean showTimeTv = rtv_time.getResources().getBoolean(R.bool.news_list_show_time) && showTimeTv();
            String time;
            // DJ news and the new style use customTimeFormat; others use displayTimeByMS, both
            // given the millisecond value.
            if (AppBaseConfigUtils.getInstance().isDJNews()) {
                time = NewsCommonUtils.customTimeFormat(news.published_at);
            } else {
                boolean showNewType = showNewType(news);
                if (showNewType) {
                    time = NewsCommonUtils.customTimeFormat(news.published_at);
                } else {
                    time = NewsCommonUtils.displayTimeByMS(news.published_at);
                }
            }

            // The text is set first, and visibility then follows the resource switch and the
            // showTimeTv hook. So a hidden time still holds the current item's text.
            NewsCommonUtils.setVisibility(rtv_time, View.VISIBLE)
                    .setText(time);
            NewsCommonUtils.setVisibility(rtv_time, showTimeTv ? View.VISIBLE : View.GONE);
        } else {
            NewsCommonUtils.setVisibility(rtv_time, View.GONE);
        }
    }

    public boolean isShowLl_zanGone(NewsBean news) {
        // Hook for subclasses: in spite of its name, true shows ll_zan and false hides it, as
        // set_ll_zanShow uses it.
        return true;
    }

    public void set_ll_zanShow(NewsBean news) {
        NewsCommonUtils.setVisibility(ll_zan, isShowLl_zanGone(news) ? View.VISIBLE : View.GONE);
    }

    public void setSource(NewsBean news) {
        if (rtv_Source != null && news != null) {
            boolean hasSource = !TextUtils.isEmpty(news.getSource());
            NewsCommonUtils.setVisibility(rtv_Source, hasSource ? View.VISIBLE : View.GONE);
            // A source longer than ten characters is cut to ten plus "...". A null news or a
            // missing rtv_Source hides the view.
            String source = hasSource ?
                    (news.getSource().length() > 10) ?
                            news.getSource().substring(0, 10) + "..." :
                            news.getSource() : "";
            rtv_Source.setText(source);
        } else {
            NewsCommonUtils.setVisibility(rtv_Source, View.GONE);
        }
    }

    public NewsNoPicViewHolder setRtv_zanNum(NewsBean news) {

        // Read and comment counts arrive as preformatted strings and are shown as they are. Likes
        // come as a number.
        bindCount(rtv_readNum, news.read_count_general, news, CountEnum.READ_COUNT);

        String zand_num = null;
        // A like count of zero or less stays null, so bindCount hides the like counter instead of
        // showing 0.
        if (news.like_count > 0) {
            zand_num = String.valueOf(news.like_count);
        }
        bindCount(rtv_zanNum, zand_num, news, CountEnum.LIKE_COUNT);

        bindCount(rtv_commentNum, news.comment_count_general, news, CountEnum.COMMENT_COUNT);

        if (rtv_channel != null) {
            setChannelText(news);
        }
        return this;
    }

    public void getTag(LinearLayout tagList, List<String> tags) {
        // Empty tags return before removeAllViews, so tag views from an earlier bind stay. shuffle
        // clears tagList itself in that case.
        if (tags == null || tags.size() == 0) {
            return;
        }

        if (tagList == null) {
            return;
        }
        tagList.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            LayoutInflater mInflater = LayoutInflater.from(tagList.getContext());
            // Inflated with a null parent, so each tag's root gets default layout params from
            // addView, not the ones in its XML.
            View vRoot = mInflater.inflate(R.layout.layout_textview_tags, null);
            TextView textTag = vRoot.findViewById(R.id.tv_tags);
            textTag.setText(tags.get(i));
            tagList.addView(vRoot);
        }
    }

    public void setVideoTimeDrawable(TextView tv_videoTime) {
        if (tv_videoTime == null) return;
        // setCompoundDrawables uses the drawable's bounds as they are, so they are set to its
        // minimum size first. A missing drawable leaves the view unchanged.
        Drawable drawable = ResourcesCompat.getDrawable(XSBCoreApplication.getInstance().getResources(), R.mipmap.news_video_time_icon, null);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_videoTime.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public int getShuffleTextPadding(boolean isNewType) {
        // Right padding between bottom-row items: 8dp in the new style, 10dp otherwise.
        return NewsCommonUtils.dp2px(isNewType ? 8 : 10);
    }

    public int getZanPadding(boolean isNewType) {
        // Likes use the same padding as the other items; subclasses can override this separately.
        return getShuffleTextPadding(isNewType);
    }

    protected void shuffle(NewsBean news) {
        if (news == null) {
            return;
        }
        // Rebuilds a left-to-right chain, source then time, read, comment, like and channel, each
        // pinned to the row's bottom. Each link reads the id of the view before it, so it needs
        // that earlier view to exist in the layout.
        if (ll_zan instanceof ConstraintLayout) {
            ConstraintLayout constraintLayout = (ConstraintLayout) ll_zan;
            int padding = 0;
            boolean showNewType = showNewType(news);
            if (showNewType) {
                padding = getShuffleTextPadding(true);
            } else {
                padding = getShuffleTextPadding(false);
            }
            if (rtv_Source != null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rtv_Source.getLayoutParams();
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                // Padding goes on the right of each item only, so it spaces the item from the next
                // one in the chain.
                rtv_Source.setPadding(0, 0, padding, 0);
            }
            if (rtv_time != null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rtv_time.getLayoutParams();
                params.leftToRight = rtv_Source.getId();
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                rtv_time.setPadding(0, 0, padding, 0);
            }
            if (rtv_readNum != null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rtv_readNum.getLayoutParams();
                params.leftToRight = rtv_time.getId();
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                rtv_readNum.setPadding(0, 0, padding, 0);
            }
            if (rtv_commentNum != null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rtv_commentNum.getLayoutParams();
                params.leftToRight = rtv_readNum.getId();
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                rtv_commentNum.setPadding(0, 0, padding, 0);
            }
            if (rtv_zanNum != null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rtv_zanNum.getLayoutParams();
                params.leftToRight = rtv_commentNum.getId();
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                rtv_zanNum.setPadding(0, 0, padding, 0);
            }
            if (rtv_channel != null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rtv_channel.getLayoutParams();
                params.leftToRight = rtv_zanNum.getId();
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            // Changing LayoutParams fields in place does not relayout by itself, so this request
            // applies the new chain.
            constraintLayout.requestLayout();
        }

        if (tagList != null) {  //标签样式
            // Tags show only for DJ news with a non-empty tag_list. In every other case the list
            // is emptied, so a recycled row drops the old tags.
            if (news.tag_list != null && !news.tag_list.isEmpty() && AppBaseConfigUtils.getInstance().isDJNews()) {
                getTag(tagList, news.tag_list);
            } else {
                tagList.removeAllViews();
            }
        }

    }

    public void setTitleTag(NewsBean news) {
        CharSequence title = "";
        // The title prefers list_title, then doc_title, trimmed, and stays "" when both are empty.
        if (!TextUtils.isEmpty(news.list_title)) {
            title = news.list_title.trim();
        } else if (!TextUtils.isEmpty(news.doc_title)) {
            title = news.doc_title.trim();
        }
        if (AppBaseConfigUtils.getInstance().isDJNews()) {
            // This changes the bean itself, so after this setTv_title and any later bind of the
            // same item see an empty list_tag for DJ news.
            news.list_tag = "";
        }

        String highlightTitle = news.highlight_fields;
        // highlight_fields is a JSON object. A non-empty "list_title" in it is parsed as HTML and
        // replaces the plain title, so markup in the highlight renders as styled text.
        if (!TextUtils.isEmpty(highlightTitle)) {
            JSONObject filedJson = JSON.parseObject(highlightTitle);
            String titleHighlight = filedJson.getString("list_title");
            if (!TextUtils.isEmpty(titleHighlight)) {
                title = Html.fromHtml(titleHighlight);
            }
        }
        if (tv_title != null) {
            tv_title.setTag_bgColor(AppBaseConfigUtils.getInstance().getNewsListTabBgColor());
            tv_title.setTag_textColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
        }
        // When is_show_list_title is 0, the text is empty but the tag can still be drawn. The
        // second argument is the tag, or null for none.
        if (news_isListTagBeforeTitle) {
            NewsCommonUtils.setVisibility(tv_title, View.VISIBLE)
                    .setText(news.is_show_list_title == 0 ? "" : title, isPutTagBeforeTitle() ? news.list_tag : null);
        } else {
            NewsCommonUtils.setVisibility(tv_title, View.VISIBLE)
                    .setText(news.is_show_list_title == 0 ? "" : title, getItemViewType() == NewsBeanListAdapter.TYPE_TAG_TITLE ? news.list_tag : null);
        }
    }

    /**
     * 使用主题色替换标题颜色
     */
    public boolean isUseColorNormalTheme() {
        // Only the three theme-title types get the app theme color. Color changes are turned on
        // just for that call and then off again, and true tells setTv_title not to apply its
        // read/unread color. Other types leave color changes on and return false, as does a
        // missing tv_title.
        if (tv_title != null) {
            if (viewType == NewsBeanListAdapter.TYPE_THEME_TITLE ||
                    viewType == NewsBeanListAdapter.TYPE_HORIZONTAL_PAGER_THEME ||
                    viewType == NewsBeanListAdapter.TYPE_THEME_TITLE_EXTRA) {
                tv_title.setTextColorEnable(true);
                tv_title.setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
                tv_title.setTextColorEnable(false);
                return true;
            }
            tv_title.setTextColorEnable(true);
        }
        return false;
    }

    public NewsNoPicViewHolder setTv_title(NewsBean news) {
        if (tv_title == null) {
            return this;
        }

        if (civ_playVoice != null) {
            //列表语音播放
            if (!TextUtils.isEmpty(news.audio_url) && showPlayVoice() && !AppBaseConfigUtils.getInstance().isDJNews()) {
                NewsCommonUtils.setVisibility(civ_playVoice, View.VISIBLE);
                updatePlayVoiceBtnState(PluginManager.getPlugin(ListenNewsPlugin.class).isSinglePlaying(news.audio_url));
                // One listener per row, added once; it follows the audio_url of the item bound now.
                playVoiceUrl = news.audio_url;
                if (playChangedListener == null) {
                    playChangedListener = new ListenNewsPlugin.OnPlayChangedListener() {
                        @Override
                        public void onPlayChanged(@NonNull String audioUrl, boolean isPlaying) {
                            // An event for another URL resets this row to idle, since playing
                            // something else means this item is not playing.
                            if (TextUtils.equals(audioUrl, playVoiceUrl)) {
                                updatePlayVoiceBtnState(isPlaying);
                            } else {
                                updatePlayVoiceBtnState(false);
                            }
                        }

                        @Override
                        public void onStop() {
                            updatePlayVoiceBtnState(false);
                        }
                    };
                    // This runs only when the listener is first made, so the detach hook is
                    // registered once per row and removes the same listener object.
                    civ_playVoice.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            PluginManager.getPlugin(ListenNewsPlugin.class).removeSinglePlayChangedListener(playChangedListener);
                        }
                    });
                }
                // Replaced on each bind, so the click plays the news of the current bind.
                civ_playVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsBean bean = new NewsBean();
                        bean.news_id = news.news_id;
                        bean.url = news.url;
                        bean.like_count = news.like_count;
                        bean.share_url = news.share_url;
                        bean.summary = news.summary;
                        bean.doc_title = news.doc_title;
                        bean.comment_count = news.comment_count;
                        bean.mlf_id = news.mlf_id;
                        bean.channel_id = news.channel_id;
                        bean.channel_name = news.channel_name;
                        bean.list_pics = news.list_pics;
                        bean.audio_url = news.audio_url;
                        // The copied bean is built but not passed; the plugin gets the original
                        // item.
                        // The plugin keeps no duplicate of this row's listener.
                        PluginManager.getPlugin(ListenNewsPlugin.class).removeSinglePlayChangedListener(playChangedListener);
                        PluginManager.getPlugin(ListenNewsPlugin.class).playSingleNewsBean(news, false, playChangedListener);
                    }
                });
            } else {
                NewsCommonUtils.setVisibility(civ_playVoice, View.GONE);
            }
        }


        // The title area shows when the item has a tag, channel_url, list_title or doc_title. When
        // all four are empty, both titleView and tv_title are hidden.
        if (!TextUtils.isEmpty(news.list_tag) || !TextUtils.isEmpty(news.channel_url)
                || !TextUtils.isEmpty(news.list_title) || !TextUtils.isEmpty(news.doc_title)) {
            // is_show_list_title 0 hides both the title area and the title.
            if (news.is_show_list_title == 0) {
                NewsCommonUtils.setVisibility(titleView, View.GONE);
                NewsCommonUtils.setVisibility(tv_title, View.GONE);
            } else {
                NewsCommonUtils.setVisibility(titleView, View.VISIBLE);
                if (news.is_show_list_title == 0 && TextUtils.isEmpty(news.list_tag)) {
                    NewsCommonUtils.setVisibility(tv_title, View.GONE);
                } else {
                    NewsCommonUtils.setVisibility(tv_title, View.VISIBLE);

                    //标题的Tag前缀
                    setTitleTag(news);
                    // When isUseColorNormalTheme returns false, read items (mark_read 1) use the
                    // has-read color and the rest use the normal title color.
                    if (!isUseColorNormalTheme()) {
                        tv_title.setTextColorEnable(true);
                        tv_title.setTextColor(news.mark_read == 1 ? tv_title.getContext().getResources().getColor(R.color.news_listTitleTextColor_hasRead) : tv_title.getContext().getResources().getColor(R.color.news_listTitleTextColor));
                    }
                }
            }
        } else {
            NewsCommonUtils.setVisibility(titleView, View.GONE);
            NewsCommonUtils.setVisibility(tv_title, View.GONE);
        }
        // List type 111 is the summary layout. With no subtitle the title may take two lines; with
        // one, the title keeps one line and the subtitle is shown.
        if (news.list_type == 111) {//摘要
            boolean isEmpty = TextUtils.isEmpty(news.subtitle);
            tv_title.setMaxLines(isEmpty ? 2 : 1);
            if (rtv_smallTitle != null) {
                if (isEmpty) {
                    NewsCommonUtils.setVisibility(rtv_smallTitle, View.GONE);
                } else {
                    NewsCommonUtils.setVisibility(rtv_smallTitle, View.VISIBLE)
                            .setText(news.subtitle);
                }
            }
            //内容摘要 list_items.remark
            isEmpty = TextUtils.isEmpty(news.remark);
            if (rtv_remark != null) {
                if (isEmpty) {
                    NewsCommonUtils.setVisibility(rtv_remark, View.GONE);
                } else {
                    NewsCommonUtils.setVisibility(rtv_remark, View.VISIBLE)
                            .setText(news.remark);
                }
            }
        }
        return this;
    }

    /**
     * 是否显示新版本样式
     */
    protected boolean showNewType(NewsBean news) {
        // Reads the app-wide bottom-style tag, which counts as 1 when it is absent or not an
        // Integer. Only style 2 turns the new style on, and never for doc_type 14. For example,
        // style 2 with doc_type 14 gives false, and style 2 with doc_type 1 gives true.
        if (news == null) {
            return false;
        }
        Object tag = XSBCoreApplication.getInstance().getTag(R.id.news_bottom_show_style, false);
        int style = 1;
        if (tag instanceof Integer) {
            style = (int) tag;
        }
        if (style == 2) {
            return news.doc_type != 14;
        }
        return false;
    }

    public int isTitleTop(int key) {
        // Returns 1 or 2 for those Integer values stored under the key, and -1 for any other
        // value, a non-Integer or no tag.
        Object tag = XSBCoreApplication.getInstance().getTag(key, false);
        if (tag instanceof Integer) {
            Integer state = (Integer) tag;
            if (state == 1) {
                return 1;
            } else if (state == 2) {
                return 2;
            }
        }
        return -1;
    }

    /**
     * res 传递 R.bool.
     */
    protected boolean getTitleTop(@BoolRes int res) {
        int state = -1;
        // Common-news, four-picture, single-big-picture and voice-album resources all share the
        // common-news override key. The horizontal resources have no key here, so they always use
        // the resource value.
        if (res == R.bool.news_isCommNewsTitleTop
                || res == R.bool.news_isFourPicTitleTop
                || res == R.bool.news_isSingleBigPicTitleTop
                || res == R.bool.news_isVoiceAlbumNewsTitleTop) {
            state = isTitleTop(R.id.news_isCommNewsTitleTop);
        }
        if (res == R.bool.news_isTopicNewsTitleTop) {
            state = isTitleTop(R.id.news_isTopicNewsTitleTop);
        }
        if (res == R.bool.news_isActivityNewsTitleTop) {
            state = isTitleTop(R.id.news_isActivityNewsTitleTop);
        }
        if (res == R.bool.news_isVideoNewsTitleTop) {
            state = isTitleTop(R.id.news_isVideoNewsTitleTop);
        }
        if (res == R.bool.news_isLiveNewsTitleTop) {
            state = isTitleTop(R.id.news_isLiveNewsTitleTop);
        }
        if (res == R.bool.news_isVideoAlbumNewsTitleTop) {
            state = isTitleTop(R.id.news_isVideoAlbumNewsTitleTop);
        }
        // An override of 1 means top, 2 means bottom, and anything else falls back to the R.bool
        // resource given.
        if (state == 1) {
            return true;
        } else if (state == 2) {
            return false;
        }
        return resources.getBoolean(res);
    }

}
