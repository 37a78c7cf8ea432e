/*
 * Listens for the result of a Glide download that yields a File. On success it passes the file's
 * path to the activity's goCroup; on failure it shows a toast.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melnefen.torvitix.attendance.utils.ToastUtils
import java.io.File

class SendVideoMainActivityBottumDialogCallClosure1x1(private val activity:SendVideoMainActivity):RequestListener<File>{
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<File>,
        isFirstResource: Boolean
    ): Boolean {
        ToastUtils.getInstance().showMessage("图片获取失败！")
        // Returning false lets Glide go on with its own failure handling, so the target is still
        // told that the load failed.
        return false
    }

    override fun onResourceReady(
        resource: File,
        model: Any,
        target: Target<File>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        activity.goCroup(resource?.path)
        // Returning true marks the result as handled, so Glide does not also deliver the file to
        // the target.
        return true

    }

}
