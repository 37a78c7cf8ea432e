// Stand-in for com.tencent.qcloud.tuikit.tuichat.bean.message.MessageTypingBean (Tencent TUIChat,
// not served): the "typing" notice among the chat messages.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class MessageTypingBean extends TUIMessageBean {
    public MessageTypingBean(V2TIMMessage v2TIMMessage) {
        super(v2TIMMessage);
    }
}
