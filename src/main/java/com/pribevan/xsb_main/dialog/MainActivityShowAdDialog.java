/*
 * Shows the home-page custom ad as a DialogFragment, either as a single image or as a titled list
 * of articles. The caller stores the ad and any preloaded drawable with setAdData before show.
 * onCreateView then inflates the layout, sizes the content to the screen width minus side margins,
 * and fills either the image branch through bindAdView or the article RecyclerView, reporting an
 * E0001 exposure event in each. Image and item clicks dismiss the dialog and jump through
 * JumpUtils, reporting an E0002 click event except when the login screen is opened. At the end the
 * whole view is grayed through BootDialogHelper when the home tab is in black-and-white mode.
 */
package com.pribevan.xsb_main.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.bean.AnalyticsBean;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.R;
import com.pribevan.xsb_main.bean.MainHomeAdResponse;
import com.pribevan.xsb_main.bean.MainHomeArticleDetailBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.common.glide.GlideRequest;

/**
 * 首页自定义广告弹框，展示图片广告或文章列表
 */
public class MainActivityShowAdDialog extends DialogFragment {

    /**
     * Set from getActivity() in onCreateView with a cast to MainActivity. The click handlers and
     * the Glide call in bindAdView use it, so they work only after the view has been created.
     */
    MainActivity activity;
    View rootView;

    /**
     * Stored by setAdData before the dialog is shown and read in onCreateView; for article ads the
     * drawable is null.
     */
    MainHomeAdResponse adResponse;
    Drawable adDrawable;
    View newsContainer;
    RecyclerView newsRecycler;
    TextView newsTitle;
    ImageView imageView;


    /**
     * 关闭弹框
     *
     * @param view 关闭按钮视图
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * 文章点击事件
     *
     * @param view 点击的item视图
     * @param data 点击的数据
     */
    private void onNewsItemClick(View view, MainHomeArticleDetailBean data, int index) {
        // The item's link is passed both as the report address and as the jump target; reporting
        // runs before dismiss and the jump.
        reportOperationClick(data.op_jump_type, data.op_jump_address, data.id, data.mlf_id, data.title, data.link);
        dismiss();

        JumpUtils.activityJump(activity, data.link);
    }

    /**
     * 图片广告点击事件
     *
     * @param adResponse 广告数据
     * @param view       点击的视图
     */
    private void onAdClick(MainHomeAdResponse adResponse, View view) {
        // An image ad with no jump_url, or with jump_type 1, ignores the click and the dialog
        // stays open.
        if (TextUtils.isEmpty(adResponse.detail.jump_url) || adResponse.detail.jump_type == 1) {//1无跳转
            return;
        }
        dismiss();
        // The jump URL is stored on the activity before the login check. In the login branch the
        // login screen is opened with 4031 and no click event is reported.
        activity.adRouterUrl = adResponse.detail.jump_url;
        if (adResponse.detail.need_login && !XSBCoreApplication.getInstance().isLogin()) {
            JumpUtils.activityJump(activity, R.string.loginregister_login_path, 4031);
        } else {
            // 上报当前点击事件
            reportOperationClick(
                    adResponse.detail.op_jump_type, adResponse.detail.op_jump_address, adResponse.detail.id,
                    adResponse.detail.mlf_id, adResponse.detail.title, adResponse.detail.jump_url);
            JumpUtils.activityJump(activity, adResponse.detail.jump_url, BaseTitleFragment.getAdviseBundle());
        }

    }

    public View getRootView() {
        return rootView;
    }

    //弹窗点击统计
    public void reportOperationClick(String type, String url, String id, String mlf_id, String title, String address) {
        AnalyticsBean analyticsBean = AnalyticsBean.getAnalyticsBean(
                "首页",
                id, mlf_id, "", "",
                title, address
        ).buildExtra("弹窗").putExtra("op_title", title)
                .putExtra("op_location", "-")//漂浮窗位置(此处无坐标)
                .putExtra("op_jump_type", type)//跳转类型
                .putExtra("op_jump_address", url);//跳转地址
        analyticsBean.name = "运营位点击";
        analyticsBean.evenCode = "E0002";
        BaseTitleFragment.onHomeFloatViewItemClickAnalytics(getContext(), analyticsBean);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies its style when the dialog is created, so setStyle has to run here
        // in onCreate, before onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.xsb_view_dialog);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Outside taps do not close the dialog; the close button and the click handlers call
            // dismiss instead.
            dialog.setCanceledOnTouchOutside(false);
        }

        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            // A transparent background with MATCH_PARENT width and height hands the whole window
            // to the inflated layout.
            dialogWindow.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }


        rootView = inflater.inflate(R.layout.main_dialog_custom_ad_layout, container, false);
        activity = (MainActivity) getActivity();

        View imgClose = rootView.findViewById(R.id.img_close);
        newsContainer = rootView.findViewById(R.id.clNews);
        newsRecycler = rootView.findViewById(R.id.nrvNews);
        newsTitle = rootView.findViewById(R.id.rtvNewsTitle);
        imageView = rootView.findViewById(R.id.img_pic);
        imgClose.setOnClickListener(this::onCloseClick);
        if (adResponse != null) {
            if (adResponse.type == 1) {
                newsContainer.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);

                // 获取 ImageView 的布局参数
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                //宽度是屏幕宽度-左右margin各43dp
                layoutParams.width = DensityUtil.getScreenWidth(XSBCoreApplication.getInstance()) - DensityUtil.dip2px(XSBCoreApplication.getInstance(), 43) * 2;
                // 将修改后的布局参数设置回 ImageView
                imageView.setLayoutParams(layoutParams);

                // The drawable was loaded before show; bindAdView draws it, reports exposure and
                // wires up the click.
                bindAdView(adResponse, adDrawable);
            } else if (adResponse.type == 2) {
                // An article ad without article_detail leaves both containers as the layout
                // declares them and reports no exposure.
                if (adResponse.article_detail != null) {
                    // 获取文章容器的布局参数
                    ViewGroup.LayoutParams layoutParams = newsContainer.getLayoutParams();
                    //宽度是屏幕宽度-左右margin各43dp
                    layoutParams.width = DensityUtil.getScreenWidth(XSBCoreApplication.getInstance()) - DensityUtil.dip2px(XSBCoreApplication.getInstance(), 43) * 2;
                    // 将修改后的布局参数设置回文章容器
                    newsContainer.setLayoutParams(layoutParams);

                    newsContainer.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    newsTitle.setText(adResponse.article_detail.bullet_frame_title);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    newsRecycler.setLayoutManager(layoutManager);
                    BaseRecyclerAdapter<MainHomeArticleDetailBean, BaseRecycleViewHolder> adapter = new BaseRecyclerAdapter<MainHomeArticleDetailBean, BaseRecycleViewHolder>(
                            adResponse.article_detail.article_list,
                            R.layout.main_home_item_ad_news
                    ) {
                        @Override
                        protected void setViewData(BaseRecycleViewHolder holder, MainHomeArticleDetailBean itemData, int position) {
                            LinearLayout ll_parent = holder.getView(R.id.ll_parent);
                            ImageView img = holder.getView(R.id.img);
                            TextView tvTitle = holder.getView(R.id.tvTitle);
                            // 设置标题
                            tvTitle.setText(itemData.title);
                            // 判断图片是否展示
                            boolean show_pic = adResponse.article_detail.display_article_pic && !TextUtils.isEmpty(itemData.img);
                            if (show_pic) {
                                // 获取当前单图样式，2为图片在左
                                boolean isSinglePicLeft = MainActivityShowAdDialog.this.getResources().getInteger(R.integer.news_listType_singlePicType) == 2;
                                Object leftPic = XSBCoreApplication.getInstance().getTag(R.id.news_listType_singlePicType, false);
                                if (leftPic instanceof Integer) {
                                    isSinglePicLeft = (Integer) leftPic == 2;
                                }
                                // 按样式重新排列图片和标题
                                ll_parent.removeAllViews();
                                if (isSinglePicLeft) {
                                    ll_parent.addView(img);
                                    ll_parent.addView(tvTitle);
                                } else {
                                    ll_parent.addView(tvTitle);
                                    ll_parent.addView(img);
                                }
                            }

                            // 设置图片可不可以显示
                            NewsCommonUtils.setVisibility(img, show_pic ? View.VISIBLE : View.GONE);
                            // Rounded corners with a centre crop are applied only when the
                            // dimension resolves to a radius above 0.
                            int radios = (int) img.getResources().getDimension(R.dimen.new_news_list_img_radios);
                            GlideRequest<Drawable> drawableGlideRequest = GlideApp.with(img)
                                    .load(itemData.img)
                                    .error(TextUtils.isEmpty(itemData.img) ? R.color.transparent : R.color.color_img_bg_line)
                                    .placeholder(TextUtils.isEmpty(itemData.img) ? R.color.transparent : R.color.color_img_bg_line);
                            if (radios > 0) {
                                drawableGlideRequest.apply(new RequestOptions()
                                        .transforms(new CenterCrop(), new RoundedCorners(radios)));
                            }
                            drawableGlideRequest
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(img);
                            // 设置分割线条
                            NewsCommonUtils.setVisibility(holder.getView(R.id.viewLine), position == (getItemCount() - 1) ? View.GONE : View.VISIBLE);
                        }
                    };

                    // The cast gives the method reference its target type,
                    // OnItemClickListener<MainHomeArticleDetailBean>.
                    adapter.setOnItemClickListener((OnItemClickListener<MainHomeArticleDetailBean>) this::onNewsItemClick);
                    newsRecycler.setAdapter(adapter);
                    //弹窗曝光统计
                    AnalyticsBean analyticsBean = AnalyticsBean.getAnalyticsBean(
                            "首页",
                            "", "", "", "",
                            adResponse.article_detail.bullet_frame_title, ""
                    ).buildExtra("弹窗").putExtra("op_title", adResponse.article_detail.bullet_frame_title)
                            .putExtra("op_location", "-")//漂浮窗位置(此处无坐标)
                            .putExtra("op_jump_type", "-")//跳转类型
                            .putExtra("op_jump_address", "-");//跳转地址
                    analyticsBean.evenCode = "E0001";
                    analyticsBean.name = "运营位曝光";
                    BaseTitleFragment.onHomeFloatViewItemClickAnalytics(getContext(), analyticsBean);
                }

            }
        }
        // Applied last, after the content is bound, so the grayscale layer covers the whole root
        // view.
        BootDialogHelper.applyGrayscaleIfHome(rootView, activity);

        return rootView;
    }

    /**
     * Must be called before show, because onCreateView reads both values only once, when the view
     * is created.
     */
    public void setAdData(MainHomeAdResponse adResponse, Drawable drawable) {
        this.adResponse = adResponse;
        this.adDrawable = drawable;
    }


    public void bindAdView(MainHomeAdResponse adResponse, Drawable drawable) {
        // imageView is assigned only in onCreateView, so calling this earlier, or with no ad, does
        // nothing.
        if (imageView == null || adResponse == null) {
            return;
        }
        // A null drawable leaves the image as the layout declares it, but exposure is still
        // reported and the click is still wired.
        if (drawable != null) {
            GlideApp.with(activity)
                    .load(drawable)
                    .into(imageView);
        }
        // 图片广告曝光统计
        if (adResponse.detail != null) {
            AnalyticsBean analyticsBean = AnalyticsBean.getAnalyticsBean(
                    "首页",
                    adResponse.detail.id, adResponse.detail.mlf_id, "", "",
                    adResponse.detail.title, adResponse.detail.jump_url
            ).buildExtra("弹窗").putExtra("op_title", adResponse.detail.title)
                    .putExtra("op_location", "-")//漂浮窗位置(此处无坐标)
                    .putExtra("op_jump_type", adResponse.detail.op_jump_type)//跳转类型
                    .putExtra("op_jump_address", adResponse.detail.op_jump_address);//跳转地址
            analyticsBean.evenCode = "E0001";
            analyticsBean.name = "运营位曝光";
            BaseTitleFragment.onHomeFloatViewItemClickAnalytics(getContext(), analyticsBean);
        }
        // The click listener is set even when no drawable was loaded; onAdClick decides whether to
        // jump.
        imageView.setOnClickListener(v -> {
            this.onAdClick(adResponse, v);
        });
    }


}
