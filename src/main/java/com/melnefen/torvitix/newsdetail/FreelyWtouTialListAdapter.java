/*
 * Binds a feed of posts and time-group headers to row layouts. The row layout is chosen from which
 * cover-image fields, video URL and picture list an item has. getItemViewLayoutId and convert test
 * the same conditions in the same order, so each bound row finds the views its layout holds. The
 * mType value from setType decides whether rows show owner controls (delete, follow) or visitor
 * controls (more, pin badge), and whether a compact statistics footer is used. Clicks on tagged
 * views come back to onClick, which reads the item by its position tag. upDateView lets partial
 * refreshes update only the like state and the name.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.attendance.utils.FollowUtils;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.activity.video.DjhChannelVideoPlayerActivity;
import com.melnefen.torvitix.djh.adapter.base.adapter.BaseViewHolder;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.djh.utils.VideoUtils;
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.melnefen.torvitix.view.MultiImageViewLayout;
import com.melnefen.torvitix.view.alltextview.ShowAllSpan;
import com.melnefen.torvitix.view.gridimageview.ImageInfo;
import com.melnefen.torvitix.view.gridimageview.NineGridView;
import com.melnefen.torvitix.view.gridimageview.NineGridViewClickAdapter;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter over ColunmNewsListBean items. It listens for clicks on the "show all" span of the
 * collapsed text, and for clicks on the comment, share and remark views tagged with a row
 * position.
 */
public class FreelyWtouTialListAdapter extends CommentBaseAdapter<ColunmNewsListBean> implements ShowAllSpan.OnAllSpanClickListener {

    /**
     * Screen width in pixels, taken from index 0 of getScreenWidthHeight when the adapter is
     * built. It is the base for every image width computed in convert.
     */
    protected int mScreenWidth = AppconfigBase.getScreenWidthHeight()[0];
    /**
     * Display mode, default 0. Below 1 the time line gets the topic field and owner controls are
     * used. At 1 or more, posts by other users show the more button. At 600 or more the compact
     * statistics footer is used as well.
     */
    private int mType;

    public FreelyWtouTialListAdapter(Context context) {
        super(context);
    }

    /**
     * The checks are evaluated in order, and the first match wins. Group headers (gtype 600) come
     * first. Next come three covers, then a second cover with a video URL, then a picture list.
     * Any other mix of covers falls through to the single-cover tests, and every case not matched
     * there uses the no-image layout.
     */
    @Override
    protected int getItemViewLayoutId(int position, ColunmNewsListBean item) {
        // Gtype 600 marks a synthetic date-header row rather than a post.
        if (item.getGtype() == 600) {
            /**
             * 根据时间分组
             */
            return R.layout.freely_user_main_list_group_layout;
        } else if (!StringUtil.isEmptyString(item.getFace_1()) && !StringUtil.isEmptyString(item.getFace_2())
                && !StringUtil.isEmptyString(item.getFace_3())) {
            return R.layout.freelyimgtxt_list_multi_img_item_layout;
        } else {
            String mUrl = item.getVideoUrl();
            if (!StringUtil.isEmptyString(item.getFace_2()) && !StringUtil.isEmptyString(mUrl)) {
                return R.layout.freely_list_video_item_layout;
            } else {
                // Only a null picture list is excluded here. An empty list still selects the grid
                // layout, and convert then hides the grid.
                if (item.getExtend() != null && item.getExtend().getPictures() != null) {
                    return R.layout.freely_list_multiple_img_item_layout;
                } else {
                    if (!StringUtil.isEmptyString(item.getFace_1()) && StringUtil.isEmptyString(item.getFace_3())) {
                        return R.layout.freelyimgtxt_list_not_img_item_layout;
                    } else if (StringUtil.isEmptyString(item.getFace_1()) && !StringUtil.isEmptyString(item.getFace_2())
                            && StringUtil.isEmptyString(item.getFace_3())) {
                        return R.layout.freelyimgtxt_list_big_img_item_layout;
                    } else if (StringUtil.isEmptyString(item.getFace_1()) && StringUtil.isEmptyString(item.getFace_2())
                            && StringUtil.isEmptyString(item.getFace_3())) {
                        return R.layout.freelyimgtxt_list_not_img_item_layout;
                    } else {
                        return R.layout.freelyimgtxt_list_not_img_item_layout;
                    }
                }
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder mHolder, final ColunmNewsListBean item, int position) {
        // Header rows end early, so none of the shared post bindings below run against a layout
        // that lacks those views.
        if (item.getGtype() == 600) {
            /**
             * 根据时间分组
             */
            int[] mDates = AppconfigBase.getCurrentYearMothDay(item.getReleaseTime()*1000L);
            mHolder.setText(R.id.day_id, mDates[2] + "");
            // Pads the month to two digits: 5 becomes "05", while 12 stays "12".
            mHolder.setText(R.id.month, mDates[0] + "-" + (mDates[1] < 10 ? "0" + mDates[1] : mDates[1]));
            return;
        } else if (!StringUtil.isEmptyString(item.getFace_1()) && !StringUtil.isEmptyString(item.getFace_2())
                && !StringUtil.isEmptyString(item.getFace_3())) {
            MultiImageViewLayout mGird = mHolder.getView(R.id.column_item_grid_id);
            // The null check lets this branch run even when the view holder's layout has no grid
            // view.
            if (mGird != null) {
                mGird.setRound(true);
                mGird.setIsOneRow(true);
                mGird.setNotClick(true);
                mGird.setOneRowHeight(XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_72d5));
                mGird.setPxImagePadding(XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_2));
                mGird.setMaxRowCount(3);
                List<String> mValues = new ArrayList<>();
                mValues.add(AppconfigBase.ImageUrl(item.getFace_1()));
                mValues.add(AppconfigBase.ImageUrl(item.getFace_2()));
                mValues.add(AppconfigBase.ImageUrl(item.getFace_3()));
                mGird.setList(mValues);
            }
        } else {
            final String mUrl = item.getVideoUrl();
            if (!StringUtil.isEmptyString(item.getFace_2()) && !StringUtil.isEmptyString(mUrl)) {
                // The arguments follow the same height, width, target-width order as the big-image
                // call below. The player area is sized in a 320:600 ratio across the screen width
                // minus two space_12 margins.
                AppConfig.setViewLayoutViewHeight(mHolder.getView(R.id.player_container_novideo), (int) 320,
                        (int) 600, mScreenWidth - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_12 )* 2);
                mHolder.getView(R.id.player_container_novideo).setTag(position);
                KtUtilsKt.display((ImageView) mHolder.getView(R.id.thumb), item.getFace_2());
            } else {
                // The picture list feeds a nine-grid. Each URL is normalised once and used as both
                // the thumbnail and the large image.
                if (item.getExtend() != null && item.getExtend().getPictures() != null) {
                    ArrayList<ImageInfo> infos = new ArrayList<ImageInfo>();
                    List<String> urls = item.getExtend().getPictures();
                    NineGridView nineGrid = mHolder.getView(R.id.gridview_id);
                    // A null or empty list hides the grid instead of leaving a stale adapter from
                    // a recycled row.
                    if (urls != null && urls.size() > 0) {
                        for (String url : urls) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(AppconfigBase.ImageUrl(url));
                            info.setBigImageUrl(AppconfigBase.ImageUrl(url));
                            infos.add(info);
                        }
                        nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, infos));
                        nineGrid.setVisibility(View.VISIBLE);
                    } else {
                        nineGrid.setVisibility(View.GONE);
                    }
                } else {
                    // Two cases reach the small-thumbnail branch. The first is a first cover with
                    // no third cover. The second is only a third cover; there the thumbnail box is
                    // sized and then hidden, because only face_1 is drawn.
                    if (!StringUtil.isEmptyString(item.getFace_1()) && StringUtil.isEmptyString(item.getFace_3())
                            || (!StringUtil.isEmptyString(item.getFace_3()) && StringUtil.isEmptyString(item.getFace_1()) && StringUtil.isEmptyString(item.getFace_2()))) {
                        ImageView img = mHolder.getView(R.id.netimg_night_img_id);
                        // The thumbnail box is sized 3:4 (height to width). Its width is 28% of
                        // the screen after three space_12 and two space_4 gaps. For example, with
                        // a 1080px screen, a 36px space_12 and a 12px space_4: (1080 - 108 - 24) ×
                        // 0.28 = 265px.
                        AppConfig.setViewLayoutViewHeight(mHolder.getView(R.id.column_img_root_id), 3,
                                4, (int) ((mScreenWidth - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_12 )* 3 - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_4 )* 2) * 0.28d));
                        String mPicUrl = item.getFace_1();
                        if (StringUtil.isEmptyString(mPicUrl)) {
                            mHolder.setVisible(R.id.column_img_root_id, false);
                        } else {
                            mHolder.setVisible(R.id.column_img_root_id, true);
                            KtUtilsKt.display( img,mPicUrl);
                        }
                    } else if (StringUtil.isEmptyString(item.getFace_1()) && !StringUtil.isEmptyString(item.getFace_2())
                            && StringUtil.isEmptyString(item.getFace_3())) {
                        String mPicUrl = item.getFace_2();
                        // Width and height are read from the "w" and "h" query values of the image
                        // URL. Without both the 375x211 default ratio is used.
                        String w = AppconfigBase.getUrlVaule("w", mPicUrl);
                        String h = AppconfigBase.getUrlVaule("h", mPicUrl);
                        double mW = 375;
                        double mH = 211;
                        // Both values must be present, or the 375x211 default is kept. Mixing one
                        // URL value with one default is not possible. For example, "w=750&h=422"
                        // keeps roughly the same 16:9 shape as the default.
                        if (!StringUtil.isEmptyString(w) && !StringUtil.isEmptyString(h)) {
                            mW = Double.valueOf(w);
                            mH = Double.valueOf(h);
                        }
                        // The big image spans the screen minus a space_12 margin on each side. Its
                        // height follows the mH:mW ratio at that width.
                        int wid = mScreenWidth - (XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_12 )* 2);
                        AppConfig.setViewLayoutViewHeight(mHolder.getView(R.id.melnefen_column_item_live_img_id),
                                (int) mH, (int) mW, wid);
                        KtUtilsKt.display((ImageView) mHolder.getView(R.id.netimg_night_img_id), mPicUrl);

                    } else {
                        // Rows that match no image case hide the image root when their layout has
                        // one. This stops a recycled row from showing the previous item's picture.
                        if (mHolder.getView(R.id.column_img_root_id) != null) {
                            mHolder.setVisible(R.id.column_img_root_id, false);
                        }
                    }
                }
            }
        }
        // The shared bindings from here on apply to every post row, whatever its image layout.
        mHolder.setText(R.id.u_name_id, item.getTopic().getName());
        // The body text collapses to three lines. Its position tag and the span listener let a tap
        // on the expand span identify the row.
        EllipsizeTextView mContent = mHolder.getView(R.id.remark_id);
        mContent.setMaxShowLines(3);
        mContent.setTag(position);
        mContent.setOnAllSpanClickListener(this);
        mHolder.setOnItemChildClickListener(R.id.remark_id, new SuperBaseAdapter.OnItemChildClickListener());
        // Type 71 posts prefer their content over their title. Newlines become <br> so that
        // setContent keeps the line breaks. If the content is empty, the title is used and the
        // view is hidden when the title is empty too.
        if (item.getType() == 71) {
            String mRemark = item.getContent();
            String mTitle = item.getTitle();
            if (!StringUtil.isEmptyString(mRemark)) {
                mHolder.setVisible(R.id.remark_id, true);
                mContent.setContent(mRemark.replaceAll("\n", "<br>"));
            } else {
                if (StringUtil.isEmptyString(mTitle)) {
                    mHolder.setVisible(R.id.remark_id, false);
                } else {
                    mHolder.setVisible(R.id.remark_id, true);
                }
                mContent.setMyText(mTitle);
            }
        } else {
            // All other types show only the title, and the view is hidden when the title is empty.
            if (StringUtil.isEmptyString(item.getTitle())) {
                mHolder.setVisible(R.id.remark_id, false);
            } else {
                mHolder.setVisible(R.id.remark_id, true);
            }
            mContent.setMyText(item.getTitle());
        }
        // Relative time comes from the release time in milliseconds. When mType is below 1 and the
        // topic has a field, " · field" is appended.
        String mTime = AppconfigBase.timeAgo(AppConfig.getLongTime(item.getReleaseTime()*1000L), "yyyy-MM-dd HH:mm:ss", true);
        if (mType < 1 && !StringUtil.isEmptyString(item.getTopic().getField())) {
            mTime += " · " + item.getTopic().getField();
        }
        mHolder.setText(R.id.time_id, mTime);
        // Only layouts with a comment button get the comment and share tags, click wiring and
        // counts. A zero count shows the fixed label text in place of the number.
        if (mHolder.getView(R.id.comment_icon_root) != null) {
            mHolder.setTag(R.id.comment_icon_root, position);
            mHolder.setTag(R.id.share_icon_root, position);
            mHolder.setOnClickListener(R.id.comment_icon_root, this);
            mHolder.setOnClickListener(R.id.share_icon_root, this);
            mHolder.setText(R.id.fav_num_id, item.getLikeCount() == 0 ? "点赞" : item.getLikeCount() + "");
            mHolder.setText(R.id.pl_num_id, item.getCommentCount() == 0 ? "评论" : item.getCommentCount() + "");
        }
        KtUtilsKt.display((ImageView) mHolder.getView(R.id.comment_user_face_id),
                item.getTopic().getLogo(), R.drawable.skin_user_center_face);
        // Ident 1 is the only value that shows the freely_user_v_id badge over the avatar.
        if (item.getTopic().getIdent() == 1) {
            mHolder.setVisible(R.id.freely_user_v_id, true);
        } else {
            mHolder.setVisible(R.id.freely_user_v_id, false);
        }
        // This branch shows the more button pinned right, hides delete and follow, and shows the
        // zd_id badge only when recommend is 1.
        if (mType >= 1 && item.getTopic().getId() != SharedPreferencesUtil.getInstance().getUserId()) {
            // 他人主页
            mHolder.setVisible(R.id.more_id, true);
            ((RelativeLayout.LayoutParams) mHolder.getView(R.id.more_id).getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mHolder.setVisible(R.id.delete_id, false);
            mHolder.setVisible(R.id.flow_id, false);
            if (item.getRecommend() == 1) {
                mHolder.setVisible(R.id.zd_id, true);
            } else {
                mHolder.setVisible(R.id.zd_id, false);
            }
        } else {
            // When mType is below 1, delete_id is shown only for other users' posts. flow_id is
            // hidden for the user's own posts and shown otherwise.
            if (item.getTopic().getId() != SharedPreferencesUtil.getInstance().getUserId()) {
                mHolder.setVisible(R.id.delete_id, true);
                mHolder.setVisible(R.id.flow_id, true);
            } else {
                mHolder.setVisible(R.id.delete_id, false);
                mHolder.setVisible(R.id.flow_id, false);
            }
            mHolder.setVisible(R.id.more_id, false);
        }
        // The follow button text, background and colour come from the local follow cache keyed by
        // topic id. They are set even when the button is hidden, so later visibility changes show
        // the right state.
        if (FollowUtils.INSTANCE.checkFollowCache(item.getTopic().getId())) {
            mHolder.setText(R.id.flow_id, "已关注");
            mHolder.b(R.id.flow_id, R.drawable.freely_follow_not_bg);
            mHolder.setTextColor(R.id.flow_id, ContextCompat.getColor(mContext, R.color.freely_follow_yes_color));
        } else {
            mHolder.setText(R.id.flow_id, "+ 关注");
            mHolder.b(R.id.flow_id, R.drawable.freely_follow_yes_bg);
            mHolder.setTextColor(R.id.flow_id, ContextCompat.getColor(mContext, R.color.freely_follow_not_color));
        }
        mHolder.setOnItemChildClickListener(R.id.delete_id, new SuperBaseAdapter.OnItemChildClickListener());
        mHolder.setOnItemChildClickListener(R.id.flow_id, new SuperBaseAdapter.OnItemChildClickListener());
        mHolder.setOnItemChildClickListener(R.id.more_id, new SuperBaseAdapter.OnItemChildClickListener());
        mHolder.setOnItemChildClickListener(R.id.face_root_id, new SuperBaseAdapter.OnItemChildClickListener());
        mHolder.setOnItemChildClickListener(R.id.u_name_id, new SuperBaseAdapter.OnItemChildClickListener());
        if (item.isLikeClick()) {
            mHolder.setImageResource(R.id.collection_icon_id, R.mipmap.freely_zan_yes);
        } else {
            mHolder.setImageResource(R.id.collection_icon_id, R.mipmap.freely_zan_not);
        }
        // The position goes into the tag so the click lambda reads it when tapped. A recycled view
        // then acts on the row it currently shows, not the row it was first built for.
        mHolder.getView(R.id.collection_icon_root).setTag(position);
        mHolder.setOnClickListener(R.id.collection_icon_root, view -> addLike((Integer) view.getTag(), view));
        // The duration badge exists only in some layouts. It shows when the extend data has a
        // positive duration, formatted by stringForTime.
        if (mHolder.getView(R.id.video_time_id) != null) {
            if (item.getExtend() != null && item.getExtend().getDuration() > 0) {
                mHolder.setText(R.id.video_time_id, AppconfigBase.stringForTime(item.getExtend().getDuration()));
                mHolder.setVisible(R.id.video_time_root_id, true);
            } else {
                mHolder.setVisible(R.id.video_time_root_id, false);
            }
        }

        // Mode 600 and up replaces the top and bottom topic bars with a padded list and a
        // statistics footer.
        if (mType >= 600) {
            mHolder.setVisible(R.id.topic_top_root_id, false);
            mHolder.setVisible(R.id.topic_bottum_root_id, false);
            if (mHolder.getView(R.id.list_root_id) != null) {
                mHolder.getView(R.id.list_root_id).setPadding(0, XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_12 ), 0, 0);
            }
            // Share views are tagged with the position in both cases, so a tag is always present
            // if they are tapped after becoming visible.
            if (item.getShare() != null) {
                mHolder.setVisible(R.id.share_icon, true);
                mHolder.setVisible(R.id.fx_num_id, true);

                mHolder.setTag(R.id.share_icon, position);
                mHolder.setOnClickListener(R.id.share_icon, this);
                mHolder.setTag(R.id.fx_num_id, position);
                mHolder.setOnClickListener(R.id.fx_num_id, this);
            } else {
                mHolder.setVisible(R.id.share_icon, false);
                mHolder.setVisible(R.id.fx_num_id, false);
                mHolder.setTag(R.id.share_icon, position);
                mHolder.setTag(R.id.fx_num_id, position);
            }
            // Each statistic's label and number hide together when its count is zero or less.
            if (item.getView() <= 0) {
                mHolder.setVisible(R.id.y_txt_id, false);
                mHolder.setVisible(R.id.y_num_id, false);
            } else {
                mHolder.setVisible(R.id.y_txt_id, true);
                mHolder.setVisible(R.id.y_num_id, true);
            }
            if (item.getCommentCount() <= 0) {
                mHolder.setVisible(R.id.p_txt_id, false);
                mHolder.setVisible(R.id.p_num_id, false);
            } else {
                mHolder.setVisible(R.id.p_txt_id, true);
                mHolder.setVisible(R.id.p_num_id, true);
            }
            if (item.getLikeCount() <= 0) {
                mHolder.setVisible(R.id.z_txt_id, false);
                mHolder.setVisible(R.id.z_num_id, false);
            } else {
                mHolder.setVisible(R.id.z_txt_id, true);
                mHolder.setVisible(R.id.z_num_id, true);
            }
            // The whole footer is hidden only when views, comments and likes are all zero or less.
            if (item.getView() <= 0 && item.getView() <= 0 && item.getCommentCount() <= 0 && item.getLikeCount() <= 0) {
                mHolder.setVisible(R.id.freely_user_buttom_root_id, false);
            } else {
                mHolder.setVisible(R.id.freely_user_buttom_root_id, true);
            }
            String mTimeTxt = AppconfigBase.timeAgo(AppconfigBase.getLongTime(item.getReleaseTime()*1000L), "yyyy-MM-dd HH:mm", true);
            // Trailing spaces act as separators between the footer's time, view, comment and like
            // fields.
            mHolder.setText(R.id.time_txt_id, mTimeTxt + "    ");
            mHolder.setText(R.id.y_num_id, AppconfigBase.formatNum(item.getView() + "", false) + "    ");
            mHolder.setText(R.id.p_num_id, AppconfigBase.formatNum(item.getCommentCount() + "", false) + "    ");
            mHolder.setText(R.id.z_num_id, AppconfigBase.formatNum(item.getLikeCount() + "", false) + "");
        }
    }

    /**
     * 点赞
     *
     * @param contentView
     * @param mPosition
     */
    private void addLike(int mPosition, View contentView) {
        // A row that is already liked is ignored. Otherwise only posts whose type equals the
        // Selfie index go on to requestAddLike.
        if (mData.get(mPosition).isLikeClick()) {
            return;
        } else {
            if (mData.get(mPosition).getType() == AppAdvertEnum.Selfie.getIndex()) {
                requestAddLike(contentView, mPosition);
            }
        }
    }

    /**
     * 点赞数据请求
     *
     * @param contentView
     * @param mPosition
     */
    private void requestAddLike(View contentView, int mPosition) {

    }

    /**
     * Partial refresh path. An item with a topic refreshes only the like state and the name. The
     * refresh stops early unless both face_2 and face_3 are set, and in that case it also calls
     * the base refresh. An item without a topic is fully rebound through convert, then the base
     * refresh runs.
     */
    @Override
    protected void upDateView(BaseViewHolder mHolder, ColunmNewsListBean item, int position) {
        if (item.getTopic() != null && !StringUtil.isEmptyString(item.getFace_2()) && !StringUtil.isEmptyString(item.getFace_3())) {
            likeBottum(mHolder, item, position);
        } else if (item.getTopic() != null || (item.getTopic() != null && item.getExtend() != null && item.getExtend().getLoad() == 1)){
            likeBottum(mHolder, item, position);
            return;
        } else {
            convert(mHolder, item, position);
        }
        super.upDateView(mHolder, item, position);
    }

    /**
     * 刷新点赞图标、点赞数和用户名
     * @param position
     */
    private void likeBottum(BaseViewHolder mHolder, ColunmNewsListBean item, int position) {
        // Layouts without the like icon are skipped, so header rows pass through unchanged. The
        // tag is reset so the like click resolves to the refreshed position.
        if (mHolder.getView(R.id.collection_icon_id) != null) {
            if (item.isLikeClick()) {
                mHolder.setImageResource(R.id.collection_icon_id, R.mipmap.freely_zan_yes);
            } else {
                mHolder.setImageResource(R.id.collection_icon_id, R.mipmap.freely_zan_not);
            }
            mHolder.getView(R.id.collection_icon_root).setTag(position);
            mHolder.setText(R.id.fav_num_id, item.getLikeCount() == 0 ? "点赞" : item.getLikeCount() + "");
            mHolder.setText(R.id.u_name_id, item.getTopic().getName());
        }
    }


    /**
     * Each branch first checks that the clicked view's position tag is present. The row is then
     * looked up by that tag, and the base onClick always runs afterwards.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.comment_icon_root) {
            if (v.getTag() != null) {
                ColunmNewsListBean item = getItem((int) v.getTag());
                // This local mType is the item's post type, not the adapter's display-mode field.
                int mType = item.getType();
                if (mType == 7 || mType == 70
                        || mType == 71 || mType == 72) {
                    Intent data = new Intent();
                    // For types 7, 70, 71 and 72, the detail screen gets comment_type 1 when
                    // comments exist and 2 when there are none.
                    if (item.getCommentCount() > 0) {
                        data.putExtra("comment_type", 1);
                    } else {
                        data.putExtra("comment_type", 2);
                    }
                    data.putExtra("id", item.getId());
                    ((BaseActivity) mContext).startMyActivity(data, HeadLineNewsDetailActivty.class);
                } else if (mType == 64 || mType == 73) {
                    Intent data = new Intent();
                    data.putExtra("comment_type", 1);
                    data.putExtra("news_url", item.getUrl_listpage());
                    data.putExtra("news_pos", item.getUrlPageIndex());
                    data.putExtra("id", item.getId());
                    if (mType == 73) {
                        data.setClass(mContext, DjhChannelVideoPlayerActivity.class);
                        mContext.startActivity(data);
                    } else {
                        data.setClass(mContext, DjhChannelVideoPlayerActivity.class);
                        mContext.startActivity(data);
                    }

                }
            }
        } else if (id == R.id.share_icon || id == R.id.fx_num_id || id == R.id.share_icon_root) {
            if (v.getTag() != null) {
                ColunmNewsListBean item = getItem((int) v.getTag());
                VideoUtils.share(item, XSBCoreApplication.getInstance().getCurrentActivity());
            }

        } else if (id == R.id.remark_id) {
            if (v.getTag() != null) {
                ColunmNewsListBean item = getItem((int) v.getTag());
                VideoUtils.openDetail(item, mContext);
            }
        }
        super.onClick(v);
    }

    /**
     * The new mode is read during binding, so it applies to rows bound after this call.
     */
    public void setType(int type) {
        this.mType = type;
    }

}
