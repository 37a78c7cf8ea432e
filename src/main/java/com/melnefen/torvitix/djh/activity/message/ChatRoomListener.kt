/*
 * Receives chat room socket events and turns each "message" event into a TextMessage that is
 * acknowledged, stored, broadcast and used to look up the sender. emitterListenerResut parses the
 * first argument as JSON, fills the TextMessage, answers a trailing Ack, then hands the message to
 * insertDb and EventBus and its sender id to getUserInfo. insertDb and getUserInfo each start
 * their own IO coroutine with coroutineExceptionHandler. Failures inside those coroutines do not
 * reach the try block in emitterListenerResut.
 */
package com.melnefen.torvitix.djh.activity.message

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.melnefen.chat.listener.IChatRoom
import com.melnefen.chat.model.SendTextMessage
import com.melnefen.chat.model.TextMessage
import com.melnefen.torvitix.DjhApplication
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.attendance.utils.coroutineExceptionHandler
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.litesuits.orm.db.assit.QueryBuilder
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import io.socket.client.Ack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ChatRoomListener : IChatRoom {
    /**
     * Fetches user rows from the server only when the local query returns nothing. Only uid[0]
     * goes into the query, and an empty list throws inside the coroutine. The whole list is sent
     * as the JSON body, and the returned list is inserted as is.
     */
    private fun getUserInfo(uid: ArrayList<Int>) {
        CoroutineScope(
            Dispatchers.IO
                    + coroutineExceptionHandler
        ).launch {
            var query = DjhApplication.openLiteOrm().query(
                QueryBuilder(UserFollowListBean::class.java).B(
                    "id",
                    uid[0]
                )
            )
            if (query.size == 0) {
                scopeNet {
                    var get = Post<ArrayList<UserFollowListBean>>("/users/infos") {
                        json(Convert.toJson(uid))
                    }.await()
                    // The insert result is only logged; nothing is returned to the caller.
                    LogUtils.d("====" + DjhApplication.openLiteOrm().insert(get))
                }
            }
        }
    }

    private fun insertDb(msg: TextMessage) {
        CoroutineScope(
            Dispatchers.IO
                    + coroutineExceptionHandler
        ).launch(block = ChatRoomListenerInsertDbClosure(msg))
    }

    /**
     * Every failure here, including a bad cast of args[0], a non-numeric "from" or a null "from",
     * is caught and logged, so the event is lost without any ack.
     */
    override fun emitterListenerResut(key: String?, vararg args: Any?) {
        println("chatroot----${key}${args}")
        try {
            if (key?.isNotEmpty() == true) {
                // The payload is parsed before the key is checked, so other keys still fail here
                // if args[0] is not JSON text.
                val msg = Convert.fromJson(args[0] as String, SendTextMessage::class.java)
                if (key == "message") {
                    val message = TextMessage()
                    val uid = msg.from!!.toInt()
                    message.form = uid
                    message.msgType = msg.t
                    message.message = msg.msg
                    message.uid = uid
                    if (null != msg.intime) {
                        message.intime = msg.intime!!.toLong()
                    }
                    // The ack is sent before storing or broadcasting, so the sender gets "success"
                    // even if a later step throws.
                    if (args[args.size - 1] is Ack) {
                        (args[args.size - 1] as Ack).call("success")
                    }
                    // An intime that is still 0, for example because msg.intime was null, becomes
                    // the current time in seconds: 1234567 ms gives 1234.
                    if (message.intime == 0L) {
                        message.intime = System.currentTimeMillis() / 1000
                    }
                    // The message is marked with unread = true only while ChatRoomActivity is in
                    // front and DjhApplication.counter equals the sender's positive uid.
                    if (XSBCoreApplication.getInstance().currentActivity is ChatRoomActivity && message.uid > 0 && DjhApplication.counter > 0 && DjhApplication.counter == message.uid) {
                        message.unread = true
                    }
                    // Only positive sender ids are stored, but the event and the user lookup still
                    // happen for every message.
                    if (message.uid > 0)
                        insertDb(message)
                    //转发信息到当前activity
                    EventBus.getDefault().post(message)
                    getUserInfo(arrayListOf(message.form))
                }
            }
        } catch (e: Exception) {
            Log.e("ChatRoomListener", "chatroom event ${key} not handled", e)
        }

    }

    /**
     * Socket request results are only printed.
     */
    override fun requestSocketResult(key: String?, vararg args: Any?) {
        println("chatroot--requestSocketResult--${key}${args}")
    }
}
