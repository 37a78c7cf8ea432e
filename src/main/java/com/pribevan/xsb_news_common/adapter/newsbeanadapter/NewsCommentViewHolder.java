/*
 * Binds one comment row: the author name with an optional medal strip, region and time, a round
 * avatar, certification icons, a text or voice body, an optional quoted parent comment, a like
 * counter, a reply button and horizontal image strips. Voice playback state is shared across rows
 * through four fields of commentAdapter. footerText marks the path being prepared, and its layout
 * flickers. headerText and headerView mark the path and view now playing. toggleVoice writes these
 * fields, the MediaPlayerUtil callbacks move or clear them, and bindVoice reads them so a recycled
 * row shows the right animation.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.EmojiUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.OverlayImageViewKt;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.view.textImg.TextWithImage;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.adapter.NewsCommentAdapter;
import com.pribevan.xsb_news_common.bean.CommentLink;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.pribevan.xsb_news_common.itemDecoration.ItemSpacingDecoration;
import com.pribevan.xsb_news_common.utils.AnimationUtils;
import com.pribevan.xsb_news_common.utils.MediaPlayerUtil;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;
import com.selrovel.core.common.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 留言列表item ViewHolder
 */
public class NewsCommentViewHolder extends NewsBeanViewHolder {
    /**
     * Shared by the holders of one adapter and carries the voice playback state between rows; it
     * must be assigned before a voice comment is bound, because bindVoice reads its fields without
     * a null check.
     */
    public NewsCommentAdapter commentAdapter;
    TextView moreText;
    private View lineView;
    AlignCornerTextView contentText;
    View voiceLayout;
    View parentVoiceLayout;
    RoundTextView voiceStatusText;//播放状态文字
    RoundTextView voiceTimeText;//语音时长文字
    View playVoiceLayout;//语音播放布局
    TextView parentContentText;//回复评论
    RoundTextView parentVoiceTimeText;//回复评论语音时长
    ImageView voicePlayImage;//语音动画;
    ImageView parentVoicePlayImage;//语音动画;
    private ImgTextLayout zanLayout;
    private RoundTextView replyButton;
    private RecyclerView parentImageList;
    private RecyclerView imageList;
    /**
     * Pixel widths of the voice bubble, derived from screen width in the constructor;
     * setVoiceWidth interpolates between them by duration.
     */
    int maxVoiceWidth;
    int minVoiceWidth;
    OnPlayListener playListener;
    /**
     * Both flags are read inside bindData, so a change through setShowReply or setHideZan appears
     * only after the next bind.
     */
    private boolean showReply = false;
    TextWithImage authorText;
    ViewGroup certImageLayout;
    boolean hideZan;

    public NewsCommentViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        zanLayout = getView(R.id.itl_zan);
        moreText = getView(R.id.rtv_more);
        lineView = getView(R.id.view_line);
        contentText = getView(R.id.rtv_content);
        voiceLayout = getView(R.id.ll_Voice);
        parentVoiceLayout = getView(R.id.ll_ParentVoice);
        voiceStatusText = getView(R.id.tvVoiceStatus);
        voiceTimeText = getView(R.id.tvVoiceTime);
        playVoiceLayout = getView(R.id.llPlayVoice);
        parentContentText = getView(R.id.rtv_parentContent);
        parentVoiceTimeText = getView(R.id.tvParentVoiceTime);
        voicePlayImage = getView(R.id.imgVoicePlay);
        parentVoicePlayImage = getView(R.id.imgParentVoicePlay);
        replyButton = getView(R.id.rtv_comment_reply);
        parentImageList = getView(R.id.rcv_parent_image_comment);
        imageList = getView(R.id.rcv_image_comment);
        // These lists may be absent from an item layout; when present, each scrolls horizontally
        // with an 8dp gap to the right of every image.
        if (null != parentImageList) {
            parentImageList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            parentImageList.addItemDecoration(new ItemSpacingDecoration(new Rect(0, 0, NewsCommonUtils.dp2px(8), 0)));
        }
        if (null != imageList) {
            imageList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            imageList.addItemDecoration(new ItemSpacingDecoration(new Rect(0, 0, NewsCommonUtils.dp2px(8), 0)));
        }
        // Example: with a screenWidth of 1080 the bubble ranges from 85*1080/360 = 255 to
        // 192*1080/360 = 576 pixels.
        minVoiceWidth = (int) (85 * screenWidth / 360);
        maxVoiceWidth = (int) (192 * screenWidth / 360);
        authorText = getView(R.id.textWithImageAuthor);
        certImageLayout = getView(R.id.llVAuthenticationImg);
    }

    /**
     * The button shows only when showReply and hideZan are both true and the comment has no
     * parent_id; the bean is stored as its tag so the shared click listener can read it.
     */
    private void refreshReplyButton(NewsCommentBean bean) {
        if (!showReply || !hideZan || !TextUtils.isEmpty(bean.parent_id)) {
            replyButton.setVisibility(View.GONE);
            return;
        }
        replyButton.setVisibility(View.VISIBLE);
        replyButton.setTag(bean);
    }

    /**
     * Any medal tap opens medals_url, whatever icon or url was tapped; null is returned because
     * this backs a Kotlin lambda that returns Unit.
     */
    private static Unit onMedalClick(NewsCommentBean model, ImageView imageView, String url) {
        if (!TextUtils.isEmpty(model.medals_url)) {
            JumpUtils.activityJump(imageView.getContext(), model.medals_url);
        }
        return null;
    }

    /**
     * Called once per icon slot; slots at or beyond the size of cert_medals, or every slot when it
     * is null, are hidden, and the others load that medal's icon.
     */
    private static Unit bindCertMedal(NewsCommentBean model, Integer index, ImageView imageView) {
        if (model.cert_medals == null || index >= model.cert_medals.size()) {
            NewsCommonUtils.setVisibility(imageView, View.GONE);
            return null;
        }
        NewsCommonUtils.setVisibility(imageView, View.VISIBLE);
        Glide.with(imageView).load(model.cert_medals.get(index).icon).into(imageView);
        return null;
    }


    /**
     * 设置animation
     *
     * @param imageView
     */
    public void setVoiceAnimation(ImageView imageView, boolean play) {
        // The view's drawable must be an AnimationDrawable; stopping also selects frame 0, so the
        // icon rests on its first frame instead of freezing mid-cycle.
        if (imageView == null) {
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) (imageView.getDrawable());
        if (play) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    @CallSuper
    public void bindData(int position, final NewsCommentBean model) {
        if (model == null) {
            return;
        }
        // The name goes into the TextWithImage when top_status is non-zero or medals exist, and
        // into the plain TextView otherwise; the hot layout is passed only in the top_status
        // branch, so the medals-only branch always passes -1.
        TextView textView = getView(R.id.rtv_userName);
        if (isAuthorTextEnabled() && authorText != null) {
            if (model.top_status != 0) {
                NewsCommonUtils.setVisibility(authorText, View.VISIBLE);
                NewsCommonUtils.setVisibility(textView, View.GONE);
                authorText.setData(getNickName(model),
                        model.getMedalsUrls(), model.top_status != 0 ? R.layout.news_common_layout_user_name_img_hot : -1);
                authorText.setOnClickListener((imageView, s) -> onMedalClick(model, imageView, s));
            } else if (model.medals == null || model.medals.size() <= 0) {
                NewsCommonUtils.setVisibility(authorText, View.GONE);
                NewsCommonUtils.setVisibility(textView, View.VISIBLE);
                textView.setText(getNickName(model));
            } else {
                NewsCommonUtils.setVisibility(authorText, View.VISIBLE);
                NewsCommonUtils.setVisibility(textView, View.GONE);
                authorText.setData(getNickName(model),
                        model.getMedalsUrls(), model.top_status != 0 ? R.layout.news_common_layout_user_name_img_hot : -1);
                authorText.setOnClickListener((imageView, s) -> onMedalClick(model, imageView, s));
            }
        } else {
            NewsCommonUtils.setVisibility(authorText, View.GONE);
            NewsCommonUtils.setVisibility(textView, View.VISIBLE);
            textView.setText(getNickName(model));
        }
        ((TextView) getView(R.id.rtv_time))
                .setText((TextUtils.isEmpty(model.region) ? "" : String.format("来自%s  ", model.region)) +
                        NewsCommonUtils.displayTimeByMS(model.created_at));
        // The avatar is circle-cropped, and the default portrait serves as both placeholder and
        // error image.
        ImageView headerView = getView(R.id.civ_header);
        GlideApp.with(headerView.getContext())
                .load(model.portrait_url)
                .placeholder(R.mipmap.personalpage_personalimage_default)
                .error(R.mipmap.personalpage_personalimage_default)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headerView);
        // Each certification icon slot is filled by bindCertMedal; the count is 0 when cert_medals
        // is null.
        OverlayImageViewKt.setImages(certImageLayout, 13,
                model.cert_medals == null ? 0 : model.cert_medals.size(),
                (integer, i) -> bindCertMedal(model, integer, i));
        //评论语音播放
        if (model.type == 2) {
            // Voice body: the duration is shown with a trailing double quote, voiceStatusText
            // appears only when status is 1, the animation follows the adapter's playback state,
            // and the bubble width follows the duration.
            voiceTimeText.setText(model.duration + "\"");
            NewsCommonUtils.setVisibility(contentText, View.GONE);
            NewsCommonUtils.setVisibility(voiceLayout, View.VISIBLE);
            NewsCommonUtils.setVisibility(voiceStatusText, model.status == 1 ? View.VISIBLE : View.GONE);
            bindVoice(model.content, voicePlayImage, playVoiceLayout, getAdapterPosition());
            setVoiceWidth(model.duration, playVoiceLayout);
        } else {
            // Text body: content and the status string are both rendered through EmojiUtils.
            NewsCommonUtils.setVisibility(contentText, View.VISIBLE);
            NewsCommonUtils.setVisibility(voiceLayout, View.GONE);
            EmojiUtils.Companion.setText(contentText, model.content, model.getStatusString());
        }
        // Runs after the type branch; it hides contentText when there is nothing to show and
        // shows it again only for non-voice comments.
        if (TextUtils.isEmpty(model.content) && TextUtils.isEmpty(model.getStatusString())) {//无内容时隐藏
            contentText.setVisibility(View.GONE);
        } else if (model.type != 2) {
            contentText.setVisibility(View.VISIBLE);
        }
        // The quoted parent block appears only when parent_id is non-empty; a parent_status of 3
        // hides the parent name and forces the text branch even for a voice parent.
        if (TextUtils.isEmpty(model.parent_id)) {
            NewsCommonUtils.setVisibility(getView(R.id.ll_parentComment), View.GONE);
        } else {
            NewsCommonUtils.setVisibility(getView(R.id.ll_parentComment), View.VISIBLE);
            TextView parentNameView = getView(R.id.rtv_parentName);
            NewsCommonUtils.setVisibility(parentNameView, model.parent_status == 3 ? View.GONE : View.VISIBLE);
            parentNameView.setText(model.parent_nick_name);
            // A voice parent is wired like the main voice, with parentVoiceLayout carrying the
            // tag, click handler and flicker.
            if (model.parent_type == 2 && model.parent_status != 3) {
                parentVoiceTimeText.setText(model.parent_duration + "\"");
                NewsCommonUtils.setVisibility(parentVoiceLayout, View.VISIBLE);
                NewsCommonUtils.setVisibility(parentContentText, View.GONE);
                bindVoice(model.parent_content, parentVoicePlayImage, parentVoiceLayout, getAdapterPosition());
                setVoiceWidth(model.parent_duration, parentVoiceLayout);
            } else {
                NewsCommonUtils.setVisibility(parentVoiceLayout, View.GONE);
                NewsCommonUtils.setVisibility(parentContentText, View.VISIBLE);
                // For parent_status 3 the text is parent_content only while showReply is true,
                // otherwise the news_comment_has_del string.
                String content = model.parent_status == 3 ?
                        (showReply ? model.parent_content : parentContentText.getContext().getResources().getString(R.string.news_comment_has_del))
                        : model.parent_content;
                EmojiUtils.Companion.setText(parentContentText, content, null);
            }
        }
        // When likes are shown, a like_count of 0 or less displays the news_comment_zan_text
        // string, otherwise the formatted count; position and model go into tags for the click
        // listener.
        if (hideZan) {
            NewsCommonUtils.setVisibility(zanLayout, View.GONE);
        } else {
            NewsCommonUtils.setVisibility(zanLayout, View.VISIBLE);
            zanLayout.setChoose(model.liked)
                    .setText(model.like_count <= 0 ? zanLayout.getContext().getString(R.string.news_comment_zan_text) :
                            NewsCommonUtils.parserLongNum(model.like_count));
            zanLayout.setTag(R.id.xsb_view_tag_item_position, position);
            zanLayout.setTag(R.id.xsb_view_tag_item, model);
        }
        // The more link and divider appear only on the row whose bean has isLastOne set.
        NewsCommonUtils.setVisibility(moreText, model.isLastOne ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(lineView, model.isLastOne ? View.VISIBLE : View.GONE);
        if (null != replyButton) {
            refreshReplyButton(model);
        }
        // Parent images are skipped for a voice parent or a parent_status of 3, matching the
        // parent block above.
        bindImages(model);
    }

    /**
     * Overridable hook for the displayed name; by default it is nick_name.
     */
    public String getNickName(NewsCommentBean model) {
        return model.nick_name;
    }

    /**
     * Overridable hook; returning false forces the plain name TextView.
     */
    public boolean isAuthorTextEnabled() {
        return true;
    }

    /**
     * 结束语音动画
     *
     * @param headerView
     */
    public void stopVoiceAnimation(View headerView, int voiceModel) {
        // The layout animation is cleared only when voiceModel is 0, and every call in this class
        // passes 0; the imgVoicePlay frame animation found under the view is then stopped, and a
        // null view is ignored.
        if (headerView != null) {
            if (voiceModel == 0) {
                AnimationUtils.Companion.clearAnimation(headerView);
            }
            setVoiceAnimation((ImageView) headerView.findViewById(R.id.imgVoicePlay), false);
        }
    }

    public NewsCommentViewHolder setShowReply(boolean showReply) {
        this.showReply = showReply;
        return this;
    }

    /**
     * One listener receives clicks from the like layout, the more link and the reply button;
     * nothing is attached when it is null.
     */
    public NewsCommentViewHolder setActionListener(NewsCommentHeaderViewHolder.OnSaySomethingClickListener listener) {
        if (null != zanLayout && listener != null) {
            zanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view);
                }
            });
        }
        if (null != moreText && listener != null) {
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view);
                }
            });
        }
        if (null != this.replyButton && listener != null) {
            this.replyButton.setOnClickListener(view -> listener.onClick(view));
        }
        if (listener != null) {
            // Reads the model and position tags from the long-clicked view and returns false, so
            // the long click is not consumed.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Object model = view.getTag(R.id.xsb_view_tag_item);
                    int position = (int) view.getTag(R.id.xsb_view_tag_item_position);
                    if (model instanceof NewsCommentBean) {
                        listener.onLongClick(view, (NewsCommentBean) model, position);
                    }
                    return false;
                }
            });
        }
        return this;
    }

    public NewsCommentViewHolder setHideZan(boolean hideZan) {
        this.hideZan = hideZan;
        return this;
    }

    /**
     * 播放语音
     *
     * @param path
     */
    public void toggleVoice(String path, ImageView imageView) {
        View itemHolder = (View) imageView.getParent();
        // Tapping the path that is playing stops it: animations in this row and in both stored
        // views stop, the player is released through MediaPlayerUtil.onDestroy, all four state
        // fields are cleared, and onComplete is reported.
        if (TextUtils.equals(commentAdapter.headerText, path)) {
            //再次点击正在播放的语音则停止播放
            AnimationUtils.Companion.clearAnimation(itemHolder);
            setVoiceAnimation(imageView, false);
            commentAdapter.footerText = null;
            commentAdapter.headerText = null;
            MediaPlayerUtil.INSTANCE.onDestroy();
            stopVoiceAnimation(commentAdapter.headerView, 0);
            stopVoiceAnimation(commentAdapter.footerView, 0);
            commentAdapter.footerView = null;
            commentAdapter.headerView = null;
            if (playListener != null) {
                playListener.onComplete();
            }
        } else {
            // Any other path becomes the preparing one: its row flickers, rows stored as playing
            // or preparing stop animating and are forgotten, and playback starts; the prepared,
            // complete or error callback then updates the state.
            commentAdapter.footerText = path;
            commentAdapter.headerText = null;
            AnimationUtils.Companion.flicker(itemHolder);
            setVoiceAnimation(imageView, false);//先重置
            stopVoiceAnimation(commentAdapter.headerView, 0);
            stopVoiceAnimation(commentAdapter.footerView, 0);
            commentAdapter.headerView = null;
            commentAdapter.footerView = null;
            MediaPlayerUtil.INSTANCE.play(imageView.getContext(), path,
                    mediaPlayer -> onVoicePrepared(itemHolder, imageView, path, mediaPlayer),
                    mediaPlayer -> onVoiceComplete(itemHolder, imageView, mediaPlayer), (mediaPlayer, what, extra) ->
                            onVoiceError(imageView, itemHolder, mediaPlayer, what, extra));
        }
    }

    private void onVoiceClick(ImageView imageView, View v) {
        // The path is the tag that bindVoice put on the clicked layout.
        String path = (String) v.getTag();
        toggleVoice(path, imageView);
    }

    public void bindImages(NewsCommentBean model) {
        // A null model hides both image lists.
        if (null == model) {
            NewsCommonUtils.setVisibility(parentImageList, View.GONE);
            NewsCommonUtils.setVisibility(imageList, View.GONE);
            return;
        }
        List<CommentLink> parentList = model.parent_links;
        if (null != parentImageList) {
            if (model.parent_type == 2 || model.parent_status == 3) {
                parentImageList.setVisibility(View.GONE);
            } else if (null == parentList || parentList.isEmpty()) {
                parentImageList.setVisibility(View.GONE);
            } else {
                parentImageList.setVisibility(View.VISIBLE);
                bindImageList(parentImageList, parentList);
            }
        }
        List<CommentLink> list = model.links;
        if (null != imageList) {
            if (null == list || list.isEmpty()) {
                imageList.setVisibility(View.GONE);
            } else {
                imageList.setVisibility(View.VISIBLE);
                bindImageList(imageList, list);
            }
        }
    }

    private void bindImageList(RecyclerView list, List<CommentLink> imageList) {
        // Only links with url_type 1 enter the URL list, so a click position counts only these
        // image links.
        ArrayList urls = new ArrayList();
        for (CommentLink link : imageList) {
            if (link.url_type == 1) {
                urls.add(link.url);
            }
        }
        NewsImageCommentAdapter adapter = new NewsImageCommentAdapter(urls, R.layout.item_image_comment);
        adapter.setClickListener(position -> openImagePreview(urls, imageList, list, position)
        );
        list.setAdapter(adapter);
    }


    /**
     * The position comes from the filtered URL list and is mapped to the matching link with
     * url_type 1 in the unfiltered link list.
     */
    private static void openImagePreview(ArrayList datum, List<CommentLink> urls, RecyclerView itemView, int position) {
        // Nothing opens when there are no image URLs or no links.
        if (datum.size() == 0 || urls.size() == 0) {
            return;
        }
        CommentLink link = findImageLink(urls, position);
        if (link == null || link.url_type != 1) {
            return;
        }
        // The browser receives every image URL plus the URL of the tapped image.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("STRING_ARRAY_LIST_KEY", datum);
        bundle.putString("STRING_KEY", link.url);
        JumpUtils.activityJump(itemView.getContext(), "/NewsPicBrowseActivity", bundle);
    }

    /**
     * Example: for url_types [2, 1, 1] and position 1, the first link is skipped, the second
     * counts as 0, and the third matches and is returned; a position past the last image link
     * returns null.
     */
    private static CommentLink findImageLink(List<CommentLink> links, int position) {
        int index = 0;
        for (CommentLink link : links) {
            if (link.url_type == 1) {
                if (index == position) {
                    return link;
                }
                index++;
            }
        }
        return null;
    }

    /**
     * 绑定语音数据
     *
     * @param path
     * @param voicePlay
     */
    public void bindVoice(String path, ImageView voicePlay, View layout, int position) {
        // Restores state on each bind: the frame animation runs only when this path is playing,
        // and the flicker shows only when it is being prepared.
        setVoiceAnimation(voicePlay, TextUtils.equals(commentAdapter.headerText, path));
        if (TextUtils.equals(commentAdapter.footerText, path)) {
            AnimationUtils.Companion.flicker(layout);
        } else {
            AnimationUtils.Companion.clearAnimation(layout);
        }
        layout.setTag(path);
        layout.setOnClickListener(v -> onVoiceClick(voicePlay, v));
    }

    /**
     * 准备播放语音
     *
     * @param itemHolder
     */
    private void onVoicePrepared(View itemHolder, ImageView imageView, String path, MediaPlayer mediaPlayer) {
        // When preparation finishes, the flicker gives way to the frame animation, the path moves
        // from footerText to headerText, and this row becomes headerView.
        AnimationUtils.Companion.clearAnimation(itemHolder);
        setVoiceAnimation(imageView, true);
        commentAdapter.headerText = path;
        commentAdapter.footerText = null;
        commentAdapter.headerView = itemHolder;
        commentAdapter.footerView = null;
        if (playListener != null) {
            playListener.onPrepared();
        }
    }

    /**
     * At the end of playback all four fields are reset, and animations stop in this row and in
     * both stored views; null is returned for Kotlin's Unit.
     */
    private Unit onVoiceComplete(View itemHolder, ImageView imageView, MediaPlayer mediaPlayer) {
        AnimationUtils.Companion.clearAnimation(itemHolder);
        setVoiceAnimation(imageView, false);
        commentAdapter.headerText = null;
        commentAdapter.footerText = null;
        stopVoiceAnimation(commentAdapter.headerView, 0);
        stopVoiceAnimation(commentAdapter.footerView, 0);
        commentAdapter.headerView = null;
        commentAdapter.footerView = null;
        if (playListener != null) {
            playListener.onComplete();
        }
        return null;
    }

    private Boolean onVoiceError(ImageView imageView, View itemHolder, MediaPlayer mediaPlayer, Integer what, Integer extra) {
        // After a toast, an error clears the same state as completion and then reports onError.
        ToastUtils.showToast(imageView.getContext(), "播放语音失败，请重试");
        AnimationUtils.Companion.clearAnimation(itemHolder);
        setVoiceAnimation(imageView, false);
        commentAdapter.headerText = null;
        commentAdapter.footerText = null;
        stopVoiceAnimation(commentAdapter.headerView, 0);
        stopVoiceAnimation(commentAdapter.footerView, 0);
        commentAdapter.headerView = null;
        commentAdapter.footerView = null;
        if (playListener != null) {
            playListener.onError();
        }
        return false;
    }

    public void setPlayListener(OnPlayListener listener) {
        playListener = listener;
    }

    /**
     * Example with min 255 and max 576: 10 seconds or less gives 255; 35 seconds gives 255 +
     * 321*25/50 = 255 + 160 = 415 with integer division; 60 seconds gives 576.
     */
    public void setVoiceWidth(int playTime, View layout) {
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        if (playTime <= 10) {
            layoutParams.width = minVoiceWidth;
        } else {
            layoutParams.width = minVoiceWidth + ((maxVoiceWidth - minVoiceWidth) * (playTime - 10) / 50);
        }
        layout.setLayoutParams(layoutParams);
    }

    /**
     * Reports the playback stages that the voice callbacks reach: preparation done, completion or
     * stop, and error.
     */
    public interface OnPlayListener {
        void onPrepared();

        void onComplete();

        void onError();
    }
}
