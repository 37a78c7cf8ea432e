/*
 * Binds a single advertisement poster image into a list item, resizes the item to the image's
 * aspect ratio once it loads, and opens the poster's link on click. The image URL and the link
 * both come from the bean's posterBean. Constants.getLinkUrl turns the link into a URL before
 * JumpUtils navigates.
 */
package com.torsadex.widgetadapter.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torsadex.widgetadapter.Constants;
import com.torsadex.widgetadapter.R;
import com.torsadex.widgetadapter.TorsaDexBaseViewHolder;
import com.torsadex.widgetadapter.bean.TorsaDexBaseItemBean;
import com.pribevan.mvp.utils.JumpUtils;
import com.selrovel.core.common.glide.GlideApp;

public class AdBannerViewHolder extends TorsaDexBaseViewHolder {
    ImageView adImage;

    public AdBannerViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        adImage = getView(R.id.img_ad);

    }

    @Override
    public void bindItem(TorsaDexBaseItemBean bean, int pos) {

        // A missing poster or image leaves the URL empty; the load then does not reach
        // onResourceReady, so the item keeps its current size.
        String url = "";
        if (bean.posterBean != null && bean.posterBean.image != null) {
            url = bean.posterBean.image.uri;
        }
        GlideApp.with(adImage)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // Returning false leaves failure handling to Glide's defaults.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        int width = resource.getIntrinsicWidth();
                        ViewGroup.LayoutParams params = itemView.getLayoutParams();
                        // Height keeps the image's aspect ratio at the full contentWidth,
                        // multiplying before dividing to keep precision; e.g. a 750x300 image with
                        // contentWidth 1080 gives 1080*300/750 = 432.
                        params.height = contentWidth * resource.getIntrinsicHeight() / width;
                        params.width = contentWidth;
                        itemView.setLayoutParams(params);
                        // Returning false lets Glide still put the drawable into adImage.
                        return false;
                    }
                })
                .into(adImage);
        // The listener is replaced on every bind, so it always reads the currently bound bean.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A poster without a link makes the click do nothing.
                if (bean.posterBean != null && bean.posterBean.link != null) {
                    String url = Constants.getLinkUrl(bean.posterBean.link);
                    JumpUtils.activityJump(v.getContext(), url);
                }
            }
        });
    }
}
