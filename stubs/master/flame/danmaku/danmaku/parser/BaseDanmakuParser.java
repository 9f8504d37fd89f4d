// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a plain renderer: reads the danmaku a view starts with.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {

    private IDanmakus danmakus;

    public IDanmakus getDanmakus() {
        if (danmakus == null) danmakus = parse();
        return danmakus;
    }

    protected abstract IDanmakus parse();
}
