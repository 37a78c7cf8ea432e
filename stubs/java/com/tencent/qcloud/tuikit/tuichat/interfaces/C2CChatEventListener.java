// Stand-in for com.tencent.qcloud.tuikit.tuichat.interfaces.C2CChatEventListener (Tencent TUIKit
// chat, which sits on the unserved IM SDK): the new-message callback the app registers.
package com.tencent.qcloud.tuikit.tuichat.interfaces;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class C2CChatEventListener {
    public void onRecvNewMessage(TUIMessageBean message) {
    }
}
