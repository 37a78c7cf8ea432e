// Stand-in for DanmakuFlameMaster's comment collection interface (not served).
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);
    int size();
}
