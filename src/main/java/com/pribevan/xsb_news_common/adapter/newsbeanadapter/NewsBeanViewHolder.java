/*
 * Sizes and loads the images of news list rows. It is the shared base for RecyclerView view
 * holders and turns a row's view type, the available width and a NewsBean's image dimensions into
 * pixel sizes, then loads the image with Glide. The constructor reads dimension resources once.
 * setItemMargin, setScreenWidth and forumLeftRightSpace change the width inputs, so they must be
 * called before images are sized. Each displayImg overload that takes a bean calls setWidth first,
 * which takes the width from getWidth and the height from getAspect, and only then starts the
 * load. Subclasses fill in bindData and may override getAspectType and getDisplayImgUrl to reuse
 * these sizing rules for their own view types and URLs.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.childAdapter.NewsRecommendForumHorizontalAdapter;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.common.glide.GlideRequest;

import java.util.List;
import java.util.Objects;

public abstract class NewsBeanViewHolder extends com.pribevan.adapter.BaseRecycleViewHolder {
    protected int viewHolderViewType = 0;
    BaseRecyclerAdapter newsBeanListAdapter;
    /**
     * 是否使用列表条目的白色边框背景
     */
    private boolean isHaveNewsTabBg = true;

    /**
     * Subtracted from the available width in most getWidth formulas, but not in the hot-recommend,
     * ad-banner or half-width cases; it starts at 0.
     */
    int needSubtractionLeftAnRightSpace = 0;

    /**
     * Holds the last value passed to setItemMargin; screenWidth itself is recomputed there.
     */
    boolean isSetLeftAndRightMargin;
    /**
     * 屏幕宽度
     */
    protected float screenWidth;
    /**
     * Pixel sizes read once in the constructor. picSpace is subtracted once per gap between
     * pictures (twice for three, once for two), and itemPadding is subtracted on both sides of the
     * row in getWidth. news_item_Horizontal_pic_space comes from getDimensionPixelSize, so it is a
     * whole pixel count, while the others keep fractions from getDimension.
     */
    protected final float new_news_item_space, picSpace, itemPadding, news_item_Horizontal_pic_space;
    protected Resources resources;
    /**
     * When true, getWidth also subtracts 15dp on each side for the forum single-picture and
     * three-picture types.
     */
    boolean forumLeftRightSpace = false;

    public boolean forceNoShowDiFangHao;
    boolean isNestingInside = false;
    private boolean isNeedTitleMaxLine;

    public NewsBeanViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        Context context = itemView.getContext();
        // Starts from the screen width minus the item margin on both sides, the same value
        // setItemMargin(true) produces; the margin is read from the application's resources, not
        // from the item's context.
        screenWidth = DensityUtil.getScreenWidth(context)  - 2 * XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.new_news_itemView_MarginLeft_Right);
        new_news_item_space = context.getResources().getDimension(R.dimen.new_news_item_space);
        picSpace = context.getResources().getDimension(R.dimen.news_item_pic_space);
        news_item_Horizontal_pic_space = context.getResources().getDimensionPixelSize(R.dimen.news_item_Horizontal_pic_space);
        itemPadding = context.getResources().getDimension(R.dimen.new_news_img_item_space);
        resources = context.getResources();
        // Read once; when false, getMaxLine returns 2 for every view type.
        isNeedTitleMaxLine = resources.getBoolean(R.bool.isNeedTitleMaxLine);
    }

    /**
     * 设置 左右边距
     */
    public void setItemMargin(boolean place) {
        isSetLeftAndRightMargin = place;
        if (!isSetLeftAndRightMargin) {
            // Without margins the full screen width is used. For example, a 1080 px screen stays
            // 1080; if the margin dimension were 15 px, the other branch would give 1080 - 30 =
            // 1050.
            screenWidth = DensityUtil.getScreenWidth(itemView.getContext());
        } else {
            screenWidth = DensityUtil.getScreenWidth(itemView.getContext()) - 2 * XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.new_news_itemView_MarginLeft_Right);
        }
    }

    /**
     * 是否使用列表条目的白色边框背景
     */
    public void setHaveNewsTabBg(boolean isHaveNewsTabBg) {
        this.isHaveNewsTabBg = isHaveNewsTabBg;
    }

    public void setForceNoShowDiFangHao(boolean forceNoShowDiFangHao) {
        this.forceNoShowDiFangHao = forceNoShowDiFangHao;
    }

    public void setScreenWidth(float screenWidth) {
        // Overrides the width directly; a later setItemMargin call replaces it again.
        this.screenWidth = screenWidth;
    }

    /**
     * 计算图片宽度时是否额外扣除论坛样式的左右间距
     */
    public void forumLeftRightSpace(boolean gradeDynamicDetail) {
        // getWidth reads this on every call, so set it before images are sized.
        forumLeftRightSpace = gradeDynamicDetail;
    }

    public float getScreenWidth() {
        return screenWidth;
    }

    /**
     * Empty hooks; subclasses override the overload that matches the data they show.
     */
    public void bindData(int position, NewsBean newsBean) {

    }

    public void bindData(int position, NewsCommentBean bean) {

    }


    protected void setWidth(View view, NewsBean newsBean) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Width depends only on the view type and the current width inputs. Height is width times
        // getAspect, a height-to-width ratio: width 316 with ratio 0.75 gives height 237 after the
        // int cast.
        params.width = getWidth(getItemViewType());
        params.height = (int) (params.width * getAspect(newsBean));
        view.setLayoutParams(params);
        Log.e("test getAspect", newsBean.list_title + "width  " + params.width + " height " + params.height + "getAspect" + getAspect(newsBean));
    }

    /**
     * 根据布局类型获取标题最大行数
     */
    public int getMaxLine(int itemViewType) {
        // With the flag off, every type gets two lines. With it on, only the horizontal and the
        // two recommend-more types get one line, and all other types, unknown ones included, fall
        // through to two.
        if (!isNeedTitleMaxLine) {
            return 2;
        }
        if (itemViewType == NewsBeanListAdapter.layoutThreePic || itemViewType == NewsBeanListAdapter.layoutThreePicForum) {
            // 三张图片的 模板最多显示两行
            return 2;
        } else if (itemViewType == NewsBeanListAdapter.layoutTwoPic) {
            return 2;
        } else if (itemViewType == NewsBeanListAdapter.layoutSinglePic || itemViewType == NewsBeanListAdapter.layoutSinglePicLeftPic) {
            return 2;
        } else if (itemViewType == NewsBeanListAdapter.layoutSingleVideo) {
            return 2;
        } else if (itemViewType == NewsBeanListAdapter.layoutSingleTopic) {
            return 2;
        } else if (itemViewType == NewsBeanListAdapter.layoutSingleActivity) {
            return 2;
        } else if (itemViewType == NewsBeanListAdapter.layoutHorizontal) {
            // 以下模板最多显示一行
            return 1;
        } else if (itemViewType == NewsBeanListAdapter.layoutRecommendNewsVerticalMore) {
            return 1;
        } else if (itemViewType == NewsBeanListAdapter.layoutRecommendLocalNumberMore) {
            return 1;
        }
        return 2;
    }

    /**
     * 根据布局类型计算图片宽度
     */
    protected int getWidth(int itemViewType) {
        // Types not matched below return 0, and setWidth then applies a zero width and height.
        int width = 0;
        if (itemViewType == NewsBeanListAdapter.layoutThreePic) {
            // The cast applies to the bracketed difference, so the division by 3 is integer
            // division. With screenWidth 1000, picSpace 10 and itemPadding 15: 1000 - 20 - 30 =
            // 950, and 950 / 3 = 316, with the remainder dropped.
            width = (int) (screenWidth - needSubtractionLeftAnRightSpace
                    - picSpace * 2 - itemPadding * 2) / 3;
        } else if (itemViewType == NewsBeanListAdapter.layoutThreePicForum
                || itemViewType == NewsRecommendForumHorizontalAdapter.Companion.getThreePic()) {
            // Same as the three-picture case, minus another 15dp per side when forumLeftRightSpace
            // is set; dip2px converts the 15 using the application context.
            width = (int) (screenWidth - needSubtractionLeftAnRightSpace
                    - picSpace * 2 - itemPadding * 2
                    - (forumLeftRightSpace ? DensityUtil.dip2px(XSBCoreApplication.getInstance(), 15) * 2 : 0)) / 3;
        } else if (itemViewType == NewsBeanListAdapter.layoutTwoPic) {
            width = (int) (screenWidth - needSubtractionLeftAnRightSpace
                    - picSpace - itemPadding * 2) / 2;
        } else if (itemViewType == NewsBeanListAdapter.layoutFourPic) {
            // Like the two-picture case, with a further 6 px taken off before halving.
            width = (int) (screenWidth - needSubtractionLeftAnRightSpace
                    - picSpace - 6 - itemPadding * 2) / 2;
        } else if (itemViewType == NewsBeanListAdapter.layoutSinglePic
                || itemViewType == NewsBeanListAdapter.layoutSinglePicLeftPic
                || itemViewType == NewsBeanListAdapter.layoutVoiceAlbumSmallSinglePic
                || itemViewType == NewsBeanListAdapter.layoutSingleSmallVideoPic
                || itemViewType == NewsBeanListAdapter.layoutSingleSmallVideoPicLeftPic) {
            // These small single-picture types get the same width as one picture in the
            // three-picture layout.
            width = (int) (screenWidth - needSubtractionLeftAnRightSpace
                    - picSpace * 2 - itemPadding * 2) / 3;
        } else if (itemViewType == NewsBeanListAdapter.layoutSinglePicForum
                || itemViewType == NewsBeanListAdapter.layoutSinglePicLeftPicForum
                || itemViewType == NewsRecommendForumHorizontalAdapter.Companion.getSinglePic()
                || itemViewType == NewsRecommendForumHorizontalAdapter.Companion.getSinglePic_left()) {
            width = (int) (screenWidth - needSubtractionLeftAnRightSpace
                    - picSpace * 2 - itemPadding * 2 - (forumLeftRightSpace ? DensityUtil.dip2px(XSBCoreApplication.getInstance(), 15) * 2 : 0)) / 3;
        } else if (itemViewType == NewsBeanListAdapter.layoutSingleActivity
                || itemViewType == NewsBeanListAdapter.layoutSingleLive
                || itemViewType == NewsBeanListAdapter.layoutSingleBigPic
                || itemViewType == NewsBeanListAdapter.layoutSingleVideo
                || itemViewType == NewsBeanListAdapter.layoutSingleTopic
                || itemViewType == NewsBeanListAdapter.layoutSingleVideoAlbum
                || itemViewType == NewsBeanListAdapter.layoutVoiceAlbumBigSinglePic
                || itemViewType == NewsBeanListAdapter.layoutSinglePicBigForum) {
            // Full-width types subtract only the padding on both sides, with no picture gaps.
            width = (int) (screenWidth - needSubtractionLeftAnRightSpace
                    - itemPadding * 2);
        } else if (itemViewType == NewsBeanListAdapter.layoutHorizontal) {
            // （总宽度- 图图间距）/2
            if (AppBaseConfigUtils.getInstance().getListIdent() != 0) {
                width = (int) (screenWidth - needSubtractionLeftAnRightSpace
                        - news_item_Horizontal_pic_space
                        - itemPadding * 2 - 2 * XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.xsb_news_list_ident_left_right)) / 2;
            } else {
                width = (int) (screenWidth - needSubtractionLeftAnRightSpace
                        - news_item_Horizontal_pic_space
                        - itemPadding * 2) / 2;
            }


        } else if (itemViewType == NewsBeanListAdapter.layoutHorizontalMoreItem) {
            // Five widths are cut from the row after three gaps and the padding. With a 10 px gap
            // and 15 px padding: (1000 - 30 - 30) / 5 = 188.
            width = (int) (screenWidth - needSubtractionLeftAnRightSpace - 3 * news_item_Horizontal_pic_space - 2 * itemPadding) / 5;
        } else if (itemViewType == NewsBeanListAdapter.layoutHotRecommend) {
            // Ignores the padding and the subtraction field and takes 15dp off each side,
            // converted with the application's display metrics.
            float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, XSBCoreApplication.getInstance().getResources().getDisplayMetrics());
            width = (int) (screenWidth - 2 * margin);
        } else if (itemViewType == NewsBeanListAdapter.layoutAdsFeedBanner) {
            float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, XSBCoreApplication.getInstance().getResources().getDisplayMetrics());
            width = (int) (screenWidth - 2 * margin);
        } else if (itemViewType == NewsBeanListAdapter.layoutAdsFeedArticle) {
            width = (int) (screenWidth - needSubtractionLeftAnRightSpace
                    - picSpace * 2 - itemPadding * 2) / 3;
        } else if (itemViewType == R.layout.news_item_news_list_half_width_vertical) {
            // Half the width minus padding on both sides, computed in float and cast once. Here a
            // layout resource id itself serves as the view type.
            width = (int) (screenWidth / 2 - 2 * itemPadding);
        }
        return width;
    }

    public void setHeaderBannerMode(int mode) {

    }

    /**
     * 【true】底部分割线
     * 【false】栏目新闻列表不显示
     */
    public void isShowViewLine(boolean isShowViewLine) {
        View view_line = itemView.findViewById(R.id.view_line);
        if (view_line != null) {
            // Height is set to 0 as well as GONE, and setLayoutParams is called again so the
            // changed height is applied.
            view_line.getLayoutParams().height = isShowViewLine ? (int) XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.xsb_view_lineHeight) : 0;
            view_line.setLayoutParams(view_line.getLayoutParams());
            view_line.setVisibility(isShowViewLine ? View.VISIBLE : View.GONE);
        }
        //专题tab底部分割线
        View view_topic_line = itemView.findViewById(R.id.viewTopicLine);
        if (view_topic_line != null) {
            // The topic divider follows the same rule with its own height resource.
            view_topic_line.getLayoutParams().height = isShowViewLine ? (int) XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.singleTopicLineHeight) : 0;
            view_topic_line.setLayoutParams(view_topic_line.getLayoutParams());
            view_topic_line.setVisibility(isShowViewLine ? View.VISIBLE : View.GONE);
        }


    }

    public void setNewsBeanListAdapter(BaseRecyclerAdapter newsBeanListAdapter) {
        this.newsBeanListAdapter = newsBeanListAdapter;
    }

    /**
     * 当前条目是否嵌套在其他列表内部
     */
    public void setNestingInside(boolean nestingInside) {
        isNestingInside = nestingInside;
    }

    public boolean isNestingInside() {
        return isNestingInside;
    }

    protected void setListIdentMode(final int listIdentMode) {
    }


    protected void onViewAttachedToWindow() {

    }

    protected void onViewDetachedFromWindow() {

    }

    /**
     * 获取条目背景
     */
    public int getItemBackground(@Nullable NewsBean newsBean, final int viewType) {
        // With list ident 1, rows with at least one list picture get the no-padding ident
        // background and all others the padded one; a null newsBean picks the padded one. For any
        // other ident value, the white-border drawable is used when isHaveNewsTabBg is true, and 0
        // (no resource) otherwise.
        return AppBaseConfigUtils.getInstance().getListIdent() == 1 ? (newsBean != null && newsBean.list_pics != null && !newsBean.list_pics.isEmpty() ? R.drawable.bg_list_item_ident_nopadding : R.drawable.bg_list_item_ident) : (isHaveNewsTabBg ? R.drawable.bg_list_item_white_border : 0);
    }

    /**
     * 设置item 整体宽高比
     */
    protected float getAspect(NewsBean newsBean) {
        //1.自定义图片宽高优先
        float ratio = NewsBean.getHeightWidthProportion(newsBean.customImgWidth, newsBean.customImgHeight);
        // A result of -1 is treated as no usable ratio; both custom width/height field pairs are
        // tried in turn.
        if (ratio == -1) {
            ratio = NewsBean.getHeightWidthProportion(newsBean.custom_img_width, newsBean.custom_img_height);
        }
        if (ratio != -1) {
            return ratio;
        }
        //2.专题头图宽高
        ratio = NewsBean.getHeightWidthProportion(newsBean.header_img_width, newsBean.header_img_height);
        // Header dimensions only count when list_type is 104; otherwise this ratio is discarded
        // and the list image size is tried next.
        if (newsBean.list_type == 104 && ratio != -1) {
            return ratio;
        }
        //3.列表图宽高
        ratio = NewsBean.getHeightWidthProportion(newsBean.img_width, newsBean.img_height);
        if (ratio != -1) {
            return ratio;
        }
        //4.按布局类型取全局配置或默认比例
        int type = getAspectType(getItemViewType());
        if (type == NewsBeanListAdapter.layoutSingleActivity) {
            return AppBaseConfigUtils.getInstance().getNewsListOneActivityRatio();
        }
        if (type == NewsBeanListAdapter.layoutSingleVideo) {
            return AppBaseConfigUtils.getInstance().getNewsListOneBigVideoPicRatio();
        }
        if (type == NewsBeanListAdapter.layoutSingleLive) {
            return AppBaseConfigUtils.getInstance().getNewsListOneBigLivePicRatio();
        }
        if (type == NewsBeanListAdapter.layoutSingleTopic) {
            return AppBaseConfigUtils.getInstance().getNewsListOneTopicRatio();
        }
        // These types all return the one-picture config ratio, so in the later fraction branch
        // only the types not listed here can still match.
        if (type == NewsBeanListAdapter.layoutSinglePic || type == NewsBeanListAdapter.layoutSinglePicLeftPic || type == NewsBeanListAdapter.layoutVoiceAlbumSmallSinglePic || type == NewsBeanListAdapter.layoutSingleSmallVideoPic || type == NewsBeanListAdapter.layoutSingleSmallVideoPicLeftPic || type == NewsBeanListAdapter.layoutSinglePicForum || type == NewsBeanListAdapter.layoutSinglePicLeftPicForum) {
            return AppBaseConfigUtils.getInstance().getNewsListOnePicRatio();
        }

        float fraction = 0;
        if (type == NewsBeanListAdapter.layoutTwoPic) {
            // getFraction with base and pbase both 1 returns the raw fraction, so a 75% resource
            // yields 0.75.
            fraction = resources.getFraction(R.fraction.news_list_two_pic_ratio, 1, 1);
        } else if (type == NewsBeanListAdapter.layoutThreePic) {
            fraction = resources.getFraction(R.fraction.news_list_three_pic_ratio, 1, 1);
        } else if (type == NewsBeanListAdapter.layoutThreePicForum) {
            fraction = resources.getFraction(R.fraction.news_list_three_pic_ratio, 1, 1);
        } else if (type == NewsRecommendForumHorizontalAdapter.Companion.getThreePic()) {
            fraction = resources.getFraction(R.fraction.news_list_one_pic_ratio_forum_horizontal, 1, 1);
        } else if (type == NewsBeanListAdapter.layoutFourPic) {
            fraction = resources.getFraction(R.fraction.news_list_four_pic_ratio, 1, 1);
        } else if (type == NewsBeanListAdapter.layoutSinglePic || type == NewsBeanListAdapter.layoutSinglePicLeftPic || type == NewsBeanListAdapter.layoutSinglePicForum || type == NewsBeanListAdapter.layoutSinglePicLeftPicForum
                || type == NewsRecommendForumHorizontalAdapter.Companion.getSinglePic() || type == NewsRecommendForumHorizontalAdapter.Companion.getSinglePic_left()) {
            fraction = resources.getFraction(R.fraction.news_list_one_pic_ratio_forum_horizontal, 1, 1);
        } else if (type == NewsBeanListAdapter.layoutHorizontal) {
            return AppBaseConfigUtils.getInstance().getNewsListHorizontalRatio();
        } else if (type == NewsBeanListAdapter.layoutHorizontalMoreItem) {
            fraction = resources.getFraction(R.fraction.news_horizontal_more_item, 1, 1);
        } else if (type == NewsBeanListAdapter.layoutSingleVideoAlbum) {
            return AppBaseConfigUtils.getInstance().getNewsListOneVideoAlbumRatio();
        } else if (type == NewsBeanListAdapter.layoutVideoListHorizontal) {
            fraction = resources.getFraction(R.fraction.news_video_list_ratio, 1, 1);
        } else if (type == NewsBeanListAdapter.layoutBannerViewPager2) {
            fraction = resources.getFraction(R.fraction.news_banner_item_ratio, 1, 1);
        } else if (type == NewsBeanListAdapter.layoutSingleBigPic) {
            return AppBaseConfigUtils.getInstance().getNewsListOneBigPicRatio();
        } else if (type == NewsBeanListAdapter.layoutVoiceAlbumBigSinglePic) {
            return AppBaseConfigUtils.getInstance().getNewsListOneBigPicRatio();
        } else if (type == NewsBeanListAdapter.layoutAdsFeedArticle) {
            return AppBaseConfigUtils.getInstance().getNewsListOnePicRatio();
        } else if (type == R.layout.news_item_news_list_half_width_vertical) {
            return AppBaseConfigUtils.getInstance().getNewsListHeaderFraction();
        }
        // A zero fraction, which includes any type matched by nothing above, falls back to 1, a
        // square image.
        if (fraction != 0) {
            return fraction;
        }
        return 1;

    }

    public int getAspectType(int itemViewType) {
        // Identity by default. getAspect uses this result, while getWidth still uses
        // getItemViewType directly.
        return itemViewType;
    }

    void displayImg(NewsBean newsBean, final ImageView imageView, String imgUrl) {
        // Sizes the image view from the bean before loading.
        displayImg(newsBean, imageView, imgUrl, true);

    }

    public String getDisplayImgUrl(String imgUrl, ImageView imageView) {
        // Lets subclasses rewrite the URL per image view; the default passes it through.
        return imgUrl;
    }

    @SuppressLint("CheckResult")
    void displayImg(NewsBean newsBean, final ImageView imageView, String imgUrl, boolean isAutoSetImgW) {
        // A null view is skipped before any sizing; with isAutoSetImgW false, the view's existing
        // layout size is kept.
        if (imageView == null) return;
        if (isAutoSetImgW) {
            setWidth(imageView, newsBean);
        }
        displayImg(imageView, imgUrl);
    }

    /**
     * 仅仅负责载图，内部不自动处理宽高
     */
    public void displayImg(ImageView imageView, String imgUrl) {
        // Rounding and center crop are applied only when this radius is above 0 after truncation
        // to int.
        int radiosPx = (int) imageView.getResources().getDimension(R.dimen.new_news_list_img_radios);
        // TextUtils.isEmpty covers both null and empty URLs. For those, the placeholder and error
        // are transparent; otherwise both show the line background colour.
        GlideRequest<Drawable> glideRequest =GlideApp.with(imageView).load(getDisplayImgUrl(imgUrl, imageView))
                .error(TextUtils.isEmpty(imgUrl) ? R.color.transparent : R.color.color_img_bg_line)
                .placeholder(TextUtils.isEmpty(imgUrl) ? R.color.transparent : R.color.color_img_bg_line);
        if (radiosPx > 0) {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image.
            glideRequest.apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radiosPx)));

        }
        // DiskCacheStrategy.ALL stores both the source data and the transformed image on disk.
        glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @SuppressLint("CheckResult")
    void displayImg(NewsBean newsBean, ViewGroup contentView, final ImageView imageView, String imgUrl) {
        if (imageView == null) return;
        // Unlike the other overload, this sizes the container, not the image view; the image view
        // only receives the load.
        setWidth(contentView, newsBean);
        int radiosPx = (int) imageView.getResources().getDimension(R.dimen.new_news_list_img_radios);
        GlideRequest<Drawable> glideRequest =  GlideApp.with(imageView).load(getDisplayImgUrl(imgUrl, imageView))
                .error(TextUtils.isEmpty(imgUrl) ? R.color.transparent : R.color.color_img_bg_line)
                .placeholder(TextUtils.isEmpty(imgUrl) ? R.color.transparent : R.color.color_img_bg_line);
        if (radiosPx > 0) {
            glideRequest.apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radiosPx)));

        }
        glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public void showNewBottomLine(boolean isCanClick) {
        // 仅特定模板生效
        if (!AppBaseConfigUtils.getInstance().isDJNews() && !Objects.equals(XSBCoreApplication.getInstance().getTENANT_ID(), "6")) {
            return;
        }
        // The line is added only for clickable rows when the list ident setting is 0; otherwise
        // any line added earlier is removed.
        boolean isAdd = isCanClick && AppBaseConfigUtils.getInstance().getListIdent() == 0;
        if (isAdd) {
            //处理横线显示
            if (itemView.findViewById(R.id.bottom_dj_style_line) == null) {
                ImageView bottom_dj_style_line = new ImageView(itemView.getContext());
                bottom_dj_style_line.setId(R.id.bottom_dj_style_line);
                bottom_dj_style_line.setImageResource(R.drawable.pic_bottom_line_dj_new);
                // Only LinearLayout rows get the line appended at the end; in either case the
                // default divider is hidden below.
                if (itemView instanceof LinearLayout) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    bottom_dj_style_line.setLayoutParams(lp);
                    ((LinearLayout) itemView).addView(bottom_dj_style_line);
                } else if (itemView instanceof ConstraintLayout) {

                }
                if (itemView.findViewById(R.id.view_line) != null) {
                    itemView.findViewById(R.id.view_line).setVisibility(View.GONE);
                }
            }
        } else {
            // Nothing to remove when no line was added; view_line's visibility is not changed on
            // this path.
            if (itemView.findViewById(R.id.bottom_dj_style_line) == null) {
                return;
            }
            ImageView bottom_dj_style_line = itemView.findViewById(R.id.bottom_dj_style_line);
            if (itemView instanceof LinearLayout) {
                ((LinearLayout) itemView).removeView(bottom_dj_style_line);
            } else if (itemView instanceof ConstraintLayout) {

            }
        }
        // Requests a new layout pass after the line is added or removed.
        itemView.requestLayout();
    }

}
