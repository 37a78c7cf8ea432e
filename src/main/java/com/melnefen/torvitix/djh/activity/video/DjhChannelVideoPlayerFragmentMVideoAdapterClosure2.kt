/*
 * Singleton factory that builds a new LiteVideoPlayListAdapter on each call, so callers never
 * share an adapter instance.
 */
package com.melnefen.torvitix.djh.activity.video

// ---------------- 适配器创建工厂 ----------------
internal object DjhChannelVideoPlayerFragmentMVideoAdapterClosure2 : Function0<LiteVideoPlayListAdapter> {
    override fun invoke(): LiteVideoPlayListAdapter {
        return LiteVideoPlayListAdapter()
    }
}
