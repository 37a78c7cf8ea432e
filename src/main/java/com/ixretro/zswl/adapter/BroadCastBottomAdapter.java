/*
 * Binds a list of image URL strings to square thumbnails in the item_tv_bottom row, sizing each
 * one from the screen width and loading it with Glide.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.utils.MyUtils;

public class BroadCastBottomAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private Context context;

    public BroadCastBottomAdapter(Context context) {
        super(R.layout.item_tv_bottom);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_content);


        // The screen width is read again on every bind, so the thumbnail size follows the
        // display's current width.
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Each side is a third of the screen width less 5dp. On a 1080px-wide screen where 5dp is
        // 15px, that gives 1080/3 - 15 = 345px square.
        layoutParams.height = (width/3) - MyUtils.dp2px(5,context);
        layoutParams.width = (width/3) - MyUtils.dp2px(5,context);
        imageView.setLayoutParams(layoutParams);

        Glide.with(mContext).load(item).into((ImageView)helper.getView(R.id.iv_content));
    }
}
