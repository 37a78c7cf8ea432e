// Stand-in for DanmakuFlameMaster's timer (not served).
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
    public long update(long curr) { long d = curr - currMillisecond; currMillisecond = curr; return d; }
}
