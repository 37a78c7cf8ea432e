/*
 * Runs on the given looper: a message whose what is -1 dismisses the progress dialog, and any
 * other message must carry a List<File> in obj, which is passed to the activity's uploadFace.
 */
package com.melnefen.torvitix.djh.activity.sqpush

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.maning.mndialoglibrary.MProgressDialog
import java.io.File

class FreelySendWToutiaoActivityMHandlerClosure internal constructor(
    private val activity: FreelySendWToutiaoActivity,
    looper: Looper,
) :
    Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == -1) {
            MProgressDialog.e()
            return
        }
        // 把收到的文件交给上传
        val msgObj: List<File> = msg.obj as List<File>
        activity.uploadFace(msgObj)

        super.handleMessage(msg)


    }

}
