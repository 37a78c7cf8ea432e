/*
 * Binds a news column list in which one adapter serves articles, topic groups and many kinds of
 * advert rows. getItemViewLayoutId picks a layout from the item's type, extend style, isAd flag
 * and which of face_1, face_2 and face_3 are set. convert runs the same tests in the same order,
 * so each branch reads the view ids of the layout chosen for that item. Advert rows with a
 * horizontal or grid sub-list build that RecyclerView once per adapter position, keep it in a
 * per-kind HashMap and move it into the new holder's container on later binds; clearAll empties
 * these maps. A countdown advert is driven by updateCountDown, stopped or restarted through
 * pauseAndResume's string payload, and reports its end over EventBus, while items that have a user
 * and are not marked noUser go to the superclass.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.AdvertCircleListAdapter;
import com.melnefen.torvitix.djh.adapter.base.adapter.BaseViewHolder;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;
import com.melnefen.torvitix.djh.bean.AdvertListBean;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.view.banner.AdvertListImageBanner;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends FreelyWtouTialListAdapter and overrides its layout choice, full bind and partial update
 * hooks. mData, mContext, mScreenWidth, changPosition and the read-state helpers used below are
 * not declared here and are inherited.
 */
public class MelneFenColumnAdapter  extends  FreelyWtouTialListAdapter  {
    /**
     * 上一个播放位置
     */
    private int mAfter = -1;
    /**
     * 下每次播点击的位置
     */
    private int mPlay = -1;
    /**
     * 嵌套在另一个列表的条目里
     */
    private boolean isRecycle;

    /**
     * 头条 recy头部
     */
    private HashMap<Integer, AutoScrollRecyclerView> mHeadLineRecy;
    /**
     * 分组 recy头部
     */
    private HashMap<Integer, RecyclerView> mSmallGraphRecy;


    /**
     * 图文混排无干货
     */
    private HashMap<Integer, RecyclerView> mImgTextTextRecy;
    /**
     * 图集无干货
     */
    private HashMap<Integer, AutoScrollRecyclerView> mBigPictureRecy;

    /**
     * 文字轮播
     */
    private HashMap<Integer, AutoScrollRecyclerView> mScrollTextRecy;

    /**
     * 视频 recy头部
     */
    private HashMap<Integer, AutoScrollRecyclerView> mVideoGraphRecy;


    /**
     * 话题 recy头部
     */
    private HashMap<Integer, RecyclerView> mTopicRecy;

    /**
     * 专题 recy头部
     */
    private HashMap<Integer, RecyclerView> mSpecialRecy;

    /**
     * 专题 recy头部
     */
    private HashMap<Integer, RecyclerView> mSpecialRecyZero;

    /**
     * 热点榜单 recy头部
     */
    private HashMap<Integer, RecyclerView> mHotTopicalsRecy;


    /**
     * 圈子 recy头部
     */
    private HashMap<Integer, RecyclerView> mCircleRecy;

    /**
     * 分组 recy头部
     */
    private HashMap<Integer, RecyclerView> mHprcTopicalsRecy;

    /**
     * TODO 信息公开列表 recy头部
     */
    private HashMap<Integer, RecyclerView> mWzRecyZero;


    /**
     * Set in convert to the adapter position last bound as a type 16 advert row (and the next
     * field likewise for type 17); both start at -1 until such a row has been bound.
     */
    private int wzColumnPostion = -1;
    private int olympicColumnPostion = -1;


    /**
     * 子级别自定义的tab icon图片
     */
    private SecLevelSkinBean mTabSkin;

    /**
     * 专题聚合页面专题列表
     */
    private HashMap<Integer, RecyclerView> mSpecialGroupRecy;

    /**
     * 视频轮播
     */
    private HashMap<Integer, AutoScrollRecyclerView> mVideoGroupRecy;

    /**
     * 话题轮播
     */
    private HashMap<Integer, XMarqueeView> mHtCircleAdapter;

    /**
     * Loads the read records stored under the "_News_Read" key before any row is bound, so they
     * are in place when convert later passes each item id to setReadView and setReadViewNewsTime.
     */
    public MelneFenColumnAdapter(Context context) {
        super(context);
        //读取已读记录
        getReadData("_News_Read");
    }

    private void GoVote(String id, int position, int option) {
        ((BaseActivity) mContext).shouCustomProgressDialog();
    }

    /**
     * Inserts into mData at the given data index but reports the insert one slot higher; for
     * example addItem(0, item) adds at data index 0 and notifies adapter position 1. Nothing
     * happens when mData is null.
     */
    public void addItem(int postion, ColunmNewsListBean item) {
        if (mData != null) {
            mData.add(postion, item);
            notifyItemInserted(postion + 1);
        }
    }

    /**
     * Returns null instead of throwing when mData is null or the position is at or past its end,
     * e.g. position 5 on a 5-item list.
     */
    @Override
    public ColunmNewsListBean getItem(int position) {
        if (mData != null && mData.size() > position)
            return mData.get(position);
        return null;
    }


    /**
     * Runs the superclass clear first, then drops every cached sub-list, so a later bind at a
     * reused position builds a new nested list instead of picking up one made for the old data.
     */
    @Override
    public void clearAll() {
        super.clearAll();
        clearRecycleCache();
    }


    public int dataCount() {
        return mData.size();
    }

    /**
     * Sends a "countdown-true" or "countdown-false" payload to the first countdown advert (isAd
     * with type 10) in mData and returns, so any later countdown rows are not notified. The
     * payload version of upDateView stops the timer on "false" and restarts it otherwise, so
     * pauseAndResume(false) stops and pauseAndResume(true) restarts.
     */
    public void pauseAndResume(boolean pause){
        for (int i=0;i<mData.size();i++){
            if (mData.get(i).isAd()&&mData.get(i).getType()==10){
                // The adapter position is header count plus one plus the data index; with one
                // header and the countdown at data index 3 this notifies position 5.
                int num = getHeaderViewCount()+1;
                notifyItemChanged(num+i,"countdown-"+pause);
                return;
            }
        }
    }

    /**
     * Stores the two positions that convert compares against in its image branches; updateOral
     * later resets one of them to -1 when a readable item is bound.
     */
    public void setPlayRear(int after, int play) {
        mAfter = after;
        mPlay = play;
    }

    /**
     * Tests type -8, isHaveDouble, a non-null news list, and then the advert and article rules, in
     * that order; the first match wins, so reordering these tests changes which layout an item
     * gets, and convert must be kept in step because it repeats them.
     */
    @Override
    protected int getItemViewLayoutId(int viewType, ColunmNewsListBean item) {
        if (item.getType() == -8) {
            return R.layout.melnefen_fmy_news_item_ad_other_layout;
        } else if (item.isHaveDouble()) {
            return R.layout.melnefen_column_double_fg_item_layout;
        } else if (item.getNews() != null) {
            //专题 无图有图均使用自动
            if (item.getExtend() != null) {
                // A non-empty extend style decides before the type does: zt-1, zt-0 and zt-2 each
                // get their own layout, and any other style falls through to the type test below.
                String style = item.getExtend().getStyle();
                if (!StringUtil.isEmptyString(style)) {
                    if (style.equals("zt-1")) {
                        return R.layout.melnefen_column_item_special_news_layout;
                    } else if (style.equals("zt-0")) {
                        return R.layout.melnefen_column_item_special_news_zero_layout;
                    } else if (style.equals("zt-2")) {
                        return R.layout.torvitix_news_list_main_wz_group_layout;
                    }
                }

                // Types 67 and 77 with a news list and an extend get the auto-scroll special
                // layout; every other news item, with or without an extend, gets the group layout.
                if (item.getType() == 67 || item.getType() == 77) {
                    return R.layout.melnefen_column_item_special_news_autoscroll_layout;
                }
                return R.layout.melnefen_column_item_group_layout;
            } else {
                return R.layout.melnefen_column_item_group_layout;
            }
        } else {
            String face1 = item.getFace_1();
            String face2 = item.getFace_2();
            String face3 = item.getFace_3();
            String url = item.getVideoUrl();
            // && binds tighter than ||, so this reads as (extend present and noUser) or user is
            // null. Items with a user and no noUser flag skip both branches and reach the
            // superclass layout at the bottom.
            if (item.getExtend() != null && item.getExtend().isNoUser() || item.getUser() == null) {
                if (item.isAd()) {
                    int type = item.getType();
                    // Advert layouts by type: 0 banner, 1 text links, 2, 7 and 8 the video root,
                    // 3, 5, 12, 14 and 15 the image-text root, 4 and 6 the second image-text root,
                    // 9 grid, 10 countdown, 13 hprc group, 16 info list, 17 its own list item.
                    // Type 11 and any code not listed fall to no_advert_list_layout.
                    if (type == 0) {
                        return R.layout.advert_list_banner_img_item_layout;
                    } else if (type == 1) {
                        return R.layout.melnefen_text_ad_item_layout;
                    } else if (type == 2) {
                        return R.layout.advert_list_video_recycle_root_layout;
                    } else if (type == 3) {
                        return R.layout.advert_list_imgtxt_recycle_root_layout;
                    } else if (type == 4) {
                        return R.layout.advert_list_imgtxt_recycle_root1_layout;
                    } else if (type == 5) {
                        return R.layout.advert_list_imgtxt_recycle_root_layout;
                    } else if (type == 6) {
                        return R.layout.advert_list_imgtxt_recycle_root1_layout;
                    } else if (type == 7) {
                        return R.layout.advert_list_video_recycle_root_layout;
                    } else if (type == 8) {
                        return R.layout.advert_list_video_recycle_root_layout;
                    } else if (type == 9) {
                        return R.layout.advert_list_grid_recycle_root_layout;
                    } else if (type == 10) {
                        return R.layout.advert_countdown_list_layout;
                    } else if (type == 12) {
                        return R.layout.advert_list_imgtxt_recycle_root_layout;
                    } else if (type == 13) {
                        return R.layout.advert_list_hprc_group_recycle_root_layout;
                    } else if (type == 14) {
                        return R.layout.advert_list_imgtxt_recycle_root_layout;
                    } else if (type == 15) {
                        return R.layout.advert_list_imgtxt_recycle_root_layout;
                    } else if (type == 16) {
                        return R.layout.advert_list_wz_info_item_layout;
                    } else if (type == 17) {
                        return R.layout.olympic_games_list_item_layout;
                    } else {
                        return R.layout.no_advert_list_layout;
                    }
                } else {
                    // A type 34 item whose extend load equals 1 gets the vote layout before any
                    // image test runs; without an extend, or with another load value, it goes
                    // through the image rules like any article.
                    if (item.getType() == 34 && item.getExtend() != null && item.getExtend().getLoad() == 1) {
                        return R.layout.news_list_votes_item_layout;
                    } else if (StringUtil.isEmptyString(item.getTitle()) && !StringUtil.isEmptyString(face2)) {
                        // An item with no title but a face_2 image is shown as an image advert,
                        // ahead of the image-count checks; convert's isAdvert branch handles the
                        // same case.
                        return R.layout.melnefen_column_item_advert_layout;
                    } else if (!StringUtil.isEmptyString(face1) && !StringUtil.isEmptyString(face2) &&
                            !StringUtil.isEmptyString(face3)) {
                        return R.layout.melnefen_column_item_moreimg_layout;
                    } else if (!StringUtil.isEmptyString(face1) &&
                            StringUtil.isEmptyString(face3)) {
                        // face_1 set and face_3 empty gives the single-image layout whatever
                        // face_2 holds, since the three-image case was already taken just above.
                        return R.layout.melnefen_column_item_oneimg_rair_seeding_layout;
                    } else if (!StringUtil.isEmptyString(face3)
                            && StringUtil.isEmptyString(face1)
                            && StringUtil.isEmptyString(face2)) {
                        return R.layout.melnefen_column_item_oneimg_right_rair_seeding_layout;
                    } else if (StringUtil.isEmptyString(face1)
                            && !StringUtil.isEmptyString(face2)
                            && StringUtil.isEmptyString(face3)) {
                        // Only face_2 set: type 71 gets the atlas layout and anything else the
                        // live layout. Because this test comes first, an item with only face_2 and
                        // a video url lands here, not in the video branch.
                        if (item.getType() == 71) {
                            return R.layout.melnefen_column_item_atlas_layout;
                        } else {
                            //现场
                            return R.layout.melnefen_column_item_live_layout;
                        }
                    } else if (!StringUtil.isEmptyString(face2)
                            && !StringUtil.isEmptyString(url)
                            || item.getType() == 73 || item.getType() == 64) {
                        // Reached through face_2 plus url only when face_1 is empty and face_3 is
                        // set, since other face_2 patterns matched earlier; face_1 empty with
                        // face_2, face_3 and url set gives the video layout. Types 73 and 64 get
                        // it for any face pattern not already matched above.
                        Log.e("API", "item.getType() = " + face2);
                        return R.layout.melnefen_column_item_video_layout;
                    } else {
                        // Anything left, such as no faces at all, or face_1 and face_3 set without
                        // face_2 on a type other than 73 or 64, gets the text-only layout.
                        return R.layout.melnefen_column_item_noimg_layout;
                    }
                }
            }
        }
        // Only items that have a user and are not marked noUser get here.
        return super.getItemViewLayoutId(viewType, item);
    }

    /**
     * Binds one row. The top-level split on user and noUser matches getItemViewLayoutId, and
     * inside it the advert, news-list and article branches repeat the layout tests. Most advert
     * sub-lists are cached per position in the HashMap fields, and changPosition is reset at the
     * end of each bind in the main branch.
     */
    @Override
    public void convert(final BaseViewHolder holder, final ColunmNewsListBean item, final int position) {
        if (item.getExtend() != null && item.getExtend().isNoUser() || item.getUser() == null) {
            if (item.getType() == -8) { //有图三列
                //三图广告
                int height = (int) ((mScreenWidth - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_48)) / 3 / 230f * 160);
                // height is a third of the width left after space_48, scaled by 160/230; with 1008
                // px left, 1008 / 3 = 336 and 336 / 230 × 160 ≈ 233.7, so each of the three click
                // roots is set to 233 px tall.
                int container1 = R.id.fmy_news_item_click_root_1;
                holder.getView(container1).getLayoutParams().height = height;
                int container2 = R.id.fmy_news_item_click_root_2;
                holder.getView(container2).getLayoutParams().height = height;
                int container3 = R.id.fmy_news_item_click_root_3;
                holder.getView(container3).getLayoutParams().height = height;
                holder.f(container1,new SuperBaseAdapter.OnItemChildClickListener());
                holder.f(container2,new SuperBaseAdapter.OnItemChildClickListener());
                holder.f(container3,new SuperBaseAdapter.OnItemChildClickListener());
            } else if (item.isHaveDouble()) {
                //不做处理
            } else {
                // Rows that carry their own division hide the divider here; for adverts this value
                // is replaced by the type-based choice at the end of the advert branch.
                if (holder.getView(R.id.list_fg_id) != null)
                    holder.o(R.id.list_fg_id, !item.isHaveDivision());

                if (item.isAd()) { //广告
                    int type = item.getType();
                    String link = item.getLink();
                    int moreroot = R.id.more_root_click;

                    // The more entry is shown only when the advert item has a link, and only in
                    // layouts that contain it.
                    if (holder.getView(moreroot) != null) {
                        //有跳转目的地显示更多
                        if (!StringUtil.isEmptyString(link))
                            holder.getView(moreroot).setVisibility(View.VISIBLE);
                        else holder.getView(moreroot).setVisibility(View.GONE);
                        holder.f(moreroot,new SuperBaseAdapter.OnItemChildClickListener());
                    }

                    // The banner, text-link and countdown types read adlist.get(0) below, so those
                    // rows need at least one ad in the list.
                    List<AdvertListBean> adlist = item.getAds();
                    if (type == 0) {//头图一张广告
                        AdvertListImageBanner bannerAdApter = holder.getView(R.id.advert_list_banner_id);
                        CircleIndicator indicator = holder.getView(R.id.news_banner_circle_indicator);

                        // The banner's w and h come from query values in the first ad's banner
                        // url; without both, 750 by 300 is used, and the banner is sized to that
                        // ratio against the content width.
                        String wh = adlist.get(0).getBanner();
                        String wW = AppconfigBase.getUrlVaule("w", wh);
                        String hH = AppconfigBase.getUrlVaule("h", wh);

                        double nW = 750;
                        double nH = 300;
                        if (!StringUtil.isEmptyString(wW) &&
                                !StringUtil.isEmptyString(hH)) {
                            nW = Double.parseDouble(wW);
                            nH = Double.parseDouble(hH);
                        }
                        // Content width is the screen width less space_18 on each side; the other
                        // full-width image rows in this method compute the same width.
                        int width = AppConfig.getScreenWidth() - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_18) * 2;

                        AppConfig.setViewLayoutViewHeight(bannerAdApter, (int) nH, (int) nW, width);

                        bannerAdApter.setOnItemClickL(clickPosition ->
                                AppconfigBase.advertStartActivity(adlist.get(clickPosition), mContext));
                        bannerAdApter.setSource(adlist);
                        // With one ad the banner neither auto-scrolls nor takes touch and the
                        // indicator is hidden; with two or more, both are enabled and the
                        // indicator shows.
                        if (adlist.size() > 1) {
                            bannerAdApter.setAutoScrollEnable(true);
                            bannerAdApter.setEnableTouch(true);
                            indicator.setVisibility(View.VISIBLE);
                        } else {
                            indicator.setVisibility(View.GONE);
                            bannerAdApter.setAutoScrollEnable(false);
                            bannerAdApter.setEnableTouch(false);
                        }
                        // startScroll is called in both cases, and the indicator is bound to the
                        // banner's ViewPager only after the source has been set.
                        bannerAdApter.startScroll();
                        indicator.setViewPager(bannerAdApter.getViewPager());
                    } else if (type == 1) {//头图一条链接标题
                        TextView txt1 = (TextView) holder.getView(R.id.text_ad_item_txt1);
                        TextView txt2 = (TextView) holder.getView(R.id.text_ad_item_txt2);
                        TextView txt3 = (TextView) holder.getView(R.id.text_ad_item_txt3);
                        ImageView img1 = (ImageView) holder.getView(R.id.text_ad_item_img1);
                        ImageView img2 = (ImageView) holder.getView(R.id.text_ad_item_img2);

                        holder.f(R.id.text_ad_item_txt1, new SuperBaseAdapter.OnItemChildClickListener());
                        holder.f(R.id.text_ad_item_txt2, new SuperBaseAdapter.OnItemChildClickListener());
                        holder.f(R.id.text_ad_item_txt3, new SuperBaseAdapter.OnItemChildClickListener());

                        // Shows up to three titles: three or more ads fill all three lines and
                        // both images, two ads hide the third line and second image, one ad shows
                        // only the first line. A fourth ad onward is not shown.
                        if (adlist.size() > 2) {
                            txt1.setVisibility(View.VISIBLE);
                            txt2.setVisibility(View.VISIBLE);
                            txt3.setVisibility(View.VISIBLE);
                            img1.setVisibility(View.VISIBLE);
                            img2.setVisibility(View.VISIBLE);

                            txt1.setText(adlist.get(0).getTitle());
                            txt2.setText(adlist.get(1).getTitle());
                            txt3.setText(adlist.get(2).getTitle());

                            // Each visible title carries its AdvertListBean as the view tag, so
                            // whoever handles that title's child click can read the ad from the
                            // view itself.
                            txt1.setTag(adlist.get(0));
                            txt2.setTag(adlist.get(1));
                            txt3.setTag(adlist.get(2));
                        } else if (adlist.size() > 1) {
                            txt1.setVisibility(View.VISIBLE);
                            txt2.setVisibility(View.VISIBLE);
                            txt3.setVisibility(View.GONE);
                            img1.setVisibility(View.VISIBLE);
                            img2.setVisibility(View.GONE);

                            txt1.setText(adlist.get(0).getTitle());
                            txt2.setText(adlist.get(1).getTitle());
                            txt1.setTag(adlist.get(0));
                            txt2.setTag(adlist.get(1));
                        } else {
                            txt1.setVisibility(View.VISIBLE);
                            txt2.setVisibility(View.GONE);
                            txt3.setVisibility(View.GONE);
                            img1.setVisibility(View.GONE);
                            img2.setVisibility(View.GONE);

                            txt1.setText(adlist.get(0).getTitle());
                            txt1.setTag(adlist.get(0));
                        }
                    } else if (type == 2) {//视频轮播
                        //视频轮播
                        setIconHeight(holder, item);
                        // Sub-list cache pattern shared by most advert types: the first bind at a
                        // position builds a RecyclerView and adapter and stores it in the type's
                        // map under that position; later binds there take the stored view, pass
                        // adlist to its adapter's addData and move it into this holder's
                        // container. The key is the adapter position, not the item, so the entry
                        // stays with that slot until clearAll.
                        LinearLayout recyContainer = holder.getView(R.id.advert_item_header_recy1_id);
                        AutoScrollRecyclerView recy = null;
                        AdvertBigPictureItemGroupAdapter recyAdapter = null;
                        if (mBigPictureRecy == null)
                            mBigPictureRecy = new HashMap<>();
                        if (mBigPictureRecy.containsKey(position)) {//有保存的
                            recy = mBigPictureRecy.get(position);
                            // An Android view can have only one parent, and addView on a view that
                            // still has one throws IllegalStateException, so the cached list is
                            // first removed from the holder it was last shown in.
                            if (recy.getParent() != null) {
                                ViewGroup parent = (ViewGroup) recy.getParent();
                                parent.removeView(recy);
                            }
                            // The container may still hold another list from an earlier bind of
                            // this holder, so it is emptied before the cached list is added.
                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            recyAdapter = (AdvertBigPictureItemGroupAdapter) recy.getAdapter();
                            recyAdapter.addData(adlist);
                            recyContainer.addView(recy);
                        } else {//没有保存的
                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            recyAdapter = new AdvertBigPictureItemGroupAdapter(mContext);
                            recy = new AutoScrollRecyclerView(mContext);
                            if (recy.getItemDecorationCount() == 0) {
                                recy.addItemDecoration(new SpacesItemLeftDecoration(XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_8)));
                            }
                            recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                            recy.setAdapter(recyAdapter);
                            recyAdapter.addData(adlist);
                            recyContainer.addView(recy);

                            // start() is called only when the list is created; a cache hit keeps
                            // the auto-scroll begun then and does not call it again.
                            mBigPictureRecy.put(position, recy);
                            recy.start();
                        }
                    } else if (type == 3) { //文字轮播
                        // From type 3 on, the container is checked for null, so a layout without
                        // advert_item_header_recy_id leaves the row without a sub-list instead of
                        // failing.
                        LinearLayout recyContainer = holder.getView(R.id.advert_item_header_recy_id);
                        if (recyContainer != null) {
                            AutoScrollRecyclerView recy = null;
                            AdvertScrollTextItemGroupAdapter recyAdapter = null;
                            if (mScrollTextRecy == null)
                                mScrollTextRecy = new HashMap<>();
                            if (mScrollTextRecy.containsKey(position)) {//有保存的
                                recy = mScrollTextRecy.get(position);

                                if (recy.getParent() != null) {
                                    ViewGroup parent = (ViewGroup) recy.getParent();
                                    parent.removeView(recy);
                                }
                                if (recyContainer.getChildCount() > 0)
                                    recyContainer.removeAllViews();
                                recyAdapter = (AdvertScrollTextItemGroupAdapter) recy.getAdapter();
                                recyAdapter.addData(adlist);
                                recyContainer.addView(recy);

                            } else {//没有保存的
                                if (recyContainer.getChildCount() > 0)
                                    recyContainer.removeAllViews();
                                recyAdapter = new AdvertScrollTextItemGroupAdapter(mContext);
                                recy = new AutoScrollRecyclerView(mContext);
                                if (recy.getItemDecorationCount() == 0) {
                                    recy.addItemDecoration(new SpacesItemLeftDecoration(XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_8)));
                                }
                                recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                                recy.setAdapter(recyAdapter);
                                recyAdapter.addData(adlist);
                                recyContainer.addView(recy);

                                mScrollTextRecy.put(position, recy);
                                recy.start();
                            }

                        }

                    } else if (type == 4) { //图文混排
                        LinearLayout recyContainer = holder.getView(R.id.advert_item_header_recy_id);
                        if (recyContainer != null) {
                            // Image-text rows use a plain RecyclerView with no spacing decoration
                            // and no auto-scroll, cached in mImgTextTextRecy.
                            RecyclerView recy = null;
                            AdvertImgTextAdapter recyAdapter = null;

                            if (mImgTextTextRecy == null)
                                mImgTextTextRecy = new HashMap<>();

                            if (mImgTextTextRecy.containsKey(position)) {//有保存的
                                recy = mImgTextTextRecy.get(position);
                                if (recy.getParent() != null) {
                                    ViewGroup parent = (ViewGroup) recy.getParent();
                                    parent.removeView(recy);
                                }
                                if (recyContainer.getChildCount() > 0)
                                    recyContainer.removeAllViews();
                                recyAdapter = (AdvertImgTextAdapter) recy.getAdapter();
                                recyAdapter.addData(adlist);
                                recyContainer.addView(recy);

                            } else {//没有保存的
                                if (recyContainer.getChildCount() > 0)
                                    recyContainer.removeAllViews();

                                recy = new RecyclerView(mContext);
                                recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                                recyAdapter = new AdvertImgTextAdapter(mContext);
                                recy.setAdapter(recyAdapter);
                                recyAdapter.addData(adlist);
                                recyContainer.addView(recy);
                                mImgTextTextRecy.put(position, recy);
                            }

                        }

                    } else if (type == 5) { //分组
                        LinearLayout recyContainer = holder.getView(R.id.advert_item_header_recy_id);
                        if (recyContainer != null) {
                            RecyclerView recy = null;
                            AdvertSmallGraphItemGroupAdapter recyAdapter = null;

                            if (mSmallGraphRecy == null)
                                mSmallGraphRecy = new HashMap<>();

                            if (mSmallGraphRecy.containsKey(position)) {//有保存的
                                recy = mSmallGraphRecy.get(position);

                                if (recy.getParent() != null) {
                                    ViewGroup parent = (ViewGroup) recy.getParent();
                                    parent.removeView(recy);
                                }
                                if (recyContainer.getChildCount() > 0)
                                    recyContainer.removeAllViews();
                                recyAdapter = (AdvertSmallGraphItemGroupAdapter) recy.getAdapter();
                                recyAdapter.addData(adlist);
                                recyContainer.addView(recy);

                            } else {//没有保存的
                                if (recyContainer.getChildCount() > 0)
                                    recyContainer.removeAllViews();
                                recyAdapter = new AdvertSmallGraphItemGroupAdapter(mContext);
                                recy = new RecyclerView(mContext);
                                // Keeps up to 8 off-screen item views of the horizontal list
                                // ready, so scrolling back does not rebind them.
                                recy.setItemViewCacheSize(8);
                                if (recy.getItemDecorationCount() == 0) {
                                    recy.addItemDecoration(new SpacesItemLeftDecoration(XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_8)));
                                }
                                recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                                recy.setAdapter(recyAdapter);
                                recyAdapter.addData(adlist);
                                recyContainer.addView(recy);

                                mSmallGraphRecy.put(position, recy);
                            }

                        }

                    } else if (type == 6) { //独家
                        LinearLayout recyContainer = holder.getView(R.id.advert_item_header_recy_id);
                        if (recyContainer != null) {
                            AutoScrollRecyclerView recy = null;
                            AdvertHeadLineFollowItemGroupAdapter recyAdapter = null;

                            if (mHeadLineRecy == null)
                                mHeadLineRecy = new HashMap<>();

                            // A cached head-line view is re-attached only when it has an
                            // adapter. Otherwise the container is left as the holder already has it.
                            if (mHeadLineRecy.containsKey(position)) {//有保存的
                                recy = mHeadLineRecy.get(position);
                                if (recy.getAdapter() != null) {
                                    if (recy.getParent() != null) {
                                        ViewGroup parent = (ViewGroup) recy.getParent();
                                        parent.removeView(recy);
                                    }
                                    if (recyContainer.getChildCount() > 0)
                                        recyContainer.removeAllViews();
                                    recyAdapter = (AdvertHeadLineFollowItemGroupAdapter) recy.getAdapter();
                                    recyAdapter.addData(adlist);
                                    recyContainer.addView(recy);
                                }

                            } else {//没有保存的
                                if (recyContainer.getChildCount() > 0)
                                    recyContainer.removeAllViews();
                                recy = new AutoScrollRecyclerView(mContext);
                                recyAdapter = new AdvertHeadLineFollowItemGroupAdapter(mContext);
                                // The tab skin is handed over only when the list is created; a
                                // later setTabSkin call does not reach lists already in
                                // mHeadLineRecy until clearAll removes them.
                                recyAdapter.setTabSkin(mTabSkin);
                                recy.setItemViewCacheSize(8);
                                recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                                recy.setAdapter(recyAdapter);
                                recyAdapter.addData(adlist);
                                recyContainer.addView(recy);

                                mHeadLineRecy.put(position, recy);
                                recy.start();
                            }

                        }

                    } else if (type == 7) { //视频列表
                        // Video list rows follow the type 2 pattern with
                        // AdvertVideoItemGroupAdapter, auto-scroll and space_8 left spacing, after
                        // setIconHeight sets up the group title and icon.
                        setIconHeight(holder, item);
                        LinearLayout recyContainer = holder.getView(R.id.advert_item_header_recy1_id);
                        AutoScrollRecyclerView recy = null;
                        AdvertVideoItemGroupAdapter recyAdapter = null;
                        if (mVideoGraphRecy == null)
                            mVideoGraphRecy = new HashMap<>();
                        if (mVideoGraphRecy.containsKey(position)) {//有保存的
                            recy = mVideoGraphRecy.get(position);
                            if (recy.getParent() != null) {
                                ViewGroup parent = (ViewGroup) recy.getParent();
                                parent.removeView(recy);
                            }
                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            recyAdapter = (AdvertVideoItemGroupAdapter) recy.getAdapter();
                            recyAdapter.addData(adlist);
                            recyContainer.addView(recy);
                        } else {//没有保存的
                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            recyAdapter = new AdvertVideoItemGroupAdapter(mContext);
                            recy = new AutoScrollRecyclerView(mContext);
                            if (recy.getItemDecorationCount() == 0) {
                                recy.addItemDecoration(new SpacesItemLeftDecoration(XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_8)));
                            }
                            recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                            recy.setAdapter(recyAdapter);
                            recyAdapter.addData(adlist);
                            recyContainer.addView(recy);

                            mVideoGraphRecy.put(position, recy);
                            recy.start();
                        }

                    } else if (type == 8) { //话题

                        // setIconHeight sets up the group title and icon; the topic list itself is
                        // a grid cached in mTopicRecy.
                        setIconHeight(holder, item);//显示
                        LinearLayout recyContainer = holder.getView(R.id.advert_item_header_recy1_id);
                        //自己作为内容
                        RecyclerView recycle = null;
                        AdvertTopicListAdapter dapter = null;
                        if (mTopicRecy == null)
                            mTopicRecy = new HashMap<>();
                        if (mTopicRecy.containsKey(position)) {//有保存的
                            // 获取view
                            recycle = mTopicRecy.get(position);

                            if (recycle.getParent() != null) {
                                ViewGroup parent = (ViewGroup) recycle.getParent();
                                parent.removeView(recycle);
                            }

                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            // 要更新的数据
                            dapter = (AdvertTopicListAdapter) recycle.getAdapter();
                            dapter.addData(adlist);
                            recyContainer.addView(recycle);

                        } else {//没有保存的
                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            // 要储存的数据
                            recycle = new RecyclerView(mContext);
                            recycle.setFocusable(false);
                            recycle.setFocusableInTouchMode(false);

                            dapter = new AdvertTopicListAdapter(mContext);

                            //布局管理
                            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                            // Two columns, so the topic ads fill the grid row by row, two per row.
                            recycle.setLayoutManager(layoutManager);

                            recycle.setAdapter(dapter);
                            dapter.addData(adlist);

                            recyContainer.addView(recycle);

                            //缓存
                            mTopicRecy.put(position, recycle);
                        }

                        //更多显示
                        holder.o(R.id.more_root_click, true);
                        // Unlike the link check at the start of the advert branch, topic and
                        // circle rows show the more entry unconditionally and register its child
                        // click.
                        int morefindId = R.id.more_root_click;
                        holder.f(morefindId,new SuperBaseAdapter.OnItemChildClickListener());//点击更多

                    } else if (type == 9) { //圈子
                        setIconHeight(holder, item);//显示
                        LinearLayout recyContainer = holder.getView(R.id.advert_item_header_recy1_id);
                        //自己作为内容
                        RecyclerView recycle = null;
                        AdvertCircleListAdapter dapter = null;
                        if (mCircleRecy == null)
                            mCircleRecy = new HashMap<>();
                        if (mCircleRecy.containsKey(position)) {//有保存的
                            // 获取view
                            recycle = mCircleRecy.get(position);

                            if (recycle.getParent() != null) {
                                ViewGroup parent = (ViewGroup) recycle.getParent();
                                parent.removeView(recycle);
                            }

                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            // 要更新的数据
                            dapter = (AdvertCircleListAdapter) recycle.getAdapter();
                            dapter.addData(adlist);
                            recyContainer.addView(recycle);

                        } else {//没有保存的
                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            // 要储存的数据
                            recycle = new RecyclerView(mContext);
                            // Circle rows use a horizontal list spaced with
                            // SpacesItefTopButtomDecoration at space_12, cached in mCircleRecy.
                            if (recycle.getItemDecorationCount() == 0) {
                                recycle.addItemDecoration(new SpacesItefTopButtomDecoration(XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_12)));
                            }
                            recycle.setFocusable(false);
                            recycle.setFocusableInTouchMode(false);

                            dapter = new AdvertCircleListAdapter(mContext);

                            //布局管理
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                            recycle.setLayoutManager(layoutManager);

                            recycle.setAdapter(dapter);
                            dapter.addData(adlist);

                            recyContainer.addView(recycle);

                            //缓存
                            mCircleRecy.put(position, recycle);
                        }

                        //更多显示
                        holder.o(R.id.more_root_click, true);
                        int morefindId = R.id.more_root_click;
                        holder.f(morefindId,new SuperBaseAdapter.OnItemChildClickListener());//点击更多


                    } else if (type == 10) { //倒计时
                        // Countdown rows size the image from the first ad's banner url, with 750
                        // by 200 as default, and place the CountDownView over it with margins
                        // scaled from that design size.
                        ImageView img = holder.getView(R.id.countdown_img_id);
                        CountDownView countTv = holder.getView(R.id.countdown_txt_id);
                        int width = AppconfigBase.getScreenWidthHeight()[0] - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_18) * 2;
                        String wh = adlist.get(0).getBanner();
                        String wW = AppconfigBase.getUrlVaule("w", wh);
                        String hH = AppconfigBase.getUrlVaule("h", wh);
                        double nW = 750;
                        double nH = 200;
                        if (!StringUtil.isEmptyString(wW) && !StringUtil.isEmptyString(hH)) {
                            nW = Double.parseDouble(wW);
                            nH = Double.parseDouble(hH);
                        }

                        // With 1044 px content width and the default 750 by 200: 1044 / 750 × 200
                        // = 278.4, which Math.ceil turns into a 279 px image height.
                        double imgHeight = (double) width / nW * nH;
                        // Current time in seconds, the unit in which the ad's extend time is
                        // compared.
                        long duration = System.currentTimeMillis() / 1000;
                        //单次显示时
                        boolean isD = AppconfigBase.DayisCurrent((adlist.get(0).getExtend().getTime() - duration));
                        // 308 is scaled by width / nW as a double; for 1044 and 750 that is 1044 ×
                        // 0.4107 ≈ 428.7, cast down to 428.
                        int leftMargin = (int) ((double) width * (308 / nW));
                        // When DayisCurrent returns true for the remaining seconds the top margin
                        // is a flat 140; otherwise 92 is scaled like the height, 92 / 200 × 278.4
                        // ≈ 128.
                        int topMargin = (int) (isD ? 140 : (92 / nH) * imgHeight);
                        img.getLayoutParams().height = (int) Math.ceil(imgHeight);
                        ((RelativeLayout.LayoutParams) countTv.getLayoutParams()).topMargin = topMargin;
                        ((RelativeLayout.LayoutParams) countTv.getLayoutParams()).leftMargin = leftMargin;
                        // Starts the timer, or posts the removal event at once when the ad is
                        // outside its validity window.
                        updateCountDown(item, position, countTv);
                    } else if (type == 12) { //热点榜单

                        // Hot list rows use a horizontal HotsTopicalsListAdapter list without
                        // decoration or auto-scroll, cached in mHotTopicalsRecy.
                        LinearLayout recyContainer = holder.getView(R.id.advert_item_header_recy_id);
                        //自己作为内容
                        RecyclerView recycle = null;
                        HotsTopicalsListAdapter dapter = null;
                        if (mHotTopicalsRecy == null)
                            mHotTopicalsRecy = new HashMap<>();
                        if (mHotTopicalsRecy.containsKey(position)) {//有保存的
                            // 获取view
                            recycle = mHotTopicalsRecy.get(position);

                            if (recycle.getParent() != null) {
                                ViewGroup parent = (ViewGroup) recycle.getParent();
                                parent.removeView(recycle);
                            }

                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            // 要更新的数据
                            dapter = (HotsTopicalsListAdapter) recycle.getAdapter();
                            dapter.addData(adlist);
                            recyContainer.addView(recycle);

                        } else {//没有保存的
                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            // 要储存的数据
                            recycle = new RecyclerView(mContext);
                            recycle.setFocusable(false);
                            recycle.setFocusableInTouchMode(false);

                            dapter = new HotsTopicalsListAdapter(mContext);

                            //布局管理
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                            recycle.setLayoutManager(layoutManager);

                            recycle.setAdapter(dapter);
                            dapter.addData(adlist);

                            recyContainer.addView(recycle);

                            //缓存
                            mHotTopicalsRecy.put(position, recycle);
                        }


                    } else if (type == 13) { //话题-轮播

                        // Type 13 rows call setIconHeight for the group header and use a
                        // horizontal HotsTopicalsMainListAdapter list which, like type 12, does
                        // not auto-scroll.
                        setIconHeight(holder, item);//显示
                        RecyclerView recycle = null;
                        LinearLayout recyContainer = (LinearLayout) holder.getView(R.id.advert_item_header_recy_id);
                        HotsTopicalsMainListAdapter dapter = null;
                        if (mHprcTopicalsRecy == null)
                            mHprcTopicalsRecy = new HashMap<>();
                        if (mHprcTopicalsRecy.containsKey(position)) {//有保存的
                            // 获取view
                            recycle = mHprcTopicalsRecy.get(position);

                            if (recycle.getParent() != null) {
                                ViewGroup parent = (ViewGroup) recycle.getParent();
                                parent.removeView(recycle);
                            }

                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            // 要更新的数据
                            dapter = (HotsTopicalsMainListAdapter) recycle.getAdapter();
                            dapter.addData(adlist);
                            recyContainer.addView(recycle);

                        } else {//没有保存的
                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            // 要储存的数据
                            recycle = new RecyclerView(mContext);
                            recycle.setFocusable(false);
                            recycle.setFocusableInTouchMode(false);

                            dapter = new HotsTopicalsMainListAdapter(mContext);

                            //布局管理
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                            recycle.setLayoutManager(layoutManager);

                            recycle.setAdapter(dapter);
                            dapter.addData(adlist);

                            recyContainer.addView(recycle);

                            //缓存
                            mHprcTopicalsRecy.put(position, recycle);
                        }
                    } else if (type == 14) {//专题

                        // Type 14 rows cache a horizontal SpecialGroupListAdapter list in
                        // mSpecialGroupRecy, built the same way as the hot list.
                        LinearLayout recyContainer = holder.getView(R.id.advert_item_header_recy_id);
                        //自己作为内容
                        RecyclerView recycle = null;
                        SpecialGroupListAdapter dapter = null;
                        if (mSpecialGroupRecy == null)
                            mSpecialGroupRecy = new HashMap<>();
                        if (mSpecialGroupRecy.containsKey(position)) {//有保存的
                            // 获取view
                            recycle = mSpecialGroupRecy.get(position);

                            if (recycle.getParent() != null) {
                                ViewGroup parent = (ViewGroup) recycle.getParent();
                                parent.removeView(recycle);
                            }

                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            // 要更新的数据
                            dapter = (SpecialGroupListAdapter) recycle.getAdapter();
                            dapter.addData(adlist);
                            recyContainer.addView(recycle);

                        } else {//没有保存的
                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            // 要储存的数据
                            recycle = new RecyclerView(mContext);
                            recycle.setFocusable(false);
                            recycle.setFocusableInTouchMode(false);

                            dapter = new SpecialGroupListAdapter(mContext);

                            //布局管理
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                            recycle.setLayoutManager(layoutManager);

                            recycle.setAdapter(dapter);
                            dapter.addData(adlist);

                            recyContainer.addView(recycle);

                            //缓存
                            mSpecialGroupRecy.put(position, recycle);
                        }

                    } else if (type == 15) { //视频轮播

                        // Type 15 rows use an AutoScrollRecyclerView with HxVideoGroupAdapter; as
                        // with the other auto-scroll lists, start() runs only on creation.
                        LinearLayout recyContainer = holder.getView(R.id.advert_item_header_recy_id);
                        //自己作为内容
                        AutoScrollRecyclerView recycle = null;
                        HxVideoGroupAdapter dapter = null;
                        if (mVideoGroupRecy == null)
                            mVideoGroupRecy = new HashMap<>();
                        if (mVideoGroupRecy.containsKey(position)) {//有保存的
                            // 获取view
                            recycle = mVideoGroupRecy.get(position);

                            if (recycle.getParent() != null) {
                                ViewGroup parent = (ViewGroup) recycle.getParent();
                                parent.removeView(recycle);
                            }

                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            // 要更新的数据
                            dapter = (HxVideoGroupAdapter) recycle.getAdapter();
                            dapter.addData(adlist);
                            recyContainer.addView(recycle);

                        } else {//没有保存的
                            if (recyContainer.getChildCount() > 0)
                                recyContainer.removeAllViews();
                            // 要储存的数据
                            recycle = new AutoScrollRecyclerView(mContext);
                            recycle.setFocusable(false);
                            recycle.setFocusableInTouchMode(false);

                            dapter = new HxVideoGroupAdapter(mContext);

                            //布局管理
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                            recycle.setLayoutManager(layoutManager);

                            recycle.setAdapter(dapter);
                            dapter.addData(adlist);

                            recyContainer.addView(recycle);

                            //缓存
                            mVideoGroupRecy.put(position, recycle);
                            //开启滚动
                            recycle.start();
                        }


                    } else if (type == 16) {   //TODO 信息公开列表
                        wzColumnPostion = position;
                        if (item.getWzinfoData() == null) //没数据去请求
                            getWzInfoList();
                        // When getWzinfo is present its four totals are formatted with
                        // formatNum(..., false, 1) into four text views.
                        if (item.getWzinfo() != null) {
                            holder.k(R.id.ycs_txt, AppconfigBase.formatNum(item.getWzinfo().getAllnum_cs(), false, 1));
                            holder.k(R.id.ybj_txt, AppconfigBase.formatNum(item.getWzinfo().getAllnum_bj(), false, 1));
                            holder.k(R.id.dcl_txt, AppconfigBase.formatNum(item.getWzinfo().getAllnum_zb(), false, 1));
                            holder.k(R.id.jjcs_txt, AppconfigBase.formatNum(item.getWzinfo().getAllnum_jjcs(), false, 1));
                        }   //请求接口数据
                        else getWzInfoData();

                    } else if (type == 17) {   //TODO 奥运列表
                        olympicColumnPostion = position;
                        if (item.getmOlympicGames() != null) {
                            String content = item.getmOlympicGames().getContent();

                            // The content must contain a comma and split into more than three
                            // parts; "a,b,c,d" fills the four text views in order, while "a,b,c"
                            // gives three parts and sets nothing.
                            if (!StringUtil.isEmptyString(content) && content.contains(",")) {
                                String[] contents = content.split(",");
                                if (contents.length > 3) {
                                    holder.k(R.id.txt2, contents[0]);
                                    holder.k(R.id.one, contents[1]);
                                    holder.k(R.id.two, contents[2]);
                                    holder.k(R.id.three, contents[3]);
                                }
                            }
                        }  //请求接口数据
                        else getOlympicGames();
                    }

                    // After every advert type, the header list container gets its top margin: 0
                    // for type 6, space_10 for every other type.
                    LinearLayout headerRecy = holder.getView(R.id.advert_item_header_recy_id);

                    if (headerRecy != null) {
                        if (item.getType() == 6) {
                            ((LinearLayout.LayoutParams) headerRecy.getLayoutParams()).topMargin = 0;
                        } else {
                            // The container sits in a ConstraintLayout in some layouts and a
                            // LinearLayout in others, so the params are cast to the matching
                            // class; casting to the other one would throw ClassCastException.
                            if (headerRecy.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                                ((ConstraintLayout.LayoutParams) headerRecy.getLayoutParams()).topMargin = XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_10);
                            } else {
                                ((LinearLayout.LayoutParams) headerRecy.getLayoutParams()).topMargin = XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_10);
                            }
                        }

                    }
                    // Type 7 hides the divider and every other advert type shows it, replacing the
                    // isHaveDivision choice made at the start of this branch.
                    if (item.getType() == 7) {
                        if (holder.getView(R.id.list_fg_id) != null)
                            holder.o(R.id.list_fg_id, false);
                    } else {
                        //显示分隔线
                        if (holder.getView(R.id.list_fg_id) != null)
                            holder.o(R.id.list_fg_id, true);
                    }


                } else if (item.getNews() != null) { //专题
                    // Items with a news list bind by style. zt-1 has an optional header image and
                    // a vertical sub-list. zt-0 is text only. zt-2 nests another
                    // MelneFenColumnAdapter.
                    int img_root = -1;
                    if (item.getExtend() != null && !StringUtil.isEmptyString(item.getExtend().getStyle())) {
                        String style = item.getExtend().getStyle();
                        if (style.equals("zt-1")) {
                            //文字 图片
                            img_root = R.id.netimg_night_img_root_id;
                            holder.f(img_root,new SuperBaseAdapter.OnItemChildClickListener());

                            // zt-1 shows the group title only when it is non-empty, and a header
                            // image from face_2 only when face_2 is set.
                            String img_url = item.getFace_2();
                            //默认显示
                            if (StringUtil.isEmptyString(item.getTitle()))
                                holder.o(R.id.group_txt_id, false);
                            else {
                                holder.o(R.id.group_txt_id, true);
                                holder.k(R.id.group_txt_id, item.getTitle());
                            }

                            if (StringUtil.isEmptyString(img_url))
                                holder.o(img_root, false);
                            else {
                                holder.o(img_root, true);
                                String wh = img_url;
                                String wW = AppconfigBase.getUrlVaule("w", wh);
                                String hH = AppconfigBase.getUrlVaule("h", wh);

                                // Image size comes from w and h in the url, defaulting to 750 by
                                // 200, and is laid out against the content width less two
                                // space_18.
                                double nW = 750;
                                double nH = 200;
                                if (!StringUtil.isEmptyString(wW) &&
                                        !StringUtil.isEmptyString(hH)) {
                                    nW = Double.parseDouble(wW);
                                    nH = Double.parseDouble(hH);
                                }
                                int width = AppConfig.getScreenWidth() - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_18) * 2;
                                AppConfig.setViewLayoutViewHeight(holder.getView(img_root), (int) nH, (int) nW
                                        , width);

                                ImageView img = holder.getView(R.id.netimg_night_img_id);

                                float radius = XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_6);
                                // The image is loaded once, with its top corners rounded by the
                                // space_6 radius.
                                KtUtilsKt.display(img, img_url, R.drawable.default_loading, radius, radius, 0f, 0f, false);
                            }

                            // zt-1 puts a vertical SpecialNewsListAdapter list of the item's news
                            // into a FrameLayout container.
                            ViewGroup recyContainer = (FrameLayout) holder.getView(R.id.spacial_recy_id);
                            //自己作为内容
                            RecyclerView recycle = null;
                            SpecialNewsListAdapter dapter = null;
                            if (mSpecialRecy == null)
                                mSpecialRecy = new HashMap<>();
                            // On a cache hit the stored list is only moved here; item.getNews() is
                            // not passed again, so it keeps the news it was built with until
                            // clearAll.
                            if (mSpecialRecy.containsKey(position)) {//有保存的
                                // 获取view
                                recycle = mSpecialRecy.get(position);

                                if (recycle.getParent() != null) {
                                    ViewGroup parent = (ViewGroup) recycle.getParent();
                                    parent.removeView(recycle);
                                }

                                if (recyContainer.getChildCount() > 0)
                                    recyContainer.removeAllViews();
                                recyContainer.addView(recycle);
                            } else {//没有保存的
                                if (recyContainer.getChildCount() > 0)
                                    recyContainer.removeAllViews();
                                // 要储存的数据
                                recycle = new RecyclerView(mContext);

                                dapter = new SpecialNewsListAdapter(mContext);

                                // A default LinearLayoutManager lays the news out vertically,
                                // unlike the horizontal advert lists.
                                recycle.setLayoutManager(new LinearLayoutManager(mContext));
                                recycle.setAdapter(dapter);
                                dapter.addData(item.getNews());

                                recyContainer.addView(recycle);
                                //缓存
                                mSpecialRecy.put(position, recycle);
                            }

                        } else if (style.equals("zt-0")) {
                            //文字
                            holder.f(R.id.group_more_root_id,new SuperBaseAdapter.OnItemChildClickListener());
                            // zt-0 shows the title and registers the more entry; below, only a
                            // list already in mSpecialRecyZero is moved into the container.
                            holder.k(R.id.group_txt_id, item.getTitle());

                            ViewGroup recyContainer = (FrameLayout) holder.getView(R.id.spacial_recy_id);
                            //自己作为内容
                            RecyclerView recycle = null;
                            if (mSpecialRecyZero == null)
                                mSpecialRecyZero = new HashMap<>();
                            if (mSpecialRecyZero.containsKey(position)) {//有保存的
                                // 获取view
                                recycle = mSpecialRecyZero.get(position);

                                if (recycle.getParent() != null) {
                                    ViewGroup parent = (ViewGroup) recycle.getParent();
                                    parent.removeView(recycle);
                                }

                                if (recyContainer.getChildCount() > 0)
                                    recyContainer.removeAllViews();
                                recyContainer.addView(recycle);
                            }
                        } else if (style.equals("zt-2")) {
                            //文字 互动
                            holder.f(R.id.user_ft,new SuperBaseAdapter.OnItemChildClickListener());

                            // zt-2 nests a full MelneFenColumnAdapter in the header container, so
                            // each of its news entries is bound by these same rules.
                            ViewGroup recyContainer = (LinearLayout) holder.getView(R.id.advert_item_header_recy_id);
                            //自己作为内容
                            RecyclerView recycle = null;
                            MelneFenColumnAdapter dapter = null;
                            if (mWzRecyZero == null)
                                mWzRecyZero = new HashMap<>();
                            if (mWzRecyZero.containsKey(position)) {//有保存的
                                // 获取view
                                recycle = mWzRecyZero.get(position);

                                if (recycle.getParent() != null) {
                                    ViewGroup parent = (ViewGroup) recycle.getParent();
                                    parent.removeView(recycle);
                                }

                                if (recyContainer.getChildCount() > 0)
                                    recyContainer.removeAllViews();
                                // 要更新的新闻数据
                                dapter = (MelneFenColumnAdapter) recycle.getAdapter();
                                // The nested adapter is cleared before the new news is added,
                                // which through clearAll also empties its own sub-list caches.
                                dapter.clearAll();
                                dapter.addData(item.getNews());
                                recyContainer.addView(recycle);
                            } else {//没有保存的
                                if (recyContainer.getChildCount() > 0)
                                    recyContainer.removeAllViews();
                                // 要储存的新闻数据
                                recycle = new RecyclerView(mContext);

                                dapter = new MelneFenColumnAdapter(mContext);
                                // Sets isRecycle on the nested adapter to true.
                                dapter.setRecycle(true);
                                dapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener<ColunmNewsListBean>() {
                                    @Override
                                    public void onItemClick(View v, ColunmNewsListBean itemData, int position) {
                                        //v 每个的布局视图的点击
                                    }
                                });
                                recycle.setLayoutManager(new LinearLayoutManager(mContext));
                                recycle.setAdapter(dapter);
                                dapter.addData(item.getNews());

                                recyContainer.addView(recycle);
                                //缓存
                                mWzRecyZero.put(position, recycle);
                            }
                        }

                    } else if (item.getType() == 67 || item.getType() == 77) {
                        // Types 67 and 77 without a style show only the face_2 header image, sized
                        // and rounded as in zt-1, and no sub-list.
                        img_root = R.id.netimg_night_img_root_id;
                        holder.f(img_root,new SuperBaseAdapter.OnItemChildClickListener());

                        String img_url = item.getFace_2();
                        //默认显示
                        if (StringUtil.isEmptyString(img_url))
                            holder.o(img_root, false);
                        else {
                            holder.o(img_root, true);

                            String wh = img_url;
                            String wW = AppconfigBase.getUrlVaule("w", wh);
                            String hH = AppconfigBase.getUrlVaule("h", wh);

                            double nW = 750;
                            double nH = 200;
                            if (!StringUtil.isEmptyString(wW) &&
                                    !StringUtil.isEmptyString(hH)) {
                                nW = Double.parseDouble(wW);
                                nH = Double.parseDouble(hH);
                            }
                            int width = AppConfig.getScreenWidth() - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_18) * 2;
                            AppConfig.setViewLayoutViewHeight(holder.getView(img_root), (int) nH, (int) nW
                                    , width);

                            ImageView img = holder.getView(R.id.netimg_night_img_id);
                            float radius = XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_6);
                            KtUtilsKt.display(img, img_url, R.drawable.default_loading, radius, radius, 0f, 0f, false);

                        }
                    } else {

                        //不是专题列表的需要标题 显示时间 评论等
                        if (position != 0 && !item.isHaveDivision())
                            holder.o(R.id.list_fg_id, true);
                        else holder.o(R.id.list_fg_id, false);

                        // The group header is hidden only when title, icon and link are all empty;
                        // otherwise the icon view follows whether an icon url exists and the title
                        // is set.
                        if (StringUtil.isEmptyString(item.getTitle()) && StringUtil.isEmptyString(item.getIcon()) &&
                                StringUtil.isEmptyString(item.getLink()))
                        holder.o(R.id.group_root_id, false);
                        else  {
                            holder.o(R.id.group_root_id, true);
                            if (!StringUtil.isEmptyString(item.getIcon()))
                                holder.o(R.id.img, true);
                            else holder.o(R.id.img, false);

                            holder.k(R.id.group_txt_id, item.getTitle());
                        }

                    }
                } else {
                    // Article rows: the face fields pick which image block to size, in the same
                    // order of tests as getItemViewLayoutId; title, time, counts, type label and
                    // the oral entry follow for every case except image adverts.
                    String face1 = item.getFace_1();
                    String face2 = item.getFace_2();
                    String face3 = item.getFace_3();
                    String url = item.getVideoUrl();
                    boolean isAdvert = false;
                    // No title with a face_2 image is the image advert case; isAdvert then skips
                    // the time, count and tag blocks below.
                    if (StringUtil.isEmptyString(item.getTitle()) && !StringUtil.isEmptyString(face2)) {

                        //广告
                        String wh = face2;
                        String wW = AppconfigBase.getUrlVaule("w", wh);
                        String hH = AppconfigBase.getUrlVaule("h", wh);

                        double nW = 750;
                        double nH = 150;
                        if (!StringUtil.isEmptyString(wW) &&
                                !StringUtil.isEmptyString(hH)) {
                            nW = Double.parseDouble(wW);
                            nH = Double.parseDouble(hH);
                        }

                        // Inside FootMarkListAdapter, images taller than half their width are
                        // capped at 750 by 400; for example w=750, h=500 gives 0.67 > 0.5 and
                        // becomes 750 by 400, while 750 by 300 (0.4) is kept.
                        if (this instanceof FootMarkListAdapter && (nH / nW) > 0.5) {
                            nW = 750;
                            nH = 400;
                        }

                        int width = AppConfig.getScreenWidth() - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_18) * 2;

                        AppConfig.setViewLayoutViewHeight(holder.getView(R.id.melnefen_column_item_ad_root_id), (int) nH, (int) nW
                                , width);

                        ImageView img = holder.getView(R.id.netimg_night_img_id);
                        KtUtilsKt.display(img, face2, R.drawable.default_loading);
                        isAdvert = true;
                    } else {
                        if (!StringUtil.isEmptyString(face1) && !StringUtil.isEmptyString(face2) &&
                                !StringUtil.isEmptyString(face3)) {
                            //三张图
                            if (mPlay == position) {
                            } else {
                                if (mAfter == position) {
                                }
                            }
                        } else if (StringUtil.isEmptyString(face1)
                                && !StringUtil.isEmptyString(face2)
                                && StringUtil.isEmptyString(face3)) {
                            //现场
                            String wW = AppconfigBase.getUrlVaule("w", face2);
                            String hH = AppconfigBase.getUrlVaule("h", face2);

                            // Live and atlas rows default to 375 by 211 when face_2 carries no w
                            // and h.
                            double nW = 375;
                            double nH = 211;
                            if (!StringUtil.isEmptyString(wW) &&
                                    !StringUtil.isEmptyString(hH)) {
                                nW = Double.parseDouble(wW);
                                nH = Double.parseDouble(hH);
                            }
                            int width = AppConfig.getScreenWidth() - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_18) * 2;
                            AppConfig.setViewLayoutViewHeight(holder.getView(R.id.melnefen_column_item_live_img_id), (int) nH, (int) nW
                                    , width);
                            // The image view is checked before loading, as this branch also serves
                            // type 71 rows, which get the atlas layout.
                            if (holder.getView(R.id.netimg_night_img_id) != null) {
                                ImageView img = holder.getView(R.id.netimg_night_img_id);
                                KtUtilsKt.display(img, face2);
                            }
                        } else if (!StringUtil.isEmptyString(face1) &&
                                StringUtil.isEmptyString(face3)) {
                            //单图

                            AppConfig.setViewLayoutViewHeight(holder.getView(R.id.column_img_root_id), 180, 240, (int) ((AppConfig.getScreenWidth() - XSBCoreApplication.getInstance().
                                    getResources().getDimensionPixelOffset(R.dimen.space_12) * 3 - XSBCoreApplication.getInstance().
                                    getResources().getDimensionPixelOffset(R.dimen.space_4) * 2) * 0.28));
                            // column_img_root_id was just sized at a 240 by 180 ratio against 28%
                            // of the screen less three space_12 and two space_4 gaps; with a 1080
                            // px screen, 36 px space_12 and 12 px space_4 that is (1080 − 108 −
                            // 24) × 0.28 ≈ 265 px wide.
                            ImageView img = holder.getView(R.id.netimg_night_img_id);
                            KtUtilsKt.display(img, face1);
                            if (mPlay == position) {
                            } else if (mAfter == position) {
                            } else if (changPosition == position) {
                            } else {
                                //没有有效地址时显示默认图标
                                if (!StringUtil.isEmptyString(face1) && face1.contains("/")) {
                                    KtUtilsKt.display(img, face1);
                                } else
                                    KtUtilsKt.display(img, "drawable://" + R.drawable.app_icon);
                            }

                        } else if (!StringUtil.isEmptyString(face3)
                                && StringUtil.isEmptyString(face1)
                                && StringUtil.isEmptyString(face2)) {
                            //右图
                            AppConfig.setViewLayoutViewHeight(holder.getView(R.id.column_img_root_id), 180, 240, (int) ((AppConfig.getScreenWidth() - XSBCoreApplication.getInstance().
                                    getResources().getDimensionPixelOffset(R.dimen.space_12) * 3 - XSBCoreApplication.getInstance().
                                    getResources().getDimensionPixelOffset(R.dimen.space_4) * 2) * 0.28));
                            // Right-image rows reuse the single-image sizing and load face_3.
                            ImageView img = holder.getView(R.id.netimg_night_img_id);
                            KtUtilsKt.display(img, face3);
                        } else if (!StringUtil.isEmptyString(face2)
                                && !StringUtil.isEmptyString(url)
                                || item.getType() == 73 || item.getType() == 64) {
                            // Video rows show face_2 as the thumbnail over a player container
                            // sized 16:9 to the content width.
                            ImageView img = holder.getView(R.id.thumb);
                            KtUtilsKt.display(img, item.getFace_2());
                            AppConfig.setViewLayoutViewHeight(holder.getView(R.id.player_container), 9, 16, AppConfig.getScreenWidth() - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_18) * 2);
                            //mp4 地址时可点击播放
                            if (!StringUtil.isEmptyString(face3) && face3.contains(".mp4")) {
                                // The player container takes clicks only when face_3 contains
                                // ".mp4".
                                holder.f(R.id.player_container,new SuperBaseAdapter.OnItemChildClickListener());
                            }
                        }
                    }

                    //显示标题
                    if (holder.getView(R.id.column_item_title_id) != null) {
                        //有标题显示标题
                        if (!StringUtil.isEmptyString(item.getTitle())) {
                            holder.o(R.id.column_item_title_id, true);
                            holder.k(R.id.column_item_title_id, item.getTitle());
                            // Read styling for the title is keyed by the item id, against the
                            // records loaded in the constructor.
                            setReadView(holder, R.id.column_item_title_id, item.getId());
                        } else
                            holder.o(R.id.column_item_title_id, false);
                    }

                    //时间
                    if (!isAdvert) {
                        // Type 25 rows hide the time; other rows show it only when releaseTime is
                        // non-zero.
                        if (item.getType() != 25) {
                            if (item.getReleaseTime() == 0)
                                holder.o(R.id.column_item_noimg_time_id, false);
                            else {
                                holder.o(R.id.column_item_noimg_time_id, true);
                                // releaseTime is in seconds and is multiplied by 1000L as a long,
                                // so large values do not overflow int before timeAgo formats them.
                                holder.k(R.id.column_item_noimg_time_id, AppconfigBase.timeAgo(AppConfig.getLongTime(item.getReleaseTime() * 1000L), "yyyy-MM-dd HH:mm", true));
                            }
                        } else {
                            holder.o(R.id.column_item_noimg_time_id, false);
                        }


                        //tag2的评论阅读
                        item.getView();
                        // The count line is hidden only when both comments and likes are zero or
                        // less.
                        int comments = item.getCommentCount();
                        int likes = item.getLikeCount();
                        //有评论 或者 点赞
                        if (comments <= 0 && likes <= 0)
                            holder.getView(R.id.column_item_noimg_pl_id).setVisibility(View.GONE);
                        else holder.getView(R.id.column_item_noimg_pl_id).setVisibility(View.VISIBLE);

                        // With 12 likes and 3 comments the text is "赞 " plus the formatted 12,
                        // then "  评 " plus the formatted 3; with 0 likes it begins with the two
                        // spaces before "评".
                        String countsText = "";
                        if (likes > 0)
                            countsText = "赞 " + AppconfigBase.formatNum(
                                    "" + likes, false);
                        if (comments > 0) {
                            countsText = countsText + "  评 " + AppconfigBase.formatNum(
                                    "" + comments, false);
                        }
                        holder.k(R.id.column_item_noimg_pl_id, countsText);


                        int readid = R.id.column_item_noimg_read_id;
                        // The read count is hidden unconditionally but its text is still filled;
                        // being GONE, it never keeps the tag row visible on its own.
                        holder.getView(readid).setVisibility(View.GONE);
                        holder.k(readid, "阅 " + AppconfigBase.formatNum(String.valueOf(item.getView()), false));

                        // The time, read and count views get read-state styling by item id, the
                        // same calls upDateView makes on partial updates.
                        setReadViewNewsTime(holder, R.id.column_item_noimg_time_id, item.getId());
                        setReadViewNewsTime(holder, readid, item.getId());
                        setReadViewNewsTime(holder, R.id.column_item_noimg_pl_id, item.getId());

                        int video_time = R.id.video_time_id;
                        //有时长显示时长
                        if (holder.getView(video_time) != null) {
                            // The duration shows only when the layout has video_time_id and the
                            // extend duration is above zero, formatted by stringForTime.
                            if (item.getExtend() != null && item.getExtend().getDuration() > 0) {
                                holder.k(video_time, AppconfigBase.stringForTime(item.getExtend().getDuration()));
                                holder.o(R.id.video_time_root_id, true);
                            } else {
                                holder.o(R.id.video_time_root_id, false);
                            }

                        }

                    }

                    //显示tag
                    if (!isAdvert) {
                        //内容类型
                        String typeLabel = "";
                        // Maps type codes to a label, several codes sharing one, e.g. 24, 64 and
                        // 73 all get "视频"; codes not listed get no label.
                        int type = item.getType();
                        int bg = R.drawable.news_list_item_type_zt_bg;
                        if (type == 61) {
                            typeLabel = "直播";
                        } else if (type == 24 || type == 64 || type == 73) {
                            typeLabel = "视频";
                        } else if (type == 7 || type == 70 || type == 71 || type == 72) {
                            typeLabel = "大江号";
                        } else if (type == 4) { //论坛
                            typeLabel = "论坛";
                        } else if (type == 5) {
                            typeLabel = "问政";
                        } else if (type == 25) {
                            typeLabel = "专题";
                        } else if (type == 32) {
                            typeLabel = "活动";
                        } else if (type == 3) {
                            typeLabel = "招募";
                        } else if (type == 62) {
                            typeLabel = "视觉";
                        } else if (type == 34) {
                            typeLabel = "话题";
                        } else if (type == 120) {
                            typeLabel = "百科";
                        }

                        // An empty label hides type2. Its visibility, with that of the time,
                        // count, read, type1 and type3 views, decides below whether the whole tag
                        // row is hidden, which happens only when all six are GONE.
                        if (StringUtil.isEmptyString(typeLabel))
                            holder.getView(R.id.column_item_noimg_type2_id).setVisibility(View.GONE);
                        else {
                            //有类型显示类型
                            int typeid = R.id.column_item_noimg_type2_id;
                            holder.b(typeid, bg);
                            holder.k(typeid, typeLabel);
                            holder.getView(typeid).setVisibility(View.VISIBLE);
                        }

                        //没有任何标签时隐藏标签栏
                        if (holder.getView(R.id.column_item_noimg_time_id).getVisibility() == View.GONE
                                && holder.getView(R.id.column_item_noimg_type1_id).getVisibility() == View.GONE
                                && holder.getView(R.id.column_item_noimg_type2_id).getVisibility() == View.GONE
                                && holder.getView(R.id.column_item_noimg_type3_id).getVisibility() == View.GONE
                                && holder.getView(R.id.column_item_noimg_pl_id).getVisibility() == View.GONE
                                && holder.getView(R.id.column_item_noimg_read_id).getVisibility() == View.GONE)
                            holder.getView(R.id.column_item_tag_root_id).setVisibility(View.GONE);
                        else holder.getView(R.id.column_item_tag_root_id).setVisibility(View.VISIBLE);

                        //播放图标
                        int img_start_id = R.id.melnefen_column_item_live_start_id;
                        // Both blocks set the same start icon, so the second one decides: it ends
                        // visible for types 72 and 24 and hidden for all others, type 2 included.
                        if (holder.getView(img_start_id) != null) {
                            if (type == 2) //直播中
                                holder.getView(img_start_id).setVisibility(View.VISIBLE);
                            else holder.getView(img_start_id).setVisibility(View.GONE);
                        }


                        if (holder.getView(img_start_id) != null) {
                            if (item.getType() == 72 || item.getType() == 24)
                                holder.getView(img_start_id).setVisibility(View.VISIBLE);
                            else holder.getView(img_start_id).setVisibility(View.GONE);
                        }

                        // Shows or hides the oral entry by the readable flag and may reset mPlay
                        // or mAfter.
                        updateOral(holder,item);
                    }

                }

                // changPosition is reset after each advert, news-list or article bind, so its
                // match in the single-image case lasts for one bind only.
                changPosition = -1;
            }
        } else {
            // Items with a user and no noUser flag are bound by the superclass.
            super.convert(holder, item, position);
        }

    }

    /**
     * Partial rebind without payload: after the superclass update, reapplies read styling to the
     * time, read count, counts and title, and refreshes the oral entry.
     */
    @Override
    protected void upDateView(BaseViewHolder holder, ColunmNewsListBean item, int position) {
        super.upDateView(holder, item, position);
        setReadViewNewsTime(holder, R.id.column_item_noimg_time_id, item.getId());
        setReadViewNewsTime(holder, R.id.column_item_noimg_read_id, item.getId());
        setReadViewNewsTime(holder, R.id.column_item_noimg_pl_id, item.getId());

        setReadView(holder, R.id.column_item_title_id, item.getId());
        updateOral(holder,item);
    }

    /**
     * Payload rebind used by pauseAndResume. A payload containing "countdown" is split on "-":
     * "countdown-false" gives ["countdown", "false"] and stops the timer, while any other suffix
     * such as "true" restarts it through updateCountDown. The superclass still receives the
     * payloads afterwards.
     */
    @Override
    protected void upDateView(BaseViewHolder holder, ColunmNewsListBean item, int position, @NonNull List<Object> payloads) {
        if (payloads != null&&!payloads.isEmpty()) {
            // Only the first payload is read, and it is cast to String; rows without
            // countdown_txt_id leave the timer step out.
            String payload = (String) payloads.get(0);
            if (payload.contains("countdown")) {
                String[] paloadSteing = payload.split("-");
                CountDownView countTv = holder.getView(R.id.countdown_txt_id);
                if (countTv != null) {
                    if (paloadSteing[1].equals("false")) {
                        countTv.stopCountDown();
                    } else {
                        updateCountDown(item, position, countTv);
                    }

                }
            }
        }
        super.upDateView(holder, item, position, payloads);
    }

    /**
     * 清除缓存列表
     */
    private void clearRecycleCache() {
        // Only the map entries are dropped; the views are not detached from holders that still
        // show them, and the next bind at each position builds a new list.
        if (mHeadLineRecy != null) {
            mHeadLineRecy.clear();
        }
        if (mSmallGraphRecy != null) {
            mSmallGraphRecy.clear();
        }

        if (mImgTextTextRecy != null) {
            mImgTextTextRecy.clear();
        }

        if (mBigPictureRecy != null) {
            mBigPictureRecy.clear();
        }

        if (mScrollTextRecy != null) {
            mScrollTextRecy.clear();
        }

        if (mVideoGraphRecy != null) {
            mVideoGraphRecy.clear();
        }

        if (mTopicRecy != null) {
            mTopicRecy.clear();
        }

        if (mSpecialRecy != null) {
            mSpecialRecy.clear();
        }
        if (mSpecialRecyZero != null) {
            mSpecialRecyZero.clear();
        }

        if (mHotTopicalsRecy != null) {
            mHotTopicalsRecy.clear();
        }

        if (mCircleRecy != null) {
            mCircleRecy.clear();
        }
        if (mHprcTopicalsRecy != null) {
            mHprcTopicalsRecy.clear();
        }

        if (mWzRecyZero != null) {
            mWzRecyZero.clear();
        }

        if (mSpecialGroupRecy != null) {
            mSpecialGroupRecy.clear();
        }

        if (mVideoGroupRecy != null) {
            mVideoGroupRecy.clear();
        }

        // Marquee views are stopped and their animation cleared before the map is emptied, so they
        // do not keep flipping once dropped.
        if (mHtCircleAdapter != null) {
            for (Integer key : mHtCircleAdapter.keySet()) {
                mHtCircleAdapter.get(key).stopFlipping();
                mHtCircleAdapter.get(key).clearAnimation();
            }
            mHtCircleAdapter.clear();
        }

    }

    /**
     * Stores the skin for head-line lists created after this call; lists already cached keep the
     * skin they were built with.
     */
    public void setTabSkin(SecLevelSkinBean tabSkin) {
        mTabSkin = tabSkin;
    }

    /**
     * TODO 奥运会数据
     */
    private void getOlympicGames() {
    }

    /**
     * TODO 信息公开
     */
    private void getWzInfoData() {
        int year = AppconfigBase.getCurrentYearMothDay(new Date().getTime())[0];
    }

    /**
     * TODO 信息公开
     */
    private void getWzInfoList() {
        int year = AppconfigBase.getCurrentYearMothDay(new Date().getTime())[0];
    }

    /**
     * Shows the group header for advert rows with a title, icon or link, and sizes the icon to
     * space_24 high with its width kept in proportion.
     */
    private void setIconHeight(BaseViewHolder holder, ColunmNewsListBean item) {
        String link = item.getIcon();
        if (StringUtil.isEmptyString(item.getTitle()) && StringUtil.isEmptyString(link) && StringUtil.isEmptyString(item.getLink())) {
            holder.o(R.id.group_root_id, false);
        } else {
            holder.o(R.id.group_root_id, true);
            //如果有标题显示标题
            if (!StringUtil.isEmptyString(item.getTitle())) {
                holder.o(R.id.group_txt_id, true);
                holder.k(R.id.group_txt_id, item.getTitle());
            } else {
                holder.o(R.id.group_txt_id, false);
            }

            if (!StringUtil.isEmptyString(link)) {
                holder.o(R.id.img, true);
                String wh = link;
                String wW = AppconfigBase.getUrlVaule("w", wh);
                String hH = AppconfigBase.getUrlVaule("h", wh);
                // Without w and h in the icon url, nW, nH and iW are all space_24, so the icon
                // stays square.
                double nW = XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.space_24);
                double nH = XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.space_24);
                double iW = XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.space_24);
                if (!StringUtil.isEmptyString(wW) && !StringUtil.isEmptyString(hH)) {
                    nW = Double.parseDouble(wW);
                    nH = Double.parseDouble(hH);
                }
                // Width is nW × space_24 / nH; with space_24 = 72 px and an icon url giving w=120,
                // h=40, 72 / 40 = 1.8 and 120 × 1.8 = 216 px.
                double dHn = iW / nH;
                //按固定高度等比计算宽度
                double dWn = nW * dHn;
                holder.getView(R.id.img).getLayoutParams().width = (int) dWn;
            } else holder.o(R.id.img, false);

        }
    }

    /**
     * 更新倒计时显示
     *
     * @param item
     * @param i
     * @param countTv
     */
    private void updateCountDown(ColunmNewsListBean item, int i, CountDownView countTv) {
        // Screen width less two space_18, used below to size the colon views.
        int width = AppconfigBase.getScreenWidthHeight()[0] - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_18) * 2;
        //开始时间和结束时间
        long start = item.getAds().get(0).getValidity().getStart();
        long end = item.getAds().get(0).getValidity().getEnd();
        long duration = System.currentTimeMillis() / 1000;
        // Counts down only while now, in seconds, lies strictly between the first ad's validity
        // start and end; at or outside those bounds the removal event is posted at once.
        if (duration > start && duration < end) {
            // Remaining seconds are the first ad's extend time minus now; an extend time 3600 s
            // ahead gives 3600.
            long time = item.getAds().get(0).getExtend().getTime() - duration;
            String color = item.getAds().get(0).getExtend().getColor();
            // An empty color falls back to white text.
            if (StringUtil.isEmptyString(color))
                color = "#FFFFFF";
            //单次显示时
            boolean isD = AppconfigBase.DayisCurrent(time);
            // When DayisCurrent holds for the remaining time, digits are 26 and colons 20 with
            // colon width width/18; otherwise 32, 28 and width/10. The -2 colon height is
            // WRAP_CONTENT.
            int textSize = isD ? 26 : 32;
            int colonTextSize = isD ? 20 : 28;
            // The position goes on the view as its tag, and the end listener reads that tag when
            // the timer finishes.
            countTv.setTag(i);
            countTv.setCountTime(time).setDayTvTextColorHex(color)
                    .setDayTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER).setDayTvTextSize(textSize)
                    .setDayColonTvTextColorHex(color).setDayColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                    .setDayTvBackgroundColorHex("#00000000")
                    .setHourTvTextColorHex(color).setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER).setHourTvTextSize(textSize)
                    .setHourColonTvTextColorHex(color).setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER).setHourTvBackgroundColorHex("#00000000")
                    .setMinuteTvTextColorHex(color).setMinuteTvTextSize(textSize).setMinuteTvBackgroundColorHex("#00000000").setMinuteColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                    .setSecondTvTextColorHex(color).setSecondTvTextSize(textSize).setSecondTvBackgroundColorHex("#00000000").setSecondTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                    .setColonTvTextColorHex(color).setColonTvSize(colonTextSize).setColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                    .setColonTvWH(isD ? width / 18 : width / 10, -2).startCountDown().setCountDownEndListener(() -> {
                //倒计时结束后移除
                int position = (int) countTv.getTag();
                // On finish, an AppConstant with the row position, the first ad's id and type 9070
                // is posted to EventBus subscribers.
                EventBus.getDefault().post(new AppConstant().setObj(position).setObj1(item.getAds().get(0).getId()).setType(9070));
            });
        } else {
            EventBus.getDefault().post(new AppConstant().setObj(i).setObj1(item.getAds().get(0).getId()).setType(9070));
        }
    }

    /**
     * 口播初始化 倒序
     *
     * @param holder
     * @param item
     */
    private void updateOral(BaseViewHolder holder, ColunmNewsListBean item) {
        //口播显示
        int oralreadid = R.id.oral_seeding_click_id;
        // Only layouts with oral_seeding_click_id are touched; readable 1 shows it and registers
        // its child click, any other value hides it.
        if (holder.getView(oralreadid) != null) {
            if (item.getReadable() == 1) {
                holder.o(oralreadid, true);
                // A readable item resets mPlay when isPlayRear is true and mAfter otherwise, so
                // that position no longer matches in convert's image branches.
                if (item.isPlayRear())
                    mPlay = -1;
                else mAfter = -1;
                holder.f(oralreadid, new SuperBaseAdapter.OnItemChildClickListener());
            } else {
                holder.o(oralreadid, false);
            }
        }
    }

    /**
     * Stores the flag in isRecycle; the zt-2 branch sets it to true on each nested adapter it
     * creates.
     */
    public void setRecycle(boolean recycle) {
        isRecycle = recycle;
    }
}
