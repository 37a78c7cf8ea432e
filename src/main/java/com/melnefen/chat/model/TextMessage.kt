/*
 * Stores chat messages as rows of message_table using the LiteOrm annotations, and inherits
 * message type, send count and uid from BaseMessage; tempTime is marked @Ignore and so is not
 * stored, and pid is assigned by auto-increment.
 */
package com.melnefen.chat.model

import com.litesuits.orm.db.annotation.Ignore
import com.litesuits.orm.db.annotation.PrimaryKey
import com.litesuits.orm.db.annotation.Table
import com.litesuits.orm.db.enums.AssignType

/**
 * 聊天消息存储字段
 */
@Table("message_table")
open class TextMessage(var currentUserId: Int = 0, var to_id: Int=0, var form: Int=0, var message: String?=null, var intime: Long=0,var user: String?=null,var logo: String?=null,var unread:Boolean=false,@Ignore var tempTime:String?=null) : BaseMessage() {

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    var pid: Int=0

}
