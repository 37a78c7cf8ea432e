/*
 * Object that supplies a new MessageAdapter each time it is invoked.
 */
package com.pribevan.xsb_live.mvvm.view.fragment

import com.pribevan.xsb_live.mvvm.view.adapter.MessageAdapter

internal object CommentFragmentChatAdapterClosure2 : Function0<MessageAdapter> {
    override fun invoke(): MessageAdapter = MessageAdapter()
}
