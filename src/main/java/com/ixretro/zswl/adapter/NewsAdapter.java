/*
 * Binds each ContentsAboutBean.Data to an item_news row that holds two alternative blocks: rl_1
 * with one left image, and rl_2 with either one wide image or three small ones. convert writes
 * time and click count into both blocks, then switches on getType() to show one block, hide the
 * other, set the title and start Glide loads through UrlUtils.addHomeUrl with a shared error
 * drawable. Each case sets both blocks' visibility, so a row recycled from another type shows only
 * its own block.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.ContentsAboutBean;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.UrlUtils;
import com.ixretro.zswl.view.CustomRoundAngleImageView;

public class NewsAdapter extends BaseQuickAdapter<ContentsAboutBean.Data, BaseViewHolder> {

    private String paht = "https://ss2.baidu.com/6ONYsjip0QIZ8tyhnq/it/u=2612089124,26428687&fm=173&app=25&f=JPEG?w=640&h=336&s=DC7424C450623517903DCD3103009093";
    /**
     * Used for the window service lookup and for every Glide request; the case 2 sizing uses the
     * adapter's inherited mContext instead.
     */
    private Context context;

    public NewsAdapter(Context context) {
        super(R.layout.item_news);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentsAboutBean.Data item) {
        //图片，标题，内容，

        RelativeLayout item1 = helper.getView(R.id.rl_1);
        CustomRoundAngleImageView civ_left = helper.getView(R.id.civ_left);

        RelativeLayout item2 = helper.getView(R.id.rl_2);
        CustomRoundAngleImageView civ_big = helper.getView(R.id.civ_big);

        CustomRoundAngleImageView civ_1 = helper.getView(R.id.civ_1);
        CustomRoundAngleImageView civ_2 = helper.getView(R.id.civ_2);
        CustomRoundAngleImageView civ_3 = helper.getView(R.id.civ_3);


        // Time and clicks go into the text views of both blocks, so whichever block the type shows
        // already has them.
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_time2, item.getTime());

        helper.setText(R.id.tv_read_num, item.getClicks().toString());
        helper.setText(R.id.tv_read_num2, item.getClicks().toString());

        //获取屏幕宽度
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(outMetrics);
        int mWidth = outMetrics.widthPixels;


        RequestOptions options = new RequestOptions();
        // The error drawable replaces the image when a load fails; the same options serve every
        // load in this bind.
        options.error(R.drawable.bg_news_item_default);


        // A type other than 1, 2 or 3 matches no case, so that row's blocks and images keep
        // whatever they last showed.
        switch (item.getType()) {


            case 1://新闻item1

                helper.setText(R.id.tv_title, item.getTitle());
                item1.setVisibility(View.VISIBLE);
                item2.setVisibility(View.GONE);

                // This layout loads the item's image_url, while the other two cases read from
                // getImages().
                Glide.with(context).load(UrlUtils.addHomeUrl(item.getImage_url())).apply(options).into(civ_left);

                break;
            case 2://新闻item2

                //按屏幕宽度设置大图尺寸
                ViewGroup.LayoutParams layoutParams1 = civ_big.getLayoutParams();
                // The big image is the screen width minus 40dp wide and 116dp high. For example,
                // if dp2px(40) gives 120 on a 1080-pixel screen, the width is 960.
                layoutParams1.width = mWidth-MyUtils.dp2px(40,mContext);
                layoutParams1.height = MyUtils.dp2px(116,mContext);
                civ_big.setLayoutParams(layoutParams1);

                item1.setVisibility(View.GONE);
                item2.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title2, item.getTitle());
                // The three small images are hidden and the big one shown, because a row recycled
                // from type 3 has them the other way round.
                civ_1.setVisibility(View.GONE);
                civ_2.setVisibility(View.GONE);
                civ_3.setVisibility(View.GONE);
                helper.setVisible(R.id.rl_content,true);
                civ_big.setVisibility(View.VISIBLE);

                // civ_big is cleared first, so with no images a recycled row shows no earlier picture.
                Glide.with(context).clear(civ_big);
                if (!item.getImages().isEmpty()){
                    Glide.with(context).load(UrlUtils.addHomeUrl(item.getImages().get(0).getUrl())).apply(options).into(civ_big);
                }

                break;
            case 3://新闻item3

                item1.setVisibility(View.GONE);
                item2.setVisibility(View.VISIBLE);

                helper.setVisible(R.id.rl_content,true);
                civ_1.setVisibility(View.VISIBLE);
                civ_2.setVisibility(View.VISIBLE);
                civ_3.setVisibility(View.VISIBLE);
                civ_big.setVisibility(View.GONE);
                helper.setText(R.id.tv_title2, item.getTitle());

                // Only as many images as exist are loaded; unused slots stay visible but are
                // cleared.
                Glide.with(context).clear(civ_1);
                Glide.with(context).clear(civ_2);
                Glide.with(context).clear(civ_3);
                // With two images, civ_1 and civ_2 load and civ_3 stays cleared; any images after
                // the third are ignored.
                if (!item.getImages().isEmpty()) {
                    Glide.with(context).load(UrlUtils.addHomeUrl(item.getImages().get(0).getUrl())).apply(options).into(civ_1);
                    if (item.getImages().size() > 1) {
                        Glide.with(context).load(UrlUtils.addHomeUrl(item.getImages().get(1).getUrl())).apply(options).into(civ_2);
                    }
                    if (item.getImages().size() > 2) {
                        Glide.with(context).load(UrlUtils.addHomeUrl(item.getImages().get(2).getUrl())).apply(options).into(civ_3);
                    }

                }

                break;
        }

    }
}
