// Stand-in for DanmakuFlameMaster's DanmakuFactory (not served).
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /**
     * Returns a plain BaseDanmaku; the library returns a subclass for each type.
     */
    public BaseDanmaku createDanmaku(int type) {
        return type == BaseDanmaku.TYPE_SCROLL_RL || type == BaseDanmaku.TYPE_FIX_TOP || type == BaseDanmaku.TYPE_FIX_BOTTOM ? new BaseDanmaku(type) : null;
    }
}
