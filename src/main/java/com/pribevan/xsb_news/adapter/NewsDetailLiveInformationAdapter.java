/*
 * Shows the entries of a live news feed as a timeline list, choosing a row layout for each entry
 * from its reply, its type and its image count. getItemViewType picks a layout resource id,
 * getViewHolder turns that same id into a holder subclass, and setViewData hands each row to that
 * holder's own bind. Every non-empty holder ends by drawing the shared timeline parts. These read
 * the sort order from the fragment set through setFragment and send sort taps back to it. Voice
 * and video rows call pausePlayers when playback starts, and pausePlayers reaches the hosting
 * activity's pause().
 */
package com.pribevan.xsb_news.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.Utils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;
import com.pribevan.widget.NewsPlayVoiceView;
import com.pribevan.xsb_news.ItemDecoration.MyGridDividerItemDecoration;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.activity.NewsDetailLiveActivity;
import com.pribevan.xsb_news.bean.NewsDetailLiveInformationBean;
import com.pribevan.xsb_news.fragment.NewsDetailLiveInformationFragment;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public class NewsDetailLiveInformationAdapter extends BaseRecyclerAdapter<NewsDetailLiveInformationBean, NewsDetailLiveInformationAdapter.NewsDetailLiveInformationViewHolder> {

    /**
     * Each layout resource id also serves as the view type value, so getItemViewType and
     * getViewHolder must agree on these constants.
     */
    private static final int textLayoutRes = R.layout.news_item_detail_live_information_text;
    private static final int videoLayoutRes = R.layout.news_item_detail_live_information_video;
    private static final int oneImgLayoutRes = R.layout.news_item_detail_live_information_one_img;
    private static final int moreImgLayoutRes = R.layout.news_item_detail_live_information_more_img;
    private static final int voiceLayoutRes = R.layout.news_item_detail_live_information_voice;
    private static final int linkLayoutRes = R.layout.news_item_detail_live_information_link;
    private static final int replyLayoutRes = R.layout.news_item_detail_live_information_reply;
    private static final int emptyLayoutRes = R.layout.news_item_detail_live_information_empty;

    @Override
    protected NewsDetailLiveInformationAdapter.NewsDetailLiveInformationViewHolder getViewHolder(View view, int viewType) {
        if (viewType == replyLayoutRes) {
            return new ReplyViewHolder(view, viewType);
        } else if (viewType == textLayoutRes) {
            return new WordViewHolder(view, viewType);
        } else if (viewType == videoLayoutRes) {
            return new VideoViewHolder(view, viewType);
        } else if (viewType == oneImgLayoutRes || viewType == moreImgLayoutRes) {
            return new ImgViewHolder(view, viewType);
        } else if (viewType == voiceLayoutRes) {
            return new VoiceViewHolder(view, viewType);
        } else if (viewType == linkLayoutRes) {
            return new LinkViewHolder(view, viewType);
        } else if (viewType == emptyLayoutRes) {
            return new EmptyViewHolder(view, viewType);
        }
        // Any other view type gets the plain holder, which runs the full shared bind. This
        // includes whatever super.getItemViewType returns for unknown entry types.
        return new NewsDetailLiveInformationViewHolder(view, viewType);
    }

    /**
     * 暂停所有播放
     */
    public void pausePlayers() {
        // Does nothing when no fragment is set or when its activity is not a
        // NewsDetailLiveActivity. That covers a fragment with no activity, since instanceof is
        // false for null.
        if (fragment != null && fragment.getActivity() instanceof NewsDetailLiveActivity) {
            ((NewsDetailLiveActivity) fragment.getActivity()).pause();
        }
    }

    @Override
    public int getItemViewType(int position) {
        NewsDetailLiveInformationBean bean = getData().get(position);
        // A null entry gets the empty layout, whose holder binds nothing.
        if (bean == null) {
            return emptyLayoutRes;
        }
        // A reply with a non-empty id wins over the entry type. For example, a type 2 entry that
        // carries such a reply renders as a reply row, not a video.
        if (bean.reply != null && !TextUtils.isEmpty(bean.reply.id)) {
            return replyLayoutRes;
        }
        int type = bean.type;
        if (type == 0) {
            return textLayoutRes;
        } else if (type == 1) {
            // Exactly one url gives the single image layout; zero, two or more give the grid
            // layout.
            if (Utils.sizeOf(bean.extraUrl) == 1) {
                return oneImgLayoutRes;
            }
            return moreImgLayoutRes;
        } else if (type == 2) {
            return videoLayoutRes;
        } else if (type == 3) {
            return voiceLayoutRes;
        } else if (type == 4) {
            return linkLayoutRes;
        }

        return super.getItemViewType(position);
    }

    /**
     * Must be set before rows bind. bindTimeLine reads fragment.request.asc, and its click calls
     * fragment.sort(), both without a null check.
     */
    NewsDetailLiveInformationFragment fragment;

    public NewsDetailLiveInformationAdapter setFragment(NewsDetailLiveInformationFragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    protected void setViewData(NewsDetailLiveInformationViewHolder holder, final NewsDetailLiveInformationBean bean, int position) {
        // Dispatches to the bind of whichever holder subclass the view type chose.
        if (holder != null)
            holder.bind(holder, bean, position);
    }

    public class NewsDetailLiveInformationViewHolder extends BaseRecycleViewHolder {
        TextView nameView;
        TextView timeView;
        TextView contentTextView;
        ImageView headerView;
        ImageView shangBangView;
        View sortLayout;
        ImageView timeLineView;
        ImageView sortView;//升降序

        /**
         * Looks up the shared header and timeline views for every row layout. bindTimeLine then
         * uses them without null checks, so each layout whose holder binds the timeline needs
         * these ids.
         */
        public NewsDetailLiveInformationViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            nameView = itemView.findViewById(R.id.rtv_name);
            timeView = itemView.findViewById(R.id.rtv_time);
            contentTextView = itemView.findViewById(R.id.rtv_content);
            headerView = itemView.findViewById(R.id.civ_header);
            shangBangView = itemView.findViewById(R.id.img_shangBang);
            sortLayout = getView(R.id.ll_sort);
            sortView = (ImageView) getView(R.id.img_sort);
            timeLineView = (ImageView) getView(R.id.img_timeLine);
        }

        public void bindTimeLine(final int position, final NewsDetailLiveInformationBean bean) {
            // Only the first row gets the selected circle and the sort toggle, so the toggle sits
            // at the top of the list in either order.
            timeLineView.setImageResource(position == 0 ? R.drawable.newsdetailspage_live_infor_circle_selected : R.drawable.newsdetailspage_live_infor_circle_default);
            // publish_timestamp is in seconds. The long literal makes the product a long, since
            // int arithmetic would overflow for any value above 2,147,483.
            timeView.setText(NewsCommonUtils.displayTimeByMS(bean.publish_timestamp * 1000L));
            Utils.setVisibilityIfChanged(shangBangView, bean.if_mark == 1 ? View.VISIBLE : View.GONE);
            Utils.setVisibilityIfChanged(sortLayout, position == 0 ? View.VISIBLE : View.GONE);
            sortView.setImageResource(fragment.request.asc ? R.drawable.newsdetailspage_live_infor_ascend_btn : R.drawable.newsdetailspage_live_infor_descend_btn);
            // The listener is set on every bind, even when the toggle is hidden. A tap asks the
            // fragment to re-sort.
            sortLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.sort();
                }
            });
        }

        public void bind(NewsDetailLiveInformationViewHolder holder, final NewsDetailLiveInformationBean bean, int position) {
            nameView.setText(bean.nickname);
            GlideAppUtils.disPlay(itemView.getContext(), bean.headimage, headerView);
            contentTextView.setText(bean.content);
            // Rows with empty content hide the text view instead of leaving a blank line.
            Utils.setVisibilityIfChanged(contentTextView, TextUtils.isEmpty(bean.content) ? View.GONE : View.VISIBLE);
            bindTimeLine(position, bean);
        }
    }

    public class ReplyViewHolder extends NewsDetailLiveInformationViewHolder {
        TextView nickNameView;
        TextView contentView;

        public ReplyViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            nickNameView = (TextView) getView(R.id.tv_nickName);
            contentView = (TextView) getView(R.id.tv_CommentContent);
        }

        /**
         * Skips super.bind. The header, avatar and main text show the replied-to user's nickname,
         * headimage and feedback. The quote area shows this entry's own nickname and content.
         * bean.reply is non-null here because only entries with a reply get this view type.
         */
        @Override
        public void bind(NewsDetailLiveInformationViewHolder holder, final NewsDetailLiveInformationBean bean, int position) {
            nameView.setText(bean.reply.nickname);
            GlideAppUtils.disPlay(itemView.getContext(), bean.reply.headimage, headerView);
            contentTextView.setText(bean.reply.feedback);
            Utils.setVisibilityIfChanged(contentTextView, TextUtils.isEmpty(bean.reply.feedback) ? View.GONE : View.VISIBLE);
            nickNameView.setText(bean.nickname);
            contentView.setText(bean.content);
            bindTimeLine(position, bean);
        }
    }

    public class EmptyViewHolder extends NewsDetailLiveInformationViewHolder {
        public EmptyViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        /**
         * Left empty because this holder serves null entries, which the base bind would
         * dereference.
         */
        @Override
        public void bind(NewsDetailLiveInformationViewHolder holder, NewsDetailLiveInformationBean bean, int position) {
        }
    }

    public class LinkViewHolder extends NewsDetailLiveInformationViewHolder {

        /**
         * Field initializers run after the super constructor returns, so getView can already find
         * these views here.
         */
        TextView titleView = (TextView) getView(R.id.tv_linkName);
        LinearLayout linkLayout = (LinearLayout) getView(R.id.ll_link);

        public LinkViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void bind(NewsDetailLiveInformationViewHolder holder, final NewsDetailLiveInformationBean bean, int position) {
            super.bind(holder, bean, position);
            titleView.setText(bean.title);
            linkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.activityJump(v.getContext(), bean.link);
                }
            });
        }
    }

    public class VoiceViewHolder extends NewsDetailLiveInformationViewHolder {

        NewsPlayVoiceView voiceView;

        public VoiceViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            voiceView = itemView.findViewById(R.id.news_playVoice);
        }

        @Override
        public void bind(NewsDetailLiveInformationViewHolder holder, final NewsDetailLiveInformationBean bean, int position) {
            super.bind(holder, bean, position);
            // Only the first url is played. A list that Utils.isEmpty reports as empty passes a
            // null path.
            String path = Utils.isEmpty(bean.extraUrl) ? null : bean.extraUrl.get(0);
            voiceView.setBean(bean);
            voiceView.setPath(path);
            voiceView.setOnPlayVoiceListener(new NewsPlayVoiceView.OnPlayVoiceListener() {
                @Override
                public void onPlayStateChange(boolean isStart, SimpleExoPlayer player) {
                    // Only a start triggers pausePlayers; a stop does nothing here.
                    if (isStart) {
                        pausePlayers();
                    }
                }
            });
        }
    }

    public class ImgViewHolder extends NewsDetailLiveInformationViewHolder {
        RecyclerView imgRecycler;
        ImageView picView;
        /******************** 图片宽高尺寸 ******************/
        int imgItemSize;//多张图片，每张的尺寸
        int imgWidth;// 一张图：显示图片的整个宽度
        int imgGap;// 图片间距等于 ItemDecoration space

        public ImgViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            picView = itemView.findViewById(R.id.civ_pic);
            imgRecycler = itemView.findViewById(R.id.rcv_img);
            // Row width is the screen width minus twice the side padding dimension, minus 14dp and
            // 10dp. For example, a 1080px screen with 32px padding at density 3 gives 1080 - 64 -
            // 42 - 30 = 944px.
            imgWidth = DensityUtil.getScreenWidth(itemView.getContext()) - (int) itemView.getResources().getDimension(R.dimen.news_detail_response_padding) * 2 - DensityUtil.dip2px(itemView.getContext(), 7 + 7) - DensityUtil.dip2px(itemView.getContext(), 5 + 5);
            imgGap = DensityUtil.dip2px(itemView.getContext(), 9);
            LogUtils.logCallback("-------ImgViewHolder------->" + imgWidth);
            // Three cells and two gaps fill imgWidth. With 944px and a 27px gap, (944 - 54) / 3 =
            // 296px, with the remainder dropped by integer division.
            imgItemSize = (imgWidth - 2 * imgGap) / 3;
            // The decoration is added once here rather than in bind, so recycled holders do not
            // stack decorations.
            if (imgRecycler != null) {
                imgRecycler.addItemDecoration(new MyGridDividerItemDecoration(imgGap, itemView.getResources().getColor(R.color.transparent)));
            }
        }

        @Override
        public void bind(NewsDetailLiveInformationViewHolder holder, final NewsDetailLiveInformationBean bean, int position) {
            super.bind(holder, bean, position);
            // With neither view in the inflated layout, only the shared part is bound.
            if (picView == null && imgRecycler == null) {
                return;
            }

            if (picView != null) {// 一张图
                ViewGroup.LayoutParams lp = picView.getLayoutParams();
                lp.width = imgWidth;
                // Multiplication happens first, so the height keeps the 298:168 ratio, e.g. width
                // 700 gives 700 * 168 / 298 = 394px.
                lp.height = imgWidth * 168 / 298;
                picView.setLayoutParams(lp);
                // getItemViewType picks the single image layout only when extraUrl has exactly one
                // entry, so index 0 is present there.
                GlideAppUtils.disPlay(itemView.getContext(), bean.extraUrl.get(0), picView);
                picView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The browser gets the HEADER: prefixed url list and the tapped url, which
                        // are the same single url here.
                        Bundle bundle = NewsJavaScriptObjectInterface.toPicBrowseBundle("HEADER:" + bean.extraUrl.get(0), bean.extraUrl.get(0));
                        NewsJavaScriptObjectInterface.jumpToNewsPicBrowseActivity(v.getContext(), bundle);
                    }
                });
            } else {
                // A new adapter over extraUrl is created on every bind, so a recycled grid always
                // shows this entry's urls.
                imgRecycler.setAdapter(new BaseRecyclerAdapter<String, BaseRecycleViewHolder>(bean.extraUrl, R.layout.news_item_detail_live_information_img_item) {
                    @Override
                    protected void setViewData(BaseRecycleViewHolder holder, final String imgUrl, final int position) {
                        ImageView iv = (ImageView) holder.getView(R.id.img_item);
                        ViewGroup.LayoutParams lp = iv.getLayoutParams();
                        lp.width = imgItemSize;
                        lp.height = imgItemSize;
                        iv.setLayoutParams(lp);
                        GlideAppUtils.disPlay(ImgViewHolder.this.itemView.getContext(), imgUrl, iv);
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // getData() here is the inner adapter's url list, not the outer
                                // entries.
                                int size = Utils.sizeOf(getData());
                                if (size > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("HEADER:");
                                    for (int i = 0; i < size; i++) {
                                        builder.append(getData().get(i));
                                        // Joins the urls with @:@ and no trailing separator, so a,
                                        // b, c becomes HEADER:a@:@b@:@c. The tapped url is passed
                                        // separately.
                                        builder.append(i == size - 1 ? "" : "@:@");
                                    }
                                    String url = builder.toString();
                                    Bundle bundle = NewsJavaScriptObjectInterface.toPicBrowseBundle(url, imgUrl);
                                    NewsJavaScriptObjectInterface.jumpToNewsPicBrowseActivity(v.getContext(), bundle);
                                }

                            }
                        });
                    }
                });
            }
        }
    }

    public class VideoViewHolder extends NewsDetailLiveInformationViewHolder {
        ImageView coverView;
        int videoWidth;
        ViewGroup decorView;
        private VideoPlayerViewManager playerManager;

        public VideoViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            coverView = itemView.findViewById(R.id.civ_pic);
            playerManager = VideoPlayerViewManager.getInstance();
            // The item view's context must be an Activity or this cast throws. Its window decor
            // view is later handed to the player manager.
            decorView = (ViewGroup) ((Activity) itemView.getContext()).getWindow().getDecorView();
            videoWidth = DensityUtil.getScreenWidth(itemView.getContext()) - (int) itemView.getResources().getDimension(R.dimen.news_detail_response_padding) * 2 - DensityUtil.dip2px(itemView.getContext(), 7 + 7) - DensityUtil.dip2px(itemView.getContext(), 5 + 5);
            ViewGroup.LayoutParams lp = coverView.getLayoutParams();
            lp.width = videoWidth;
            // Same ratio as single images, so covers and single images share a height.
            lp.height = videoWidth * 168 / 298;
            coverView.setLayoutParams(lp);
        }

        @Override
        public void bind(NewsDetailLiveInformationViewHolder holder, final NewsDetailLiveInformationBean bean, int position) {
            super.bind(holder, bean, position);
            // The snap image is the cover when present; otherwise the video url itself is handed
            // to the image loader.
            String cover = !TextUtils.isEmpty(bean.snap) ? bean.snap : bean.video;
            GlideAppUtils.disPlay(itemView.getContext(), cover, coverView);

            // Passes the cover view, the video url, the decor view and the cover's computed
            // height. The listener calls pausePlayers on STATE_PLAY and always returns false.
            playerManager.bindVideo(coverView, null, bean.video, null, 0L, decorView, -1, coverView.getLayoutParams().height, 0, true, new VideoPlayerViewManager.OnPlayCompleteListener() {
                @Override
                public boolean onPlayStateChange(int state, VideoPlayerView view) {
                    if (state == VideoPlayerView.STATE_PLAY) {
                        pausePlayers();
                    }
                    return false;
                }
            },null);
        }
    }

    /**
     * Text entries need nothing beyond the shared bind.
     */
    public class WordViewHolder extends NewsDetailLiveInformationViewHolder {

        public WordViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }
}
