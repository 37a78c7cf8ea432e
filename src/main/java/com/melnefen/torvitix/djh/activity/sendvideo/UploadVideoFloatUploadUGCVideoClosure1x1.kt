package com.melnefen.torvitix.djh.activity.sendvideo

import com.drake.net.internal.NetDeferred
import com.melnefen.torvitix.attendance.utils.AppConstant
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.djh.bean.send.FreelySendVideoBean
import com.pribevan.mvp.utils.AppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus

/**
 * 发布视频: 已有 id 的稿件用 PUT 更新, 否则用 POST 新建; 成功后关闭发布页并释放悬浮进度
 */
internal class UploadVideoFloatUploadUGCVideoClosure1x1(
    private val bean: FreelySendVideoBean,
    private val uvf: UploadVideoFloat
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val block: suspend (CoroutineScope) -> String = if (bean.id > 0) {
            UploadVideoFloatUploadUGCVideoInvokeSuspendInlinedPutDefaultClosure1x1x1(
                "/sblog/manage/news", null, UploadVideoFloatUploadUGCVideoClosure1x1x1(bean)
            )
        } else {
            UploadVideoFloatUploadUGCVideoInvokeSuspendInlinedPostDefaultClosure1x1x1(
                "/sblog/manage/news", null, UploadVideoFloatUploadUGCVideoClosure1x1x2(bean)
            )
        }
        NetDeferred(scope.async(Dispatchers.IO + SupervisorJob(), block = block)).await()
        uvf.isUpload = false
        ToastUtils.b().d("发布成功！")
        EventBus.getDefault().post(AppConstant().setCode(9067))
        AppManager.getAppManager().finishActivity(SendVideoMainActivity::class.java)
        uvf.release()
    }
}
