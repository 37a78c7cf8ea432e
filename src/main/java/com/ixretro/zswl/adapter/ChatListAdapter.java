/*
 * Renders live chat messages. Each row shows the sender's nickname (with the middle four digits
 * hidden when it is an 11-digit phone number), the message text, the avatar and, when the first
 * attached file has type 1, a picture. The picture is fetched as a bitmap, sized from its own
 * dimensions once loaded, and opens a full-screen viewer on tap. The bitmap arrives asynchronously
 * while rows are being recycled, so the view is tagged with its item and a late result meant for
 * another row is dropped.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.WebImagesActivity;
import com.ixretro.zswl.bean.ChartBean;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.UrlUtils;
import com.ixretro.zswl.view.CircleImageView;
import com.ixretro.zswl.view.CustomRoundAngleImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatListAdapter extends BaseQuickAdapter<ChartBean.Data, BaseViewHolder> {

    private Context context;

    public ChatListAdapter(Context context) {
        super(R.layout.item_live_chart);
        this.context = context;
    }

    //利用正则表达式判断字符串是否是手机号
    public static boolean isPhoneNumber(String data) {
        // The whole string must be exactly 11 digits starting with 1, e.g. 13812345678. A null
        // nickname is not one.
        String num="(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}";
        Pattern pattern = Pattern.compile(num);
        return data != null && Pattern.matches(num, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChartBean.Data item) {

        CircleImageView circleImageView = helper.getView(R.id.civ_photo);
        CustomRoundAngleImageView imageView = helper.getView(R.id.iv_content);

        if (isPhoneNumber(item.getNick_name())){
            // Keeps groups one and two and masks the four digits between them, so 13812345678
            // becomes 138****5678.
            String startStr = item.getNick_name().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            helper.setText(R.id.tv_name,startStr);
        }else {
            helper.setText(R.id.tv_name,item.getNick_name());
        }
        helper.setText(R.id.tv_content,item.getContent());

        Glide.with(mContext).load(UrlUtils.addHomeUrl(item.getAvatar_url())).into(circleImageView);
        // The tag records which message this recycled view now shows; the load callback compares
        // against it before touching the view.
        imageView.setTag(R.id.iv_content, item);

        // A missing or empty file list, or a first file of any type other than 1, hides the
        // picture; only the first file is ever considered.
        if (item.getFile_urls()== null || item.getFile_urls().isEmpty() || item.getFile_urls().get(0).getType() != 1){
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .asBitmap()
                    .load(UrlUtils.addHomeUrl(UrlUtils.addHomeUrl(item.getFile_urls().get(0).getUrl())))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // This is an identity check: if the view was rebound to another
                            // message before this bitmap arrived, the result is discarded.
                            if (imageView.getTag(R.id.iv_content) != item) {
                                return;
                            }

                            double bitmapWidth = resource.getWidth();//该Bitmap的宽度
                            double bitmapHeight = resource.getHeight();//该Bitmap的高度

                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            // Landscape bitmaps at least 600px wide are shown 200dp wide with the
                            // height scaled by the aspect ratio; for example, 1200x600 gives ratio
                            // 2 and 200dp by 100dp. Narrower ones keep their pixel size.
                            if (bitmapWidth > bitmapHeight){
                                if (bitmapWidth >= 600){
                                    layoutParams.width = MyUtils.dp2px(200,context);
                                    layoutParams.height = MyUtils.dp2px((float) (200/(bitmapWidth/bitmapHeight)),context);
                                    imageView.setLayoutParams(layoutParams);
                                }else {
                                    layoutParams.width = (int)bitmapWidth;
                                    layoutParams.height = (int)bitmapHeight;
                                }
                            }else {
                                // Square and portrait bitmaps taller than 600px are shown 200dp
                                // high with the width scaled; for example, 900x1200 gives ratio
                                // 1.33 and 200dp by 150dp. Shorter ones keep their pixel size.
                                if (bitmapHeight > 600){
                                    layoutParams.height = MyUtils.dp2px(200,context);
                                    layoutParams.width = MyUtils.dp2px((float) (200/(bitmapHeight/bitmapWidth)),context);
                                    imageView.setLayoutParams(layoutParams);
                                }else {
                                    layoutParams.width = (int)bitmapWidth;
                                    layoutParams.height = (int)bitmapHeight;
                                }
                            }
                            imageView.setImageBitmap(resource);
                        }
                    });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer receives position "0" and a one-element array holding the first
                    // file's URL.
                    Intent intent = new Intent(context, WebImagesActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("Position","0");
                    String[] strings = new String[]{UrlUtils.addHomeUrl(item.getFile_urls().get(0).getUrl())};
                    bundle.putSerializable("Images",strings);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Unlike isPhoneNumber, this masks any string of exactly 11 digits whatever its first digit;
     * data must not be null.
     */
    public String setNumeric(String data) {
        Pattern nonValidPattern = Pattern.compile("[0-9]*");
        Matcher counstom = nonValidPattern.matcher(data);
        if (counstom.matches() && data.length() == 11) {//如果是11位数字，隐藏手机号中间4位
            data = data.substring(0, 3) + "****" + data.substring(7, data.length());
        }
        return data;
    }
}
