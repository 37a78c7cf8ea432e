// Stand-in for DanmakuFlameMaster's DanmakuContext (not served): display settings.
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    public boolean duplicateMergingEnabled;
    public float scrollSpeedFactor = 1f, scaleTextSize = 1f;
    public Map<Integer, Integer> maximumLines;
    public Map<Integer, Boolean> preventOverlapping;

    public static DanmakuContext create() { return new DanmakuContext(); }
    /**
     * The setters here only store the value; the library's setters also pass the change on to the
     * drawing engine.
     */
    public DanmakuContext setDuplicateMergingEnabled(boolean b) { duplicateMergingEnabled = b; return this; }
    public DanmakuContext setScrollSpeedFactor(float f) { scrollSpeedFactor = f; return this; }
    public DanmakuContext setScaleTextSize(float f) { scaleTextSize = f; return this; }
    public DanmakuContext setMaximumLines(Map<Integer, Integer> m) { maximumLines = m; return this; }
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> m) { preventOverlapping = m; return this; }
}
