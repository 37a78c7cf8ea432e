// Stand-in for DanmakuFlameMaster (com.github.ctiao, JitPack only, not served): one comment.
package master.flame.danmaku.danmaku.model;

/**
 * Concrete, with the type in a field; the library's BaseDanmaku is abstract.
 */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;

    public final int type;
    public CharSequence text;
    public int padding;
    public byte priority;
    public boolean isLive;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    private long time;

    public BaseDanmaku(int type) { this.type = type; }
    public void setTime(long time) { this.time = time; }
    public long getTime() { return time; }
}
