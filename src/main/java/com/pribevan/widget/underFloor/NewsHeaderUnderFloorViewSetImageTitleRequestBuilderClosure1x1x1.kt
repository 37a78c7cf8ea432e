package com.pribevan.widget.underFloor

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pribevan.utils.LogUtils

/**
 * Load listener of the second floor's title background: a failed load is logged; both results
 * are left to Glide (the error colour, or the image).
 */
class NewsHeaderUnderFloorViewSetImageTitleRequestBuilderClosure1x1x1 : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        LogUtils.logCallback("负一楼标题背景加载失败: $model ${e?.message}")
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        return false
    }
}
