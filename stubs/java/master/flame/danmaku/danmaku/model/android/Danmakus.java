// Stand-in for DanmakuFlameMaster's Danmakus (not served): a time-ordered list of comments.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.List;

public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();
    @Override public boolean addItem(BaseDanmaku item) {
        int i = 0;
        while (i < items.size() && items.get(i).getTime() <= item.getTime()) i++;
        items.add(i, item);
        return true;
    }
    @Override public int size() { return items.size(); }
    public List<BaseDanmaku> items() { return items; }
}
