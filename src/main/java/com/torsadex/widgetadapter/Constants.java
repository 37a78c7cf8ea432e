/*
 * Static helpers shared by the widget adapters. getLinkUrl resolves a LinkBean to the url used for
 * a jump, and loadImage loads an image into an ImageView with Glide.
 */
package com.torsadex.widgetadapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.torsadex.widgetadapter.bean.LinkBean;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.common.glide.GlideRequest;

public class Constants {

    /**
     * 根据 type 类型，获得对应 点击跳转的 url
     */
    public static String getLinkUrl(LinkBean linkBean) {
        String url = null;
        if (linkBean != null) {
            url = linkBean.url;
            if (!TextUtils.isEmpty(linkBean.type)) {
                if (linkBean.type.equals("course") && linkBean.target_bean != null) {
                    url = XSBCoreApplication.getInstance().getResources().getString(R.string.FamilyEducationCourseDetailActivity) + "?id=" + linkBean.target_bean.id;
                }
                if (linkBean.type.equals("classroom") && linkBean.target_bean != null) {
                    url = XSBCoreApplication.getInstance().getResources().getString(R.string.FamilyEducationClassDetailActivity) + "?id=" + linkBean.target_bean.id;
                }
            }
        }
        return url;
    }

    /**
     *  加载图片
     */
    public static void loadImage(ImageView view, String imgUrl) {
        // The same color resource serves as both placeholder and error image.
        GlideRequest<Drawable> request = GlideApp.with(view).load(imgUrl);
        request.placeholder(R.color.img_default)
                .error(R.color.img_default)
                .into(view);
    }


}
