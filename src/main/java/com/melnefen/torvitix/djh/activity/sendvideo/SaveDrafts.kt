/*
 * Saves a video post as a draft by sending the bean to the drafts endpoint. After the request
 * finishes, it clears the upload flag, shows a success toast, posts event code 9066, closes the
 * send screen and releases the float.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import com.drake.net.Post
import com.drake.net.Put
import com.melnefen.torvitix.attendance.utils.AppConstant
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.djh.bean.send.FreelySendVideoBean
import com.pribevan.mvp.utils.AppManager
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * 保存草稿
 */
internal class UploadVideoFloatSaveDratfsClosure1x1(
    private val bean: FreelySendVideoBean,
    private val uvf: UploadVideoFloat
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 已有 id 的草稿用 PUT 更新，否则用 POST 新建
        if (bean.id > 0) {
            scope.Put<String>("/sblog/manage/news/drafts", null, UploadVideoFloatSaveDratfsClosure1x1x1(bean)).await()
        } else {
            scope.Post<String>("/sblog/manage/news/drafts", null, UploadVideoFloatSaveDratfsClosure1x1x2(bean)).await()
        }
        // These steps run only after await returns normally. If the request throws, the flag stays
        // set and the screen stays open.
        uvf.isUpload = false
        ToastUtils.b().d("草稿保存成功！")
        EventBus.getDefault().post(AppConstant().setCode(9066))
        AppManager.getAppManager().finishActivity(SendVideoMainActivity::class.java)
        uvf.release()
    }
}
