/*
 * Photo-album variant of the news detail screen. A successful detail request puts the album image
 * list into a pager whose pages load through Glide, and a page-change listener updates the
 * counter, caption, channel label and the furthest page reached. Tapping an image toggles the
 * title and bottom bars, and a long press or the title's save action saves the current page's
 * image URL. The furthest page and the image count feed the reported read percentage, and a
 * read-countdown badge may be added once over the root frame.
 */
package com.pribevan.xsb_news.activity;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.commone.i.IAnimationView;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.utils.AnimUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.DrawableUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.MyViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.photoview.OnViewTapListener;
import com.pribevan.view.photoview.PhotoView;
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView;
import com.pribevan.widget.PicNestedScrollLayout;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.NewsPicSavedListener;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.bean.NewsPhoto;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.response.NewsCommentResponse;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.NewsReadCountdownView;
import com.selrovel.core.common.glide.GlideApp;

public class NewsDetailPhotoActivity<P> extends NewsDetailActivity<NewsDetailPresenter> implements IAnimationView, NewsPicSavedListener {
    @BindView(R2.id.rtv_allPage) @Nullable TextView rtv_allPage;
    @BindView(R2.id.rtv_curPage) @Nullable TextView rtv_curPage;
    @BindView(R2.id.rtv_title) @Nullable TextView rtv_title;
    @BindView(R2.id.tv_Author) @Nullable TextView tv_Author;
    @BindView(R2.id.rtv_content) @Nullable RoundTextView rtv_content;
    @BindView(R2.id.tv_channel) @Nullable TextView tv_channel;
    @BindView(R2.id.tv_newsSources) @Nullable TextView tv_newsSources;
    @BindView(R2.id.tv_timeAndReadCount) @Nullable TextView tv_timeAndReadCount;

    @BindView(R2.id.wsd_bottom) @Nullable PicNestedScrollLayout wsd_bottom;
    @BindView(R2.id.mvp_photo) @Nullable MyViewPager mvp_photo;
    @BindView(R2.id.fl_root) @Nullable FrameLayout fl_root;
    @BindView(R2.id.v_viewDrag) @Nullable public FrameLayout v_viewDrag;
    @BindView(R2.id.ll_bottom) @Nullable LinearLayout ll_bottom;
    protected int color_8;//顶部标题栏,底部背景色默认色值
    protected boolean isNewsPhotoStatusDark;//是否是详情页暗色 由资源 isNewsPhotoStatusDark 控制
    /**
     * One-based furthest page the user has reached; it only grows in the page listener and is read
     * by readPercent.
     */
    public int currentPage = 1;
    /**
     * Album size, replaced only when the image list is non-empty, so it stays 1 for an empty album
     * and readPercent never divides by zero.
     */
    public int totalCount = 1;
    @BindView(R2.id.nsl_photoMsg) @Nullable public NestedScrollView nsl_photoMsg;
    BasePagerAdapter<NewsPhoto> adapter;
    /**
     * Set when a bar toggle animation starts and cleared by onAnimationEnd; taps that arrive while
     * it is set are ignored.
     */
    boolean isAnimIng = false;

    /**
     * Shows the counter for the first page, then registers a listener that tracks progress and
     * refreshes the caption on each selection; the local totalCount is the pager count passed in,
     * not the field.
     */
    protected void addOnPageChangeListener(NewsDetailResponse response, int pageCount) {
        final int totalCount = pageCount;
        iniPageNum(0,totalCount);
        if (mvp_photo != null) {
            mvp_photo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    NewsDetailPhotoActivity.this.onPageSelected(position);
                    // Keeps the furthest page, e.g. visiting pages 1, 2, 3 and then back to 2
                    // leaves currentPage at 3.
                    int curentPage = position + 1;
                    if (curentPage > currentPage)
                        currentPage = curentPage;
                    // Interception on slidingPaneLayout is switched on only while the first image
                    // is shown and off on every other image.
                    slidingPaneLayout.setIntercept(position == 0);
                    iniPageNum(position, totalCount);

                    // With a null response the counter still updates, but the caption and the
                    // analytics event are skipped.
                    if (response != null) {
                        initPhoto(position, response.article);
                        presenter.onEvent("图片浏览（左右滑动）", "A0010", "PictureRelatedOperation",
                                "图集详情页", response.article, null, null,
                                "图片浏览（左右滑动）", null, null);
                    }
                }
            });
        }
    }

    @Override protected boolean useNewStyle() {
        return false;
    }

    @Override public void initView(NewsDetailPresenter presenter) {
        // The dark flag is read before the superclass setup runs so the later icon and colour
        // choices in this method see it.
        isNewsPhotoStatusDark = isisNewsPhotoStatusDark();
        super.initView(presenter);
        if (itl_collection != null) {
            itl_collection.setPointColor(R.color.newsPhoto_view_point_bg_color);
        }
        if (itl_bottom_zan != null) {
            itl_bottom_zan.setPointColor(R.color.newsPhoto_view_point_bg_color);
        }
        if (itl_bottom_share != null) {
            itl_bottom_share.setPointColor(R.color.newsPhoto_view_point_bg_color);
        }
        if (itl_comment != null) {
            itl_comment.setPointColor(R.color.newsPhoto_view_point_bg_color);
        }
        Utils.setVisibilityIfChanged(titleView == null ? null : titleView.getView_line(), View.GONE);
        // color_8 must be set before initTitleAndBottom(1), which derives the bar backgrounds from
        // it at full alpha.
        color_8 = getResources().getColor(R.color.news_detailPhotoTitleBg);
        initTitleAndBottom(1);
        // The dark variant switches the status bar to light content and swaps the bottom-tool and
        // back icons for their photo/white versions.
        if (isNewsPhotoStatusDark) {
            StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
            if (itl_collection != null) {
                itl_collection.setLeftImg(R.drawable.newsdetailspage_bottomtool_collection_default_newsphoto);
            }
            if (itl_bottom_zan != null) {
                itl_bottom_zan.setLeftImg(R.drawable.newsdetailspage_bottomtool_like_default_newsphoto);
            }
            if (itl_bottom_share != null) {
                itl_bottom_share.setLeftImg(R.drawable.app_navigation_icon_share_newsphoto_bottom);
            }
            if (itl_comment != null) {
                itl_comment.setLeftImg(R.drawable.newsdetailspage_bottomtool_comment_newsphoto);
            }
            if (titleView != null) {
                titleView.setLeftOneImge(R.mipmap.app_navigation_icon_back_white);
            }
        }
        if (rtv_bottom_comment != null) {
            rtv_bottom_comment.setRoundBg(getResources().getColor(R.color.news_detailPhotoCommentBg));
        }
        if (tv_channel != null) {
            NewsCommonUtils.addTouchDelegate(tv_channel);
            // The tag is set to the article by initPhoto; a tap jumps only when that tag is a
            // NewsDetailBean with a non-empty original_channel_url.
            tv_channel.setOnClickListener(v -> {
                Object object = tv_channel.getTag();
                if (object instanceof NewsDetailBean) {
                    NewsDetailBean bean = (NewsDetailBean) object;
                    String url = bean.original_channel_url;
                    if (!TextUtils.isEmpty(url)) {
                        JumpUtils.activityJump(this, url);
                    }
                }
            });
        }
    }


    /**
     * Converts the zero-based position to one-based before padding; position 2 with count 12
     * passes 3 and 12 to Utils.padTwoDigits, and the total is prefixed with "/".
     */
    public void iniPageNum(int position, int count) {
        if (rtv_curPage != null) {
            if (isNewsPhotoStatusDark) {
                rtv_curPage.setTextColor(getResources().getColor(R.color.white));
            }
            rtv_curPage.setText(Utils.padTwoDigits(position + 1));
        }
        if (rtv_allPage != null) {
            if (isNewsPhotoStatusDark) {
                rtv_allPage.setTextColor(getResources().getColor(R.color.white));
            }
            rtv_allPage.setText(String.format("/%s", Utils.padTwoDigits(count)));
        }
    }

    /**
     * Empty hook run on every page selection before the counter and caption update.
     */
    public void onPageSelected(int position) {
    }

    /**
     * Empty hook run once the pager and its listener are set up.
     */
    protected void setOnDragListener() {
    }

    @Override @MvpNetResult(netRequestCode = 1)
    public void getNewsDetailSuccess(NewsDetailResponse response) {
        // The superclass call runs first; article is read right after it, so its album list drives
        // the count and the adapter.
        super.getNewsDetailSuccess(response);
        if(!Utils.isEmpty(article.album_image_list)){
            totalCount = Utils.sizeOf(article.album_image_list);
        }
        if (mvp_photo != null) {
            mvp_photo.setAdapter(adapter = new BasePagerAdapter<NewsPhoto>(article.album_image_list, R.layout.news_item_news_detail_photo) {
                @Override
                protected void initViewData(View view, NewsPhoto data, int position) {
                    initAdapterImageView(view, data.image_url);
                }
            });
        }
        // If the pager view is missing the adapter is never created, so the field totalCount is
        // used as the page count.
        addOnPageChangeListener(response, adapter != null ? adapter.getCount() : totalCount);
        setOnDragListener();
        Utils.setVisibilityIfChanged(wsd_bottom, View.VISIBLE);
        // Runs after the adapter exists because initPhoto ignores any position outside the
        // adapter's range.
        initPhoto(0, article);
        disMissProgress();
    }

    /**
     * Binds one pager page: the flash view runs until Glide reports success or failure, and the
     * placeholder image is hidden only on success, so it stays visible when loading fails.
     */
    protected void initAdapterImageView(View view, String imgUrl) {
        ImageView replaceImage = view.findViewById(R.id.civ_replace);
        PhotoView imageView = view.findViewById(R.id.img_banner);
        XRecycleViewFlashView stvLoading = view.findViewById(R.id.fv_flashView);
        stvLoading.start();
        GlideApp.with(this).load(imgUrl)
             .listener(new RequestListener<Drawable>() {
                 void hideLoading() {
                     stvLoading.stop();
                     Utils.setVisibilityIfChanged(stvLoading, View.GONE);
                 }

                 @Override
                 public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                         boolean isFirstResource) {
                     Utils.setVisibilityIfChanged(replaceImage, View.GONE);
                     hideLoading();
                     // Returning false lets Glide go on to put the drawable into the PhotoView.
                     return false;
                 }

                 @Override public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                     hideLoading();
                     return false;
                 }
             }).into(imageView);

        imageView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                disMissTitle();
            }
        });

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The action dialog is shown only while the activity is neither finishing nor
                // destroyed.
                boolean b = !isFinishing() && !isDestroyed();
                if (b) {
                    Utils.showImageActionDialog(NewsDetailPhotoActivity.this, imgUrl, presenter, article, NewsDetailPhotoActivity.this);
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    /**
     * isShow true means the bars are visible, so the out animations are chosen; e.g. with isShow
     * true the title runs down_top_out and both bottom views run top_down_out. isShow flips
     * immediately, not when the animation ends.
     */
    @Override public void disMissTitle() {
        if (isAnimIng) return;
        isAnimIng = true;
        int titleIn = isShow ? R.anim.xsb_view_down_top_out : R.anim.xsb_view_top_down_in;
        int titleOut = isShow ? R.anim.xsb_view_top_down_out : R.anim.xsb_view_down_top_in;
        AnimUtils.startAnimation(this, titleView, titleIn, 300L, this);
        AnimUtils.startAnimation(this, wsd_bottom, titleOut, 300L, this);
        AnimUtils.startAnimation(this, ll_bottom, titleOut, 300L, this);
        isShow = !isShow;
    }

    @Override public void onAnimationEnd(Animation animation) {
        // Each of the three started animations reports here, so the first one to end clears the
        // flag.
        this.isAnimIng = false;
    }

    public boolean isisNewsPhotoStatusDark() {
        // Dark styling comes from a boolean resource, so it can differ per resource configuration.
        return getResources().getBoolean(R.bool.isNewsPhotoStatusDark);
    }

    /**
     * Refreshes the caption for one page; invalid positions or a missing article or adapter change
     * nothing.
     */
    public void initPhoto(int position, NewsDetailBean data) {
        if (data != null && adapter != null && position >= 0 && position < adapter.getCount()) {
            NewsPhoto photo = adapter.getData().get(position);
            String content = photo.description;
            if (rtv_title != null) {
                rtv_title.setText(data.list_title);
            }
            if (rtv_content != null) {
                rtv_content.setText(content == null ? "" : content);
            }
            // Time and read count receive the article only on the first page and null on every
            // other page.
            presenter.setTimeAnReadCount(tv_timeAndReadCount, tv_newsSources, tv_Author, position == 0 ? data : null);
            if (tv_channel != null) {
                String channelName = data.original_channel_name;
                if (TextUtils.isEmpty(channelName)) {
                    tv_channel.setVisibility(View.GONE);
                } else {
                    {
                        tv_channel.setVisibility(View.VISIBLE);
                        tv_channel.setTag(data);
                        // Long channel names are cut to five characters plus "...", e.g. a
                        // seven-character name shows its first five followed by "..."; an empty
                        // name hides the label.
                        if (channelName.length() > 5) {
                            channelName = channelName.substring(0, 5) + "...";
                        }
                        tv_channel.setText(channelName);
                    }
                }
            }
        }
    }


    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 700 saves the current image once permission is granted; only the first
        // result is checked, and any exception is printed rather than thrown.
        if (requestCode == 700 && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogUtils.logCallback("------------onRequestPermissionsResult------>");
                if (mvp_photo != null) {
                    try {
                        Utils.saveImage(this, getCurrentSavePath(), this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override public void onRightClick(View view, int position) {
        super.onRightClick(view, position);
        // 3: the save image button
        if (3 == position) {
            {
                Utils.saveImage(this, getCurrentSavePath(), this);
            }
        }
    }

    public String getCurrentSavePath() {
        // Null until the detail request has built the adapter, or if the pager view is missing.
        if (mvp_photo == null || adapter == null) return null;
        // The current item indexes the album list; no image there yields null.
        int item = mvp_photo.getCurrentItem();
        if (item < 0 || item >= Utils.sizeOf(adapter.getData())) return null;
        return adapter.getData().get(item).image_url;
    }

    @Override public void setShareTitleRight() {
        // Share and save icons use the white set on the dark style and the dark set otherwise.
        ShareUtils.setTitleRightDrawable(titleView,
                isNewsPhotoStatusDark ? R.drawable.app_navigation_icon_share_white : R.drawable.app_navigation_icon_share_newsphoto);
        if (titleView != null) {
            titleView.setRightTwoImge(isNewsPhotoStatusDark ? R.drawable.app_navigation_icon_save_white : R.drawable.app_navigation_icon_save_dark);
        }
    }

    protected void initTitleAndBottom(float float_alpha) {
        // Clamps alpha to the range 0.2 to 1, e.g. 1.5 becomes 1, 0.1 becomes 0.2 and 0.5 is kept.
        if (float_alpha > 1) {
            float_alpha = 1;
        } else if (float_alpha < 0.2) {
            float_alpha = 0.2f;
        }
        int newColior = DrawableUtils.adjustAlpha(color_8, float_alpha);
        if (v_viewDrag != null) {
            v_viewDrag.setBackgroundColor(newColior);
        }
        // Title and bottom bar are recoloured only while visible, and the comment box background
        // changes only alongside a visible bottom bar.
        if (titleView != null && titleView.getVisibility() == View.VISIBLE) {
            titleView.setBackgroundColor(newColior);
        }
        if (ll_bottom != null && ll_bottom.getVisibility() == View.VISIBLE) {
            ll_bottom.setBackgroundColor(newColior);
            if (rtv_bottom_comment != null) {
                rtv_bottom_comment.setRoundBg(getResources().getColor(R.color.color_img_bg_line));
            }
        }
    }

    /**
     * Hides the bars and the caption layout at once without animation and leaves isShow unchanged.
     */
    public void setTitleViewGone() {
        Utils.setVisibilityIfChanged(titleView, View.GONE);
        Utils.setVisibilityIfChanged(ll_bottom, View.GONE);
        Utils.setVisibilityIfChanged(wsd_bottom, View.GONE);
    }

    @Override public String readPercent() {
        // Fraction of the album reached, e.g. page 3 of 12 gives "0.25"; reaching or passing the
        // last page gives "1.00".
        if (currentPage >= totalCount) {
            return "1.00";
        } else {
            return String.valueOf(currentPage * 1.0f / totalCount);
        }
    }

    @Override public boolean isUploadReadTime() {
        return true;
    }

    /**
     * 添加阅读倒计时
     */
    @Override
    protected void addReadCountdown() {
        // Runs at most once; the countdown time is derived from the URL in the launching intent,
        // and a non-positive time adds nothing.
        if (hasShowCountdown) return;
        int countdownTime = NewsCommonUtils.getDefaultReadCountdownTime(
                NewsCommonUtils.getReadCountdownFromUrl(JumpUtils.getString(null, getIntent())));

        if (countdownTime > 0) {
            NewsReadCountdownView newsReadCountdownView = new NewsReadCountdownView(this);
            newsReadCountdownView.setCountdownTime(countdownTime);

            FrameLayout.LayoutParams lp =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP | Gravity.END;
            // The badge sits at the top end, 42dp below the title view's height, or below the
            // status bar height when there is no title view, and 5dp from the right.
            int topMargin = getTitleView() != null
                    ? getTitleView().getHeight()
                    : StatusBarUtils.getStatusBarHeight(this);
            lp.topMargin = DensityUtil.dip2px(this, 42) + topMargin;
            lp.rightMargin = DensityUtil.dip2px(this, 5);

            // The countdown still starts and is marked shown even if the root frame is missing.
            if (fl_root != null) fl_root.addView(newsReadCountdownView, lp);
            newsReadCountdownView.startCountdown();
            hasShowCountdown = true;
        }
    }

    /**
     * Save failures are ignored on this screen.
     */
    @Override public void onSaveImageFailed(String ex) {
    }

    /**
     * Successful saves need no extra handling here.
     */
    @Override public void hasSaved(String path) {
    }

    /**
     * 评论接口获取失败
     *
     * @param error error message
     * @param code  api code
     */
    @Override @MvpNetResult(isSuccess = false, netRequestCode = 7)
    public void getCommentListFail(String error, int code) {
        // Only delegates; the annotation ties it to request code 7 as a failure result.
        super.getCommentListFail(error, code);
    }

    @Override @MvpNetResult(netRequestCode = 7)
    public void getCommentListSuccess(NewsCommentResponse response) {
        super.getCommentListSuccess(response);
    }

    /**
     * 收藏接口获取失败
     *
     * @param error error message
     * @param code  api code
     */
    @Override @MvpNetResult(isSuccess = false, netRequestCode = 2)
    public void newsCollectionFail(String error, int code) {
        // Only delegates; the annotation ties it to request code 2 as a failure result.
        super.newsCollectionFail(error, code);
    }

    /**
     * 收藏成功处理
     *
     * @param response {@link BaseResponse}
     */
    @Override @MvpNetResult(netRequestCode = 2)
    public void newsCollectionSuccess(BaseResponse response) {
        super.newsCollectionSuccess(response);
    }

    /**
     * 新闻详情请求失败
     */
    @Override @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void getNewsDetailFail(String message, int code) {
        // Only delegates; the annotation ties it to request code 1, the same code as
        // getNewsDetailSuccess, as a failure result.
        super.getNewsDetailFail(message, code);
    }
}
