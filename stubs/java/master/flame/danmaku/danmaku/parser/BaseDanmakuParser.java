// Stand-in for DanmakuFlameMaster's parser base (not served): parse() yields the initial comments.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {
    private IDanmakus danmakus;
    protected abstract IDanmakus parse();
    public IDanmakus getDanmakus() { if (danmakus == null) danmakus = parse(); return danmakus; }
}
